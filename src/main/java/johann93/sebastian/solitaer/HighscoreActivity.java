/*
 * Shows five highscore tables, each with three rows of name, score and time, read from the default
 * SharedPreferences under keys built from a table number 1 to 5. onCreate scales every text to the
 * physical screen width, fills all five tables through setHighscore and arms a long press on each
 * table title that opens a DeleteHighscoreFragment for that table's number. resetHighscore writes
 * blank values to the nine keys of one table and redraws it through setHighscore. The name, score
 * and time fields are shared scratch state that each setHighscore call overwrites before it writes
 * them into views.
 */
package johann93.sebastian.solitaer;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

/**
 * Table numbers tie the parts together: 1 goes with the highscoregerman views, 2 with
 * highscorefrench, 3 with highscoreenglish, 4 with highscoreasym and 5 with highscoredia. The same
 * number picks the preference keys, the branch in setHighscore and the argument given to
 * DeleteHighscoreFragment.newInstance.
 */
public class HighscoreActivity extends AppCompatActivity {

    /**
     * Names of the three rows of the table that setHighscore is drawing at the moment; after
     * onCreate they hold table 5's values, because that is the last table loaded.
     */
    String name1, name2, name3;

    /**
     * Scores and times of the three rows, loaded together with the names; a time is in tenths of a
     * second as Zeitumwandler expects, and a score of 0 marks an empty row that setHighscore
     * hides.
     */
    int score1, score2, score3, time1, time2, time3;
    Button reset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run first so the activity is set up before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // Inflating the layout must come before every findViewById below; without it those lookups
        // find no views and the setTextSize calls would fail on null.
        setContentView(R.layout.activity_highscore);

        // getRealSize reports the full display in pixels, system bars included, rather than just
        // the part the app window gets.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int ScreenWidth = size.x;

        // physical screen width in millimetres, used to scale all text sizes
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics fills xdpi, the horizontal pixel density in pixels per inch, which turns
        // the pixel width into a physical length.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Pixels divided by pixels per inch gives inches, for example 1080 / 420 = 2.571 inches;
        // the int is promoted to float here, so the fraction is kept.
        double ScreenWidthMM = ScreenWidth / dm.xdpi;
        // One inch is 25.4 millimetres, so the example becomes 2.571 * 25.4 ≈ 65.3 mm; every
        // factor below is a share of this width.
        ScreenWidthMM = ScreenWidthMM*25.4;

        // The page title gets 8 percent of the width in millimetres, so on the 65.3 mm example it
        // is about 5.2 mm tall and keeps the same share of the width on any device.
        TextView highscore = findViewById(R.id.textView10);
        highscore.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.08));
        // Secondary caption at 3 percent, about 1.96 mm in the example, the same size as the table
        // cells.
        TextView by = findViewById(R.id.by3);
        by.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        // The root ConstraintLayout is made at least one and a half screen heights tall, so the
        // content runs past the first screen.
        ConstraintLayout cl = findViewById(R.id.cl);
        // Integer arithmetic: a 2340 px screen gives 2340 + 1170 = 3510, and an odd 2341 px gives
        // 2341 + 1170 = 3511 because the half is rounded down.
        int h = size.y + (size.y/2);
        cl.setMinHeight(h);

        // Each table title gets 5 percent of the width (about 3.3 mm in the example) and its
        // twelve cells 3 percent; in a cell id the first digit is the row 1 to 3 and the second
        // the column 0 to 3.
        TextView highscoreGerman = findViewById(R.id.highscoregerman);
        highscoreGerman.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.05));
        // The cells of column 1, 2 and 3 later receive name, score and time in setHighscore;
        // column 0 is only resized here and hidden there.
        TextView highscoreGerman10 = findViewById(R.id.highscoregerman10);
        highscoreGerman10.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman11 = findViewById(R.id.highscoregerman11);
        highscoreGerman11.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman12 = findViewById(R.id.highscoregerman12);
        highscoreGerman12.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman13 = findViewById(R.id.highscoregerman13);
        highscoreGerman13.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman20 = findViewById(R.id.highscoregerman20);
        highscoreGerman20.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman21 = findViewById(R.id.highscoregerman21);
        highscoreGerman21.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman22 = findViewById(R.id.highscoregerman22);
        highscoreGerman22.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman23 = findViewById(R.id.highscoregerman23);
        highscoreGerman23.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman30 = findViewById(R.id.highscoregerman30);
        highscoreGerman30.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman31 = findViewById(R.id.highscoregerman31);
        highscoreGerman31.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman32 = findViewById(R.id.highscoregerman32);
        highscoreGerman32.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreGerman33 = findViewById(R.id.highscoregerman33);
        highscoreGerman33.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));

        // Second table, sized exactly like the first; its title and cells are the ones
        // setHighscore(2) fills.
        TextView highscoreFrench = findViewById(R.id.highscorefrench);
        highscoreFrench.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.05));
        TextView highscoreFrench10 = findViewById(R.id.highscorefrench10);
        highscoreFrench10.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench11 = findViewById(R.id.highscorefrench11);
        highscoreFrench11.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench12 = findViewById(R.id.highscorefrench12);
        highscoreFrench12.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench13 = findViewById(R.id.highscorefrench13);
        highscoreFrench13.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench20 = findViewById(R.id.highscorefrench20);
        highscoreFrench20.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench21 = findViewById(R.id.highscorefrench21);
        highscoreFrench21.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench22 = findViewById(R.id.highscorefrench22);
        highscoreFrench22.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench23 = findViewById(R.id.highscorefrench23);
        highscoreFrench23.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench30 = findViewById(R.id.highscorefrench30);
        highscoreFrench30.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench31 = findViewById(R.id.highscorefrench31);
        highscoreFrench31.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench32 = findViewById(R.id.highscorefrench32);
        highscoreFrench32.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreFrench33 = findViewById(R.id.highscorefrench33);
        highscoreFrench33.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));

        // Third table, same sizes; setHighscore(3) fills it.
        TextView highscoreEnglish = findViewById(R.id.highscoreenglish);
        highscoreEnglish.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.05));
        TextView highscoreEnglish10 = findViewById(R.id.highscoreenglish10);
        highscoreEnglish10.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish11 = findViewById(R.id.highscoreenglish11);
        highscoreEnglish11.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish12 = findViewById(R.id.highscoreenglish12);
        highscoreEnglish12.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish13 = findViewById(R.id.highscoreenglish13);
        highscoreEnglish13.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish20 = findViewById(R.id.highscoreenglish20);
        highscoreEnglish20.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish21 = findViewById(R.id.highscoreenglish21);
        highscoreEnglish21.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish22 = findViewById(R.id.highscoreenglish22);
        highscoreEnglish22.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish23 = findViewById(R.id.highscoreenglish23);
        highscoreEnglish23.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish30 = findViewById(R.id.highscoreenglish30);
        highscoreEnglish30.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish31 = findViewById(R.id.highscoreenglish31);
        highscoreEnglish31.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish32 = findViewById(R.id.highscoreenglish32);
        highscoreEnglish32.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreEnglish33 = findViewById(R.id.highscoreenglish33);
        highscoreEnglish33.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));

        // Fourth table, same sizes; setHighscore(4) fills it.
        TextView highscoreAsym = findViewById(R.id.highscoreasym);
        highscoreAsym.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.05));
        TextView highscoreAsym10 = findViewById(R.id.highscoreasym10);
        highscoreAsym10.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym11 = findViewById(R.id.highscoreasym11);
        highscoreAsym11.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym12 = findViewById(R.id.highscoreasym12);
        highscoreAsym12.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym13 = findViewById(R.id.highscoreasym13);
        highscoreAsym13.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym20 = findViewById(R.id.highscoreasym20);
        highscoreAsym20.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym21 = findViewById(R.id.highscoreasym21);
        highscoreAsym21.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym22 = findViewById(R.id.highscoreasym22);
        highscoreAsym22.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym23 = findViewById(R.id.highscoreasym23);
        highscoreAsym23.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym30 = findViewById(R.id.highscoreasym30);
        highscoreAsym30.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym31 = findViewById(R.id.highscoreasym31);
        highscoreAsym31.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym32 = findViewById(R.id.highscoreasym32);
        highscoreAsym32.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreAsym33 = findViewById(R.id.highscoreasym33);
        highscoreAsym33.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));

        // Fifth table, same sizes; setHighscore(5) fills it.
        TextView highscoreDia = findViewById(R.id.highscoredia);
        highscoreDia.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.05));
        TextView highscoreDia10 = findViewById(R.id.highscoredia10);
        highscoreDia10.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia11 = findViewById(R.id.highscoredia11);
        highscoreDia11.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia12 = findViewById(R.id.highscoredia12);
        highscoreDia12.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia13 = findViewById(R.id.highscoredia13);
        highscoreDia13.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia20 = findViewById(R.id.highscoredia20);
        highscoreDia20.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia21 = findViewById(R.id.highscoredia21);
        highscoreDia21.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia22 = findViewById(R.id.highscoredia22);
        highscoreDia22.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia23 = findViewById(R.id.highscoredia23);
        highscoreDia23.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia30 = findViewById(R.id.highscoredia30);
        highscoreDia30.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia31 = findViewById(R.id.highscoredia31);
        highscoreDia31.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia32 = findViewById(R.id.highscoredia32);
        highscoreDia32.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreDia33 = findViewById(R.id.highscoredia33);
        highscoreDia33.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));

        // Five further labels, um1 to um5, get the cell size of 3 percent as well; nothing else in
        // this class touches them.
        TextView highscoreUM1 = findViewById(R.id.um1);
        highscoreUM1.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreUM2 = findViewById(R.id.um2);
        highscoreUM2.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreUM3 = findViewById(R.id.um3);
        highscoreUM3.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreUM4 = findViewById(R.id.um4);
        highscoreUM4.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));
        TextView highscoreUM5 = findViewById(R.id.um5);
        highscoreUM5.setTextSize(TypedValue.COMPLEX_UNIT_MM, (float)(ScreenWidthMM*0.03));

        // Loads and draws every table once, in order 1 to 5; the views must already be inflated,
        // and each call overwrites the shared fields.
        setHighscore(1);
        setHighscore(2);
        setHighscore(3);
        setHighscore(4);
        setHighscore(5);

        // holding a table title for more than ten seconds offers to delete that table
        highscoreGerman.setOnTouchListener(new View.OnTouchListener() {
            // Threshold in milliseconds, compared with System.currentTimeMillis differences: ten
            // seconds of holding.
            private static final int MIN_CLICK_DURATION = 10000;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Marks when the finger went down; only the release below reads this
                        // value.
                        startClickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Elapsed hold time, for example down at t and up at t + 12000 gives 12000
                        // ms, which passes the check.
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        // Strictly greater, so a hold of exactly 10000 ms does not open the
                        // dialog; any shorter release does nothing.
                        if(clickDuration > MIN_CLICK_DURATION) {
                            FragmentManager fragManager = getSupportFragmentManager();
                            // Argument 1 is the same table number that setHighscore(1) and
                            // resetHighscore(1) use for the first table.
                            DeleteHighscoreFragment deleteHighscoreFragment = DeleteHighscoreFragment.newInstance(1);
                            deleteHighscoreFragment.show(fragManager, "fragment_delete_highscore");
                        }
                }
                // Returning true for every event, ACTION_DOWN included, keeps the gesture on this
                // view so the matching ACTION_UP arrives here.
                return true;
            }
        });

        // Same ten second hold for the second title, passing table number 2.
        highscoreFrench.setOnTouchListener(new View.OnTouchListener() {
            private static final int MIN_CLICK_DURATION = 10000;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        if(clickDuration > MIN_CLICK_DURATION) {
                            FragmentManager fragManager = getSupportFragmentManager();
                            // Table number 2 matches the highscorefrench views filled by
                            // setHighscore(2).
                            DeleteHighscoreFragment deleteHighscoreFragment = DeleteHighscoreFragment.newInstance(2);
                            deleteHighscoreFragment.show(fragManager, "fragment_delete_highscore");
                        }
                }
                return true;
            }
        });

        // Same ten second hold for the third title, passing table number 3.
        highscoreEnglish.setOnTouchListener(new View.OnTouchListener() {
            private static final int MIN_CLICK_DURATION = 10000;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        if(clickDuration > MIN_CLICK_DURATION) {
                            FragmentManager fragManager = getSupportFragmentManager();
                            // Table number 3 matches the highscoreenglish views filled by
                            // setHighscore(3).
                            DeleteHighscoreFragment deleteHighscoreFragment = DeleteHighscoreFragment.newInstance(3);
                            deleteHighscoreFragment.show(fragManager, "fragment_delete_highscore");
                        }
                }
                return true;
            }
        });

        // Same ten second hold for the fourth title, passing table number 4.
        highscoreAsym.setOnTouchListener(new View.OnTouchListener() {
            private static final int MIN_CLICK_DURATION = 10000;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        if(clickDuration > MIN_CLICK_DURATION) {
                            FragmentManager fragManager = getSupportFragmentManager();
                            // Table number 4 matches the highscoreasym views filled by
                            // setHighscore(4).
                            DeleteHighscoreFragment deleteHighscoreFragment = DeleteHighscoreFragment.newInstance(4);
                            deleteHighscoreFragment.show(fragManager, "fragment_delete_highscore");
                        }
                }
                return true;
            }
        });

        // Same ten second hold for the fifth title, passing table number 5.
        highscoreDia.setOnTouchListener(new View.OnTouchListener() {
            private static final int MIN_CLICK_DURATION = 10000;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        if(clickDuration > MIN_CLICK_DURATION) {
                            FragmentManager fragManager = getSupportFragmentManager();
                            // Table number 5 matches the highscoredia views filled by
                            // setHighscore(5).
                            DeleteHighscoreFragment deleteHighscoreFragment = DeleteHighscoreFragment.newInstance(5);
                            deleteHighscoreFragment.show(fragManager, "fragment_delete_highscore");
                        }
                }
                return true;
            }
        });
    }

    // formats a time given in tenths of a second as "mm : ss"
    public String Zeitumwandler (int zehntelsekunden) {
        String Zeit;
        // Despite its name, the variable first holds whole seconds; integer division drops the
        // last tenth, so 7529 and 7520 both give 752.
        int minuten = zehntelsekunden/10;
        int sekunden;
        sekunden = minuten % 60;
        // Subtracting the remainder first makes the division exact, so this is whole minutes;
        // minutes are not wrapped at 60.
        minuten = (minuten - sekunden)/60;
        // %02d pads to at least two digits but does not cut longer values, so 60000 tenths (100
        // minutes) prints as "100 : 00".
        Zeit = String.format("%02d : %02d", minuten, sekunden);
        return Zeit;
    }

    /**
     * Clears one table: names become empty and scores and times 0, the same values setHighscore
     * uses as defaults for missing keys, so the table reads as empty.
     */
    public void resetHighscore(int Spiel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are the package-style prefix, the table number and a field suffix, for example
        // table 3's second score lives under "johann93.sebastian.solitaer.3highscore.score2".
        editor.putString("johann93.sebastian.solitaer."+Spiel+"highscore.name1", "");
        editor.putString("johann93.sebastian.solitaer."+Spiel+"highscore.name2", "");
        editor.putString("johann93.sebastian.solitaer."+Spiel+"highscore.name3", "");
        editor.putInt("johann93.sebastian.solitaer."+Spiel+"highscore.score1", 0);
        editor.putInt("johann93.sebastian.solitaer."+Spiel+"highscore.score2", 0);
        editor.putInt("johann93.sebastian.solitaer."+Spiel+"highscore.score3", 0);
        editor.putInt("johann93.sebastian.solitaer."+Spiel+"highscore.time1", 0);
        editor.putInt("johann93.sebastian.solitaer."+Spiel+"highscore.time2", 0);
        editor.putInt("johann93.sebastian.solitaer."+Spiel+"highscore.time3", 0);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the setHighscore call on the next line already reads the cleared values.
        editor.apply();
        // Redrawing with all scores 0 hides all three rows of this table.
        setHighscore(Spiel);
    }

    /**
     * Reads the nine values of one table into the shared fields, then writes them into that
     * table's views; a number outside 1 to 5 only updates the fields and changes no view.
     */
    public void setHighscore(int Spiel){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing keys fall back to an empty name and 0 for score and time, so a table that was
        // never saved shows as three hidden rows.
        name1 = prefs.getString("johann93.sebastian.solitaer."+Spiel+"highscore.name1", "");
        name2 = prefs.getString("johann93.sebastian.solitaer."+Spiel+"highscore.name2", "");
        name3 = prefs.getString("johann93.sebastian.solitaer."+Spiel+"highscore.name3", "");
        score1 = prefs.getInt("johann93.sebastian.solitaer."+Spiel+"highscore.score1", 0);
        score2 = prefs.getInt("johann93.sebastian.solitaer."+Spiel+"highscore.score2", 0);
        score3 = prefs.getInt("johann93.sebastian.solitaer."+Spiel+"highscore.score3", 0);
        time1 = prefs.getInt("johann93.sebastian.solitaer."+Spiel+"highscore.time1", 0);
        time2 = prefs.getInt("johann93.sebastian.solitaer."+Spiel+"highscore.time2", 0);
        time3 = prefs.getInt("johann93.sebastian.solitaer."+Spiel+"highscore.time3", 0);
        // First table: a score of 44 is shown as the perfect string resource instead of the
        // number.
        if (Spiel == 1) {
            TextView HName1 = findViewById(R.id.highscoregerman11);
            HName1.setText(name1);

            // Each row is checked on its own, so only the rows that equal 44 show the perfect
            // text.
            if (score1 == 44) {
                TextView t = findViewById(R.id.highscoregerman12);
                t.setText(R.string.perfect);
            }
            else {
                TextView HScore1 = findViewById(R.id.highscoregerman12);
                HScore1.setText(String.valueOf(score1));
            }

            // The stored tenths of a second are shown as minutes and seconds through
            // Zeitumwandler.
            TextView HTime1 = findViewById(R.id.highscoregerman13);
            HTime1.setText(Zeitumwandler(time1));

            TextView HName2 = findViewById(R.id.highscoregerman21);
            HName2.setText(name2);

            if (score2 == 44) {
                TextView t = findViewById(R.id.highscoregerman22);
                t.setText(R.string.perfect);
            }
            else {
                TextView HScore2 = findViewById(R.id.highscoregerman22);
                HScore2.setText(String.valueOf(score2));
            }

            TextView HTime2 = findViewById(R.id.highscoregerman23);
            HTime2.setText(Zeitumwandler(time2));

            TextView HName3 = findViewById(R.id.highscoregerman31);
            HName3.setText(name3);

            if (score3 == 44) {
                TextView t = findViewById(R.id.highscoregerman32);
                t.setText(R.string.perfect);
            }
            else {
                TextView HScore3 = findViewById(R.id.highscoregerman32);
                HScore3.setText(String.valueOf(score3));
            }

            TextView HTime3 = findViewById(R.id.highscoregerman33);
            HTime3.setText(Zeitumwandler(time3));

            // A score of 0 hides all four cells of the row; INVISIBLE keeps their space, so the
            // layout does not shift. Nothing in this method sets a view back to VISIBLE, so a
            // hidden row stays hidden for this activity instance.
            if (score1 == 0) {
                TextView t = findViewById(R.id.highscoregerman10);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman11);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman12);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman13);
                t.setVisibility(View.INVISIBLE);
            }

            // The rows are tested independently: a second row with score 0 is hidden even when the
            // first row is shown.
            if (score2 == 0) {
                TextView t = findViewById(R.id.highscoregerman20);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman21);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman22);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman23);
                t.setVisibility(View.INVISIBLE);
            }

            if (score3 == 0) {
                TextView t = findViewById(R.id.highscoregerman30);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman31);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman32);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoregerman33);
                t.setVisibility(View.INVISIBLE);
            }
        }
        // Second table, same structure as the first, with 36 as the score shown as perfect.
        if (Spiel == 2) {
            TextView HName1 = findViewById(R.id.highscorefrench11);
            HName1.setText(name1);

            // Only a score of exactly 36 gets the perfect text; any other value, 0 included, is
            // written as a number.
            if (score1 == 36) {
                TextView t = findViewById(R.id.highscorefrench12);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore1 = findViewById(R.id.highscorefrench12);
                HScore1.setText(String.valueOf(score1));
            }

            TextView HTime1 = findViewById(R.id.highscorefrench13);
            HTime1.setText(Zeitumwandler(time1));

            TextView HName2 = findViewById(R.id.highscorefrench21);
            HName2.setText(name2);

            if (score2 == 36) {
                TextView t = findViewById(R.id.highscorefrench22);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore2 = findViewById(R.id.highscorefrench22);
                HScore2.setText(String.valueOf(score2));
            }

            TextView HTime2 = findViewById(R.id.highscorefrench23);
            HTime2.setText(Zeitumwandler(time2));

            TextView HName3 = findViewById(R.id.highscorefrench31);
            HName3.setText(name3);

            if (score3 == 36) {
                TextView t = findViewById(R.id.highscorefrench32);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore3 = findViewById(R.id.highscorefrench32);
                HScore3.setText(String.valueOf(score3));
            }

            TextView HTime3 = findViewById(R.id.highscorefrench33);
            HTime3.setText(Zeitumwandler(time3));

            // Hides empty rows of the second table the same way, by score 0 alone; a stored name
            // does not keep a row visible.
            if (score1 == 0) {
                TextView t = findViewById(R.id.highscorefrench10);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench11);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench12);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench13);
                t.setVisibility(View.INVISIBLE);
            }

            if (score2 == 0) {
                TextView t = findViewById(R.id.highscorefrench20);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench21);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench22);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench23);
                t.setVisibility(View.INVISIBLE);
            }

            if (score3 == 0) {
                TextView t = findViewById(R.id.highscorefrench30);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench31);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench32);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscorefrench33);
                t.setVisibility(View.INVISIBLE);
            }
        }
        // Third table, same structure, with 32 as the score shown as perfect.
        if (Spiel == 3) {
            TextView HName1 = findViewById(R.id.highscoreenglish11);
            HName1.setText(name1);

            // The text and time cells are filled before the hiding below, so a row hidden for
            // score 0 still holds "0" and "00 : 00" underneath.
            if (score1 == 32) {
                TextView t = findViewById(R.id.highscoreenglish12);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore1 = findViewById(R.id.highscoreenglish12);
                HScore1.setText(String.valueOf(score1));
            }

            TextView HTime1 = findViewById(R.id.highscoreenglish13);
            HTime1.setText(Zeitumwandler(time1));

            TextView HName2 = findViewById(R.id.highscoreenglish21);
            HName2.setText(name2);

            if (score2 == 32) {
                TextView t = findViewById(R.id.highscoreenglish22);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore2 = findViewById(R.id.highscoreenglish22);
                HScore2.setText(String.valueOf(score2));
            }

            TextView HTime2 = findViewById(R.id.highscoreenglish23);
            HTime2.setText(Zeitumwandler(time2));

            TextView HName3 = findViewById(R.id.highscoreenglish31);
            HName3.setText(name3);

            if (score3 == 32) {
                TextView t = findViewById(R.id.highscoreenglish32);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore3 = findViewById(R.id.highscoreenglish32);
                HScore3.setText(String.valueOf(score3));
            }

            TextView HTime3 = findViewById(R.id.highscoreenglish33);
            HTime3.setText(Zeitumwandler(time3));

            // Hides empty rows of the third table, all four columns 0 to 3 of each row with score
            // 0.
            if (score1 == 0) {
                TextView t = findViewById(R.id.highscoreenglish10);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish11);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish12);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish13);
                t.setVisibility(View.INVISIBLE);
            }

            if (score2 == 0) {
                TextView t = findViewById(R.id.highscoreenglish20);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish21);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish22);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish23);
                t.setVisibility(View.INVISIBLE);
            }

            if (score3 == 0) {
                TextView t = findViewById(R.id.highscoreenglish30);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish31);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish32);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreenglish33);
                t.setVisibility(View.INVISIBLE);
            }
        }
        // Fourth table, same structure, with 38 as the score shown as perfect.
        if (Spiel == 4) {
            TextView HName1 = findViewById(R.id.highscoreasym11);
            HName1.setText(name1);

            // Only exactly 38 shows the perfect string; the comparison is by equality, so a larger
            // stored score is shown as a number.
            if (score1 == 38) {
                TextView t = findViewById(R.id.highscoreasym12);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore1 = findViewById(R.id.highscoreasym12);
                HScore1.setText(String.valueOf(score1));
            }

            TextView HTime1 = findViewById(R.id.highscoreasym13);
            HTime1.setText(Zeitumwandler(time1));

            TextView HName2 = findViewById(R.id.highscoreasym21);
            HName2.setText(name2);

            if (score2 == 38) {
                TextView t = findViewById(R.id.highscoreasym22);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore2 = findViewById(R.id.highscoreasym22);
                HScore2.setText(String.valueOf(score2));
            }

            TextView HTime2 = findViewById(R.id.highscoreasym23);
            HTime2.setText(Zeitumwandler(time2));

            TextView HName3 = findViewById(R.id.highscoreasym31);
            HName3.setText(name3);

            if (score3 == 38) {
                TextView t = findViewById(R.id.highscoreasym32);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore3 = findViewById(R.id.highscoreasym32);
                HScore3.setText(String.valueOf(score3));
            }

            TextView HTime3 = findViewById(R.id.highscoreasym33);
            HTime3.setText(Zeitumwandler(time3));

            // Hides empty rows of the fourth table, checking each of the three scores separately.
            if (score1 == 0) {
                TextView t = findViewById(R.id.highscoreasym10);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym11);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym12);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym13);
                t.setVisibility(View.INVISIBLE);
            }

            if (score2 == 0) {
                TextView t = findViewById(R.id.highscoreasym20);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym21);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym22);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym23);
                t.setVisibility(View.INVISIBLE);
            }

            if (score3 == 0) {
                TextView t = findViewById(R.id.highscoreasym30);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym31);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym32);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoreasym33);
                t.setVisibility(View.INVISIBLE);
            }
        }
        // Fifth table, same structure, with 40 as the score shown as perfect.
        if (Spiel == 5) {
            TextView HName1 = findViewById(R.id.highscoredia11);
            HName1.setText(name1);

            // Only exactly 40 shows the perfect string resource for this table.
            if (score1 == 40) {
                TextView t = findViewById(R.id.highscoredia12);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore1 = findViewById(R.id.highscoredia12);
                HScore1.setText(String.valueOf(score1));
            }

            TextView HTime1 = findViewById(R.id.highscoredia13);
            HTime1.setText(Zeitumwandler(time1));

            TextView HName2 = findViewById(R.id.highscoredia21);
            HName2.setText(name2);

            if (score2 == 40) {
                TextView t = findViewById(R.id.highscoredia22);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore2 = findViewById(R.id.highscoredia22);
                HScore2.setText(String.valueOf(score2));
            }

            TextView HTime2 = findViewById(R.id.highscoredia23);
            HTime2.setText(Zeitumwandler(time2));

            TextView HName3 = findViewById(R.id.highscoredia31);
            HName3.setText(name3);

            if (score3 == 40) {
                TextView t = findViewById(R.id.highscoredia32);
                t.setText(R.string.perfect);
            }
            else {
                TextView  HScore3 = findViewById(R.id.highscoredia32);
                HScore3.setText(String.valueOf(score3));
            }

            TextView HTime3 = findViewById(R.id.highscoredia33);
            HTime3.setText(Zeitumwandler(time3));

            // Hides empty rows of the fifth table; after resetHighscore(5) all three rows pass
            // this test and disappear.
            if (score1 == 0) {
                TextView t = findViewById(R.id.highscoredia10);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia11);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia12);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia13);
                t.setVisibility(View.INVISIBLE);
            }

            if (score2 == 0) {
                TextView t = findViewById(R.id.highscoredia20);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia21);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia22);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia23);
                t.setVisibility(View.INVISIBLE);
            }

            if (score3 == 0) {
                TextView t = findViewById(R.id.highscoredia30);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia31);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia32);
                t.setVisibility(View.INVISIBLE);

                t = findViewById(R.id.highscoredia33);
                t.setVisibility(View.INVISIBLE);
            }
        }
    }
}
