/*
 * Robolectric tests of the main menu, whose start page (play, highscore, rules) and board page
 * (continue, five boards, back) share one layout and swap by button visibility. Each test launches
 * the app through the package manager's launch intent, so the manifest's launcher entry must be
 * MainActivity for the cast in launch to hold. The saved-game flag in the default
 * SharedPreferences decides whether continue is enabled. The tests also check that the chosen page
 * survives recreation and that each button starts its screen with the board number and loaded flag
 * as extras.
 */
package johann93.sebastian.solitaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds whichever screen launch built, so tearDown can close it.
     */
    private ActivityController<? extends Activity> controller;

    /** Starts the app as the launcher does: the package manager's launch intent, resolved from the manifest. */
    private MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, launch).setup();
        return (MainActivity) controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * The return type is inferred as Button, so an id whose view is not a Button fails with a
     * ClassCastException.
     */
    private static Button button(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void start() throws Exception {
        MainActivity a = launch();
        assertEquals("Play Solitär", button(a, R.id.PlayAGameButton).getText().toString());
        assertEquals("Highscore", button(a, R.id.HighscoreButton).getText().toString());
        assertEquals("Rules", button(a, R.id.HowToPlayButton).getText().toString());
        assertEquals(View.VISIBLE, button(a, R.id.PlayAGameButton).getVisibility());
        assertEquals(View.INVISIBLE, button(a, R.id.GermanSolitaireButton).getVisibility());
    }

    @Test
    public void boardChoice() throws Exception {
        MainActivity a = launch();
        button(a, R.id.PlayAGameButton).performClick();
        assertEquals(View.INVISIBLE, button(a, R.id.PlayAGameButton).getVisibility());
        assertEquals(View.INVISIBLE, button(a, R.id.HighscoreButton).getVisibility());
        for (int id : new int[]{R.id.ContinueTheGameButton, R.id.GermanSolitaireButton, R.id.FrenchSolitaireButton,
                R.id.EnglishSolitaireButton, R.id.AsymSolitaireButton, R.id.DiaSolitaireButton, R.id.BackButton}) {
            assertEquals(View.VISIBLE, button(a, id).getVisibility());
        }
        Button con = button(a, R.id.ContinueTheGameButton);
        // A disabled continue also gets the disabled text colour, so both the state and the colour
        // are checked.
        assertFalse("no saved game", con.isEnabled());
        assertEquals(ResourcesCompat.getColor(a.getResources(), R.color.disabledcolor, null), con.getCurrentTextColor());

        button(a, R.id.BackButton).performClick();
        assertEquals(View.VISIBLE, button(a, R.id.PlayAGameButton).getVisibility());
        assertEquals(View.INVISIBLE, button(a, R.id.BackButton).getVisibility());

        // Written after the board page was first shown, so the enabled continue below shows that
        // the flag is read again when the page opens.
        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putBoolean("johann93.sebastian.solitaer.SPIELGESPEICHERT", true).commit();
        button(a, R.id.PlayAGameButton).performClick();
        assertTrue("a saved game", con.isEnabled());
        assertEquals(ResourcesCompat.getColor(a.getResources(), R.color.textblack, null), con.getCurrentTextColor());

        // On the board page, back is consumed, returning true, and shows the start page.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, button(a, R.id.HowToPlayButton).getVisibility());
        assertEquals(View.INVISIBLE, button(a, R.id.GermanSolitaireButton).getVisibility());
    }

    @Test
    public void pageSurvivesRecreation() throws Exception {
        MainActivity a = launch();
        button(a, R.id.PlayAGameButton).performClick();
        // Recreation is done once from each page, so the shown page must be kept across it in both
        // directions.
        controller.recreate();
        a = (MainActivity) controller.get();
        assertEquals(View.VISIBLE, button(a, R.id.DiaSolitaireButton).getVisibility());
        assertEquals(View.INVISIBLE, button(a, R.id.PlayAGameButton).getVisibility());
        button(a, R.id.BackButton).performClick();
        controller.recreate();
        a = (MainActivity) controller.get();
        assertEquals(View.VISIBLE, button(a, R.id.PlayAGameButton).getVisibility());
        assertEquals(View.INVISIBLE, button(a, R.id.DiaSolitaireButton).getVisibility());
    }

    private static Intent clicked(Activity a, int id) {
        button(a, id).performClick();
        // Robolectric's shadow removes each started intent as it returns it, so each call sees the
        // intent its own click started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void menuStartsTheOtherScreens() throws Exception {
        MainActivity a = launch();
        button(a, R.id.PlayAGameButton).performClick();
        int[] boards = {R.id.GermanSolitaireButton, R.id.FrenchSolitaireButton, R.id.EnglishSolitaireButton,
                R.id.AsymSolitaireButton, R.id.DiaSolitaireButton};
        for (int i = 0; i < boards.length; i++) {
            Intent intent = clicked(a, boards[i]);
            assertEquals(SolitairBoardActivity.class.getName(), intent.getComponent().getClassName());
            // Each board maps to its place in the array plus one, e.g. index 2, the English
            // button, gives 3; the default of true makes the LOADED check fail if the extra is
            // missing.
            assertEquals(String.valueOf(i + 1), intent.getStringExtra(MainActivity.SPIELAUSWAHL));
            assertFalse(intent.getBooleanExtra(MainActivity.LOADED, true));
        }

        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putBoolean("johann93.sebastian.solitaer.SPIELGESPEICHERT", true)
                .putString("johann93.sebastian.solitaer.SPIELBRETT", "4").commit();
        // The pause and resume cycle comes between writing the saved board and clicking continue,
        // so the intent below carries the stored board 4 and LOADED true.
        controller.pause().resume();
        Intent intent = clicked(a, R.id.ContinueTheGameButton);
        assertEquals(SolitairBoardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra(MainActivity.SPIELAUSWAHL));
        assertTrue(intent.getBooleanExtra(MainActivity.LOADED, false));

        // Highscore and rules sit on the start page, so back comes first.
        button(a, R.id.BackButton).performClick();
        assertEquals(HighscoreActivity.class.getName(), clicked(a, R.id.HighscoreButton).getComponent().getClassName());
        assertEquals(HowToPlayActivity.class.getName(), clicked(a, R.id.HowToPlayButton).getComponent().getClassName());
    }
}
