/*
 * Asks the user to confirm deleting a high score list. newInstance stores the game mode in the
 * arguments bundle, onCreate reads it back into gamemode, and onCreateView builds the dialog,
 * scales its text to the physical screen width and wires the two buttons. The confirming button
 * passes gamemode to the host's resetHighscore and closes the dialog, and the other button only
 * closes it. The host activity must be a HighscoreActivity, because the confirming click casts to
 * it.
 */
package johann93.sebastian.solitaer;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DeleteHighscoreFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeleteHighscoreFragment extends DialogFragment {
    public static final String GAMEMODE = "johann93.sebastian.solitaer.GAMEMODE";

    int gamemode;
    Button ja;
    Button nein;

    public DeleteHighscoreFragment() {
        // Required empty public constructor
    }

    /**
     * The mode travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment through the empty constructor.
     */
    public static DeleteHighscoreFragment newInstance(int gameart) {
        DeleteHighscoreFragment fragment = new DeleteHighscoreFragment();
        Bundle b = new Bundle();
        b.putInt(GAMEMODE, gameart);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must come from newInstance, because getArguments() is null when no
        // arguments were set.
        gamemode = getArguments().getInt(GAMEMODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_highscore, container, false);

        if (getActivity() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;

        DisplayMetrics metrics=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Pixel width divided by horizontal dpi gives inches, and times 25.4 gives millimetres;
        // for example, 1080 px at 420 dpi is about 2.57 in, or 65.3 mm.
        double widthinches=width/metrics.xdpi;
        double widthmm=widthinches*25.4;

        // Text height in millimetres is 4.5 % of the screen width, so the example screen gets
        // about 2.94 mm, the same physical proportion on any density.
        float flaeche=(float)(widthmm*0.045);

        ja = view.findViewById(R.id.button10);
        ja.setTextSize(TypedValue.COMPLEX_UNIT_MM,flaeche);
        nein = view.findViewById(R.id.button11);
        nein.setTextSize(TypedValue.COMPLEX_UNIT_MM,flaeche);
        TextView frage=view.findViewById(R.id.textView8);
        frage.setTextSize(TypedValue.COMPLEX_UNIT_MM,flaeche);

        ja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HighscoreActivity)getActivity()).resetHighscore(gamemode);
                dismiss();
            }
        });
        nein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
