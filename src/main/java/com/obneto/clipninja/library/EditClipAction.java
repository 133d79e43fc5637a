/*
 * Opens the EditClip activity once a card flip finishes, so the screen changes only after the
 * animation.
 */
package com.obneto.clipninja.library;

import android.content.Intent;

import com.obneto.clipninja.library.ui.OnFlipFinishedListener;

final class EditClipAction implements OnFlipFinishedListener {
	private FightWindow window;
	private final boolean includeId;

	EditClipAction(FightWindow window, boolean includeId) {
		this.window = window;
		this.includeId = includeId;
	}

	@Override
	public final void onFlipFinished() {

		Intent intent = new Intent(window, EditClip.class);
		// With includeId the editor receives the clipbook's current clip id under "_id"; without
		// it, no id is sent.
		if (includeId) {
			intent.putExtra("_id", window.clipbook.getClipId());
		}

		// Request code 1 is how the window's result handler can recognise this editor's result.
		window.startActivityForResult(intent, 1);
	}
}
