/*
 * Checks the Stats counts against one hand-built match log, and checks the rules for when a match
 * can end and when it has ended. The same log is shared by all the count tests, so each expected
 * pair can be traced by hand from its rows; the end-of-match tests set the static scores directly.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The counts behind the main screen's stats line and the report, on one recorded match. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    /** Rows of player, action, balls made, foul amount, as the match log keeps them. */
    private static int[][] log(int[]... rows) {
        // Only the first four columns of each row are filled; the rest of the 2000-row log stays
        // 0. The calc methods are expected to stop at the first empty row.
        int[][] matchArray = new int[2000][13];
        for (int i = 0; i < rows.length; i++) {
            System.arraycopy(rows[i], 0, matchArray[i], 0, 4);
        }
        return matchArray;
    }

    /**
     * Rows alternate between players as turns. Player 1 has four turns, and player 2 has three
     * closed turns plus a final run of two new racks that is still going.
     */
    private static final int[][] MATCH = log(
            new int[] {1, 501, 14, 0},
            new int[] {1, 1, 3, 0},
            new int[] {2, 2, 0, 0},
            new int[] {1, 101, 0, 1},
            new int[] {2, 1, 5, 0},
            new int[] {1, 500, 2, 0},
            new int[] {1, 2, 4, 0},
            new int[] {2, 101, 0, 1},
            new int[] {1, 1, 0, 0},
            new int[] {2, 501, 9, 0},
            new int[] {2, 501, 14, 0});

    @Test
    public void countsInningsBallsAndRunsAcrossNewRacks() {
        assertArrayEquals(new int[] {4, 3}, Stats.calcNbrInnings(MATCH));
        // Balls made: player 1 is 14+3+0+2+4+0 = 23, and player 2 is 0+5+0+9+14 = 28.
        assertArrayEquals(new int[] {23, 28}, Stats.calcBallsMade(MATCH));
        // High run is the best single turn: player 1's opening 14+3 = 17, and player 2's closing
        // 9+14 = 23. Current run is player 1's last turn, a miss with 0 made, and player 2's open
        // 23.
        assertArrayEquals(new int[] {17, 23}, Stats.calcHighRun(MATCH));
        assertArrayEquals(new int[] {0, 23}, Stats.calcCurrentRun(MATCH));
        // In this log, shots taken equals balls made plus innings: 23+4 = 27 and 28+3 = 31.
        assertArrayEquals(new int[] {27, 31}, Stats.calcShotsTaken(MATCH));
        assertArrayEquals(new int[] {1, 2, 501, 501}, Stats.calcLastTwoActions(MATCH));
    }

    @Test
    public void countsEachKindOfShotAndWhetherItLeftNothing() {
        // In this log, a miss, safety or foul is counted as good exactly when the other player's
        // next row made 0 balls. For example, player 1's first miss is good because it is followed
        // by a safety with 0 made, and player 2's miss is not good because it is followed by a new
        // rack with 2 made.
        assertArrayEquals(new int[] {2, 1}, Stats.calcMisses(MATCH));
        assertArrayEquals(new int[] {1, 0}, Stats.calcGoodMisses(MATCH));
        assertArrayEquals(new int[] {1, 1}, Stats.calcSafeties(MATCH));
        assertArrayEquals(new int[] {1, 1}, Stats.calcGoodSafeties(MATCH));
        assertArrayEquals(new int[] {1, 1}, Stats.calcFouls(MATCH));
        assertArrayEquals(new int[] {0, 1}, Stats.calcGoodFouls(MATCH));
        assertArrayEquals(new int[] {2, 2}, Stats.calcBreakShots(MATCH));
        assertArrayEquals(new int[] {2, 1}, Stats.calcGoodBreakShots(MATCH));
    }

    @Test
    public void matchCanEndOnceTheTableHoldsTheShootersNeed() {
        MainActivity.BOT = 15;
        MainActivity.p1EndScore = 100;
        MainActivity.p2EndScore = 50;
        MainActivity.p1MatchScore = 86;
        MainActivity.p2MatchScore = 35;
        // The table holds 15. A need of 100 - 86 = 14 lets the match end, but a need of 50 - 35 =
        // 15 does not; the next lines swap the two players' needs.
        assertTrue(Stats.matchCanEnd(1));
        assertFalse(Stats.matchCanEnd(2));
        MainActivity.p1MatchScore = 85;
        MainActivity.p2MatchScore = 36;
        assertFalse(Stats.matchCanEnd(1));
        assertTrue(Stats.matchCanEnd(2));
    }

    @Test
    public void matchIsEndedOnlyByAnEndMatchRow() {
        assertFalse(Stats.isMatchEnded(MATCH));
        // Only a row with action code 4 ends a match; MATCH has none.
        assertTrue(Stats.isMatchEnded(log(new int[] {1, 1, 3, 0}, new int[] {2, 4, 97, 0})));
    }
}
