/*
 * An end-of-game dialog with three image buttons. One button only closes the dialog, one restarts
 * through the host SolitairBoardActivity, and one, like the back key, closes the dialog and the
 * fragments tagged TOP_FRAGMENT, MID_FRAGMENT and BOT_FRAGMENT and then finishes the activity.
 * onCreateView sizes text, padding and buttons from the physical screen width, and onResume fixes
 * the window to three quarters of the screen width with a transparent background. Because
 * onDestroyView dismisses the dialog, each button's call to onDestroyView is what closes it.
 */
package johann93.sebastian.solitaer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FinishedGameFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FinishedGameFragment extends DialogFragment {

    ImageButton OK;
    ImageButton showagain;
    ImageButton restart;

    /**
     * The framework needs this empty constructor to recreate the fragment; newInstance adds no
     * arguments.
     */
    public FinishedGameFragment() {

    }
    public static FinishedGameFragment newInstance() {
        FinishedGameFragment fragment = new FinishedGameFragment();

        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finished_game, container, false);
        //ADAPTIV
        if (getActivity()!=null) {
            // All sizing and every listener sit inside the getActivity() check, so without a host
            // the layout is returned unstyled and the buttons do nothing.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x;

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            double widthinches = width / metrics.xdpi;
            double widthmm = widthinches * 25.4;

            // The base unit is 3.5 % of the screen width in millimetres; a 65.3 mm wide screen
            // gives about 2.29 mm, which is used as the text height.
            float flaeche = (float) (widthmm * 0.035);

            LinearLayout insideding=view.findViewById(R.id.fglinlay);
            // Padding is 0.8 base units turned into pixels with the vertical density, for example
            // 0.8 × 2.29 mm × 420/25.4 ≈ 30 px on a 420 dpi screen.
            int padding= (int)(0.8 * flaeche * (metrics.ydpi/25.4));
            insideding.setPadding(padding,padding,padding,padding);
            // Button height is four base units in millimetres (about 9.1 mm in the example) and
            // becomes pixels only when the layout params are built.
            double hoehe = 4 * flaeche;


            TextView ueberschrift = view.findViewById(R.id.textView);
            ueberschrift.setTextSize(TypedValue.COMPLEX_UNIT_MM, flaeche);

            TextView unterschrift = view.findViewById(R.id.zu3);
            unterschrift.setTextSize(TypedValue.COMPLEX_UNIT_MM, flaeche);


            // Width 0 with weight 1 splits the row evenly, and this one params object is set on
            // all three buttons.
            LinearLayout.LayoutParams buttonlayout = new LinearLayout.LayoutParams(0, (int) (hoehe * (metrics.ydpi/25.4)));
            buttonlayout.weight = 1.0f;

            view.findViewById(R.id.showgameagain).setLayoutParams(buttonlayout);
            ((ImageButton)view.findViewById(R.id.showgameagain)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageButton)view.findViewById(R.id.showgameagain)).setAdjustViewBounds(true);
            ((ImageButton)view.findViewById(R.id.showgameagain)).setImageResource(R.drawable.eyes);
            view.findViewById(R.id.showgameagain).setBackgroundColor(Color.TRANSPARENT);

            view.findViewById(R.id.restartbutton2).setLayoutParams(buttonlayout);
            ((ImageButton)view.findViewById(R.id.restartbutton2)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageButton)view.findViewById(R.id.restartbutton2)).setAdjustViewBounds(true);
            ((ImageButton)view.findViewById(R.id.restartbutton2)).setImageResource(R.drawable.restart);
            view.findViewById(R.id.restartbutton2).setBackgroundColor(Color.TRANSPARENT);

            view.findViewById(R.id.zurueck).setLayoutParams(buttonlayout);
            ((ImageButton)view.findViewById(R.id.zurueck)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageButton)view.findViewById(R.id.zurueck)).setAdjustViewBounds(true);
            ((ImageButton)view.findViewById(R.id.zurueck)).setImageResource(R.drawable.goon);
            view.findViewById(R.id.zurueck).setBackgroundColor(Color.TRANSPARENT);

            // Tapping outside does not close the dialog, so it can only be left through a button
            // or the back key.
            getDialog().setCanceledOnTouchOutside(false);

            if (getDialog().getWindow() != null) {
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            // The back key takes the same path as the zurueck button and returns true to consume
            // the event; any other key returns false and keeps its default handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode==KeyEvent.KEYCODE_BACK){

                        // The dialog's own callbacks run first, and since onDestroyView is
                        // overridden to dismiss, this is where the dialog closes.
                        onPause();
                        onStop();
                        onDestroyView();
                        onDetach();
                        //frags
                        GameTopFragment gametop=(GameTopFragment) getActivity().getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
                        // The three tagged fragments must exist with exactly these types, since
                        // each is cast and used without a null check.
                        BoardFragment gamemid=(BoardFragment) getActivity().getSupportFragmentManager().findFragmentByTag("MID_FRAGMENT");
                        GameBotFinishedFragment gamebot=(GameBotFinishedFragment) getActivity().getSupportFragmentManager().findFragmentByTag("BOT_FRAGMENT");
                        gametop.onPause();
                        gametop.onStop();
                        gametop.onDestroyView();
                        gametop.onDetach();
                        gamemid.onPause();
                        gamemid.onStop();
                        gamemid.onDestroyView();
                        gamemid.onDetach();
                        gamebot.onPause();
                        gamebot.onStop();
                        gamebot.onDestroyView();
                        gamebot.onDetach();


                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });

            // Runs only the dialog's own teardown, which dismisses it through onDestroyView and
            // leaves the game screen and its fragments in place.
            showagain = view.findViewById(R.id.showgameagain);
            showagain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPause();
                    onStop();
                    onDestroyView();
                    onDetach();

                }
            });
            OK = view.findViewById(R.id.zurueck);
            OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPause();
                    onStop();
                    onDestroyView();
                    onDetach();
                    //frags
                    GameTopFragment gametop=(GameTopFragment) getActivity().getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
                    BoardFragment gamemid=(BoardFragment) getActivity().getSupportFragmentManager().findFragmentByTag("MID_FRAGMENT");
                    GameBotFinishedFragment gamebot=(GameBotFinishedFragment) getActivity().getSupportFragmentManager().findFragmentByTag("BOT_FRAGMENT");
                    gametop.onPause();
                    gametop.onStop();
                    gametop.onDestroyView();
                    gametop.onDetach();
                    gamemid.onPause();
                    gamemid.onStop();
                    gamemid.onDestroyView();
                    gamemid.onDetach();
                    gamebot.onPause();
                    gamebot.onStop();
                    gamebot.onDestroyView();
                    gamebot.onDetach();


                    getActivity().finish();
                }
            });
            // Closes the dialog first, then asks the host, which must be a SolitairBoardActivity,
            // to restart.
            restart = view.findViewById(R.id.restartbutton2);
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPause();
                    onStop();
                    onDestroyView();
                    onDetach();
                    ((SolitairBoardActivity) getActivity()).restart();
                }
            });
        }//ende getActivity()!=null
        return view;
    }

    /**
     * Runs on every resume and sets the window width to 75 % of the real screen width, for example
     * 810 px of 1080, with the height wrapping the content.
     */
    @Override
    public void onResume() { if(getActivity()!=null && getDialog().getWindow()!=null) {
            // Store access variables for window and blank point
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x;

            Window window = getDialog().getWindow();
            window.setLayout((int) (0.75 * width), ViewGroup.LayoutParams.WRAP_CONTENT);

            // Replaces the window's default background, so only the layout's own drawing shows.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.TRANSPARENT); // Changes this drawable to use a single color instead of a gradient
            getDialog().getWindow().setBackgroundDrawable(gd);
        }
        super.onResume();
    }


    /**
     * Dismisses with state loss allowed, so closing also works after the host has saved its state;
     * both the manual calls and the framework's own calls reach this.
     */
    @Override
    public void onDestroyView()
    {
        dismissAllowingStateLoss();
        super.onDestroyView();
    }

}
