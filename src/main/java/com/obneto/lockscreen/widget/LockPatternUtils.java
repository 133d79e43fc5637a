/*
 * Stores the chosen pattern as a digit string, checks later attempts against it, keeps the enabled
 * flag, and starts or clears a persistent lock timer. The constructor fills the static prefs
 * field, so the static savedPatternExists needs an instance to have been built first.
 */
package com.obneto.lockscreen.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.obneto.clipninja.library.PersistentTimer;

import java.util.ArrayList;
import java.util.List;

// The pattern (a digit row * 3 + column per cell) and the enabled flag, in prefs "lockPattern".
public class LockPatternUtils {
	/**
	 * Static and reassigned by every constructor, so the most recently built instance's context
	 * decides which file every instance uses.
	 */
	private static SharedPreferences prefs;
	private final Context context;

	public LockPatternUtils(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("lockPattern", Context.MODE_PRIVATE);
	}

	public static boolean savedPatternExists() {
		return prefs.contains("pattern");
	}

	public static String patternToString(List<Cell> pattern) {
		StringBuilder string = new StringBuilder();
		for (Cell cell : pattern) {
			string.append(cell.getRow() * 3 + cell.getColumn());
		}
		return string.toString();
	}

	/**
	 * Inverse of patternToString: "015" gives (0,0), (0,1), (1,2). Only the digits 0 to 8 map to
	 * real cells.
	 */
	public static List<Cell> stringToPattern(String string) {
		List<Cell> pattern = new ArrayList<Cell>();
		for (char c : string.toCharArray()) {
			pattern.add(Cell.of((c - '0') / 3, (c - '0') % 3));
		}
		return pattern;
	}

	public void saveLockPattern(List<Cell> pattern) {
		prefs.edit().putString("pattern", patternToString(pattern)).commit();
	}

	public boolean checkPattern(List<Cell> pattern) {
		// Compares the strings, so cell order matters. When nothing is saved, the stored value is
		// null and never matches.
		return patternToString(pattern).equals(prefs.getString("pattern", null));
	}

	public boolean isLockPatternEnabled() {
		return prefs.getBoolean("enabled", false);
	}

	public void setLockPatternEnabled(boolean enabled) {
		prefs.edit().putBoolean("enabled", enabled).commit();
	}

	public boolean isTactileFeedbackEnabled() {
		// Reports on when the system setting is missing, because the default passed is 1.
		return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0;
	}

	public void initLockScreen() {
		new PersistentTimer(context, "lock", 0).setLocked(false);
	}

	/**
	 * lock() is called before setLocked(true), the reverse of the order used by initLockScreen's
	 * single call.
	 */
	public void startLockScreen() {
		PersistentTimer timer = new PersistentTimer(context, "lock", 0);
		timer.lock();
		timer.setLocked(true);
	}
}
