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
}
