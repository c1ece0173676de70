package com.garbetec.checkersmaterialdesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The rules that Game and GameTree hold: the user's moves, the computer's reply and the win flags.
 */
public class GameTest {

	static final String[] OPENING = {
			".r.r.r.r",
			"r.r.r.r.",
			".r.r.r.r",
			"X.X.X.X.",
			".X.X.X.X",
			"b.b.b.b.",
			".b.b.b.b",
			"b.b.b.b."};

	/**
	 * Black (5, 2) to (3, 4) takes red's last piece.
	 */
	static final String[] TAKE_LAST_RED = {
			".X.X.X.X",
			"X.X.X.X.",
			".X.X.X.X",
			"X.X.X.X.",
			".X.r.X.X",
			"X.b.X.X.",
			".X.X.X.X",
			"X.X.X.X."};

	/**
	 * Black (2, 1) to (1, 0); red's reply (2, 3) to (3, 4) leaves black with no move.
	 */
	static final String[] RED_BLOCKS_BLACK = {
			".r.r.X.X",
			"X.b.X.X.",
			".b.r.X.X",
			"X.X.X.X.",
			".X.X.X.X",
			"X.X.X.X.",
			".X.X.X.X",
			"X.X.X.X."};

	/**
	 * Sets Game up as Board does: rows of '.' (a null square), 'X', 'r', 'R', 'b' and 'B'.
	 */
	static void board(int depth, String... rows) {
		String[][] arr = new String[8][8];
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				char cell = rows[i].charAt(j);
				arr[i][j] = cell == '.' ? null : String.valueOf(cell).intern();
			}
		}
		Game.arr = arr;
		Game.search_depth = depth;
		Game.BOARD_LENGTH = 8;
		Game.black_win = false;
		Game.red_win = false;
	}

	static String[] rows() {
		String[] rows = new String[8];
		for (int i = 0; i < 8; i++) {
			StringBuilder row = new StringBuilder();
			for (String cell : Game.arr[i]) {
				row.append(cell == null ? "." : cell);
			}
			rows[i] = row.toString();
		}
		return rows;
	}

	static int count(String piece) {
		int n = 0;
		for (String[] row : Game.arr) {
			for (String cell : row) {
				n += piece.equals(cell) ? 1 : 0;
			}
		}
		return n;
	}

	/**
	 * From the opening, red's reply is one man one step down: eleven stay on their rows 0-2.
	 */
	static void assertOneRedStep() {
		int onStart = 0;
		for (int i = 0; i < 3; i++) {
			for (String cell : Game.arr[i]) {
				onStart += "r".equals(cell) ? 1 : 0;
			}
		}
		assertEquals(12, count("r"));
		assertEquals(11, onStart);
		assertEquals("r", (Game.arr[3][0] + Game.arr[3][2] + Game.arr[3][4] + Game.arr[3][6]).replace("X", ""));
	}

	@Test
	public void stepAndReply() throws Exception {
		board(3, OPENING);
		assertTrue(Game.changePieces(5, 0, 4, 1));
		assertEquals("b", Game.arr[4][1]);
		assertEquals("X", Game.arr[5][0]);
		assertEquals(12, count("b"));
		assertOneRedStep();
	}

	@Test
	public void oppMoveIsTheComputersReply() throws Exception {
		board(3, OPENING);
		for (int[] move : new int[][] {{5, 0, 4, 1}, {5, 2, 4, 3}}) {
			String[] before = rows();
			assertTrue(Game.changePieces(move[0], move[1], move[2], move[3]));
			assertEquals('r', before[Game.oppMove[0]].charAt(Game.oppMove[1]));
			assertEquals("X", Game.arr[Game.oppMove[0]][Game.oppMove[1]]);
			assertEquals("r", Game.arr[Game.oppMove[2]][Game.oppMove[3]]);
		}
	}

	@Test
	public void searchAtLevel5RecursesToALegalReply() throws Exception {
		board(5, OPENING);
		assertTrue(Game.changePieces(5, 6, 4, 7));
		assertEquals("b", Game.arr[4][7]);
		assertOneRedStep();
		assertFalse(Game.red_win);
	}

	@Test
	public void singleAndDoubleCaptures() throws Exception {
		board(3,
				".X.X.X.r",
				"X.X.X.X.",
				".X.X.X.X",
				"X.X.X.X.",
				".X.r.X.X",
				"X.b.X.X.",
				".X.X.X.X",
				"X.X.X.X.");
		assertTrue(Game.changePieces(5, 2, 3, 4));
		assertEquals("b", Game.arr[3][4]);
		assertEquals("X", Game.arr[4][3]);
		assertArrayEquals(new int[] {4, 3, 0, 0}, Game.bTaking);

		board(3,
				".X.X.X.r",
				"X.X.X.X.",
				".X.X.X.X",
				"X.X.r.X.",
				".X.X.X.X",
				"X.r.X.X.",
				".b.X.X.X",
				"X.X.X.X.");
		assertTrue(Game.changePieces(6, 1, 2, 5));
		assertEquals("b", Game.arr[2][5]);
		assertEquals("X", Game.arr[5][2]);
		assertEquals("X", Game.arr[3][4]);
		assertArrayEquals(new int[] {5, 2, 3, 4}, Game.bTaking);
		assertEquals(1, count("r"));

		// a double capture turning back to its column; none lands two columns off
		String[] zigzag = {
				".X.X.X.r",
				"X.X.X.X.",
				".X.X.X.X",
				"r.r.X.X.",
				".X.X.X.X",
				"X.r.X.X.",
				".X.b.X.X",
				"X.X.X.X."};
		board(3, zigzag);
		assertFalse(Game.changePieces(6, 3, 2, 1));
		assertArrayEquals(zigzag, rows());
		assertTrue(Game.changePieces(6, 3, 2, 3));
		assertEquals("b", Game.arr[2][3]);
		assertEquals("X", Game.arr[5][2]);
		assertEquals("X", Game.arr[3][2]);
		assertArrayEquals(new int[] {5, 2, 3, 2}, Game.bTaking);

		// a king's double capture back to its row
		board(3,
				".X.X.X.r",
				"X.X.X.X.",
				".B.X.X.X",
				"X.r.r.X.",
				".X.X.X.X",
				"X.X.X.X.",
				".X.X.X.X",
				"X.X.X.X.");
		assertTrue(Game.changePieces(2, 1, 2, 5));
		assertEquals("B", Game.arr[2][5]);
		assertArrayEquals(new int[] {3, 2, 3, 4}, Game.bTaking);
		assertEquals(1, count("r"));
	}

	/**
	 * The capture from (row, column) that the computer's move lists hold: the squares it takes,
	 * then where it lands.
	 */
	static int[] capture(boolean red, int row, int column, String... rows) {
		board(3, rows);
		GameTree tree = new GameTree(Game.arr);
		if (red) {
			tree.downwardMove("r");
		} else {
			tree.upwardsMove("b");
		}
		for (Object child : tree.root.getChildren()) {
			GameTree.Node node = (GameTree.Node) child;
			if (node.getValue() == 2 && node.getRemoves()[6] == row && node.getRemoves()[7] == column) {
				int[] taken = Arrays.copyOf(node.getRemoves(), node.getRemovelength() + 2);
				taken[node.getRemovelength()] = node.getMovement(0);
				taken[node.getRemovelength() + 1] = node.getMovement(1);
				return taken;
			}
		}
		return null;
	}

	@Test
	public void captureChainsTakeEveryJumpedPiece() {
		// each chain: a first jump, a second toward the higher column, a third toward the lower
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 4, 6, 3}, capture(true, 0, 1,
				".r.X.X.X", "X.b.X.X.", ".X.X.X.X", "X.X.b.X.", ".X.X.X.X", "X.X.b.X.", ".X.X.X.X", "X.X.X.X."));
		assertArrayEquals(new int[] {1, 4, 3, 4, 5, 4, 6, 3}, capture(true, 0, 5,
				".X.X.r.X", "X.X.b.X.", ".X.X.X.X", "X.X.b.X.", ".X.X.X.X", "X.X.b.X.", ".X.X.X.X", "X.X.X.X."));
		assertArrayEquals(new int[] {6, 1, 4, 3, 2, 3, 1, 2}, capture(false, 7, 0,
				".X.X.X.X", "X.X.X.X.", ".X.r.X.X", "X.X.X.X.", ".X.r.X.X", "X.X.X.X.", ".r.X.X.X", "b.X.X.X."));
		assertArrayEquals(new int[] {6, 3, 4, 3, 2, 3, 1, 2}, capture(false, 7, 4,
				".X.X.X.X", "X.X.X.X.", ".X.r.X.X", "X.X.X.X.", ".X.r.X.X", "X.X.X.X.", ".X.r.X.X", "X.X.b.X."));
	}

	@Test
	public void menOnTheFarRowAreCrowned() throws Exception {
		board(3,
				".X.X.X.X",
				"X.b.X.X.",
				".X.X.X.X",
				"X.X.X.X.",
				".X.X.X.X",
				"X.X.X.X.",
				".X.X.r.X",
				"X.X.X.X.");
		assertTrue(Game.changePieces(1, 2, 0, 1));
		assertEquals("B", Game.arr[0][1]);
		// red's only man steps onto row 7, BOARD_LENGTH - 1
		assertEquals(1, count("R"));
		assertEquals(0, count("r"));
		assertTrue("R".equals(Game.arr[7][4]) || "R".equals(Game.arr[7][6]));
	}

	@Test
	public void refusedMovesLeaveTheBoard() throws Exception {
		board(3, OPENING);
		int[][] moves = {
				{5, 0, 4, 0}, // onto a null square
				{4, 1, 3, 2}, // from an empty square
				{2, 1, 3, 0}, // a red piece
				{5, 0, 5, 0}, // the same square
				{5, 0, 4, 3}, // not diagonal
				{5, 0, 3, 2}, // two rows with nothing to take
				{5, 2, 6, 1}, // a man backwards
				{6, 1, 5, 0}, // onto a piece of its own
		};
		for (int[] move : moves) {
			assertFalse(Game.changePieces(move[0], move[1], move[2], move[3]));
			assertArrayEquals(OPENING, rows());
		}
		assertFalse(Game.black_win || Game.red_win);
	}

	@Test
	public void winFlags() throws Exception {
		// taking red's last piece ends the game before red's turn
		board(3, TAKE_LAST_RED);
		assertFalse(Game.changePieces(5, 2, 3, 4));
		assertTrue(Game.black_win);
		assertFalse(Game.red_win);

		// red takes black's last piece in its reply
		board(3,
				".X.X.X.X",
				"X.X.X.X.",
				".X.X.X.X",
				"X.X.X.r.",
				".X.X.X.X",
				"X.X.X.b.",
				".X.X.X.X",
				"X.X.X.X.");
		assertFalse(Game.changePieces(5, 6, 4, 5));
		assertTrue(Game.red_win);
		assertEquals(0, count("b"));

		// red's reply leaves black with pieces but no move: true, with red_win set
		board(3, RED_BLOCKS_BLACK);
		assertTrue(Game.changePieces(2, 1, 1, 0));
		assertTrue(Game.red_win);
		assertFalse(Game.black_win);
	}

	@Test
	public void computerTakesADoubleCaptureOverAStep() throws Exception {
		board(3,
				".X.X.X.X",
				"X.X.X.X.",
				".r.X.X.X",
				"X.b.X.X.",
				".X.X.X.X",
				"X.X.b.X.",
				".X.X.X.X",
				"b.X.X.X.");
		assertTrue(Game.changePieces(7, 0, 6, 1));
		assertEquals("r", Game.arr[6][5]);
		assertEquals("X", Game.arr[2][1]);
		assertEquals("X", Game.arr[3][2]);
		assertEquals("X", Game.arr[5][4]);
		assertEquals(1, count("b"));
	}
}
