/*
 * Runs one game of peg solitaire. The activity hosts a top fragment with timer and counters, a
 * board fragment and a bottom button fragment, and it holds the grid of Feld cells that arrives
 * through initBrett and initFeldinBrett. Clicks reach feldgeklickt in two phases: the first lifts
 * a stone and the second drops it. Each completed jump is recorded in ZugSpeicher, which
 * undomethod walks back and which saveSpiel and loadgame store in SharedPreferences. When no jump
 * remains, the result is ranked in a per-board top three list. At startup the three frames are
 * measured and, if they collide, a fixed guideline layout is stored and applied.
 */
package johann93.sebastian.solitaer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.StringTokenizer;

/**
 * The fields below are the game state shared by click handling, undo, pause and persistence. brett
 * and ZugSpeicher stay null until initBrett runs and are nulled again by restart, so most methods
 * need the board to be set up first.
 */
public class SolitairBoardActivity extends AppCompatActivity {


    /**
     * Move history with one row per completed jump: index 0 holds the start field and index 1 the
     * landing field. ZugCounter is both the number of completed moves and the row that the next
     * move writes into.
     */
    Feld[][] ZugSpeicher;
    /**
     * Stone lifted at the first click of a move. It stays off the board until the second click
     * places it, or until undo, pause or save put it back on ZugSpeicher[ZugCounter][0].
     */
    Stein st = null;
    /**
     * True while waiting for the first click of a move. feldgeklickt reads it but never changes
     * it; the phase switches through merkeEnde and merkeBeginn.
     */
    boolean istZugBeginn = true;
    int zielfeldzeile;
    int zielfeldspalte;
    /**
     * Board grid indexed [row][column]. Null entries are cells outside the playing shape, and
     * every loop in this class skips them.
     */
    Feld[][] brett;
    Feld feldzuZugBeginn;
    /**
     * Pause flag, toggled by stopbutton and read through getgestoppt.
     */
    boolean gestoppt = false;
    int ZugCounter = 0;
    boolean buttonsmuted = false;
    /**
     * Board selection passed to the board fragment. It is also part of every highscore preference
     * key, so each board keeps its own table.
     */
    String spielauswahl;
    boolean loaded;
    /**
     * Starting stone count, set from outside through setmaxAnzahlSteine; a game counts as perfect
     * only when getgS reaches this value minus one.
     */
    int maxAnzahlSteine;
    boolean restarted = false;
    /**
     * Read from preferences for a loaded game. When it is true, finishing again shows only the
     * finished dialog and skips scoring.
     */
    boolean wasfinished = false;
    /**
     * Set when a move leaves no jump. It is saved with the game so that saveSpiel does not set
     * SPIELGESPEICHERT back to true for a finished board.
     */
    boolean gamewasfinished = false;
    BoardFragment midFragment;

    /**
     * Preference keys. SPIELAUSWAHL also serves as the argument key in the board fragment's
     * bundle.
     */
    public static final String SPIELAUSWAHL = "johann93.sebastian.solitaer.SPIELAUSWAHL2";

    public static final String SPIELAUSWAHL_BUG_VERSION = "johann93.sebastian.solitaer.SPIELSPEICHER_BUG_VERSION";
    public static final String SPIELBRETT = "johann93.sebastian.solitaer.SPIELBRETT";

    public static final String MUTED = "johann93.sebastian.solitaer.MUTED";

    /**
     * ZEITZSEC, ZEITSEC, ZEITMIN and ZEITH store the top fragment's tenths, seconds, minutes and
     * hours counters separately; saveSpiel writes them and loadgame restores them.
     */
    public static final String ZEITZSEC = "johann93.sebastian.solitaer.gZEITZSEC";

    public static final String ZEITSEC = "johann93.sebastian.solitaer.ZEITSEC";

    public static final String ZEITMIN = "johann93.sebastian.solitaer.ZEITMIN";

    public static final String ZEITH = "johann93.sebastian.solitaer.ZEITH";

    public static final String GS = "johann93.sebastian.solitaer.GS";

    public static final String RS = "johann93.sebastian.solitaer.RS";

    /**
     * SPIELSPEICHER holds the board as comma-separated 1 and 0 flags, and SPIELZUGSPEICHER holds
     * the move coordinates; saveSpiel defines both formats.
     */
    public static final String SPIELSPEICHER = "johann93.sebastian.solitaer.SPIELSPEICHER";

    public static final String SPIELZUGSPEICHER = "johann93.sebastian.solitaer.SPIELZUGSPEICHER";

    public static final String WASFINISHED = "johann93.sebastian.solitaer.WASFINISHED";
    public static final String GAMEWASFINISHED = "johann93.sebastian.solitaer.GAMEWASFINISHED";

    public static final String SPIELGESPEICHERT = "johann93.sebastian.solitaer.SPIELGESPEICHERT";

    /**
     * FIXLAYOUT stores the board's horizontal inset in pixels and also works as a switch: any
     * value above zero makes onCreate apply the stored guideline fractions G1 to G3 and the board
     * size MIDFRAGHIGH.
     */
    public static final String FIXLAYOUT = "johann93.sebastian.solitaer.FIXLAYOUT";
    public static final String FIXLAYOUTG1 = "johann93.sebastian.solitaer.FIXLAYOUTG1";
    public static final String FIXLAYOUTG2 = "johann93.sebastian.solitaer.FIXLAYOUTG2";
    public static final String FIXLAYOUTG3 = "johann93.sebastian.solitaer.FIXLAYOUTG3";
    public static final String FIXLAYOUTMIDFRAGHIGH = "johann93.sebastian.solitaer.FIXLAYOUTMIDFRAGHIGH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solitair_board);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        int fixedlayout = sp.getInt(FIXLAYOUT,0);

        // The stored layout is applied before the first layout pass so the board is not first
        // built at the default size. recheckLayout then runs once the bottom frame is laid out and
        // may clear the stored values for the next start.
        if (fixedlayout > 0){
            setContentView(R.layout.activity_solitair_board);
            setFixedLayout(fixedlayout,sp.getFloat(FIXLAYOUTG1,0),sp.getFloat(FIXLAYOUTG2,0),sp.getFloat(FIXLAYOUTG3,0),sp.getInt(FIXLAYOUTMIDFRAGHIGH,0));
            final FrameLayout botlayout = findViewById(R.id.fragmentbot);
            botlayout.post(new Runnable() {
                @Override
                public void run() {
                    recheckLayout();
                }
            });
        }

        final FrameLayout mFrame = findViewById(R.id.fragmentbrett);
        // post defers the runnable until the frame has been measured, so getWidth returns the real
        // width. The height is then set equal to it, which makes the board square.
        mFrame.post(new Runnable() {
            @Override
            public void run() {

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFrame.getLayoutParams();
                params.height = mFrame.getWidth();

                mFrame.setLayoutParams(params);
                mFrame.postInvalidate();

                final FrameLayout botlayout = findViewById(R.id.fragmentbot);
                // The nested posts keep an order: checklayout measures only after the square
                // height has taken effect, and recheckLayout measures after any fixed layout that
                // checklayout applied.
                botlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        checklayout();

                        final FrameLayout mFrame2 = findViewById(R.id.fragmentbrett);
                        mFrame2.post(new Runnable() {
                            @Override
                            public void run() {
                                recheckLayout();
                            }
                        });
                    }
                });
            }
        });

        // Breite des Displays in mm für die Textgröße
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;

        DisplayMetrics metrics=new DisplayMetrics();
        // getRealSize and getRealMetrics cover the full panel including system bar areas, so width
        // is the whole screen width, not the app window's.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        // Breite in Zoll
        float widthDpi=metrics.xdpi;
        double widthMm=width/widthDpi;

        // Zoll in mm
        widthMm = widthMm*25.4;


        TextView tv = findViewById(R.id.textView4);
        // Text size follows the physical screen width. For 1080 px at an xdpi of 420 the width is
        // about 2.57 in or 65.3 mm, giving 2.6 mm here and about 1.96 mm for the second label.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_MM,(float)(widthMm * 0.04));


        TextView tv2 = findViewById(R.id.by4);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_MM,(float)(widthMm * 0.03));


        // Padding im Brett
        int paddingwidth = (int) (width * 0.025);
        // Padding is 2.5 % of the screen width on each side, for example 27 px on a 1080 px
        // screen.
        View brettv = findViewById(R.id.fragmentbrett);
        brettv.setPadding(paddingwidth,paddingwidth,paddingwidth,paddingwidth);

        // After recreation the fragment manager restores the top and bottom fragments by itself,
        // so only the board fragment is swapped for a new instance with fresh arguments.
        if (savedInstanceState != null) {

            // bei drehung wird das fragment noch mal hinzugefügt -> abfangen
            BoardFragment fragment = (BoardFragment) getSupportFragmentManager().findFragmentByTag("MID_FRAGMENT");
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();

            loaded = savedInstanceState.getBoolean(MainActivity.LOADED); // sonst neues spiel ohne zug
            // A loaded game takes its selection from the value that saveSpiel last wrote, since
            // that is the board whose stones are stored.
            spielauswahl = loaded ? sp.getString(SPIELAUSWAHL_BUG_VERSION,null) : getIntent().getStringExtra(MainActivity.SPIELAUSWAHL);
            Bundle bundle = new Bundle();
            bundle.putBoolean(MainActivity.LOADED,loaded);
            bundle.putString(SPIELAUSWAHL,spielauswahl);
            midFragment = new BoardFragment();
            midFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentbrett, midFragment,"MID_FRAGMENT").commit(); // fragmente hinzfügen
        }
        else {
            // A fresh start reads the selection and the loaded flag from the launching intent and
            // adds all three fragments in one transaction.
            GameTopFragment topFragment = new GameTopFragment();
            GameBotFragment botFragment = new GameBotFragment();

            // spieldaten aus intent holen und bundle an fragmente senden:
            Intent intent = getIntent();
            spielauswahl = intent.getStringExtra(MainActivity.SPIELAUSWAHL);
            loaded = intent.getBooleanExtra(MainActivity.LOADED,false);

            Bundle bundle = new Bundle();
            bundle.putBoolean(MainActivity.LOADED,loaded);
            bundle.putString(SPIELAUSWAHL,spielauswahl);

            midFragment = new BoardFragment();
            midFragment.setArguments(bundle);

            FragmentManager fm = getSupportFragmentManager(); // verwaltet fragmente
            FragmentTransaction ft = fm.beginTransaction(); // aktionen für die ft
            ft.add(R.id.fragmenttop, topFragment , "TOP_FRAGMENT"); // hinzufügen des top fragments zm oberen layout
            ft.add(R.id.fragmentbrett, midFragment , "MID_FRAGMENT"); // hinzufügen des mid fragments zm mittlerem layout
            ft.add(R.id.fragmentbot, botFragment, "BOT_FRAGMENT"); // hinzufügen des bot fragments zm unteren layout
            ft.commit(); // ausführen
        }
        // wasfinished comes from preferences only for loaded games; a new game always starts with
        // it false.
        wasfinished = false;
        if (loaded) {
            wasfinished = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(WASFINISHED,false);
        }
    }

    @Override
    public void onPause(){
        // A stone lifted mid-move is put back on its start field before saving, so the stored
        // board never misses it. With no completed move nothing is saved, and a game stored
        // earlier stays as it was.
        if (istZugBeginn && ZugCounter != 0){ // wenn zug endet und nicht allerzerster zug --> speichere
            saveSpiel();
        } else if(ZugCounter != 0) {// wenn nicht zugbeginn und nicht neues spiel --> speichere
            ZugSpeicher[ZugCounter][0].setStein2(st);
            merkeBeginn();
            saveSpiel();
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        // WASFINISHED is written on every pause, whatever the move count.
        editor.putBoolean(WASFINISHED, wasfinished);
        editor.apply();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Once a move exists, the state is marked as loaded, so the recreated activity reloads the
        // board saved in onPause instead of starting the selection anew.
        outState.putBoolean(MainActivity.LOADED, loaded || ZugCounter != 0); // onPause speichert erst nach einem zug
    }

    @Override
    public void onResume(){
        super.onResume();
        // Covers coming back to a board with no jump left while the bottom fragment still shows
        // the in-game buttons. finished needs brett to be set by then.
        if (finished() && !getSupportFragmentManager().findFragmentByTag("BOT_FRAGMENT").getClass().equals(GameBotFinishedFragment.class)){ // falls man zurück ins beendete spiel kommt
            replacebotfragmentafterthegame();
        }
    }

    public boolean getgestoppt(){
        return gestoppt;
    }

    public void initBrett(int zeilenAnz, int spaltenAnz, int zielfeldzeile, int zielfeldspalte){
        // rows × columns history rows are always enough: every jump removes one stone, so a game
        // has fewer moves than cells.
        ZugSpeicher = new Feld[zeilenAnz*spaltenAnz][2];
        brett = new Feld[zeilenAnz][spaltenAnz];
        this.zielfeldzeile = zielfeldzeile;
        this.zielfeldspalte = zielfeldspalte;
    }

    /**
     * Forwards the starting stone count to the top fragment, which initialises its counter and its
     * label.
     */
    public void initrestlSteine(int anzahlStein){
        GameTopFragment topfragment = (GameTopFragment) getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
        topfragment.initrestlSteine(anzahlStein);
        topfragment.rSteinesetText(anzahlStein);
    }

    public void setmaxAnzahlSteine(int a){
        maxAnzahlSteine = a;
    }

    public void initFeldinBrett(int zeile, int spalte, Feld f){
        brett[zeile][spalte] = f;
    }

    /**
     * Draws each field's outline. A corner is rounded only where the field sits on the outer edge
     * of the shape, meaning both neighbours touching that corner are missing or outside the grid.
     */
    public void initFeldBorder(){
        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                if (brett[i][j] != null) {

                    int topleftcornerweight = 0;
                    int toprightcornerweight = 0;
                    int bottomrightcornerweight = 0;
                    int bottomleftcornerweight = 0;
                    int borderwidth = 0;

                    Display display = getWindowManager().getDefaultDisplay(); // Breite des Displays in Pixeln
                    Point size = new Point();
                    display.getRealSize(size);
                    int width = size.x;

                    // Stroke and radius scale with the full screen width: for 1080 px the border
                    // is 9 px and the corner radius 21 px.
                    borderwidth = width / 120; // richtiges verhältnis gefunden

                    GradientDrawable shape = new GradientDrawable();
                    shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                    int cornerweight = width / 50; // richtiges verhältnis gefunden

                    // Ecke oben links
                    if (i == 0 && j == 0){
                        topleftcornerweight = cornerweight;
                    }
                    else if (j >= 1 && i == 0){
                        if (brett[i][j-1] == null){
                            topleftcornerweight = cornerweight;
                        }
                    }
                    else if(i >= 1 && j == 0) {
                        if (brett[i-1][j] == null){
                            topleftcornerweight = cornerweight;
                        }
                    }
                    else if(i >= 1 && j >= 1) {
                        if (brett[i-1][j] == null && brett[i][j-1] == null){
                            topleftcornerweight = cornerweight;
                        }
                    }

                    // Ecke oben rechts
                    if (i == 0 && j == brett[i].length-1){
                        toprightcornerweight = cornerweight;
                    }
                    else if (j < brett[i].length-1 && i == 0){
                        if (brett[i][j+1] == null){
                            toprightcornerweight = cornerweight;
                        }
                    }
                    else if(i >= 1 && j == brett[i].length-1) {
                        if (brett[i-1][j] == null){
                            toprightcornerweight = cornerweight;
                        }
                    }
                    else if(j < brett[i].length-1 && i >= 1) {
                        if (brett[i-1][j] == null && brett[i][j+1] == null){
                            toprightcornerweight = cornerweight;
                        }
                    }

                    // Ecke unten rechts
                    if (i == brett.length-1 && j == brett[i].length-1){
                        bottomrightcornerweight = cornerweight;
                    }
                    else if (i == brett.length-1 && j < brett[i].length-1){
                        if (brett[i][j+1] == null) {
                            bottomrightcornerweight = cornerweight;
                        }
                    }
                    else if (i < brett.length-1 && j == brett[i].length - 1){
                        if (brett[i+1][j] == null) {
                            bottomrightcornerweight = cornerweight;
                        }
                    }
                    else if(i < brett.length - 1 && j < brett[i].length - 1) {
                        if (brett[i][j+1] == null && brett[i+1][j] == null) {
                            bottomrightcornerweight = cornerweight;
                        }
                    }

                    // Ecke unten links
                    if (i == brett.length-1 && j == 0){
                        bottomleftcornerweight = cornerweight;
                    }
                    else if (i == brett.length-1 && j >= 1){
                        if (brett[i][j-1] == null){
                            bottomleftcornerweight = cornerweight;
                        }
                    }
                    else if(i < brett.length-1 && j == 0) {
                        if (brett[i+1][j] == null){
                            bottomleftcornerweight = cornerweight;
                        }
                    }
                    else if(i < brett.length-1 && j >= 1) {
                        if (brett[i+1][j] == null && brett[i][j-1] == null){
                            bottomleftcornerweight = cornerweight;
                        }
                    }

                    // setCornerRadii takes an x and a y radius per corner in the order top left,
                    // top right, bottom right, bottom left, so each weight appears twice.
                    shape.setCornerRadii(new float[] { topleftcornerweight, topleftcornerweight, toprightcornerweight, toprightcornerweight, bottomrightcornerweight, bottomrightcornerweight, bottomleftcornerweight, bottomleftcornerweight });
                    // Colours are ARGB: the stroke is translucent and the fill fully transparent,
                    // except the target field, which gets a translucent black fill so it stands
                    // out.
                    shape.setStroke(borderwidth, 0x36FFEB99);
                    shape.setColor(0x00FFFFFF);

                    if (i == zielfeldzeile && j == zielfeldspalte){
                        shape.setColor(0x55000000);
                    }

                    brett[i][j].setBackgroundDrawable(shape);

                }
            }
        }
    }

    /**
     * merkeEnde and merkeBeginn switch the click phase that feldgeklickt reads.
     */
    public void merkeEnde(){
        istZugBeginn = false;
    }

    public void merkeBeginn(){
        istZugBeginn = true;
    }

    /**
     * The jumped field is the midpoint of start and end. From (3,1) to (3,3) it is ((3+3)/2,
     * (1+3)/2) = (3,2). The move is accepted when the landing field is empty and that midpoint
     * holds a stone, and the midpoint must be a non-null field.
     */
    public boolean istOk(Feld feldzuzugbeginn, Feld feldzuzugende){
        int indexzeile = (feldzuzugbeginn.getZeile() + feldzuzugende.getZeile()) / 2;
        int indexspalte = (feldzuzugbeginn.getSpalte() + feldzuzugende.getSpalte()) / 2;

        Stein s1 = brett[indexzeile][indexspalte].getStein();

        if (feldzuzugende.getStein() == null && s1 != null) {
            return true;
        }
        return false;
    }

    /**
     * Looks at every stone for one of the four jumps: a stone next to it and an empty field right
     * behind that. The first one found returns false. For example, stones on (3,1) and (3,2) with
     * (3,3) empty end the scan. A board with no stones, or with only isolated stones, counts as
     * finished.
     */
    public boolean finished() {

        //x = j, y = unten runter = i

        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                Feld f0 = brett[i][j];
                if (f0 != null && f0.getStein() != null) {

                    // nach unten

                    if (i + 2 < brett.length) {
                        Feld f1 = brett[i + 2][j];
                        if (f1 != null && f1.getStein() == null) {
                            Feld f2 = brett[i + 1][j];
                            if (f2 != null && f2.getStein() != null) {
                                return false;

                            }
                        }
                    }

                    // nach oben

                    if (i - 2 >= 0) {
                        Feld f1 = brett[i - 2][j];
                        if (f1 != null && f1.getStein() == null) {
                            Feld f2 = brett[i - 1][j];
                            if (f2 != null && f2.getStein() != null) {
                                return false;
                            }
                        }
                    }

                    // nach rechts

                    if (j + 2 < brett[i].length) {
                        Feld f1 = brett[i][j + 2];
                        if (f1 != null && f1.getStein() == null) {
                            Feld f2 = brett[i][j + 1];
                            if (f2 != null && f2.getStein() != null) {
                                return false;
                            }
                        }
                    }

                    // nach links

                    if (j - 2 >= 0) {
                        Feld f1 = brett[i][j - 2];
                        if (f1 != null && f1.getStein() == null) {
                            Feld f2 = brett[i][j - 1];
                            if (f2 != null && f2.getStein() != null) {
                                return false;
                            }
                        }
                    }

                }
            }
        }
        return true;
    }

    /**
     * First click: the stone is taken off, its field goes into ZugSpeicher[ZugCounter][0], and
     * every field becomes clickable so the second click can land anywhere. Second click: a legal
     * jump clears the midpoint, places the stone, records the end and advances ZugCounter; any
     * other target puts the stone back.
     */
    public void feldgeklickt(Feld feld){
        if (istZugBeginn) {// gibt mir vom anderen feld das steinobjekt wo ich auf diesem feld nun hinverschieben kann --> das steinobjekt
            st = feld.getStein();
            if (st != null) {
                feldzuZugBeginn = st.getFeld(); // merke mir feld
                // Only index 0 is written here. The row counts as a move only once ZugCounter
                // passes it, so a start that was put back is overwritten by the next move.
                ZugSpeicher[ZugCounter][0] = feldzuZugBeginn;
                feld.removeStein();
                enableanddisablezugende(); // soll nur von 0 = zugbeginn weg 1 (ende) hin möglich sein, andersrum eben nit
            }
        } else {
            //wenn zugende dann verschiebe
            if (st.istOk(feldzuZugBeginn, feld) && istOk(feldzuZugBeginn, feld)) {
                // Same midpoint as in istOk; its stone is removed before the moving stone lands.
                brett[(feldzuZugBeginn.getZeile() + feld.getZeile()) / 2][(feldzuZugBeginn.getSpalte() + feld.getSpalte()) / 2].removeStein2(); // entfernt Stein in der mitte
                feld.setStein(st);
                ZugSpeicher[ZugCounter][1] = feld;
                ZugCounter++;
                GameTopFragment topfragment = (GameTopFragment) getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
                topfragment.erhöhegeschlageneSteine();
                enableanddisablezugbeginn();
                // After each completed jump the whole board is checked for a remaining move.
                if (finished()){
                    gamewasfinished = true;
                    FragmentManager fm = getSupportFragmentManager();
                    GameTopFragment topFragment = (GameTopFragment) fm.findFragmentByTag("TOP_FRAGMENT");
                    topFragment.stopTimer();

                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor = sp.edit();
                    // Clearing SPIELGESPEICHERT marks that no unfinished game is stored any more.
                    editor.putBoolean(SPIELGESPEICHERT,false);
                    editor.apply();

                    if (!wasfinished) {
                        replacebotfragmentafterthegame();
                        int gS = topFragment.getgS();
                        boolean isperfect = false;
                        // A perfect game earns one extra point before the highscore check, so 31
                        // on a 32-stone board becomes 32.
                        if (checkifperfectgame(gS)){
                            gS++;
                            isperfect = true;
                        }
                        // Time in tenths of a second: 0 h 1 min 5.3 s gives 3 + 5·10 + 1·600 =
                        // 653.
                        int time = topFragment.getZehntelseccounter()+topFragment.getSeccounter()*10+topFragment.getMincounter()*600+topFragment.getHcounter()*36000;
                        // Only a result that beats third place opens the new highscore dialog.
                        // That dialog receives the score, time, perfect flag and stone count; any
                        // other result gets the plain finished dialog.
                        if(checkifnewhighscore(gS,time)){
                            NewHighscoreFragment dialog2 = new NewHighscoreFragment();
                            Bundle highscoredaten = new Bundle();
                            highscoredaten.putBoolean("johann93.sebastian.solitaer.nhsperfectgame",isperfect);
                            highscoredaten.putInt("johann93.sebastian.solitaer.nhsmaxAnzahlSteine",maxAnzahlSteine);
                            highscoredaten.putInt("johann93.sebastian.solitaer.nhstime",time);
                            highscoredaten.putInt("johann93.sebastian.solitaer.nhsscore",gS);
                            dialog2.setArguments(highscoredaten);
                            dialog2.show(fm, "fragment_new_highscore");
                        } else {
                            FinishedGameFragment dialog = new FinishedGameFragment();
                            dialog.show(fm, "fragment_finished_game");
                        }
                    }
                    else {
                        // A game that was already finished when loaded shows only the finished
                        // dialog, so no score is recorded a second time.
                        replacebotfragmentafterthegame();
                        GameTopFragment gtopfrag = (GameTopFragment) fm.findFragmentByTag("TOP_FRAGMENT");
                        gtopfrag.stopTimer();
                        FinishedGameFragment dialog = FinishedGameFragment.newInstance();
                        dialog.show(fm, "fragment_finished_game");
                    }
                }
            }
            else if (st != null){
                // An invalid target returns the stone to its start field and restores the
                // move-start clickability.
                feldzuZugBeginn.setStein(st);
                enableanddisablezugbeginn();
            }
        }
    }

    // pausiert das spiel bzw. setzt es fort
    public void stopbutton(){
        ImageButton stopB = findViewById(R.id.button8);
        ImageButton undoB = findViewById(R.id.button6);
        ImageButton reB = findViewById(R.id.button7);
        // Resuming restarts the timer, rebuilds clickability from the current legal jumps and
        // shows the board. Pausing stops the timer, hides the board and makes the undo and restart
        // buttons unclickable.
        if (gestoppt){ //weiter
            GameTopFragment topFragment = (GameTopFragment) getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
            topFragment.continueTimer();
            gestoppt = false;
            stopB.setImageResource(R.drawable.pause);
            enableanddisablezugbeginn();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(midFragment);
            ft.commit(); // ausführen

            undoB.setClickable(true);
            reB.setClickable(true);
            View tv = findViewById(R.id.textView4);
            tv.setVisibility(View.INVISIBLE);
        } else { //stop
            GameTopFragment topFragment = (GameTopFragment) getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
            topFragment.stopTimer();
            gestoppt = true;
            View tv = findViewById(R.id.textView4);
            tv.setVisibility(View.VISIBLE);
            stopB.setImageResource(R.drawable.cont);
            // angefangenen zug zurücknehmen, damit der stein nicht verloren geht
            if (!istZugBeginn){
                undomethod();
            }
            // This locking runs after undomethod because undomethod re-enables the movable stones.
            for (int i = 0; i < brett.length; i++) {
                for (int j = 0; j < brett[i].length; j++) {
                    if (brett[i][j] != null){ brett[i][j].setClickable(false); } // kann man nicht daneben klicken
                }
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(midFragment);
            ft.commit(); // ausführen

            undoB.setClickable(false);
            reB.setClickable(false);
        }
    }

    public boolean restarted(){
        return restarted;
    }

    public void restart(){
        // An unfinished game with at least one move is saved first so it stays stored; all state
        // then returns to that of a fresh game.
        if (!finished() && ZugCounter != 0) {
            saveSpiel();
        }
        restarted = true;
        st = null;
        feldzuZugBeginn = null;
        istZugBeginn = true;
        // brett and ZugSpeicher stay null until the new board fragment calls initBrett again.
        brett = null;
        gestoppt = false;
        ZugCounter = 0;
        ZugSpeicher = null;
        loaded = false;
        gamewasfinished = false;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ((GameTopFragment)fm.findFragmentByTag("TOP_FRAGMENT")).restart();
        // The bottom fragment is replaced too, so a finished layout goes back to the in-game
        // buttons. The selection is read from the intent again.
        ft.replace(R.id.fragmentbot, new GameBotFragment(), "BOT_FRAGMENT");
        spielauswahl = getIntent().getStringExtra(MainActivity.SPIELAUSWAHL);
        Bundle bundle = new Bundle();
        bundle.putBoolean(MainActivity.LOADED,loaded);
        bundle.putString(SPIELAUSWAHL,spielauswahl);
        midFragment = new BoardFragment();
        midFragment.setArguments(bundle);
        ft.replace(R.id.fragmentbrett, midFragment,"MID_FRAGMENT");
        ft.commit();
    }

    /**
     * Three cases. With a completed move and no stone lifted, the last jump is reversed. With a
     * stone lifted, that stone is just put back. With no move and nothing lifted, nothing happens.
     * Each case that acts also saves.
     */
    public void undomethod(){
        if (ZugCounter > 0){
            if (istZugBeginn){ // letzten vollständigen zug zurücknehmen
                ZugCounter--;

                // Reversing a jump moves the stone from the landing field back to the start field,
                // puts a new stone on the jumped midpoint and lowers the top fragment's counter by
                // one.
                Feld z = ZugSpeicher[ZugCounter][0];
                Feld y = ZugSpeicher[ZugCounter][1];
                Stein storageStein = y.getStein();
                y.removeStein2();
                z.setStein2(storageStein);
                brett[(z.getZeile() + y.getZeile()) / 2][(z.getSpalte() + y.getSpalte()) / 2].setStein2(new Stein(brett[(z.getZeile() + y.getZeile()) / 2][(z.getSpalte() + y.getSpalte()) / 2])); // stein wieder in die mite
                ((GameTopFragment)getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT")).minderegeschlageneSteine();

                enableanddisablezugbeginn();
                saveSpiel();
            } else {
                ZugSpeicher[ZugCounter][0].setStein2(st);
                merkeBeginn();
                enableanddisablezugbeginn();
                saveSpiel();
            }
        } else if (ZugCounter == 0 && !istZugBeginn){
            ZugSpeicher[ZugCounter][0].setStein2(st);
            merkeBeginn();
            enableanddisablezugbeginn();
            saveSpiel();
        }
    }

    public boolean getmuted(){
        return buttonsmuted;
    }

    /**
     * A half-done move is undone first, so the stored board is complete and the phase is back at
     * move start.
     */
    public void saveSpiel(){
        if (!istZugBeginn){ // angefangenen zug zurücksetzen
            ZugSpeicher[ZugCounter][0].setStein2(st);
            merkeBeginn();
            enableanddisablezugbeginn();
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString(SPIELAUSWAHL_BUG_VERSION,spielauswahl);
        // SPIELBRETT gets the same value as SPIELAUSWAHL_BUG_VERSION.
        editor.putString(SPIELBRETT,spielauswahl);

        // Board format: one "1," or "0," per non-null field in row-major order, so a 33-field
        // board yields 66 characters. loadgame reads it back in the same order and needs the same
        // grid shape.
        StringBuilder snew = new StringBuilder();

        // brett als liste aus 1 (stein) und 0 (leer)
        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                if (brett[i][j] !=null){
                    if (brett[i][j].getStein() != null){
                        snew.append("1,");
                    } else {
                        snew.append("0,");
                    }
                }
            }
        }
        String spielspeicher = snew.toString();
        editor.putString(SPIELSPEICHER,spielspeicher);

        // Move format: the row and column of the start and then of the end for each completed
        // move. A jump from (3,1) to (3,3) appends "3,1,3,3,".
        StringBuilder sbisnew = new StringBuilder();

        for (int i = 0; i < ZugCounter; i++) {
            for (int j = 0; j < ZugSpeicher[i].length; j++) {
                if (ZugSpeicher[i][j] != null) {
                    sbisnew.append(String.valueOf(ZugSpeicher[i][j].getZeile()));
                    sbisnew.append(",");
                    sbisnew.append(String.valueOf(ZugSpeicher[i][j].getSpalte()));
                    sbisnew.append(",");
                }
            }
        }
        String spielzugspeicher = sbisnew.toString();
        editor.putString(SPIELZUGSPEICHER,spielzugspeicher);

        editor.putBoolean(MUTED,buttonsmuted);

        GameTopFragment gamefragment = (GameTopFragment) getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");

        editor.putInt(ZEITZSEC,gamefragment.getZehntelseccounter());
        editor.putInt(ZEITSEC,gamefragment.getSeccounter());
        editor.putInt(ZEITMIN,gamefragment.getMincounter());
        editor.putInt(ZEITH,gamefragment.getHcounter());
        editor.putInt(GS,gamefragment.getgS());
        editor.putInt(RS,gamefragment.getrS());

        editor.putBoolean(GAMEWASFINISHED,gamewasfinished);

        // SPIELGESPEICHERT is set only for unfinished games; for finished ones it stays as
        // feldgeklickt cleared it.
        if (!gamewasfinished){
            editor.putBoolean(SPIELGESPEICHERT,true);
        }
        editor.apply();
    }

    // lädt das gespeicherte spiel
    public void loadgame(){
        // Needs brett and ZugSpeicher from initBrett, and needs the top fragment to be present.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);


        String spielspeicher = sp.getString(SPIELSPEICHER,"");
        StringTokenizer steine = new StringTokenizer(spielspeicher, ","); // teilt string auf

        // All stones are removed first, so only the stored 1 flags end up on the board.
        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                if (brett[i][j] != null && brett[i][j].getStein() != null){
                    brett[i][j].removeStein2();
                }
            }
        }

        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                if (brett[i][j] != null){
                    // A token is consumed only for non-null fields, matching the order saveSpiel
                    // wrote.
                    if (Integer.parseInt(steine.nextToken()) == 1){
                        brett[i][j].setStein2(new Stein(brett[i][j]));
                    }
                }
            }
        }

        String spielzugspeicher = sp.getString(SPIELZUGSPEICHER,"");

        StringTokenizer zuege = new StringTokenizer(spielzugspeicher, ",");//teilt string zu zügen auf
        int count = 0;
        // Each move's part "r,c,r,c," has 8 characters when coordinates are single digits, so a
        // 24-character string gives 3 moves. The inner loop reads one coordinate pair for the
        // start and one for the end.
        for (int i = 0; i < spielzugspeicher.length()/8; i++) { // 8 zeichen pro zug bei einstelligen koordinaten
            for (int j = 0; j < ZugSpeicher[i].length; j++) {
                int z = Integer.parseInt(zuege.nextToken());
                int s = Integer.parseInt(zuege.nextToken());
                ZugSpeicher[count][j] = brett[z][s];
            }
            count++;
        }

        ZugCounter = count;

        gamewasfinished = sp.getBoolean(GAMEWASFINISHED,false);

        // The stored counters are pushed into the top fragment before initLoad is called on it.
        GameTopFragment gamefragment = (GameTopFragment) getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
        gamefragment.setZehntelseccounter(sp.getInt(ZEITZSEC,0));
        gamefragment.setSeccounter(sp.getInt(ZEITSEC,0));
        gamefragment.setMincounter(sp.getInt(ZEITMIN,0));
        gamefragment.setHcounter(sp.getInt(ZEITH,0));
        gamefragment.setgS(sp.getInt(GS,0));
        gamefragment.setrS(sp.getInt(RS,0));
        gamefragment.initLoad();
    }

    /**
     * Beating third place is enough to enter the table, either with a higher score or an equal
     * score in less time. With an empty table the defaults are 0, so any positive score qualifies.
     */
    public boolean checkifnewhighscore(int score, int time){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        boolean ishighscore = false;

        // Each key is the package prefix, then the selection, then the slot name, so spielauswahl
        // must be non-null here.
        int s3 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score3"),0);
        int t3 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time3"),0);

        if (score > s3){
            ishighscore = true;
        } else if (score == s3 && time < t3){
            ishighscore = true;
        }

        return ishighscore;
    }

    // perfektes spiel: nur ein stein übrig und dieser liegt auf dem zielfeld
    public boolean checkifperfectgame(int gS){
        boolean isperfectgame = false;
        // When gS equals maxAnzahlSteine minus one, for example 31 on a 32-stone board, the scan
        // looks for a stone on the target field; a stone there makes the game perfect.
        if (gS == maxAnzahlSteine-1){
            for (int i = 0; i < brett.length; i++) {
                for (int j = 0; j < brett[i].length; j++) {
                    if (brett[i][j] != null && brett[i][j].getStein() != null){
                        if (i == zielfeldzeile && j == zielfeldspalte){
                            isperfectgame = true;
                        }
                    }
                }
            }
        }
        return isperfectgame;
    }

    /**
     * Returns the place from 1 to 3 that a result would take, or 0, using the same order as
     * sethighscore. With score1 = 10 in 500 and score2 = 8, a score of 10 in 450 ranks 1 and a
     * score of 9 ranks 2.
     */
    public int getplatznewhs(int score, int time){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int place = 0;
        int s1 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score1"),0);
        int s2 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score2"),0);
        int s3 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score3"),0);
        int t1 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time1"),0);
        int t2 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time2"),0);
        int t3 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time3"),0);

        if (score > s1){
            place = 1;
        } else if (score == s1 && time < t1){
            place = 1;
        } else if (score > s2){
            place = 2;
        } else if (score == s2 && time < t2){
            place = 2;
        } else if (score > s3){
            place = 3;
        } else if (score == s3 && time < t3){
            place = 3;
        }
        return place;
    }

    /**
     * Inserts the entry and shifts lower entries down, dropping the old third. With (A,10,500),
     * (B,8,300), (C,5,100), a score of 9 gives A, then the new entry, then B, and C is gone. A
     * result below third place leaves the table unchanged.
     */
    public void sethighscore(String name, int score, int time){

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        String name1 = sp.getString("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.name1"),"");
        String name2 = sp.getString("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.name2"),"");
        String name3 = sp.getString("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.name3"),"");

        int s1 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score1"),0);
        int s2 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score2"),0);
        int s3 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score3"),0);

        int t1 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time1"),0);
        int t2 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time2"),0);
        int t3 = sp.getInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time3"),0);

        if (score > s1 || (score == s1 && time < t1)){
            name3 = name2; s3 = s2; t3 = t2; name2 = name1; s2 = s1; t2 = t1;
            name1 = name; s1 = score; t1 = time;
        } else if (score > s2 || (score == s2 && time < t2)){
            name3 = name2; s3 = s2; t3 = t2;
            name2 = name; s2 = score; t2 = time;
        } else if (score > s3 || (score == s3 && time < t3)){
            name3 = name; s3 = score; t3 = time;
        }

        SharedPreferences.Editor e = sp.edit();
        e.putString("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.name1"),name1);
        e.putString("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.name2"),name2);
        e.putString("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.name3"),name3);

        e.putInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score1"),s1);
        e.putInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score2"),s2);
        e.putInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.score3"),s3);

        e.putInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time1"),t1);
        e.putInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time2"),t2);
        e.putInt("johann93.sebastian.solitaer.".concat(spielauswahl).concat("highscore.time3"),t3);
        e.apply();
    }

    /**
     * Uses the same four-direction test as finished, applied to each stone. f1 and f2 are assigned
     * inside the conditions, and fields without stones are never clickable at move start.
     */
    public void enableanddisablezugbeginn(){
        // nur steine, die in eine richtung springen können, sind anklickbar
        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                if (brett[i][j] != null) {
                    if (brett[i][j].getStein() != null) {
                        Feld f1;
                        Feld f2;
                        if (i + 2 < brett.length && (f1 = brett[i+2][j]) != null && f1.getStein() == null
                                && (f2 = brett[i+1][j]) != null && f2.getStein() != null){
                            brett[i][j].setClickable(true); // kann geklickt werden
                        }
                        else if (i - 2 >= 0 && (f1 = brett[i-2][j]) != null && f1.getStein() == null
                                && (f2 = brett[i-1][j]) != null && f2.getStein() != null){
                            brett[i][j].setClickable(true); // kann geklickt werden
                        }
                        else if (j + 2 < brett[i].length && (f1 = brett[i][j+2]) != null && f1.getStein() == null
                                && (f2 = brett[i][j+1]) != null && f2.getStein() != null){
                            brett[i][j].setClickable(true); // kann geklickt werden
                        }
                        else if (j - 2 >= 0 && (f1 = brett[i][j-2]) != null && f1.getStein() == null
                                && (f2 = brett[i][j-1]) != null && f2.getStein() != null){
                            brett[i][j].setClickable(true); // kann geklickt werden
                        }
                        else {
                            brett[i][j].setClickable(false);
                        }
                    }
                    else{
                        brett[i][j].setClickable(false); // ist nur zugbeginn
                    }
                }
            }
        }
    }

    /**
     * During the second phase every field accepts the click, and feldgeklickt decides whether the
     * target is legal.
     */
    public void enableanddisablezugende(){
        for (int i = 0; i < brett.length; i++) {
            for (int j = 0; j < brett[i].length; j++) {
                if (brett[i][j] != null){brett[i][j].setClickable(true); } }
        }
    }

    public void finishthegame(){
        finish();
    }

    /**
     * The replacement keeps the tag BOT_FRAGMENT, which onResume looks up and checks by class.
     */
    public void replacebotfragmentafterthegame(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentbot, new GameBotFinishedFragment(), "BOT_FRAGMENT");
        ft.commit();
    }

    public boolean getGamewasfinished(){
        return gamewasfinished;
    }

    // prüft, ob sich die fragmente überlappen oder aus dem bild ragen, und legt dann ein festes layout an
    public void checklayout() {
        // Measures where the three frames sit on screen, and when any of them overlap or run past
        // an edge, computes, stores and applies a fixed layout.
        FrameLayout topfragment = findViewById(R.id.fragmenttop);
        FrameLayout midfragment = findViewById(R.id.fragmentbrett);
        FrameLayout botfragment = findViewById(R.id.fragmentbot);

        Rect rectangle= new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int StatusBarHeight= rectangle.top;

        int[] topfragmentposition = new int[2];
        topfragment.getLocationOnScreen(topfragmentposition);

        int[] midfragmentposition = new int[2];
        midfragment.getLocationOnScreen(midfragmentposition);

        int[] botfragmentposition = new int[2];
        botfragment.getLocationOnScreen(botfragmentposition);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;

        // topfragmenttopspace is negative when the top frame starts above the bottom of the status
        // bar. Each following difference is the gap between two frames, negative when they
        // overlap, and the last one is the gap to the screen bottom.
        int topfragmentstartspace = topfragmentposition[1]; // direkt oben dran = 0
        int topfragmenttopspace = topfragmentposition[1] - StatusBarHeight; // über der statusbar = 0
        int topfragmentendspace = topfragmentposition[1] + topfragment.getHeight();

        int midfragmentstartspace = midfragmentposition[1];
        int midfragmentendspace = midfragmentposition[1] + midfragment.getHeight();

        int botfragmentstartspace = botfragmentposition[1];
        int botfragmentendspace = botfragmentposition[1] + botfragment.getHeight();

        // space adds up every overlap plus a 6 px margin. For example, if only the bottom frame
        // sticks out by 40 px, space is 46, the board loses 23 px in height and the inset is 23.
        if (topfragmenttopspace < 0 || midfragmentstartspace - topfragmentendspace < 0 || botfragmentstartspace - midfragmentendspace < 0 || screenHeight - botfragmentendspace < 0){
            int space = 0;

            if (topfragmenttopspace < 0){
                space = 0 - topfragmenttopspace;
            }

            if (midfragmentstartspace - topfragmentendspace < 0){
                int temp = midfragmentstartspace - topfragmentendspace;
                space = space - temp;
            }

            if (botfragmentstartspace - midfragmentendspace < 0){
                int temp = botfragmentstartspace - midfragmentendspace;
                space = space - temp;
            }

            if (screenHeight - botfragmentendspace < 0){
                int temp = screenHeight - botfragmentendspace;
                space = space - temp;
            }

            space += 6;

            // The board loses half the space in height. setFixedLayout also sets its width to that
            // height, so the same half becomes the inset passed as negdis.
            int midfraghigh = midfragment.getHeight() - (space/2);
            int negdis = space / 2;

            // g1 to g3 are guideline positions as fractions of the screen height: the top of the
            // top frame below the status bar, the top of the board and the top of the bottom
            // frame. With a 60 px status bar, a 200 px top frame and a 2000 px screen, g1 = 0.03
            // and g2 = 263/2000 = 0.1315.
            float g1 = (0 + StatusBarHeight);
            g1 = g1 / screenHeight;

            float g2 = (0 + StatusBarHeight) + 2;
            g2 = g2 + findViewById(R.id.fragmenttop).getHeight() + 1;
            g2 = g2 / screenHeight;

            float g3 = (0 + StatusBarHeight) + 2;
            g3 += findViewById(R.id.fragmenttop).getHeight();
            g3 += 2;
            g3 += midfraghigh;
            g3 += 1;
            g3 = g3 / screenHeight;

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor e = sp.edit();
            final float finalg1 = g1;
            final float finalg2 = g2;
            final float finalg3 = g3;
            // space is at least 7 here, so negdis is at least 3. The stored FIXLAYOUT is therefore
            // above zero, and onCreate will apply it on the next start.
            e.putInt(FIXLAYOUT,negdis);
            e.putFloat(FIXLAYOUTG1,g1);
            e.putFloat(FIXLAYOUTG2,g2);
            e.putFloat(FIXLAYOUTG3,g3);
            e.putInt(FIXLAYOUTMIDFRAGHIGH,midfraghigh);
            e.apply();

            runOnUiThread(new Runnable() {
                public void run() {

                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();

                    // The board fragment is removed before the resize and a new one is added after
                    // it, so it is built for the new frame size. commitAllowingStateLoss lets both
                    // commits run even after the state has been saved.
                    ft.remove(getSupportFragmentManager().findFragmentByTag("MID_FRAGMENT"));

                    ft.commitAllowingStateLoss();

                    setFixedLayout(negdis, finalg1, finalg2, finalg3, midfraghigh);

                    Bundle bundle = new Bundle();
                    bundle.putBoolean(MainActivity.LOADED,loaded);
                    bundle.putString(SPIELAUSWAHL,spielauswahl);
                    midFragment = new BoardFragment();
                    midFragment.setArguments(bundle);

                    ft = fm.beginTransaction();
                    ft.add(R.id.fragmentbrett, midFragment,"MID_FRAGMENT");
                    ft.commitAllowingStateLoss();

                }
            });
        }
    }

    /**
     * Sizes the board as a midfraghigh square and places the frames using five guidelines and a
     * ConstraintSet.
     */
    public void setFixedLayout(int negdis, float g1, float g2, float g3, int midfraghigh){

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        FrameLayout midfragment = findViewById(R.id.fragmentbrett);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) midfragment.getLayoutParams();
        params.height = midfraghigh;
        params.width = midfraghigh;
        midfragment.setLayoutParams(params);

        // The horizontal guidelines sit at symmetric fractions of the screen width: negdis 23 on a
        // 1080 px screen gives 0.0213 and 0.9787.
        float tempg1 = negdis;
        tempg1 = tempg1 / screenWidth;

        View guideline27 = findViewById(R.id.guideline27);
        ConstraintLayout.LayoutParams g27param = (ConstraintLayout.LayoutParams)guideline27.getLayoutParams();
        g27param.guidePercent = tempg1;
        guideline27.setLayoutParams(g27param);

        float tempg2 = 1;
        tempg2 = tempg2 - tempg1;

        View guideline28 = findViewById(R.id.guideline28);
        ConstraintLayout.LayoutParams g28param = (ConstraintLayout.LayoutParams)guideline28.getLayoutParams();
        g28param.guidePercent = tempg2;
        guideline28.setLayoutParams(g28param);

        View guideline29 = findViewById(R.id.guideline29);
        ConstraintLayout.LayoutParams g29param = (ConstraintLayout.LayoutParams)guideline29.getLayoutParams();
        g29param.guidePercent = g1;
        guideline29.setLayoutParams(g29param);

        View guideline30 = findViewById(R.id.guideline30);
        ConstraintLayout.LayoutParams g30param = (ConstraintLayout.LayoutParams)guideline30.getLayoutParams();
        g30param.guidePercent = g2;
        guideline30.setLayoutParams(g30param);

        View guideline31 = findViewById(R.id.guideline31);
        ConstraintLayout.LayoutParams g31param = (ConstraintLayout.LayoutParams)guideline31.getLayoutParams();
        g31param.guidePercent = g3;
        guideline31.setLayoutParams(g31param);

        // The cloned set rewires the frames: the board sits between guidelines 27 and 28
        // horizontally, the top frame between 29 and 30, the board between 30 and 31, and the
        // bottom frame runs from 31 to the layout bottom, all with 1 px margins.
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout layout = findViewById(R.id.solitaireboardactivityconstrainedlayout);
        set.clone(layout);
        set.clear(R.id.fragmentbrett,ConstraintSet.LEFT);
        set.clear(R.id.fragmentbrett,ConstraintSet.RIGHT);
        set.connect(R.id.fragmentbrett,ConstraintSet.LEFT,R.id.guideline27,ConstraintSet.LEFT,1);
        set.connect(R.id.fragmentbrett,ConstraintSet.RIGHT,R.id.guideline28,ConstraintSet.RIGHT,1);

        set.clear(R.id.fragmenttop,ConstraintSet.TOP);
        set.connect(R.id.fragmenttop,ConstraintSet.TOP,R.id.guideline29,ConstraintSet.TOP,1);
        set.clear(R.id.fragmenttop,ConstraintSet.BOTTOM);
        set.connect(R.id.fragmenttop,ConstraintSet.BOTTOM,R.id.guideline30,ConstraintSet.TOP,1);
        set.clear(R.id.fragmentbrett,ConstraintSet.TOP);
        set.connect(R.id.fragmentbrett,ConstraintSet.TOP,R.id.guideline30,ConstraintSet.TOP,1);
        set.clear(R.id.fragmentbrett,ConstraintSet.BOTTOM);
        set.connect(R.id.fragmentbrett,ConstraintSet.BOTTOM,R.id.guideline31,ConstraintSet.TOP,1);
        set.clear(R.id.fragmentbot,ConstraintSet.TOP);
        set.connect(R.id.fragmentbot,ConstraintSet.TOP,R.id.guideline31,ConstraintSet.TOP,1);
        set.clear(R.id.fragmentbot,ConstraintSet.BOTTOM);
        set.connect(R.id.fragmentbot,ConstraintSet.BOTTOM,layout.getId(),ConstraintSet.BOTTOM,1);

        set.applyTo(layout);

    }

    /**
     * Clears the stored fixed layout when the frames, the status bar and a 6 px margin fit with
     * more than 5 % of the height to spare; on a 2000 px screen the sum must be below 1900. The
     * current layout stays as it is, and only the next onCreate skips setFixedLayout.
     */
    public void recheckLayout(){
        FrameLayout topfragment = findViewById(R.id.fragmenttop);
        FrameLayout midfragment = findViewById(R.id.fragmentbrett);
        FrameLayout botfragment = findViewById(R.id.fragmentbot);

        Rect rectangle= new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int StatusBarHeight= rectangle.top;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        int pufferuntereleiste = screenHeight / 20; // 5%

        if (StatusBarHeight + topfragment.getHeight() + midfragment.getHeight() + botfragment.getHeight() + 6 < screenHeight - pufferuntereleiste){
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor e = sp.edit();
            e.putInt(FIXLAYOUT,0); // wenn es was verschenkt dann nicht nötig die werte zu setzen
            e.putFloat(FIXLAYOUTG1,0);
            e.putFloat(FIXLAYOUTG2,0);
            e.putFloat(FIXLAYOUTG3,0);
            e.putInt(FIXLAYOUTMIDFRAGHIGH,0);
            e.apply();
        }


    }
}
