/*
 * Calls the Actions methods directly on a match that is already under way, then checks the scores
 * and the log rows they leave behind. midMatch launches the activity first, which clears the log,
 * and only then sets the scores. Each test therefore starts with an empty log, player 2 at the
 * table and 9 balls on it.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Before
    public void midMatch() {
        Ui.start();
        MainActivity.p1EndScore = 100;
        MainActivity.p2EndScore = 100;
        MainActivity.p1RackScore = 5;
        MainActivity.p1MatchScore = 40;
        MainActivity.p2RackScore = 3;
        MainActivity.p2MatchScore = 93;
        MainActivity.BOT = 9;
        MainActivity.currentShooter = 2;
    }

    /**
     * Packs the six values the actions change into one array, in the order p1 rack, p1 match, BOT,
     * p2 rack, p2 match, shooter, so that a whole state compares in one assert.
     */
    private static int[] state() {
        return new int[] {MainActivity.p1RackScore, MainActivity.p1MatchScore, MainActivity.BOT,
                MainActivity.p2RackScore, MainActivity.p2MatchScore, MainActivity.currentShooter};
    }

    @Test
    public void undoRestoresWhatEachKindOfRowReplaced() {
        // Each row kind is run and undone in turn against the same snapshot; a row that undo did
        // not remove would leave the next log position above 0.
        int[] before = state();
        Runnable[] rows = {
                () -> Actions.addMiss(1, 0, 3),
                () -> Actions.addSafety(2, 0, 2),
                () -> Actions.addFoul(1, 0, 1, 101, 1),
                () -> Actions.addNewRack(1, 0, 1, 501),
                () -> Actions.addEndMatch(2, 0)};
        for (Runnable row : rows) {
            row.run();
            Actions.doUnDo();
            assertArrayEquals(before, state());
            assertEquals(0, Utils.getNextArrayPos());
        }
    }

    @Test
    public void newRackScoresTheTableDownToTheBallsLeft() {
        Actions.addNewRack(1, 0, 1, 501);
        // With 9 balls on the table and 1 left, 8 are made, so player 1 goes from 40 to 48, both
        // racks go to 0, the table resets to 15 and the shooter stays 2.
        assertArrayEquals(new int[] {0, 48, 15, 0, 93, 2}, state());
        assertArrayEquals(new int[] {1, 501, 8, 0, 0, 48, 15}, Arrays.copyOf(MainActivity.matchArray[0], 7));
    }

    @Test
    public void endMatchScoresExactlyWhatTheWinnerNeeded() {
        Actions.addEndMatch(2, 0);
        // Player 2 needs 100 - 93 = 7, so exactly 7 are credited: rack 3 to 10, match 93 to 100,
        // table 9 to 2; code 4 is what decodeAction names End Match.
        assertArrayEquals(new int[] {5, 40, 2, 10, 100, 2}, state());
        assertArrayEquals(new int[] {2, 4, 7, 0, 10, 100, 2}, Arrays.copyOf(MainActivity.matchArray[0], 7));
    }
}
