/*
 * Menu action that starts the Preferences screen from the clip window.
 */
package com.obneto.clipninja.library;

import android.content.Intent;

final class OpenPreferencesAction implements Runnable {
	private FightWindow window;

	OpenPreferencesAction(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		window.startActivity(new Intent(window, Preferences.class));
	}
}
