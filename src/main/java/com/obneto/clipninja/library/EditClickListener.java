package com.obneto.clipninja.library;

import android.view.View;

final class EditClickListener implements View.OnClickListener {

	private FightWindow window;

	EditClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View v) {
		// Forwards to onEditClick; which view was clicked is not used.
		window.onEditClick();
	}
}
