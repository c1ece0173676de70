package com.garbetec.checkersmaterialdesign;

import android.app.Activity;

/**
 * Game screen.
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
}
