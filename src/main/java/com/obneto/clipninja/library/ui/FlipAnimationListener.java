/*
 * Ends a flip by notifying the flipper's listener once the second half finishes. The listener is
 * read at that moment, so one set mid-flip is still called, and a null listener is skipped.
 */
package com.obneto.clipninja.library.ui;

import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener {
	private FlipRunnable flipRunnable;

	FlipAnimationListener(final FlipRunnable r) {
		this.flipRunnable = r;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (this.flipRunnable.flipper.flipListener != null) {
			this.flipRunnable.flipper.flipListener.onFlipFinished();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
