/*
 * Shows the game's status bar: an elapsed-time readout and two counters, one for pegs taken and
 * one for pegs left. onCreateView sizes the text from the physical screen width. It then starts a
 * java.util.Timer whose task posts to the UI thread every 100 ms and advances the tenth, second,
 * minute and hour counters. The shared end flag pauses counting without cancelling the timer;
 * lifecycle callbacks and the host SolitairBoardActivity flip it, and the Timer is cancelled in
 * onDestroyView. rS must be set through initrestlSteine or setrS before moves are counted, because
 * erhöhegeschlageneSteine and minderegeschlageneSteine only step gS and rS by one in opposite
 * directions.
 */
package johann93.sebastian.solitaer;

import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;

public class GameTopFragment extends Fragment {
    /**
     * gS counts pegs taken and rS counts pegs remaining; every move or undo changes both by one in
     * opposite directions.
     */
    int gS, rS;
    /**
     * Read on both the timer thread and the UI thread; while true, each tick returns without
     * counting, so time freezes at its current value.
     */
    boolean end = false;
    boolean stop = false;
    TextView timer, geschlSteine, restlSteine;
    /**
     * zehntelseccounter runs 0 to 9, and each higher counter carries over at 10, 60 and 60 in the
     * tick below.
     */
    int zehntelseccounter, seccounter, mincounter, hcounter;
    Timer T, timer1;
    /**
     * Returns a new fragment carrying an empty arguments bundle.
     */
    public static GameTopFragment newInstance(String dasBrett) {
        GameTopFragment gtf = new GameTopFragment();
        Bundle b = new Bundle();
        gtf.setArguments(b);
        return gtf;
    }
    public GameTopFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_game_top, container, false);
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x;
            DisplayMetrics m = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(m);
            // Pixels divided by dots per inch gives inches, and 25.4 converts that to millimetres.
            // For example, 1080 px at 420 dpi is 65.3 mm, so textgr is 2.61 mm.
            float dp = (float) (25.4 * (width / m.xdpi));
            float textgr = (float) (dp * 0.04);
            // A single translucent white drawable instance serves as the background for all six
            // views.
            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.RECTANGLE);
            border.setColor(0x50FFFFFF);
            ((TextView) view.findViewById(R.id.anzeigezeit)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            view.findViewById(R.id.anzeigezeit).setBackground(border);
            ((TextView) view.findViewById(R.id.anzeigescore)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            view.findViewById(R.id.anzeigescore).setBackground(border);
            ((TextView) view.findViewById(R.id.anzeigepegs)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            view.findViewById(R.id.anzeigepegs).setBackground(border);
            ((TextView) view.findViewById(R.id.textView5)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            view.findViewById(R.id.textView5).setBackground(border);
            ((TextView) view.findViewById(R.id.textView6)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            view.findViewById(R.id.textView6).setBackground(border);
            ((TextView) view.findViewById(R.id.textView7)).setTextSize(TypedValue.COMPLEX_UNIT_MM, textgr);
            view.findViewById(R.id.textView7).setBackground(border);

            // textView6 holds the taken count, textView7 the remaining count, and textView5 the
            // time.
            geschlSteine = view.findViewById(R.id.textView6);
            restlSteine = view.findViewById(R.id.textView7);

            gS = 0;
            geschlSteine.setText(String.format("%d", gS));
            zehntelseccounter = 0;
            seccounter = 0;
            mincounter = 0;
            hcounter = 0;
            timer = view.findViewById(R.id.textView5);
            T = new Timer();
            // The first run comes after 100 ms and then every 100 ms; fixed-rate scheduling runs
            // late ticks back to back to catch up.
            T.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Checking on the timer thread avoids posting useless work. The check is
                    // repeated inside the runnable because end may change before it runs on the UI
                    // thread.
                    if (end) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (end) return;
                            // The carry checks run in sequence, so one tick can ripple through
                            // every level. For example, 0:59:59 with 9 tenths becomes 1:00:00.
                            zehntelseccounter++;
                            if (zehntelseccounter >= 10) {
                                zehntelseccounter = 0;
                                seccounter++;
                            }
                            if (seccounter >= 60) {
                                seccounter = 0;
                                mincounter++;
                            }
                            if (mincounter >= 60) {
                                mincounter = 0;
                                hcounter++;
                            }
                            // Tenths are not shown, so the visible text changes only on every
                            // tenth tick.
                            String zeittext = String.format("%02d : %02d : %02d", hcounter, mincounter, seccounter);
                            timer.setText(zeittext);
                        }
                    });
                }
            }, 100, 100);
        }
        return view;
    }
    /**
     * Both stopTimer and endTimer only set end; the Timer keeps firing, and continueTimer resumes
     * counting from the stored values.
     */
    public void stopTimer() {
        end = true;
    }
    public void endTimer() {
        end = true;
    }
    public void continueTimer() {
        end = false;
    }
    public void initrestlSteine(int anz) {rS = anz;}
    /**
     * Resets the time and unpauses it. rS is set to 0 and the remaining-pegs text is left
     * unchanged, so the remaining count has to be supplied again after this call.
     */
    public void restart() {
        zehntelseccounter = 0;
        seccounter = 0;
        mincounter = 0;
        hcounter = 0;
        end = false;
        gS = 0;
        rS = 0;
        geschlSteine.setText(String.format("%d", gS));
    }
    public void rSteinesetText(int anz){restlSteine.setText(String.format("%d", anz));}
    /**
     * The host decides from gS whether the game is perfect; if so, the taken count text is
     * replaced by the perfect string.
     */
    public void erhöhegeschlageneSteine() {
        gS++;
        rS--;
        geschlSteine.setText(String.format("%d", gS));
        restlSteine.setText(String.format("%d", rS));
        if (((SolitairBoardActivity) getActivity()).checkifperfectgame(gS)) setperfect();
    }
    /**
     * Undo counterpart. It rewrites the taken count text, which replaces any perfect text shown
     * before.
     */
    public void minderegeschlageneSteine() {
        gS--;
        rS++;
        geschlSteine.setText(String.format("%d", gS));
        restlSteine.setText(String.format("%d", rS));
    }

    @Override
    public void onPause() {endTimer(); super.onPause();}
    @Override
    public void onStop() {endTimer(); super.onStop();}
    @Override
    public void onDestroyView() {T.cancel(); super.onDestroyView();}
    @Override
    public void onResume() {if(!((SolitairBoardActivity)getActivity()).getgestoppt() && !((SolitairBoardActivity)getActivity()).getGamewasfinished()){ continueTimer();} else stopTimer(); super.onResume();}

    /**
     * These getters and setters let the host save and restore time and counts. The setters do not
     * update the views; initLoad does.
     */
    public int getZehntelseccounter() {
        return zehntelseccounter;
    }

    public void setZehntelseccounter(int zehntelseccounter) {
        this.zehntelseccounter = zehntelseccounter;
    }

    public int getSeccounter() {
        return seccounter;
    }

    public void setSeccounter(int seccounter) {
        this.seccounter = seccounter;
    }

    public int getMincounter() {
        return mincounter;
    }

    public void setMincounter(int mincounter) {
        this.mincounter = mincounter;
    }

    public int getHcounter() {
        return hcounter;
    }

    public void setHcounter(int hcounter) {
        this.hcounter = hcounter;
    }

    public int getgS() {
        return gS;
    }

    public void setgS(int gS) {
        this.gS = gS;
    }

    public int getrS() {
        return rS;
    }

    public void setrS(int rS) {
        this.rS = rS;
    }
    /**
     * Copies restored values into the views. It must run after onCreateView has assigned them.
     */
    public void initLoad(){
        geschlSteine.setText(String.format("%d", gS));
        restlSteine.setText(String.format("%d", rS));
        timer.setText(String.format("%02d : %02d : %02d", hcounter, mincounter, seccounter));
    }

    public void setperfect(){
        geschlSteine.setText(R.string.perfect);
    }
}
