package com.obneto.clipninja.library;

import android.os.Handler;

/**
 * Filters requested page-state changes. A request for state 2 is kept only when a clipbook exists
 * and has clips. Any other request collapses the clipbook and posts a ResetStateRunnable.
 */
final class FightWindowPageListener implements org.jared.commons.ui.c {

	final FightWindow window;

	FightWindowPageListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final int a(int requestedState, int currentState, int duration) {

		if (requestedState == 2) {
			// keep the current state while there are no clips to show
			if (window.clipbook == null || !window.clipbook.hasClips()) {
				return currentState;
			}
		} else {
			if (window.clipbook != null) {
				window.clipbook.setExpanded(false, true);
			}
			// The post waits 10 ms beyond the given duration; for example, a duration of 300 runs
			// it after 310 ms.
			new Handler().postDelayed(new ResetStateRunnable(this), duration + 10);
		}

		return requestedState;
	}
}
