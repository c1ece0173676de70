/*
 * Drives the start screen of a checkers game: a menu with new, load and settings buttons, and a
 * settings panel for each player's piece colour and a difficulty of 3, 5 or 7. The colour and
 * difficulty buttons update pending state and highlight views, and saveSettings commits that state
 * to the static difficulty and to Board's static colour fields. A click on new, load or settings
 * posts a runnable that measures a top offset, then grows a grey circle from that button's spot.
 * The settings animation swaps the panels, while the new and load animations end in
 * onAnimationEnd, which starts Board with a "type" extra. onRestart clears the circle and restores
 * the buttons.
 */
package com.garbetec.checkersmaterialdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Registers itself as the listener for the new and load circle animations, so onAnimationEnd here
 * fires only for those; the settings animation uses its own anonymous listener.
 */
public class MainActivity extends Activity implements Animation.AnimationListener {
	
	
	/**
	 * Static, so a saved level is shared by every instance of this activity in the same process;
	 * onCreate highlights 3 as easy, 5 as medium and any other value as hard.
	 */
	public static int difficulty = 3;
	/**
	 * Colour names for each player; the colour handlers overwrite these at once on click, before
	 * any save, and setUnclicked compares them against seven fixed names.
	 */
	public String p1 = "pink";
	public String p2 = "blue";
	
	/**
	 * Set by setUnclicked to the name of the swatch it highlighted; saveSettings copies these into
	 * p1 and p2. The initial "blue" is replaced on the first setUnclicked pass in onCreate.
	 */
	private String p1Clicked = "blue";
	private String p2Clicked = "blue";
	
	/**
	 * Pending level from the difficulty buttons, at first the saved one. It only reaches
	 * difficulty when saveSettings runs.
	 */
	private int difficultyS = difficulty;
	
	/**
	 * True after newG and false after load; onAnimationEnd turns it into the "type" extra, 1 or 0.
	 */
	private boolean newGame = false;
	/**
	 * Player one's swatches; the fields with suffix 2 are player two's. They are cached in
	 * onCreate so that setUnclicked can change their alpha.
	 */
	private View yellow1;
	private View pink1;
	private View blue1;
	private View lightgreen1;
	private View green1;
	private View purple1;
	private View red1;
	
	private View yellow2;
	private View pink2;
	private View blue2;
	private View lightgreen2;
	private View green2;
	private View purple2;
	private View red2;
	
	/**
	 * Previews of each player's committed colour, set only through setColours.
	 */
	private View P1Main;
	private View P2Main;
	/**
	 * Difficulty buttons; the selected one gets black_circle and the other two get
	 * lightgrey_circle.
	 */
	private View easy;
	private View medium;
	private View hard;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, because the lookups search this inflated layout.
		setContentView(R.layout.activity_main);
		final RelativeLayout settings = findViewById(R.id.setting);
		final RelativeLayout menu = findViewById(R.id.menu);
		
		RelativeLayout bottomButtons = findViewById(R.id.bottomButtons);
		// Alpha 40 out of 255 makes these backgrounds faint; onRestart reapplies the same value
		// after it swaps the drawables back.
		bottomButtons.getBackground().setAlpha(40);
		
		findViewById(R.id.newGameButton).getBackground().setAlpha(40);
		findViewById(R.id.loadGameButton).getBackground().setAlpha(40);
		findViewById(R.id.settingsButton).getBackground().setAlpha(40);
		
		// The settings panel starts hidden; demSettingz reveals it and goBack hides it again.
		settings.setVisibility(View.INVISIBLE);
		menu.setVisibility(View.VISIBLE);
		
		purple1 = findViewById(R.id.purple1);
		purple2 = findViewById(R.id.purple2);
		
		red1 = findViewById(R.id.red1);
		red2 = findViewById(R.id.red2);
		
		pink1 = findViewById(R.id.pink1);
		pink2 = findViewById(R.id.pink2);
		
		yellow1 = findViewById(R.id.yellow1);
		yellow2 = findViewById(R.id.yellow2);
		
		blue1 = findViewById(R.id.blue1);
		blue2 = findViewById(R.id.blue2);
		
		lightgreen1 = findViewById(R.id.lightgreen1);
		lightgreen2 = findViewById(R.id.lightgreen2);
		
		green1 = findViewById(R.id.green1);
		green2 = findViewById(R.id.green2);
		
		P1Main = findViewById(R.id.P1Main);
		P2Main = findViewById(R.id.P2Main);
		
		easy = findViewById(R.id.easyButton);
		medium = findViewById(R.id.mediumButton);
		hard = findViewById(R.id.hardButton);
		
		// Highlights the last saved difficulty rather than difficultyS; the two match here because
		// difficultyS copied difficulty when the instance was built.
		if(difficulty==3)
		{
			easy.setBackgroundResource(R.drawable.black_circle);
			medium.setBackgroundResource(R.drawable.lightgrey_circle);
			hard.setBackgroundResource(R.drawable.lightgrey_circle);
		}
		else if (difficulty==5)
		{
			medium.setBackgroundResource(R.drawable.black_circle);
			easy.setBackgroundResource(R.drawable.lightgrey_circle);
			hard.setBackgroundResource(R.drawable.lightgrey_circle);
		}
		else
		{
			hard.setBackgroundResource(R.drawable.black_circle);
			medium.setBackgroundResource(R.drawable.lightgrey_circle);
			easy.setBackgroundResource(R.drawable.lightgrey_circle);
		}
		
		// Syncs swatch alpha and p1Clicked/p2Clicked with the defaults, p1 "pink" and p2 "blue".
		setUnclicked();
		
	}
	
	/**
	 * Runs seven checks per player: the swatch whose name equals that player's colour gets alpha
	 * 200 and its name is recorded in p1Clicked or p2Clicked, and every other swatch drops to
	 * alpha 40. For example, p1 "red" leaves red1 bright and the other six faint. It needs the
	 * views that onCreate caches.
	 */
	private void setUnclicked()
	{
		int light = 200;
		if(!(p1.equals("purple")))
			purple1.getBackground().setAlpha(40);
		else
		{
			purple1.getBackground().setAlpha(light);
			p1Clicked = "purple";
		}
		if(!(p1.equals("red")))
			red1.getBackground().setAlpha(40);
		else
		{
			red1.getBackground().setAlpha(light);
			p1Clicked = "red";
		}
		if(!(p1.equals("pink")))
			pink1.getBackground().setAlpha(40);
		else
		{
			pink1.getBackground().setAlpha(light);
			p1Clicked = "pink";
		}
		if(!(p1.equals("yellow")))
			yellow1.getBackground().setAlpha(40);
		else
		{
			yellow1.getBackground().setAlpha(light);
			p1Clicked = "yellow";
		}
		if(!(p1.equals("blue")))
			blue1.getBackground().setAlpha(40);
		else
		{
			blue1.getBackground().setAlpha(light);
			p1Clicked = "blue";
		}
		if(!(p1.equals("lightgreen")))
			lightgreen1.getBackground().setAlpha(40);
		else
		{
			lightgreen1.getBackground().setAlpha(light);
			p1Clicked = "lightgreen";
		}
		if(!(p1.equals("green")))
			green1.getBackground().setAlpha(40);
		else
		{
			green1.getBackground().setAlpha(light);
			p1Clicked = "green";
		}
		
		if(!(p2.equals("purple")))
			purple2.getBackground().setAlpha(40);
		else
		{
			purple2.getBackground().setAlpha(light);
			p2Clicked = "purple";
		}
		if(!(p2.equals("red")))
			red2.getBackground().setAlpha(40);
		else
		{
			red2.getBackground().setAlpha(light);
			p2Clicked = "red";
		}
		if(!(p2.equals("pink")))
			pink2.getBackground().setAlpha(40);
		else
		{
			pink2.getBackground().setAlpha(light);
			p2Clicked = "pink";
		}
		if(!(p2.equals("yellow")))
			yellow2.getBackground().setAlpha(40);
		else
		{
			yellow2.getBackground().setAlpha(light);
			p2Clicked = "yellow";
		}
		if(!(p2.equals("blue")))
			blue2.getBackground().setAlpha(40);
		else
		{
			blue2.getBackground().setAlpha(light);
			p2Clicked = "blue";
		}
		if(!(p2.equals("lightgreen")))
			lightgreen2.getBackground().setAlpha(40);
		else
		{
			lightgreen2.getBackground().setAlpha(light);
			p2Clicked = "lightgreen";
		}
		if(!(p2.equals("green")))
			green2.getBackground().setAlpha(40);
		else
		{
			green2.getBackground().setAlpha(light);
			p2Clicked = "green";
		}
	}

	// if settings button is pressed; works out the content view's top offset first
	public void settingsChosen(View view)
	{
	     
	     // get dimensions of title bar and status bar
	     DisplayMetrics dm = new DisplayMetrics();
	     // Only heightPixels is used; the runnable subtracts the placeholder's height from it.
	     getWindowManager().getDefaultDisplay().getMetrics( dm );          
	     
	     // find the dimensions of the content view / Window
	     final RelativeLayout globalView = findViewById(R.id.placeholderFirst);
	     
	     // Posting defers the measurement until after the pending layout pass, so
	     // getMeasuredHeight reflects the laid-out placeholder.
	     globalView.post(new Runnable() {   
	          @Override
	          public void run() {
	   
	               // subtract bars from dimensions of content view / Window
	     	      final int topOffset = dm.heightPixels- globalView.getMeasuredHeight();
	               
	     	      demSettingz(topOffset);
	          }
	     });
	} 

	/**
	 * Works in this order: grey the button, raise the placeholder above the menu, drop a 120-pixel
	 * grey circle at the button's spot, then grow it. The panel swap happens only when the growth
	 * ends.
	 */
	private void demSettingz(int topOffset)
	{
		final View settingsButton = findViewById(R.id.settingsButton);
		
		settingsButton.setBackgroundResource(R.drawable.grey_circle);
		final RelativeLayout place = findViewById(R.id.placeholderFirst);
		// Raising it keeps the growing circle drawn over the menu buttons.
		place.bringToFront();
		
		
	     final View circlek = new View(this);
	     circlek.setBackgroundResource(R.drawable.grey_circle);
	     
	     
	     int [] location = new int[2];
	     settingsButton.getLocationOnScreen(location);
	     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
	     params.leftMargin = location[0];
	     // Turns the screen y into a margin within the placeholder; without the offset, the circle
	     // would sit lower by the height of the bars, e.g. 144 pixels.
	     params.topMargin = location[1] - topOffset;
	    
	     place.addView(circlek, params);
	     
	     final AnimationSet animSet = new AnimationSet(true);
	     animSet.setFillAfter(true);
	     animSet.setDuration(800);
	     animSet.setInterpolator(new BounceInterpolator());
	     
	     //creates scaling anim
	     ScaleAnimation animateS = new ScaleAnimation(1,100,1,100,Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
	     animateS.setDuration(1200);
	     animateS.setFillAfter(true);
	     animateS.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Removes the enlarged circle so the settings panel underneath can be seen.
					place.removeAllViews();
					final RelativeLayout settings = findViewById(R.id.setting);
					final RelativeLayout menu = findViewById(R.id.menu);
					final LinearLayout topSettingsButtons = findViewById(R.id.topSettingsButtons);
					
					final RelativeLayout P1Colour = findViewById(R.id.P1Colour);
					final RelativeLayout P2Colour = findViewById(R.id.P2Colour);
					
					settings.setVisibility(View.VISIBLE);
					menu.setVisibility(View.INVISIBLE);
					// One 600 ms fade-in object is shared by every settings child, so they all
					// appear together.
					AlphaAnimation animateA2 = new AlphaAnimation(0, 1);
					animateA2.setDuration(600);
					topSettingsButtons.startAnimation(animateA2);
					P1Colour.startAnimation(animateA2);
					P2Colour.startAnimation(animateA2);
					easy.startAnimation(animateA2);
					medium.startAnimation(animateA2);
					hard.startAnimation(animateA2);
				}
	     });
	     
	     // Returns right away; everything after the growth runs in the onAnimationEnd above.
	     circlek.startAnimation(animateS);
	}
	
	/**
	 * Commits the pending level and colours. Each player's name is checked against seven colours;
	 * the match sets that player's preview circle and writes the circle and square drawables into
	 * Board's static colour fields. A name that matches none leaves those fields as they were. The
	 * toast appears whatever matched.
	 */
	public void saveSettings(View view)
	{
		difficulty = difficultyS;
		p1 = p1Clicked;
		p2 = p2Clicked;
		
		if(p1.equals("purple"))
		{
			// Player index 0 selects P1Main in setColours, and 1 selects P2Main.
			setColours((R.drawable.purple_circle),0);
			Board.colourP1=R.drawable.purple_circle;
			Board.colourBP1 =R.drawable.purple_square;
		}
		if(p1.equals("red"))
		{
			setColours((R.drawable.red_circle),0);
			Board.colourP1=R.drawable.red_circle;
			Board.colourBP1 =R.drawable.red_square;
		}
		if(p1.equals("pink"))
		{
			setColours((R.drawable.pink_circle),0);
			Board.colourP1=R.drawable.pink_circle;
			Board.colourBP1 =R.drawable.pink_square;
		}
		if(p1.equals("yellow"))
		{
			setColours((R.drawable.yellow_circle),0);
			Board.colourP1=R.drawable.yellow_circle;
			Board.colourBP1 =R.drawable.yellow_square;
		}
		if(p1.equals("blue"))
		{
			setColours((R.drawable.blue_circle),0);
			Board.colourP1=R.drawable.blue_circle;
			Board.colourBP1 =R.drawable.blue_square;
		}
		if(p1.equals("lightgreen"))
		{
			setColours((R.drawable.lightgreen_circle),0);
			Board.colourP1=R.drawable.lightgreen_circle;
			Board.colourBP1 =R.drawable.lightgreen_square;
		}
		if(p1.equals("green"))
		{
			setColours((R.drawable.green_circle),0);
			Board.colourP1=R.drawable.green_circle;
			Board.colourBP1 =R.drawable.green_square;
		}
		
		if(p2.equals("purple"))
		{
			setColours((R.drawable.purple_circle),1);
			Board.colourP2=R.drawable.purple_circle;
			Board.colourBP2 =R.drawable.purple_square;
		}
		if(p2.equals("red"))
		{
			setColours((R.drawable.red_circle),1);
			Board.colourP2=R.drawable.red_circle;
			Board.colourBP2 =R.drawable.red_square;
		}
		if(p2.equals("pink"))
		{
			setColours((R.drawable.pink_circle),1);
			Board.colourP2=R.drawable.pink_circle;
			Board.colourBP2 =R.drawable.pink_square;
		}
		if(p2.equals("yellow"))
		{
			setColours((R.drawable.yellow_circle),1);
			Board.colourP2=R.drawable.yellow_circle;
			Board.colourBP2 =R.drawable.yellow_square;
		}
		if(p2.equals("blue"))
		{
			setColours((R.drawable.blue_circle),1);
			Board.colourP2=R.drawable.blue_circle;
			Board.colourBP2 =R.drawable.blue_square;
		}
		if(p2.equals("lightgreen"))
		{
			setColours((R.drawable.lightgreen_circle),1);
			Board.colourP2=R.drawable.lightgreen_circle;
			Board.colourBP2 =R.drawable.lightgreen_square;
		}
		if(p2.equals("green"))
		{
			setColours((R.drawable.green_circle),1);
			Board.colourP2=R.drawable.green_circle;
			Board.colourBP2 =R.drawable.green_square;
		}
		
		Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Any player value other than 0 updates P2Main.
	 */
	private void setColours(int colour, int player)
	{
		if(player == 0)
			P1Main.setBackgroundResource(colour);
		else
			P2Main.setBackgroundResource(colour);
	}
	
	// if go back button is pressed while on the settings page
	public void goBack(View view)
	{
		final RelativeLayout settings = findViewById(R.id.setting);
		final RelativeLayout menu = findViewById(R.id.menu);
		
		// Shows the menu before the fade starts, so the menu is already beneath the settings panel
		// as that panel fades.
		menu.setVisibility(View.VISIBLE);
		AlphaAnimation animateA2 = new AlphaAnimation(1, 0);
		animateA2.setDuration(800);
		settings.startAnimation(animateA2);
		settings.setVisibility(View.INVISIBLE);
		// Restores the settings button from the grey it took in demSettingz, at the faint alpha
		// that onCreate gives it.
		findViewById(R.id.settingsButton).setBackgroundResource(R.drawable.black_circle);
		findViewById(R.id.settingsButton).getBackground().setAlpha(40);
		
	}
	
	//if new game button is pressed
	public void newGame(View view)
	{
	     
	     // get dimensions of title bar and status bar
	     DisplayMetrics dm = new DisplayMetrics();
	     getWindowManager().getDefaultDisplay().getMetrics( dm );          
	     
	     // find the dimensions of the content view / Window
	     final RelativeLayout globalView = findViewById(R.id.placeholderFirst);
	     
	     globalView.post(new Runnable() {   
	          @Override
	          public void run() {
	   
	               // subtract bars from dimensions of content view / Window
	     	      final int topOffset = dm.heightPixels- globalView.getMeasuredHeight();
	               
	     	      newG(topOffset);
	          }
	     });
	} 
	
	
	/**
	 * Uses the same circle growth as demSettingz, but with no panel swap: the listener is this
	 * activity, whose onAnimationEnd opens Board.
	 */
	private void newG(int topOffset)
	{
		// Set before the animation starts, so onAnimationEnd sees true and sends type 1.
		newGame = true;
		final View newGameButton = findViewById(R.id.newGameButton);
		
		newGameButton.setBackgroundResource(R.drawable.grey_circle);
		final RelativeLayout place = findViewById(R.id.placeholderFirst);
		place.bringToFront();
		
		
	     final View circlek = new View(this);
	     circlek.setBackgroundResource(R.drawable.grey_circle);
	     
	     
	     int [] location = new int[2];
	     newGameButton.getLocationOnScreen(location);
	     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
	     params.leftMargin = location[0];
	     params.topMargin = location[1] - topOffset;
	    
	     place.addView(circlek, params);
	     
	     ScaleAnimation animateS = new ScaleAnimation(1,100,1,100,Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
	     animateS.setDuration(1200);
	     animateS.setFillAfter(true);
	     animateS.setAnimationListener(this);
	     circlek.startAnimation(animateS);
	}
	
	//if load game button is pressed
		public void loadGame(View view)
		{
		     
		     // get dimensions of title bar and status bar
		     DisplayMetrics dm = new DisplayMetrics();
		     getWindowManager().getDefaultDisplay().getMetrics( dm );          
		     
		     // find the dimensions of the content view / Window
		     final RelativeLayout globalView = findViewById(R.id.placeholderFirst);
		     
		     globalView.post(new Runnable() {   
		          @Override
		          public void run() {
		   
		               // subtract bars from dimensions of content view / Window
		     	      final int topOffset = dm.heightPixels- globalView.getMeasuredHeight();
		     	      
		     	      // openFileInput throws FileNotFoundException, an IOException, when save.txt
		     	      // is absent, so a missing save lands in the catch. The stream is opened only
		     	      // to test for the file and is closed before load runs.
		     	      try
		     	      {
		     	    	 InputStream inputStream = openFileInput("save.txt");
		     	    	 
		     	    	 if(inputStream != null)
		     	    	 {
		     	    		 inputStream.close();
		     	    		 load(topOffset);
		     	    	 }
		     	    	 else
		     	    	 {
		     	    		Toast.makeText(getApplicationContext(), "No Save Data found", Toast.LENGTH_SHORT).show(); 
		     	    	 }
		     	      }
		     	      catch(IOException e)
		     	      {
		     	    	Toast.makeText(getApplicationContext(), "No Save Data found", Toast.LENGTH_SHORT).show(); 
		     	    	  
		     	      }
		          }			  
		     });
		} 
		
		private void load(int topOffset)
		{
			// False makes onAnimationEnd send type 0 to Board.
			newGame = false;
			final View loadGameButton = findViewById(R.id.loadGameButton);
			
			loadGameButton.setBackgroundResource(R.drawable.grey_circle);
			final RelativeLayout place = findViewById(R.id.placeholderFirst);
			place.bringToFront();
			
			
		     final View circlek = new View(this);
		     circlek.setBackgroundResource(R.drawable.grey_circle);
		     
		     
		     int [] location = new int[2];
		     loadGameButton.getLocationOnScreen(location);
		     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
		     params.leftMargin = location[0];
		     params.topMargin = location[1] - topOffset;
		    
		     place.addView(circlek, params);
		     
		     ScaleAnimation animateS = new ScaleAnimation(1,100,1,100,Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
		     animateS.setDuration(1200);
		     animateS.setFillAfter(true);
		     animateS.setAnimationListener(this);
		     circlek.startAnimation(animateS);
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings menu item is consumed with no action; any other item goes to the
		// superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Colour handlers change p1 or p2 at once and refresh the highlight; nothing reaches Board
	 * until saveSettings runs.
	 */
	public void purpleChosen(View view)
	{
		p1 = "purple";
		setUnclicked();
	}
	
	public void redChosen(View view)
	{
		p1 = "red";
		setUnclicked();
	}
	
	public void pinkChosen(View view)
	{
		p1 = "pink";
		setUnclicked();
	}
	
	public void yellowChosen(View view)
	{
		p1 = "yellow";
		setUnclicked();
	}
	
	public void blueChosen(View view)
	{
		p1 = "blue";
		setUnclicked();
	}
	
	public void lightgreenChosen(View view)
	{
		p1 = "lightgreen";
		setUnclicked();
	}
	
	public void greenChosen(View view)
	{
		p1 = "green";
		setUnclicked();
	}
	
	public void purpleChosen2(View view)
	{
		p2 = "purple";
		setUnclicked();
	}
	
	public void redChosen2(View view)
	{
		p2 = "red";
		setUnclicked();
	}
	
	public void pinkChosen2(View view)
	{
		p2 = "pink";
		setUnclicked();
	}
	
	public void yellowChosen2(View view)
	{
		p2 = "yellow";
		setUnclicked();
	}
	
	public void blueChosen2(View view)
	{
		p2 = "blue";
		setUnclicked();
	}
	
	public void lightgreenChosen2(View view)
	{
		p2 = "lightgreen";
		setUnclicked();
	}
	
	public void greenChosen2(View view)
	{
		p2 = "green";
		setUnclicked();
	}
	
	/**
	 * Level handlers only set the pending difficultyS and move the black highlight, and
	 * saveSettings commits the level. Easy is 3, medium 5 and hard 7.
	 */
	public void easyChosen(View view)
	{
		difficultyS = 3;
		easy.setBackgroundResource(R.drawable.black_circle);
		medium.setBackgroundResource(R.drawable.lightgrey_circle);
		hard.setBackgroundResource(R.drawable.lightgrey_circle);
	}
	
	public void mediumChosen(View view)
	{
		difficultyS = 5;
		medium.setBackgroundResource(R.drawable.black_circle);
		easy.setBackgroundResource(R.drawable.lightgrey_circle);
		hard.setBackgroundResource(R.drawable.lightgrey_circle);
	}
	
	public void hardChosen(View view)
	{
		difficultyS = 7;
		hard.setBackgroundResource(R.drawable.black_circle);
		medium.setBackgroundResource(R.drawable.lightgrey_circle);
		easy.setBackgroundResource(R.drawable.lightgrey_circle);
	}

	/**
	 * Fires only for the new and load circles. It starts Board with "type" 1 for a new game and 0
	 * for a load, taken from newGame.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
				
		Intent intentForNewGame = new Intent(this, Board.class);
		if(newGame)
		{
			intentForNewGame.putExtra("type", 1);
		}
		else
		{
			intentForNewGame.putExtra("type", 0);
		}
		startActivity(intentForNewGame);
		
		
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		
	}
	
	/**
	 * Runs when the activity returns after being stopped, as after Board was opened. The
	 * fill-after circle still covers the screen, so the placeholder is emptied. The three menu
	 * buttons get black_circle back at alpha 40, because a click replaced one of them with
	 * grey_circle.
	 */
	@Override
    public void onRestart()
	{
		super.onRestart();
		
		RelativeLayout place = findViewById(R.id.placeholderFirst);
		place.removeAllViews();
		
		findViewById(R.id.newGameButton).setBackgroundResource(R.drawable.black_circle);
		findViewById(R.id.loadGameButton).setBackgroundResource(R.drawable.black_circle);
		findViewById(R.id.settingsButton).setBackgroundResource(R.drawable.black_circle);
		findViewById(R.id.newGameButton).getBackground().setAlpha(40);
		findViewById(R.id.loadGameButton).getBackground().setAlpha(40);
		findViewById(R.id.settingsButton).getBackground().setAlpha(40);
			
	}

}
