/*
 * Plays one turn of checkers on the shared static board arr: changePieces checks and applies
 * black's move, then lets red answer through a small minimax search. Cells hold "r" or "b" for
 * men, "R" or "B" for kings, "X" for an empty square a piece may use, and null for a square no
 * move may use. Black men move toward row 0, where they are crowned, and red is crowned in the
 * search at row BOARD_LENGTH - 1. findBestBoard takes red's candidate moves and black's replies
 * from GameTree, scores them with evaluate, and returns red's chosen board, which changeArrTo
 * copies into arr. Results leave through static fields: bTaking for black's captures, bestRemoved,
 * bestMoved and oppMove for red's move, and black_win or red_win once a side has won; arr must be
 * set before changePieces is first called.
 */
package com.garbetec.checkersmaterialdesign;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Builds on GameTree for move generation; the constructor only passes a board up, while the turn
 * logic and the search are static and work on arr and the other static fields below.
 */
public class Game extends GameTree {

    /**
     * Sets red's crowning row in findBestBoard as BOARD_LENGTH - 1; with the start value 0 that
     * row is -1, which no loop reaches, so no red piece is crowned in the search until this is
     * given the board size.
     */
    public static int BOARD_LENGTH = 0;
    /**
     * Depth that changePieces hands to findBestBoard: 3 scores red's move plus black's reply, and
     * 5 or 7 add nested searches of two plies each, as traced at the while loop in findBestBoard.
     */
    public static int search_depth = 3;
    /**
     * Set to true by changePieces when no red piece is left after a move; this class only sets it
     * and never clears it.
     */
    public static boolean black_win = false;
    /**
     * Set to true when no black piece is left, or by findBestBoard when black has no reply to a
     * red candidate; this class never clears it.
     */
    public static boolean red_win = false;
    private static String file;
    /**
     * The live board, indexed [row][column]; changePieces edits it in place and changeArrTo
     * overwrites it with red's reply, and the loops treat it as square.
     */
    public static String[][] arr;

    /**
     * Hands the board to GameTree only; no static field is touched, so creating a Game does not
     * change arr.
     */
    public Game(String[][] board) {
        super(board);
    }

    /**
     * Two-ply minimax for player, which within this class is always "r". For each candidate move
     * it builds the resulting board, scores every opponent reply with evaluate, and keeps the
     * lowest score. It returns the board whose lowest score is highest. As side effects it stores
     * that candidate's removes, movedTo and move coordinates in bestRemoved, bestMoved and
     * oppMove. It does not write f.
     */
    private static String[][] findBestBoard(String[][] f, int search_depth, String player) throws FileNotFoundException {
        // Only "r" leads to "b" as opponent; any other string, "b" included, makes "r" the
        // opponent.
        String opponent;
        if (player.equals("r")) {
            opponent = "b";
        } else {
            opponent = "r";
        }

        // The children of upper.root are read below as player's candidate moves; red's are built
        // with downwardMove and black's with upwardsMove.
        GameTree upper = new GameTree(f);
        if (player.equals("r")) {
            upper.downwardMove("r");
        } else {
            upper.upwardsMove("b");
        }
        // minimums holds, per candidate, the lowest score among the opponent's replies; the other
        // lists keep that candidate's board, its removes and movedTo arrays, and its start and
        // target squares.
        ArrayList<Integer> minimums = new ArrayList<Integer>();
        ArrayList<TwoDimensionalArray> boards = new ArrayList<TwoDimensionalArray>();
        ArrayList<OneDimensionalArray> allRemoved = new ArrayList<OneDimensionalArray>();
        ArrayList<OneDimensionalArray> allMoved = new ArrayList<OneDimensionalArray>();

        ArrayList<Integer> targetxs = new ArrayList<Integer>();
        ArrayList<Integer> targetys = new ArrayList<Integer>();
        // The start squares are kept per call too: these hide the static xs and ys, which a
        // recursive or an earlier call would have filled ahead of this call's candidates.
        ArrayList<Integer> xs = new ArrayList<Integer>();
        ArrayList<Integer> ys = new ArrayList<Integer>();

        // All local lists (boards, allRemoved, allMoved, xs, ys, targetxs, targetys, minimums) grow
        // by one entry per candidate, so one index picks the same candidate in each of them.
        for (int k = 0; k < upper.root.getChildren().size(); k++) {
            // Collects one score per opponent reply to candidate k; a fresh list per candidate
            // keeps replies to different candidates apart.
            ArrayList<Integer> values = new ArrayList<Integer>();
            // Square the piece lands on, read as row (index 0) and column (index 1), the order the
            // board loops compare against i and j.
            int target_x = ((GameTree.Node) upper.root.getChildren().get(k)).getMovement(0);
            int target_y = ((GameTree.Node) upper.root.getChildren().get(k)).getMovement(1);
            String type = ((GameTree.Node) upper.root.getChildren().get(k)).getType();
            // By its use below, entries 6 and 7 of removes give the square the piece leaves, and
            // entries 0 to removelength - 1 are row/column pairs of captured squares; removelength
            // 0 means a plain step with no capture.
            int[] removes = ((GameTree.Node) upper.root.getChildren().get(k)).getRemoves();
            int removelength = ((GameTree.Node) upper.root.getChildren().get(k)).getRemovelength();
            int[] movedTo = ((GameTree.Node) upper.root.getChildren().get(k)).getMovedTo();

            // xs and ys record the start square; targetxs and targetys, just below, the landing
            // square, and together they later fill oppMove.
            xs.add(removes[6]);
            ys.add(removes[7]);

            targetxs.add(target_x);
            targetys.add(target_y);

            // These copies are what allRemoved and allMoved keep, so the arrays later published as
            // bestRemoved and bestMoved belong to this method, whatever later happens to the
            // node's own arrays.
            int[] removedCopy = new int[removes.length];
            for (int i = 0; i < removes.length; i++) {
                removedCopy[i] = removes[i];
            }

            int[] movedCopy = new int[movedTo.length];

            for (int i = 0; i < movedTo.length; i++) {
                movedCopy[i] = movedTo[i];
            }

            // The loop fills every cell, and its inner bound f.length means the board is treated
            // as square.
            String[][] return_bestBoard = new String[f.length][f[0].length];
            // Copies f cell by cell, making the start square "X" and the target square the moving
            // letter, then uppercases a player piece landing in row BOARD_LENGTH - 1; f itself is
            // only read, so the caller's board is untouched.
            for (int i = 0; i < f.length; i++) {
                for (int j = 0; j < f.length; j++) {
                    return_bestBoard[i][j] = f[i][j];
                    if (i == removes[6] && j == removes[7]) {
                        return_bestBoard[i][j] = "X";
                    }
                    if (i == target_x && j == target_y) {
                        return_bestBoard[i][j] = type;
                    }
                    if (return_bestBoard[i][j] != null && i == (BOARD_LENGTH - 1) && return_bestBoard[i][j] == player) {
                        return_bestBoard[i][j] = player.toUpperCase();
                    }
                }
            }
            // Blanks each captured square by pairs: with removelength 4, (removes[0], removes[1])
            // and (removes[2], removes[3]) both become "X"; with 0 the loop does not run.
            for (int n = 0; n < removelength; n += 2) {
                return_bestBoard[removes[n]][removes[n + 1]] = "X";
            }
            // A second tree built on candidate k's board lists the opponent's replies to it; the
            // build calls mirror the ones used for upper, so black replies to red and red to
            // black.
            GameTree lower = new GameTree(return_bestBoard);
            if (player.equals("r")) {
                lower.upwardsMove("b");
            } else {
                lower.downwardMove("r");
            }

            // The board stored here is the same array lower and every nextBoard are built from;
            // nothing below writes it, so it stays candidate k's position for the final choice.
            boards.add(new TwoDimensionalArray(return_bestBoard));
            allRemoved.add(new OneDimensionalArray(removedCopy));
            allMoved.add(new OneDimensionalArray(movedCopy));

            // Every reply is applied to its own copy of the candidate board and scored by evaluate
            // from red's side, so the lower a value, the better that reply is for black.
            for (int min = 0; min < lower.root.getChildren().size(); min++) {
                // Reply fields are read like the candidate's above: target square, letter, removes
                // with the start square at entries 6 and 7, and captured pairs up to
                // removelength1.
                int USERtarget_x = ((GameTree.Node) lower.root.getChildren().get(min)).getMovement(0);
                int USERtarget_y = ((GameTree.Node) lower.root.getChildren().get(min)).getMovement(1);
                String USERtype = ((GameTree.Node) lower.root.getChildren().get(min)).getType();
                int[] removes1 = ((GameTree.Node) lower.root.getChildren().get(min)).getRemoves();
                int removelength1 = ((GameTree.Node) lower.root.getChildren().get(min)).getRemovelength();

                // Built fresh for every reply so one reply's changes never leak into the next
                // reply's board.
                String[][] nextBoard = new String[return_bestBoard.length][return_bestBoard[0].length];

                for (int i = 0; i < return_bestBoard.length; i++) {
                    for (int j = 0; j < return_bestBoard.length; j++) {
                        nextBoard[i][j] = return_bestBoard[i][j];
                        if (i == removes1[6] && j == removes1[7]) {
                            nextBoard[i][j] = "X";
                        }
                        if (i == USERtarget_x && j == USERtarget_y) {
                            nextBoard[i][j] = USERtype;
                        }
                        // An opponent piece reaching row 0 is crowned, the mirror of the player's
                        // crowning at row BOARD_LENGTH - 1 above.
                        if (nextBoard[i][j] != null && i == 0 && nextBoard[i][j] == opponent) {
                            nextBoard[i][j] = opponent.toUpperCase();
                        }
                    }
                }

                // Captured squares of the reply are blanked after the copy, the same pairwise walk
                // as for the candidate.
                for (int n = 0; n < removelength1; n += 2) {
                    nextBoard[removes1[n]][removes1[n + 1]] = "X";
                }

                // At depth 3 the board after the reply is scored directly; any other depth
                // searches on from that board before scoring.
                if (search_depth != 3) {

                    // search_depth 7 calls findBestBoard for min -> search_depth 5 -> search_depth 3
                    int deeper = search_depth;
                    // copyBoard is the position handed to every nested search, kept apart from
                    // nextBoard.
                    String[][] deeperBoard = new String[nextBoard.length][nextBoard[0].length];
                    String[][] copyBoard = new String[nextBoard.length][nextBoard[0].length];
                    for (int i = 0; i < copyBoard.length; i++) {
                        for (int j = 0; j < copyBoard[0].length; j++) {
                            copyBoard[i][j] = nextBoard[i][j];
                        }
                    }
                    // With 5 the loop runs once, at depth 3; with 7 twice, at 5 then 3. Each pass
                    // lets player move again from the same copyBoard and replaces deeperBoard, so
                    // only the last result reaches evaluate. Nested calls also write bestRemoved,
                    // bestMoved, oppMove and possibly red_win; the outer call rewrites the first
                    // three at its end.
                    while (deeper > 3) {
                        deeper -= 2;
                        deeperBoard = findBestBoard(copyBoard, deeper, player);
                    }

                    // Scores the board the last nested search returned, one more move by player
                    // after nextBoard, not nextBoard itself.
                    values.add(evaluate(deeperBoard));

                } else {
                    values.add(evaluate(nextBoard));
                }
            }

            // Starts the running minimum at 100; a value replaces it only when strictly lower, so
            // ties keep the earliest reply. Example: values 1, -2, 0 give totalmin_check -2 and
            // totalmin_index 1.
            int totalmin_check = 100;
            int totalmin_index = 0;

            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) < totalmin_check) {
                    totalmin_check = values.get(i);
                    totalmin_index = i;
                }
            }
            // With no replies, values is empty and get(0) throws; the method then returns this
            // candidate at once, skipping later candidates and leaving bestRemoved, bestMoved and
            // oppMove as they were.
            try {
                minimums.add(values.get(totalmin_index));
            } catch (IndexOutOfBoundsException e) {
                // the opponent has no reply
                red_win = true;
                return return_bestBoard;
            }
        }

        // Picks the candidate whose worst case is best; a strictly greater value is needed to
        // replace, so ties keep the first. Example: minimums 0, 2, 2 select index 1 with
        // totalmax_check 2.
        int totalmax_check = -100;
        int totalmax_index = 0;

        for (int i = 0; i < minimums.size(); i++) {
            if (minimums.get(i) > totalmax_check) {
                totalmax_check = minimums.get(i);
                totalmax_index = i;
            }
        }

        // minimums is empty only when player had no candidate at all; then get(0) throws, f comes
        // back unchanged, and the static results keep their previous values.
        try {
            String[][] return_bestBoard = boards.get(totalmax_index).array;
            bestRemoved = allRemoved.get(totalmax_index).array;
            bestMoved = allMoved.get(totalmax_index).array;
            // The start square comes from xs and ys, the removes[6] and removes[7] values recorded
            // for this candidate.
            oppMove[0] = xs.get(totalmax_index);
            oppMove[1] = ys.get(totalmax_index);
            oppMove[2] = targetxs.get(totalmax_index);
            oppMove[3] = targetys.get(totalmax_index);
            return return_bestBoard;
        } catch (IndexOutOfBoundsException e) {
            return f;
        }
    }

    /**
     * Scores a board from red's side: men count 1 and kings 2, red total minus black total, while
     * "X" and null add nothing. Example: two "r", one "R" and three "b" give 4 - 3 = 1.
     */
    private static int evaluate(String[][] arr) {
        int red_count = 0;
        int black_count = 0;
        for (int i = 0; i < arr.length; i++) {
            for (int j = 0; j < arr[0].length; j++) {
                if (arr[i][j] != null) {
                    if (arr[i][j].equals("r")) {
                        red_count++;
                    } else if (arr[i][j].equals("R")) {
                        red_count += 2;
                    } else if (arr[i][j].equals("b")) {
                        black_count++;
                    } else if (arr[i][j].equals("B")) {
                        black_count += 2;
                    }
                }
            }
        }
        return (red_count - black_count);
    }
    /**
     * findBestBoard keeps its own lists of these names for each call, so nothing appends to these.
     */
    public static ArrayList<Integer> xs = new ArrayList<>();
    public static ArrayList<Integer> ys = new ArrayList<>();

    /**
     * Red's last chosen move from findBestBoard as start row, start column, target row, target
     * column.
     */
    public static int[] oppMove = new int[4];

    /**
     * Copy of removes for red's chosen move, so captured squares sit as row/column pairs and
     * entries 6 and 7 hold the start; null until a search picks a candidate.
     */
    public static int[] bestRemoved;
    /**
     * Copy of the movedTo array of red's chosen move; null until a search picks a candidate.
     */
    public static int[] bestMoved;

    /**
     * Squares black captured in the last tried move, as row and column of the first capture, then
     * of the second; changePieces zeroes all four before trying, so a step or a single capture
     * leaves zeros in the unused entries.
     */
    public static int[] bTaking = new int[4];

    /**
     * Tries black's move from (initial_x, initial_y) to (post_x, post_y) on arr, then lets red
     * reply through findBestBoard. Returns true only when both moves were made and neither side
     * has won; a refused move returns false with arr unchanged, and a move after which a side has
     * won also returns false though the board has already changed.
     */
    public static boolean changePieces(int initial_x, int initial_y, int post_x, int post_y) throws FileNotFoundException {
        boolean moved = false;
        // A coordinate above arr.length makes the method return false with nothing changed.
        if (initial_x <= arr.length && initial_y <= arr.length && post_x <= arr.length && post_y <= arr.length) {

            // field is empty
            if (arr[post_x][post_y] == null) {
                // Each refusal below returns false before bTaking or any cell changes; the
                // destination's null test comes first so its equals call further down never meets
                // null.
                return moved;
            } else if (arr[initial_x][initial_y] == null) {
                return moved;
            } else if (arr[initial_x][initial_y].equals("X")) {
                return moved;
            } else if (initial_x == post_x && initial_y == post_y) {
                return moved;
            } // obstructed, by either player's piece
            else if (!arr[post_x][post_y].equals("X")) {
                return moved;
            }

            // Zeroed only after the square checks pass, so a move refused above keeps the previous
            // turn's captures while any move tried from here starts from zeros.
            bTaking[0] = 0;
            bTaking[1] = 0;
            bTaking[2] = 0;
            bTaking[3] = 0;

            // Turns true once any branch below moves the piece; the end of each branch reads it to
            // refuse a shape that matched nothing, and the alternative two-capture paths read it
            // to stay off a board already changed.
            boolean check = false;

            // if the user moves a black normal
            if (arr[initial_x][initial_y].equals("b")) {
                // can always check for x - 1, y - 1
                if (post_x == initial_x - 1 && post_y == initial_y - 1) {
                    // The letter is copied to the landing square before the source becomes "X"; in
                    // the other order the piece would be lost.
                    arr[post_x][post_y] = arr[initial_x][initial_y];
                    arr[initial_x][initial_y] = "X";
                    check = true;
                } // can always check for x - 1, y + 1
                else if (post_x == initial_x - 1 && post_y == initial_y + 1) {
                    arr[post_x][post_y] = arr[initial_x][initial_y];
                    arr[initial_x][initial_y] = "X";
                    check = true;
                }
                // Jumped squares are read before any write, so when an index falls off the board
                // or a null square makes equals throw, the exception is swallowed with arr
                // untouched and the next shape is tried. Example: b at (5,2) to (3,0) jumps (4,1)
                // and sets bTaking to 4, 1, 0, 0.
                try {
                    // black taking one red
                    if (post_x == initial_x - 2 && post_y == initial_y - 2) {
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x - 1][initial_y - 1] = "X";
                            bTaking[0] = initial_x - 1;
                            bTaking[1] = initial_y - 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking one red
                    if (post_x == initial_x - 2 && post_y == initial_y + 2) {
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x - 1][initial_y + 1] = "X";
                            bTaking[0] = initial_x - 1;
                            bTaking[1] = initial_y + 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking two red, back to its column
                    if (post_x == initial_x - 4 && post_y == initial_y) {
                        // Path (x,y) to (x-2,y-2) over (x-1,y-1), then to (x-4,y) over (x-3,y-1).
                        // Example: from (6,3) the captures are (5,2) and (3,2), landing on (2,3).
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y - 1].equals("r") || arr[initial_x - 3][initial_y - 1].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y - 1] = "X";
                                arr[initial_x - 3][initial_y - 1] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y - 1;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking two red
                    if (post_x == initial_x - 4 && post_y == initial_y - 4) {
                        // Straight double jump up-left over (x-1,y-1) and (x-3,y-3). Example: from
                        // (6,5) the captures are (5,4) and (3,2), landing on (2,1).
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y - 3].equals("r") || arr[initial_x - 3][initial_y - 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y - 1] = "X";
                                arr[initial_x - 3][initial_y - 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y - 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking two red
                    if (post_x == initial_x - 2 && post_y == initial_y - 4) {
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y - 3].equals("r") || arr[initial_x - 3][initial_y - 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y - 1] = "X";
                                arr[initial_x - 3][initial_y - 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y - 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking two red
                    if (post_x == initial_x - 4 && post_y == initial_y + 4) {
                        // Mirror of the up-left double jump. Example: from (6,1) the captures are
                        // (5,2) and (3,4), landing on (2,5).
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y + 3].equals("r") || arr[initial_x - 3][initial_y + 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y + 1] = "X";
                                arr[initial_x - 3][initial_y + 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y + 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking two red, back to its column by the other path,
                    // unless the one above took it
                    if (!check && post_x == initial_x - 4 && post_y == initial_y) {
                        // Mirror path through (x-2,y+2). Without !check, after the first path had
                        // run, the source would already be "X", and if this path's squares held
                        // red this branch would copy "X" over the landed piece and clear two more
                        // squares.
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y + 1].equals("r") || arr[initial_x - 3][initial_y + 1].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y + 1] = "X";
                                arr[initial_x - 3][initial_y + 1] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y + 1;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black taking two red
                    if (post_x == initial_x - 2 && post_y == initial_y + 4) {
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y + 3].equals("r") || arr[initial_x - 3][initial_y + 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y + 1] = "X";
                                arr[initial_x - 3][initial_y + 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y + 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }

                // No shape matched: false with arr unchanged, though bTaking has already been
                // zeroed.
                if (!check) {
                    return moved;
                }
            } else if (arr[initial_x][initial_y].equals("B")) {
                // can always check for x - 1, y - 1
                if (post_x == initial_x - 1 && post_y == initial_y - 1) {
                    arr[post_x][post_y] = arr[initial_x][initial_y];
                    arr[initial_x][initial_y] = "X";
                    check = true;
                } // can always check for x - 1, y + 1
                else if (post_x == initial_x - 1 && post_y == initial_y + 1) {
                    arr[post_x][post_y] = arr[initial_x][initial_y];
                    arr[initial_x][initial_y] = "X";
                    check = true;
                } // can always check for x + 1, y - 1
                else if (post_x == initial_x + 1 && post_y == initial_y - 1) {
                    arr[post_x][post_y] = arr[initial_x][initial_y];
                    arr[initial_x][initial_y] = "X";
                    check = true;
                } // can always check for x + 1, y + 1
                else if (post_x == initial_x + 1 && post_y == initial_y + 1) {
                    arr[post_x][post_y] = arr[initial_x][initial_y];
                    arr[initial_x][initial_y] = "X";
                    check = true;
                }
                // One-square captures in all four directions, with the same read-before-write
                // order and swallowed exceptions as for men.
                try {
                    // black king taking one red
                    if (post_x == initial_x - 2 && post_y == initial_y - 2) {
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x - 1][initial_y - 1] = "X";
                            bTaking[0] = initial_x - 1;
                            bTaking[1] = initial_y - 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking one red
                    if (post_x == initial_x - 2 && post_y == initial_y + 2) {
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x - 1][initial_y + 1] = "X";
                            bTaking[0] = initial_x - 1;
                            bTaking[1] = initial_y + 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking one red
                    if (post_x == initial_x + 2 && post_y == initial_y - 2) {
                        if (arr[initial_x + 1][initial_y - 1].equals("r") || arr[initial_x + 1][initial_y - 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x + 1][initial_y - 1] = "X";
                            bTaking[0] = initial_x + 1;
                            bTaking[1] = initial_y - 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking one red
                    if (post_x == initial_x + 2 && post_y == initial_y + 2) {
                        if (arr[initial_x + 1][initial_y + 1].equals("r") || arr[initial_x + 1][initial_y + 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x + 1][initial_y + 1] = "X";
                            bTaking[0] = initial_x + 1;
                            bTaking[1] = initial_y + 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    if (post_x == initial_x + 2 && post_y == initial_y - 2) {
                        if (arr[initial_x + 1][initial_y - 1].equals("r") || arr[initial_x + 1][initial_y - 1].equals("R")) {
                            arr[post_x][post_y] = arr[initial_x][initial_y];
                            arr[initial_x][initial_y] = "X";
                            arr[initial_x + 1][initial_y + 1] = "X";
                            bTaking[0] = initial_x + 1;
                            bTaking[1] = initial_y + 1;
                            check = true;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                // The two-capture shapes repeat the men's shapes toward row x-4, then add their
                // mirrors toward row x+4 and paths that return to the start row, each tried in
                // turn on the same arr.
                try {
                    // black king taking two red, back to its column
                    if (post_x == initial_x - 4 && post_y == initial_y) {
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y - 1].equals("r") || arr[initial_x - 3][initial_y - 1].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y - 1] = "X";
                                arr[initial_x - 3][initial_y - 1] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y - 1;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red
                    if (post_x == initial_x - 4 && post_y == initial_y - 4) {
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y - 3].equals("r") || arr[initial_x - 3][initial_y - 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y - 1] = "X";
                                arr[initial_x - 3][initial_y - 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y - 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its row
                    if (post_x == initial_x && post_y == initial_y - 4) {
                        // Path (x,y) to (x-2,y-2) over (x-1,y-1), then back to (x,y-4) over
                        // (x-1,y-3). Example: from (4,5) the captures are (3,4) and (3,2), landing
                        // on (4,1).
                        if (arr[initial_x - 1][initial_y - 1].equals("r") || arr[initial_x - 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x - 1][initial_y - 3].equals("r") || arr[initial_x - 1][initial_y - 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y - 1] = "X";
                                arr[initial_x - 1][initial_y - 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x - 1;
                                bTaking[3] = initial_y - 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red
                    if (post_x == initial_x - 4 && post_y == initial_y + 4) {
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y + 3].equals("r") || arr[initial_x - 3][initial_y + 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y + 1] = "X";
                                arr[initial_x - 3][initial_y + 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y + 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its column by the other path,
                    // unless the one above took it
                    if (!check && post_x == initial_x - 4 && post_y == initial_y) {
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x - 3][initial_y + 1].equals("r") || arr[initial_x - 3][initial_y + 1].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y + 1] = "X";
                                arr[initial_x - 3][initial_y + 1] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x - 3;
                                bTaking[3] = initial_y + 1;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its row
                    if (post_x == initial_x && post_y == initial_y + 4) {
                        // Mirror of the row-returning path: through (x-2,y+2) over (x-1,y+1), then
                        // to (x,y+4) over (x-1,y+3).
                        if (arr[initial_x - 1][initial_y + 1].equals("r") || arr[initial_x - 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x - 1][initial_y + 3].equals("r") || arr[initial_x - 1][initial_y + 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x - 1][initial_y + 1] = "X";
                                arr[initial_x - 1][initial_y + 3] = "X";
                                bTaking[0] = initial_x - 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x - 1;
                                bTaking[3] = initial_y + 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its column
                    if (post_x == initial_x + 4 && post_y == initial_y) {
                        // Path through (x+2,y-2): over (x+1,y-1), then to (x+4,y) over (x+3,y-1).
                        // Example: from (2,3) the captures are (3,2) and (5,2), landing on (6,3).
                        if (arr[initial_x + 1][initial_y - 1].equals("r") || arr[initial_x + 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x + 3][initial_y - 1].equals("r") || arr[initial_x + 3][initial_y - 1].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x + 1][initial_y - 1] = "X";
                                arr[initial_x + 3][initial_y - 1] = "X";
                                bTaking[0] = initial_x + 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x + 3;
                                bTaking[3] = initial_y - 1;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red
                    if (post_x == initial_x + 4 && post_y == initial_y - 4) {
                        if (arr[initial_x + 1][initial_y - 1].equals("r") || arr[initial_x + 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x + 3][initial_y - 3].equals("r") || arr[initial_x + 3][initial_y - 3].equals("R")) {
                                System.out.println("<>");
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x + 1][initial_y - 1] = "X";
                                arr[initial_x + 3][initial_y - 3] = "X";
                                bTaking[0] = initial_x + 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x + 3;
                                bTaking[3] = initial_y - 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its row by the other path,
                    // unless the one above took it
                    if (!check && post_x == initial_x && post_y == initial_y - 4) {
                        // Row-returning path through (x+2,y-2) over (x+1,y-1) and (x+1,y-3); it
                        // ends on (x,y-4), the same target as the row x-1 path tried earlier.
                        if (arr[initial_x + 1][initial_y - 1].equals("r") || arr[initial_x + 1][initial_y - 1].equals("R")) {
                            if (arr[initial_x + 1][initial_y - 3].equals("r") || arr[initial_x + 1][initial_y - 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x + 1][initial_y - 1] = "X";
                                arr[initial_x + 1][initial_y - 3] = "X";
                                bTaking[0] = initial_x + 1;
                                bTaking[1] = initial_y - 1;
                                bTaking[2] = initial_x + 1;
                                bTaking[3] = initial_y - 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red
                    if (post_x == initial_x + 4 && post_y == initial_y + 4) {
                        // Straight double jump down-right. Example: from (1,1) the captures are
                        // (2,2) and (4,4), landing on (5,5).
                        if (arr[initial_x + 1][initial_y + 1].equals("r") || arr[initial_x + 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x + 3][initial_y + 3].equals("r") || arr[initial_x + 3][initial_y + 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x + 1][initial_y + 1] = "X";
                                arr[initial_x + 3][initial_y + 3] = "X";
                                bTaking[0] = initial_x + 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x + 3;
                                bTaking[3] = initial_y + 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its column by the other path,
                    // unless the one above took it
                    if (!check && post_x == initial_x + 4 && post_y == initial_y) {
                        // Column-returning path through (x+2,y+2) over (x+1,y+1) and (x+3,y+1);
                        // same target (x+4,y) as the path through (x+1,y-1).
                        if (arr[initial_x + 1][initial_y + 1].equals("r") || arr[initial_x + 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x + 3][initial_y + 1].equals("r") || arr[initial_x + 3][initial_y + 1].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x + 1][initial_y + 1] = "X";
                                arr[initial_x + 3][initial_y + 1] = "X";
                                bTaking[0] = initial_x + 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x + 3;
                                bTaking[3] = initial_y + 1;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }
                try {
                    // black king taking two red, back to its row by the other path,
                    // unless the one above took it
                    if (!check && post_x == initial_x && post_y == initial_y + 4) {
                        // Row-returning path through (x+2,y+2) over (x+1,y+1) and (x+1,y+3); same
                        // target (x,y+4) as the row x-1 path.
                        if (arr[initial_x + 1][initial_y + 1].equals("r") || arr[initial_x + 1][initial_y + 1].equals("R")) {
                            if (arr[initial_x + 1][initial_y + 3].equals("r") || arr[initial_x + 1][initial_y + 3].equals("R")) {
                                arr[post_x][post_y] = arr[initial_x][initial_y];
                                arr[initial_x][initial_y] = "X";
                                arr[initial_x + 1][initial_y + 1] = "X";
                                arr[initial_x + 1][initial_y + 3] = "X";
                                bTaking[0] = initial_x + 1;
                                bTaking[1] = initial_y + 1;
                                bTaking[2] = initial_x + 1;
                                bTaking[3] = initial_y + 3;
                                check = true;
                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e) {
                } catch (NullPointerException e) {
                }

                if (!check) {
                    return moved;
                }
            } else {
                // The source holds a red piece or some other letter; black may move only "b" or
                // "B", so false with only bTaking zeroed.
                return moved;
            }

            // Crowning on row 0 happens before the win check; for a king, toUpperCase leaves "B"
            // as it is.
            if (post_x == 0) {
                arr[post_x][post_y] = arr[post_x][post_y].toUpperCase();
            }

            // When black has just removed red's last piece, red does not reply and false is
            // returned even though arr changed.
            String win = checkForWin();
            if (win.equals("black_win")) {
                black_win = true;
                return moved;
            } else if (win.equals("red_win")) {
                red_win = true;
                return moved;
            }

            // Red's reply: the search returns a new board, or arr itself when red has no
            // candidate, and changeArrTo copies it into arr, which in the second case leaves arr
            // as it was.
            changeArrTo(findBestBoard(arr, search_depth, "r"));

            // Catches red having taken black's last piece. red_win may already be true from the
            // search when black had no reply, even if this check still finds both colours; then
            // the method goes on to return true.
            win = checkForWin();
            if (win.equals("black_win")) {
                black_win = true;
                return moved;
            } else if (win.equals("red_win")) {
                red_win = true;
                return moved;
            }

            moved = true;
            return moved;
        }

        return moved;
    }

    /**
     * Counts pieces like evaluate, but only whether a colour has none matters; red is tested
     * first, so a board with no pieces at all reports "black_win".
     */
    private static String checkForWin() {
        int red_count = 0;
        int black_count = 0;

        for (int i = 0; i < arr.length; i++) {
            for (int j = 0; j < arr[0].length; j++) {
                if (arr[i][j] != null) {
                    if (arr[i][j].equals("r")) {
                        red_count++;
                    } else if (arr[i][j].equals("R")) {
                        red_count += 2;
                    } else if (arr[i][j].equals("b")) {
                        black_count++;
                    } else if (arr[i][j].equals("B")) {
                        black_count += 2;
                    }
                }
            }
        }

        return (red_count == 0) ? "black_win" : (black_count == 0) ? "red_win" : "no win";
    }

    /**
     * Writes newArr into the existing arr instead of replacing the reference, so any holder of arr
     * sees red's move; both loops run to arr.length, so newArr has to be at least that large in
     * each dimension.
     */
    private static void changeArrTo(String[][] newArr) {
        for (int i = 0; i < arr.length; i++) {
            for (int j = 0; j < arr.length; j++) {
                arr[i][j] = newArr[i][j];
            }
        }
    }

    /**
     * Lets an int[] sit in an ArrayList; the constructor keeps the given array itself, which is
     * why findBestBoard hands it copies.
     */
    public static class OneDimensionalArray {

        public OneDimensionalArray(int[] startingArray) {
            array = startingArray;
        }

        int[] array;
    }

    /**
     * Same wrapper for a board; findBestBoard reads array back to return the chosen candidate's
     * position.
     */
    public static class TwoDimensionalArray {

        public TwoDimensionalArray(String[][] startingArray) {
            array = startingArray;
        }

        String[][] array;
    }
}
