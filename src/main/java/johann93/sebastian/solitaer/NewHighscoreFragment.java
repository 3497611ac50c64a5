/*
 * Shows a dialog after a game that displays the new highscore's rank, score and time and asks for
 * a player name, then passes name, score and time to SolitairBoardActivity.sethighscore. Values
 * come from static fields set by newInstance, or from the fragment arguments when those exist.
 * Text size, padding and button height are derived from the screen's physical width in
 * millimetres, so the dialog scales with the device. The entry is recorded by save, by the hidden
 * continue button, or by onDestroyView as a fallback; the saved flag keeps onDestroyView from
 * recording it a second time.
 */
package johann93.sebastian.solitaer;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Must be hosted by SolitairBoardActivity, because onCreateView and every save path cast
 * getActivity() to it.
 */
public class NewHighscoreFragment extends DialogFragment {
    View view;
    /**
     * Becomes true once the entry has been handed to the activity; onDestroyView records only
     * while it is false.
     */
    boolean saved = false;

    /**
     * These are static, so every instance shares them and each newInstance call replaces the
     * values any open dialog reads.
     */
    static boolean perfectgame;
    static int maxSteine;
    static int highscorescore;
    /**
     * Zeitumwandler treats this as tenths of a second.
     */
    static int highscoretime;

    String highscorename;
    EditText hsname;
    ImageButton savebutton;

    Button continueandshowgameagainbutton;

    /**
     * No arguments are set here, so onCreateView keeps these static values unless a Bundle was
     * attached.
     */
    public static NewHighscoreFragment newInstance(boolean perfectgame_inside, int maxSteine_inside, int highscoretime_inside, int highscorescore_inside) {
        NewHighscoreFragment fragment = new NewHighscoreFragment();
        perfectgame = perfectgame_inside;
        maxSteine = maxSteine_inside;
        highscorescore = highscorescore_inside;
        highscoretime = highscoretime_inside;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_highscore, container, false);

        // When arguments exist, their values under these keys override the static fields.
        if (getArguments() != null) {

            perfectgame = getArguments().getBoolean("johann93.sebastian.solitaer.nhsperfectgame");
            maxSteine = getArguments().getInt("johann93.sebastian.solitaer.nhsmaxAnzahlSteine");
            highscorescore = getArguments().getInt("johann93.sebastian.solitaer.nhsscore");
            highscoretime = getArguments().getInt("johann93.sebastian.solitaer.nhstime");
        }


        // All configuration needs an attached activity; without one the inflated layout is
        // returned with its defaults and no click handlers.
        if(getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x; // Breite in Pixeln
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            float density = displayMetrics.xdpi; // Dichte in Pixeln pro Zoll
            // Pixels divided by horizontal dpi gives inches, times 25.4 gives millimetres; for
            // example 1080 px at 420 dpi gives about 65.3 mm, and textgr becomes 65.3 * 0.035,
            // about 2.29 mm.
            double widthmm = (width / density) * 25.4;
            float textgr = (float) (widthmm * 0.035);

            ((TextView) view.findViewById(R.id.newhs)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.platz)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.zu)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.zu2)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.zu21)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.zu21)).setHeight((int) (width * 0.015));
            ((TextView) view.findViewById(R.id.eyn)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((EditText) view.findViewById(R.id.hssavename)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.hsscore)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.hsscore2)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.hstime)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            ((TextView) view.findViewById(R.id.hstime2)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
//Tap außerhalb des Dialog-Bereiches nicht möglich
            getDialog().setCanceledOnTouchOutside(false);

//Den grauen Header in der Dialogbox entfernen
            if (getDialog().getWindow() != null)
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Back saves, which dismisses the dialog, then finishes the hosting activity;
            // returning true consumes the key so the dialog's own back handling does not run.
            getDialog().setOnKeyListener(new
                                                 DialogInterface.OnKeyListener() {

                                                     @Override

                                                     public boolean onKey(DialogInterface arg0,
                                                                          int keyCode, KeyEvent event) {

                                                         if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                             save();
                                                             //Activity beenden:
                                                             getActivity().finish();
                                                             return true; // pretend we've processed it

                                                         } else

                                                             return false; // pass on to be processed as normal
                                                     }
                                                 });


            LinearLayout mainlayoutnhsf = view.findViewById(R.id.mainlayoutnhsf);
            float ydensity = displayMetrics.ydpi;
            // ydpi / 25.4 is pixels per millimetre, applied to 80% of the text size; with 420 dpi
            // and 2.29 mm text this gives about 16.5 * 1.83, so 30 px on each side.
            int paddingxy = (int) ((ydensity / 25.4) * (textgr * 0.8));
            mainlayoutnhsf.setPadding(paddingxy, paddingxy, paddingxy, paddingxy);


            // Rank is computed by the activity from score and time; only ranks 1 to 3 change the
            // text, any other value leaves the layout's default.
            int platzhatberechnet = ((SolitairBoardActivity) getActivity()).getplatznewhs(highscorescore, highscoretime);

            //Platz des neuen Highscores anzeigen
            if (platzhatberechnet == 1) {
                ((TextView) view.findViewById(R.id.platz)).setText(R.string.place1);
            } else if (platzhatberechnet == 2) {
                ((TextView) view.findViewById(R.id.platz)).setText(R.string.place2);
            }
            if (platzhatberechnet == 3) {
                ((TextView) view.findViewById(R.id.platz)).setText(R.string.place3);
            }
            ((TextView) view.findViewById(R.id.hstime2)).setText(Zeitumwandler(highscoretime));
            // A perfect game shows the perfect string instead of the numeric score.
            if (perfectgame) {
                ((TextView) view.findViewById(R.id.hsscore2)).setText(getResources().getString(R.string.perfect));
            } else {
                ((TextView) view.findViewById(R.id.hsscore2)).setText(String.valueOf(highscorescore));
            }
            hsname = view.findViewById(R.id.hssavename);
            // Focus here, together with SOFT_INPUT_STATE_ALWAYS_VISIBLE in onActivityCreated,
            // opens the keyboard on the name field.
            hsname.requestFocus();
            //Jedes Wort mit einem Großbuchstaben beginnen:
            hsname.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

            savebutton = view.findViewById(R.id.savebuttonxyz);
            savebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });

            // Height is four text heights converted to pixels, for example 2.29 mm * 4 * 16.5
            // px/mm is about 151 px; width 0 with weight 1 lets the button take its share of the
            // row.
            LinearLayout.LayoutParams mysavelayoutparams = new LinearLayout.LayoutParams(0, (int) (textgr * 4f * (ydensity / 25.4)));
            mysavelayoutparams.weight = 1f;
            savebutton.setLayoutParams(mysavelayoutparams);
            savebutton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            savebutton.setAdjustViewBounds(true);
            savebutton.setImageResource(R.drawable.save);
            savebutton.setBackgroundColor(Color.TRANSPARENT);

            continueandshowgameagainbutton = view.findViewById(R.id.continueandshowagainbutton);
            continueandshowgameagainbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name is stored as the unknown string.
                    highscorename = ((EditText) view.findViewById(R.id.hssavename)).getText().toString();
                    if (highscorename.equals("")) {
                        highscorename = getString(R.string.unknown);
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(hsname.getWindowToken(), 0);
                    ((SolitairBoardActivity) getActivity()).sethighscore(highscorename, highscorescore, highscoretime);
                    // Set before the lifecycle calls below, so the onDestroyView call does not
                    // record the entry a second time.
                    saved = true;
                    // The direct onDestroyView call is what closes the dialog here, through
                    // dismissAllowingStateLoss.
                    NewHighscoreFragment.this.onPause();
                    NewHighscoreFragment.this.onStop();
                    NewHighscoreFragment.this.onDestroyView();
                    NewHighscoreFragment.this.onDetach();

                }
            });
            // INVISIBLE keeps the button's space in the layout while hiding it and its handler.
            continueandshowgameagainbutton.setVisibility(View.INVISIBLE);

        }


        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //das Keyboard immer anzeigen, auch wenn man nicht das Eingabefeld antippt
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        //falls noch nicht gespeichert wurde, den Highscore jetzt speichern
        if (!saved) {
            // Reads the name through the view stored in onCreateView.
            highscorename = ((EditText) view.findViewById(R.id.hssavename)).getText().toString();
            if(highscorename.equals("")){
                highscorename = getString(R.string.unknown);
            }
            // With no attached activity nothing is recorded and saved stays false.
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(hsname.getWindowToken(), 0);
                ((SolitairBoardActivity) getActivity()).sethighscore(highscorename, highscorescore, highscoretime);
            }
        }

        // dismissAllowingStateLoss still works after the activity's state has been saved, where
        // dismiss would throw.
        dismissAllowingStateLoss();
        super.onDestroyView();
    }

    /**
     * Converts tenths of a second to "MM : SS"; for example 754 gives 75 s, seconds 15, minutes
     * (75 - 15) / 60 = 1, so "01 : 15". Minutes above 99 print with more digits.
     */
    public String Zeitumwandler(int maximalezeit)
    {
        int sekundenformatiert;
        int sekundenmax;
        int minutenmax;

        sekundenmax = maximalezeit / 10;

        sekundenformatiert = sekundenmax % 60;
        sekundenmax -= sekundenformatiert;
        minutenmax = sekundenmax / 60;

        String finaltime = String.format("%02d : %02d", minutenmax, sekundenformatiert);

        return finaltime;
    }

    //Namen speichern und den Dialog schließen

    public void save() {
       // Same empty-name fallback as the continue button and onDestroyView.
       highscorename = ((EditText) view.findViewById(R.id.hssavename)).getText().toString();
       if(highscorename.equals("")){
           highscorename = getString(R.string.unknown);
       }
       if (getActivity() != null) {
           InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
           if (imm != null)
               imm.hideSoftInputFromWindow(hsname.getWindowToken(), 0);
           ((SolitairBoardActivity) getActivity()).sethighscore(highscorename, highscorescore, highscoretime);
           // saved is set only when an activity is attached, yet dismiss runs in both cases.
           saved = true;
       }
       // Dismissing destroys the view, so onDestroyView then sees saved and skips recording again.
       dismiss();
    }

    @Override

    public void onResume() {
        // Resizes the window on every resume to 75% of the real screen width, for example 810 px
        // on a 1080 px screen, with height wrapping the content.
        if (getActivity() != null && getDialog().getWindow() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x; // Breite in Pixeln

            getDialog().getWindow().setLayout((int) (width * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

            GradientDrawable drawable = new GradientDrawable();
            //hintergrundfarbe für den Dialog auf transparent
            drawable.setColor(Color.TRANSPARENT);
            // A transparent background leaves only the layout's own drawing visible around the
            // content.
            getDialog().getWindow().setBackgroundDrawable(drawable);


        }
        super.onResume();
    }


}
