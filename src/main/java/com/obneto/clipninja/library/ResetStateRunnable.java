/*
 * Brings the window of a page listener back in step by running updateViews, which updates the card
 * from the clips cursor.
 */
package com.obneto.clipninja.library;

final class ResetStateRunnable implements Runnable {
	private FightWindowPageListener listener;

	ResetStateRunnable(FightWindowPageListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.window.updateViews();
	}
}
