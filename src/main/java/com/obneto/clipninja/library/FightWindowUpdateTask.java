/*
 * Runnable that calls the window's updateWindow, so the refresh can be posted to a Handler.
 */
package com.obneto.clipninja.library;

final class FightWindowUpdateTask implements Runnable {

	private FightWindow window;

	FightWindowUpdateTask(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		window.updateWindow();
	}
}
