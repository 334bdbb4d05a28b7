/*
 * Builds, in code and without layout XML, every widget of the scorer's eleven view groups: the
 * ball-count grid, the main scoreboard, the Miss, Safety, Foul, New Rack, Undo, Stats, New Match,
 * History and Help screens. Each widget is stored in a static field of MainActivity, styled with
 * black text, sized from the screen height and placed with createParams, which turns screen
 * fractions into pixel margins. Every button's click listener only forwards a fixed string to
 * MainActivity.buttonClicked, so all behaviour lives there. Each setup method calls
 * MainActivity.showScreen with its own index (0 to 10) and false before it adds its views to the
 * shared screenLayout.
 */
package com.talvivex.strightpoolscorerv1.straightpoolscorer;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvivex.straightpoolscorerv1.straightpoolscorer.R;

/**
 * Holds no state of its own; every method is static and writes its results into MainActivity's
 * static fields, so calling a setup method twice replaces the fields with new views while the
 * earlier ones stay added to screenLayout.
 */
public class Screens {

	/**
	 * Entry point that builds all view groups in one pass; MainActivity.mainActivityContext,
	 * screenLayout, wPx and hPx must already be set, because every view is constructed from that
	 * context and every size and position is computed from those two pixel counts.
	 */
	public static void initScreens() {
		// The call order matches the showScreen indices each method passes: left balls 0, main 1,
		// miss 2, safety 3, foul 4, new rack 5, undo 6, stats 7, new match 8, history 9, help 10.
		setupLeftBalls();
		setupMainScreen();
		setupMissScreen();
		setupSafetyScreen();
		setupFoulScreen();
		setupNewRackScreen();
		setupUnDoScreen();
		setupStatsScreen();
		setupNewMatchScreen();
		setupHistoryScreen();
		setupHelpScreen();
	}

	/**
	 * Creates the grid of fourteen "N Left" buttons, one for each ball count from 2 to 15, plus a
	 * summary label beneath them, and wires each button to buttonClicked under its own field name.
	 */
	public static void setupLeftBalls() {
		// Only counts 2 through 15 get a button here; choices of 1 or 0 balls left appear only as
		// the two buttons built in setupNewRackScreen.
		MainActivity.left02Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left03Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left04Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left05Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left06Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left07Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left08Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left09Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left10Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left11Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left12Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left13Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left14Button = new Button(MainActivity.mainActivityContext);
		MainActivity.left15Button = new Button(MainActivity.mainActivityContext);
		// The label below the grid starts with the fresh-rack text set further down; later updates
		// to it happen outside this class.
		MainActivity.leftMadeLabel = new TextView(MainActivity.mainActivityContext);
	    
	    // Every Button built in this class uses the same button_style1 drawable, so changing that
	    // resource restyles all screens at once.
	    MainActivity.left02Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left03Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left04Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left05Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left06Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left07Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left08Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left09Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left10Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left11Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left12Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left13Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left14Button.setBackgroundResource( R.drawable.button_style1);
	    MainActivity.left15Button.setBackgroundResource( R.drawable.button_style1);

	    // Button captions are fixed strings; the number in each caption matches the digits in the
	    // field name and in the string the listener passes, so those three must be changed
	    // together.
	    MainActivity.left02Button.setText("2 Left");
	    MainActivity.left03Button.setText("3 Left");
	    MainActivity.left04Button.setText("4 Left");
	    MainActivity.left05Button.setText("5 Left");
	    MainActivity.left06Button.setText("6 Left");
	    MainActivity.left07Button.setText("7 Left");
	    MainActivity.left08Button.setText("8 Left");
	    MainActivity.left09Button.setText("9 Left");
	    MainActivity.left10Button.setText("10 Left");
	    MainActivity.left11Button.setText("11 Left");
	    MainActivity.left12Button.setText("12 Left");
	    MainActivity.left13Button.setText("13 Left");
	    MainActivity.left14Button.setText("14 Left");
	    MainActivity.left15Button.setText("15 Left");
	    
	    // Initial summary for a full rack: fifteen balls on the table and none pocketed.
	    MainActivity.leftMadeLabel.setText("15 Balls Left / 0 Made");

	    // Text is set to black explicitly on each view rather than taken from a theme, so the
	    // button drawable and screen background must stay light for the text to be readable.
	    MainActivity.left02Button.setTextColor(Color.BLACK);
	    MainActivity.left03Button.setTextColor(Color.BLACK);
	    MainActivity.left04Button.setTextColor(Color.BLACK);
	    MainActivity.left05Button.setTextColor(Color.BLACK);
	    MainActivity.left06Button.setTextColor(Color.BLACK);
	    MainActivity.left07Button.setTextColor(Color.BLACK);
	    MainActivity.left08Button.setTextColor(Color.BLACK);
	    MainActivity.left09Button.setTextColor(Color.BLACK);
	    MainActivity.left10Button.setTextColor(Color.BLACK);
	    MainActivity.left11Button.setTextColor(Color.BLACK);
	    MainActivity.left12Button.setTextColor(Color.BLACK);
	    MainActivity.left13Button.setTextColor(Color.BLACK);
	    MainActivity.left14Button.setTextColor(Color.BLACK);
	    MainActivity.left15Button.setTextColor(Color.BLACK);
	    MainActivity.leftMadeLabel.setTextColor(Color.BLACK);

	    // Text size is given in raw pixels as a fraction of screen height, so on a 1920-pixel-tall
	    // screen 0.05 gives 96 px; it scales with height only, not with width or density.
	    MainActivity.left02Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left03Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left04Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left05Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left06Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left07Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left08Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left09Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left10Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left11Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left12Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left13Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left14Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    MainActivity.left15Button.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
	    // The summary label uses 0.045 of the height, slightly smaller than the 0.05 of the
	    // buttons, so the longer sentence fits in the full-width 0.05-tall strip it gets below.
	    MainActivity.leftMadeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.045f);

	    // Centres the text across the label's full screen width and pins it to the top of its
	    // strip.
	    MainActivity.leftMadeLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

	    // Called with this group's index 0 and false before any view is added; the same
	    // call-then-add order is repeated by every setup method with its own index.
	    MainActivity.showScreen(0, false);
	    
		// First row: buttons 0.15 of the width wide and 0.13 of the height tall, starting at x
		// 0.04 and stepping 0.19, so each gap is 0.04; with a 1080 px width the first button is
		// 162 px wide at x 43.
		MainActivity.screenLayout.addView( MainActivity.left02Button, createParams( 0.15f, 0.13f, 0.04f, 0.20f));
		MainActivity.screenLayout.addView( MainActivity.left03Button, createParams( 0.15f, 0.13f, 0.23f, 0.20f));
		MainActivity.screenLayout.addView( MainActivity.left04Button, createParams( 0.15f, 0.13f, 0.42f, 0.20f));
		MainActivity.screenLayout.addView( MainActivity.left05Button, createParams( 0.15f, 0.13f, 0.61f, 0.20f));
		MainActivity.screenLayout.addView( MainActivity.left06Button, createParams( 0.15f, 0.13f, 0.80f, 0.20f));
		// Second row repeats the first row's five x positions at y 0.40, leaving a 0.07 gap below
		// the first row, which ends at 0.33.
		MainActivity.screenLayout.addView( MainActivity.left07Button, createParams( 0.15f, 0.13f, 0.04f, 0.40f));
		MainActivity.screenLayout.addView( MainActivity.left08Button, createParams( 0.15f, 0.13f, 0.23f, 0.40f));
		MainActivity.screenLayout.addView( MainActivity.left09Button, createParams( 0.15f, 0.13f, 0.42f, 0.40f));
		MainActivity.screenLayout.addView( MainActivity.left10Button, createParams( 0.15f, 0.13f, 0.61f, 0.40f));
		MainActivity.screenLayout.addView( MainActivity.left11Button, createParams( 0.15f, 0.13f, 0.80f, 0.40f));
		// The third row has only four buttons, so it starts at x 0.14 instead of 0.04; it then
		// spans 0.14 to 0.86, leaving equal 0.14 margins on both sides.
		MainActivity.screenLayout.addView( MainActivity.left12Button, createParams( 0.15f, 0.13f, 0.14f, 0.60f));
		MainActivity.screenLayout.addView( MainActivity.left13Button, createParams( 0.15f, 0.13f, 0.33f, 0.60f));
		MainActivity.screenLayout.addView( MainActivity.left14Button, createParams( 0.15f, 0.13f, 0.52f, 0.60f));
		MainActivity.screenLayout.addView( MainActivity.left15Button, createParams( 0.15f, 0.13f, 0.71f, 0.60f));
		
		// Full-width strip at y 0.76, just under the third row, which ends at 0.73.
		MainActivity.screenLayout.addView( MainActivity.leftMadeLabel, createParams( 1.0f, 0.05f, 0.0f, 0.76f));


	    // The listener passes no View, only this string, so buttonClicked can tell buttons apart
	    // solely by the text; it is identical to the field name here and in every other listener
	    // in this class.
	    MainActivity.left02Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left02Button");
	           }
	          });
	    MainActivity.left03Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left03Button");
	           }
	          });
	    MainActivity.left04Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left04Button");
	           }
	          });
	    MainActivity.left05Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left05Button");
	           }
	          });
	    MainActivity.left06Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left06Button");
	           }
	          });
	    MainActivity.left07Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left07Button");
	           }
	          });
	    MainActivity.left08Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left08Button");
	           }
	          });
	    MainActivity.left09Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left09Button");
	           }
	          });
	    MainActivity.left10Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left10Button");
	           }
	          });
	    MainActivity.left11Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left11Button");
	           }
	          });
	    MainActivity.left12Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left12Button");
	           }
	          });
	    MainActivity.left13Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left13Button");
	           }
	          });
	    MainActivity.left14Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left14Button");
	           }
	          });
	    MainActivity.left15Button.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("left15Button");
	           }
	          });
	}
	
	/**
	 * Builds the scoreboard: match name, both player names and their stats lines, a centred BOT
	 * count, match and rack scores for each player, ten action buttons in two rows and a footer,
	 * then wires each button to buttonClicked.
	 */
	public static void setupMainScreen() {
		// Thirteen TextViews for display only; none of them gets a listener.
		MainActivity.mainMatchName = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainP1Name = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainP2Name = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainStatsP1 = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainStatsBOT = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainStatsP2 = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainMatchP1 = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainMatchText = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainMatchP2 = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainRackP1 = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainRackText = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainRackP2 = new TextView(MainActivity.mainActivityContext);
		MainActivity.mainFooter = new TextView(MainActivity.mainActivityContext);

		// Ten action buttons, laid out as four in the upper row plus End Match, and five in the
		// lower row.
		MainActivity.mainMissButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainSafetyButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainFoulButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainNewRackButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainEndMatchButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainUndoButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainStatsButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainNewMatchButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainHistoryButton = new Button(MainActivity.mainActivityContext);
		MainActivity.mainHelpButton = new Button(MainActivity.mainActivityContext);
	    

		MainActivity.mainMissButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainSafetyButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainFoulButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainNewRackButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainEndMatchButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainUndoButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainStatsButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainNewMatchButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainHistoryButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.mainHelpButton.setBackgroundResource( R.drawable.button_style1);

		// The texts are copied from MainActivity's fields at the moment this runs, so later
		// changes to matchName, the names, stats or scores show only when other code sets the text
		// again.
		MainActivity.mainMatchName.setText(MainActivity.matchName);
		MainActivity.mainP1Name.setText(MainActivity.p1Name);
		MainActivity.mainP2Name.setText(MainActivity.p2Name);
		MainActivity.mainStatsP1.setText(MainActivity.p1StatsText);
		// BOT is turned into text and given a suffix, so a value of 3 displays as "3 BOT".
		MainActivity.mainStatsBOT.setText(String.valueOf(MainActivity.BOT) + " BOT");
		MainActivity.mainStatsP2.setText(MainActivity.p2StatsText);
		// Scores are numbers in MainActivity and are converted with String.valueOf, since setText
		// with an int would be taken as a resource id rather than as text.
		MainActivity.mainMatchP1.setText(String.valueOf(MainActivity.p1MatchScore));
		MainActivity.mainMatchText.setText("<<Match>>");
		MainActivity.mainMatchP2.setText(String.valueOf(MainActivity.p2MatchScore));
		// Rack scores sit one row below the match scores, using the same left-half and right-half
		// columns.
		MainActivity.mainRackP1.setText(String.valueOf(MainActivity.p1RackScore));
		MainActivity.mainRackText.setText("<<Rack>>");
		MainActivity.mainRackP2.setText(String.valueOf(MainActivity.p2RackScore));
		// The footer is a fixed string drawn at the bottom of the scoreboard, with no listener
		// attached.
		MainActivity.mainFooter.setText("14.1 Scorer v4.0.2   (c) Rackhouse Software    www.scorer-app.example ");

		MainActivity.mainMissButton.setText("Miss");
		MainActivity.mainSafetyButton.setText("Safety");
		MainActivity.mainFoulButton.setText("Foul");
		MainActivity.mainNewRackButton.setText("New Rack");
		MainActivity.mainEndMatchButton.setText("End Match");
		MainActivity.mainUndoButton.setText("Undo");
		MainActivity.mainStatsButton.setText("Stats");
		MainActivity.mainNewMatchButton.setText("New Match");
		MainActivity.mainHistoryButton.setText("History");
		MainActivity.mainHelpButton.setText("Help");

		MainActivity.mainMatchName.setTextColor(Color.BLACK);
		MainActivity.mainP1Name.setTextColor(Color.BLACK);
		MainActivity.mainP2Name.setTextColor(Color.BLACK);
		MainActivity.mainStatsP1.setTextColor(Color.BLACK);
		MainActivity.mainStatsBOT.setTextColor(Color.BLACK);
		MainActivity.mainStatsP2.setTextColor(Color.BLACK);
		MainActivity.mainMatchP1.setTextColor(Color.BLACK);
		MainActivity.mainMatchText.setTextColor(Color.BLACK);
		MainActivity.mainMatchP2.setTextColor(Color.BLACK);
		MainActivity.mainRackP1.setTextColor(Color.BLACK);
		MainActivity.mainRackText.setTextColor(Color.BLACK);
		MainActivity.mainRackP2.setTextColor(Color.BLACK);
		MainActivity.mainFooter.setTextColor(Color.BLACK);

		MainActivity.mainMissButton.setTextColor(Color.BLACK);
		MainActivity.mainSafetyButton.setTextColor(Color.BLACK);
		MainActivity.mainFoulButton.setTextColor(Color.BLACK);
		MainActivity.mainNewRackButton.setTextColor(Color.BLACK);
		MainActivity.mainEndMatchButton.setTextColor(Color.BLACK);
		MainActivity.mainUndoButton.setTextColor(Color.BLACK);
		MainActivity.mainStatsButton.setTextColor(Color.BLACK);
		MainActivity.mainNewMatchButton.setTextColor(Color.BLACK);
		MainActivity.mainHistoryButton.setTextColor(Color.BLACK);
		MainActivity.mainHelpButton.setTextColor(Color.BLACK);

		// Sizes run from 0.03 of the height for the stats lines and footer up to 0.06 for player
		// names and scores, giving the scores the most weight on screen.
		MainActivity.mainMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainP1Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.06f);
		MainActivity.mainP2Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.06f);
		MainActivity.mainStatsP1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.03f);
		MainActivity.mainStatsBOT.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.05f);
		MainActivity.mainStatsP2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.03f);
		MainActivity.mainMatchP1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.06f);
		MainActivity.mainMatchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainMatchP2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.06f);
		MainActivity.mainRackP1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.06f);
		MainActivity.mainRackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainRackP2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.06f);
		MainActivity.mainFooter.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.03f);

		// All ten action buttons use 0.04 of the height, so captions such as "New Match" must fit
		// their 0.17 to 0.19 widths at that size.
		MainActivity.mainMissButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainSafetyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainFoulButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainNewRackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainEndMatchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainUndoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainStatsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainNewMatchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainHistoryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.mainHelpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		// Top-centred gravity matters most for the views that span the full width, such as
		// mainStatsBOT and mainMatchText, whose text lands in the middle of the screen between the
		// two half-width player columns.
		MainActivity.mainMatchName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainP1Name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainP2Name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainStatsP1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainStatsBOT.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainStatsP2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainMatchP1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainMatchText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainMatchP2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainRackP1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainRackText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainRackP2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.mainFooter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 1 for the scoreboard, passed before its views are added, like the other groups.
		MainActivity.showScreen(1, false);

		// Each player has a half-width column: player 1 starts at x 0.00 and player 2 at x 0.50,
		// each 0.5 of the width wide.
		MainActivity.screenLayout.addView( MainActivity.mainMatchName,     createParams (1.0f, 0.06f, 0.00f, 0.04f) );
		MainActivity.screenLayout.addView( MainActivity.mainP1Name,        createParams (0.5f, 0.12f, 0.00f, 0.12f) );
		MainActivity.screenLayout.addView( MainActivity.mainP2Name,        createParams (0.5f, 0.12f, 0.50f, 0.12f) );
		MainActivity.screenLayout.addView( MainActivity.mainStatsP1,       createParams (0.5f, 0.06f, 0.00f, 0.19f) );
		// The BOT strip spans the full width at the same y as the two half-width stats lines, so
		// the three overlap; because all are top-centred, the BOT text appears between the two
		// stats texts.
		MainActivity.screenLayout.addView( MainActivity.mainStatsBOT,      createParams (1.0f, 0.06f, 0.00f, 0.19f) );
		MainActivity.screenLayout.addView( MainActivity.mainStatsP2,       createParams (0.5f, 0.06f, 0.50f, 0.19f) );
		MainActivity.screenLayout.addView( MainActivity.mainMatchP1,       createParams (0.5f, 0.07f, 0.00f, 0.30f) );
		// The "<<Match>>" caption likewise spans the full width over the two score halves at y
		// 0.30, so its centred text sits between the scores.
		MainActivity.screenLayout.addView( MainActivity.mainMatchText,     createParams (1.0f, 0.07f, 0.00f, 0.30f) );
		MainActivity.screenLayout.addView( MainActivity.mainMatchP2,       createParams (0.5f, 0.07f, 0.50f, 0.30f) );
		MainActivity.screenLayout.addView( MainActivity.mainRackP1,        createParams (0.5f, 0.07f, 0.00f, 0.42f) );
		MainActivity.screenLayout.addView( MainActivity.mainRackText,      createParams (1.0f, 0.07f, 0.00f, 0.42f) );
		MainActivity.screenLayout.addView( MainActivity.mainRackP2,        createParams (0.5f, 0.07f, 0.50f, 0.42f) );
		// Upper action row: 0.17-wide buttons at x 0.06, 0.29, 0.52 and 0.75, leaving 0.06 between
		// each one.
		MainActivity.screenLayout.addView( MainActivity.mainMissButton,    createParams (0.17f, 0.13f, 0.06f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.mainSafetyButton,  createParams (0.17f, 0.13f, 0.29f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.mainFoulButton,    createParams (0.17f, 0.13f, 0.52f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.mainNewRackButton, createParams (0.17f, 0.13f, 0.75f, 0.55f) );
		// End Match is given exactly the same rectangle as New Rack (x 0.75, y 0.55), so the two
		// overlap on screen.
		MainActivity.screenLayout.addView( MainActivity.mainEndMatchButton,createParams (0.17f, 0.13f, 0.75f, 0.55f) );
		// Lower row of five buttons 0.18 wide (New Match 0.19) from x 0.03 to 0.98, leaving 0.01
		// gaps; widening one button means shifting the x of those after it.
		MainActivity.screenLayout.addView( MainActivity.mainUndoButton,    createParams (0.18f, 0.13f, 0.03f, 0.75f) );
		MainActivity.screenLayout.addView( MainActivity.mainStatsButton,   createParams (0.18f, 0.13f, 0.22f, 0.75f) );
		MainActivity.screenLayout.addView( MainActivity.mainNewMatchButton,createParams (0.19f, 0.13f, 0.41f, 0.75f) );
		MainActivity.screenLayout.addView( MainActivity.mainHistoryButton, createParams (0.18f, 0.13f, 0.61f, 0.75f) );
		MainActivity.screenLayout.addView( MainActivity.mainHelpButton,    createParams (0.18f, 0.13f, 0.80f, 0.75f) );
		// Footer strip from y 0.93 to 0.97, below the lower row, which ends at 0.88.
		MainActivity.screenLayout.addView( MainActivity.mainFooter,        createParams (1.0f, 0.04f, 0.00f, 0.93f) );

	    // Every scoreboard button forwards its field name as a string; there is no other wiring
	    // between these buttons and the scoring logic.
	    MainActivity.mainMissButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainMissButton");
	           }
	          });
	    MainActivity.mainSafetyButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainSafetyButton");
	           }
	          });
	    MainActivity.mainFoulButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainFoulButton");
	           }
	          });
	    MainActivity.mainNewRackButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainNewRackButton");
	           }
	          });
	    MainActivity.mainEndMatchButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainEndMatchButton");
	           }
	          });
	    MainActivity.mainUndoButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainUndoButton");
	           }
	          });
	    MainActivity.mainStatsButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainStatsButton");
	           }
	          });
	    MainActivity.mainNewMatchButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainNewMatchButton");
	           }
	          });
	    MainActivity.mainHistoryButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainHistoryButton");
	           }
	          });
	    MainActivity.mainHelpButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("mainHelpButton");
	           }
	          });

	}

	/**
	 * Builds the Miss confirmation: a prompt plus OK and Cancel buttons, each forwarding its field
	 * name to buttonClicked.
	 */
	public static void setupMissScreen() {
		MainActivity.missTopLabel = new TextView(MainActivity.mainActivityContext);
		// The Miss screen has no ball-count buttons of its own; the prompt text refers to the "N
		// Left" buttons built in setupLeftBalls.
		MainActivity.missOKButton = new Button(MainActivity.mainActivityContext);
		MainActivity.missCancelButton = new Button(MainActivity.mainActivityContext);

		MainActivity.missOKButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.missCancelButton.setBackgroundResource( R.drawable.button_style1);

		// Same prompt text as the Safety screen; the two screens differ only in their field names,
		// listener strings and showScreen index.
		MainActivity.missTopLabel.setText("Select Balls Left then OK (Cancel)");
		MainActivity.missOKButton.setText("OK");
		MainActivity.missCancelButton.setText("Cancel");

		MainActivity.missTopLabel.setTextColor(Color.BLACK);
		MainActivity.missOKButton.setTextColor(Color.BLACK);
		MainActivity.missCancelButton.setTextColor(Color.BLACK);

		MainActivity.missTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.missOKButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.missCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		MainActivity.missTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 2 for the Miss group.
		MainActivity.showScreen(2, false);

		// The prompt takes y 0.10 to 0.15 and the buttons take y 0.85 to 0.97, leaving the band
		// between free; the left-ball grid and its label in setupLeftBalls are placed inside that
		// band, from 0.20 to 0.81.
		MainActivity.screenLayout.addView( MainActivity.missTopLabel,     createParams (1.0f, 0.05f, 0.00f, 0.10f) );
		// OK spans x 0.18 to 0.33 and Cancel spans 0.68 to 0.83, both 0.18 in from their edges and
		// mirrored about the centre.
		MainActivity.screenLayout.addView( MainActivity.missOKButton,     createParams (0.15f, 0.12f, 0.18f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.missCancelButton, createParams (0.15f, 0.12f, 0.68f, 0.85f) );

	    // OK and Cancel both go through buttonClicked; which balls-left count was chosen is not
	    // passed here and must be read elsewhere.
	    MainActivity.missOKButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("missOKButton");
	           }
	          });
	    MainActivity.missCancelButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("missCancelButton");
	           }
	          });
	}

	/**
	 * Builds the Safety confirmation with the same layout, prompt and button pair as the Miss
	 * screen, differing only in names, listener strings and index.
	 */
	public static void setupSafetyScreen() {
		MainActivity.safetyTopLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.safetyOKButton = new Button(MainActivity.mainActivityContext);
		MainActivity.safetyCancelButton = new Button(MainActivity.mainActivityContext);

		MainActivity.safetyOKButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.safetyCancelButton.setBackgroundResource( R.drawable.button_style1);

		MainActivity.safetyTopLabel.setText("Select Balls Left then OK (Cancel)");
		MainActivity.safetyOKButton.setText("OK");
		MainActivity.safetyCancelButton.setText("Cancel");

		MainActivity.safetyTopLabel.setTextColor(Color.BLACK);
		MainActivity.safetyOKButton.setTextColor(Color.BLACK);
		MainActivity.safetyCancelButton.setTextColor(Color.BLACK);

		MainActivity.safetyTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.safetyOKButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.safetyCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		MainActivity.safetyTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 3 for the Safety group.
		MainActivity.showScreen(3, false);

		// Uses the same coordinates as the Miss screen, keeping the 0.15 to 0.85 band free in the
		// same way.
		MainActivity.screenLayout.addView( MainActivity.safetyTopLabel,     createParams (1.0f, 0.05f, 0.00f, 0.10f) );
		MainActivity.screenLayout.addView( MainActivity.safetyOKButton,     createParams (0.15f, 0.12f, 0.18f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.safetyCancelButton, createParams (0.15f, 0.12f, 0.68f, 0.85f) );

	    // The strings "safetyOKButton" and "safetyCancelButton" are the only things that tell
	    // buttonClicked this is a safety and not a miss.
	    MainActivity.safetyOKButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("safetyOKButton");
	           }
	          });
	    MainActivity.safetyCancelButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("safetyCancelButton");
	           }
	          });
	}

	/**
	 * Builds the Foul screen: a prompt and three foul-amount buttons (1, 2 and 16 points) plus
	 * Cancel; choosing an amount replaces the OK button the Miss and Safety screens have.
	 */
	public static void setupFoulScreen() {
		MainActivity.foulTopLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.foul1PointButton = new Button(MainActivity.mainActivityContext);
		MainActivity.foul2PointButton = new Button(MainActivity.mainActivityContext);
		// A third amount button for 16 points, built and wired like the 1 and 2 point buttons.
		MainActivity.foul16PointButton = new Button(MainActivity.mainActivityContext);
		MainActivity.foulCancelButton = new Button(MainActivity.mainActivityContext);

		MainActivity.foul1PointButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.foul2PointButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.foul16PointButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.foulCancelButton.setBackgroundResource( R.drawable.button_style1);

		// The prompt asks for balls left first and then an amount, so a press on an amount button
		// is the confirming step.
		MainActivity.foulTopLabel.setText("Select Balls Left then Foul Amount (or Cancel)");
		MainActivity.foul1PointButton.setText("1 Pt. Foul");
		MainActivity.foul2PointButton.setText("2 Pt. Foul");
		MainActivity.foul16PointButton.setText("16 Pt. Foul");
		MainActivity.foulCancelButton.setText("Cancel");

		MainActivity.foulTopLabel.setTextColor(Color.BLACK);
		MainActivity.foul1PointButton.setTextColor(Color.BLACK);
		MainActivity.foul2PointButton.setTextColor(Color.BLACK);
		MainActivity.foul16PointButton.setTextColor(Color.BLACK);
		MainActivity.foulCancelButton.setTextColor(Color.BLACK);

		MainActivity.foulTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.foul1PointButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.foul2PointButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.foul16PointButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.foulCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		MainActivity.foulTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 4 for the Foul group.
		MainActivity.showScreen(4, false);

		// Same prompt position as Miss and Safety; buttons run along y 0.85 at x 0.18, 0.43 and
		// 0.68, each 0.15 wide.
		MainActivity.screenLayout.addView( MainActivity.foulTopLabel,     createParams (1.0f, 0.05f, 0.00f, 0.10f) );
		MainActivity.screenLayout.addView( MainActivity.foul1PointButton, createParams (0.15f, 0.12f, 0.18f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.foul2PointButton, createParams (0.15f, 0.12f, 0.43f, 0.85f) );
		// The 16-point button is given the same rectangle as the 2-point button (x 0.43, y 0.85),
		// so the two overlap on screen.
		MainActivity.screenLayout.addView( MainActivity.foul16PointButton, createParams (0.15f, 0.12f, 0.43f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.foulCancelButton, createParams (0.15f, 0.12f, 0.68f, 0.85f) );

	    // Each amount button sends its own string, so the points of the foul reach buttonClicked
	    // only through the button name, not as a number.
	    MainActivity.foul1PointButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("foul1PointButton");
	           }
	          });
	    MainActivity.foul2PointButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("foul2PointButton");
	           }
	          });
	    MainActivity.foul16PointButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("foul16PointButton");
	           }
	          });
	    MainActivity.foulCancelButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("foulCancelButton");
	           }
	          });
	}

	/**
	 * Builds the New Rack screen: a prompt plus "1 Ball Left", "0 Balls Left" and Cancel, each
	 * forwarding its field name.
	 */
	public static void setupNewRackScreen() {
		MainActivity.newRackTopLabel = new TextView(MainActivity.mainActivityContext);
		// Only two counts are offered, 1 and 0, in contrast to the 2 to 15 choices of the
		// left-ball grid.
		MainActivity.newRack1LeftButton = new Button(MainActivity.mainActivityContext);
		MainActivity.newRack0LeftButton = new Button(MainActivity.mainActivityContext);
		MainActivity.newRackCancelButton = new Button(MainActivity.mainActivityContext);

		MainActivity.newRack1LeftButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.newRack0LeftButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.newRackCancelButton.setBackgroundResource( R.drawable.button_style1);

		// The prompt string ends with two closing parentheses; it is shown exactly as written.
		MainActivity.newRackTopLabel.setText("Select Number of Balls Left on Table (or Cancel))");
		MainActivity.newRack1LeftButton.setText("1 Ball Left");
		MainActivity.newRack0LeftButton.setText("0 Balls Left");
		MainActivity.newRackCancelButton.setText("Cancel");

		MainActivity.newRackTopLabel.setTextColor(Color.BLACK);
		MainActivity.newRack1LeftButton.setTextColor(Color.BLACK);
		MainActivity.newRack0LeftButton.setTextColor(Color.BLACK);
		MainActivity.newRackCancelButton.setTextColor(Color.BLACK);

		MainActivity.newRackTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newRack1LeftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newRack0LeftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newRackCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		MainActivity.newRackTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 5 for the New Rack group.
		MainActivity.showScreen(5, false);

		// Buttons here sit at y 0.55, higher than the 0.85 of the Miss, Safety and Foul screens,
		// and run at x 0.18, 0.43 and 0.68.
		MainActivity.screenLayout.addView( MainActivity.newRackTopLabel,     createParams (1.0f, 0.05f, 0.00f, 0.10f) );
		MainActivity.screenLayout.addView( MainActivity.newRack1LeftButton, createParams (0.15f, 0.12f, 0.18f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.newRack0LeftButton, createParams (0.15f, 0.12f, 0.43f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.newRackCancelButton, createParams (0.15f, 0.12f, 0.68f, 0.55f) );

	    // Each choice sends a distinct string, so the ball count reaches buttonClicked only
	    // through which of the two buttons was pressed.
	    MainActivity.newRack1LeftButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("newRack1LeftButton");
	           }
	          });
	    MainActivity.newRack0LeftButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("newRack0LeftButton");
	           }
	          });
	    MainActivity.newRackCancelButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("newRackCancelButton");
	           }
	          });
	}

	/**
	 * Builds the Undo confirmation: a prompt and OK and Cancel buttons, wired to buttonClicked
	 * under their field names.
	 */
	public static void setupUnDoScreen() {
		MainActivity.unDoTopLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.unDoOKButton = new Button(MainActivity.mainActivityContext);
		MainActivity.unDoCancelButton = new Button(MainActivity.mainActivityContext);

		MainActivity.unDoOKButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.unDoCancelButton.setBackgroundResource( R.drawable.button_style1);

		// The prompt asks to confirm undoing one inning; the undo itself is carried out outside
		// this class.
		MainActivity.unDoTopLabel.setText("Confirm UnDo of Inning (or Cancel)");
		MainActivity.unDoOKButton.setText("OK");
		MainActivity.unDoCancelButton.setText("Cancel");

		MainActivity.unDoTopLabel.setTextColor(Color.BLACK);
		MainActivity.unDoOKButton.setTextColor(Color.BLACK);
		MainActivity.unDoCancelButton.setTextColor(Color.BLACK);

		MainActivity.unDoTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.unDoOKButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.unDoCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		MainActivity.unDoTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 6 for the Undo group.
		MainActivity.showScreen(6, false);

		MainActivity.screenLayout.addView( MainActivity.unDoTopLabel,     createParams (1.0f, 0.05f, 0.00f, 0.10f) );
		// With two buttons only, OK spans x 0.26 to 0.41 and Cancel 0.59 to 0.74, leaving 0.26 at
		// each side so the pair is centred.
		MainActivity.screenLayout.addView( MainActivity.unDoOKButton,     createParams (0.15f, 0.12f, 0.26f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.unDoCancelButton, createParams (0.15f, 0.12f, 0.59f, 0.55f) );

	    // Undo happens only after OK here; the main Undo button opens this screen via
	    // buttonClicked instead of undoing directly.
	    MainActivity.unDoOKButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("unDoOKButton");
	           }
	          });
	    MainActivity.unDoCancelButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("unDoCancelButton");
	           }
	          });
	}

	/**
	 * Builds the Stats screen: a scroll pane for the statistics text plus Email, Close and Save
	 * buttons, each forwarding its field name to buttonClicked.
	 */
	public static void setupStatsScreen() {
		// The ScrollView is created empty and gets no child here, so any content has to be added
		// to statsScrollPane elsewhere before it shows anything.
		MainActivity.statsScrollPane = new ScrollView(MainActivity.mainActivityContext);
		MainActivity.statsCloseButton = new Button(MainActivity.mainActivityContext);
		MainActivity.statsEmailButton = new Button(MainActivity.mainActivityContext);
		MainActivity.statsSaveButton = new Button(MainActivity.mainActivityContext);

		MainActivity.statsCloseButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.statsEmailButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.statsSaveButton.setBackgroundResource( R.drawable.button_style1);

		// Stats buttons get captions and sizes but no gravity setting, keeping the Button default.
		MainActivity.statsCloseButton.setText("Close");
		MainActivity.statsEmailButton.setText("Email");
		MainActivity.statsSaveButton.setText("Save");

		MainActivity.statsCloseButton.setTextColor(Color.BLACK);
		MainActivity.statsEmailButton.setTextColor(Color.BLACK);
		MainActivity.statsSaveButton.setTextColor(Color.BLACK);

		MainActivity.statsCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.statsEmailButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.statsSaveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		// Index 7 for the Stats group.
		MainActivity.showScreen(7, false);

		// The pane fills x 0.05 to 0.95 and y 0.05 to 0.85, ending exactly where the button row
		// begins.
		MainActivity.screenLayout.addView( MainActivity.statsScrollPane, createParams (0.90f, 0.80f, 0.05f, 0.05f) );
		// Close is added first but is placed in the middle slot (x 0.43), with Email on the left
		// at 0.18 and Save on the right at 0.68; order on screen comes from the coordinates, not
		// from the order of addView.
		MainActivity.screenLayout.addView( MainActivity.statsCloseButton, createParams (0.15f, 0.12f, 0.43f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.statsEmailButton, createParams (0.15f, 0.12f, 0.18f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.statsSaveButton, createParams (0.15f, 0.12f, 0.68f, 0.85f) );

	    // Close, Email and Save all go through buttonClicked; nothing in this class reads the
	    // scroll pane's content.
	    MainActivity.statsCloseButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("statsCloseButton");
	           }
	          });
	    MainActivity.statsEmailButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("statsEmailButton");
	           }
	          });
	    MainActivity.statsSaveButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("statsSaveButton");
	           }
	          });
	}

	/**
	 * Builds the New Match form: a title, seven label and field pairs (match name, then name,
	 * start score and end score for each player) and OK and Cancel buttons, with fields prefilled
	 * from MainActivity's current values.
	 */
	public static void setupNewMatchScreen() {
		
		// Labels are TextViews and inputs are EditTexts; they are paired by name and share a row
		// in the layout below.
		MainActivity.newMatchTopLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchMatchNameLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchMatchNameField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchP1NameLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchP1NameField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchP1StartScoreLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchP1StartScoreField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchP1EndScoreLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchP1EndScoreField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchP2NameLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchP2NameField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchP2StartScoreLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchP2StartScoreField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchP2EndScoreLabel = new TextView(MainActivity.mainActivityContext);
		MainActivity.newMatchP2EndScoreField = new EditText(MainActivity.mainActivityContext);
		MainActivity.newMatchOKButton = new Button(MainActivity.mainActivityContext);
		MainActivity.newMatchCancelButton = new Button(MainActivity.mainActivityContext);

		MainActivity.newMatchTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		MainActivity.newMatchMatchNameField.setGravity(Gravity.BOTTOM);
		
		MainActivity.newMatchOKButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.newMatchCancelButton.setBackgroundResource( R.drawable.button_style1);

		// Only the title gets centred gravity; the labels keep TextView's default top-left
		// placement within their boxes.
		MainActivity.newMatchTopLabel.setText("SetUp New Match");
		MainActivity.newMatchMatchNameLabel.setText("Match Name ");
		// Fields start with MainActivity's values as they are when this runs, so reopening the
		// form later shows the same text unless other code resets the fields.
		MainActivity.newMatchMatchNameField.setText(MainActivity.matchName);
		MainActivity.newMatchP1NameLabel.setText("Player 1 Name");
		MainActivity.newMatchP1NameField.setText(MainActivity.p1Name);
		MainActivity.newMatchP1StartScoreLabel.setText("Player 1 Start Score");
		// Start and end scores are numeric fields in MainActivity and are shown via
		// String.valueOf, so a start score of 0 appears as "0".
		MainActivity.newMatchP1StartScoreField.setText(String.valueOf(MainActivity.p1StartScore));
		MainActivity.newMatchP1EndScoreLabel.setText("Player 1 End Score");
		MainActivity.newMatchP1EndScoreField.setText(String.valueOf(MainActivity.p1EndScore));
		MainActivity.newMatchP2NameLabel.setText("Player 2 Name");
		MainActivity.newMatchP2NameField.setText(MainActivity.p2Name);
		MainActivity.newMatchP2StartScoreLabel.setText("Player 2 Start Score");
		MainActivity.newMatchP2StartScoreField.setText(String.valueOf(MainActivity.p2StartScore));
		MainActivity.newMatchP2EndScoreLabel.setText("Player 2 End Score ");
		MainActivity.newMatchP2EndScoreField.setText(String.valueOf(MainActivity.p2EndScore));
		MainActivity.newMatchOKButton.setText("OK");
		MainActivity.newMatchCancelButton.setText("Cancel");

		MainActivity.newMatchTopLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchMatchNameLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchMatchNameField.setTextColor(Color.BLACK);
		MainActivity.newMatchP1NameLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchP1NameField.setTextColor(Color.BLACK);
		MainActivity.newMatchP1StartScoreLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchP1StartScoreField.setTextColor(Color.BLACK);
		MainActivity.newMatchP1EndScoreLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchP1EndScoreField.setTextColor(Color.BLACK);
		MainActivity.newMatchP2NameLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchP2NameField.setTextColor(Color.BLACK);
		MainActivity.newMatchP2StartScoreLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchP2StartScoreField.setTextColor(Color.BLACK);
		MainActivity.newMatchP2EndScoreLabel.setTextColor(Color.BLACK);
		MainActivity.newMatchP2EndScoreField.setTextColor(Color.BLACK);
		MainActivity.newMatchOKButton.setTextColor(Color.BLACK);
		MainActivity.newMatchCancelButton.setTextColor(Color.BLACK);
		
		// Plain white backgrounds replace EditText's default underline background, which makes the
		// input boxes stand out against the form.
		MainActivity.newMatchMatchNameField.setBackgroundColor(Color.WHITE);
		MainActivity.newMatchP1NameField.setBackgroundColor(Color.WHITE);
		MainActivity.newMatchP1StartScoreField.setBackgroundColor(Color.WHITE);
		MainActivity.newMatchP1EndScoreField.setBackgroundColor(Color.WHITE);
		MainActivity.newMatchP2NameField.setBackgroundColor(Color.WHITE);
		MainActivity.newMatchP2StartScoreField.setBackgroundColor(Color.WHITE);
		MainActivity.newMatchP2EndScoreField.setBackgroundColor(Color.WHITE);
		
		// Centres the text vertically inside each field's 0.07-tall box.
		MainActivity.newMatchMatchNameField.setGravity( Gravity.CENTER_VERTICAL);
		MainActivity.newMatchP1NameField.setGravity( Gravity.CENTER_VERTICAL);
		MainActivity.newMatchP1StartScoreField.setGravity( Gravity.CENTER_VERTICAL);
		MainActivity.newMatchP1EndScoreField.setGravity( Gravity.CENTER_VERTICAL);
		MainActivity.newMatchP2NameField.setGravity( Gravity.CENTER_VERTICAL);
		MainActivity.newMatchP2StartScoreField.setGravity( Gravity.CENTER_VERTICAL);
		MainActivity.newMatchP2EndScoreField.setGravity( Gravity.CENTER_VERTICAL);

		// Clears the default EditText padding so the text keeps within the small pixel boxes the
		// layout gives each field.
		MainActivity.newMatchMatchNameField.setPadding(0, 0, 0, 0);
		MainActivity.newMatchP1NameField.setPadding(0, 0, 0, 0);
		MainActivity.newMatchP1StartScoreField.setPadding(0, 0, 0, 0);
		MainActivity.newMatchP1EndScoreField.setPadding(0, 0, 0, 0);
		MainActivity.newMatchP2NameField.setPadding(0, 0, 0, 0);
		MainActivity.newMatchP2StartScoreField.setPadding(0, 0, 0, 0);
		MainActivity.newMatchP2EndScoreField.setPadding(0, 0, 0, 0);
		
		// Name fields take any text while score fields use TYPE_CLASS_NUMBER, which brings up a
		// numeric keyboard; values still arrive as strings and have to be parsed by whoever reads
		// them.
		MainActivity.newMatchMatchNameField.setInputType(InputType.TYPE_CLASS_TEXT);
		MainActivity.newMatchP1NameField.setInputType(InputType.TYPE_CLASS_TEXT);
		MainActivity.newMatchP1StartScoreField.setInputType(InputType.TYPE_CLASS_NUMBER);
		MainActivity.newMatchP1EndScoreField.setInputType(InputType.TYPE_CLASS_NUMBER);
		MainActivity.newMatchP2NameField.setInputType(InputType.TYPE_CLASS_TEXT);
		MainActivity.newMatchP2StartScoreField.setInputType(InputType.TYPE_CLASS_NUMBER);
		MainActivity.newMatchP2EndScoreField.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		// One line per field keeps the entry inside its single-row box.
		MainActivity.newMatchMatchNameField.setMaxLines(1);
		MainActivity.newMatchP1NameField.setMaxLines(1);
		MainActivity.newMatchP1StartScoreField.setMaxLines(1);
		MainActivity.newMatchP1EndScoreField.setMaxLines(1);
		MainActivity.newMatchP2NameField.setMaxLines(1);
		MainActivity.newMatchP2StartScoreField.setMaxLines(1);
		MainActivity.newMatchP2EndScoreField.setMaxLines(1);

		MainActivity.newMatchTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		// Labels use 0.04 of the height while the fields use 0.034, a smaller size so the text
		// fits the fields after padding was removed; at 1920 px tall that is about 77 px versus 65
		// px.
		MainActivity.newMatchMatchNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchMatchNameField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchP1NameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchP1NameField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchP1StartScoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchP1StartScoreField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchP1EndScoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchP1EndScoreField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchP2NameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchP2NameField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchP2StartScoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchP2StartScoreField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchP2EndScoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchP2EndScoreField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.034f);
		MainActivity.newMatchOKButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.newMatchCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		// Index 8 for the New Match group.
		MainActivity.showScreen(8, false);

		// The title takes y 0.05 to 0.15; the seven rows below step by 0.10, from y 0.15 to 0.75.
		MainActivity.screenLayout.addView( MainActivity.newMatchTopLabel,            createParams (1.0f, 0.10f, 0.00f, 0.05f) );
		// Each label spans x 0.20 to 0.45 and its field starts at x 0.45, so the two abut with no
		// gap.
		MainActivity.screenLayout.addView( MainActivity.newMatchMatchNameLabel,      createParams (0.25f, 0.06f, 0.20f, 0.15f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchMatchNameField,      createParams (0.50f, 0.07f, 0.45f, 0.15f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP1NameLabel,         createParams (0.25f, 0.06f, 0.20f, 0.25f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP1NameField,         createParams (0.50f, 0.07f, 0.45f, 0.25f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP1StartScoreLabel,   createParams (0.25f, 0.06f, 0.20f, 0.35f) );
		// Score fields are 0.10 wide against 0.50 for the name fields, room for a short number
		// only.
		MainActivity.screenLayout.addView( MainActivity.newMatchP1StartScoreField,   createParams (0.10f, 0.07f, 0.45f, 0.35f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP1EndScoreLabel,     createParams (0.25f, 0.06f, 0.20f, 0.45f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP1EndScoreField,     createParams (0.10f, 0.07f, 0.45f, 0.45f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP2NameLabel,         createParams (0.25f, 0.06f, 0.20f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP2NameField,         createParams (0.50f, 0.07f, 0.45f, 0.55f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP2StartScoreLabel,   createParams (0.25f, 0.06f, 0.20f, 0.65f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP2StartScoreField,   createParams (0.10f, 0.07f, 0.45f, 0.65f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP2EndScoreLabel,     createParams (0.25f, 0.06f, 0.20f, 0.75f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchP2EndScoreField,     createParams (0.10f, 0.07f, 0.45f, 0.75f) );
		// OK and Cancel sit at y 0.85 and x 0.18 and 0.68, the same spots as on the Miss screen.
		MainActivity.screenLayout.addView( MainActivity.newMatchOKButton,            createParams (0.15f, 0.12f, 0.18f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.newMatchCancelButton,        createParams (0.15f, 0.12f, 0.68f, 0.85f) );

	    // OK only forwards its name; reading and checking the field values is left to
	    // buttonClicked.
	    MainActivity.newMatchOKButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("newMatchOKButton");
	           }
	          });
	    MainActivity.newMatchCancelButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("newMatchCancelButton");
	           }
	          });
	}

	/**
	 * Builds the History screen: a prompt, a list of matches, and View and Close buttons that
	 * forward their field names to buttonClicked.
	 */
	public static void setupHistoryScreen() {
		MainActivity.historyTopLabel = new TextView(MainActivity.mainActivityContext);
		// The ListView is created with no adapter here, so it stays empty until an adapter is set
		// on historyListView elsewhere.
		MainActivity.historyListView = new ListView(MainActivity.mainActivityContext);
		MainActivity.historyViewButton = new Button(MainActivity.mainActivityContext);
		MainActivity.historyCloseButton = new Button(MainActivity.mainActivityContext);

		MainActivity.historyViewButton.setBackgroundResource( R.drawable.button_style1);
		MainActivity.historyCloseButton.setBackgroundResource( R.drawable.button_style1);

		MainActivity.historyTopLabel.setText("Select Match and Press the View Button");
		MainActivity.historyViewButton.setText("View");
		MainActivity.historyCloseButton.setText("Close");

		MainActivity.historyTopLabel.setTextColor(Color.BLACK);
		MainActivity.historyViewButton.setTextColor(Color.BLACK);
		MainActivity.historyCloseButton.setTextColor(Color.BLACK);

		MainActivity.historyTopLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.historyViewButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.historyCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		MainActivity.historyTopLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

		// Index 9 for the History group.
		MainActivity.showScreen(9, false);

		// Prompt at y 0.05 to 0.12; the list fills x 0.10 to 0.90 and y 0.20 to 0.80, above the
		// buttons at 0.85.
		MainActivity.screenLayout.addView( MainActivity.historyTopLabel,     createParams (1.0f, 0.07f, 0.00f, 0.05f) );
		MainActivity.screenLayout.addView( MainActivity.historyListView, createParams (0.80f, 0.60f, 0.10f, 0.20f) );
		// View spans x 0.23 to 0.38 and Close 0.61 to 0.76, nearly centred as a pair.
		MainActivity.screenLayout.addView( MainActivity.historyViewButton, createParams (0.15f, 0.12f, 0.23f, 0.85f) );
		MainActivity.screenLayout.addView( MainActivity.historyCloseButton, createParams (0.15f, 0.12f, 0.61f, 0.85f) );

	    // View does not carry the selected list row; buttonClicked has to read the selection from
	    // historyListView.
	    MainActivity.historyViewButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("historyViewButton");
	           }
	          });
	    MainActivity.historyCloseButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("historyCloseButton");
	           }
	          });
	}

	/**
	 * Builds the Help screen: a scrollable TextView holding a fixed usage guide and a Close button
	 * that forwards "helpCloseButton" to buttonClicked.
	 */
	public static void setupHelpScreen() {
		// The guide is one concatenated constant; lines of " \n" act as blank separators between
		// sections and the leading and trailing blank lines pad the top and bottom of the scrolled
		// text.
		String helpText = "\n" + 
		"\n" + 
		"     TO START A MATCH:\n" + 
		" \n" + 
		"Press the New Match button then enter the match name, both player's names and both " +
		"player's starting and ending scores.\n" +
		" \n" + 
		"For a handicap you can setup a player with a greater starting score or a lesser " +
		"ending score.\n" +
		" \n" + 
		"Note: Setting up a new match cannot be undone, so save any prior match first (see Stats button " +
		"below).\n" +
		" \n" + 
		"     TO SCORE A MATCH:\n" + 
		" \n" + 
		"Press the Miss, Safety, Foul or New Rack button at the end of the player's inning or the end of a rack.\n" + 
		" \n" + 
		"For a MISS press the Miss button, then update the balls left on table and press the OK button.  The active " +
		"player will then automatically toggle to the new player and the Match/Rack scores will update.\n" +
		" \n" + 
		"For a SAFETY press the Safety button, then update the balls left on table and press the OK button.  The active " +
		"player will then automatically toggle to the new player and the Match/Rack scores will update.\n" +
		" \n" + 
		"For a FOUL press the Foul button, then update the balls left on table and press the appropriate " +
		"Foul Amount button.  The active player will then automatically toggle to the new player and the Match/Rack " +
		"scores will update.\n" +
		" \n" + 
		"For a NEW RACK press the New Rack button, then select the number of balls left on the table (1 or 0).  " +
		"The same player will remain active and the Match/Rack scores will automatically update.\n" +
		" \n" +
		" \n" + 
		"     MISC:\n" + 
		" \n" + 
		"The UnDo button backs out the last update.  You may undo as may updates as you'd like.\n" +
		" \n" +
		"The Stats button shows statistics and each inning's history for the current match.  After a match is ended " +
		"you can SAVE (to your match history) or E-MAIL (to yourself, opponent or anyone) the match statistics by pressing " + 
		"the E-Mail or Save buttons at the bottom of the Stats screen.\n" +
		" \n" + 
		"The History button will present you a list of ended matches you have saved.  Select a match from the list " + 
		"and press the view button to view the statistics of the match.\n" +
		" \n" + 
		"The Help button takes you here, I think you've already found that out. " + 
		"Now press the Close button and go play a match.\n" + 
		" \n" + 
		" \n" + 
		" ";

		// A TextView rather than a ScrollView holds the guide; scrolling is turned on through its
		// own settings below.
		MainActivity.helpTextView = new TextView(MainActivity.mainActivityContext);
		MainActivity.helpCloseButton = new Button(MainActivity.mainActivityContext);

		MainActivity.helpCloseButton.setBackgroundResource( R.drawable.button_style1);

		// The whole guide is set once; changing the help content means editing the string above.
		MainActivity.helpTextView.setText(helpText);
		MainActivity.helpCloseButton.setText("Close");

		MainActivity.helpTextView.setTextColor(Color.BLACK);
		MainActivity.helpCloseButton.setTextColor(Color.BLACK);

		// Turning off horizontal scrolling makes the long paragraphs wrap to the view's 0.9 width
		// instead of running off to the right.
		MainActivity.helpTextView.setHorizontallyScrolling(false);
		// A vertical scrollbar is shown inside the view's inset area so it does not widen the text
		// box.
		MainActivity.helpTextView.setVerticalScrollBarEnabled(true);
		MainActivity.helpTextView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
		// ScrollingMovementMethod lets the user drag the text inside its fixed 0.76-tall box;
		// without it the text beyond that height could not be reached.
		MainActivity.helpTextView.setMovementMethod(new ScrollingMovementMethod());
		
		MainActivity.helpTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);
		MainActivity.helpCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.hPx*0.04f);

		// Index 10, the last group built by initScreens.
		MainActivity.showScreen(10, false);

		// The text box fills x 0.05 to 0.95 and y 0.05 to 0.81, above the Close button at y 0.85.
		MainActivity.screenLayout.addView( MainActivity.helpTextView, createParams (0.9f, 0.76f, 0.05f, 0.05f) );
		MainActivity.screenLayout.addView( MainActivity.helpCloseButton, createParams (0.15f, 0.12f, 0.40f, 0.85f) );


	    // The help screen's only control; closing it is handled by buttonClicked like every other
	    // button.
	    MainActivity.helpCloseButton.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v)
	           {
	        	   MainActivity.buttonClicked("helpCloseButton");
	           }
	          });
	}
	
    // Converts fractions of the screen size into pixel-based layout params.
    public static RelativeLayout.LayoutParams createParams(float inW, float inH, float inX, float inY)
    {
           // Widths and x positions scale with wPx and heights and y positions with hPx, so a
           // layout keeps its proportions on any screen; for 1080 by 1920, inputs 0.15, 0.13,
           // 0.04, 0.20 give 162 by 249.6 at x 43.2, y 384.
           float w   = inW * MainActivity.wPx;
           float h   = inH * MainActivity.hPx;
           float x   = inX * MainActivity.wPx;
           float y   = inY * MainActivity.hPx;
           
           // The casts truncate toward zero, so 249.6 becomes 249 and 43.2 becomes 43; rounding
           // may leave gaps or overlaps of one pixel between neighbours. If wPx or hPx is still 0
           // when this runs, every size is 0 and the view is not visible.
           RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)w, (int)h);
           // With no alignment rules added, a RelativeLayout child sits at the parent's top-left
           // corner, so these two margins alone set the view's position.
           params.leftMargin = (int)x;
           params.topMargin  = (int)y;
           
           return params;
    }

}
