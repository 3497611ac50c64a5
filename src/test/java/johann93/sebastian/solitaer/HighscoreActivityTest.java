/*
 * Robolectric tests of the highscore table and the rules screen, each opened with the intent that
 * the main menu's button starts. Entries are written straight into the default SharedPreferences
 * before the screen is set up, with one key for each name, score and time of each place on each
 * board. The tests then read the shown cells back through the shared controller. In the delete
 * test, advancing the main looper's clock stands for how long a title is held, and the test drives
 * the confirmation dialog across a stop and restart.
 */
package johann93.sebastian.solitaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "johann93.sebastian.solitaer") // System.currentTimeMillis follows the looper's clock
public class HighscoreActivityTest {
    /**
     * The screen under test, read by text and visibility and closed in tearDown; it stays null if
     * a test fails before anything starts.
     */
    private ActivityController<? extends androidx.appcompat.app.AppCompatActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The intent that the menu's button starts. */
    private static Intent fromMenu(int button) {
        // The menu goes through a full lifecycle so the click acts as on a device, and it is torn
        // down at once so only the recorded intent outlives this call.
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        menu.get().findViewById(button).performClick();
        Intent intent = shadowOf(menu.get()).getNextStartedActivity();
        menu.pause().stop().destroy();
        return intent;
    }

    private HighscoreActivity start() {
        ActivityController<HighscoreActivity> c = Robolectric.buildActivity(HighscoreActivity.class, fromMenu(R.id.HighscoreButton)).setup();
        controller = c;
        return c.get();
    }

    private static void store(int board, int place, String name, int score, int time) {
        // Keys are the board number followed by the field and place, e.g. board 1, place 2, name
        // gives johann93.sebastian.solitaer.1highscore.name2; commit writes synchronously so the
        // values exist before the screen reads them.
        String key = "johann93.sebastian.solitaer." + board + "highscore.";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key + "name" + place, name).putInt(key + "score" + place, score)
                .putInt(key + "time" + place, time).commit();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return controller.get().findViewById(id).getVisibility();
    }

    @Test
    public void tableShowsTheTopThreeOfEachBoard() {
        // A first place whose score equals the board's starting peg count (44, 36, 38 and 40 here)
        // shows perfect; board 3 starts with 32 pegs, so its 30 stays a number.
        store(1, 1, "Johann", 44, 1234);
        store(1, 2, "Sebastian", 20, 6005);
        store(2, 1, "Anna", 36, 10);
        store(3, 1, "Ben", 30, 10);
        store(4, 1, "Carl", 38, 10);
        store(5, 1, "Dora", 40, 10);
        start();
        assertEquals("Johann", text(R.id.highscoregerman11));
        assertEquals("a full score is perfect", "perfect", text(R.id.highscoregerman12));
        // Times are in tenths of a second: 1234 is 123.4 s, shown as 02 : 03, and 6005 is 600.5 s,
        // shown as 10 : 00.
        assertEquals("02 : 03", text(R.id.highscoregerman13));
        assertEquals("Sebastian", text(R.id.highscoregerman21));
        assertEquals("20", text(R.id.highscoregerman22));
        assertEquals("10 : 00", text(R.id.highscoregerman23));
        assertEquals(View.VISIBLE, visibility(R.id.highscoregerman20));
        // Nothing is stored for place 3, so its score reads as 0.
        assertEquals("rows with score 0 are hidden", View.INVISIBLE, visibility(R.id.highscoregerman30));
        assertEquals(View.INVISIBLE, visibility(R.id.highscoregerman33));

        assertEquals("perfect", text(R.id.highscorefrench12));
        assertEquals("30", text(R.id.highscoreenglish12));
        assertEquals("perfect", text(R.id.highscoreasym12));
        assertEquals("Dora", text(R.id.highscoredia11));
        assertEquals("perfect", text(R.id.highscoredia12));
        assertEquals(View.INVISIBLE, visibility(R.id.highscoredia21));
    }

    /**
     * idleFor runs the callbacks the touch posted that fall due within the given time, before the
     * finger lifts, which is what separates a short touch from a long hold.
     */
    private void hold(int id, Duration duration) {
        View title = controller.get().findViewById(id);
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null before the dialog opens and again once it is dismissed.
     */
    private Fragment deleteDialog() {
        return ((HighscoreActivity) controller.get()).getSupportFragmentManager().findFragmentByTag("fragment_delete_highscore");
    }

    @Test
    public void holdingATitleDeletesThatTable() {
        store(1, 1, "Johann", 30, 100);
        store(3, 1, "Ben", 20, 100);
        HighscoreActivity a = start();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);

        // Nine seconds is below the hold needed and eleven is above it, so the threshold lies
        // between them.
        hold(R.id.highscoreenglish, Duration.ofSeconds(9));
        assertNull("a shorter touch opens nothing", deleteDialog());

        hold(R.id.highscoreenglish, Duration.ofSeconds(11));
        assertNotNull(deleteDialog());
        deleteDialog().getView().findViewById(R.id.button11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no clears nothing", 20, sp.getInt("johann93.sebastian.solitaer.3highscore.score1", 0));
        assertNull("no closes the dialog", deleteDialog());

        hold(R.id.highscoreenglish, Duration.ofSeconds(11));
        controller.pause().stop().restart().resume(); // the user switches apps and comes back
        assertTrue("the dialog is still open", ((DialogFragment) deleteDialog()).getDialog().isShowing());
        deleteDialog().getView().findViewById(R.id.button10).performClick();
        // Defaults of -1 and null make these checks fail if the keys were removed rather than
        // overwritten with 0 and an empty name.
        assertEquals(0, sp.getInt("johann93.sebastian.solitaer.3highscore.score1", -1));
        assertEquals("", sp.getString("johann93.sebastian.solitaer.3highscore.name1", null));
        assertEquals(View.INVISIBLE, visibility(R.id.highscoreenglish11));
        assertEquals("the other tables stay", 30, sp.getInt("johann93.sebastian.solitaer.1highscore.score1", 0));
        assertEquals("Johann", text(R.id.highscoregerman11));
    }

    @Test
    public void howToPlayShowsTheRules() {
        // The rules screen is reached the same way, and its first paragraph must match the htp1
        // string resource.
        controller = Robolectric.buildActivity(HowToPlayActivity.class, fromMenu(R.id.HowToPlayButton)).setup();
        assertEquals(controller.get().getString(R.string.htp1), text(R.id.htp1));
        assertEquals("How to play", text(R.id.htpus));
    }
}
