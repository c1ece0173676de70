package com.garbetec.checkersmaterialdesign;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Game screen. It shows Game.arr, takes the user's moves by two taps (a piece, then a square) and
 * writes the board to save.txt when it is left.
 */
public class Board extends Activity {
	
	/**
	 * Drawables of the user's (P1) and the computer's (P2) men and kings: a circle for a man, a
	 * square for a king. saveSettings sets them; the first values match MainActivity's first p1
	 * and p2.
	 */
	public static int colourP1 = R.drawable.pink_circle;
	public static int colourBP1 = R.drawable.pink_square;
	public static int colourP2 = R.drawable.blue_circle;
	public static int colourBP2 = R.drawable.blue_square;
	
	private static final int SIZE = 8;
	private final ImageView[][] squares = new ImageView[SIZE][SIZE];
	
	/**
	 * The selected piece of the user, or -1 while none is.
	 */
	private int selectedRow = -1;
	private int selectedColumn = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_board);
		
		// type 1 is a new game and 0 the saved one, which gives a new board where it can't be read
		String[][] board = null;
		if(getIntent().getIntExtra("type", 1) == 0)
			board = readBoard();
		Game.arr = board != null ? board : newBoard();
		Game.search_depth = MainActivity.difficulty;
		Game.BOARD_LENGTH = Game.arr.length;
		Game.black_win = false;
		Game.red_win = false;
		
		GridLayout grid = findViewById(R.id.board);
		int side = getResources().getDisplayMetrics().widthPixels / SIZE;
		for(int i = 0; i < SIZE; i++)
		{
			for(int j = 0; j < SIZE; j++)
			{
				final int row = i;
				final int column = j;
				ImageView square = new ImageView(this);
				// the padding keeps a piece smaller than its square, so that both show
				square.setPadding(side / 8, side / 8, side / 8, side / 8);
				square.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						squareTapped(row, column);
					}
				});
				grid.addView(square, side, side);
				squares[i][j] = square;
			}
		}
		showBoard();
	}
	
	/**
	 * Playable squares are those whose row and column add up to an odd number: red's men stand on
	 * rows 0-2, the user's on rows 5-7, and "X" marks the empty ones between.
	 */
	private static String[][] newBoard()
	{
		String[][] board = new String[SIZE][SIZE];
		for(int i = 0; i < SIZE; i++)
		{
			for(int j = 0; j < SIZE; j++)
			{
				if((i + j) % 2 == 1)
					board[i][j] = i < 3 ? "r" : i >= SIZE - 3 ? "b" : "X";
			}
		}
		return board;
	}
	
	/**
	 * Reads the board that onPause wrote, or gives null where it can't. A line a row, its cells
	 * parted by spaces, "-" for a null cell.
	 */
	private String[][] readBoard()
	{
		String[][] board = new String[SIZE][SIZE];
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("save.txt"))))
		{
			for(int i = 0; i < SIZE; i++)
			{
				String[] cells = reader.readLine().split(" ");
				for(int j = 0; j < SIZE; j++)
				{
					// intern gives back the literals, which findBestBoard compares with ==
					board[i][j] = cells[j].equals("-") ? null : cells[j].intern();
				}
			}
			return board;
		}
		catch(IOException | NullPointerException | ArrayIndexOutOfBoundsException e)
		{
			return null;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		StringBuilder text = new StringBuilder();
		for(String[] row : Game.arr)
		{
			for(String cell : row)
				text.append(cell == null ? "-" : cell).append(' ');
			text.append('\n');
		}
		try(OutputStream out = openFileOutput("save.txt", MODE_PRIVATE))
		{
			out.write(text.toString().getBytes());
		}
		catch(IOException e)
		{
			Toast.makeText(getApplicationContext(), "Game not saved", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * A tap on one of the user's pieces selects it; a tap on another square while one is selected
	 * moves it there, if the rules allow, and the computer replies.
	 */
	private void squareTapped(int row, int column)
	{
		String piece = Game.arr[row][column];
		if("b".equals(piece) || "B".equals(piece))
		{
			selectedRow = row;
			selectedColumn = column;
		}
		else if(selectedRow >= 0)
		{
			try
			{
				// A refused move leaves Game.arr as it was; an allowed one comes back with the
				// computer's reply already made.
				Game.changePieces(selectedRow, selectedColumn, row, column);
			}
			catch(FileNotFoundException e)
			{
				// declared by changePieces, which reads no file
			}
			selectedRow = -1;
			selectedColumn = -1;
			// changePieces can return true with red_win set, so the flags are read whatever it
			// returned.
			if(Game.black_win)
				Toast.makeText(getApplicationContext(), "You win", Toast.LENGTH_SHORT).show();
			else if(Game.red_win)
				Toast.makeText(getApplicationContext(), "You lose", Toast.LENGTH_SHORT).show();
		}
		showBoard();
	}
	
	private void showBoard()
	{
		for(int i = 0; i < SIZE; i++)
		{
			for(int j = 0; j < SIZE; j++)
			{
				String piece = Game.arr[i][j];
				if(i == selectedRow && j == selectedColumn)
					squares[i][j].setBackgroundResource(R.color.selected_square);
				else if(piece == null)
					squares[i][j].setBackgroundResource(R.color.light_square);
				else
					squares[i][j].setBackgroundResource(R.color.dark_square);
				squares[i][j].setImageResource(pieceDrawable(piece));
			}
		}
	}
	
	/**
	 * 0, no drawable, for "X" and null.
	 */
	private static int pieceDrawable(String piece)
	{
		if("b".equals(piece))
			return colourP1;
		if("B".equals(piece))
			return colourBP1;
		if("r".equals(piece))
			return colourP2;
		if("R".equals(piece))
			return colourBP2;
		return 0;
	}
}
