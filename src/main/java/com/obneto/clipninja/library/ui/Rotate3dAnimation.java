/*
 * Turns a view about its vertical axis with a 3D camera. The angle is interpolated linearly
 * between two values while the view moves away or comes back along the depth axis, and the turn
 * pivots on the given centre.
 */
package com.obneto.clipninja.library.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;
	private final boolean reverse;
	private Camera camera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees,
			float centerX, float centerY, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = 310;
		this.reverse = reverse;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// For example, from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
		float degrees = fromDegrees
				+ ((this.toDegrees - fromDegrees) * interpolatedTime);
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		// save and restore stop each frame's translation and rotation from piling up on the
		// camera.
		camera.save();

		// With reverse the view recedes from depth 0 to 310; otherwise it starts at 310 and
		// returns to 0, so the two flip halves meet at the same distance.
		if (reverse)
			camera.translate(0.0f, 0.0f, (depth * interpolatedTime));
		else
			camera.translate(0.0f, 0.0f, (depth * (1.0f - interpolatedTime)));

		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting the centre to the origin before the camera matrix and back afterwards makes the
		// turn pivot on (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera is only created here, so applyTransformation depends on initialize having run
		// first.
		this.camera = new Camera();
	}
}
