/*
 * Binds clip rows for a SimpleCursorAdapter. The package column becomes an app icon from the
 * window's iconLoader, and the starred column becomes a selectable star button tagged with the row
 * id. Other columns use the adapter's default binding.
 */
package com.obneto.clipninja.library;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

final class ClipRowViewBinder implements SimpleCursorAdapter.ViewBinder {
	private View.OnClickListener starClickListener;
	final FightWindow window;

	ClipRowViewBinder(FightWindow window) {
		this.window = window;
		starClickListener = new ItemButtonClickListener(this);
	}

	@Override
	public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		boolean handled = true;
		// getColumnIndexOrThrow throws IllegalArgumentException if any of these columns is
		// missing, even when the column being bound is a different one.
		int packageIndex = cursor.getColumnIndexOrThrow("package");
		int bodyIndex = cursor.getColumnIndexOrThrow("body");
		int starIndex = cursor.getColumnIndexOrThrow("starred");
		int idIndex = cursor.getColumnIndexOrThrow("_id");

		if (columnIndex == packageIndex) {
			((ImageView) view).setImageDrawable(window.iconLoader.getIcon(cursor.getString(columnIndex)));
		} else if (columnIndex == starIndex) {
			// Only a stored 1 counts as starred; 0 or any other value leaves the star unselected.
			boolean isStarred = cursor.getInt(columnIndex) == 1;
			ImageButton star = (ImageButton) view;
			star.setSelected(isStarred);
			// The tag stores the row's _id as a Long, so the shared starClickListener can tell
			// which clip was tapped.
			star.setTag(cursor.getLong(idIndex));
			// A focusable button inside a ListView row stops the row itself from receiving item
			// clicks.
			star.setFocusable(false);
			star.setOnClickListener(starClickListener);
		} else {
			// Returning false makes SimpleCursorAdapter bind this column its usual way.
			handled = false;
		}

		return handled;
	}
}
