// Part of the WorkspaceView stand-in: a horizontal fling turns one page.
package org.jared.commons.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingListener extends GestureDetector.SimpleOnGestureListener {
	private final WorkspaceView view;

	FlingListener(WorkspaceView view) {
		this.view = view;
	}

	@Override
	public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
		if (Math.abs(velocityX) <= Math.abs(velocityY)) {
			return false;
		}
		view.setCurrentPage(view.getCurrentPage() + (velocityX < 0 ? 1 : -1));
		return true;
	}
}
