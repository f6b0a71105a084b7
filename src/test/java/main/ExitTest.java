package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

import unnamed.ScoreStore;

/**
 * Exit from the menu, in a JVM of its own (the MIDlet ends for good).
 */
public class ExitTest {

    @Test
    public void exitClosesStoreAndEndsMidlet() throws Exception {
        BrickMIDlet midlet = Phone.start();
        Phone.waitFor(List.class, 10000);
        Phone.press("Exit");
        assertTrue(Phone.destroyed(midlet));
        assertFalse(ScoreStore.saveScore("Score: 1"));
    }
}
