/*
 * Turns the recorded match history into a two-player statistics report and delivers it as an
 * on-screen image, a saved one-page PDF, or a PDF attached to an email. Each matchArray row holds
 * the shooter (1 or 2), an action code, balls made and points deducted. calcStatsArray gathers
 * per-player totals from the calc* counters, lays the report out row by row in statsArray, and
 * then calls drawStatsImage. drawStatsImage sets imgWidth and imgHeight, which createStatsPDF
 * reads, so drawing has to happen before the PDF is written. The remaining helpers answer
 * questions while scoring is in progress: the current run, the last two actions, and whether the
 * match can end or has ended.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.talvivex.strightpoolscorerv1.straightpoolscorer.MainActivity.*;

public class Stats {

    /**
     * Set by drawStatsImage from the screen width and the row count; createStatsPDF reuses them as
     * the page size, so they hold the size of the most recently drawn bitmap.
     */
    public static int imgWidth;
    public static int imgHeight;

    /**
     * Expects statsArray to have at least 500 rows of 12 columns and matchArray at least 2000 rows
     * of 4 columns. A mode character other than d, s or e still lays out the rows and builds the
     * bitmap, but produces no output. Match names, scores, start and end scores and times are read
     * from MainActivity statics, and countRowsInStatsArray and statsScrollPane are written back
     * there.
     */
    public static void calcStatsArray(
            String[][] statsArray,
            int[][] matchArray,
            char   displaySaveOrEmail     // d, s, or e
    ) {

        // Calculate and display the stats based on the recorded matchArray.
        // If 'd' then display the stats on the user's phone.
        // If 's' then create a pdf file of the stats and save it to the match file directory on the user's phone.
        // If 'e' then make a pdf file of the stats and email it to the receiver.

        for (int i = 0; i < 500; i++) {
            // Every cell must hold a non-null string, because drawCenteredString calls length() on
            // whatever it is given. Rows still left as " " in column 0 are also what the row count
            // below treats as unused.
            statsArray[i][0] = " ";
            statsArray[i][1] = " ";
            statsArray[i][2] = " ";
            statsArray[i][3] = " ";
            statsArray[i][4] = " ";
            statsArray[i][5] = " ";
            statsArray[i][6] = " ";
            statsArray[i][7] = " ";
            statsArray[i][8] = " ";
            statsArray[i][9] = " ";
            statsArray[i][10] = " ";
            statsArray[i][11] = " ";
        }

        // One display row pairs player 1's n-th inning with player 2's n-th inning, so the two
        // players' innings sit side by side rather than in the order they were played.
        int [][] byInningArray = new int[2000][6];      // [ ] [0] = p1Action, [ ] [1] = p1Run, [ ] [2] = p1Score,   [ ] [3] = p2Action, [ ] [4] = p2Run, [ ] [5] = p2Score,
        int [][] p1ByInningArray = new int[2000][3];    // [ ] [0] = p1Action, [ ] [1] = p1Run, [ ] [2] = p1Score
        int [][] p2ByInningArray = new int[2000][3];    // [ ] [0] = p2Action, [ ] [1] = p2Run, [ ] [2] = p2Score

        // The run restarts at each recorded inning, while the score keeps accumulating for the
        // whole match (balls made minus deductions), starting from zero rather than from the
        // starting score.
        int p1Run = 0,      p1Score = 0, p1ArrayPos = 0;
        int p2Run = 0,      p2Score = 0, p2ArrayPos = 0;

        // RUNS BY INNING FOR EACH PLAYER
        for (int i = 0; i < 2000; i++) {
            // Trace for player 1: a break row with 3 made gives run 3, which is not yet recorded;
            // the next row has a non-break action, 2 made and 1 deducted. That row records run 5
            // and score 4, and then the run resets.
            if (matchArray[i][0] == 1) {				//p1 shot
                p1Run = p1Run + matchArray[i][2];		// total p1 run by inning
                p1Score = p1Score + matchArray[i][2] - matchArray[i][3];        // total p1 score by inning
                // Balls made on a break row are carried into the next non-break row's run instead
                // of getting their own entry. A row with action 0 is recorded here, but it is
                // filtered out later when the rows are displayed.
                if (matchArray[i][1] != 500 && matchArray[i][1] != 501) {    // ignore break shots
                    p1ByInningArray[p1ArrayPos][0] = matchArray[i][1];
                    p1ByInningArray[p1ArrayPos][1] = p1Run;
                    p1ByInningArray[p1ArrayPos][2] = p1Score;
                    p1Run = 0;    // reset the run to 0
                    p1ArrayPos++;
                }
            }

            if (matchArray[i][0] == 2) {					//p2 shot
                p2Run = p2Run + matchArray[i][2];		// total p2 run by inning
                p2Score = p2Score + matchArray[i][2] - matchArray[i][3];        // total p2 score by inning
                if (matchArray[i][1] != 500 && matchArray[i][1] != 501) {    // ignore break shots
                    p2ByInningArray[p2ArrayPos][0] = matchArray[i][1];
                    p2ByInningArray[p2ArrayPos][1] = p2Run;
                    p2ByInningArray[p2ArrayPos][2] = p2Score;
                    p2Run = 0;    // reset the run to 0
                    p2ArrayPos++;
                }
            }
        }

        // P1 AND P2 RUNS BY INNING
        for (int i = 0; i < 2000; i++) {
            // Indexes past either player's last inning hold zeros, which is why the display loop
            // below can skip them.
            byInningArray[i][0] = p1ByInningArray[i][0];
            byInningArray[i][1] = p1ByInningArray[i][1];
            byInningArray[i][2] = p1ByInningArray[i][2];
            byInningArray[i][3] = p2ByInningArray[i][0];
            byInningArray[i][4] = p2ByInningArray[i][1];
            byInningArray[i][5] = p2ByInningArray[i][2];
        }

        int p1Innings;
        int p2Innings;
        int p1Made;
        int p2Made;
        int p1High;
        int p2High;
        int p1ShotsTaken;
        int p2ShotsTaken;
        int p1Misses;
        int p2Misses;
        int p1GoodMisses;
        int p2GoodMisses;
        int p1Safe;
        int p2Safe;
        int p1GoodSafe;
        int p2GoodSafe;
        int p1Foul;
        int p2Foul;
        int p1GoodFoul;
        int p2GoodFoul;
        int p1Breaks;
        int p2Breaks;
        int p1GoodBreaks;
        int p2GoodBreaks;
        int [] multResults;
        // Each helper makes its own full pass over matchArray and returns a pair: player 1's count
        // first, then player 2's.
        multResults = calcNbrInnings(matchArray); p1Innings = multResults[0]; p2Innings = multResults[1];         // NBR INNINGS
        multResults = calcBallsMade(matchArray); p1Made = multResults[0]; p2Made = multResults[1];                // BALLS MADE
        multResults = calcHighRun(matchArray); p1High = multResults[0]; p2High = multResults[1];                  // HIGH RUN
        multResults = calcShotsTaken(matchArray); p1ShotsTaken = multResults[0]; p2ShotsTaken = multResults[1];   // SHOTS TAKEN
        multResults = calcMisses(matchArray); p1Misses = multResults[0]; p2Misses = multResults[1];               // MISSES, GOOD MISSES
        multResults = calcGoodMisses (matchArray); p1GoodMisses = multResults[0]; p2GoodMisses = multResults[1];
        multResults = calcSafeties(matchArray); p1Safe = multResults[0]; p2Safe = multResults[1];                // SAFETIES, GOOD SAFETIES
        multResults = calcGoodSafeties (matchArray); p1GoodSafe = multResults[0]; p2GoodSafe = multResults[1];
        multResults = calcFouls(matchArray); p1Foul = multResults[0]; p2Foul = multResults[1];                   // FOULS, GOOD FOULS
        multResults = calcGoodFouls (matchArray); p1GoodFoul = multResults[0]; p2GoodFoul = multResults[1];
        multResults = calcBreakShots (matchArray); p1Breaks = multResults[0]; p2Breaks = multResults[1];         // BREAKS, GOOD BREAKS
        multResults = calcGoodBreakShots (matchArray); p1GoodBreaks = multResults[0]; p2GoodBreaks = multResults[1];
        // Denominators: made, miss, safety and foul percentages are taken over shots taken;
        // good-miss, good-safety and good-foul percentages over their own totals; good breaks over
        // breaks.
        String p1GoodBreakPercent = Utils.formatPercent(p1GoodBreaks, p1Breaks);
        String p2GoodBreakPercent = Utils.formatPercent(p2GoodBreaks, p2Breaks);
        String p1ShotsMadePercent = Utils.formatPercent(p1Made, p1ShotsTaken);
        String p2ShotsMadePercent = Utils.formatPercent(p2Made, p2ShotsTaken);
        String p1MissPercent = Utils.formatPercent(p1Misses, p1ShotsTaken);
        String p2MissPercent = Utils.formatPercent(p2Misses, p2ShotsTaken);
        String p1GoodMissPercent = Utils.formatPercent(p1GoodMisses, p1Misses);
        String p2GoodMissPercent = Utils.formatPercent(p2GoodMisses, p2Misses);
        String p1SafePercent = Utils.formatPercent(p1Safe, p1ShotsTaken);
        String p2SafePercent = Utils.formatPercent(p2Safe, p2ShotsTaken);
        String p1GoodSafePercent = Utils.formatPercent(p1GoodSafe, p1Safe);
        String p2GoodSafePercent = Utils.formatPercent(p2GoodSafe, p2Safe);
        String p1FoulPercent = Utils.formatPercent(p1Foul, p1ShotsTaken);
        String p2FoulPercent = Utils.formatPercent(p2Foul, p2ShotsTaken);
        String p1GoodFoulPercent = Utils.formatPercent(p1GoodFoul, p1Foul);
        String p2GoodFoulPercent = Utils.formatPercent(p2GoodFoul, p2Foul);

        double p1Avg = 0;
        double p2Avg = 0;
        // The zero-innings guard leaves the average at 0 instead of dividing by zero. For example,
        // 30 made in 8 innings gives 3.75 before Utils.roundOneDecs rounds it to one decimal.
        if (p1Innings > 0) p1Avg = (double) p1Made / (double) p1Innings;
        if (p2Innings > 0) p2Avg = (double) p2Made / (double) p2Innings;
        p1Avg = Utils.roundOneDecs(p1Avg);
        p2Avg = Utils.roundOneDecs(p2Avg);

        // The player with the smaller spread between start and end score is given the difference
        // as a spot. For example, player 1 going from 0 to 100 and player 2 from 0 to 75 gives
        // p2Spot 25 and p1Spot 0. Equal spreads give both 0.
        int p1Spread = p1EndScore - p1StartScore;
        int p2Spread = p2EndScore - p2StartScore;
        int p1Spot = 0;
        int p2Spot = 0;
        if (p1Spread < p2Spread) p1Spot = p2Spread - p1Spread;
        if (p2Spread < p1Spread) p2Spot = p1Spread - p2Spread;

        // Match duration
        String matchDurationString = "|";
        long startSecs = matchStartSeconds;
        long endSecs = matchEndSeconds;
        // An end time of 0 means no end has been recorded, so the duration runs up to the current
        // time.
        if (endSecs == 0) endSecs = Utils.getTimeSeconds();
        int durationMinutes = (int) ((endSecs - startSecs) / 60L) ;
        // Example: a start of 1000 s and an end of 4600 s give 3600 / 60 = 60, shown as "(Duration
        // 60 minutes)". An unknown start, or a duration of one minute or less, leaves the "|"
        // placeholder.
        if (startSecs != 0 && durationMinutes > 1) matchDurationString = "(Duration " + durationMinutes + " minutes)";

        // Report
        int pos = 0;
        // Column 0 chooses how drawStatsImage lays out a row. Style 1 centres column 6 across the
        // whole width, style 2 places columns 5, 6 and 7 as left half, centre and right half, and
        // style 3 places columns 2 to 9 at fixed fractions of the width.
        statsArray[pos][0] = "1";  statsArray[pos][6] = " ";  pos++;
        statsArray[pos][0] = "1";  statsArray[pos][6] = " ";  pos++;
        statsArray[pos][0] = "1";  statsArray[pos][6] = " ";  pos++;
        statsArray[pos][0] = "1";  statsArray[pos][6] = matchName;  pos++;
        statsArray[pos][0] = "1";  statsArray[pos][6] = dateAndTime;  pos++;
        statsArray[pos][0] = "1";  statsArray[pos][6] = matchDurationString;  pos++;

        // The header shows each player's name with their current match score. The "vs" goes in
        // column 6 so it lands in the centre, where the "|" divider sits on later rows.
        statsArray[pos][0] = "2";  statsArray[pos][5] = p1Name + " (" + String.valueOf(p1MatchScore) + ")"; statsArray[pos][6] = "vs"; statsArray[pos][7] = p2Name + " (" + String.valueOf(p2MatchScore) + ")" ; pos++;
        statsArray[pos][0] = "2";  statsArray[pos][6] = "|";  pos++;
        statsArray[pos][0] = "3";  statsArray[pos][3] = "Setup";  statsArray[pos][6] = "|";  pos++;
        // On style 3 rows, column 3 is the label, columns 4 and 5 are player 1's value and
        // percentage, column 6 is the divider, and columns 7 and 8 are player 2's value and
        // percentage.
        statsArray[pos][0] = "3";  statsArray[pos][3] = "  Starting Scores:";  statsArray[pos][5] = String.valueOf(p1StartScore); statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2StartScore);  pos++;
        statsArray[pos][0] = "3";  statsArray[pos][3] = "  Ending Scores:";  statsArray[pos][5] = String.valueOf(p1EndScore); statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2EndScore);  pos++;
        statsArray[pos][0] = "3";  statsArray[pos][3] = "  Spot:";  statsArray[pos][5] = String.valueOf(p1Spot); statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Spot);  pos++;
        statsArray[pos][0] = "2";  statsArray[pos][6] = "|";  pos++;
        
        statsArray[pos][0] = "3"; statsArray[pos][3] = "Stats"; statsArray[pos][6] = "|"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Total Points:"; statsArray[pos][4] = String.valueOf(p1MatchScore) ; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2MatchScore) ; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Shots Taken:"; statsArray[pos][4] = String.valueOf(p1ShotsTaken) ; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2ShotsTaken) ; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Shots Made:"; statsArray[pos][4] = String.valueOf(p1Made) ; statsArray[pos][5] = "(" + p1ShotsMadePercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Made) ; statsArray[pos][8] = "(" + p2ShotsMadePercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Misses:"; statsArray[pos][4] = String.valueOf(p1Misses) ; statsArray[pos][5] = "(" + p1MissPercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Misses) ; statsArray[pos][8] = "(" + p2MissPercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Good Misses:"; statsArray[pos][4] = String.valueOf(p1GoodMisses) ; statsArray[pos][5] = "(" + p1GoodMissPercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2GoodMisses) ; statsArray[pos][8] = "(" + p2GoodMissPercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Safeties:"; statsArray[pos][4] = String.valueOf(p1Safe) ; statsArray[pos][5] = "(" + p1SafePercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Safe) ; statsArray[pos][8] = "(" + p2SafePercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Good Safeties:"; statsArray[pos][4] = String.valueOf(p1GoodSafe) ; statsArray[pos][5] = "(" + p1GoodSafePercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2GoodSafe) ; statsArray[pos][8] = "(" + p2GoodSafePercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Fouls:"; statsArray[pos][4] = String.valueOf(p1Foul) ; statsArray[pos][5] = "(" + p1FoulPercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Foul) ; statsArray[pos][8] = "(" + p2FoulPercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Good Fouls:"; statsArray[pos][4] = String.valueOf(p1GoodFoul) ; statsArray[pos][5] = "(" + p1GoodFoulPercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2GoodFoul) ; statsArray[pos][8] = "(" + p2GoodFoulPercent + ")"; pos++;
        // Breaks, high run and average carry no percentage, so their percentage columns get a
        // blank instead of being left over from a previous call.
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Breaks:"; statsArray[pos][4] = String.valueOf(p1Breaks) ; statsArray[pos][5] = " ";  statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Breaks) ; statsArray[pos][8] = " "; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Good Breaks:"; statsArray[pos][4] = String.valueOf(p1GoodBreaks) ; statsArray[pos][5] = "(" + p1GoodBreakPercent + ")"; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2GoodBreaks) ; statsArray[pos][8] = "(" + p2GoodBreakPercent + ")"; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  High Run:"; statsArray[pos][4] = String.valueOf(p1High) ; statsArray[pos][5] = " ";  statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2High) ; statsArray[pos][8] = " "; pos++;
        statsArray[pos][0] = "3"; statsArray[pos][3] = "  Average Run:"; statsArray[pos][4] = String.valueOf(p1Avg) ;  statsArray[pos][5] = " "; statsArray[pos][6] = "|"; statsArray[pos][7] = String.valueOf(p2Avg) ; statsArray[pos][8] = " "; pos++;
        statsArray[pos][0] = "2"; statsArray[pos][6] = "|"; pos++;
        statsArray[pos][0] = "3";  statsArray[pos][3] = "By Inning";  statsArray[pos][6] = "|";  pos++;
        // Player 2's columns are mirrored (Score then Run) so that both scores sit next to the
        // centre divider. The inning rows below keep that same order.
        statsArray[pos][0] = "3"; statsArray[pos][4] = "Run"; statsArray[pos][5] = "Score"; statsArray[pos][6] = "|"; statsArray[pos][7] = "Score"; statsArray[pos][8] = "Run"; pos++;

        int statsArrayPos = pos;
        for (int i = 0 ; i < 2000; i++) {
            // A row is shown only when player 1 has an action at that index, and the inning number
            // is the index plus one. Player 1 entries with action 0 are dropped here.
            if (byInningArray[i][0] != 0) {
                statsArray[statsArrayPos][0] = "3"; statsArray[statsArrayPos][2] = String.valueOf(i+1);
                statsArray[statsArrayPos][3] = Utils.decodeAction(byInningArray[i][0]);
                statsArray[statsArrayPos][4] = String.valueOf(byInningArray[i][1]); statsArray[statsArrayPos][5] = String.valueOf(byInningArray[i][2]); statsArray[statsArrayPos][6] = "|";
                statsArray[statsArrayPos][7] = String.valueOf(byInningArray[i][5]); statsArray[statsArrayPos][8] = String.valueOf(byInningArray[i][4]);
                statsArray[statsArrayPos][9] = Utils.decodeAction(byInningArray[i][3]);
                statsArrayPos++;
            }
        }
        // Thirteen rows follow the last inning row: five divider rows, the footer line in the
        // middle, and blank rows. They count toward the image height, so they need statsArrayPos +
        // 12 to stay below 500.
        statsArray[statsArrayPos][0] = "2"; statsArray[statsArrayPos][6] = "|"; statsArray[statsArrayPos+1][0] = "2"; statsArray[statsArrayPos+1][6] = "|"; statsArray[statsArrayPos+2][0] = "2"; statsArray[statsArrayPos+2][6] = "|"; statsArray[statsArrayPos+3][0] = "2"; statsArray[statsArrayPos+3][6] = "|"; statsArray[statsArrayPos+4][0] = "2"; statsArray[statsArrayPos+4][6] = "|";
        statsArray[statsArrayPos+5][0] = "1"; statsArray[statsArrayPos+5][6] = " ";
        statsArray[statsArrayPos+6][0] = "1"; statsArray[statsArrayPos+6][6] = "*******  14.1 Scorer (c) Sample Apps Co www.sample-apps.example  ******* ";
        statsArray[statsArrayPos+7][0] = "1"; statsArray[statsArrayPos+7][6] = " ";
        statsArray[statsArrayPos+8][0] = "1"; statsArray[statsArrayPos+8][6] = " ";
        statsArray[statsArrayPos+9][0] = "1"; statsArray[statsArrayPos+9][6] = " ";
        statsArray[statsArrayPos+10][0] = "1"; statsArray[statsArrayPos+10][6] = " ";
        statsArray[statsArrayPos+11][0] = "1"; statsArray[statsArrayPos+11][6] = " ";
        statsArray[statsArrayPos+12][0] = "1"; statsArray[statsArrayPos+12][6] = " ";

        // countRows ends as the index of the last row whose style was set, so adding one gives the
        // number of rows to draw. For example, if the last footer row is at index 60, 61 rows are
        // drawn.
        int countRows = 0;
        for (int i = 0; i < 500; i++) {
            if (statsArray[i][0] != " ")  countRows = i;
        }

        countRowsInStatsArray = countRows+1;
        // This has to run before createStatsPDF, because it sets imgWidth and imgHeight, which
        // size the PDF page.
        Bitmap img = drawStatsImage(statsArray, countRows+1);    // create the bitmap for the stats screen and pdf file

        // DISPLAY ON SCREEN
        if (displaySaveOrEmail == 'd') {
            // The bitmap goes inside a new ScrollView so that reports taller than the screen can
            // be scrolled. The view is stored in statsScrollPane and added to screenLayout.
            ImageView imageView = new ImageView(mainActivityContext);
            imageView.setImageBitmap(img);
            statsScrollPane = new ScrollView(mainActivityContext);
            screenLayout.addView(statsScrollPane, Screens.createParams(0.90F, 0.80F, 0.05F, 0.05F));
            statsScrollPane.addView(imageView);
        }

        // Create the name of the pdf file and save the file to local device.
        String pdfName = p1Name + " (" + String.valueOf(p1MatchScore) + ") vs " + p2Name + " (" + String.valueOf(p2MatchScore) + ") " + dateAndTime + ".pdf";
        // The file name is built from the player names, scores and dateAndTime, so it changes as
        // the scores change during play. For mode d the File object is only created; nothing is
        // written.
        File file = new File(matchFileDirectory + File.separator + pdfName);
        boolean ret = false;
        if (displaySaveOrEmail == 's' || displaySaveOrEmail == 'e') {
            ret = createStatsPDF(file, img);   // for s, store the pdf file on the device;  for e, store it on the device before emailing it to receiver.
            // createStatsPDF returns false only when writing throws an IOException.
            if (!ret) Utils.toast("Unable to create and save your Match Statistics file.", 1);
        }

        // SAVE TO DEVICE
        if (displaySaveOrEmail == 's') {
            // The toast appears only if the PDF was written; a failure has already been reported
            // above.
            if (ret) Utils.toast("Match Statistics File : \n\n" + pdfName + "\n\nhas been created and saved.", 1);
        }

        // EMAIL
        if (displaySaveOrEmail == 'e' && ret) {
            // Sending is started only after the PDF was written, so the attachment URI points to
            // an existing file.
            String subject = "Match " + pdfName;
            String body = pdfName + " attached";
            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[] {"receiver_email_address"});
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
            email.putExtra(Intent.EXTRA_TEXT, body);
            Uri uri = Uri.fromFile(file);
            email.putExtra(Intent.EXTRA_STREAM, uri);
            email.setType("application/pdf");
            // The new-task flag lets the send activity be started from mainActivityContext, which
            // this class holds only as a Context.
            email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivityContext.startActivity(email);
        }

    }     // calcStatsArray


    /**
     * Writes img as the single page of a PDF. Returns false only if opening or writing the stream
     * throws IOException; the stream is closed by try-with-resources, and the document is closed
     * in both cases.
     */
    public static boolean createStatsPDF(File file, Bitmap img) {

        boolean success = true;

        // create a new document
        PdfDocument document = new PdfDocument();

        // create a page description
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(imgWidth, imgHeight, 1).create();

        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);
        // The page size is imgWidth × imgHeight, so the bitmap exactly fills a page whose size
        // matches the last drawStatsImage call.
        page.getCanvas().drawBitmap(img, 0, 0, null);
        document.finishPage(page);
        // write the document content
        try (FileOutputStream out = new FileOutputStream(file)) {
            Log.i("14.1 Scorer", "createStatsPDF OK: ");
            document.writeTo(out);
        } catch (IOException e) {
            Log.i("14.1 Scorer", "createStatsPDF fail: " + e);
            // Failure is logged and returned to the caller, which shows the toast; no exception
            // reaches calcStatsArray.
            success = false;
        }
        // close the document
        document.close();

        return success;
    }

    /**
     * Draws the first nbrRows rows of statsArray as black 17-size text on a new bitmap, one text
     * line per row. Rows whose column 0 is not 1, 2 or 3 take up height but draw nothing.
     */
    public static Bitmap drawStatsImage(String[][] statsArray, int nbrRows) {

        // This method takes the statsArray, draws and writes the stats on the Bitmap, and returns the Bitmap.

        // Prepare painter
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.create("Helvetica", Typeface.NORMAL));
        paint.setTextSize(17);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is the font's ascent-to-descent span truncated to an int. The bitmap
        // height is that value times the number of rows, so every row gets equal space.
        int fontHeight = (int) (fm.descent - fm.ascent);

        // The width is 96% of the wPx screen width. For wPx 1080 that gives 1036 pixels.
        imgWidth = (int) (0.96 * wPx);
        imgHeight = fontHeight * nbrRows;
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Row i is drawn with its baseline at (i + 1) × fontHeight, so the first row's text sits
        // fully inside the top line.
        for (int i = 0; i < nbrRows; i++) {
            if (statsArray[i][0] == "1") {
                drawCenteredString(canvas, paint, statsArray[i][6], imgWidth, 0, i * fontHeight + fontHeight);
            }
            if (statsArray[i][0] == "2") {
                // Style 2 centres column 5 in the left half and column 7 in the right half, which
                // is an offset of imgWidth / 2 with width imgWidth / 2.
                drawCenteredString(canvas, paint, statsArray[i][5], imgWidth / 2, 0, i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][6], imgWidth, 0, i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][7], imgWidth / 2, imgWidth / 2, i * fontHeight + fontHeight);
            }
            if (statsArray[i][0] == "3") {
                // Style 3 columns are anchored at fixed fractions of the width. Left-aligned text
                // starts at the fraction, and centred text is centred in a cell one twelfth of the
                // width wide starting there. For imgWidth 1200, column 4 is centred in 444 to 544.
                drawLeftString(canvas, paint, statsArray[i][2], imgWidth / 12, (int) (imgWidth * .20), i * fontHeight + fontHeight);
                drawLeftString(canvas, paint, statsArray[i][3], imgWidth / 12, (int) (imgWidth * .22), i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][4], imgWidth / 12, (int) (imgWidth * .37), i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][5], imgWidth / 12, (int) (imgWidth * .42), i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][6], imgWidth, 0, i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][7], imgWidth / 12, (int) (imgWidth * .50), i * fontHeight + fontHeight);
                drawCenteredString(canvas, paint, statsArray[i][8], imgWidth / 12, (int) (imgWidth * .55), i * fontHeight + fontHeight);
                drawLeftString(canvas, paint, statsArray[i][9], imgWidth / 12, (int) (imgWidth * .65), i * fontHeight + fontHeight);
            }
        }
        return bitmap;

    }

    /**
     * Draws s with its left edge at XPos and its baseline at YPos.
     */
    public static void drawLeftString(Canvas canvas, Paint paint, String s, int width, int XPos, int YPos) {
        canvas.drawText(s, XPos, YPos, paint);
    }
    /**
     * Centres s within a box of the given width that starts at XPos, using the measured text
     * bounds. Example: width 100, XPos 444, text 30 wide gives start 50 − 15 = 35, so the text is
     * drawn at x 479. Text wider than the box starts left of XPos.
     */
    public static void drawCenteredString (Canvas canvas, Paint paint, String s, int width, int XPos, int YPos){
        Rect bounds = new Rect();
        paint.getTextBounds(s, 0, s.length(), bounds);
        int stringLen = bounds.width();
        int start = (width / 2) - (stringLen / 2);
        canvas.drawText(s, start + XPos, YPos, paint);
    }


    /**
     * Returns true as soon as any of the first 2000 rows has action code 4 in column 1, whoever
     * the shooter is.
     */
    public static boolean calcIsEndedMatch(int[][] inArray) {
        for (int i = 0 ; i < 2000; i++) {
            if (inArray[i][1] == 4) return true;
        }
        return false;
    }

    /**
     * Counts, for each player, the rows that have a shooter and an action other than 0, 500 or
     * 501. Break rows and action-0 rows do not start an inning here.
     */
    public static int[] calcNbrInnings(int[][] inArray) {
        int p1InningCount = 0, p2InningCount = 0;
        for (int i = 0; i < 2000; i++) {
            if (inArray[i][0] == 1 && inArray[i][1] != 500 && inArray[i][1] != 501 && inArray[i][1] != 0) p1InningCount++;
            if (inArray[i][0] == 2 && inArray[i][1] != 500 && inArray[i][1] != 501 && inArray[i][1] != 0) p2InningCount++;
        }
        return new int[]{p1InningCount,p2InningCount};
    }

    /**
     * Adds up column 2 (balls made) over every row for each shooter, including break rows.
     */
    public static int[] calcBallsMade(int[][] inArray) {
        int p1MadeCount = 0, p2MadeCount = 0;
        for (int i = 0 ; i < 2000; i++) {
            if (inArray[i][0] == 1) p1MadeCount = p1MadeCount + inArray[i][2];
            if (inArray[i][0] == 2) p2MadeCount = p2MadeCount + inArray[i][2];
        }
        return new int[]{p1MadeCount,p2MadeCount};
    }

    /**
     * Counts rows with action code 1 for each shooter.
     */
    public static int[] calcMisses(int[][] inArray) {
        int p1Misses = 0, p2Misses = 0;
        for (int i = 0 ; i < 2000; i++) {
            if (inArray[i][0] == 1 && inArray[i][1] == 1) p1Misses++;
            if (inArray[i][0] == 2 && inArray[i][1] == 1) p2Misses++;
        }
        return new int[]{p1Misses,p2Misses};
    }

    /**
     * A miss counts as good when the very next row, whoever shoots it, has 0 balls made. The loop
     * stops at 1998 so that i + 1 stays within the 2000 rows.
     */
    public static int[] calcGoodMisses (int[][] inArray) {
        int p1GoodMisses = 0, p2GoodMisses = 0;
        for (int i = 0 ; i < 1999; i++) {
            if (inArray[i][0] == 1 && inArray[i][1] == 1 && inArray[i+1][2] == 0) p1GoodMisses++;
            if (inArray[i][0] == 2 && inArray[i][1] == 1 && inArray[i+1][2] == 0) p2GoodMisses++;
        }
        return new int[]{p1GoodMisses,p2GoodMisses};
    }

    /**
     * Counts rows with action code 2 for each shooter.
     */
    public static int[] calcSafeties(int[][] inArray) {
        int p1Safe = 0, p2Safe = 0;
        for (int i = 0 ; i < 2000; i++) {
            if (inArray[i][0] == 1 && inArray[i][1] == 2) p1Safe++;
            if (inArray[i][0] == 2 && inArray[i][1] == 2) p2Safe++;
        }
        return new int[]{p1Safe,p2Safe};
    }

    /**
     * Uses the same next-row test as calcGoodMisses, applied to action code 2.
     */
    public static int[] calcGoodSafeties (int[][] inArray) {
        int p1GoodSafe = 0, p2GoodSafe = 0;
        for (int i = 0 ; i < 1999; i++) {
            if (inArray[i][0] == 1 && inArray[i][1] == 2 && inArray[i+1][2] == 0) p1GoodSafe++;
            if (inArray[i][0] == 2 && inArray[i][1] == 2 && inArray[i+1][2] == 0) p2GoodSafe++;
        }
        return new int[]{p1GoodSafe,p2GoodSafe};
    }

    /**
     * Rows with action code 101, 102 or 116 count as fouls for that row's shooter.
     */
    public static int[] calcFouls(int[][] inArray) {
        int p1Foul = 0, p2Foul = 0;
        for (int i = 0 ; i < 2000; i++) {
            if (inArray[i][0] == 1 && (inArray[i][1] == 101 || inArray[i][1] == 102 || inArray[i][1] == 116)) p1Foul++;
            if (inArray[i][0] == 2 && (inArray[i][1] == 101 || inArray[i][1] == 102 || inArray[i][1] == 116)) p2Foul++;
        }
        return new int[]{p1Foul,p2Foul};
    }

    /**
     * Uses the same foul codes as calcFouls, and the same rule that the next row has 0 balls made.
     */
    public static int[] calcGoodFouls (int[][] inArray) {
        int p1GoodFoul = 0, p2GoodFoul = 0;
        for (int i = 0 ; i < 1999; i++) {
            if (inArray[i][0] == 1 && (inArray[i][1] == 101 || inArray[i][1] == 102 || inArray[i][1] == 116) && inArray[i+1][2] == 0) p1GoodFoul++;
            if (inArray[i][0] == 2 && (inArray[i][1] == 101 || inArray[i][1] == 102 || inArray[i][1] == 116) && inArray[i+1][2] == 0) p2GoodFoul++;
        }
        return new int[]{p1GoodFoul,p2GoodFoul};
    }

    /**
     * Rows with action code 500 or 501 count as breaks.
     */
    public static int[] calcBreakShots (int[][] inArray) {
        int p1BreakShotCount = 0, p2BreakShotCount = 0;
        for (int i = 0; i < 2000; i++) {
            if (inArray[i][0] == 1 && (inArray[i][1] == 500 || inArray[i][1] == 501)) p1BreakShotCount++;
            if (inArray[i][0] == 2 && (inArray[i][1] == 500 || inArray[i][1] == 501)) p2BreakShotCount++;
        }
        return new int[]{p1BreakShotCount,p2BreakShotCount};
    }

    /**
     * The opposite test from the good miss, safety and foul counters: a break counts as good when
     * the next row has more than 0 balls made.
     */
    public static int[] calcGoodBreakShots (int[][] inArray) {
        int p1GoodBreakShotCount = 0, p2GoodBreakShotCount = 0;
        for (int i = 0; i < 1999; i++) {
            if (inArray[i][0] == 1 && (inArray[i][1] == 500 || inArray[i][1] == 501) && (inArray[i + 1][2] > 0)) p1GoodBreakShotCount++;
            if (inArray[i][0] == 2 && (inArray[i][1] == 500 || inArray[i][1] == 501) && (inArray[i + 1][2] > 0)) p2GoodBreakShotCount++;
        }
        return new int[]{p1GoodBreakShotCount,p2GoodBreakShotCount};
    }

    /**
     * Each ball made counts as a shot, and each miss, safety or foul row adds one more for the
     * shot that ended it. Example: a row with 5 made and action 1 adds 6. Break rows add only
     * their balls made.
     */
    public static int[] calcShotsTaken(int[][] inArray) {
        int p1TakenCount = 0, p2TakenCount = 0;
        for (int i = 0; i < 2000; i++) {
            if (inArray[i][0] == 1) {
                p1TakenCount = p1TakenCount + inArray[i][2];
                if (inArray[i][1] == 1 || inArray[i][1] == 2 || inArray[i][1] == 101 || inArray[i][1] == 102 || inArray[i][1] == 116) p1TakenCount++;
            }
            if (inArray[i][0] == 2) {
                p2TakenCount = p2TakenCount + inArray[i][2];
                if (inArray[i][1] == 1 || inArray[i][1] == 2 || inArray[i][1] == 101 || inArray[i][1] == 102 || inArray[i][1] == 116) p2TakenCount++;
            }
        }
        return new int[]{p1TakenCount,p2TakenCount};
    }

    /**
     * Keeps a running total of balls made per player and records its maximum before resetting on
     * any action other than 0, 500 or 501. Trace: a break with 3 made, then an inning-ending row
     * with 5 made, gives a high run of 8. Balls made on a break therefore count toward the
     * following run.
     */
    public static int[] calcHighRun(int[][] inArray) {
        int p1HighRun = 0, p2HighRun = 0;
        int temp1 = 0, temp2 = 0;
        for (int i = 0; i < 2000; i++) {
            if (inArray[i][0] == 1) {
                temp1 = temp1 + inArray[i][2];
                if (temp1 > p1HighRun) p1HighRun = temp1;
                if (inArray[i][0] == 1 && inArray[i][1] != 500 && inArray[i][1] != 501 && inArray[i][1] != 0) temp1 = 0;
            }
            if (inArray[i][0] == 2) {
                temp2 = temp2 + inArray[i][2];
                if (temp2 > p2HighRun) p2HighRun = temp2;
                if (inArray[i][0] == 2 && inArray[i][1] != 500 && inArray[i][1] != 501 && inArray[i][1] != 0) temp2 = 0;
            }
        }
        return new int[]{p1HighRun,p2HighRun};
    }

    /**
     * Uses the same accumulation and reset as calcHighRun, but returns each player's total at the
     * end of the array. That is the balls made since that player's last row with an action other
     * than 0, 500 or 501.
     */
    public static int[] calcCurrentRun(int[][] inArray) {
        int temp1 = 0, temp2 = 0;
        for (int i = 0; i < 2000; i++) {
            if (inArray[i][0] == 1) {
                temp1 = temp1 + inArray[i][2];
                if (inArray[i][0] == 1 && inArray[i][1] != 500 && inArray[i][1] != 501 && inArray[i][1] != 0) temp1 = 0;
            }
            if (inArray[i][0] == 2) {
                temp2 = temp2 + inArray[i][2];
                if (inArray[i][0] == 2 && inArray[i][1] != 500 && inArray[i][1] != 501 && inArray[i][1] != 0) temp2 = 0;
            }
        }
        int p1CurrentRun = temp1;
        int p2CurrentRun = temp2;
        return new int[]{p1CurrentRun,p2CurrentRun};
    }

    /**
     * Returns four values in this order: player 1's last and previous action codes, then player
     * 2's. A value is 0 when that player has fewer than that many rows.
     */
    public static int[] calcLastTwoActions(int[][] inArray) {
        int p1LastAction = 0;
        int p1NextToLastAction = 0;
        int p2LastAction = 0;
        int p2NextToLastAction = 0;
        for (int i = 0; i < 2000; i++) {
            if (inArray[i][0] == 1) {
                p1NextToLastAction = p1LastAction;
                p1LastAction = inArray[i][1];
            }
            if (inArray[i][0] == 2) {
                p2NextToLastAction = p2LastAction;
                p2LastAction = inArray[i][1];
            }
        }
        return new int[]{p1LastAction,p1NextToLastAction,p2LastAction,p2NextToLastAction};
    }

    /**
     * True when the given shooter's match score plus BOT minus one reaches that player's end
     * score. Any shooter value other than 1 or 2 gives false.
     */
    public static boolean matchCanEnd(int shooter) {
        return shooter == 1 && p1MatchScore +BOT-1 >= p1EndScore ||  shooter == 2 && p2MatchScore +BOT-1 >= p2EndScore ;
    }

    /**
     * Gives the same answer as calcIsEndedMatch but always scans all 2000 rows.
     */
    public static boolean isMatchEnded(int[][] inArray) {
        boolean isEnded = false;
        for (int i = 0; i < 2000; i++)
            if (inArray[i][1] == 4) isEnded = true;
        return isEnded;
    }

    /**
     * Reads MainActivity's matchArray directly. Returns true when the given shooter's two most
     * recent recorded actions are both code 101; any other action in between clears the condition.
     */
    public static boolean calcOnTwoFouls(int shooter) {
        int[] result = calcLastTwoActions(matchArray);
        int p1LastAction = result[0];
        int p1NextToLastAction = result[1];
        int p2LastAction = result[2];
        int p2NextToLastAction = result[3];
        return  (shooter == 1 && (p1LastAction == 101 && p1NextToLastAction == 101)) ||
                (shooter == 2 && (p2LastAction == 101 && p2NextToLastAction == 101)) ;
    }

}
