/*
 * Drives MainActivity under Robolectric through its own views and handlers. It checks which of the
 * menu and settings pages shows and how swatches and difficulty buttons mark a choice. It checks
 * that saveSettings copies that choice into MainActivity.difficulty and Board's static colours,
 * and which intent each game button starts. A tap that grows a circle is followed by idling the
 * main looper. The started intent is read from the activity's shadow and not run. The saved values
 * are static, so a test that changes them restores them.
 */
package com.garbetec.checkersmaterialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The start menu and the settings page, through MainActivity's own layout and handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// difficulty and Board's colours are static: each test starts from the first values
		MainActivity.difficulty = 3;
		// setup takes the activity through onResume, with the menu page showing.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private void tap(int id) {
		view(id).performClick();
		// the circles grow for 1200 ms
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	private static int colour(View view) {
		// Buttons and swatches show their colour through a GradientDrawable background, read as
		// its default colour.
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}

	private int drawableColour(int drawable) {
		return ((GradientDrawable) activity.getDrawable(drawable)).getColor().getDefaultColor();
	}

	@Test
	public void startShowsMenuAndOptionsMenu() {
		assertEquals(View.VISIBLE, view(R.id.menu).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.setting).getVisibility());
		// RoboMenu is a standalone Menu, so onCreateOptionsMenu can be called directly and its
		// item found by id.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
	}

	@Test
	public void settingsButtonShowsSettingsPage() {
		tap(R.id.settingsButton);
		assertEquals(View.VISIBLE, view(R.id.setting).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.menu).getVisibility());
		// The settings button grows no circle into placeholderFirst, unlike the new game button in
		// restartClearsTheGrownCircle.
		assertEquals(0, ((ViewGroup) view(R.id.placeholderFirst)).getChildCount());
	}

	@Test
	public void swatchLightsAndItsRowDims() {
		int[] row1 = {R.id.purple1, R.id.red1, R.id.pink1, R.id.yellow1, R.id.blue1, R.id.lightgreen1, R.id.green1};
		int[] row2 = {R.id.purple2, R.id.red2, R.id.pink2, R.id.yellow2, R.id.blue2, R.id.lightgreen2, R.id.green2};
		// A choice in one row leaves the other row's choice alone: red1 is index 1 of row 1 and
		// green2 is index 6 of row 2.
		view(R.id.red1).performClick();
		view(R.id.green2).performClick();
		for (int i = 0; i < 7; i++) {
			// The chosen swatch has alpha 200 and the rest of its row 40.
			assertEquals(i == 1 ? 200 : 40, view(row1[i]).getBackground().getAlpha());
			assertEquals(i == 6 ? 200 : 40, view(row2[i]).getBackground().getAlpha());
		}
		// nothing is saved yet
		assertEquals(drawableColour(R.drawable.pink_circle), colour(view(R.id.P1Main)));
	}

	@Test
	public void difficultyButtonsMarkTheChoiceAndSaveTheirLevel() {
		int[] buttons = {R.id.easyButton, R.id.mediumButton, R.id.hardButton};
		int[] levels = {3, 5, 7};
		for (int chosen = 0; chosen < 3; chosen++) {
			view(buttons[chosen]).performClick();
			for (int i = 0; i < 3; i++) {
				// Only the last button tapped is black; the others take the light grey circle's
				// colour.
				assertEquals(i == chosen ? Color.BLACK : drawableColour(R.drawable.lightgrey_circle), colour(view(buttons[i])));
			}
			// Easy, medium and hard save as 3, 5 and 7, which Board copies into Game.search_depth.
			activity.saveSettings(null);
			assertEquals(levels[chosen], MainActivity.difficulty);
		}
		// a new settings page keeps the saved level when only the colours are saved
		Robolectric.buildActivity(MainActivity.class).setup().get().saveSettings(null);
		assertEquals(7, MainActivity.difficulty);
	}

	@Test
	public void saveAppliesColoursAndLevel() {
		view(R.id.yellow1).performClick();
		view(R.id.purple2).performClick();
		view(R.id.mediumButton).performClick();
		// Saving puts the chosen colour's circle and square drawables into Board's statics and
		// recolours the menu's player circles: yellow1 gives yellow_circle and yellow_square for
		// P1.
		activity.saveSettings(null);
		assertEquals(drawableColour(R.drawable.yellow_circle), colour(view(R.id.P1Main)));
		assertEquals(drawableColour(R.drawable.purple_circle), colour(view(R.id.P2Main)));
		assertEquals(R.drawable.yellow_circle, Board.colourP1);
		assertEquals(R.drawable.yellow_square, Board.colourBP1);
		assertEquals(R.drawable.purple_circle, Board.colourP2);
		assertEquals(R.drawable.purple_square, Board.colourBP2);
		assertEquals(5, MainActivity.difficulty);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// back to the first colours for the other tests
		view(R.id.pink1).performClick();
		view(R.id.blue2).performClick();
		activity.saveSettings(null);
	}

	@Test
	public void backShowsMenuAgain() {
		tap(R.id.settingsButton);
		activity.goBack(null);
		assertEquals(View.VISIBLE, view(R.id.menu).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.setting).getVisibility());
	}

	@Test
	public void newGameOpensBoardWithType1() {
		tap(R.id.newGameButton);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Board.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("type", -1));
	}

	@Test
	public void loadGameWithoutSaveOpensNothing() {
		// Removes save.txt so that the button finds no save, whatever ran before.
		activity.deleteFile("save.txt");
		tap(R.id.loadGameButton);
		assertEquals("No Save Data found", ShadowToast.getTextOfLatestToast());
		// With no save only the toast shows; no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void loadGameWithSaveOpensBoardWithType0() throws Exception {
		// One byte is enough. The menu starts Board with type 0 even for a file that Board cannot
		// read, and Board then falls back to a new game, as BoardTest shows.
		try (FileOutputStream out = activity.openFileOutput("save.txt", 0)) {
			out.write('X');
		}
		tap(R.id.loadGameButton);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(0, started.getIntExtra("type", -1));
	}

	@Test
	public void restartClearsTheGrownCircle() {
		tap(R.id.newGameButton);
		// The new game tap leaves its grown circle in placeholderFirst.
		assertEquals(1, ((ViewGroup) view(R.id.placeholderFirst)).getChildCount());
		// Bringing the stopped activity back removes the circle and returns the button to alpha
		// 40.
		controller.pause().stop().restart();
		assertEquals(0, ((ViewGroup) view(R.id.placeholderFirst)).getChildCount());
		assertEquals(40, view(R.id.newGameButton).getBackground().getAlpha());
	}
}
