/*
 * Main menu with two pages, built in code. onCreate creates ten buttons: play, highscore and rules
 * on the first page, and continue, five board choices and back on the second. Their sizes are
 * derived from the screen's physical width. playagame and zurueck switch pages by toggling
 * visibility and firstpage, which survives recreation through the instance state. Each board
 * choice starts SolitairBoardActivity with a board id from "1" to "5" and LOADED false. Continue
 * passes the board id last read from the default SharedPreferences with LOADED true, and is
 * enabled only while exSpeicherstand reports a saved game.
 */
package johann93.sebastian.solitaer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class MainActivity extends AppCompatActivity {
    /**
     * Extra keys placed on the intent that starts SolitairBoardActivity.
     */
    public static final String LOADED = "johann93.sebastian.solitaer.LOADED";
    public static final String SPIELAUSWAHL = "johann93.sebastian.solitaer.SPIELAUSWAHL";
    Button play, hs;
    Button htp, con, eng, ger, fre, dia, asy, back;
    TextView us;
    /**
     * True while the first page is shown; written to and restored from the instance state.
     */
    boolean firstpage = true;
    /**
     * Board id string, set to "1" through "5" by the new* methods, or set by exSpeicherstand to
     * the stored board (null when none is stored).
     */
    String spielauswahl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;
        DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(m);
        // Width in mm, as pixels divided by dpi times 25.4. The heading uses 18% of it and the
        // buttons use 4.5%; at 65.3 mm that gives 11.8 mm and 2.94 mm.
        float dp = (float) (25.4 * (width / m.xdpi));
        float textgr =(float)(dp * 0.18);
        float textgr2 =(float)(dp * 0.045);
        us = findViewById(R.id.ueberschrift);
        us.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);

        ((TextView) findViewById(R.id.by1)).setTextSize(TypedValue.COMPLEX_UNIT_MM, (float) (dp * 0.03));

        // dp times 0.035 is a base length in mm, and ydpi/25.4 converts mm to pixels. At 65.3 mm
        // width and 420 ydpi, the base is 2.29 mm, so height is 98 px and margin is 24 px after
        // truncation.
        int height = (int) (2.6 * dp * (0.035) * (m.ydpi / 25.4));
        int margin = (int) (0.65 * dp * (0.035) * (m.ydpi / 25.4));


        LinearLayout lin = findViewById(R.id.mainlinlayout);
        // One params object is shared by all three first-page buttons, so changing it affects all
        // of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(0, margin, 0, margin);

        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        // Alpha 00 makes the background fully transparent, so the buttons show only their text.
        border.setColor(0x00FFFFFF);


        play = new Button(this);
        play.setLayoutParams(layoutParams);
        play.setText(R.string.PlaySolitär);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playagame();
            }
        });
        play.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        play.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Zero padding and zero minimum heights let the computed height take effect, and a null
        // transformation method shows the text in its own case instead of the button's default.
        play.setPadding(0, 0, 0, 0);
        play.setMinimumHeight(0);
        play.setMinHeight(0);
        play.setBackground(border);
        play.setTransformationMethod(null);
        // Fixed resource ids, defined outside this class, identify each created button.
        play.setId(R.id.PlayAGameButton);
        lin.addView(play);

        hs = new Button(this);
        hs.setLayoutParams(layoutParams);
        hs.setText(R.string.Highscore);
        hs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHighscore();
            }
        });
        hs.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        hs.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        hs.setPadding(0, 0, 0, 0);
        hs.setMinimumHeight(0);
        hs.setMinHeight(0);
        hs.setBackground(border);
        hs.setTransformationMethod(null);
        hs.setId(R.id.HighscoreButton);
        lin.addView(hs);

        htp = new Button(this);
        htp.setLayoutParams(layoutParams);
        htp.setText(R.string.Rules);
        htp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                howtoplay();
            }
        });
        htp.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        htp.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        htp.setPadding(0, 0, 0, 0);
        htp.setMinimumHeight(0);
        htp.setMinHeight(0);
        htp.setBackground(border);
        htp.setTransformationMethod(null);
        htp.setId(R.id.HowToPlayButton);
        lin.addView(htp);
        // Second-page margin uses factor 0.13; with the example above that is about 4.9 mm·px,
        // truncated to 4 px.
        margin = (int) (0.13* dp * (0.035) * (m.ydpi / 25.4));


        LinearLayout lin2 = findViewById(R.id.linearLayout2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams2.setMargins(0, margin, 0, margin);

        con = new Button(this);
        con.setLayoutParams(layoutParams2);
        con.setText(R.string.Continue);
        // Colour and enabled state follow the saved-game flag; onResume and playagame re-read it
        // because the stored preferences can change while the menu is away.
        if (exSpeicherstand()){con.setEnabled(true); con.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textblack, null));}
        else {con.setEnabled(false);con.setTextColor(ResourcesCompat.getColor(getResources(), R.color.disabledcolor, null));}
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continuegame();
            }
        });
        con.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        con.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Second-page buttons start INVISIBLE, so they keep their space in the layout while
        // hidden.
        con.setVisibility(View.INVISIBLE);
        con.setPadding(0, 0, 0, 0);
        con.setMinimumHeight(0);
        con.setMinHeight(0);
        con.setBackground(border);
        con.setTransformationMethod(null);
        con.setId(R.id.ContinueTheGameButton);
        lin2.addView(con);

        eng = new Button(this);
        eng.setLayoutParams(layoutParams2);
        eng.setText(R.string.englishsolitair);
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neweng();
            }
        });
        eng.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        eng.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        eng.setVisibility(View.INVISIBLE);
        eng.setPadding(0, 0, 0, 0);
        eng.setMinimumHeight(0);
        eng.setMinHeight(0);
        eng.setBackground(border);
        eng.setTransformationMethod(null);
        eng.setId(R.id.EnglishSolitaireButton);
        lin2.addView(eng);

        fre = new Button(this);
        fre.setLayoutParams(layoutParams2);
        fre.setText(R.string.frenchsolitair);
        fre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newfre();
            }
        });
        fre.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        fre.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        fre.setVisibility(View.INVISIBLE);
        fre.setPadding(0, 0, 0, 0);
        fre.setMinimumHeight(0);
        fre.setMinHeight(0);
        fre.setBackground(border);
        fre.setTransformationMethod(null);
        fre.setId(R.id.FrenchSolitaireButton);
        lin2.addView(fre);

        ger = new Button(this);
        ger.setLayoutParams(layoutParams2);
        ger.setText(R.string.germansolitair);
        ger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newger();
            }
        });
        ger.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        ger.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ger.setVisibility(View.INVISIBLE);
        ger.setPadding(0, 0, 0, 0);
        ger.setMinimumHeight(0);
        ger.setMinHeight(0);
        ger.setBackground(border);
        ger.setTransformationMethod(null);
        ger.setId(R.id.GermanSolitaireButton);
        lin2.addView(ger);

        asy = new Button(this);
        asy.setLayoutParams(layoutParams2);
        asy.setText(R.string.asymsolitair);
        asy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newasy();
            }
        });
        asy.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        asy.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        asy.setVisibility(View.INVISIBLE);
        asy.setPadding(0, 0, 0, 0);
        asy.setMinimumHeight(0);
        asy.setMinHeight(0);
        asy.setBackground(border);
        asy.setTransformationMethod(null);
        asy.setId(R.id.AsymSolitaireButton);
        lin2.addView(asy);

        dia = new Button(this);
        dia.setLayoutParams(layoutParams2);
        dia.setText(R.string.diasolitair);
        dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newdia();
            }
        });
        dia.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        dia.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        dia.setVisibility(View.INVISIBLE);
        dia.setPadding(0, 0, 0, 0);
        dia.setMinimumHeight(0);
        dia.setMinHeight(0);
        dia.setBackground(border);
        dia.setTransformationMethod(null);
        dia.setId(R.id.DiaSolitaireButton);
        lin2.addView(dia);

        back = new Button(this);
        back.setLayoutParams(layoutParams2);
        back.setText(R.string.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zurueck();
            }
        });
        back.setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr2);
        back.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        back.setVisibility(View.INVISIBLE);
        back.setPadding(0, 0, 0, 0);
        back.setMinimumHeight(0);
        back.setMinHeight(0);
        back.setBackground(border);
        back.setTransformationMethod(null);
        back.setId(R.id.BackButton);
        lin2.addView(back);
    }

    @Override
    public void onResume() {
        // Re-reading the preferences each time the menu returns to the front also refreshes
        // spielauswahl for the continue button.
        if (exSpeicherstand()) {
            con.setEnabled(true);
            con.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textblack, null));
        } else {
            con.setEnabled(false);
            con.setTextColor(ResourcesCompat.getColor(getResources(), R.color.disabledcolor, null));
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visibility of ger serves as the page indicator. Back on the second page returns to
        // the first page; on the first page the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && ger.getVisibility() == View.VISIBLE) {
            zurueck();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the second page and re-checks whether continue can be used.
     */
    public void playagame() {
        play.setVisibility(View.INVISIBLE);
        hs.setVisibility(View.INVISIBLE);
        htp.setVisibility(View.INVISIBLE);

        con.setVisibility(View.VISIBLE);
        ger.setVisibility(View.VISIBLE);
        fre.setVisibility(View.VISIBLE);
        eng.setVisibility(View.VISIBLE);
        asy.setVisibility(View.VISIBLE);
        dia.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

        firstpage = false;
        if (exSpeicherstand()) {
            con.setEnabled(true);
            con.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textblack, null));
        } else {
            con.setEnabled(false);
            con.setTextColor(ResourcesCompat.getColor(getResources(), R.color.disabledcolor, null));
        }
    }

    public void showHighscore() {
        Intent intent = new Intent(this, HighscoreActivity.class);
        startActivity(intent);
    }

    public void howtoplay() {
        Intent intent = new Intent(this, HowToPlayActivity.class);
        startActivity(intent);
    }

    /**
     * Uses spielauswahl as last read by exSpeicherstand, which runs in onCreate, onResume and
     * playagame. LOADED true marks this as a resumed game.
     */
    public void continuegame() {
        Intent intent = new Intent(this, SolitairBoardActivity.class);
        intent.putExtra(SPIELAUSWAHL, spielauswahl);
        intent.putExtra(LOADED, true);
        startActivity(intent);
    }

    /**
     * Board ids are 1 German, 2 French, 3 English, 4 asymmetric and 5 diamond, as chosen by these
     * five methods. Each one also sets spielauswahl, which the next exSpeicherstand call replaces.
     */
    public void newger() {
        Intent intent = new Intent(this, SolitairBoardActivity.class);
        intent.putExtra(SPIELAUSWAHL, "1");
        spielauswahl = "1";
        intent.putExtra(LOADED, false);
        startActivity(intent);
    }

    public void newfre() {
        Intent intent = new Intent(this, SolitairBoardActivity.class);
        intent.putExtra(SPIELAUSWAHL, "2");
        spielauswahl = "2";
        intent.putExtra(LOADED, false);
        startActivity(intent);
    }

    public void neweng() {
        Intent intent = new Intent(this, SolitairBoardActivity.class);
        intent.putExtra(SPIELAUSWAHL, "3");
        spielauswahl = "3";
        intent.putExtra(LOADED, false);
        startActivity(intent);
    }

    public void newasy() {
        Intent intent = new Intent(this, SolitairBoardActivity.class);
        intent.putExtra(SPIELAUSWAHL, "4");
        spielauswahl = "4";
        intent.putExtra(LOADED, false);
        startActivity(intent);
    }

    public void newdia() {
        Intent intent = new Intent(this, SolitairBoardActivity.class);
        intent.putExtra(SPIELAUSWAHL, "5");
        spielauswahl = "5";
        intent.putExtra(LOADED, false);
        startActivity(intent);
    }

    public void zurueck() {
        play.setVisibility(View.VISIBLE);
        hs.setVisibility(View.VISIBLE);
        htp.setVisibility(View.VISIBLE);

        con.setVisibility(View.INVISIBLE);
        ger.setVisibility(View.INVISIBLE);
        fre.setVisibility(View.INVISIBLE);
        eng.setVisibility(View.INVISIBLE);
        asy.setVisibility(View.INVISIBLE);
        dia.setVisibility(View.INVISIBLE);
        back.setVisibility(View.INVISIBLE);
        firstpage = true;
    }

    /**
     * Returns the saved-game flag, false when absent. As a side effect it sets spielauswahl to the
     * stored board, or null.
     */
    public boolean exSpeicherstand() {
        SharedPreferences sP = PreferenceManager.getDefaultSharedPreferences(this);
        spielauswahl = sP.getString(SolitairBoardActivity.SPIELBRETT, null);
        return sP.getBoolean(SolitairBoardActivity.SPIELGESPEICHERT, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page under a fixed key for onRestoreInstanceState.
        outState.putBoolean("johann93.sebastian.solitaer.FIRSTPAGE", firstpage);
    }

    /**
     * Restores which menu page was shown.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The assignment stores the restored flag in firstpage and branches on it; a missing key
        // reads as false and leads to the second page. Either branch sets firstpage again to
        // match.
        if (firstpage = savedInstanceState.getBoolean("johann93.sebastian.solitaer.FIRSTPAGE")) {
            zurueck();
        } else playagame();
    }
}
