package com.obneto.clipninja.library;

/**
 * Runnable that calls the window's loadLists, so loading can be posted or scheduled.
 */
final class LoadListsTask implements Runnable {

	private FightWindow window;

	LoadListsTask(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		window.loadLists();
	}

}
