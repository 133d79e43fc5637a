/*
 * Bridges the two halves of a flip. When the edge-on first half ends, it posts a FlipRunnable
 * carrying the target side to the container's queue, so the swap and the second half run after
 * this callback returns.
 */
package com.obneto.clipninja.library.ui;

import android.view.animation.Animation;

final class FlipEndListener implements Animation.AnimationListener {
	private CardFlipper flipper;
	private final boolean showBack;

	FlipEndListener(CardFlipper flipper, boolean showBack) {
		this.flipper = flipper;
		this.showBack = showBack;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		flipper.container.post(new FlipRunnable(flipper, this.showBack));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
