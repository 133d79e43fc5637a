/*
 * Forwards clicks on its view to the window's onCloseClick handler.
 */
package com.obneto.clipninja.library;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private FightWindow window;

	CloseClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View v) {
		window.onCloseClick();
	}
}
