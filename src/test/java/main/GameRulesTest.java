/*
 * Tests the rules play depends on by calling the game objects directly, without driving screens.
 * GamePlayCanvas needs the running MIDlet from Phone.start. The grid writes its hits into the
 * given alive array and into game.score, so the tests read both directly.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Ball;
import unnamed.BrickGrid;
import unnamed.ScoreText;

/**
 * The rules that play rests on.
 */
public class GameRulesTest {

    @Test
    public void hitBrickIsGoneScoresOnceAndTurnsBall() {
        GamePlayCanvas game = new GamePlayCanvas(Phone.start());
        int[][] alive = new int[10][15];
        for (int i = 0; i < alive.length; i++)
            for (int j = 0; j < alive[0].length; j++)
                alive[i][j] = 1;
        BrickGrid grid = new BrickGrid(alive, new int[10][15], game);

        // Moving up-right, its top 2 px inside the bottom of row 9, column 1: a bottom-face hit.
        Ball ball = new Ball(0, 0, 10, 10);
        ball.x = 30;
        ball.y = 158;
        ball.angle = 45.0F;
        grid.collide(ball);
        assertEquals(0, alive[9][1]);
        assertEquals(1, game.score);
        assertEquals(-45.0F, ball.angle, 0.0F);

        // The brick is already 0, so a second collide at the same place adds nothing.
        grid.collide(ball);
        assertEquals(1, game.score);
    }

    @Test
    public void touchingEdgesDoNotOverlap() {
        Ball ball = new Ball(0, 0, 10, 10);
        ball.x = 0;
        ball.y = 0;
        // A 10 px ball at x 0 covers 0 to 9: a rectangle from 10 only touches it, one from 9
        // overlaps.
        assertFalse(ball.overlaps(10, 0, 24, 16));
        assertTrue(ball.overlaps(9, 0, 24, 16));
        ball.x = 24;
        assertFalse(ball.overlaps(0, 0, 24, 16));
        ball.x = 23;
        ball.y = 16;
        assertFalse(ball.overlaps(0, 0, 24, 16));
    }

    @Test
    public void scoreTextPadsToTenChars() {
        // toChars writes only after the prefix, so init must fill it first.
        ScoreText.init();
        assertEquals("Score: 123", new String(ScoreText.toChars(123)));
        // One digit goes at index 7 and indexes 8 and 9 become spaces, keeping exactly 10 chars.
        assertEquals("Score: 5  ", new String(ScoreText.toChars(5)));
    }
}
