/*
 * Checks the report files: Save writes the report of an ended match as a PDF into the match file
 * directory, Email writes it and then starts a send intent for it, and History lists the saved
 * files and opens the chosen one. Email and Save are offered only once a match has ended, so each
 * test first plays a short match to its end. The expected file name is built from the players,
 * their final scores and the match's date and time, and every check is made against that name.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.assertHidden;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.assertShown;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.click;
import static com.talvivex.strightpoolscorerv1.straightpoolscorer.Ui.startMatch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/** Save, Email and History: the report as a PDF file, and the saved files. */
@RunWith(RobolectricTestRunner.class)
public class ReportFilesTest {

    /** Plays a match to its end and opens its report, where Email and Save are offered. */
    private static String endedMatchReport(String p1, String p2) {
        // Player 1 needs 10 with 15 on the table, so End Match can be pressed at once and the
        // final score is always 10 to 0.
        startMatch(p1, 0, 10, p2, 0, 100);
        click(MainActivity.mainEndMatchButton);
        click(MainActivity.mainStatsButton);
        assertShown(MainActivity.statsEmailButton);
        assertShown(MainActivity.statsSaveButton);
        // The file name combines the players, their final scores and the match's date and time,
        // ending in .pdf.
        return p1 + " (10) vs " + p2 + " (0) " + MainActivity.dateAndTime + ".pdf";
    }

    @Test
    public void saveWritesTheReportAsAOnePagePdf() throws Exception {
        String name = endedMatchReport("Ann", "Bob");
        click(MainActivity.statsSaveButton);

        assertEquals("Match Statistics File : \n\n" + name + "\n\nhas been created and saved.",
                ShadowToast.getTextOfLatestToast());
        // The report is expected in a folder named "14.1 Scorer".
        File file = new File(MainActivity.matchFileDirectory, name);
        assertEquals("14.1 Scorer", file.getParentFile().getName());
        // PDFBox reads the file back. It should have a single page whose size matches the report
        // image, Stats.imgWidth by Stats.imgHeight.
        try (PDDocument pdf = PDDocument.load(file)) {
            assertEquals(1, pdf.getNumberOfPages());
            PDRectangle page = pdf.getPage(0).getMediaBox();
            assertEquals(Stats.imgWidth, (int) page.getWidth());
            assertEquals(Stats.imgHeight, (int) page.getHeight());
        }
    }

    @Test
    public void emailSendsTheSavedReport() {
        String name = endedMatchReport("Ann", "Bob");
        click(MainActivity.statsEmailButton);

        // Email saves the file before it sends anything; the intent then attaches that same file
        // as a file URI, typed application/pdf.
        File file = new File(MainActivity.matchFileDirectory, name);
        assertTrue(file.isFile());
        Intent email = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("application/pdf", email.getType());
        assertEquals(Uri.fromFile(file), email.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Match " + name, email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[] {"receiver_email_address"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void emailIsNotSentWhenTheReportCannotBeWritten() {
        String name = endedMatchReport("Ann", "Bob");
        // Pointing the directory at a subfolder that does not exist makes the write fail.
        MainActivity.matchFileDirectory = new File(MainActivity.matchFileDirectory, "missing");
        click(MainActivity.statsEmailButton);

        assertTrue(!new File(MainActivity.matchFileDirectory, name).exists());
        // When the write fails, no intent is started and the user sees the failure toast.
        assertNull(nextStartedActivity());
        assertEquals("Unable to create and save your Match Statistics file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsTheSavedReportsAndViewsTheSelectedOne() {
        Ui.start();
        // Old files are deleted first so that History starts from an empty list.
        for (File old : MainActivity.matchFileDirectory.listFiles()) {
            old.delete();
        }
        click(MainActivity.mainHistoryButton);
        // With no files, History only shows a toast and the main screen stays as it is.
        assertEquals("You have No Saved Matches to View", ShadowToast.getTextOfLatestToast());
        assertShown(MainActivity.mainHistoryButton);
        assertHidden(MainActivity.historyViewButton);

        String first = endedMatchReport("Ann", "Bob");
        click(MainActivity.statsSaveButton);
        String second = endedMatchReport("Cy", "Di");
        click(MainActivity.statsSaveButton);
        click(MainActivity.statsCloseButton);

        click(MainActivity.mainHistoryButton);
        // Two matches with different players give two file names. They are compared as a set
        // because the test does not rely on list order.
        assertEquals(2, MainActivity.historyListView.getCount());
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(History.matchNamesList)));
        // View opens the first entry until another one is clicked.
        assertEquals(MainActivity.historyListView.getItemAtPosition(0), viewed());
        shadowOf(MainActivity.historyListView).performItemClick(1);
        assertEquals(MainActivity.historyListView.getItemAtPosition(1), viewed());

        click(MainActivity.historyCloseButton);
        assertHidden(MainActivity.historyListView);
        assertShown(MainActivity.mainHistoryButton);
    }

    /**
     * Takes the next intent the activity has started from Robolectric's queue; it is null when
     * none was started.
     */
    private static Intent nextStartedActivity() {
        return shadowOf((Activity) MainActivity.mainActivityContext).getNextStartedActivity();
    }

    /** Presses View and returns the name of the file that it opens as a PDF. */
    private static String viewed() {
        click(MainActivity.historyViewButton);
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Only the last part of the opened path is returned, so it can be compared with a list
        // entry.
        return new File(view.getData().getPath()).getName();
    }
}
