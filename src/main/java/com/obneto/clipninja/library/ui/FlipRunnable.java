/*
 * Second half of a flip, run from the container's queue. It hides the side being left, shows and
 * focuses the target side, then turns the container from edge-on back to flat with a decelerating
 * Rotate3dAnimation. A FlipAnimationListener is attached to report when it ends.
 */
package com.obneto.clipninja.library.ui;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class FlipRunnable implements Runnable {
	final CardFlipper flipper;
	final boolean showBack;

	public FlipRunnable(CardFlipper flipper, boolean showBack) {
		this.flipper = flipper;
		this.showBack = showBack;
	}

	@Override
	public final void run() {
		final float centerX = flipper.container.getWidth() / 2.0f;
		final float centerY = flipper.container.getHeight() / 2.0f;
		Rotate3dAnimation rotation;

		if (this.showBack) {
			flipper.frontView.setVisibility(View.GONE);
			flipper.backView.setVisibility(View.VISIBLE);
			flipper.backView.requestFocus();

			// Starts edge-on where showBack's 0 to 90 stopped, keeping the same turning direction
			// to 360.
			rotation = new Rotate3dAnimation(270, 360, centerX, centerY, false);
		} else {
			flipper.backView.setVisibility(View.GONE);
			flipper.frontView.setVisibility(View.VISIBLE);
			flipper.frontView.requestFocus();

			rotation = new Rotate3dAnimation(90, 0, centerX, centerY, false);
		}

		// The duration is read when this runs, so it matches whatever the last showBack or
		// showFront call set.
		rotation.setDuration(flipper.duration);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		rotation.setAnimationListener(new FlipAnimationListener(this));

		flipper.container.startAnimation(rotation);
	}
}
