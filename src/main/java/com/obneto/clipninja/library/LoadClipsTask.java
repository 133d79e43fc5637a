package com.obneto.clipninja.library;

/**
 * Runnable that calls the window's loadClips, so loading can be posted or scheduled.
 */
final class LoadClipsTask implements Runnable {

	private FightWindow window;

	LoadClipsTask(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		window.loadClips();
	}
}
