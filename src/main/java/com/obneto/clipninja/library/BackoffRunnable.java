/*
 * Drives each poll: it picks the next delay from the poller's attempt count, runs tick, then
 * reposts itself on the poller's handler.
 */
package com.obneto.clipninja.library;

final class BackoffRunnable implements Runnable {

	private BackoffPoller poller;

	BackoffRunnable(BackoffPoller poller) {
		this.poller = poller;
	}

	@Override
	public final void run() {
		// poll often at first, then less and less often
		if (poller.attempts < 999) {
			// Runs with attempts 0 to 9 wait 3000 ms, 10 to 29 wait 10000 ms, and later ones 60000
			// ms; counting stops at 999 and the delay stays 60000.
			if (poller.attempts < 10)
				poller.delayMs = 3000;
			else if (poller.attempts < 30)
				poller.delayMs = 10000;
			else
				poller.delayMs = 60000;
			poller.attempts++;
		}
		poller.tick();

		poller.handler.postDelayed(poller.pollTask, poller.delayMs);
	}

}
