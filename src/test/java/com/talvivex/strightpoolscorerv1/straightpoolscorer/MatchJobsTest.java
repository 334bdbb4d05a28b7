/*
 * Plays each job of the main screen through the Ui helpers, pressing only the buttons that are
 * shown, and checks the labels, toasts, button visibility and log that result. Each test starts
 * its own match through the New Match form, because the match state is held in static fields that
 * carry over from test to test. Ball counts are entered as balls left, so the number made is the
 * table count before the shot minus the number chosen.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.assertHidden;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.assertShown;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.click;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.foul;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.left;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.miss;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.startMatch;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each job of the main screen, by its buttons, on the running app. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    @Test
    public void missScoresTheBallsMadeAndPassesTheTable() {
        // Both players start at 0, so the first shot is taken from a full rack of 15.
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        click(MainActivity.mainMissButton);
        // On a full rack, choosing 9 left means 15 - 9 = 6 made, and the label shows both numbers
        // before the shot is confirmed.
        click(left(9));
        assertEquals("9 Balls Left / 6 Made", text(MainActivity.leftMadeLabel));
        click(MainActivity.missOKButton);

        // The 6 made go to both Ann's rack and her match total; the table drops to 9 and the
        // asterisks move to Bob.
        assertEquals("6", text(MainActivity.mainMatchP1));
        assertEquals("6", text(MainActivity.mainRackP1));
        assertEquals("9 BOT", text(MainActivity.mainStatsBOT));
        assertEquals("Ann", text(MainActivity.mainP1Name));
        assertEquals("** Bob **", text(MainActivity.mainP2Name));

        click(MainActivity.mainMissButton);
        click(left(4));
        // Cancel after choosing a count must leave the scores, the table and the log untouched,
        // with one row still logged and the main buttons back.
        click(MainActivity.missCancelButton);
        assertShown(MainActivity.mainMissButton);
        assertHidden(MainActivity.missOKButton);
        assertEquals("9 BOT", text(MainActivity.mainStatsBOT));
        assertEquals("0", text(MainActivity.mainMatchP2));
        assertEquals(1, Utils.getNextArrayPos());
    }

    @Test
    public void safetyIsRecordedAsASafety() {
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        click(MainActivity.mainSafetyButton);
        // With 15 on the table, choosing 13 left means 2 made.
        click(left(13));
        click(MainActivity.safetyOKButton);

        assertEquals("2", text(MainActivity.mainMatchP1));
        assertEquals("13 BOT", text(MainActivity.mainStatsBOT));
        assertEquals("** Bob **", text(MainActivity.mainP2Name));
        // Column 1 of the first log row holds the action code, and 2 is what decodeAction names
        // Safety.
        assertEquals(2, MainActivity.matchArray[0][1]);
    }

    @Test
    public void foulsTakeTheirPointsAndOfferOnlyTheAmountsThatApply() {
        // Follows one player's fouls from the opening break to the three-foul penalty; the score
        // drops by the amount chosen each time.
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        // Player 1 before player 2's first inning: 2 points, and the shooter breaks again.
        click(MainActivity.mainFoulButton);
        assertShown(MainActivity.foul2PointButton);
        assertHidden(MainActivity.foul16PointButton);
        click(left(15));
        click(MainActivity.foul2PointButton);
        // A 2-point foul is offered before Bob's first inning; Ann drops to -2 and keeps the
        // table.
        assertEquals("-2", text(MainActivity.mainMatchP1));
        assertEquals("** Ann **", text(MainActivity.mainP1Name));

        // A 1-point foul costs one more point, -2 - 1 = -3, and passes the table to Bob.
        foul(15, MainActivity.foul1PointButton);
        assertEquals("-3", text(MainActivity.mainMatchP1));
        assertEquals("** Bob **", text(MainActivity.mainP2Name));

        // Once Bob has had the table, the 2-point amount is no longer offered.
        click(MainActivity.mainFoulButton);
        assertHidden(MainActivity.foul2PointButton);
        click(MainActivity.foulCancelButton);
        // Bob misses with nothing made, Ann fouls again (-4) and Bob misses once more. This is
        // Ann's second foul in a row, so a toast warns her.
        miss(15);
        foul(15, MainActivity.foul1PointButton);
        miss(15);
        assertEquals("Ann is on Two Fouls", ShadowToast.getTextOfLatestToast());

        // On the third foul in a row, the 16-point amount is offered in place of the 2-point one.
        click(MainActivity.mainFoulButton);
        assertHidden(MainActivity.foul2PointButton);
        click(left(15));
        click(MainActivity.foul16PointButton);
        // -4 - 16 = -20, and after this penalty Ann keeps the table.
        assertEquals("-20", text(MainActivity.mainMatchP1));
        assertEquals("** Ann **", text(MainActivity.mainP1Name));
    }

    @Test
    public void newRackScoresTheRackAndKeepsTheShooter() {
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        // Ann makes 10 of 15 and passes the table with 5 left.
        miss(5);
        click(MainActivity.mainNewRackButton);
        // A new rack with 1 left credits Bob 5 - 1 = 4 and resets both racks to 0 and the table to
        // 15. Bob keeps shooting, and his needs line shows 100 - 4 = 96 with a high run and a
        // current run of 4.
        click(MainActivity.newRack1LeftButton);

        assertEquals("4", text(MainActivity.mainMatchP2));
        assertEquals("0", text(MainActivity.mainRackP1));
        assertEquals("0", text(MainActivity.mainRackP2));
        assertEquals("15 BOT", text(MainActivity.mainStatsBOT));
        assertEquals("** Bob **", text(MainActivity.mainP2Name));
        assertEquals("(needs: 96 avg: 0.0 high: 4 run: 4)", text(MainActivity.mainStatsP2));
    }

    @Test
    public void endMatchRecordsTheWinAndLeavesOnlyTheReviewButtons() {
        // Ann needs only 10 with 15 on the table, so End Match is offered from the start and New
        // Rack is hidden.
        startMatch("Ann", 0, 10, "Bob", 0, 100);
        assertHidden(MainActivity.mainNewRackButton);
        click(MainActivity.mainEndMatchButton);

        assertEquals("Ann has Won the Match!", ShadowToast.getTextOfLatestToast());
        // Ann is credited exactly the 10 she needs, which ends the match.
        assertEquals("10", text(MainActivity.mainMatchP1));
        assertEndedScreen();
    }

    @Test
    public void aMissThatReachesTheEndScoreEndsTheMatchByItself() {
        // Bob starts 5 short of 100; Ann's miss makes nothing and passes him the table.
        startMatch("Ann", 0, 100, "Bob", 95, 100);
        miss(15);
        // Leaving 7 means 8 made, more than Bob's 5 needed. The match ends by itself and his score
        // shows the end score of 100, not 103.
        miss(7);

        assertEquals("Bob has Won the Match!", ShadowToast.getTextOfLatestToast());
        assertEquals("100", text(MainActivity.mainMatchP2));
        assertEndedScreen();
    }

    /**
     * Shared check for a finished match: no scoring button can be pressed, but undo and the review
     * buttons can.
     */
    private static void assertEndedScreen() {
        for (View scoring : new View[] {MainActivity.mainMissButton, MainActivity.mainSafetyButton,
                MainActivity.mainFoulButton, MainActivity.mainNewRackButton, MainActivity.mainEndMatchButton}) {
            assertHidden(scoring);
        }
        for (View review : new View[] {MainActivity.mainUndoButton, MainActivity.mainStatsButton,
                MainActivity.mainNewMatchButton, MainActivity.mainHistoryButton, MainActivity.mainHelpButton}) {
            assertShown(review);
        }
    }

    @Test
    public void undoRestoresTheStateBeforeTheLastAction() {
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        // With nothing logged, Undo opens without an OK button, so there is nothing to undo.
        click(MainActivity.mainUndoButton);
        assertHidden(MainActivity.unDoOKButton);

        miss(9);
        click(MainActivity.mainUndoButton);
        // Cancelling the confirmation keeps the 6 points from the miss.
        click(MainActivity.unDoCancelButton);
        assertEquals("6", text(MainActivity.mainMatchP1));

        click(MainActivity.mainUndoButton);
        // Confirming removes the miss: scores and table return to their starting values, Ann
        // shoots again and the log is empty.
        click(MainActivity.unDoOKButton);
        assertEquals("0", text(MainActivity.mainMatchP1));
        assertEquals("0", text(MainActivity.mainRackP1));
        assertEquals("15 BOT", text(MainActivity.mainStatsBOT));
        assertEquals("** Ann **", text(MainActivity.mainP1Name));
        assertEquals(0, Utils.getNextArrayPos());
    }

    @Test
    public void statsShowsTheReportUntilClosed() {
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        miss(9);
        // The report is opened before the match has ended, so Email and Save stay hidden.
        click(MainActivity.mainStatsButton);

        assertShown(MainActivity.statsScrollPane);
        assertHidden(MainActivity.statsEmailButton);
        assertHidden(MainActivity.statsSaveButton);
        // The report is drawn into a bitmap inside the scroll pane. Its width is 96% of the screen
        // width in pixels, truncated to an int.
        ImageView report = (ImageView) MainActivity.statsScrollPane.getChildAt(0);
        Bitmap image = ((BitmapDrawable) report.getDrawable()).getBitmap();
        assertEquals((int) (0.96 * MainActivity.wPx), image.getWidth());
        assertTrue(hasInk(image));
        // statsArray holds the report's text cells by row and column. Here it holds the match
        // name, the date, the "name (score)" pair for each player, the section titles and the
        // logged Miss.
        assertEquals("Tuesday League", reportText(3, 6));
        assertEquals(MainActivity.dateAndTime, reportText(4, 6));
        assertEquals("Ann (6) vs Bob (0)", reportText(6, 5) + " " + reportText(6, 6) + " " + reportText(6, 7));
        assertEquals("Setup", reportText(8, 3));
        assertEquals("Stats", reportText(13, 3));
        assertEquals("Miss", reportText(30, 3));

        click(MainActivity.statsCloseButton);
        assertHidden(MainActivity.statsScrollPane);
        assertShown(MainActivity.mainMissButton);
    }

    private static String reportText(int row, int column) {
        return MainActivity.statsArray[row][column];
    }

    /**
     * Scans the pixels row by row and stops at the first one that is exactly Color.BLACK; a report
     * with no black pixel returns false.
     */
    private static boolean hasInk(Bitmap image) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getPixel(x, y) == Color.BLACK) return true;
            }
        }
        return false;
    }

    @Test
    public void newMatchStartsTheMatchThatTheFormGives() {
        // Start scores count toward the end score: Ann needs 100 - 20 = 80 and Bob needs 75 - 0 =
        // 75.
        startMatch("Ann", 20, 100, "Bob", 0, 75);

        assertEquals("Tuesday League", text(MainActivity.mainMatchName));
        assertEquals("** Ann **", text(MainActivity.mainP1Name));
        assertEquals("Bob", text(MainActivity.mainP2Name));
        assertEquals("20", text(MainActivity.mainMatchP1));
        assertEquals("0", text(MainActivity.mainMatchP2));
        assertEquals("(needs: 80 avg: 0.0 high: 0)", text(MainActivity.mainStatsP1));
        assertEquals("(needs: 75 avg: 0.0 high: 0)", text(MainActivity.mainStatsP2));
        assertEquals("15 BOT", text(MainActivity.mainStatsBOT));
    }

    @Test
    public void newMatchFormRefusesBadValuesAndCancels() {
        startMatch("Ann", 0, 100, "Bob", 0, 100);
        // Each row pairs a bad Player 2 value with the toast that refuses it: an empty name, a
        // start score that is not a whole number, and an end score that is not above the start
        // score.
        String[][] refused = {
                {"", "Please enter Player 2's Name"},
                {"x1", "Please enter Player 2's Starting Score"},
                {"100", "Player 2 End Score must be greater than Start Score"}};
        click(MainActivity.mainNewMatchButton);
        for (String[] bad : refused) {
            // The empty-name row keeps valid scores so that only the name is wrong. The other rows
            // put the bad value in the start score and use an end score of 100, so "100" fails
            // only because the two are equal.
            if (bad[0].isEmpty()) Ui.fillNewMatch("Friday", "Cy", "0", "50", "", "0", "50");
            else Ui.fillNewMatch("Friday", "Cy", "0", "50", "Di", bad[0], "100");
            click(MainActivity.newMatchOKButton);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
            // A refused form stays open for correction.
            assertShown(MainActivity.newMatchOKButton);
        }
        // Cancelling leaves the Tuesday League match that was there before.
        click(MainActivity.newMatchCancelButton);
        assertHidden(MainActivity.newMatchOKButton);
        assertEquals("Tuesday League", text(MainActivity.mainMatchName));
        assertEquals("** Ann **", text(MainActivity.mainP1Name));
    }

    @Test
    public void helpShowsTheHelpTextUntilClosed() {
        // Help is reached from the start screen, without any match.
        Ui.start();
        click(MainActivity.mainHelpButton);
        assertShown(MainActivity.helpTextView);
        assertTrue(text(MainActivity.helpTextView).contains("TO SCORE A MATCH"));
        assertHidden(MainActivity.mainMissButton);

        click(MainActivity.helpCloseButton);
        assertHidden(MainActivity.helpTextView);
        assertShown(MainActivity.mainHelpButton);
    }
}
