/*
 * Robolectric tests of the game screen: the start layout of five boards, jumps and their rules,
 * undo, pause, restart, saving on leave and continuing through the menu, recreation, and the end
 * of a game with its highscore and finished dialogs. Each test starts the screen with the menu's
 * extras, a board number from 1 to 5 and a loaded flag. It then plays by clicking Feld views found
 * by their generated ids, one click to pick a peg and one for the target. Saved games and
 * highscores live in the default SharedPreferences, which some tests fill directly before
 * starting. The game timer follows real time, so timing checks sleep and then drain the main
 * looper.
 */
package johann93.sebastian.solitaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class SolitairBoardActivityTest {
    /**
     * The running screen; leave sets it to null so tearDown does not close a screen twice.
     */
    private ActivityController<SolitairBoardActivity> controller;

    /** Starts the board screen the way MainActivity does. */
    private SolitairBoardActivity start(String board, boolean loaded) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolitairBoardActivity.class);
        intent.putExtra(MainActivity.SPIELAUSWAHL, board);
        intent.putExtra(MainActivity.LOADED, loaded);
        return start(intent);
    }

    private SolitairBoardActivity start(Intent intent) {
        controller = Robolectric.buildActivity(SolitairBoardActivity.class, intent).setup();
        // Runs whatever setup posted to the main looper before the test reads any view.
        idle();
        return controller.get();
    }

    private void leave() {
        controller.pause().stop().destroy();
        controller = null;
    }

    @After
    public void tearDown() {
        if (controller != null) leave();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) throws InterruptedException {
        // The game's timer follows real time, so the test really sleeps; the idle then runs any
        // update waiting on the main looper, such as a new time on screen.
        Thread.sleep(ms);
        idle();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /** The id Feld_i_j that BoardFragment gives a field. */
    private static int feldId(int i, int j) throws Exception {
        // Reads the static R.id field by reflection, e.g. 4 and 2 read Feld_4_2; a pair with no
        // such id throws NoSuchFieldException.
        return R.id.class.getField("Feld_" + i + "_" + j).getInt(null);
    }

    private Feld feld(int i, int j) throws Exception {
        return (Feld) view(feldId(i, j));
    }

    private void move(int i, int j, int toI, int toJ) throws Exception {
        feld(i, j).performClick();
        feld(toI, toJ).performClick();
        idle();
    }

    private boolean peg(int i, int j) throws Exception {
        // A field with no Stein is an empty hole.
        return feld(i, j).getStein() != null;
    }

    @Test
    public void newGameOnEachBoard() throws Exception {
        // board, holes, pegs, the empty hole
        int[][] boards = {{1, 45, 44, 4, 4}, {2, 37, 36, 2, 3}, {3, 33, 32, 3, 3}, {4, 39, 38, 4, 3}, {5, 41, 40, 4, 4}};
        for (int[] b : boards) {
            SolitairBoardActivity a = start(String.valueOf(b[0]), false);
            int holes = 0, pegs = 0, clickable = 0;
            // The loop covers a 9 by 9 grid; a position whose id finds no Feld inside the board
            // fragment is skipped.
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    View v = a.findViewById(R.id.fragmentbrett).findViewById(feldId(i, j));
                    if (!(v instanceof Feld)) continue;
                    Feld f = (Feld) v;
                    holes++;
                    if (f.getStein() != null) pegs++;
                    if (f.isClickable()) {
                        clickable++;
                        // A clickable peg must sit two fields from the empty hole in its row or
                        // column, e.g. on board 1 with the hole at 4_4 those are 2_4, 6_4, 4_2 and
                        // 4_6, the four counted below.
                        int d = Math.abs(i - b[3]) + Math.abs(j - b[4]);
                        assertTrue("only pegs that can jump are clickable", d == 2 && (i == b[3] || j == b[4]));
                    }
                }
            }
            assertEquals("holes of board " + b[0], b[1], holes);
            assertEquals(b[2], pegs);
            assertFalse("the start hole is empty", peg(b[3], b[4]));
            assertEquals(4, clickable);
            assertEquals(String.valueOf(b[2]), text(R.id.textView7));
            assertEquals("0", text(R.id.textView6));
            if (b[0] == 1) {
                // After 1.5 s the timer must have shown at least one tick.
                sleep(1500);
                assertNotEquals("the timer runs", "00 : 00 : 00", text(R.id.textView5));
            }
            leave();
        }
    }

    @Test
    public void move() throws Exception {
        start("1", false);
        // 4_2 jumps over 4_3 into the empty 4_4, leaving 43 of 44 pegs and one captured.
        move(4, 2, 4, 4);
        assertFalse(peg(4, 2));
        assertFalse("the jumped peg is gone", peg(4, 3));
        assertTrue(peg(4, 4));
        assertEquals("1", text(R.id.textView6));
        assertEquals("43", text(R.id.textView7));
    }

    /** A second click on a hole that is no legal jump puts the peg back. */
    private void missedJump(int i, int j, int toI, int toJ) throws Exception {
        String captured = text(R.id.textView6);
        move(i, j, toI, toJ);
        assertTrue("the peg is back", peg(i, j));
        assertFalse(peg(toI, toJ));
        assertEquals(captured, text(R.id.textView6));
        // After a missed jump the peg is clickable again for a new try.
        assertTrue(feld(i, j).isClickable());
    }

    @Test
    public void jumpRules() throws Exception {
        start("1", false);
        move(4, 2, 4, 4);
        missedJump(4, 5, 4, 2); // three fields away
        // Undo takes the first move back, so the count of 3 at the end covers the three legal
        // moves that follow.
        click(R.id.button6);
        // With 4_4 empty again, 2_4 jumps over 3_4, then 0_4 jumps over 1_4 into 2_4.
        move(2, 4, 4, 4);
        move(0, 4, 2, 4);
        missedJump(3, 2, 1, 4); // diagonal, across the peg on 2_3
        // 3_2 jumps over 3_3 into 3_4, which leaves 3_3 empty for the missed jump below.
        move(3, 2, 3, 4);
        missedJump(3, 4, 3, 2); // across the empty hole 3_3
        assertEquals("3", text(R.id.textView6));
    }

    @Test
    public void undoTakesTheLastMoveBack() throws Exception {
        start("1", false);
        feld(4, 2).performClick(); // a begun move
        // Undo with only a picked peg and no finished move puts that peg down, and 44 remaining
        // shows that no peg was taken.
        click(R.id.button6);
        assertTrue(peg(4, 2));
        assertEquals("44", text(R.id.textView7));
        move(4, 2, 4, 4);
        click(R.id.button6);
        assertTrue(peg(4, 2));
        assertTrue(peg(4, 3));
        assertFalse(peg(4, 4));
        assertEquals("0", text(R.id.textView6));
        assertEquals("44", text(R.id.textView7));
        assertTrue(feld(4, 2).isClickable());
    }

    @Test
    public void pauseAndContinue() throws Exception {
        SolitairBoardActivity a = start("1", false);
        GameTopFragment top = (GameTopFragment) a.getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
        // The same button pauses here and resumes below.
        click(R.id.button8);
        assertEquals(View.VISIBLE, view(R.id.textView4).getVisibility());
        assertTrue("the board is hidden", a.getSupportFragmentManager().findFragmentByTag("MID_FRAGMENT").isHidden());
        assertFalse(view(R.id.button6).isClickable());
        assertFalse(view(R.id.button7).isClickable());
        assertFalse(feld(4, 2).isClickable());
        // Elapsed time in tenths, e.g. 3 s and 4 tenths give 34; minutes are left out, which is
        // enough within this short test.
        int tenths = top.getZehntelseccounter() + 10 * top.getSeccounter();
        sleep(350);
        assertEquals("the timer stands", tenths, top.getZehntelseccounter() + 10 * top.getSeccounter());

        click(R.id.button8);
        assertEquals(View.INVISIBLE, view(R.id.textView4).getVisibility());
        assertFalse(a.getSupportFragmentManager().findFragmentByTag("MID_FRAGMENT").isHidden());
        assertTrue(view(R.id.button6).isClickable());
        assertTrue(feld(4, 2).isClickable());
        sleep(350);
        assertNotEquals("the timer runs again", tenths, top.getZehntelseccounter() + 10 * top.getSeccounter());
    }

    @Test
    public void restartLaysANewBoard() throws Exception {
        start("2", false);
        // On board 2 the start hole is 2_3, so 0_3 jumps over 1_3 into it, leaving 35 of 36.
        move(0, 3, 2, 3);
        assertEquals("35", text(R.id.textView7));
        click(R.id.button7);
        assertTrue(peg(0, 3));
        assertTrue(peg(1, 3));
        assertFalse(peg(2, 3));
        assertEquals("0", text(R.id.textView6));
        assertEquals("36", text(R.id.textView7));
    }

    @Test
    public void leavingSavesAndContinueReloads() throws Exception {
        start("1", false);
        move(4, 2, 4, 4);
        sleep(1500);
        GameTopFragment top = (GameTopFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
        feld(4, 5).performClick(); // a begun move: its peg is saved where it stood
        // Leaving the screen stores the game; the fragment object keeps its counters, so the saved
        // seconds are read after it.
        leave();
        int saved = top.getSeccounter();
        assertTrue(saved >= 1);

        // The continue intent comes from the menu itself, so it carries the extras the menu builds
        // from the saved board.
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = menu.get();
        m.findViewById(R.id.PlayAGameButton).performClick();
        assertTrue(m.findViewById(R.id.ContinueTheGameButton).isEnabled());
        m.findViewById(R.id.ContinueTheGameButton).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        menu.pause().stop().destroy();

        start(intent);
        assertFalse(peg(4, 2));
        assertFalse(peg(4, 3));
        assertTrue(peg(4, 4));
        assertTrue(peg(4, 5));
        assertEquals("1", text(R.id.textView6));
        assertEquals("43", text(R.id.textView7));
        // Characters from index 10 on are the last two digits, e.g. 00 : 00 : 01 gives 01, the
        // seconds; a one-second margin allows for a tick after reloading.
        int shown = Integer.parseInt(text(R.id.textView5).substring(10));
        assertTrue("the time goes on from the saved one", shown == saved || shown == saved + 1);
        // Undo after reloading puts 4_3 back, so the move list was stored along with the board.
        click(R.id.button6);
        assertTrue("the moves are back: undo works", peg(4, 3));
        assertEquals("44", text(R.id.textView7));
    }

    @Test
    public void rotationReloadsTheGame() throws Exception {
        start("3", false);
        // Board 3's start hole is 3_3, so 3_1 jumps over 3_2 into it.
        move(3, 1, 3, 3);
        GameTopFragment top = (GameTopFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
        controller.recreate();
        idle();
        // The old fragment's Timer rejects a new task with IllegalStateException only once it has
        // been cancelled.
        assertThrows("the old timer is cancelled", IllegalStateException.class, () -> top.T.schedule(new TimerTask() {
            public void run() {}
        }, 0));
        assertFalse(peg(3, 1));
        assertFalse(peg(3, 2));
        assertTrue(peg(3, 3));
        assertEquals("1", text(R.id.textView6));
        assertEquals("31", text(R.id.textView7));
        // Undo works on the reloaded board, putting 3_2 back.
        click(R.id.button6);
        assertTrue(peg(3, 2));
        assertEquals("32", text(R.id.textView7));
    }

    @Test
    public void rotationBeforeTheFirstMoveKeepsTheNewGame() throws Exception {
        start("1", false);
        move(4, 2, 4, 4); // an older saved game on another board
        leave();
        start("3", false);
        // Board 3 has had no move, so recreation must lay its fresh board rather than load the
        // saved board 1 game.
        controller.recreate();
        idle();
        assertEquals("32", text(R.id.textView7));
        assertTrue(peg(3, 1) && !peg(3, 3));
    }

    /** Saves, as saveSpiel does, an English game with pegs only on the given fields, then continues it. */
    private SolitairBoardActivity continueEnglish(int[][] pegs) {
        StringBuilder board = new StringBuilder();
        // The English board is the plus shape of a 7 by 7 grid where the row or the column lies in
        // 2 to 4, 33 holes written row by row, each as 1 with a comma for a peg or 0 with a comma
        // for an empty hole; e.g. row 3, column 1 is inside and gets 1 when listed.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                if ((i >= 2 && i <= 4) || (j >= 2 && j <= 4)) {
                    boolean peg = false;
                    for (int[] p : pegs) peg |= p[0] == i && p[1] == j;
                    board.append(peg ? "1," : "0,");
                }
            }
        }
        // GS gets 32 minus the number of pegs and RS the number itself, e.g. 30 and 2 for two
        // pegs; the saved time is 2 minutes 5 seconds and the move list is empty.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SolitairBoardActivity.SPIELBRETT, "3")
                .putString(SolitairBoardActivity.SPIELAUSWAHL_BUG_VERSION, "3")
                .putString(SolitairBoardActivity.SPIELSPEICHER, board.toString())
                .putString(SolitairBoardActivity.SPIELZUGSPEICHER, "")
                .putInt(SolitairBoardActivity.ZEITMIN, 2)
                .putInt(SolitairBoardActivity.ZEITSEC, 5)
                .putInt(SolitairBoardActivity.GS, 32 - pegs.length)
                .putInt(SolitairBoardActivity.RS, pegs.length)
                .putBoolean(SolitairBoardActivity.SPIELGESPEICHERT, true)
                .commit();
        return start("3", true);
    }

    @Test
    public void perfectGameEntersTheHighscores() throws Exception {
        SolitairBoardActivity a = continueEnglish(new int[][]{{3, 1}, {3, 2}});
        assertTrue("the saved time", text(R.id.textView5).startsWith("00 : 02 : "));
        // 3_1 jumps over 3_2 into the start hole 3_3, leaving one peg there, which is the perfect
        // end and scores 32.
        move(3, 1, 3, 3);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("BOT_FRAGMENT") instanceof GameBotFinishedFragment);
        assertEquals("perfect", text(R.id.textView6));
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("fragment_new_highscore");
        assertNotNull(dialog);
        View v = dialog.getView();
        assertEquals("1st place", ((TextView) v.findViewById(R.id.platz)).getText().toString());
        assertEquals("perfect", ((TextView) v.findViewById(R.id.hsscore2)).getText().toString());
        assertTrue(((TextView) v.findViewById(R.id.hstime2)).getText().toString().startsWith("02 : "));
        ((EditText) v.findViewById(R.id.hssavename)).setText("Johann");
        v.findViewById(R.id.savebuttonxyz).performClick();
        idle();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
        assertEquals("Johann", sp.getString("johann93.sebastian.solitaer.3highscore.name1", null));
        assertEquals(32, sp.getInt("johann93.sebastian.solitaer.3highscore.score1", 0));
        // E.g. 2 min 5 s is 1250 tenths, and 1250 / 600 is 2 in integer division.
        assertEquals("two minutes in tenths of a second", 2, sp.getInt("johann93.sebastian.solitaer.3highscore.time1", 0) / 600);
        assertFalse("a finished game is no saved game", sp.getBoolean(SolitairBoardActivity.SPIELGESPEICHERT, true));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment_new_highscore"));

        // The table is built without the menu's intent and must still show the new first place.
        ActivityController<HighscoreActivity> table = Robolectric.buildActivity(HighscoreActivity.class).setup();
        assertEquals("Johann", ((TextView) table.get().findViewById(R.id.highscoreenglish11)).getText().toString());
        assertEquals("perfect", ((TextView) table.get().findViewById(R.id.highscoreenglish12)).getText().toString());
        table.pause().stop().destroy();
    }

    @Test
    public void gameOutsideTheTopThreeEnds() throws Exception {
        SolitairBoardActivity a = endOutsideTheTopThree();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment_new_highscore"));
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("fragment_finished_game");
        assertNotNull(dialog);
        GameTopFragment top = (GameTopFragment) a.getSupportFragmentManager().findFragmentByTag("TOP_FRAGMENT");
        int tenths = top.getZehntelseccounter();
        // Over 350 ms a running timer would pass three or more tenths.
        sleep(350);
        assertEquals("the timer stopped", tenths, top.getZehntelseccounter());

        dialog.getView().findViewById(R.id.restartbutton2).performClick();
        idle();
        assertEquals("32", text(R.id.textView7));
        assertTrue(peg(0, 2) && peg(3, 2) && !peg(3, 3));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("BOT_FRAGMENT") instanceof GameBotFragment);
    }

    /**
     * Equal scores and times across the three places, so a new entry ranks only by how it compares
     * with them.
     */
    private static void fillTopThree(int score) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int place = 1; place <= 3; place++) {
            e.putString("johann93.sebastian.solitaer.3highscore.name" + place, "Sebastian" + place)
                    .putInt("johann93.sebastian.solitaer.3highscore.score" + place, score)
                    .putInt("johann93.sebastian.solitaer.3highscore.time" + place, 100);
        }
        e.commit();
    }

    /** A full table, then the last move of a game that leaves two pegs: no highscore. */
    private SolitairBoardActivity endOutsideTheTopThree() throws Exception {
        fillTopThree(32);
        // Three pegs: after 3_1 jumps into 3_3, the pegs on 3_3 and 0_2 remain, scoring 30, which
        // is below a full table of 32.
        SolitairBoardActivity a = continueEnglish(new int[][]{{3, 1}, {3, 2}, {0, 2}});
        move(3, 1, 3, 3);
        return a;
    }

    @Test
    public void secondPlaceWithoutAName() throws Exception {
        fillTopThree(29);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("johann93.sebastian.solitaer.3highscore.score1", 31).commit();
        // Place 1 holds 31 in 100 tenths; the new 31 took over two minutes, so it ranks behind it
        // in 2nd place, pushing Sebastian2 to 3rd and Sebastian3 out.
        SolitairBoardActivity a = continueEnglish(new int[][]{{3, 3}, {3, 4}});
        move(3, 4, 3, 2); // one peg left, but not on the target hole 3_3
        assertEquals("31", text(R.id.textView6));
        View v = a.getSupportFragmentManager().findFragmentByTag("fragment_new_highscore").getView();
        assertEquals("2nd place", ((TextView) v.findViewById(R.id.platz)).getText().toString());
        assertEquals("31", ((TextView) v.findViewById(R.id.hsscore2)).getText().toString());
        // The name field is left empty, so the entry is stored as Unknown.
        v.findViewById(R.id.savebuttonxyz).performClick();
        idle();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
        assertEquals("Sebastian1", sp.getString("johann93.sebastian.solitaer.3highscore.name1", null));
        assertEquals("an empty name", "Unknown", sp.getString("johann93.sebastian.solitaer.3highscore.name2", null));
        assertEquals(31, sp.getInt("johann93.sebastian.solitaer.3highscore.score2", 0));
        assertEquals("Sebastian2", sp.getString("johann93.sebastian.solitaer.3highscore.name3", null));

        click(R.id.continueafterthegame);
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishedGameBackToTheMenu() throws Exception {
        SolitairBoardActivity a = endOutsideTheTopThree();
        a.getSupportFragmentManager().findFragmentByTag("fragment_finished_game").getView().findViewById(R.id.zurueck).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void highscoreRanking() {
        SolitairBoardActivity a = start("3", false);
        // Trace: A stands alone; B's 25 goes above A; C ties A's 20 in less time and goes above
        // it; D at 450 goes between C and A, which drops out as 4th.
        a.sethighscore("A", 20, 500);
        a.sethighscore("B", 25, 600);
        a.sethighscore("C", 20, 400); // the same score in less time ranks higher
        a.sethighscore("D", 20, 450);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
        String key = "johann93.sebastian.solitaer.3highscore.";
        assertEquals("B", sp.getString(key + "name1", null));
        assertEquals("C", sp.getString(key + "name2", null));
        assertEquals("D", sp.getString(key + "name3", null));
        assertEquals(450, sp.getInt(key + "time3", 0));
        // 20 in 300 beats C's 400 but not B's 25, giving place 2; 26 beats every entry whatever
        // the time.
        assertEquals(2, a.getplatznewhs(20, 300));
        assertEquals(1, a.getplatznewhs(26, 9999));
        // 449 beats D's 450 in 3rd place, while an equal score in equal time does not enter.
        assertTrue(a.checkifnewhighscore(20, 449));
        assertFalse(a.checkifnewhighscore(20, 450));
        assertEquals("other boards keep their tables", 0, sp.getInt("johann93.sebastian.solitaer.1highscore.score1", 0));
    }

    @Test
    public void showTheBoardAgainThenRestart() throws Exception {
        SolitairBoardActivity a = endOutsideTheTopThree();
        a.getSupportFragmentManager().findFragmentByTag("fragment_finished_game").getView().findViewById(R.id.showgameagain).performClick();
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment_finished_game"));
        assertTrue("the final board", peg(3, 3) && peg(0, 2) && !peg(3, 1));
        click(R.id.restartafterthegame);
        assertEquals("32", text(R.id.textView7));
        assertTrue(peg(3, 1) && !peg(3, 3));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("BOT_FRAGMENT") instanceof GameBotFragment);
    }
}
