/*
 * Plain mutable holder pairing a title and icon with a Runnable action.
 */
package com.obneto.clipninja.library;

import android.graphics.drawable.Drawable;

public final class ActionItem {
	public String title;
	public Drawable icon;
	public Runnable action;
}
