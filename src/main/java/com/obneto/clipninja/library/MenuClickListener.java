package com.obneto.clipninja.library;

import android.view.View;

/**
 * Forwards clicks on its view to the window's onMenuClick handler.
 */
final class MenuClickListener implements View.OnClickListener {

	private FightWindow window;

	MenuClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View v) {
		window.onMenuClick();
	}

}
