/*
 * Scores a two-player straight pool match from one activity whose views all sit in static fields,
 * so a "screen" is just a group of views that showScreen switches between VISIBLE and GONE.
 * onCreate reads the display size, prepares a storage folder, builds the views through
 * Screens.initScreens and opens the main screen. Button presses reach buttonClicked as name
 * strings. These hide one screen and show another, and on confirmation pass a numeric action code
 * to addAction. addAction records the action into the shared matchArray through Actions and passes
 * the turn where the action calls for it. refreshMainScreen then redraws names, scores and
 * per-player statistics computed from that array.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvivex.straightpoolscorerv1.straightpoolscorer.R;

import java.io.File;

/**
 * Every field and method here is static and read by helper classes as MainActivity.field, so the
 * process holds exactly one match and one set of views at a time.
 */
public class MainActivity extends Activity  {


    //Main Screen Objects
    public static RelativeLayout screenLayout;
    public static TextView foulTopLabel;
    /**
     * Main screen buttons. showScreen(1, true) hides some of them again depending on match state,
     * so New Rack and End Match never show together, and the scoring buttons vanish once the match
     * has ended.
     */
    public static Button mainMissButton;
    public static Button mainSafetyButton;
    public static Button mainFoulButton;
    public static Button mainNewRackButton;
    public static Button mainEndMatchButton;
    public static Button mainUndoButton;
    public static Button mainStatsButton;
    public static Button mainNewMatchButton;
    public static Button mainHistoryButton;
    public static Button mainHelpButton;
    public static TextView mainMatchName;
    public static TextView mainStatsP1;
    public static TextView mainStatsBOT;
    public static TextView mainStatsP2;
    public static TextView mainMatchP1;
    public static TextView mainMatchText;
    public static TextView mainMatchP2;
    public static TextView mainRackP1;
    public static TextView mainRackText;
    public static TextView mainRackP2;

    public static TextView mainP1Name;
    public static TextView mainP2Name;
    public static TextView mainFooter;

    //Miss Screen Objects
    public static TextView missTopLabel;
    public static Button missOKButton;
    public static Button missCancelButton;

    //Safety Screen Objects
    public static TextView safetyTopLabel;
    public static Button safetyOKButton;
    public static Button safetyCancelButton;

    //Help Screen Objects
    public static TextView helpTextView;

    //Undo Screen Objects
    public static TextView unDoTopLabel;
    public static Button unDoOKButton;
    public static Button unDoCancelButton;

    //Foul Screen Objects
    public static Button foul1PointButton;
    public static Button foul2PointButton;
    public static Button foul16PointButton;
    public static Button foulCancelButton;

    //Assign Rack Screen Objects
    public static TextView newRackTopLabel;
    public static Button newRack1LeftButton;
    public static Button newRack0LeftButton;
    public static Button newRackCancelButton;

    //Stats Screen Objects
    public static ScrollView statsScrollPane;
    public static Button statsCloseButton;
    public static Button statsEmailButton;
    public static Button statsSaveButton;



    //NewMatch Screen Objects
    public static TextView newMatchTopLabel;
    public static TextView newMatchMatchNameLabel;
    public static EditText newMatchMatchNameField;
    public static TextView newMatchP1NameLabel;
    public static EditText newMatchP1NameField;
    public static TextView newMatchP1StartScoreLabel;
    public static EditText newMatchP1StartScoreField;
    public static TextView newMatchP1EndScoreLabel;
    public static EditText newMatchP1EndScoreField;
    public static TextView newMatchP2NameLabel;
    public static EditText newMatchP2NameField;
    public static TextView newMatchP2StartScoreLabel;
    public static EditText newMatchP2StartScoreField;
    public static TextView newMatchP2EndScoreLabel;
    public static EditText newMatchP2EndScoreField;
    public static Button newMatchOKButton;
    public static Button newMatchCancelButton;

    //History Screen Objects
    public static TextView historyTopLabel;
    public static ListView historyListView;
    public static Button  historyViewButton;
    public static Button  historyCloseButton;


    // Help Screen Objects
    public static Button  helpCloseButton;

    //LeftBall Objects
    public static Button left02Button;
    /**
     * Ball-count buttons, one for each count of balls left from 2 to 15. buttonClicked maps each
     * button name to its number and passes it to updateBallsLeft.
     */
    public static Button left03Button;
    public static Button left04Button;
    public static Button left05Button;
    public static Button left06Button;
    public static Button left07Button;
    public static Button left08Button;
    public static Button left09Button;
    public static Button left10Button;
    public static Button left11Button;
    public static Button left12Button;
    public static Button left13Button;
    public static Button left14Button;
    public static Button left15Button;
    /**
     * Shows the chosen balls left and balls made, rewritten by showLeftBallButtons and
     * updateBallsLeft.
     */
    public static TextView leftMadeLabel;

    //Display Size In Pixels
    public static float hPx = 0;
    /**
     * Display height and width in pixels. They are zero until onCreate fills them in before
     * Screens.initScreens runs.
     */
    public static float wPx = 0;

    /**
     * Set first thing in onCreate; screenLayout is built from it.
     */
    public static Context mainActivityContext;

    //Background Color and Gradient Objects
    public static GradientDrawable backGroundGradient;

    /**
     * The two background gradient colors, the first at the top and the second at the bottom.
     */
    public static int [] backGroundColors = new int[] { Color.parseColor("#16D9F9"), Color.parseColor("#2f6699") };

    //Files and Directory Objects For Storing
    public static File matchFileDirectory;

    //Match Information
    public static long matchStartSeconds = 0;
    /**
     * Match timing in seconds. addAction stamps matchStartSeconds when an action is recorded at
     * position zero, and accepting a new match zeroes both values.
     */
    public static long matchEndSeconds   = 0;


    //Match Data

    public static String[][] statsArray     = new String[500][12];
    public static int countRowsInStatsArray =0;

    /**
     * Fixed 2000-row, 13-column table of recorded actions. Actions writes into it at the position
     * from Utils.getNextArrayPos, Stats reads it for innings, runs and the ended state, and
     * Utils.clearMatchArray resets it in onCreate.
     */
    public static int matchArray[][] = new int[2000][13];


    /**
     * Timestamp for the current match. onCreate replaces it, and so does an accepted new match.
     */
    public static String dateAndTime    = "2018-03-25 18:50:12";
    //DEFAULT VALUES
    public static String matchName      = "Sample Weekly Straight Pool League";
    public static String p1Name         = "Alex";
    public static String p1StatsText    = "(needs: 125 avg: 0.0 high 0)";
    public static int p1StartScore      = 0;
    public static int p1EndScore        = 125;
    public static String p2Name         = "Sam";
    public static String p2StatsText    = "(needs: 125 avg: 0.0 high 0)";
    public static int p2StartScore      = 0;
    public static int p2EndScore        = 125;
    /**
     * The count the ball-count screen starts from. It decides which ball buttons show and which
     * one is highlighted, ballsMade is measured from it, and the main screen shows it as "N BOT".
     */
    public static int BOT               = 15;
    /**
     * Set by updateBallsLeft from the pressed button. It is not reset when the ball-count screen
     * reopens; only ballsMade is.
     */
    public static int ballsLeft         = 15;
    /**
     * BOT minus ballsLeft, or 0 if no ball button was pressed. This is the count that miss, safety
     * and foul actions record for the shooter.
     */
    public static int ballsMade         = 0;
    public static int p1RackScore       = 0;
    /**
     * Rack and match scores for each player. This class only reads and displays them.
     */
    public static int p1MatchScore      = 0;
    public static int p2RackScore       = 0;
    public static int p2MatchScore      = 0;
    /**
     * Either 1 or 2. addAction calls Utils.toggleCurrentShooter after misses, safeties and 1-point
     * fouls, and refreshMainScreen highlights whoever it names.
     */
    public static int currentShooter    = 1;




    //*******************************************************************************************************************
    // ****************************************** ACTIVITY PROCESSES *****************************************************
    //*******************************************************************************************************************


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any view exists, because screenLayout below is constructed with this
        // context.
        mainActivityContext = this;

        // SUPPRESS TITLE BAR
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display awake while scoring and hides the status bar. Android accepts the
        // requestWindowFeature call above only before setContentView, so that call must stay
        // first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //SET THE HEIGHT AND WIDTH IN PIXELS TO SIZE THE TEXT AND BUTTONS
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills hPx and wPx before Screens.initScreens runs, which is when text and buttons get
        // sized from them.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        hPx = metrics.heightPixels;
        wPx = metrics.widthPixels;


        //IF NEEDED CREATE THE EXTERNAL STORAGE DIRECTORY FOR MATCH FILE RESULTS
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Match results go in a "14.1 Scorer" folder at the root of external storage. mkdirs also
        // creates missing parent folders, and an existing folder is left untouched.
        matchFileDirectory  = new File(rootPath + File.separator + "14.1 Scorer" );
        if (!matchFileDirectory.exists())
        {
            matchFileDirectory.mkdirs();
        }

        //SET APP TO RELATIVE LAYOUT
        screenLayout   = new RelativeLayout(mainActivityContext);
        screenLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //SET SCREEN BACKGROUND COLOR AND GRADIENT
        backGroundGradient = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,backGroundColors);
        // A top-to-bottom gradient between the two backGroundColors fills the whole layout behind
        // every screen.
        screenLayout.setBackgroundDrawable(backGroundGradient);

        //SET THE CONTENT VIEW
        setContentView(screenLayout);
        // Replaces the field's default with the startup time, which is then logged below.
        dateAndTime = Utils.getDateAndTime();

        //LOG STARTUP INFO
        Log.i("14.1 Scorer","Startup dateAndTime  : " + dateAndTime);
        Log.i("14.1 Scorer","DisplayWidth  : " + wPx);
        Log.i("14.1 Scorer","DisplayHeight : " + hPx);

        //CREATE ALL THE SCREEN BUTTONS,IMAGES,TEXT ETC
        Screens.initScreens();

        //SHOW THE MAIN SCREEN
        showScreen(1, true);

        // Runs after Screens.initScreens and showScreen(1, true). showScreen calls methods on the
        // static view fields, so those must hold views by then. The refresh then fills in names,
        // scores and stats for player 1, the default shooter.
        Utils.clearMatchArray(); //SET THE MATCHARRAY TO 0's AT BEGINNING
        refreshMainScreen(MainActivity.currentShooter);

    }


    /**
     * The lifecycle hooks add nothing beyond the superclass. Match state is neither saved nor
     * restored here and lives only in the static fields.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    //*******************************************************************************************************************
    // ****************************************** PROGRAM PROCESSES ******************************************************
    //*******************************************************************************************************************




    ///////////////////////////////////////////////////////////////////////////////////

    public static void showScreen(int scrNbr, boolean showOrHide) {

        // Any screen number not handled below is ignored.
        int action = View.VISIBLE;
        // Screen numbers: 0 ball-count buttons, 1 main, 2 miss, 3 safety, 4 foul, 5 new rack, 6
        // undo, 7 stats, 8 new match, 9 history, 10 help. Callers hide the current screen and then
        // show the next one.
        if (!showOrHide) action = View.GONE;


        // The ball-count buttons form a separate group. Miss, safety and foul show it alongside
        // their own confirm screen through showLeftBallButtons, and each exit path hides it with
        // showScreen(0, false).
        if (scrNbr == 0 ) //TOGGLE LEFT BALL BUTTONS
        {
            left02Button.setVisibility(action);
            left03Button.setVisibility(action);
            left04Button.setVisibility(action);
            left05Button.setVisibility(action);
            left06Button.setVisibility(action);
            left07Button.setVisibility(action);
            left08Button.setVisibility(action);
            left09Button.setVisibility(action);
            left10Button.setVisibility(action);
            left11Button.setVisibility(action);
            left12Button.setVisibility(action);
            left13Button.setVisibility(action);
            left14Button.setVisibility(action);
            left15Button.setVisibility(action);
            leftMadeLabel.setVisibility(action);
        }

        if (scrNbr == 1 ) //SHOW THE MAIN SCREEN AND BUTTONS
        {
            mainMatchName.setVisibility(action);
            mainP1Name.setVisibility(action);
            mainP2Name.setVisibility(action);

            mainStatsP1.setVisibility(action);
            mainStatsBOT.setVisibility(action);
            mainStatsP2.setVisibility(action);
            mainMatchP1.setVisibility(action);
            mainMatchText.setVisibility(action);
            mainMatchP2.setVisibility(action);
            mainRackP1.setVisibility(action);
            mainRackText.setVisibility(action);
            mainRackP2.setVisibility(action);

            mainFooter.setVisibility(action);

            mainMissButton.setVisibility(action);
            mainSafetyButton.setVisibility(action);
            mainFoulButton.setVisibility(action);
            mainNewRackButton.setVisibility(action);
            mainEndMatchButton.setVisibility(action);
            mainUndoButton.setVisibility(action);
            mainStatsButton.setVisibility(action);
            mainNewMatchButton.setVisibility(action);
            mainHistoryButton.setVisibility(action);
            mainHelpButton.setVisibility(action);

            // These overrides must come after the blanket setVisibility calls above, or the
            // blanket calls would undo them. If Stats.matchCanEnd returns true, New Rack is
            // hidden, otherwise End Match is, so at most one of the two appears. When the screen
            // is being hidden they run too, but they only set GONE again.
            boolean canEnd = Stats.matchCanEnd(MainActivity.currentShooter);
            if (canEnd) MainActivity.mainNewRackButton.setVisibility(View.GONE) ;
            if (!canEnd) MainActivity.mainEndMatchButton.setVisibility(View.GONE) ;

            // Once Stats.isMatchEnded returns true, only Undo, Stats, New Match, History and Help
            // remain on the main screen. Undo stays so an ended match can be reopened.
            boolean isEnded = Stats.isMatchEnded(MainActivity.matchArray);
            if (isEnded){
                MainActivity.mainMissButton.setVisibility(View.GONE);
                MainActivity.mainSafetyButton.setVisibility(View.GONE);
                MainActivity.mainFoulButton.setVisibility(View.GONE);
                MainActivity.mainNewRackButton.setVisibility(View.GONE);
                MainActivity.mainEndMatchButton.setVisibility(View.GONE);

            }
        }

        if (scrNbr == 2 ) //Miss SCREEN AND BUTTONS
        {
            missTopLabel.setVisibility(action);
            missOKButton.setVisibility(action);
            missCancelButton.setVisibility(action);
        }

        if (scrNbr == 3 ) //Safety Screen and Buttons
        {
            safetyTopLabel.setVisibility(action);
            safetyOKButton.setVisibility(action);
            safetyCancelButton.setVisibility(action);
        }

        if (scrNbr == 4 ) //Foul Screen and Buttons
        {
            foulTopLabel.setVisibility(action);
            foul1PointButton.setVisibility(action);
            foul2PointButton.setVisibility(action);
            foul16PointButton.setVisibility(action);
            foulCancelButton.setVisibility(action);
            //
            //Handle Conditionals as needed
            //
            //HIDE THE 2 POINT FOUL BUTTON ONCE PLAYER 2 HAS AN INNING OR IS SHOOTING
            //ALSO HIDE THE 16 POINT FOUL BUTTON IF PLAYER IS NOT ON TWO FOULS
            int[] rslt = Stats.calcNbrInnings(matchArray);
            int p1CountInnings = rslt[0];
            int p2CountInnings = rslt[1];
            // Worked case: player 1 shooting and player 2 with no innings yet shows the 1- and
            // 2-point buttons. The 16-point button appears as well only if calcOnTwoFouls reports
            // the player at the table.
            boolean onTwo = Stats.calcOnTwoFouls(currentShooter);

            if (p2CountInnings != 0) MainActivity.foul2PointButton.setVisibility(View.GONE) ;
            if (currentShooter == 2) MainActivity.foul2PointButton.setVisibility(View.GONE) ;
            if (!onTwo) MainActivity.foul16PointButton.setVisibility(View.GONE) ;
        }

        if (scrNbr == 5 ) //New Rack Screen and Buttons
        {
            newRackTopLabel.setVisibility(action);
            newRack1LeftButton.setVisibility(action);
            newRack0LeftButton.setVisibility(action);
            newRackCancelButton.setVisibility(action);
        }

        if (scrNbr == 6 ) //Undo Screen
        {
            unDoTopLabel.setVisibility(action);
            unDoCancelButton.setVisibility(action);
            unDoOKButton.setVisibility(action);
        }

        if (scrNbr == 7) //Statistics Screen
        {
            statsScrollPane.setVisibility ( action);
            statsCloseButton.setVisibility (action);
            statsEmailButton.setVisibility (action);
            statsSaveButton.setVisibility (action);
            //IF THE MATCH IS NOT ENDED, HIDE EMAIL AND SAVE
            boolean isEnded = Stats.isMatchEnded(matchArray);
            if (!isEnded)
            {
                MainActivity.statsEmailButton.setVisibility(View.GONE);
                MainActivity.statsSaveButton.setVisibility(View.GONE);
            }

        }

        if (scrNbr == 8) //New Match Screen
        {
            newMatchTopLabel.setVisibility(action);
            newMatchMatchNameLabel.setVisibility(action);
            newMatchMatchNameField.setVisibility(action);

            newMatchP1NameLabel.setVisibility(action);
            newMatchP1NameField.setVisibility(action);
            newMatchP1StartScoreLabel.setVisibility(action);
            newMatchP1StartScoreField.setVisibility(action);
            newMatchP1EndScoreLabel.setVisibility(action);
            newMatchP1EndScoreField.setVisibility(action);

            newMatchP2NameLabel.setVisibility(action);
            newMatchP2NameField.setVisibility(action);
            newMatchP2StartScoreLabel.setVisibility(action);
            newMatchP2StartScoreField.setVisibility(action);
            newMatchP2EndScoreLabel.setVisibility(action);
            newMatchP2EndScoreField.setVisibility(action);

            newMatchOKButton.setVisibility(action);
            newMatchCancelButton.setVisibility(action);
        }

        if (scrNbr == 9) //History Screen
        {
            historyTopLabel.setVisibility(action);
            historyListView.setVisibility(action);
            historyViewButton.setVisibility(action);
            historyCloseButton.setVisibility(action);
        }

        if (scrNbr == 10) //Help Screen
        {
            helpTextView.setVisibility(action);
            helpCloseButton.setVisibility(action); }


    }


    ///////////////////////////////////////////////////////////////////////////////////

    public static void showLeftBallButtons() {
        //SHOW ALL AND RESET TO DEFAULT STYLE, THEN USE BOT AS TOP CEILING

        ballsMade = 0;

        // ballsMade is zeroed first, so confirming a miss, safety or foul without pressing a ball
        // button records zero balls made. ballsLeft keeps its previous value until updateBallsLeft
        // runs.
        left02Button.setVisibility(View.VISIBLE);
        left03Button.setVisibility(View.VISIBLE);
        left04Button.setVisibility(View.VISIBLE);
        left05Button.setVisibility(View.VISIBLE);
        left06Button.setVisibility(View.VISIBLE);
        left07Button.setVisibility(View.VISIBLE);
        left08Button.setVisibility(View.VISIBLE);
        left09Button.setVisibility(View.VISIBLE);
        left10Button.setVisibility(View.VISIBLE);
        left11Button.setVisibility(View.VISIBLE);
        left12Button.setVisibility(View.VISIBLE);
        left13Button.setVisibility(View.VISIBLE);
        left14Button.setVisibility(View.VISIBLE);
        left15Button.setVisibility(View.VISIBLE);
        leftMadeLabel.setVisibility(View.VISIBLE);

        // Every button goes back to style 1, because a previous visit may have left some other
        // count highlighted.
        setButtonLeftBackGround(left02Button,1);
        setButtonLeftBackGround(left03Button,1);
        setButtonLeftBackGround(left04Button,1);
        setButtonLeftBackGround(left05Button,1);
        setButtonLeftBackGround(left06Button,1);
        setButtonLeftBackGround(left07Button,1);
        setButtonLeftBackGround(left08Button,1);
        setButtonLeftBackGround(left09Button,1);
        setButtonLeftBackGround(left10Button,1);
        setButtonLeftBackGround(left11Button,1);
        setButtonLeftBackGround(left12Button,1);
        setButtonLeftBackGround(left13Button,1);
        setButtonLeftBackGround(left14Button,1);
        setButtonLeftBackGround(left15Button,1);


        //HIGHLIGHT THE BUTTON MATCHING BOT
        if (BOT == 2)  setButtonLeftBackGround(left02Button,2);
        // Only the button equal to BOT gets style 2, marking the starting count. A BOT outside 2
        // to 15 highlights nothing.
        if (BOT == 3)  setButtonLeftBackGround(left03Button,2);
        if (BOT == 4)  setButtonLeftBackGround(left04Button,2);
        if (BOT == 5)  setButtonLeftBackGround(left05Button,2);
        if (BOT == 6)  setButtonLeftBackGround(left06Button,2);
        if (BOT == 7)  setButtonLeftBackGround(left07Button,2);
        if (BOT == 8)  setButtonLeftBackGround(left08Button,2);
        if (BOT == 9)  setButtonLeftBackGround(left09Button,2);
        if (BOT == 10) setButtonLeftBackGround(left10Button,2);
        if (BOT == 11) setButtonLeftBackGround(left11Button,2);
        if (BOT == 12) setButtonLeftBackGround(left12Button,2);
        if (BOT == 13) setButtonLeftBackGround(left13Button,2);
        if (BOT == 14) setButtonLeftBackGround(left14Button,2);
        if (BOT == 15) setButtonLeftBackGround(left15Button,2);

        //TURN OFF BALL BUTTONS HIGHER THAN BOT BY FORCE

        if (BOT < 3)  left03Button.setVisibility(View.GONE);
        // Worked example: with BOT 9, buttons 10 through 15 become GONE and 2 through 9 stay, so
        // the pressed count never exceeds BOT. left02Button is never hidden here, so 2 is always
        // the lowest choice offered.
        if (BOT < 4)  left04Button.setVisibility(View.GONE);
        if (BOT < 5)  left05Button.setVisibility(View.GONE);
        if (BOT < 6)  left06Button.setVisibility(View.GONE);
        if (BOT < 7)  left07Button.setVisibility(View.GONE);
        if (BOT < 8)  left08Button.setVisibility(View.GONE);
        if (BOT < 9)  left09Button.setVisibility(View.GONE);
        if (BOT < 10) left10Button.setVisibility(View.GONE);
        if (BOT < 11) left11Button.setVisibility(View.GONE);
        if (BOT < 12) left12Button.setVisibility(View.GONE);
        if (BOT < 13) left13Button.setVisibility(View.GONE);
        if (BOT < 14) left14Button.setVisibility(View.GONE);
        if (BOT < 15) left15Button.setVisibility(View.GONE);

        // Opens with nothing made, for example "9 Balls Left / 0 Made" when BOT is 9.
        leftMadeLabel.setText(String.valueOf(BOT) + " Balls Left / " + String.valueOf(ballsMade) + " Made");

    }

    ///////////////////////////////////////////////////////////////////////////////////

    public static void updateBallsLeft(int leftBallsPressed) {
        //RESET ALL BUTTONS TO DEFAULT STYLE, THEN HIGHLIGHT THE ONE PRESSED
        setButtonLeftBackGround(left02Button,1);
        setButtonLeftBackGround(left03Button,1);
        setButtonLeftBackGround(left04Button,1);
        setButtonLeftBackGround(left05Button,1);
        setButtonLeftBackGround(left06Button,1);
        setButtonLeftBackGround(left07Button,1);
        setButtonLeftBackGround(left08Button,1);
        setButtonLeftBackGround(left09Button,1);
        setButtonLeftBackGround(left10Button,1);
        setButtonLeftBackGround(left11Button,1);
        setButtonLeftBackGround(left12Button,1);
        setButtonLeftBackGround(left13Button,1);
        setButtonLeftBackGround(left14Button,1);
        setButtonLeftBackGround(left15Button,1);

        //HIGHLIGHT THE BALL BUTTON PRESSED
        if (leftBallsPressed == 2)  setButtonLeftBackGround(left02Button,2);
        // Any value outside 2 to 15 leaves every button in the default style, but it is still
        // stored in ballsLeft below.
        if (leftBallsPressed == 3)  setButtonLeftBackGround(left03Button,2);
        if (leftBallsPressed == 4)  setButtonLeftBackGround(left04Button,2);
        if (leftBallsPressed == 5)  setButtonLeftBackGround(left05Button,2);
        if (leftBallsPressed == 6)  setButtonLeftBackGround(left06Button,2);
        if (leftBallsPressed == 7)  setButtonLeftBackGround(left07Button,2);
        if (leftBallsPressed == 8)  setButtonLeftBackGround(left08Button,2);
        if (leftBallsPressed == 9)  setButtonLeftBackGround(left09Button,2);
        if (leftBallsPressed == 10) setButtonLeftBackGround(left10Button,2);
        if (leftBallsPressed == 11) setButtonLeftBackGround(left11Button,2);
        if (leftBallsPressed == 12) setButtonLeftBackGround(left12Button,2);
        if (leftBallsPressed == 13) setButtonLeftBackGround(left13Button,2);
        if (leftBallsPressed == 14) setButtonLeftBackGround(left14Button,2);
        if (leftBallsPressed == 15) setButtonLeftBackGround(left15Button,2);

        // Worked example: with BOT 15 and the 9 button pressed, ballsLeft becomes 9 and ballsMade
        // becomes 15 - 9 = 6, which addAction later passes to Actions. Buttons above BOT are
        // hidden, so ballsMade stays zero or positive for any visible button.
        ballsLeft = leftBallsPressed;
        ballsMade = BOT - ballsLeft;

        leftMadeLabel.setText(String.valueOf(ballsLeft) + " Balls Left / " + String.valueOf(ballsMade) + " Made");

    }

    ///////////////////////////////////////////////////////////////////////////////////

    public static void setButtonLeftBackGround(Button inButton, int bg) {
        //DEFAULT STYLE, BLACK TEXT
        if (bg ==1)
        {
            // bg selects the style: 1 is the default and 2 the highlight. Any other value leaves
            // the button as it was.
            inButton.setBackgroundResource(R.drawable.button_style1);
            inButton.setTextColor(Color.BLACK);
        }

        //HIGHLIGHT STYLE, WHITE TEXT
        if (bg ==2)
        {
            inButton.setBackgroundResource(R.drawable.button_style2);
            inButton.setTextColor(Color.WHITE);
        }
    }


        ///////////////////////////////////////////////////////////////////////////////////

    public static void buttonClicked(String button) {

        //***************    MAIN FUNCTION BUTTONS AND SCREEN ACTIONS *********************************
        //*******************************************************************************************
        //Check the name of the button clicked and perform its action

        //LEFT BALL BUTTONS
        if (button.equals("left02Button")) { updateBallsLeft(2); }
        // Each name is tested with a separate if rather than else-if, so every test runs on each
        // press. Names must match exactly because equals is case-sensitive, an unknown name does
        // nothing, and a null name throws on the first equals.
        if (button.equals("left03Button")) { updateBallsLeft(3); }
        if (button.equals("left04Button")) { updateBallsLeft(4); }
        if (button.equals("left05Button")) { updateBallsLeft(5); }
        if (button.equals("left06Button")) { updateBallsLeft(6); }
        if (button.equals("left07Button")) { updateBallsLeft(7); }
        if (button.equals("left08Button")) { updateBallsLeft(8); }
        if (button.equals("left09Button")) { updateBallsLeft(9); }
        if (button.equals("left10Button")) { updateBallsLeft(10); }
        if (button.equals("left11Button")) { updateBallsLeft(11); }
        if (button.equals("left12Button")) { updateBallsLeft(12); }
        if (button.equals("left13Button")) { updateBallsLeft(13); }
        if (button.equals("left14Button")) { updateBallsLeft(14); }
        if (button.equals("left15Button")) { updateBallsLeft(15); }


        //MAIN SCREEN BUTTONS
        if (button.equals("mainMissButton")){
            // Miss, safety and foul swap the main screen for their confirm screen plus the
            // ball-count buttons. The action is recorded only when that screen's OK or point
            // button is pressed, never here.
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(2,true);
            MainActivity.showLeftBallButtons();
        }

        if (button.equals("mainSafetyButton")){
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(3,true);
            MainActivity.showLeftBallButtons();
        }

        if (button.equals("mainFoulButton")){
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(4,true);
            MainActivity.showLeftBallButtons();
        }


        if (button.equals("mainNewRackButton")){
            // New rack shows no ball-count buttons. Its own 1 left and 0 left buttons supply the
            // count.
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(5,true);
        }

        if (button.equals("mainEndMatchButton")){
            // End match is recorded at once, with no confirm screen. Hiding and reshowing screen 1
            // reruns showScreen's state checks, so the scoring buttons disappear now that the
            // match has ended.
            MainActivity.addAction(4);
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(1,true);
        }


        if (button.equals("mainUndoButton")){
            // With nothing recorded the press does nothing at all. Otherwise a confirm screen
            // opens, and the undo itself runs from unDoOKButton as action 600.
            if (Utils.getNextArrayPos() != 0) //ARRAY ISNT EMPTY
            {
                MainActivity.showScreen(1,false);
                MainActivity.showScreen(6,true);
            }
        }


        if (button.equals("mainStatsButton")){
            MainActivity.showScreen(1,false);
            // statsArray is filled before the stats screen becomes visible, so it reflects the
            // match as it stands. 'd' is the mode letter used here; the email and save buttons
            // below use 'e' and 's'.
            Stats.calcStatsArray(MainActivity.statsArray,MainActivity.matchArray,'d'); //calc stats for display
            MainActivity.showScreen(7,true);

        }


        if (button.equals("mainNewMatchButton")){
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(8,true);
        }


        if (button.equals("mainHistoryButton")){
            // If History.showHistoryList returns false, a toast appears and the main screen stays
            // up. Only on true does the history screen replace it.
            boolean rslt = History.showHistoryList();
            if (!rslt) Utils.toast("You have No Saved Matches to View",Toast.LENGTH_SHORT);
            else  {
                MainActivity.showScreen(1,false);
                MainActivity.showScreen(9,true);
            }
        }


        if (button.equals("mainHelpButton")){
            MainActivity.showScreen(1,false);
            MainActivity.showScreen(10,true);
        }

        
        //**************** OTHER SCREENS BUTTONS SUCH AS MISS/FOUL/UNDO ETC *****************************
        //**********************************************************************************************
        //MISS SCREEN
        if (button.equals("missOKButton")){
            // Exit order for confirm screens: hide the ball buttons and this screen, record the
            // action, then show the main screen. That way showScreen(1, true) checks the end and
            // ended states with the new action already stored. Cancel paths run the same steps
            // without recording.
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(2,false);
            MainActivity.addAction(1);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("missCancelButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(2,false);
            MainActivity.showScreen(1,true);
        }


        //SAFETY SCREEN
        if (button.equals("safetyOKButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(3,false);
            MainActivity.addAction(2);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("safetyCancelButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(3,false);
            MainActivity.showScreen(1,true);
        }


        //FOUL SCREEN
        if (button.equals("foul1PointButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(4,false);
            // Point buttons map to action codes 101, 102 and 116, and addAction passes the point
            // values 1, 2 and 16 along with them. The 2- and 16-point buttons can only be pressed
            // when showScreen(4, true) left them visible.
            MainActivity.addAction(101);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("foul2PointButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(4,false);
            MainActivity.addAction(102);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("foul16PointButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(4,false);
            MainActivity.addAction(116);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("foulCancelButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(4,false);
            MainActivity.showScreen(1,true);
        }

        //NEW RACK SCREEN
        if (button.equals("newRack1LeftButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(5,false);
            // 1 left maps to action 501 and 0 left to 500. addAction passes the matching count of
            // 1 or 0 to Actions.addNewRack.
            MainActivity.addAction(501);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("newRack0LeftButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(5,false);
            MainActivity.addAction(500);
            MainActivity.showScreen(1,true);
        }

        if (button.equals("newRackCancelButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(5,false);
            MainActivity.showScreen(1,true);
        }

        //UNDO SCREEN
        if (button.equals("unDoOKButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(6,false);
            // addAction(600) already refreshes. showScreen(1, true) then reruns the state checks
            // for the restored position, so an undone end match brings the scoring buttons back,
            // and the last refresh redraws with whatever currentShooter holds after the undo.
            MainActivity.addAction(600);
            MainActivity.showScreen(1,true);
            MainActivity.refreshMainScreen(MainActivity.currentShooter);

        }

        if (button.equals("unDoCancelButton")){
            MainActivity.showScreen(0,false);
            MainActivity.showScreen(6,false);
            MainActivity.showScreen(1,true);
        }


        //STATS SCREEN
        if (button.equals("statsCloseButton") ){
            MainActivity.showScreen(7,false);
            MainActivity.showScreen(1,true);
        }
        if (button.equals("statsEmailButton") ){
            // Email and save rerun the same stats calculation with their own mode letter.
            // showScreen(7, true) shows these buttons only after the match has ended.
            Stats.calcStatsArray(MainActivity.statsArray,MainActivity.matchArray,'e');

        }
        if (button.equals("statsSaveButton") ){
            Stats.calcStatsArray(MainActivity.statsArray,MainActivity.matchArray,'s');

        }


        //NEW MATCH SCREEN
        if (button.equals("newMatchOKButton")){
            // Utils.validateNewMatch decides whether the entered details are accepted; on false
            // this screen stays open. On true the timestamp is renewed and both timers are zeroed,
            // so matchStartSeconds stays zero until addAction stamps it at position zero.
            boolean rslt = Utils.validateNewMatch();
            if (rslt)
            {
                MainActivity.dateAndTime = Utils.getDateAndTime();
                MainActivity.matchStartSeconds = 0 ;
                MainActivity.matchEndSeconds  =  0;
                MainActivity.showScreen(8,false);
                MainActivity.showScreen(1,true);
                MainActivity.refreshMainScreen(MainActivity.currentShooter);
            }
        }

        if (button.equals("newMatchCancelButton")){
            MainActivity.showScreen(8,false);
            MainActivity.showScreen(1,true);
        }


        //HISTORY SCREEN
        if (button.equals("historyViewButton")) {
            // The selected file name goes straight to History.displayHistoryPDF, and the history
            // screen stays open afterwards.
            String matchFile = History.getSelectedMatchFileName();
            History.displayHistoryPDF(matchFile);
        }

        if (button.equals("historyCloseButton")) {
            MainActivity.showScreen(9, false);
            MainActivity.showScreen(1, true);
        }



        //HELP SCREEN
        if (button.equals("helpCloseButton")) {
            MainActivity.showScreen(10, false);
            MainActivity.showScreen(1, true);
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////

    public static void addAction(int action) {
        //Start the timer for stats and timecard if first action of match
        if (Utils.getNextArrayPos() == 0)
        {
            // Only an action recorded at position zero stamps the start time; later actions leave
            // it alone.
            matchStartSeconds = Utils.getTimeSeconds();
        }

        if (action == 1) //MISS
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            // This records with currentShooter before the toggle, so the miss and the ballsMade
            // chosen on the ball-count screen are credited to the player who missed.
            Actions.addMiss(MainActivity.currentShooter,nextPos, MainActivity.ballsMade);

            //TOGGLE SHOOTER HERE (BECAUSE IN MISS)
            Utils.toggleCurrentShooter();

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        if (action == 2) //SAFETY
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            // Same pattern as a miss: record for the player who played the safety, then pass the
            // turn.
            Actions.addSafety(MainActivity.currentShooter,nextPos, MainActivity.ballsMade);

            //TOGGLE SHOOTER HERE (IN RULE)
            Utils.toggleCurrentShooter();

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        if (action == 4) //END MATCH
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            // End match records no ball count. refreshMainScreen(3) shows both players in black
            // with no stars.
            Actions.addEndMatch(MainActivity.currentShooter,nextPos);
            //NOW PROCESS DATA ADDED, HIGHLIGHT BOTH PLAYERS
            refreshMainScreen(3);
        }

        if (action == 101) //1 POINT FOUL
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            // A 1-point foul passes its action code and point value, then gives the table to the
            // other player.
            Actions.addFoul(MainActivity.currentShooter,nextPos, MainActivity.ballsMade,action,1);

            //TOGGLE SHOOTER HERE (IN RULE)
            Utils.toggleCurrentShooter();

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        if (action == 102) //2 POINT FOUL
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            // Unlike the 1-point foul, the 2- and 16-point branches never call
            // toggleCurrentShooter, so currentShooter still names the fouling player when the
            // screen refreshes.
            Actions.addFoul(MainActivity.currentShooter,nextPos, MainActivity.ballsMade,action,2);

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        if (action == 116) //16 POINT FOUL
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            Actions.addFoul(MainActivity.currentShooter,nextPos, MainActivity.ballsMade,action,16);

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        if (action == 500) //NEW RACK, 0 LEFT
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            // New rack branches keep the same shooter. The third argument is the number of balls
            // left: 0 for code 500 and 1 for 501.
            Actions.addNewRack(MainActivity.currentShooter,nextPos, 0,action);

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        if (action == 501) //NEW RACK, 1 LEFT
        {
            //STORE DATA AND AUTO INCREMENT POINTER FOR NEXT POSITION
            int nextPos = Utils.getNextArrayPos();
            Actions.addNewRack(MainActivity.currentShooter,nextPos, 1,action);

            //NOW PROCESS DATA ADDED
            refreshMainScreen(MainActivity.currentShooter);
        }

        //ANNOUNCE IF PLAYER IS ON TWO FOULS
        boolean rslt  = Stats.calcOnTwoFouls(MainActivity.currentShooter);
        // This check runs after any toggle above, so it looks at the incoming shooter: after
        // player 1 misses, it asks about player 2. Undo's code 600 fails the action < 502 test and
        // never toasts here, while end match's code 4 passes it.
        if ((rslt) && (action < 502 )) //Do not toast for an UNDO
        {
            if (MainActivity.currentShooter == 1)
            {
                Utils.toast(MainActivity.p1Name + " is on Two Fouls",Toast.LENGTH_LONG);
            }
            if (MainActivity.currentShooter == 2)
            {
                Utils.toast(MainActivity.p2Name + " is on Two Fouls",Toast.LENGTH_LONG);
            }
        }


        // Undo is handled after the two-fouls check, so it never triggers that toast.
        // Actions.doUnDo undoes the last recorded action, and the refresh redraws from matchArray
        // and whatever currentShooter holds afterwards.
        if (action == 600) //UNDO
        {
            //UNDO THE LAST ACTION AND FORCE REFRESH, THIS WILL REFRESH ANY STATS, SHOOTER ETC
            Actions.doUnDo();
            refreshMainScreen(MainActivity.currentShooter);
            return;
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////


    public static void refreshMainScreen (int highLite) {



        //ADD MATCH NAME AND BOT TO DATA AREA, CONVERT INTEGER TO STRING FOR THE SETTEXT FUNCTION
        MainActivity.mainMatchName.setText(MainActivity.matchName);
        // highLite 1 or 2 marks that player, and 3 or an ended match marks both. Every score shown
        // comes from the static fields, which this method reads but never changes.
        MainActivity.mainStatsBOT.setText(String.valueOf(MainActivity.BOT) + " BOT");


        //UPDATE GAME DATA ON MATCH AND RACK BOXES AS PRELIM, (THE CONSOLIDATED STATS WILL BE DONE BELOW)
        MainActivity.mainMatchP1.setText(String.valueOf(MainActivity.p1MatchScore));
        MainActivity.mainMatchP2.setText(String.valueOf(MainActivity.p2MatchScore));
        MainActivity.mainRackP1.setText(String.valueOf(MainActivity.p1RackScore));
        MainActivity.mainRackP2.setText(String.valueOf(MainActivity.p2RackScore));



        //HIGHLIGHT THE CURRENT SHOOTER, GRAY OUT THE OTHER PLAYER

        if (highLite == 1)
        {
            // The active player's name, stats, match and rack boxes turn black and the name gains
            // "** " stars on both sides. The other player's boxes turn gray and their name is
            // shown plain.
            MainActivity.mainP1Name.setTextColor(Color.BLACK);
            MainActivity.mainStatsP1.setTextColor(Color.BLACK);
            MainActivity.mainMatchP1.setTextColor(Color.BLACK);
            MainActivity.mainRackP1.setTextColor(Color.BLACK);

            MainActivity.mainP1Name.setText("** " + MainActivity.p1Name + " **");
            MainActivity.mainP2Name.setTextColor(Color.GRAY);
            MainActivity.mainStatsP2.setTextColor(Color.GRAY);
            MainActivity.mainMatchP2.setTextColor(Color.GRAY);
            MainActivity.mainRackP2.setTextColor(Color.GRAY);

            MainActivity.mainP2Name.setText(MainActivity.p2Name);
        }

        if (highLite == 2)
        {
            MainActivity.mainP2Name.setTextColor(Color.BLACK);
            MainActivity.mainStatsP2.setTextColor(Color.BLACK);
            MainActivity.mainMatchP2.setTextColor(Color.BLACK);
            MainActivity.mainRackP2.setTextColor(Color.BLACK);
            MainActivity.mainP2Name.setText("** " + MainActivity.p2Name + " **");

            MainActivity.mainP1Name.setTextColor(Color.GRAY);
            MainActivity.mainStatsP1.setTextColor(Color.GRAY);
            MainActivity.mainMatchP1.setTextColor(Color.GRAY);
            MainActivity.mainRackP1.setTextColor(Color.GRAY);

            MainActivity.mainP1Name.setText(MainActivity.p1Name);
        }

        //SHOW BOTH PLAYERS IN BLACK IF BOTH ARE HIGHLIGHTED OR THE MATCH IS ENDED
        
        boolean isEnded = Stats.isMatchEnded(MainActivity.matchArray);
        // This block runs after both highlight branches so it overrides them: once the match has
        // ended, both players show in black without stars even when highLite is 1 or 2.
        if ((highLite == 3) || isEnded)
        {
            MainActivity.mainP2Name.setTextColor(Color.BLACK);
            MainActivity.mainStatsP2.setTextColor(Color.BLACK);
            MainActivity.mainMatchP2.setTextColor(Color.BLACK);
            MainActivity.mainRackP2.setTextColor(Color.BLACK);

            MainActivity.mainP2Name.setText(MainActivity.p2Name);

            MainActivity.mainP1Name.setTextColor(Color.BLACK);
            MainActivity.mainStatsP1.setTextColor(Color.BLACK);
            MainActivity.mainMatchP1.setTextColor(Color.BLACK);
            MainActivity.mainRackP1.setTextColor(Color.BLACK);

            MainActivity.mainP1Name.setText(MainActivity.p1Name);
        }

        //CALCULATE THE STATS
        int [] multResult;

        // Innings, balls made, high run and current run are each read as a two-element array,
        // player 1 at index 0 and player 2 at index 1. calcLastTwoActions is read as four values:
        // player 1's last and previous action codes, then player 2's.
        multResult = Stats.calcNbrInnings(MainActivity.matchArray);
        int p1Innings = multResult[0];
        int p2Innings = multResult[1];

        multResult = Stats.calcBallsMade(MainActivity.matchArray);
        int p1Made = multResult[0];
        int p2Made = multResult[1];

        multResult = Stats.calcHighRun(MainActivity.matchArray);
        int p1High = multResult[0] ;
        int p2High = multResult[1] ;

        multResult = Stats.calcCurrentRun(MainActivity.matchArray);
        int p1Current = multResult[0] ;
        int p2Current = multResult[1] ;

        multResult = Stats.calcLastTwoActions(MainActivity.matchArray);
        int p1LastAction =  multResult[0];
        int p1PrevAction =  multResult[1];
        int p2LastAction =  multResult[2] ;
        int p2PrevAction =  multResult[3] ;

        // Needs counts down to each player's target. With p1EndScore 125 and p1MatchScore 40,
        // p1Needs is 85, and it goes negative if the score passes the target.
        int p1Needs = MainActivity.p1EndScore - MainActivity.p1MatchScore;
        int p2Needs = MainActivity.p2EndScore - MainActivity.p2MatchScore;

        double p1Avg = 0;
        double p2Avg = 0;
        // The zero-innings guard keeps the average at 0 before a player's first inning and avoids
        // dividing by zero. For example, 23 balls in 7 innings gives 3.2857..., which then goes
        // through Utils.roundOneDecs before display.
        if (p1Innings > 0) p1Avg = (double) p1Made / (double) p1Innings;
        if (p2Innings > 0) p2Avg = (double) p2Made / (double) p2Innings;
        p1Avg = Utils.roundOneDecs(p1Avg);
        p2Avg = Utils.roundOneDecs(p2Avg);

        //SHOW THE CURRENT RUN ONLY WHILE THE SHOOTER IS CONTINUING A RUN AFTER A NEW RACK
        String p1StatsString;
        // The run figure appears only when this player's latest action is a new rack (500 or 501)
        // and they are still at the table, that is, while a run carries into a fresh rack.
        // Otherwise the text stops after the high run, as in "(needs: 85 avg: 0.0 high: 14)".
        if (((p1LastAction == 500) || (p1LastAction == 501)) && (MainActivity.currentShooter == 1))

        {
            p1StatsString  = "(needs: " +  String.valueOf(p1Needs) + " avg: " + String.valueOf(p1Avg) + " high: " + String.valueOf(p1High) + " run: " + String.valueOf(p1Current) + ")";
        }
        else
        {
            p1StatsString = "(needs: " +  String.valueOf(p1Needs) + " avg: " + String.valueOf(p1Avg) + " high: " + String.valueOf(p1High) + ")";

        }

        String p2StatsString;
        // Player 2's text follows the same rule, checked against player 2's last action and
        // currentShooter 2.
        if (((p2LastAction == 500) || (p2LastAction == 501)) && (MainActivity.currentShooter == 2))
        {
            p2StatsString  = "(needs: " +  String.valueOf(p2Needs) + " avg: " + String.valueOf(p2Avg) + " high: " + String.valueOf(p2High) + " run: " + String.valueOf(p2Current) + ")";
        }
        else
        {
            p2StatsString  = "(needs: " +  String.valueOf(p2Needs) + " avg: " + String.valueOf(p2Avg) + " high: " + String.valueOf(p2High) + ")";
        }



        //UPDATE THE STATISTICS BOXES FOR BOTH PLAYERS
        MainActivity.mainStatsP1.setText(p1StatsString);
        // Both stats lines are rewritten on every refresh, so text from the previous state never
        // lingers.
        MainActivity.mainStatsP2.setText(p2StatsString);
        
    }

    ///////////////////////////////////////////////////////////////////////////////////

}
