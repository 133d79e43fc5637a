/*
 * Base class for repeating work on a Handler: subclasses supply tick, start runs it at once and
 * then on a delay chosen by BackoffRunnable, and stop cancels it. Delays grow as the shared
 * attempts count rises.
 */
package com.obneto.clipninja.library;

import android.os.Handler;

public abstract class BackoffPoller {

	/**
	 * Starting value only; the first run always sets it to 3000.
	 */
	int delayMs = 5000;
	long attempts = 0;
	Handler handler;
	Runnable pollTask = new BackoffRunnable(this);

	abstract void tick();

	public final void resetAttempts() {
		this.attempts = 0;
	}

	public final void start() {
		if (handler != null) {
			// Calling start while running cancels the old schedule first, so only one chain of
			// pollTask posts exists.
			this.stop();
		}
		this.attempts = 0;
		// new Handler() binds to the calling thread's Looper, so start must be called from a
		// thread that has one.
		handler = new Handler();
		pollTask.run();
	}

	public final void stop() {
		if (handler != null) {
			handler.removeCallbacks(pollTask);
		}
		handler = null;
	}

}
