/*
 * Clears the drawing from the choose screen's pattern view; the listener removes this task from
 * the view's queue when a new drawing starts.
 */
package com.obneto.lockscreen;

final class ClearPatternTask implements Runnable {
	private ChooseLockPattern activity;

	ClearPatternTask(ChooseLockPattern activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.patternView.clearPattern();
	}
}
