/*
 * Builds a flat list of candidate checkers moves for one side from a grid of strings, in which "X"
 * marks an open square, lowercase "r"/"b" are men and uppercase "R"/"B" are kings. After
 * construction, downwardMove or upwardsMove runs a fixed set of finders. Each finder scans every
 * square, and each move it finds becomes one Node appended to root's children through put. Step
 * finders record a single diagonal step. Jump finders record a capture and follow it for up to two
 * more legs, keeping one Node per starting piece per finder. The board and its size are static, so
 * every instance shares them and the latest constructor call sets them.
 */
package com.garbetec.checkersmaterialdesign;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A one-level move list: the finders add each candidate move as a direct child of root.
 */
public class GameTree<T> {
	/**
	 * Only its children list is used here. The root's own value, movement and other fields stay at
	 * their defaults, and toString prints just that list.
	 */
	protected Node<T> root;
	/**
	 * Used as the bound for both rows and columns, so the board is treated as square.
	 */
	private static int BOARD_LENGTH;
	/**
	 * Static like BOARD_LENGTH, so constructing another GameTree also swaps the board that all
	 * earlier instances' finders read.
	 */
	private static String[][] arr;

	/**
	 * Stores the caller's array reference, so later edits to ar are seen by the finders. Each row
	 * needs at least ar.length entries, because the scan loops read arr[i][j] up to that bound
	 * outside their try blocks, and an out-of-range read there is not caught.
	 */
	public GameTree(String[][] ar) {
		arr = ar;
		BOARD_LENGTH = ar.length;
		this.root = new Node<T>();
		this.root.children = new ArrayList<GameTree.Node<T>>();

	}

	/**
	 * Every finder funnels its moves through here. Root's children therefore keep the order in
	 * which the finders ran and, within one finder, row-major scan order.
	 */
	public void put(Node<T> nodeto) {
		root.children.add(nodeto);

	}

	/**
	 * Needs nodefrom's children list to exist. In this file only the root is given one; nodes
	 * built by the finders leave it unset.
	 */
	public void put(Node<T> nodefrom, Node<T> nodeto) {
		nodefrom.children.add(nodeto);

	}

	/**
	 * Relies on Node.toString for each child, which shows value, movement, parent and children but
	 * not type, removes, movedTo or removelength.
	 */
	public String toString() {

		return this.root.children.toString();

	}


	/**
	 * Moves toward higher row numbers. Every call adds to the same root, so calling it twice on
	 * one tree lists each move twice. Example: with "r", a red man at (2,1) and "X" at (3,2) yield
	 * a step node with movement {3,2,2,1}.
	 */
	public void downwardMove(String p) {
		// Any string other than "r" is handled as black.
		if (p.equals("r")) {

			find_DiagonalOne_Moves("r");
			find_DiagonalTwo_Moves("r", "b");
			find_NegativeDiagonalOne_Moves("r");
			find_NegativeDiagonalTwo_Moves("r", "b");

			// Kings of this side are scanned in all four diagonal directions, and their captures
			// take "b" or "B".
			find_King_Moves("R", "b");

		} else {
			// The men-only finders run before the king finders, so black men's moves come before
			// black kings' moves in the list.
			find_DiagonalOne_Moves("b");
			find_DiagonalTwo_Moves("b", "r");
			find_NegativeDiagonalOne_Moves("b");
			find_NegativeDiagonalTwo_Moves("b", "r");
			find_King_Moves("B", "r");
		}
	}


	/**
	 * Finds single steps to row+1, column+1 for every piece whose string equals p exactly, so "r"
	 * does not match "R".
	 */
	private void find_DiagonalOne_Moves(String p) {
		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				// Null cells are skipped here; a null neighbor is handled by the catch below
				// instead.
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {
							// On the last row or column the index runs past the array and throws,
							// and a null neighbor makes equals throw. Both land in the catch,
							// giving no move for that piece.
							if (arr[i + 1][j + 1].equals("X")) {
								// The layout puts the destination first, then the origin: {toRow,
								// toCol, fromRow, fromCol}.
								int[] coordinates = { i + 1, j + 1, i, j };
								// For a step only slots 6 and 7 are filled. The capture slots stay
								// 0 and removelength keeps its default 0, while every jump node
								// sets removelength to 2 or more.
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								// In every finder, steps get value 1 and jumps get value 2.
								d1.setValue(1);
								d1.setType(p);
								d1.setRemoves(remove);
								// Six slots allow three landing squares; a step uses only the
								// first pair.
								int[] movedToo = new int[6];
								movedToo[0] = i + 1;
								movedToo[1] = j + 1;
								d1.setMovedTo(movedToo);
								put(d1);
							}
						} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
							// Moves on to the next column; the failing square simply contributes
							// no move.
							continue;
						}
					}
				}

			}

		}
	}

	/**
	 * Finds captures whose first leg goes toward row+2, column+2, then extends them for up to two
	 * more downward legs. Each piece that can make the first capture yields exactly one Node,
	 * added after all extensions have been tried.
	 */
	private void find_DiagonalTwo_Moves(String p, String opp) {

		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {
							// The landing must be "X", and the middle square must hold the
							// opponent as a man or, via opp.toUpperCase(), a king. Example: red at
							// (2,1), "b" at (3,2) and "X" at (4,3) pass.
							if (arr[i + 2][j + 2].equals("X")
									&& (arr[i + 1][j + 1].equals(opp) || arr[i + 1][j + 1].equals(opp.toUpperCase()))) {

								// Kept because i and j are reused as the current square while the
								// chain is followed.
								int origional_x = i;
								int origional_y = j;

								// For the example above this is {4,3,2,1}. Later legs overwrite
								// all four entries, so movement ends up describing only the last
								// leg, while the true origin stays in removes[6..7].
								int[] coordinates = { i + 2, j + 2, i, j };
								// For the example, removes becomes {3,2,0,0,0,0,2,1}: the captured
								// square sits in slots 0-1 and the origin in slots 6-7.
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								remove[0] = i + 1;
								remove[1] = j + 1;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(2);
								d1.setType(p);
								d1.setRemoves(remove);
								// Each captured square takes two ints, so 2, 4 and 6 mean one, two
								// and three captures.
								d1.setRemovelength(2);
								// For the example, movedTo becomes {4,3,0,0,0,0}.
								int[] movedToo = new int[6];
								movedToo[0] = i + 2;
								movedToo[1] = j + 2;
								d1.setMovedTo(movedToo);

								// The loop counters themselves move to the landing square so the
								// checks below are relative to it. The reset after put(d1) puts
								// them back.
								i = i + 2;
								j = j + 2;

								// look for a further jump from the landing square
								try {

									// Second leg, continuing toward row+2, column+2. Example: with
									// "b" at (5,4) and "X" at (6,5), movement becomes {6,5,4,3},
									// removes {3,2,5,4,0,0,2,1}, removelength 4 and movedTo
									// {4,3,6,5,0,0}.
									int r = i + 1;
									int s = j + 1;
									if (arr[i + 2][j + 2].equals("X")
											&& (arr[r][s].equals(opp) || arr[r][s].equals(opp.toUpperCase()))) {
										coordinates[0] = i + 2;
										coordinates[1] = j + 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i + 1;
										remove[3] = j + 1;
										// The setters store the array references themselves, so
										// the writes above have already changed d1; these calls
										// re-store the same arrays.
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i + 2;
										movedToo[3] = j + 2;
										d1.setMovedTo(movedToo);

										// The counters now sit on the second landing. Both
										// third-leg checks below start from here, because neither
										// of them moves i or j.
										i = i + 2;
										j = j + 2;

										try {

											// Third leg toward row+2, column+2. It fills slots 4-5
											// of removes and movedTo and raises removelength to 6.
											int a = i + 1;
											int b = j + 1;
											if (arr[i + 2][j + 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j + 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j + 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

										// Third leg toward row+2, column-2, from the same second
										// landing. If this also matches, its values overwrite
										// those of the check above.
										try {

											int a = i + 1;
											int b = j - 1;
											if (arr[i + 2][j - 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j - 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j - 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {
										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Second jump toward lower column, from the first landing again. It
								// writes removes[2-3] and movedTo[2-3], so a match here replaces the
								// chain found above.
								i = origional_x + 2;
								j = origional_y + 2;
								// Any exception in this branch, from an edge or a null square, is
								// swallowed, and whatever chain was recorded before it is kept.
								try {
									int a = i + 2;
									int b = j - 2;

									// Second leg toward row+2, column-2. Example: from the first
									// landing (4,3), "b" at (5,2) and "X" at (6,1) give movement
									// {6,1,4,3} and removes[2..3] = {5,2}.
									if (arr[a][b].equals("X")
											&& (arr[i + 1][j - 1].equals(opp) || arr[i + 1][j - 1].equals(opp.toUpperCase()))) {


										coordinates[0] = i + 2;
										coordinates[1] = j - 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i + 1;
										remove[3] = j - 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i + 2;
										movedToo[3] = j - 2;
										d1.setMovedTo(movedToo);

										// Advances to the second landing of this branch; both
										// following checks start from it.
										i = i + 2;
										j = j - 2;

										// Third leg toward row+2, column+2.
										try {

											int c = i + 2;
											int d = j + 2;
											if (arr[c][d].equals("X")
													&& (arr[i + 1][j + 1].equals(opp) || arr[i + 1][j + 1].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j + 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j + 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {
										} catch (NullPointerException e) {

										}

										// Third leg toward row+2, column-2. A match replaces the
										// values from the check just above.
										try {

											int c = i + 2;
											int d = j - 2;

											if (arr[c][d].equals("X")
													&& (arr[i + 1][j - 1].equals(opp) || arr[i + 1][j - 1].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j - 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j - 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Added whether or not any extension matched, so a single capture
								// appears as its own node.
								put(d1);

								// Restoring the counters lets the scan resume at the column after
								// the capturing piece rather than from a square along the chain.
								i = origional_x;
								j = origional_y;

							}
						} catch (ArrayIndexOutOfBoundsException e) {
						} catch (NullPointerException e) {

						}
					}
				}
			}
		}

	}

	/**
	 * Works like the row+1, column+1 step finder but toward row+1, column-1. A piece in column 0
	 * reads index -1, which throws and is caught, so it gets no move.
	 */
	private void find_NegativeDiagonalOne_Moves(String p) {
		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {
							// Example: "r" at (2,3) with "X" at (3,2) gives movement {3,2,2,3} and
							// movedTo {3,2,0,0,0,0}.
							if (arr[i + 1][j - 1].equals("X")) {
								int[] coordinates = { i + 1, j - 1, i, j };
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(1);
								d1.setType(p);
								d1.setRemoves(remove);
								int[] movedToo = new int[6];
								movedToo[0] = i + 1;
								movedToo[1] = j - 1;
								d1.setMovedTo(movedToo);
								put(d1);
							}
						} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
							continue;
						}

					}
				}

			}

		}
	}

	/**
	 * Finds captures whose first leg goes toward row+2, column-2 and extends them like the other
	 * downward jump finder. One branch tries row+2, column+2 for the second leg, then another
	 * tries row+2, column-2, and each tries both downward diagonals for a third leg.
	 */
	private void find_NegativeDiagonalTwo_Moves(String p, String opp) {

		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {
							// Example: "r" at (2,5), "b" at (3,4) and "X" at (4,3) give movement
							// {4,3,2,5} and removes {3,4,0,0,0,0,2,5}.
							if (arr[i + 2][j - 2].equals("X")
									&& (arr[i + 1][j - 1].equals(opp) || arr[i + 1][j - 1].equals(opp.toUpperCase()))) {

								int origional_x = i;
								int origional_y = j;

								int[] coordinates = { i + 2, j - 2, i, j };
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								remove[0] = i + 1;
								remove[1] = j - 1;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(2);
								d1.setType(p);
								d1.setRemoves(remove);
								d1.setRemovelength(2);
								int[] movedToo = new int[6];
								movedToo[0] = i + 2;
								movedToo[1] = j - 2;
								d1.setMovedTo(movedToo);

								// The counters move to the landing square. The reset after
								// put(d1) restores them.
								i = i + 2;
								j = j - 2;

								// look for a further jump from the landing square
								try {

									// Second leg toward row+2, column+2 from the first landing,
									// filling removes[2..3] and movedTo[2..3].
									int r = i + 1;
									int s = j + 1;
									if (arr[i + 2][j + 2].equals("X")
											&& (arr[r][s].equals(opp) || arr[r][s].equals(opp.toUpperCase()))) {
										coordinates[0] = i + 2;
										coordinates[1] = j + 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i + 1;
										remove[3] = j + 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i + 2;
										movedToo[3] = j + 2;
										d1.setMovedTo(movedToo);

										i = i + 2;
										j = j + 2;

										// Third leg toward row+2, column+2. The next check, toward
										// row+2, column-2, starts from the same square and
										// replaces these values when it also matches.
										try {

											int a = i + 1;
											int b = j + 1;
											if (arr[i + 2][j + 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j + 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j + 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

										// Third leg toward row+2, column-2, from the same second
										// landing.
										try {

											int a = i + 1;
											int b = j - 1;
											if (arr[i + 2][j - 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j - 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j - 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {
										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Starts from the first landing again. A match here replaces the
								// chain found above.
								i = origional_x + 2;
								j = origional_y - 2;
								// Second leg toward row+2, column-2. Example: from (4,3), "b" at
								// (5,2) and "X" at (6,1) give movement {6,1,4,3}.
								try {
									int a = i + 2;
									int b = j - 2;

									if (arr[a][b].equals("X")
											&& (arr[i + 1][j - 1].equals(opp) || arr[i + 1][j - 1].equals(opp.toUpperCase()))) {


										coordinates[0] = i + 2;
										coordinates[1] = j - 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i + 1;
										remove[3] = j - 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i + 2;
										movedToo[3] = j - 2;
										d1.setMovedTo(movedToo);

										i = i + 2;
										j = j - 2;

										// Third legs from this branch's second landing, first
										// toward column+2 and then toward column-2.
										try {

											int c = i + 2;
											int d = j + 2;
											if (arr[c][d].equals("X")
													&& (arr[i + 1][j + 1].equals(opp) || arr[i + 1][j + 1].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j + 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j + 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {
										} catch (NullPointerException e) {

										}

										try {

											int c = i + 2;
											int d = j - 2;

											if (arr[c][d].equals("X")
													&& (arr[i + 1][j - 1].equals(opp) || arr[i + 1][j - 1].equals(opp.toUpperCase()))) {
												coordinates[0] = i + 2;
												coordinates[1] = j - 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i + 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i + 2;
												movedToo[5] = j - 2;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// One node per capturing piece, even when no extension matched.
								put(d1);

								// Puts the scan back on the capturing piece so the loops continue
								// from its next column.
								i = origional_x;
								j = origional_y;

							}
						} catch (ArrayIndexOutOfBoundsException e) {
						} catch (NullPointerException e) {

						}

					}
				}
			}
		}

	}

	/**
	 * Mirrors downwardMove toward lower row numbers; here any string other than "b" is handled as
	 * red.
	 */
	public void upwardsMove(String p) {

		// Black men use the upward finders, then black kings use all eight finders.
		if (p.equals("b")) {

			find_USER_DiagonalOne_Moves("b");
			find_USER_DiagonalTwo_Moves("b", "r");
			find_USER_NegativeDiagonalOne_Moves("b");
			find_USER_NegativeDiagonalTwo_Moves("b", "r");
			// Kings capture "r" or "R".
			find_King_Moves("B", "r");

		} else {

			find_USER_DiagonalOne_Moves("r");
			find_USER_DiagonalTwo_Moves("r", "b");
			find_USER_NegativeDiagonalOne_Moves("r");
			find_USER_NegativeDiagonalTwo_Moves("r", "b");
			find_King_Moves("R", "b");
		}

	}

	/**
	 * Single steps toward row-1, column+1. A piece on row 0 reads row -1, which throws and is
	 * caught.
	 */
	private void find_USER_DiagonalOne_Moves(String p) {
		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {
							// Example: "b" at (5,2) with "X" at (4,3) gives movement {4,3,5,2}.
							if (arr[i - 1][j + 1].equals("X")) {
								int[] coordinates = { i - 1, j + 1, i, j };
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(1);
								d1.setType(p);
								d1.setRemoves(remove);
								int[] movedToo = new int[6];
								movedToo[0] = i - 1;
								movedToo[1] = j + 1;
								d1.setMovedTo(movedToo);
								put(d1);
							}

						} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
							continue;
						}
					}
				}

			}

		}
	}

	/**
	 * Finds captures whose first leg goes toward row-2, column+2, extended for up to two more
	 * upward legs in the same pattern as the downward jump finders.
	 */
	private void find_USER_DiagonalTwo_Moves(String p, String opp) {

		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {

							// Example: "b" at (5,2), "r" at (4,3) and "X" at (3,4) give movement
							// {3,4,5,2} and removes {4,3,0,0,0,0,5,2}.
							if (arr[i - 2][j + 2].equals("X")
									&& (arr[i - 1][j + 1].equals(opp) || arr[i - 1][j + 1].equals(opp.toUpperCase()))) {

								int origional_x = i;
								int origional_y = j;


								int[] coordinates = { i - 2, j + 2, i, j };
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								remove[0] = i - 1;
								remove[1] = j + 1;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(2);
								d1.setType(p);
								d1.setRemoves(remove);
								d1.setRemovelength(2);
								int[] movedToo = new int[6];
								movedToo[0] = i - 2;
								movedToo[1] = j + 2;
								d1.setMovedTo(movedToo);

								// The counters move to the landing square. The reset after
								// put(d1) restores them.
								i = i - 2;
								j = j + 2;

								// look for a further jump from the landing square
								try {

									// Second leg toward row-2, column+2. Continuing the example,
									// "r" at (2,5) and "X" at (1,6) give movement {1,6,3,4},
									// removes[2..3] = {2,5} and removelength 4.
									int r = i - 1;
									int s = j + 1;
									if (arr[i - 2][j + 2].equals("X")
											&& (arr[r][s].equals(opp) || arr[r][s].equals(opp.toUpperCase()))) {

										coordinates[0] = i - 2;
										coordinates[1] = j + 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i - 1;
										remove[3] = j + 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i - 2;
										movedToo[3] = j + 2;
										d1.setMovedTo(movedToo);

										i = i - 2;
										j = j + 2;

										// Third leg toward row-2, column+2 from the second
										// landing. The next block checks row-2, column-2 from the
										// same square and wins when both match.
										try {

											int a = i - 1;
											int b = j + 1;
											if (arr[i - 2][j + 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {

												coordinates[0] = i - 2;
												coordinates[1] = j + 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i - 2;
												movedToo[5] = j + 2;
												d1.setMovedTo(movedToo);
											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}


										try {

											int a = i - 1;
											int b = j - 1;
											if (arr[i - 2][j - 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {

												coordinates[0] = i - 2;
												coordinates[1] = j - 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i - 2;
												movedToo[5] = j - 2;
												d1.setMovedTo(movedToo);
											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Checked from the first landing again. A match here replaces the
								// chain found above.
								i = origional_x - 2;
								j = origional_y + 2;
								// Second leg toward row-2, column-2 from the first landing.
								try {
									int a = i - 1;
									int b = j - 1;

									if (arr[i - 2][j - 2].equals("X")
											&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {


										coordinates[0] = i - 2;
										coordinates[1] = j - 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i - 1;
										remove[3] = j - 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i - 2;
										movedToo[3] = j - 2;
										d1.setMovedTo(movedToo);

										i = i - 2;
										j = j - 2;

										try {

											int c = i - 2;
											int d = j + 2;

											// The landing is computed once as c, d and reused for
											// coordinates and movedTo. This gives the same values
											// as the i-2, j+2 form in the other blocks.
											if (arr[c][d].equals("X")
													&& (arr[i - 1][j + 1].equals(opp) || arr[i - 1][j + 1].equals(opp.toUpperCase()))) {
												coordinates[0] = c;
												coordinates[1] = d;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = c;
												movedToo[5] = d;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

										try {

											int c = i - 2;
											int d = j - 2;
											if (arr[c][d].equals("X")
													&& (arr[i - 1][j - 1].equals(opp) || arr[i - 1][j - 1].equals(opp.toUpperCase()))) {
												coordinates[0] = c;
												coordinates[1] = d;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = c;
												movedToo[5] = d;
												d1.setMovedTo(movedToo);
											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {
										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Added after all branches, so each capturing piece yields one
								// node.
								put(d1);

								// Restores the counters that were changed while following the
								// chain.
								i = origional_x;
								j = origional_y;

							}
						} catch (ArrayIndexOutOfBoundsException e) {
						} catch (NullPointerException e) {

						}

					}
				}
			}
		}

	}

	/**
	 * Single steps toward row-1, column-1.
	 */
	private void find_USER_NegativeDiagonalOne_Moves(String p) {
		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {

							// A piece in row 0 or column 0 reads an index of -1, which throws and
							// is caught, so it gets no move.
							if (arr[i - 1][j - 1].equals("X")) {
								int[] coordinates = { i - 1, j - 1, i, j };
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(1);
								d1.setType(p);
								d1.setRemoves(remove);
								int[] movedToo = new int[6];
								movedToo[0] = i - 1;
								movedToo[1] = j - 1;
								d1.setMovedTo(movedToo);
								put(d1);
							}
						} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
							continue;
						}
					}
				}

			}

		}
	}

	/**
	 * Finds captures whose first leg goes toward row-2, column-2. The follow-up branches try
	 * row-2, column+2 and then row-2, column-2 for the second leg, each with both upward diagonals
	 * for a third.
	 */
	private void find_USER_NegativeDiagonalTwo_Moves(String p, String opp) {

		for (int i = 0; i < BOARD_LENGTH; i++) {
			for (int j = 0; j < BOARD_LENGTH; j++) {
				if (arr[i][j] != null) {
					if (arr[i][j].equals(p)) {
						try {
							// Example: "b" at (5,4), "r" at (4,3) and "X" at (3,2) give movement
							// {3,2,5,4} and removes {4,3,0,0,0,0,5,4}.
							if (arr[i - 2][j - 2].equals("X")
									&& (arr[i - 1][j - 1].equals(opp) || arr[i - 1][j - 1].equals(opp.toUpperCase()))) {

								int origional_x = i;
								int origional_y = j;


								int[] coordinates = { i - 2, j - 2, i, j };
								int[] remove = new int[8];
								remove[6] = i;
								remove[7] = j;
								remove[0] = i - 1;
								remove[1] = j - 1;
								Node<T> d1 = new Node<T>();
								d1.setMovement(coordinates);
								d1.setValue(2);
								d1.setType(p);
								d1.setRemoves(remove);
								d1.setRemovelength(2);
								int[] movedToo = new int[6];
								movedToo[0] = i - 2;
								movedToo[1] = j - 2;
								d1.setMovedTo(movedToo);

								// Moves the counters to the first landing; the reset after put(d1)
								// restores them.
								i = i - 2;
								j = j - 2;

								// look for a further jump from the landing square
								try {

									// Second leg toward row-2, column+2.
									int r = i - 1;
									int s = j + 1;
									if (arr[i - 2][j + 2].equals("X")
											&& (arr[r][s].equals(opp) || arr[r][s].equals(opp.toUpperCase()))) {

										coordinates[0] = i - 2;
										coordinates[1] = j + 2;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i - 1;
										remove[3] = j + 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = i - 2;
										movedToo[3] = j + 2;
										d1.setMovedTo(movedToo);

										i = i - 2;
										j = j + 2;

										try {

											int a = i - 1;
											int b = j + 1;
											if (arr[i - 2][j + 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {

												coordinates[0] = i - 2;
												coordinates[1] = j + 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i - 2;
												movedToo[5] = j + 2;
												d1.setMovedTo(movedToo);
											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}


										// Third leg toward row-2, column-2, from the same second
										// landing as the check above; a match replaces its values.
										try {

											int a = i - 1;
											int b = j - 1;
											if (arr[i - 2][j - 2].equals("X")
													&& (arr[a][b].equals(opp) || arr[a][b].equals(opp.toUpperCase()))) {

												// Writes a line to standard output each time this
												// third leg is found.
												System.out.println("Im going in again!! 2");
												coordinates[0] = i - 2;
												coordinates[1] = j - 2;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = i - 2;
												movedToo[5] = j - 2;
												d1.setMovedTo(movedToo);
											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Starts from the first landing again. A match here replaces the
								// chain found above.
								i = origional_x - 2;
								j = origional_y - 2;
								// Second leg toward row-2, column-2. Continuing the example from
								// (3,2), "r" at (2,1) and "X" at (1,0) give movement {1,0,3,2}.
								try {

									int c = i - 2;
									int d = j - 2;

									if (arr[c][d].equals("X")
											&& (arr[i - 1][j - 1].equals(opp) || arr[i - 1][j - 1].equals(opp.toUpperCase()))) {


										coordinates[0] = c;
										coordinates[1] = d;
										coordinates[2] = i;
										coordinates[3] = j;
										remove[2] = i - 1;
										remove[3] = j - 1;
										d1.setMovement(coordinates);
										d1.setValue(2);
										d1.setType(p);
										d1.setRemoves(remove);
										d1.setRemovelength(4);
										movedToo[2] = c;
										movedToo[3] = d;
										d1.setMovedTo(movedToo);

										// Same as moving the counters by -2, -2. The reset after
										// put(d1) undoes it.
										i = c;
										j = d;

										// Third leg toward row-2, column+2 from the second
										// landing.
										try {

											int e = i - 2;
											int f = j + 2;
											if (arr[e][f].equals("X")
													&& (arr[i - 1][j + 1].equals(opp) || arr[i - 1][j + 1].equals(opp.toUpperCase()))) {

												coordinates[0] = e;
												coordinates[1] = f;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j + 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = e;
												movedToo[5] = f;
												d1.setMovedTo(movedToo);
											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {
										} catch (NullPointerException e) {

										}

										// Third leg toward row-2, column-2. It replaces the values
										// above when both match.
										try {

											int e = i - 2;
											int f = j - 2;

											if (arr[e][f].equals("X")
													&& (arr[i - 1][j - 1].equals(opp) || arr[i - 1][j - 1].equals(opp.toUpperCase()))) {
												coordinates[0] = e;
												coordinates[1] = f;
												coordinates[2] = i;
												coordinates[3] = j;
												remove[4] = i - 1;
												remove[5] = j - 1;
												d1.setMovement(coordinates);
												d1.setValue(2);
												d1.setType(p);
												d1.setRemoves(remove);
												d1.setRemovelength(6);
												movedToo[4] = e;
												movedToo[5] = f;
												d1.setMovedTo(movedToo);

											}
										} catch (ArrayIndexOutOfBoundsException e) {
										} catch (IndexOutOfBoundsException e) {

										} catch (NullPointerException e) {

										}

									}
								} catch (ArrayIndexOutOfBoundsException e) {
								} catch (IndexOutOfBoundsException e) {
								} catch (NullPointerException e) {

								}

								// Added once, after every branch has been tried.
								put(d1);

								i = origional_x;
								j = origional_y;

							}
						} catch (ArrayIndexOutOfBoundsException e) {
						} catch (NullPointerException e) {
							// Has the same effect as the empty catch clauses in the other finders:
							// the scan moves on to the next column.
							continue;
						}

					}
				}
			}
		}
	}


	/**
	 * Runs all eight finders with the king symbol, so kings step and capture in both row
	 * directions. Downward finders run first, so a king's downward moves are listed before its
	 * upward ones. The opponent is passed in lowercase, and the finders also accept its uppercase
	 * form.
	 */
	private void find_King_Moves(String K, String opp) {
		find_DiagonalOne_Moves(K);
		find_DiagonalTwo_Moves(K, opp);
		find_NegativeDiagonalOne_Moves(K);
		find_NegativeDiagonalTwo_Moves(K, opp);

		find_USER_DiagonalOne_Moves(K);
		find_USER_DiagonalTwo_Moves(K, opp);
		find_USER_NegativeDiagonalOne_Moves(K);
		find_USER_NegativeDiagonalTwo_Moves(K, opp);

		return;
	}


	/**
	 * Holds one move. The finders fill value, movement, type, removes, movedTo and removelength;
	 * they leave parent and children unset.
	 */
	public static class Node<T> {
		/**
		 * 1 for a single step and 2 for any capture, whatever its length.
		 */
		private int value;
		/**
		 * Holds {toRow, toCol, fromRow, fromCol} of the last leg only. For a multi-jump, fromRow
		 * and fromCol give the previous landing, not the piece's starting square.
		 */
		private int[] movement;
		private Node<T> parent;
		private List<Node<T>> children;

		/**
		 * The piece string that matched, such as "r" or "R"; kings keep their uppercase type.
		 */
		private String type;
		// indices 0-5: squares of the captured pieces, 6-7: starting square
		private int[] removes;
		// landing square of each jump in the chain
		private int[] movedTo;
		/**
		 * Number of ints in use at the front of removes: 0, 2, 4 or 6.
		 */
		private int removelength;

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}

		/**
		 * Indexes the stored array directly, so k outside 0-3 throws, as does a call made before
		 * setMovement.
		 */
		public int getMovement(int k) {
			return movement[k];
		}

		/**
		 * Keeps the passed array rather than a copy, so later writes by the caller change this
		 * node.
		 */
		public void setMovement(int[] value) {
			this.movement = value;
		}

		public Node<T> getParent() {
			return parent;
		}

		public void setParent(Node<T> n) {
			this.parent = n;
		}

		public List<Node<T>> getChildren() {
			return children;
		}

		public void setChildren(List<Node<T>> c) {
			this.children = c;
		}

		public String getType() {
			return type;
		}

		public void setType(String t) {
			this.type = t;
		}

		/**
		 * Returns the stored array itself, so writing to it changes the node.
		 */
		public int[] getRemoves() {
			return removes;
		}

		public void setRemoves(int[] r) {
			this.removes = r;
		}

		public int getRemovelength() {
			return removelength;
		}

		public void setRemovelength(int r) {
			this.removelength = r;
		}

		public int[] getMovedTo() {
			return movedTo;
		}

		/**
		 * Stores the reference; the jump finders keep writing into the same array after this call.
		 */
		public void setMovedTo(int[] movedTo) {
			this.movedTo = movedTo;

		}

		/**
		 * Prints parent and children through their own toString, and leaves out type, removes,
		 * movedTo and removelength.
		 */
		public String toString() {

			return "Node [value=" + value + ", movement=" + Arrays.toString(movement) + ", parent=" + parent
					+ ", children=" + children + "]";
		}

	}

}
