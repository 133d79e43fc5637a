/*
 * Copies the text of the clipbook's current clip to the clipboard through the window when its view
 * is clicked.
 */
package com.obneto.clipninja.library;

import android.view.View;

final class CopyClipClickListener implements View.OnClickListener {
	private FightWindow window;

	CopyClipClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View view) {
		window.copyToClipboard(window.clipbook.getClipText());
	}
}
