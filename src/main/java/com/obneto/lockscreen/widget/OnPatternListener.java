/*
 * Callbacks LockPatternView fires on touch-down, on cancel or an empty lift, and on a finished
 * pattern.
 */
package com.obneto.lockscreen.widget;

import java.util.List;

public interface OnPatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternDetected(List<Cell> pattern);
}
