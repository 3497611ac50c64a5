/*
 * A bottom bar shown after a game ends, with two equally wide image buttons. One button finishes
 * the host activity, and the other tears down this fragment's view and asks the host
 * SolitairBoardActivity to restart. Button height and margins come from the physical screen width,
 * so the bar keeps the same proportions on every density, and both buttons share one translucent
 * rounded background.
 */
package johann93.sebastian.solitaer;

import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GameBotFinishedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GameBotFinishedFragment extends Fragment {

    ImageButton restart;
    ImageButton continuebutton;

    public GameBotFinishedFragment() {
        // Required empty public constructor
    }

    public static GameBotFinishedFragment  newInstance() {
        return new GameBotFinishedFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_game_bot_finished, container, false);
        //ADAPTIV
        if (getActivity()!=null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x;

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            double widthinches = width / metrics.xdpi;
            double widthmm = widthinches * 25.4;

            float flaeche = (float) (widthmm * 0.035);

            // Height is four base units turned into pixels with the vertical density; a 1080 px,
            // 420 dpi screen gives 2.29 mm × 4 × 420/25.4 ≈ 151 px, and the margins are a tenth of
            // that, 15 px.
            double hoehe = 4.0 * flaeche * (metrics.ydpi / 25.4);
            int hoehero = (int) hoehe;
            int raender = (int) (0.1 * hoehero);

            LinearLayout.LayoutParams buttonlayout = new LinearLayout.LayoutParams(0, hoehero);
            buttonlayout.weight = 1.0f;
            buttonlayout.setMargins(raender, raender, raender, raender);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            // The eight values set the x and y radius of each of the four corners; width/50 is
            // integer division, so 1080 px gives 21 px.
            gd.setCornerRadii(new float[]{(float) (width / 50), (float) (width / 50), (float) (width / 50), (float) (width / 50), (float) (width / 50), (float) (width / 50), (float) (width / 50), (float) (width / 50)});
            // An ARGB value: white with an alpha of 0x20, about 12 % opacity.
            gd.setColor(0x20ffffff);


            continuebutton = view.findViewById(R.id.continueafterthegame);
            continuebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the game screen without restarting.
                    getActivity().finish();
                }
            });
            continuebutton.setLayoutParams(buttonlayout);
            continuebutton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            continuebutton.setAdjustViewBounds(true);
            continuebutton.setImageResource(R.drawable.goon);
            continuebutton.setBackground(gd);


            restart = view.findViewById(R.id.restartafterthegame);
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs this fragment's own teardown callbacks before the restart call, which
                    // needs the host to be a SolitairBoardActivity.
                    onPause();
                    onStop();
                    onDestroyView();
                    onDetach();
                    ((SolitairBoardActivity) getActivity()).restart();

                }
            });
            // Reuses the same layout params and drawable object as the other button, so both keep
            // identical size, margins and background.
            restart.setLayoutParams(buttonlayout);
            restart.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            restart.setAdjustViewBounds(true);
            restart.setImageResource(R.drawable.restart);
            restart.setBackground(gd);
        }//ende getActivity()!=null
        return view;
    }
}
