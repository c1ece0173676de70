/*
 * Drives Board under Robolectric through the views a user touches. Each test opens the activity
 * with open or from MainActivity's intent and taps squares by their place in the grid. It then
 * reads back both Game's static board, through GameTest's helpers, and what each ImageView shows.
 * Board, Game and MainActivity keep their state in static fields, so firstSettings puts back the
 * level and colours before each test. A test that needs a given position overwrites Game.arr once
 * the activity is up, and Board reads it again on the next tap. Save and load go through the real
 * save.txt in the app's files directory.
 */
package com.garbetec.checkersmaterialdesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The game screen as MainActivity starts it: a new game, moves by taps, the end, save and load.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<Board> controller;
	private Board board;

	/**
	 * The level and colours are static, and saveSettings in other tests can change them, so each
	 * test starts from the values Board starts with.
	 */
	@Before
	public void firstSettings() {
		MainActivity.difficulty = 3;
		Board.colourP1 = R.drawable.pink_circle;
		Board.colourBP1 = R.drawable.pink_square;
		Board.colourP2 = R.drawable.blue_circle;
		Board.colourBP2 = R.drawable.blue_square;
	}

	private void open(int type) {
		// setup runs onCreate through onResume, so Game.arr is already set from the type extra: 1
		// for a new board, 0 to read save.txt.
		controller = Robolectric.buildActivity(Board.class, new Intent(context, Board.class).putExtra("type", type)).setup();
		board = controller.get();
	}

	private ImageView square(int row, int column) {
		// onCreate adds the squares row by row, so square (5, 0) is child 40.
		return (ImageView) ((ViewGroup) board.findViewById(R.id.board)).getChildAt(row * 8 + column);
	}

	private void tap(int row, int column) {
		square(row, column).performClick();
	}

	private int colour(Drawable drawable) {
		// Square backgrounds come from colour resources as ColorDrawables; anything else is read
		// as a GradientDrawable, so pieces are compared by colour rather than by resource id.
		return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor()
				: ((GradientDrawable) drawable).getColor().getDefaultColor();
	}

	private int colourOf(int resource) {
		return colour(context.getDrawable(resource));
	}

	private int countShown(int drawable) {
		int n = 0;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				Drawable piece = square(i, j).getDrawable();
				// An empty square has no drawable, since pieceDrawable gives 0; a king drawn in
				// the same colour as the given drawable would be counted too.
				n += piece != null && colour(piece) == colourOf(drawable) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void newGameFromTheMenuShowsTwelvePiecesASideInTheChosenColours() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.red1).performClick();
		menu.findViewById(R.id.green2).performClick();
		menu.findViewById(R.id.mediumButton).performClick();
		menu.saveSettings(null);
		// Set so the test can see that Board's onCreate clears it.
		Game.black_win = true;
		menu.findViewById(R.id.newGameButton).performClick();
		// Lets the 1200 ms growth of the tapped circle run out before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		controller = Robolectric.buildActivity(Board.class, shadowOf(menu).getNextStartedActivity()).setup();
		board = controller.get();

		assertArrayEquals(GameTest.OPENING, GameTest.rows());
		assertEquals(12, countShown(R.drawable.red_circle));
		assertEquals(12, countShown(R.drawable.green_circle));
		// 3 + 0 is odd, so (3, 0) holds "X" and shows dark; (3, 1) is null and shows light.
		assertEquals(colourOf(R.color.dark_square), colour(square(3, 0).getBackground()));
		assertEquals(colourOf(R.color.light_square), colour(square(3, 1).getBackground()));
		// Medium is saved as difficulty 5, which onCreate copies into search_depth.
		assertEquals(5, Game.search_depth);
		assertEquals(8, Game.BOARD_LENGTH);
		assertFalse(Game.black_win);
	}

	@Test
	public void tapsMoveAPieceAndTheComputerAnswers() {
		open(1);
		tap(5, 0);
		assertEquals(colourOf(R.color.selected_square), colour(square(5, 0).getBackground()));
		tap(4, 1);
		// (5, 0) now holds "X", so the view has no drawable, and its background goes back from
		// selected to dark.
		assertNull(square(5, 0).getDrawable());
		assertEquals(colourOf(R.drawable.pink_circle), colour(square(4, 1).getDrawable()));
		assertEquals(colourOf(R.color.dark_square), colour(square(5, 0).getBackground()));
		GameTest.assertOneRedStep();
		assertEquals(12, countShown(R.drawable.blue_circle));
	}

	@Test
	public void refusedMoveLeavesTheBoard() {
		open(1);
		// A tap on another of the user's pieces moves the selection to it. (3, 2) is then two rows
		// from (5, 0) with nothing to take, so the move is refused and the selection is dropped,
		// leaving neither square marked.
		tap(5, 2);
		tap(5, 0);
		tap(3, 2);
		assertArrayEquals(GameTest.OPENING, GameTest.rows());
		assertEquals(colourOf(R.color.dark_square), colour(square(5, 0).getBackground()));
		assertEquals(colourOf(R.color.dark_square), colour(square(5, 2).getBackground()));
		assertEquals(colourOf(R.drawable.pink_circle), colour(square(5, 0).getDrawable()));
	}

	@Test
	public void theEndOfTheGameSaysWhoWon() {
		open(1);
		// Replaces the position after onCreate; squareTapped reads Game.arr on each tap.
		GameTest.board(3, GameTest.TAKE_LAST_RED);
		tap(5, 2);
		tap(3, 4);
		assertEquals("You win", ShadowToast.getTextOfLatestToast());

		// changePieces returns true here: red's reply leaves black no move
		GameTest.board(3, GameTest.RED_BLOCKS_BLACK);
		tap(2, 1);
		tap(1, 0);
		assertEquals("You lose", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingSavesAndLoadGameShowsThatBoard() throws Exception {
		open(1);
		tap(5, 0);
		tap(4, 1);
		String[] played = GameTest.rows();
		// pause runs onPause, which writes Game.arr to save.txt.
		controller.pause().stop().destroy();
		assertTrue(new File(context.getFilesDir(), "save.txt").exists());

		// Cleared so that the board must come from the file and not from what the last activity
		// left.
		Game.arr = null;
		open(0);
		assertArrayEquals(played, GameTest.rows());
		// The same instance and not just an equal string, because readBoard interns each cell.
		assertSame("b", Game.arr[4][1]);
		assertEquals(colourOf(R.drawable.pink_circle), colour(square(4, 1).getDrawable()));
		controller.pause().stop().destroy();

		// a save that can't be read gives a new board
		try (FileOutputStream out = context.openFileOutput("save.txt", 0)) {
			// The one line "X" splits into a single cell, so reading cell 1 throws and readBoard
			// gives null.
			out.write('X');
		}
		open(0);
		assertArrayEquals(GameTest.OPENING, GameTest.rows());
	}
}
