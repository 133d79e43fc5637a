/*
 * Forwards clicks on its view to the window's onAddClick handler, keeping the window reference it
 * was built with.
 */
package com.obneto.clipninja.library;

import android.view.View;

final class AddClickListener implements View.OnClickListener {

	private FightWindow window;

	AddClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View v) {
		window.onAddClick();
	}
}
