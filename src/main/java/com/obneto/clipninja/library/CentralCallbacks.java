/*
 * Keeps Central's lock timer marked locked on every mode callback. activate calls lock first
 * because lock records a start time only while the flag is still clear.
 */
package com.obneto.clipninja.library;

final class CentralCallbacks extends ModeHandler {

	private Central central;

	CentralCallbacks(Central central) {
		this.central = central;
	}

	@Override
	final void activate() {
		central.lockTimer.lock();
		central.lockTimer.setLocked(true);
	}

	@Override
	final void deactivate() {
		// Only the flag is set here, so an existing start time is left as it was.
		central.lockTimer.setLocked(true);
	}

	@Override
	final void refresh() {
		central.lockTimer.setLocked(true);
	}
}
