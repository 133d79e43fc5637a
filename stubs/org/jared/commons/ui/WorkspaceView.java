// Stand-in for an outside library that no registry serves: its children are pages, one shown at
// a time; a horizontal fling moves one page left or right.
package org.jared.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class WorkspaceView extends FrameLayout {
	private c listener;
	private int currentPage;
	private final GestureDetector detector;

	public WorkspaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new FlingListener(this));
	}

	public void setListener(c listener) {
		this.listener = listener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int page) {
		if (page < 0 || page >= getChildCount()) {
			return;
		}
		currentPage = listener == null ? page : listener.a(page, currentPage, 300);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == currentPage ? VISIBLE : GONE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setCurrentPage(currentPage);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		return true;
	}
}
