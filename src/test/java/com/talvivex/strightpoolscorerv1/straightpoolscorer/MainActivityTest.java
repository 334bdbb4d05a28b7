/*
 * Launches the app the way Robolectric does and checks what the main screen shows for a match that
 * has just been reset. The match lives in static fields, so the test sets them first and then
 * reads the labels, stats lines and button states that onCreate produces from them.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import com.talvivex.straightpoolscorerv1.straightpoolscorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Robolectric launches it and checks the default match on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheMainScreenWithTheDefaultMatch() {
        // The match lives in static fields that outlast a test, so the defaults are set first;
        // onCreate shows the main screen before it clears the log, so the log is cleared too.
        Utils.clearMatchArray();
        MainActivity.matchName = "Sample Weekly Straight Pool League";
        MainActivity.p1Name = "Alex";
        MainActivity.p2Name = "Sam";
        MainActivity.p1EndScore = 125;
        MainActivity.p2EndScore = 125;
        MainActivity.p1MatchScore = 0;
        MainActivity.p2MatchScore = 0;
        MainActivity.p1RackScore = 0;
        MainActivity.p2RackScore = 0;
        MainActivity.BOT = 15;
        MainActivity.currentShooter = 1;

        // setup() takes the activity through create, start and resume, so onCreate has filled
        // every static view field before the asserts read them.
        Ui.start();

        assertEquals("Sample Weekly Straight Pool League", MainActivity.mainMatchName.getText().toString());
        // Player 1 is the current shooter, so only that name is wrapped in "** ... **".
        assertEquals("** Alex **", MainActivity.mainP1Name.getText().toString());
        assertEquals("Sam", MainActivity.mainP2Name.getText().toString());
        // The needs figure is the end score minus the match score, 125 - 0 = 125; with no innings
        // played the average is 0.0 and the high run is 0.
        assertEquals("(needs: 125 avg: 0.0 high: 0)", MainActivity.mainStatsP1.getText().toString());
        assertEquals("(needs: 125 avg: 0.0 high: 0)", MainActivity.mainStatsP2.getText().toString());
        assertEquals("15 BOT", MainActivity.mainStatsBOT.getText().toString());
        assertEquals("0", MainActivity.mainMatchP1.getText().toString());
        assertEquals("0", MainActivity.mainRackP2.getText().toString());

        // Every scoring and review button is expected to be visible and drawn from button_style1;
        // the shadow of each background reports the resource it was inflated from.
        Button[] shown = {MainActivity.mainMissButton, MainActivity.mainSafetyButton, MainActivity.mainFoulButton,
                MainActivity.mainNewRackButton, MainActivity.mainUndoButton, MainActivity.mainStatsButton,
                MainActivity.mainNewMatchButton, MainActivity.mainHistoryButton, MainActivity.mainHelpButton};
        for (Button button : shown) {
            assertEquals(button.getText() + " is shown", View.VISIBLE, button.getVisibility());
            assertEquals(button.getText() + " background", R.drawable.button_style1,
                    shadowOf(button.getBackground()).getCreatedFromResId());
        }
        // End Match stays hidden because a need of 125 is far more than the 15 balls on the table.
        assertEquals(View.GONE, MainActivity.mainEndMatchButton.getVisibility());
    }
}
