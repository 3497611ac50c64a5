/*
 * A bottom control bar used during play, with three equally wide image buttons for pause, restart
 * and undo. Each button forwards its click to the host SolitairBoardActivity through stopbutton,
 * restart and undomethod. Sizes come from the physical screen width, and when the host's
 * getmuted() is true each button's click sound is switched off. The host must be a
 * SolitairBoardActivity, since every button casts to it.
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
 * Use the {@link GameBotFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GameBotFragment extends Fragment {

    ImageButton undo;
    ImageButton Renew;
    ImageButton Stop;

    public GameBotFragment() {
        // Required empty public constructor
    }

    public static GameBotFragment newInstance() {
        return new GameBotFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_game_bot, container, false);
        //ADAPTIV
        if (getActivity()!=null){
        // Without a host activity, none of the sizing, sound or click setup happens, and the
        // inflated layout is returned as is.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;

        DisplayMetrics metrics=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        double widthinches=width/metrics.xdpi;
        double widthmm=widthinches*25.4;

        // The base unit is 3.5 % of the width in millimetres; for example, 65.3 mm gives about
        // 2.29 mm.
        float flaeche=(float)(widthmm*0.035);

        // Four base units are turned into pixels via ydpi: 9.14 mm at 420 dpi is about 151 px
        // after the int cast, with 15 px margins.
        double hoehe=4.0*flaeche*(metrics.ydpi/25.4);
        int hoehero=(int)hoehe;
        int raender=(int)(0.1*hoehero);

        // One params object serves all three buttons, and width 0 with weight 1 gives each button
        // a third of the row.
        LinearLayout.LayoutParams buttonlayout=new LinearLayout.LayoutParams(0,hoehero);
        buttonlayout.weight=1.0f;
        buttonlayout.setMargins(raender,raender,raender,raender);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // Each corner radius is width/50 px (21 px at 1080 px wide), and this drawable is also
        // shared by all three buttons.
        gd.setCornerRadii(new float[] { (float)(width/50),(float)(width/50),(float)(width/50),(float)(width/50),(float)(width/50),(float)(width/50),(float)(width/50),(float)(width/50) });
        gd.setColor(0x20ffffff);

            Stop = view.findViewById(R.id.button8);
            // The muted state is read once, when the view is built, so a later change does not
            // reach these buttons until the view is built again.
            if(((SolitairBoardActivity)getActivity()).getmuted()){
                Stop.setSoundEffectsEnabled(false);
            }
        Stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SolitairBoardActivity)getActivity()).stopbutton();
            }
        });

        Stop.setLayoutParams(buttonlayout);
        Stop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Stop.setAdjustViewBounds(true);
        Stop.setImageResource(R.drawable.pause);
        Stop.setBackground(gd);

        Renew=view.findViewById(R.id.button7);
            if(((SolitairBoardActivity)getActivity()).getmuted()){
                Renew.setSoundEffectsEnabled(false);
            }
        Renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SolitairBoardActivity)getActivity()).restart();
            }
        });
        Renew.setLayoutParams(buttonlayout);
        Renew.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Renew.setAdjustViewBounds(true);
        Renew.setImageResource(R.drawable.restart);
        Renew.setBackground(gd);

        undo=view.findViewById(R.id.button6);
            if(((SolitairBoardActivity)getActivity()).getmuted()){
                undo.setSoundEffectsEnabled(false);
            }
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SolitairBoardActivity)getActivity()).undomethod();
            }
        });
        undo.setLayoutParams(buttonlayout);
        undo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        undo.setAdjustViewBounds(true);
        undo.setImageResource(R.drawable.undo);
        undo.setBackground(gd);

        }//ende getActivity()!=null
        return view;
    }
}
