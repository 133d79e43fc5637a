package com.obneto.clipninja.library;

import com.obneto.clipninja.library.ui.OnFlipFinishedListener;

/**
 * Finishes the activity of the owning EditSaveListener once the card flip reports that it has
 * finished.
 */
final class FinishActivityCallback implements OnFlipFinishedListener {
	private EditSaveListener owner;

	FinishActivityCallback(EditSaveListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onFlipFinished() {
		owner.activity.finish();
	}
}
