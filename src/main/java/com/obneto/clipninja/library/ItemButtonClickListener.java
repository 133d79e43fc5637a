/*
 * Toggles a clip's starred flag when its star view is clicked, then reloads the clips so the row
 * is bound again with the new flag.
 */
package com.obneto.clipninja.library;

import android.view.View;

final class ItemButtonClickListener implements View.OnClickListener {
	private ClipRowViewBinder binder;

	ItemButtonClickListener(ClipRowViewBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View star) {
		// The tag is the clip's _id; the selected state is the stored flag.
		binder.window.clipsDb.setStarred((Long) star.getTag(), !star.isSelected());
		binder.window.reloadClips();
	}
}
