/*
 * Records each scoring action of a two-player straight pool match as one row of
 * MainActivity.matchArray and updates the shared score fields on MainActivity: both players' rack
 * and match scores, BOT and currentShooter. Each add method first asks Utils.enoughToWin whether
 * the points gained end the match, and if so it hands off to addEndMatch instead of writing its
 * own row. A row holds the acting player, an action code, the balls made, the foul amount, the
 * acting player's new rack and match score and the new BOT. Columns 7 to 12 then hold a snapshot
 * of the values from before the action. doUnDo finds the highest occupied row and restores from
 * that snapshot, so rows must be written in order for undo to reverse them in sequence.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

// static helpers that record player actions in the match array
public class Actions
{

    // add or subtract balls related to a Miss
    public static void addMiss( int player, int pos, int ballsMade )
    {
        // Passes only the balls made because a miss carries no foul amount. When the check
        // succeeds, addEndMatch writes the row with code 4 and this method writes nothing.
        if (Utils.enoughToWin( player, ballsMade, 0 ))   // check for match
        {
            addEndMatch( player, pos );
        }
        else
        {
            // The player 1 and player 2 branches differ only in column 0 and in which player's
            // scores grow. Any other player value writes no row and changes no score.
            if (player == 1)
            {
                // Columns 0 to 6 describe the action: the player, action code 1 for a miss, balls
                // made, a foul amount of 0, then the scores and BOT as they will be after the
                // action.
                MainActivity.matchArray[pos][0] = 1;
                MainActivity.matchArray[pos][1] = 1;
                MainActivity.matchArray[pos][2] = ballsMade;
                MainActivity.matchArray[pos][3] = 0;
                // For example, p1RackScore 4, p1MatchScore 30, BOT 9 and 3 balls made store 7, 33
                // and 6 in columns 4 to 6.
                MainActivity.matchArray[pos][4] = MainActivity.p1RackScore + ballsMade;
                MainActivity.matchArray[pos][5] = MainActivity.p1MatchScore + ballsMade;
                MainActivity.matchArray[pos][6] = MainActivity.BOT - ballsMade;
                // Columns 7 to 12 snapshot both players' rack and match scores, BOT and
                // currentShooter before the update below, and doUnDo restores exactly these. They
                // must be written before the += lines, or undo would restore the post-action
                // values.
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore;  // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new P1,  new P2, new BOT
                MainActivity.p1RackScore += ballsMade;
                MainActivity.p1MatchScore += ballsMade;
                MainActivity.BOT -= ballsMade;
            }
            // Same layout as the player 1 row. Columns 7 to 11 still store player 1 before player
            // 2, so doUnDo can read them by fixed position.
            if (player == 2)
            {
                MainActivity.matchArray[pos][0] = 2;
                MainActivity.matchArray[pos][1] = 1;
                MainActivity.matchArray[pos][2] = ballsMade;
                MainActivity.matchArray[pos][3] = 0;
                MainActivity.matchArray[pos][4] = MainActivity.p2RackScore + ballsMade;
                MainActivity.matchArray[pos][5] = MainActivity.p2MatchScore + ballsMade;
                MainActivity.matchArray[pos][6] = MainActivity.BOT - ballsMade;
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore;  // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new P1,  new P2, new BOT
                MainActivity.p2RackScore += ballsMade;
                MainActivity.p2MatchScore += ballsMade;
                MainActivity.BOT -= ballsMade;
            }
        }
    }

    // add or subtract balls related to a Safety
    public static void addSafety( int player, int pos, int ballsMade )
    {
        // Identical to addMiss apart from action code 2 in column 1, so balls pocketed on a safety
        // score the same way.
        if (Utils.enoughToWin( player, ballsMade, 0 ))   // check for match
        {
            addEndMatch( player, pos );
        }
        else
        {
            if (player == 1)
            {
                MainActivity.matchArray[pos][0] = 1;
                MainActivity.matchArray[pos][1] = 2;
                MainActivity.matchArray[pos][2] = ballsMade;
                MainActivity.matchArray[pos][3] = 0;
                MainActivity.matchArray[pos][4] = MainActivity.p1RackScore + ballsMade;
                MainActivity.matchArray[pos][5] = MainActivity.p1MatchScore + ballsMade;
                MainActivity.matchArray[pos][6] = MainActivity.BOT - ballsMade;
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore;  // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new P1,  new P2, new BOT
                MainActivity.p1RackScore += ballsMade;
                MainActivity.p1MatchScore += ballsMade;
                MainActivity.BOT -= ballsMade;
            }
            if (player == 2)
            {
                MainActivity.matchArray[pos][0] = 2;
                MainActivity.matchArray[pos][1] = 2;
                MainActivity.matchArray[pos][2] = ballsMade;
                MainActivity.matchArray[pos][3] = 0;
                MainActivity.matchArray[pos][4] = MainActivity.p2RackScore + ballsMade;
                MainActivity.matchArray[pos][5] = MainActivity.p2MatchScore + ballsMade;
                MainActivity.matchArray[pos][6] = MainActivity.BOT - ballsMade;
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore;  // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new P1,  new P2, new BOT
                MainActivity.p2RackScore += ballsMade;
                MainActivity.p2MatchScore += ballsMade;
                MainActivity.BOT -= ballsMade;
            }
        }
    }

    // add or subtract balls related to a Foul
    public static void addFoul( int player, int pos, int ballsMade, int foulType, int foulAmt )
    {
        // playerNumber, posInArray, numberOfBallsMade, foulType, foulAmount
        if (Utils.enoughToWin( player, ballsMade - foulAmt, 0 ))   // check for match
        {
            // The win check above uses the net gain ballsMade - foulAmt, so a foul can keep a
            // player below the target even when balls were pocketed.
            addEndMatch( player, pos );
        }
        else
        {
            if (player == 1)
            {
                MainActivity.matchArray[pos][0] = 1;
                // Column 1 takes the caller's foulType code instead of a fixed value. Column 3
                // keeps foulAmt, so the row shows the deduction separately from the balls made.
                MainActivity.matchArray[pos][1] = foulType;
                MainActivity.matchArray[pos][2] = ballsMade;
                MainActivity.matchArray[pos][3] = foulAmt;
                // Scores move by the net amount. Rack 3 with 2 made and a foul of 1 gives 4, while
                // rack 1 with 0 made and a foul of 2 gives -1, because no lower bound is applied
                // here.
                MainActivity.matchArray[pos][4] = MainActivity.p1RackScore + ballsMade - foulAmt;
                MainActivity.matchArray[pos][5] = MainActivity.p1MatchScore + ballsMade - foulAmt;
                // BOT drops by the balls made only, since the foul penalty removes points, not
                // balls from the table.
                MainActivity.matchArray[pos][6] = MainActivity.BOT - ballsMade;
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore;  // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new P1,  new P2, new BOT
                MainActivity.p1RackScore = (MainActivity.p1RackScore + ballsMade) - foulAmt;
                MainActivity.p1MatchScore = (MainActivity.p1MatchScore + ballsMade) - foulAmt;
                MainActivity.BOT -= ballsMade;
            }
            if (player == 2)
            {
                MainActivity.matchArray[pos][0] = 2;
                MainActivity.matchArray[pos][1] = foulType;
                MainActivity.matchArray[pos][2] = ballsMade;
                MainActivity.matchArray[pos][3] = foulAmt;
                MainActivity.matchArray[pos][4] = MainActivity.p2RackScore + ballsMade - foulAmt;
                MainActivity.matchArray[pos][5] = MainActivity.p2MatchScore + ballsMade - foulAmt;
                MainActivity.matchArray[pos][6] = MainActivity.BOT - ballsMade;
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore;  // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new P1,  new P2, new BOT
                MainActivity.p2RackScore = (MainActivity.p2RackScore + ballsMade) - foulAmt;
                MainActivity.p2MatchScore = (MainActivity.p2MatchScore + ballsMade) - foulAmt;
                MainActivity.BOT -= ballsMade;
            }
        }

    }

    // add or subtract balls related to End Match
    public static void addEndMatch( int player, int pos )
    {
        // Stores the finish time before the player check, so it is set even when player is neither
        // 1 nor 2.
        MainActivity.matchEndSeconds = Utils.getTimeSeconds();

        if (player == 1)
        {
            // The balls credited are whatever closes the gap to the end score, not the count from
            // the triggering action. With an end score of 100 and a match score of 92, this gives
            // 8, which takes the match score to exactly 100 and lowers BOT by 8.
            int endBallsMade = MainActivity.p1EndScore - MainActivity.p1MatchScore;
            MainActivity.matchArray[pos][0] = 1;
            // Action code 4 marks the end-of-match row. The foul amount is recorded as 0 even when
            // addFoul triggered the win.
            MainActivity.matchArray[pos][1] = 4;
            MainActivity.matchArray[pos][2] = endBallsMade;  //number of balls made 
            MainActivity.matchArray[pos][3] = 0;  //foul amount
            MainActivity.matchArray[pos][4] = MainActivity.p1RackScore + endBallsMade;
            MainActivity.matchArray[pos][5] = MainActivity.p1MatchScore + endBallsMade;
            MainActivity.matchArray[pos][6] = MainActivity.BOT - endBallsMade;
            // Same pre-update snapshot as the other actions, so undoing the winning row restores
            // the scores from before the win.
            MainActivity.matchArray[pos][7] = MainActivity.p1RackScore; // old P1
            MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
            MainActivity.matchArray[pos][9] = MainActivity.BOT;
            MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
            MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
            MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

            // update values: new P1,  new P2, new BOT
            MainActivity.p1RackScore += endBallsMade;
            MainActivity.p1MatchScore += endBallsMade;
            MainActivity.BOT -= endBallsMade;
            Utils.toast( MainActivity.p1Name + " has Won the Match!", 1 );
        }
        if (player == 2)
        {
            // Same gap calculation for player 2, measured against p2EndScore.
            int endBallsMade = MainActivity.p2EndScore - MainActivity.p2MatchScore;
            MainActivity.matchArray[pos][0] = 2;
            MainActivity.matchArray[pos][1] = 4;
            MainActivity.matchArray[pos][2] = endBallsMade;  //number of balls made 
            MainActivity.matchArray[pos][3] = 0;  //foul amount
            MainActivity.matchArray[pos][4] = MainActivity.p2RackScore + endBallsMade;
            MainActivity.matchArray[pos][5] = MainActivity.p2MatchScore + endBallsMade;
            MainActivity.matchArray[pos][6] = MainActivity.BOT - endBallsMade;
            MainActivity.matchArray[pos][7] = MainActivity.p1RackScore; // old P1
            MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
            MainActivity.matchArray[pos][9] = MainActivity.BOT;
            MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
            MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
            MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

            // update values: new P1,  new P2, new BOT
            MainActivity.p2RackScore += endBallsMade;
            MainActivity.p2MatchScore += endBallsMade;
            MainActivity.BOT -= endBallsMade;
            Utils.toast( MainActivity.p2Name + " has Won the Match!", 1 );
        }

    }

    // Undo last action row
    public static void doUnDo()
    {
        // The else branch runs only when row 0 is occupied, so the scan always finds at least that
        // row.
        int lastRow = 0;
        // An empty first row means there is nothing to undo, so the fields are reset to the
        // starting state: both scores 0, a full rack of 15 and player 1 shooting.
        if (MainActivity.matchArray[0][0] == 0)  // no move yet
        {
            MainActivity.p1RackScore = 0;
            MainActivity.p1MatchScore = 0;
            MainActivity.BOT = 15;
            MainActivity.p2RackScore = 0;
            MainActivity.p2MatchScore = 0;
            MainActivity.currentShooter = 1;
        }
        else
        {
            // Scans every index from 0 to 1999 instead of stopping at the first empty row, keeping
            // the highest occupied index. Rows past 1999 are never considered.
            for (int i = 0; i < 2000; i++)
            {
                // set a base (current row)
                if (MainActivity.matchArray[i][0] != 0)
                {
                    lastRow = i;
                }
            }
            // set values to last row
            MainActivity.p1RackScore = MainActivity.matchArray[lastRow][7];
            // Columns 7 to 12 hold the values from just before that action, so copying them back
            // reverses it, including a new-rack reset or a foul deduction.
            MainActivity.p1MatchScore = MainActivity.matchArray[lastRow][8];
            MainActivity.BOT = MainActivity.matchArray[lastRow][9];
            MainActivity.p2RackScore = MainActivity.matchArray[lastRow][10];
            MainActivity.p2MatchScore = MainActivity.matchArray[lastRow][11];
            MainActivity.currentShooter = MainActivity.matchArray[lastRow][12];

            // zero out the row
            MainActivity.matchArray[lastRow][0] = 0;
            // Column 0, which the scan tests, is cleared above so the next undo finds the previous
            // row. The remaining columns are cleared so no stale snapshot stays in the slot.
            MainActivity.matchArray[lastRow][1] = 0;
            MainActivity.matchArray[lastRow][2] = 0;
            MainActivity.matchArray[lastRow][3] = 0;
            MainActivity.matchArray[lastRow][4] = 0;
            MainActivity.matchArray[lastRow][5] = 0;
            MainActivity.matchArray[lastRow][6] = 0;
            MainActivity.matchArray[lastRow][7] = 0;
            MainActivity.matchArray[lastRow][8] = 0;
            MainActivity.matchArray[lastRow][9] = 0;
            MainActivity.matchArray[lastRow][10] = 0;
            MainActivity.matchArray[lastRow][11] = 0;
            MainActivity.matchArray[lastRow][12] = 0;
        }
    }

    // add or subtract balls related to new Rack
    public static void addNewRack( int player, int pos, int ballsLeft, int action )
    {
        // The balls made are the balls on the table minus those left: BOT 5 with 1 left counts 4.
        // That figure is used by both the win check and the row.
        if (Utils.enoughToWin( player, MainActivity.BOT - ballsLeft, 0 ))   // check for match
        {
            addEndMatch( player, pos );
        }
        else
        {
            if (player == 1)
            {
                MainActivity.matchArray[pos][0] = 1;
                // The action code comes from the caller instead of being fixed.
                MainActivity.matchArray[pos][1] = action;
                MainActivity.matchArray[pos][2] = MainActivity.BOT - ballsLeft;
                MainActivity.matchArray[pos][3] = 0;
                // The rack score after the action is 0 because the rack restarts, and column 6
                // records the fresh BOT of 15.
                MainActivity.matchArray[pos][4] = 0;
                MainActivity.matchArray[pos][5] = MainActivity.p1MatchScore + (MainActivity.BOT - ballsLeft);
                MainActivity.matchArray[pos][6] = 15;  // new BOT is 15 balls
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore; // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new rack 
                MainActivity.p1RackScore = 0;
                // Both players' rack scores reset, not only the shooter's.
                MainActivity.p2RackScore = 0;
                // Must run before BOT is set to 15 on the next line, because the gain is computed
                // from the old BOT. With BOT 5 and 1 left, the match score rises by 4.
                MainActivity.p1MatchScore = MainActivity.p1MatchScore + (MainActivity.BOT - ballsLeft);
                MainActivity.BOT = 15;

            }
            if (player == 2)
            {
                MainActivity.matchArray[pos][0] = 2;
                MainActivity.matchArray[pos][1] = action;
                MainActivity.matchArray[pos][2] = MainActivity.BOT - ballsLeft;
                MainActivity.matchArray[pos][3] = 0;
                MainActivity.matchArray[pos][4] = 0;
                MainActivity.matchArray[pos][5] = MainActivity.p2MatchScore + (MainActivity.BOT - ballsLeft);
                MainActivity.matchArray[pos][6] = 15;  // new BOT is 15 balls
                MainActivity.matchArray[pos][7] = MainActivity.p1RackScore; // old P1
                MainActivity.matchArray[pos][8] = MainActivity.p1MatchScore;
                MainActivity.matchArray[pos][9] = MainActivity.BOT;
                MainActivity.matchArray[pos][10] = MainActivity.p2RackScore; // old P2
                MainActivity.matchArray[pos][11] = MainActivity.p2MatchScore;
                MainActivity.matchArray[pos][12] = MainActivity.currentShooter;

                // update values: new rack 
                MainActivity.p1RackScore = 0;
                MainActivity.p2RackScore = 0;
                // Same ordering rule for player 2: the gain uses BOT before it is reset.
                MainActivity.p2MatchScore = MainActivity.p2MatchScore + (MainActivity.BOT - ballsLeft);
                MainActivity.BOT = 15;

            }
        }

    }
}
