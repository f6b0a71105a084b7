/*
 * Drives the BRICKS MIDlet through MicroEmulator using the Phone helper, checking three things:
 * the launch screens, a played game that ends on the Rank form with its score, and the Rank list
 * opened from the menu. All tests share one running MIDlet, which startPhone launches once for the
 * JVM. backToMenu presses Back after any test that leaves a Form showing, so the next test starts
 * from the menu list. Screen changes are awaited by polling with timeouts, so slow hosts fail with
 * the waitFor message rather than hang.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.GameObject;
import unnamed.ScoreStore;

/**
 * The jobs of BRICKS, run in MicroEmulator as a phone runs them.
 */
public class BrickMIDletTest {

    @BeforeClass
    public static void startPhone() {
        Phone.start();
    }

    @After
    public void backToMenu() {
        if (Phone.current() instanceof Form) Phone.press("Back");
    }

    @Test
    public void launchShowsSplashThenMenu() throws Exception {
        // Phone.first is recorded only once, when start launched the MIDlet, so this holds
        // whichever test runs first.
        assertTrue(String.valueOf(Phone.first), Phone.first instanceof SplashCanvas);
        List menu = (List) Phone.waitFor(List.class, 10000);
        assertEquals("BRICKS", menu.getTitle());
        assertEquals(2, menu.size());
        assertEquals("Start", menu.getString(0));
        assertEquals("Rank", menu.getString(1));
        assertEquals(Command.EXIT, Phone.command("Exit").getCommandType());

        // Paused and resumed, the phone goes on showing the menu.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        // Gives the host thread time to act on startApp before the shown screen is compared.
        Thread.sleep(500);
        assertTrue(String.valueOf(Phone.current()), Phone.current() == menu);
    }

    @Test
    public void playedGameEndsOnRankWithItsScore() throws Exception {
        List menu = (List) Phone.waitFor(List.class, 10000);
        menu.setSelectedIndex(0, true);
        Phone.key(Canvas.FIRE);
        GamePlayCanvas game = (GamePlayCanvas) Phone.waitFor(GamePlayCanvas.class, 2000);

        // Left alone, the paddle sends the ball up into the bricks.
        long end = System.currentTimeMillis() + 10000;
        while (game.score == 0 && System.currentTimeMillis() < end) Thread.sleep(5);
        assertTrue("a broken brick counts", game.score > 0);

        // Held RIGHT moves the paddle to the right edge and no further.
        Field field = GamePlayCanvas.class.getDeclaredField("paddle");
        field.setAccessible(true);
        GameObject paddle = (GameObject) field.get(game);
        // The key stays down until the release below, so the paddle keeps moving for the whole
        // second.
        int code = Phone.hold(Canvas.RIGHT);
        Thread.sleep(1000);
        Phone.display().keyReleased(code);
        // 240 is the large device's screen width; the assertion pins the paddle's x where it stops
        // against the right edge.
        assertEquals(240 - 50, paddle.x);

        // The ball passes the line by itself; its score is saved and ranked.
        Form rank = (Form) Phone.waitFor(Form.class, 60000);
        assertEquals("Rank", rank.getTitle());
        boolean listed = false;
        for (int i = 0; i < rank.size(); i++) {
            // OR-ing keeps listed true once any item matches, since scores saved by other tests
            // share the form.
            listed |= ((StringItem) rank.get(i)).getText().equals("Score: " + game.score);
        }
        assertTrue(listed);
    }

    @Test
    public void rankFromMenuListsScoresHighestFirstAndBackReturns() throws Exception {
        Phone.waitFor(List.class, 10000);
        // These go into the store the running MIDlet opened, so the form may also hold older
        // scores, hence the check for at least three items.
        ScoreStore.saveScore("Score: 3");
        ScoreStore.saveScore("Score: 12");
        ScoreStore.saveScore("Score: 7");
        List menu = (List) Phone.current();
        menu.setSelectedIndex(1, true);
        Phone.key(Canvas.FIRE);
        Form rank = (Form) Phone.waitFor(Form.class, 2000);
        assertTrue(rank.size() >= 3);
        int previous = Integer.MAX_VALUE;
        for (int i = 0; i < rank.size(); i++) {
            // Skips the 7 characters of "Score: " to reach the number, matching the prefix
            // ScoreText writes.
            int score = Integer.parseInt(((StringItem) rank.get(i)).getText().substring(7));
            assertTrue(score <= previous);
            previous = score;
        }

        Phone.press("Back");
        Phone.waitFor(List.class, 2000);
    }
}
