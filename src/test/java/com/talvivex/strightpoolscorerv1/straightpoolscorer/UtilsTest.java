/*
 * Checks the Utils helpers on fixed inputs: whether an inning wins the match, percent and decimal
 * formatting, integer parsing and the names of the action codes.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void enoughToWinCountsTheFoulAgainstTheBallsMade() {
        MainActivity.p1MatchScore = 90;
        MainActivity.p1EndScore = 100;
        // The foul is taken from the balls made: 90 + 12 - 2 = 100 reaches the end score of 100,
        // but 90 + 11 - 2 = 99 does not.
        assertTrue(Utils.enoughToWin(1, 12, 2));
        assertFalse(Utils.enoughToWin(1, 11, 2));
        MainActivity.p2MatchScore = 0;
        MainActivity.p2EndScore = 100;
        assertFalse(Utils.enoughToWin(2, 12, 2));
    }

    @Test
    public void formatsPercentTruncatedAndZeroForNothingUnder() {
        // 2 of 3 is 66.6%, which is cut to 66% rather than rounded; a zero denominator gives 0%.
        assertEquals("66%", Utils.formatPercent(2, 3));
        assertEquals("0%", Utils.formatPercent(5, 0));
    }

    @Test
    public void isIntegerTakesSignedWholeNumbersOnly() {
        assertTrue(Utils.isInteger("-5"));
        assertTrue(Utils.isInteger("125"));
        assertFalse(Utils.isInteger("12a"));
        assertFalse(Utils.isInteger(""));
        assertFalse(Utils.isInteger(null));
    }

    @Test
    public void roundsToOneDecimal() {
        // Halves round up, so 5.75 becomes 5.8, while 2.44 becomes 2.4.
        assertEquals(5.8, Utils.roundOneDecs(5.75), 0);
        assertEquals(2.4, Utils.roundOneDecs(2.44), 0);
    }

    @Test
    public void decodesEveryActionCodeOfTheReport() {
        int[] codes = {1, 2, 4, 101, 102, 116, 500, 501, 7};
        // 500 and 501 both decode as New Rack, and a code with no name, such as 7, gives a single
        // space.
        String[] names = {"Miss", "Safety", "End Match", "Foul(-1)", "Foul(-2)", "Foul(-16)", "New Rack", "New Rack", " "};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(names[i], Utils.decodeAction(codes[i]));
        }
    }
}
