/*
 * Test helpers that use the running app the way a player does: launch it, start a match through
 * the New Match form, press buttons and read or check what is shown. Each click first asserts the
 * button is visible and then runs the main looper, so toasts and posted work are done before the
 * next check. miss and foul chain the same presses a player makes, and left turns a ball count
 * into its button.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Drives the running app the way a user does: through its buttons and the New Match form. */
final class Ui {

    private Ui() {
    }

    static MainActivity start() {
        // Builds and fully starts a fresh MainActivity, so its onCreate refills the static view
        // fields.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and a new match through the New Match form. */
    static MainActivity startMatch(String p1, int p1Start, int p1End, String p2, int p2Start, int p2End) {
        MainActivity activity = start();
        click(MainActivity.mainNewMatchButton);
        fillNewMatch("Tuesday League", p1, String.valueOf(p1Start), String.valueOf(p1End),
                p2, String.valueOf(p2Start), String.valueOf(p2End));
        click(MainActivity.newMatchOKButton);
        // The Undo button being shown again is the sign that the form has closed and the main
        // screen is back.
        assertShown(MainActivity.mainUndoButton);
        return activity;
    }

    static void fillNewMatch(String name, String p1, String p1Start, String p1End, String p2, String p2Start, String p2End) {
        MainActivity.newMatchMatchNameField.setText(name);
        MainActivity.newMatchP1NameField.setText(p1);
        MainActivity.newMatchP1StartScoreField.setText(p1Start);
        MainActivity.newMatchP1EndScoreField.setText(p1End);
        MainActivity.newMatchP2NameField.setText(p2);
        MainActivity.newMatchP2StartScoreField.setText(p2Start);
        MainActivity.newMatchP2EndScoreField.setText(p2End);
    }

    /** A user can only press what is shown. */
    static void click(View button) {
        assertShown(button);
        // performClick is true only when the view has a click listener that ran. idle then runs
        // whatever the click posted to the main looper.
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Button left(int balls) {
        Button[] buttons = {MainActivity.left02Button, MainActivity.left03Button, MainActivity.left04Button,
                MainActivity.left05Button, MainActivity.left06Button, MainActivity.left07Button,
                MainActivity.left08Button, MainActivity.left09Button, MainActivity.left10Button,
                MainActivity.left11Button, MainActivity.left12Button, MainActivity.left13Button,
                MainActivity.left14Button, MainActivity.left15Button};
        // The buttons cover 2 to 15 balls left, so index balls - 2 is used: left(9) is index 7,
        // left09Button. Counts below 2 or above 15 throw ArrayIndexOutOfBoundsException.
        return buttons[balls - 2];
    }

    static void miss(int ballsLeft) {
        click(MainActivity.mainMissButton);
        click(left(ballsLeft));
        click(MainActivity.missOKButton);
    }

    static void foul(int ballsLeft, Button amount) {
        click(MainActivity.mainFoulButton);
        click(left(ballsLeft));
        click(amount);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void assertShown(View view) {
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    static void assertHidden(View view) {
        // Hidden means GONE exactly; an INVISIBLE view would fail this check.
        assertEquals(View.GONE, view.getVisibility());
    }
}
