/*
 * Picks how LockPatternView paints a pattern: green, red, or a blue replay.
 */
package com.obneto.lockscreen.widget;

public enum DisplayMode {
	Correct, Animate, Wrong
}
