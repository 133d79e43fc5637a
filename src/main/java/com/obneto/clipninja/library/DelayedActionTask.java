/*
 * Runnable that flips the card back to its front using CardFlipper.defaultDelay, so the flip can
 * be posted to run later.
 */
package com.obneto.clipninja.library;

import com.obneto.clipninja.library.ui.CardFlipper;

final class DelayedActionTask implements Runnable {

	private FightWindow window;

	private final CardFlipper flipper;

	DelayedActionTask(FightWindow window, CardFlipper flipper) {
		this.window = window;
		this.flipper = flipper;
	}

	@Override
	public final void run() {
		flipper.showFront(CardFlipper.defaultDelay);
	}

}
