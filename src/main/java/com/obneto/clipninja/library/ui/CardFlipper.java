/*
 * Flips a container between a front and a back view in two halves. First the container turns
 * edge-on with an accelerating 3D rotation. Then FlipEndListener posts a FlipRunnable that swaps
 * which view is visible and turns the container back flat with a decelerating rotation. Both
 * halves read the shared duration field, so a whole flip takes about twice the given milliseconds.
 */
package com.obneto.clipninja.library.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

public final class CardFlipper {
	View frontView;

	View backView;

	ViewGroup container;

	OnFlipFinishedListener flipListener;

	public static int defaultDuration = 250;

	public static int defaultDelay = 0;

	long duration = CardFlipper.defaultDuration;

	/**
	 * The pivot is the container's centre at call time, so a container with zero size pivots on
	 * its corner. setFillAfter holds the edge-on pose until the second half takes over.
	 */
	private void runFlip(boolean showBack, float fromDegrees, float toDegrees) {
		final float centerX = container.getWidth() / 2.0f;
		final float centerY = container.getHeight() / 2.0f;

		Rotate3dAnimation rotation = new Rotate3dAnimation (fromDegrees, toDegrees, centerX,
				centerY, true);

		rotation.setDuration(this.duration);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipEndListener(this, showBack));

		container.startAnimation(rotation);
	}

	public final void showBack(int durationInMilliseconds) {
		duration = durationInMilliseconds;

		// 0 to 90 leaves the front edge-on; FlipRunnable then continues from 270 to 360.
		runFlip(true, 0.0f, 90.0f);
	}

	public final void setFlipListener(OnFlipFinishedListener flipListener) {
		this.flipListener = flipListener;
	}

	public final void showFront(int durationInMilliseconds) {
		duration = durationInMilliseconds;

		// 360 to 270 leaves the back edge-on; FlipRunnable then finishes from 90 to 0.
		runFlip(false, 360.0f, 270.0f);
	}

	public CardFlipper(ViewGroup container, View frontView, View backView) {

		this.container = container;

		this.frontView = frontView;

		this.backView = backView;

		container.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);

	}

}
