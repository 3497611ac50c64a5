/*
 * Builds the playing board for one of five layouts, picked by a string argument, as a GridLayout
 * of Feld cells. onCreateView reads the screen width and the arguments, then calls initBrett on
 * the hosting SolitairBoardActivity. It then runs the matching builder, which fills felder, counts
 * the Stein pieces it places and stores the grid in myView. After that the fragment reports the
 * piece count, restores a saved game when asked, and lets the activity set enabled states and
 * borders. Each builder registers its playable cells with the activity and forwards clicks to it.
 * It also posts a task that sizes every cell once the grid has real dimensions.
 */
package johann93.sebastian.solitaer;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;

public class BoardFragment extends Fragment {
    /**
     * Root view returned by onCreateView; the builder that runs assigns it. It stays null when the
     * argument guard fails or spielauswahl matches no case, and then onCreateView returns null.
     */
    View myView;
    /**
     * Layout key read from the arguments; only "1" to "5" build a board.
     */
    String spielauswahl;
    /**
     * Row and column count of the current layout, set by the builder before felder is allocated. A
     * cell at row i and column j lives at felder[i*spalten+j].
     */
    int zeilen;
    int spalten;
    /**
     * One Feld per grid cell in row-major order, invisible placeholders included, so the posted
     * sizing task can reach every cell by index.
     */
    Feld[] felder;
    /**
     * Full display width in pixels from getRealSize. Each playable cell's padding is 2% of it.
     */
    int screen_width;
    /**
     * Number of pieces the builder placed. It is reset to 0 in onCreateView before any builder
     * runs, because every builder only increments it.
     */
    int anzahlderSteine;
    /**
     * Whether a saved game should be restored after the board is built; it is forced to false when
     * the activity reports a restart.
     */
    boolean loaded;

    /**
     * Creates the fragment with an empty argument Bundle, so getArguments() is non-null. The
     * caller still has to put SPIELAUSWAHL and LOADED into it before the view is created, because
     * a switch on a null String throws NullPointerException.
     */
    public static BoardFragment newInstance(){
        BoardFragment fragment = new BoardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only delegates to the superclass; all board setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    /**
     * Order of steps: the board frame via initBrett, then the builder, then the piece counts, then
     * an optional loadgame, then the enable and border updates. Everything after the builder
     * depends on the Feld cells it registered. Without an activity or arguments, nothing is built
     * and null is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //widthheight berechnen
        if (getActivity() != null && getArguments() != null) {
            // getRealSize reports the whole display, including system bars, so screen_width can
            // exceed the width the fragment actually gets.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            screen_width = size.x;
            // auswahl spiel
            anzahlderSteine=0;
            // Key "1" maps to germansolitaire, "2" to frenchsolitaire, "3" to englishsolitaire,
            // "4" to asymsolitaire and "5" to diasolitaire.
            spielauswahl = getArguments().getString(SolitairBoardActivity.SPIELAUSWAHL);
            loaded = getArguments().getBoolean(MainActivity.LOADED);
            // A restart overrides the LOADED flag, so the board always starts from its fresh
            // layout instead of a saved state.
            if(((SolitairBoardActivity)getActivity()).restarted()){
                loaded=false;
            }
            // In each case initBrett runs first, and its first two arguments equal the builder's
            // row and column counts. initrestlSteine runs after the builder, because
            // anzahlderSteine is only known once the builder has placed its pieces. There is no
            // default case, so any other key builds nothing.
            switch (spielauswahl) {
                case "1":
                    ((SolitairBoardActivity)getActivity()).initBrett(9,9,4,4);
                    germansolitaire();
                    ((SolitairBoardActivity)getActivity()).initrestlSteine(anzahlderSteine);
                    break;
                case "2":
                    ((SolitairBoardActivity)getActivity()).initBrett(7,7,4,3);
                    frenchsolitaire();
                    ((SolitairBoardActivity)getActivity()).initrestlSteine(anzahlderSteine);
                    break;
                case "3":
                    ((SolitairBoardActivity)getActivity()).initBrett(7,7,3,3);
                    englishsolitaire();
                    ((SolitairBoardActivity)getActivity()).initrestlSteine(anzahlderSteine);
                    break;
                case "4":
                    ((SolitairBoardActivity)getActivity()).initBrett(8,8,4,3);
                    asymsolitaire();
                    ((SolitairBoardActivity)getActivity()).initrestlSteine(anzahlderSteine);
                    break;
                case "5":
                    ((SolitairBoardActivity)getActivity()).initBrett(9,9,4,4);
                    diasolitaire();
                    ((SolitairBoardActivity)getActivity()).initrestlSteine(anzahlderSteine);
                    break;
            }
            ((SolitairBoardActivity)getActivity()).setmaxAnzahlSteine(anzahlderSteine);
            // Runs only after the board and both counts exist, so a saved game is applied on top
            // of a complete fresh board.
            if(loaded){
                ((SolitairBoardActivity)getActivity()).loadgame();
            }
            ((SolitairBoardActivity)getActivity()).enableanddisablezugbeginn();
            ((SolitairBoardActivity)getActivity()).initFeldBorder();

        }
        // The GridLayout built by the chosen layout, or null.
        return myView;
    }

    /**
     * 9x9 cross: a cell is playable when its row or its column lies in 3..5. That gives 27+27-9 =
     * 45 cells, with every one except the centre (4,4) holding a piece, so 44 pieces.
     */
    public void germansolitaire(){
        // The grid is built in code, and every cell is added to it in row-major order.
        final GridLayout finalgridlayout = new GridLayout(getContext());
        zeilen=9;
        spalten=9;
        finalgridlayout.setRowCount(zeilen);
        finalgridlayout.setColumnCount(spalten);
        finalgridlayout.setOrientation(GridLayout.HORIZONTAL);
        finalgridlayout.setUseDefaultMargins(false);
        finalgridlayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        // This builder alone turns row and column order preservation off; the other four builders
        // turn it on.
        finalgridlayout.setRowOrderPreserved(false);
        finalgridlayout.setColumnOrderPreserved(false);
        finalgridlayout.setPadding(0,0,0,0);
        int padding;
        // 81 slots. The loop below fills every one, either with a playable cell or with a
        // placeholder.
        felder = new Feld[zeilen*spalten];
        for (int i=0; i<zeilen;++i){
            for(int j=0; j<spalten;++j){
                // Example: (0,3) has column 3 in 3..5 and is playable, while (0,2) fails both
                // ranges and becomes a placeholder.
                if((i >= 3 && i <= 5) || (j >= 3 && j <= 5) ){
                    final Feld button = new Feld(getContext(),i,j,(SolitairBoardActivity)getActivity());
                    // True for every cell except (4,4), so only the centre starts empty.
                    if(i!=4||j!=4){
                        button.initStein(new Stein(button));
                        anzahlderSteine++;
                    }
                    ((SolitairBoardActivity)getActivity()).initFeldinBrett(i,j,button);
                    // The button is final so the listener can pass that exact Feld to
                    // feldgeklickt. getActivity() is read again at click time.
                    button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ((SolitairBoardActivity)getActivity()).feldgeklickt(button);
                        }
                    });
                    // Only playable cells get a resource id; placeholders keep none.
                    SetId(button,i,j);
                    // Example: a width of 1080 gives (int)21.6 = 21 pixels on each side.
                    padding=(int)(screen_width*0.02);
                    button.setPadding(padding,padding,padding,padding);
                    button.setAdjustViewBounds(true);
                    // Row-major slot, for example (4,4) goes to 4*9+4 = 40. With HORIZONTAL
                    // orientation and the column count set, addView fills the grid row by row, so
                    // view order and array order agree.
                    felder[i*spalten+j]=button;
                    finalgridlayout.addView(button);
                }
                else{
                    // INVISIBLE, unlike GONE, keeps the cell's space, so the unused corners still
                    // take up their columns and rows and the cross stays in shape. Disabling it
                    // and giving it no listener keeps it inert.
                    final Feld feld = new Feld(getActivity(),i,j,(SolitairBoardActivity)getActivity());
                    feld.setVisibility(View.INVISIBLE);
                    feld.setEnabled(false);
                    felder[i*spalten+j]=feld;
                    finalgridlayout.addView(feld);
                }
            }

        }

        // The task runs later on the UI thread, after the grid has been measured, so getWidth and
        // getHeight are no longer 0.
        finalgridlayout.post(new Runnable() {
            @Override
            public void run() { // code executed once the GridLayout have width & height

                final int width = finalgridlayout.getWidth();
                final int height = finalgridlayout.getHeight();
                final int columnCount = finalgridlayout.getColumnCount();
                final int rowCount = finalgridlayout.getRowCount();
                // Integer division drops the remainder, for example 1000/9 = 111, which leaves one
                // pixel unused. Every cell, placeholders included, gets the same size, so the grid
                // stays square-celled only when width/columns equals height/rows.
                int cellWidth = width / columnCount; //judging by the width
                int cellHeight = height / rowCount; //..and the height
                for (int i = 0; i < rowCount; i++){
                    for (int j = 0; j < columnCount; j ++){
                        // The cast holds because addView without explicit params gives each child
                        // GridLayout.LayoutParams. The index uses the grid's own column count,
                        // which equals spalten.
                        GridLayout.LayoutParams params = (GridLayout.LayoutParams)felder[i*columnCount+j].getLayoutParams();
                        params.width = cellWidth;
                        params.height = cellHeight;
                        // Setting the params again makes the view request a new layout with the
                        // new size.
                        felder[i*columnCount+j].setLayoutParams(params);
                    }
                }
            }
        });
        // Becomes the return value of onCreateView.
        myView=finalgridlayout;
    }
    /**
     * 7x7 board with three cells cut from each corner, tested through sums and differences of row
     * and column. 49-12 = 37 cells, and all but (2,3) get a piece, so 36 pieces.
     */
    public void frenchsolitaire(){
        final GridLayout finalgridlayout = new GridLayout(getContext());
        zeilen=7;
        spalten=7;
        finalgridlayout.setRowCount(zeilen);
        finalgridlayout.setColumnCount(spalten);
        finalgridlayout.setOrientation(GridLayout.HORIZONTAL);
        // Feld darstellen
        finalgridlayout.setRowOrderPreserved(true);
        finalgridlayout.setColumnOrderPreserved(true);
        finalgridlayout.setUseDefaultMargins(false);
        int padding;
        felder = new Feld[zeilen*spalten];
        for (int i=0; i<zeilen;++i){
            for(int j=0; j<spalten;++j){
                // Example: (0,1) has i+j = 1, which is not above 1, so it is a placeholder. (0,2)
                // passes all four tests. (1,6) has j-i = 5, which is not below 5, so it is a
                // placeholder.
                if((i+j) > 1 && (i+j) < 11  && i-j < 5 && j-i  < 5){
                    final Feld button = new Feld(getContext(),i,j,(SolitairBoardActivity)getActivity());
                    // The empty start cell here is (2,3), off the grid's centre (3,3).
                    if(i!=2||j!=3){
                        button.initStein(new Stein(button));
                        anzahlderSteine++;
                    }
                    ((SolitairBoardActivity)getActivity()).initFeldinBrett(i,j,button);
                    button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ((SolitairBoardActivity)getActivity()).feldgeklickt(button);
                        }
                    });
                    SetId(button,i,j);
                    padding=(int)(screen_width*0.02);
                    button.setPadding(padding,padding,padding,padding);
                    button.setAdjustViewBounds(true);
                    // Row-major slot with 7 columns, for example (2,3) goes to 2*7+3 = 17.
                    felder[i*spalten+j]=button;
                    finalgridlayout.addView(button);
                }
                else{
                    // Invisible and disabled placeholder that only holds the corner cell's space.
                    final Feld feld = new Feld(getActivity(),i,j,(SolitairBoardActivity)getActivity());
                    feld.setVisibility(View.INVISIBLE);
                    feld.setEnabled(false);
                    felder[i*spalten+j]=feld;
                    finalgridlayout.addView(feld);
                }
            }

        }
        // Same deferred sizing as in the other builders, with 7 rows and 7 columns.
        finalgridlayout.post(new Runnable() {
            @Override
            public void run() { // code executed once the GridLayout have width & height

                final int width = finalgridlayout.getWidth();
                final int height = finalgridlayout.getHeight();
                final int columnCount = finalgridlayout.getColumnCount();
                final int rowCount = finalgridlayout.getRowCount();
                int cellWidth = width / columnCount; //judging by the width
                int cellHeight = height / rowCount; //..and the height
                for (int i = 0; i < rowCount; i++){
                    for (int j = 0; j < columnCount; j ++){
                        GridLayout.LayoutParams params = (GridLayout.LayoutParams)felder[i*columnCount+j].getLayoutParams();
                        params.width = cellWidth;
                        params.height = cellHeight;
                        felder[i*columnCount+j].setLayoutParams(params);
                    }
                }
            }
        });
        myView=finalgridlayout;
    }
    /**
     * Floored remainder: when % gives a negative result, b is added. Example: mod(-1,7) gives -1%7
     * = -1, so the result is 6; mod(8,7) gives 1. For positive b the result lies in 0..b-1, and b
     * = 0 throws ArithmeticException.
     */
    private int mod(int a, int b){
        final int result = a % b;
        return result < 0 ? result + b : result;
    }

    /**
     * 7x7 cross with arms on rows or columns 2..4. That gives 21+21-9 = 33 cells and 32 pieces,
     * with the centre (3,3) empty.
     */
    public void englishsolitaire(){
        final GridLayout finalgridlayout = new GridLayout(getContext());
        zeilen=7;
        spalten=7;
        finalgridlayout.setRowCount(zeilen);
        finalgridlayout.setColumnCount(spalten);
        finalgridlayout.setOrientation(GridLayout.HORIZONTAL);
        // Feld darstellen
        finalgridlayout.setRowOrderPreserved(true);
        finalgridlayout.setColumnOrderPreserved(true);
        finalgridlayout.setUseDefaultMargins(false);
        int padding;
        felder = new Feld[zeilen*spalten];
        for (int i=0; i<zeilen;++i){
            for(int j=0; j<spalten;++j){
                // Example: (0,2) is playable through its column, and (1,1) fails both ranges and
                // becomes a placeholder.
                if((i >= 2 && i <= 4) || (j >= 2 && j <= 4) ){
                    final Feld button = new Feld(getContext(),i,j,(SolitairBoardActivity)getActivity());
                    if(i!=3||j!=3){
                        button.initStein(new Stein(button));
                        anzahlderSteine++;
                    }
                    ((SolitairBoardActivity)getActivity()).initFeldinBrett(i,j,button);
                    button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ((SolitairBoardActivity)getActivity()).feldgeklickt(button);
                        }
                    });
                    SetId(button,i,j);
                    padding=(int)(screen_width*0.02);
                    button.setPadding(padding,padding,padding,padding);
                    button.setAdjustViewBounds(true);
                    // Row-major slot, for example (3,3) goes to 3*7+3 = 24.
                    felder[i*spalten+j]=button;
                    finalgridlayout.addView(button);
                }
                else{
                    final Feld feld = new Feld(getActivity(),i,j,(SolitairBoardActivity)getActivity());
                    feld.setVisibility(View.INVISIBLE);
                    feld.setEnabled(false);
                    felder[i*spalten+j]=feld;
                    finalgridlayout.addView(feld);
                }
            }

        }
        // Deferred sizing: 7 columns and 7 rows split the measured width and height.
        finalgridlayout.post(new Runnable() {
            @Override
            public void run() { // code executed once the GridLayout have width & height

                final int width = finalgridlayout.getWidth();
                final int height = finalgridlayout.getHeight();
                final int columnCount = finalgridlayout.getColumnCount();
                final int rowCount = finalgridlayout.getRowCount();
                int cellWidth = width / columnCount; //judging by the width
                int cellHeight = height / rowCount; //..and the height
                for (int i = 0; i < rowCount; i++){
                    for (int j = 0; j < columnCount; j ++){
                        GridLayout.LayoutParams params = (GridLayout.LayoutParams)felder[i*columnCount+j].getLayoutParams();
                        params.width = cellWidth;
                        params.height = cellHeight;
                        felder[i*columnCount+j].setLayoutParams(params);
                    }
                }
            }
        });
        myView=finalgridlayout;
    }
    /**
     * 8x8 cross whose arms are off-centre: rows 3..5 leave three rows above and two below, and
     * columns 2..4 leave two columns left and three right. That gives 24+24-9 = 39 cells, and 38
     * pieces with (4,3) empty.
     */
    public void asymsolitaire(){
        final GridLayout finalgridlayout = new GridLayout(getContext());
        zeilen=8;
        spalten=8;
        finalgridlayout.setRowCount(zeilen);
        finalgridlayout.setColumnCount(spalten);
        finalgridlayout.setOrientation(GridLayout.HORIZONTAL);
        // Feld darstellen
        finalgridlayout.setRowOrderPreserved(true);
        finalgridlayout.setColumnOrderPreserved(true);
        finalgridlayout.setUseDefaultMargins(false);
        int padding;
        felder = new Feld[zeilen*spalten];
        for (int i=0; i<zeilen;++i){
            for(int j=0; j<spalten;++j){
                // Example: (0,5) fails both ranges and becomes a placeholder, while (7,2) is
                // playable through its column.
                if((i >= 3 && i <= 5) || (j >= 2 && j <= 4) ){
                    final Feld button = new Feld(getContext(),i,j,(SolitairBoardActivity)getActivity());
                    // The single empty start cell is (4,3).
                    if(i!=4||j!=3){
                        button.initStein(new Stein(button));
                        anzahlderSteine++;
                    }
                    ((SolitairBoardActivity)getActivity()).initFeldinBrett(i,j,button);
                    button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ((SolitairBoardActivity)getActivity()).feldgeklickt(button);
                        }
                    });
                    SetId(button,i,j);
                    padding=(int)(screen_width*0.02);
                    button.setPadding(padding,padding,padding,padding);
                    button.setAdjustViewBounds(true);
                    // Row-major slot with 8 columns, for example (4,3) goes to 4*8+3 = 35.
                    felder[i*spalten+j]=button;
                    finalgridlayout.addView(button);
                }
                else{
                    final Feld feld = new Feld(getActivity(),i,j,(SolitairBoardActivity)getActivity());
                    feld.setVisibility(View.INVISIBLE);
                    feld.setEnabled(false);
                    felder[i*spalten+j]=feld;
                    finalgridlayout.addView(feld);
                }
            }

        }
        // With 8 columns and 8 rows, each cell gets width/8 by height/8 pixels.
        finalgridlayout.post(new Runnable() {
            @Override
            public void run() { // code executed once the GridLayout have width & height

                final int width = finalgridlayout.getWidth();
                final int height = finalgridlayout.getHeight();
                final int columnCount = finalgridlayout.getColumnCount();
                final int rowCount = finalgridlayout.getRowCount();
                int cellWidth = width / columnCount; //judging by the width
                int cellHeight = height / rowCount; //..and the height
                for (int i = 0; i < rowCount; i++){
                    for (int j = 0; j < columnCount; j ++){
                        GridLayout.LayoutParams params = (GridLayout.LayoutParams)felder[i*columnCount+j].getLayoutParams();
                        params.width = cellWidth;
                        params.height = cellHeight;
                        felder[i*columnCount+j].setLayoutParams(params);
                    }
                }
            }
        });
        myView=finalgridlayout;
    }
    /**
     * 9x9 diamond: a cell is playable when row plus column lies in 4..12 and they differ by less
     * than 5. Each corner triangle removes 10 cells, so 81-40 = 41 cells remain, and 40 pieces
     * with the centre (4,4) empty.
     */
    public void diasolitaire(){
        final GridLayout finalgridlayout = new GridLayout(getContext());
        zeilen=9;
        spalten=9;
        finalgridlayout.setRowCount(zeilen);
        finalgridlayout.setColumnCount(spalten);
        finalgridlayout.setOrientation(GridLayout.HORIZONTAL);
        // Feld darstellen
        finalgridlayout.setRowOrderPreserved(true);
        finalgridlayout.setColumnOrderPreserved(true);
        finalgridlayout.setUseDefaultMargins(false);
        int padding;
        felder = new Feld[zeilen*spalten];
        for (int i=0; i<zeilen;++i){
            for(int j=0; j<spalten;++j){
                // Example: (0,3) has sum 3, which is not above 3, so it is a placeholder. (0,4)
                // has sum 4 and difference 4, so it is playable. (8,4) has sum 12 and is playable,
                // while (8,5) has sum 13 and is not.
                if((i+j) > 3 && (i+j) < 13  && i-j < 5 && j-i  < 5){
                    final Feld button = new Feld(getContext(),i,j,(SolitairBoardActivity)getActivity());
                    // Only the centre (4,4) starts without a piece.
                    if(i!=4||j!=4){
                        button.initStein(new Stein(button));
                        anzahlderSteine++;
                    }
                    ((SolitairBoardActivity)getActivity()).initFeldinBrett(i,j,button);
                    button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ((SolitairBoardActivity)getActivity()).feldgeklickt(button);
                        }
                    });
                    SetId(button,i,j);
                    padding=(int)(screen_width*0.02);
                    button.setPadding(padding,padding,padding,padding);
                    button.setAdjustViewBounds(true);
                    // Row-major slot, for example (4,4) goes to 4*9+4 = 40.
                    felder[i*spalten+j]=button;
                    finalgridlayout.addView(button);
                }
                else{
                    final Feld feld = new Feld(getActivity(),i,j,(SolitairBoardActivity)getActivity());
                    feld.setVisibility(View.INVISIBLE);
                    feld.setEnabled(false);
                    felder[i*spalten+j]=feld;
                    finalgridlayout.addView(feld);
                }
            }

        }
        // Deferred sizing over the 9x9 grid, placeholders included.
        finalgridlayout.post(new Runnable() {
            @Override
            public void run() { // code executed once the GridLayout have width & height

                final int width = finalgridlayout.getWidth();
                final int height = finalgridlayout.getHeight();
                final int columnCount = finalgridlayout.getColumnCount();
                final int rowCount = finalgridlayout.getRowCount();
                int cellWidth = width / columnCount; //judging by the width
                int cellHeight = height / rowCount; //..and the height
                for (int i = 0; i < rowCount; i++){
                    for (int j = 0; j < columnCount; j ++){
                        GridLayout.LayoutParams params = (GridLayout.LayoutParams)felder[i*columnCount+j].getLayoutParams();
                        params.width = cellWidth;
                        params.height = cellHeight;
                        felder[i*columnCount+j].setLayoutParams(params);
                    }
                }
            }
        });
        myView=finalgridlayout;
    }
    /**
     * Maps a cell at row i and column j, both in 0..8, to the generated resource id Feld_i_j.
     * Outside that range neither switch matches, and the view keeps the id it had. The 0..8 range
     * covers the largest grid, which is 9x9.
     */
    public void  SetId(Feld feld,int i,int j){
        // The outer switch picks the row and the inner switch picks the column; each break stops
        // fall-through into the next row.
        switch(i){
            case 0:
                switch(j){
                    // On 7x7 and 8x8 boards the higher column cases are never reached.
                    case 0:
                        feld.setId(R.id.Feld_0_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_0_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_0_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_0_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_0_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_0_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_0_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_0_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_0_8);
                        break;
                }
                // Without this break, a row-0 call would fall into row 1's switch and overwrite
                // the id with Feld_1_j.
                break;
            case 1:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_1_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_1_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_1_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_1_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_1_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_1_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_1_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_1_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_1_8);
                        break;
                }
                break;
            case 2:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_2_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_2_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_2_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_2_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_2_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_2_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_2_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_2_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_2_8);
                        break;
                }
                break;
            case 3:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_3_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_3_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_3_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_3_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_3_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_3_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_3_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_3_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_3_8);
                        break;
                }
                break;
            case 4:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_4_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_4_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_4_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_4_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_4_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_4_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_4_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_4_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_4_8);
                        break;
                }
                break;
            case 5:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_5_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_5_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_5_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_5_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_5_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_5_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_5_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_5_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_5_8);
                        break;
                }
                break;
            case 6:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_6_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_6_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_6_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_6_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_6_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_6_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_6_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_6_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_6_8);
                        break;
                }
                break;
            // Rows 7 and 8 are only reached on the 8x8 and 9x9 boards.
            case 7:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_7_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_7_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_7_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_7_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_7_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_7_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_7_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_7_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_7_8);
                        break;
                }
                break;
            // Last row of the 9x9 boards; no 7x7 or 8x8 board reaches it.
            case 8:
                switch(j){
                    case 0:
                        feld.setId(R.id.Feld_8_0);
                        break;
                    case 1:
                        feld.setId(R.id.Feld_8_1);
                        break;
                    case 2:
                        feld.setId(R.id.Feld_8_2);
                        break;
                    case 3:
                        feld.setId(R.id.Feld_8_3);
                        break;
                    case 4:
                        feld.setId(R.id.Feld_8_4);
                        break;
                    case 5:
                        feld.setId(R.id.Feld_8_5);
                        break;
                    case 6:
                        feld.setId(R.id.Feld_8_6);
                        break;
                    case 7:
                        feld.setId(R.id.Feld_8_7);
                        break;
                    case 8:
                        feld.setId(R.id.Feld_8_8);
                        break;
                }
                // Final break; there is no default, so an out-of-range row leaves the id
                // unchanged.
                break;

        }
    }

}
