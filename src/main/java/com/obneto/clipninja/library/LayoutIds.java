/*
 * Layout and preference resource ids as public constants, so classes in other packages, such as
 * the lock screen, can use this module's resources.
 */
package com.obneto.clipninja.library;

public final class LayoutIds {
	public static final int EDIT_CLIP_LAYOUT = R.layout.edit_clip;
	public static final int chooseLockPattern = R.layout.choose_lock_pattern;
	public static final int FIGHT_WINDOW = R.layout.fight_window;
	public static final int CLIP_ROW = R.layout.clip_row;
	public static final int PREFERENCES = R.xml.preferences;
}
