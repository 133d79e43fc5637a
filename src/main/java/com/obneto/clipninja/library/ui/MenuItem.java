/*
 * Immutable ItemDialog entry made of the caller-chosen id reported on selection, a title, and an
 * icon loaded from resources when iconID isn't -1; otherwise the icon is null.
 */
package com.obneto.clipninja.library.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class MenuItem {
	public final int id;
	public final CharSequence title;
	public final Drawable icon;

	private ItemDialog dialog;

	public MenuItem(final ItemDialog dlg, Resources r, CharSequence title,
			int iconID, int id) {
		this.dialog = dlg;
		this.title = title;

		if (iconID != -1)
			this.icon = r.getDrawable(iconID);
		else
			this.icon = null;

		this.id = id;
	}
}
