package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({"Convert2Diamond","all"})
public class Utils {

    // When the New Match button is pressed this method is called. The purpose is
    // to validate that all fields have data and they are consistent.
    public static boolean validateNewMatch() {
        boolean retFlag = true;

        String newMatchName = MainActivity.newMatchMatchNameField.getText().toString();
        String newP1Name = MainActivity.newMatchP1NameField.getText().toString();
        String newP1Start = MainActivity.newMatchP1StartScoreField.getText().toString();
        String newP1End = MainActivity.newMatchP1EndScoreField.getText().toString();
        String newP2Name = MainActivity.newMatchP2NameField.getText().toString();
        String newP2Start = MainActivity.newMatchP2StartScoreField.getText().toString();
        String newP2End = MainActivity.newMatchP2EndScoreField.getText().toString();

        // Trim all the fields
        newMatchName = newMatchName.trim();
        newP1Name = newP1Name.trim();
        newP1Start = newP1Start.trim();
        newP1End = newP1End.trim();
        newP2Name = newP2Name.trim();
        newP2Start = newP2Start.trim();
        newP2End = newP2End.trim();

        // Validate that all fields have values
        if (newMatchName.length() < 1) {
            MainActivity.newMatchMatchNameField.requestFocus();
            toast("Please enter the Match Name", 0);
            retFlag = false;
        }
        else if (newP1Name.length() < 1) {
            MainActivity.newMatchP1NameField.requestFocus();
            toast("Please enter Player 1's Name", 0);
            retFlag = false;
        }
        else if (newP1Start.length() < 1) {
            MainActivity.newMatchP1StartScoreField.requestFocus();
            toast("Please enter Player 1's Starting Score", 0);
            retFlag = false;
        }
        else if (newP1End.length() < 1) {
            MainActivity.newMatchP1EndScoreField.requestFocus();
            toast("Please enter Player 1's Ending Score", 0);
            retFlag = false;
        }
        else if (newP2Name.length() < 1) {
            MainActivity.newMatchP2NameField.requestFocus();
            toast("Please enter Player 2's Name", 0);
            retFlag = false;
        }
        else if (newP2Start.length() < 1) {
            MainActivity.newMatchP2StartScoreField.requestFocus();
            toast("Please enter Player 2's Starting Score", 0);
            retFlag = false;
        }
        else if (newP2End.length() < 1) {
            MainActivity.newMatchP2EndScoreField.requestFocus();
            toast("Please enter Player 2's EndingScore", 0);
            retFlag = false;
        }

        // Verify that above values are numbers
        else if (!isInteger(newP1Start)) {
            MainActivity.newMatchP1StartScoreField.requestFocus();
            toast("Please enter Player 1's Starting Score", 0);
            retFlag = false;
        }
        else if (!isInteger(newP1End)) {
            MainActivity.newMatchP1EndScoreField.requestFocus();
            toast("Please enter Player 1's Ending Score", 0);
            retFlag = false;
        }
        else if (!isInteger(newP2Start)) {
            MainActivity.newMatchP2StartScoreField.requestFocus();
            toast("Please enter Player 2's Starting Score", 0);
            retFlag = false;
        }
        else if (!isInteger(newP2End)) {
            MainActivity.newMatchP2EndScoreField.requestFocus();
            toast("Please enter Player 2's Ending Score", 0);
            retFlag = false;
        }

        // Verify that ending score is greater than starting score for both players
        else {
            int p1MatchStart = Integer.valueOf(newP1Start);
            int p1MatchEnd = Integer.valueOf(newP1End);
            int p2MatchStart = Integer.valueOf(newP2Start);
            int p2MatchEnd = Integer.valueOf(newP2End);

            // Equal start and end scores are rejected as well; the end must be strictly greater.
            // Focus goes to the start field, not the end field.
            if (p1MatchStart >= p1MatchEnd) {
                MainActivity.newMatchP1StartScoreField.requestFocus();
                toast("Player 1 End Score must be greater than Start Score", 0);
                retFlag = false;
            }
            else if (p2MatchStart >= p2MatchEnd) {
                MainActivity.newMatchP2StartScoreField.requestFocus();
                toast("Player 2 End Score must be greater than Start Score", 0);
                retFlag = false;
            }

            else {
                // Since retFlag is true, all validations passed. Set the global
                // match variables.

                clearMatchArray();

                MainActivity.matchName = newMatchName;

                MainActivity.p1Name = newP1Name;
                MainActivity.p1StartScore = Integer.valueOf(newP1Start);
                MainActivity.p1EndScore = Integer.valueOf(newP1End);

                MainActivity.p2Name = newP2Name;
                MainActivity.p2StartScore = Integer.valueOf(newP2Start);
                MainActivity.p2EndScore = Integer.valueOf(newP2End);

                MainActivity.BOT = 15;
                MainActivity.ballsLeft = 15;
                MainActivity.ballsMade = 0;

                MainActivity.p1RackScore = 0;
                // Match scores begin at each player's start score, not at zero, so a handicap
                // start counts toward the end score.
                MainActivity.p1MatchScore = MainActivity.p1StartScore;
                MainActivity.p2RackScore = 0;
                MainActivity.p2MatchScore = MainActivity.p2StartScore;

                MainActivity.currentShooter = 1;
            }
        }
        return retFlag;
    }


    // Method to determine if a string contains a valid integer.
    // Return true if yes false if no
    public static boolean isInteger(String s) {
        boolean isValidInteger = false;
        try {
            // Accepts a leading sign such as "-5" or "+5". It rejects values outside the int
            // range, embedded spaces and null, and then returns false.
            Integer.parseInt(s);

            // s is a valid integer
            isValidInteger = true;
        } catch (NumberFormatException | NullPointerException ex) {
            // s is not an integer
        }
        return isValidInteger;
    }

    // Return a String containing the date time in below format
    // yyyy-mm-dd hhmm
    public static String getDateAndTime() {
        // HH is the 24-hour clock and MM is the month, as opposed to mm for minutes. The result
        // uses the device's default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HHmm");
        Date date = new Date();
        return dateFormat.format(date);
    }

    // Clear the match array back to zeros
    public static void clearMatchArray() {
        // Assumes matchArray has at least 2000 rows of 13 columns. Zeroing column 0 is what makes
        // getNextArrayPos restart at row 0.
        for (int i = 0; i < 2000; i++) {
            MainActivity.matchArray[i][0] = 0;
            MainActivity.matchArray[i][1] = 0;
            MainActivity.matchArray[i][2] = 0;
            MainActivity.matchArray[i][3] = 0;
            MainActivity.matchArray[i][4] = 0;
            MainActivity.matchArray[i][5] = 0;
            MainActivity.matchArray[i][6] = 0;
            MainActivity.matchArray[i][7] = 0;
            MainActivity.matchArray[i][8] = 0;
            MainActivity.matchArray[i][9] = 0;
            MainActivity.matchArray[i][10] = 0;
            MainActivity.matchArray[i][11] = 0;
            MainActivity.matchArray[i][12] = 0;
        }
    }

    // Return the next pointer position for the array
    public static int getNextArrayPos() {
        int retNext = 0;
        // Column 0 marks a row as used; a zero there counts as an empty row, so stored entries
        // must keep it nonzero.
        if (MainActivity.matchArray[0][0] == 0) {
            retNext = 0;
        }
        else {
            // Returns one past the last used row, skipping any gaps before it. With rows 0 to 4
            // used this gives 5; with every row used it gives 2000, which is past the end of the
            // loop range.
            for (int i = 0; i < 2000; i++) {
                if (MainActivity.matchArray[i][0] != 0) {
                    retNext= i;
                }
            }
            retNext += 1;
        }
        return retNext;
    }

    // Decode the action number stored in the array and return a String
    // with the readable action description.
    public static String decodeAction(int inAction) {
        // Unknown codes return a single space rather than an empty string. Codes 3, 500 and 501
        // all read as "New Rack".
        String retString = " ";
        if (inAction == 1)   retString = "Miss";
        if (inAction == 2)   retString = "Safety";
        if (inAction == 3)   retString = "New Rack";
        if (inAction == 4)   retString = "End Match";
        if (inAction == 101) retString = "Foul(-1)";
        if (inAction == 102) retString = "Foul(-2)";
        if (inAction == 116) retString = "Foul(-16)";
        if (inAction == 500) retString = "New Rack";
        if (inAction == 501) retString = "New Rack";
        return retString;
    }

    // Method to determine if the person currently shooting can win if they make all
    // the right balls.  Include the foul amount as the player can lose points on
    // a end of match foul even if they have passed there need score.
    // Return true or false
    public static boolean enoughToWin(int player, int ballsMade, int foulAmt) {
        boolean retFlag = false;
        // Example: match score 90, 12 balls made and a foul of 2 give 100, which reaches an end
        // score of 100 and returns true. Any player number other than 1 or 2 returns false.
        if (player == 1 && (MainActivity.p1MatchScore + ballsMade - foulAmt) >= MainActivity.p1EndScore) retFlag = true;
        if (player == 2 && (MainActivity.p2MatchScore + ballsMade - foulAmt) >= MainActivity.p2EndScore) retFlag = true;
        return retFlag;
    }

    // Toggle between player which has current shot
    public static void toggleCurrentShooter() {
        // Any value other than 1, including 0, becomes 1.
        if (MainActivity.currentShooter == 1) {
            MainActivity.currentShooter = 2;
        }
        else {
            MainActivity.currentShooter = 1;
        }
    }

    // Take over number and under number and return formatted value
    // of percent with zero decimal places as string
    public static String formatPercent(int over, int under) {
        //  Make sure we do not divide by zero
        String makRateStr;
        if (under == 0) {
            makRateStr = "0%";
        }
        else {
            // The value is truncated, not rounded: 2 over 3 gives 66%, not 67%. A zero under gives
            // "0%" instead of dividing by zero.
            int percentI = (int) ((double) over / under * 100);
            makRateStr = String.valueOf(percentI) + "%";
        }
        return makRateStr;
    }

    // Round a value to one decimals place.
    public static double roundOneDecs(double inValue) {
        // Halves round toward positive infinity, so 2.45 gives 2.5 while -2.45 gives -2.4.
        double oneDec = Math.round(inValue * 10);
        oneDec = oneDec / 10;
        return oneDec;
    }

    // Round a value to two decimals place.
    public static double roundTwoDecs(double inValue) {
        // Same rule as roundOneDecs at two places: 1.005 scaled may land just below a half because
        // of binary doubles.
        double twoDec = Math.round(inValue * 100);
        twoDec = twoDec / 100;
        return twoDec;
    }

    // Show a toast message. Notice you must pass the MainActivity Context
    // as the first parameter of makeText method (Ej: MainActivity.mainActivityContext)
    // Toast may finish after a short or long time based on value of duration parm.
    // duration: 0=short, any other value=long
    // Usage: toast("Invalid data", 0);
    public static void toast(String text, int duration) {
        // mainActivityContext must already be set. Toast is shown from the thread that calls this,
        // which should be the UI thread.
        if (duration == 0) {
            Toast.makeText(MainActivity.mainActivityContext, text, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(MainActivity.mainActivityContext, text, Toast.LENGTH_LONG).show();
        }
    }

    // Return number of seconds since Epoch time.
    public static long getTimeSeconds() {
        // Integer division drops the milliseconds, so 1999 ms counts as 1 second.
        long timeSeconds = System.currentTimeMillis() / 1000l;
        return timeSeconds;
    }

    // Return number of seconds difference between two times
    public static long timeDurationSeconds(long startSeconds, long endSeconds) {
        // The result is negative when endSeconds is earlier than startSeconds.
        return endSeconds - startSeconds;
    }



} // end Utils class
