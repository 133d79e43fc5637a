/*
 * Confirm handler for deleting one clip, bound to the id given at construction. It deletes the
 * clip from the database, shows a toast and refreshes the window.
 */
package com.obneto.clipninja.library;

import android.content.DialogInterface;

final class DeleteClipListener implements DialogInterface.OnClickListener {

	private final long clipId;
	private FightWindow window;

	DeleteClipListener(FightWindow window, long clipId) {
		this.window = window;
		this.clipId = clipId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		window.clipsDb.deleteClip(clipId);
		window.showToast("Clip deleted");
		// The clips are reloaded before updateViews so that the views are redrawn from the reduced
		// data.
		window.reloadClips();
		window.updateViews();
	}
}
