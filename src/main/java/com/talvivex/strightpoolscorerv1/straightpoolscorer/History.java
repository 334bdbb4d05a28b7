/*
 * Lists saved match PDFs from MainActivity.matchFileDirectory in MainActivity.historyListView and
 * opens a chosen one in an external viewer. getFileList collects the full paths of matching files.
 * showHistoryList strips those paths to display names and wires a single-choice list whose click
 * handler records the tapped index in lastListSelectedPos, and MyAdapter draws each row,
 * highlighting that index. getSelectedMatchFileName maps the index back to a full path for
 * displayHistoryPDF, so fileList and matchNamesList must stay aligned by position.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

public class History {
    
    /**
     * Full paths from the last showHistoryList call. It is null until that call, and
     * getSelectedMatchFileName indexes into it.
     */
    public static String[] fileList;
    public static MyAdapter fileListAdaptor;
    public static String[] matchNamesList;
    /**
     * Index of the highlighted row. It stays 9999 until a non-empty list is shown, then is set to
     * 0 so the first entry starts selected.
     */
    public static int lastListSelectedPos = 9999;

    // show a list of saved PDF matches 
    public static boolean showHistoryList() {
        boolean result = false;

        //  determine the number of matches
        //   get list of files
        fileList = getFileList();

        // An empty list returns false without touching the list view, so the caller can tell there
        // is nothing to show.
        if (fileList.length == 0) {
            System.out.println("no history");
        } else {
            lastListSelectedPos = 0;
            // load into a string array list
            matchNamesList = new String[fileList.length];
            for (int i = 0; i < fileList.length; i++) {
                // Keeps only the text after the last separator, leaving the bare file name at the
                // same index as its path in fileList.
                String matchName = fileList[i].substring(fileList[i].lastIndexOf(File.separator) + 1);
                matchNamesList[i] = matchName;
                System.out.println("matchName: " + matchName);
            }

            // display history list
            MainActivity.historyListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Row 0 is checked to match the lastListSelectedPos of 0 set above.
            MainActivity.historyListView.setItemChecked(0, true);
          
            fileListAdaptor = new MyAdapter(MainActivity.mainActivityContext, matchNamesList);
            MainActivity.historyListView.setAdapter(fileListAdaptor);
            MainActivity.historyListView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Storing the index and notifying the adapter makes getView redraw the rows,
                    // moving the gray highlight to the tapped item.
                    lastListSelectedPos = position;
                    fileListAdaptor.notifyDataSetChanged();
                    System.out.println("selected: " + position);
                }
            });
            result = true;

        }
        return result;
    }

    // Custom adapter for list view
    public static class MyAdapter extends ArrayAdapter<String> {

        public MyAdapter(Context context, String[] matchNamesList) {

            // Both resource ids are -1, since getView below builds its own views and never
            // inflates a resource.
            super(context, -1, -1, matchNamesList);
        }

        // Styling each item in the ListView
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // Need a linear layout to hold things
            LinearLayout listLayout = new LinearLayout(MainActivity.mainActivityContext);
            // A new layout and TextView are built on every call, and convertView is not reused.
            listLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            listLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            // create list item
            final TextView listText = new TextView(MainActivity.mainActivityContext);
            listText.setTextColor(Color.BLACK);
            // Sizes scale with MainActivity.hPx: at 1000 px the text is 36 px and each row is 64
            // px tall.
            listText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx * 0.036F);
            listText.setGravity(Gravity.CENTER);
            listText.setHeight((int) (MainActivity.hPx * 0.064F));
            listText.setMinimumHeight((int) (MainActivity.hPx * 0.064F));
            listLayout.addView(listText);
            System.out.println("pos: " + position);
            // The highlight follows lastListSelectedPos, not the list view's checked state.
            if (lastListSelectedPos == position) {
                listText.setBackgroundColor(Color.LTGRAY);
            } else {
                listText.setBackgroundColor(Color.TRANSPARENT);
            }
            listText.setText(super.getItem(position));
            return listLayout;
        }
    }

    // returns a list of saved PDF match files as a string array
    public static String[] getFileList() {
        String tempName = "";
        int nbrFiles = 0;

        // determine number of files
        File[] listOfFiles = MainActivity.matchFileDirectory.listFiles();
        // One listFiles result serves both passes, so the count and the filled array agree. The
        // directory must exist, since listFiles returns null otherwise.
        for (File file : listOfFiles) {
            if (file.isFile()) {
                tempName = file.getName();
                // Only regular files whose name contains both ") vs " and "pdf" anywhere count as
                // saved matches.
                if (tempName.contains(") vs ")) {
                    if (tempName.contains("pdf")) {
                        nbrFiles += 1;
                    }
                }
            }
        }
        // create string array that returns list of files
        String[] fileNamesArray = new String[nbrFiles];
        // The second pass fills the array sized by the first, storing directory, separator and
        // name so each entry can be opened directly as a path.
        int pos = 0;
        for (File file : listOfFiles) {
            if (file.isFile()) {
                tempName = file.getName();
                if (tempName.contains(") vs ")) {
                    if (tempName.contains("pdf")) {
                        fileNamesArray[pos] = MainActivity.matchFileDirectory + File.separator + tempName;
                        pos += 1;
                    }
                }
            }
        }
        // return file list for string array
        return fileNamesArray;

    }

    // display a saved match PDF
    public static void displayHistoryPDF(String fileName) {

        File file = new File(fileName);
        System.out.println("fileName: " + fileName);
        System.out.println("file: " + file);
        // can we display this file?
        if (file.exists()) {
            // Passes a file Uri with the PDF MIME type, leaving the choice of viewer to the
            // system.
            Uri filepath = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(filepath, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Starting the viewer can fail, for example when no installed app handles PDFs. The
            // failure is reported by a toast instead of propagating.
            try {
                MainActivity.mainActivityContext.startActivity(intent);// show pdf match
            } catch (Exception e) {
                Utils.toast("Unable to display match", 1);
                System.out.println("error: " + e);
            }

        } else {
            Utils.toast("Not able to display match", 1);
        }
    }

    /**
     * Valid only after showHistoryList has returned true; before that, fileList may be null or
     * lastListSelectedPos may still be 9999.
     */
    public static String getSelectedMatchFileName() {

        return fileList[lastListSelectedPos];
    }

} // end class History
