package com.obneto.clipninja.library;

import com.obneto.clipninja.library.ui.CardFlipper;

final class DelayedActionTask implements Runnable {

	private FightWindow window;

	private final CardFlipper action;

	DelayedActionTask(FightWindow window, CardFlipper action) {
		this.window = window;
		this.action = action;
	}

	@Override
	public final void run() {
		// Turns the card to its front with CardFlipper's default delay.
		action.showFront(CardFlipper.defaultDelay);
	}

}
