/*
 * Square 3x3 pattern grid. Touches add the cells the finger passes close to, and the pattern goes
 * to an OnPatternListener when the finger lifts. onDraw paints the rings and the chosen path in a
 * colour picked by DisplayMode. Callers can block input or set a pattern from code, for example to
 * replay one with Animate.
 */
package com.obneto.lockscreen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LockPatternView extends View {
	private final List<Cell> pattern = new ArrayList<Cell>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private DisplayMode mode = DisplayMode.Correct;
	/**
	 * Must be set before any touch arrives while input is enabled, because onTouchEvent calls it
	 * without a null check.
	 */
	private OnPatternListener listener;
	private boolean inputEnabled = true;
	private boolean tactileFeedback;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedback = enabled;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void setDisplayMode(DisplayMode mode) {
		this.mode = mode;
		invalidate();
	}

	/**
	 * The cells are copied into the view's own list, so later changes to the caller's list do not
	 * alter what is drawn.
	 */
	public void setPattern(DisplayMode mode, List<Cell> cells) {
		pattern.clear();
		pattern.addAll(cells);
		setDisplayMode(mode);
	}

	public void clearPattern() {
		setPattern(DisplayMode.Correct, Collections.<Cell>emptyList());
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// Width is capped by height unless the height is unspecified; for example, 600 by at most
		// 400 measures as 400 x 400.
		int side = MeasureSpec.getSize(widthSpec);
		if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
			side = Math.min(side, MeasureSpec.getSize(heightSpec));
		}
		setMeasuredDimension(side, side);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!inputEnabled) {
			// Returning false leaves the touch unconsumed, so a parent such as
			// LinearLayoutWithDefaultTouchRecepient sees it as unhandled.
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Each new touch throws away the previous pattern before reporting a start.
			clearPattern();
			listener.onPatternStart();
		} else if (action == MotionEvent.ACTION_CANCEL) {
			clearPattern();
			listener.onPatternCleared();
			// A cancelled gesture returns before collecting cells and never reports a detection.
			return true;
		}
		// A batched move carries intermediate samples; each one is tested so that a fast swipe
		// does not skip cells.
		for (int i = 0; i < event.getHistorySize(); i++) {
			addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
		}
		addCellAt(event.getX(), event.getY());
		invalidate();
		if (action == MotionEvent.ACTION_UP) {
			if (pattern.isEmpty()) {
				listener.onPatternCleared();
			} else {
				// The listener gets a copy, so the next touch-down's clearPattern cannot empty the
				// list it holds.
				listener.onPatternDetected(new ArrayList<Cell>(pattern));
			}
		}
		return true;
	}

	private void addCellAt(float x, float y) {
		// Width 300 gives size 100. Point (150,160) falls in column 1, row 1, and lies 10 from
		// that cell's centre (150,150), within the 40 limit, so the cell is added.
		float size = getWidth() / 3f;
		int column = (int) (x / size);
		int row = (int) (y / size);
		// Only near a cell's centre, so a diagonal drag can pass between cells.
		if (x < 0 || y < 0 || row > 2 || column > 2
				|| Math.hypot(x - (column + .5f) * size, y - (row + .5f) * size) > size * .4f) {
			return;
		}
		Cell cell = Cell.of(row, column);
		// A cell joins a pattern at most once, and feedback fires only when a new cell is added.
		if (!pattern.contains(cell)) {
			pattern.add(cell);
			if (tactileFeedback) {
				performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = getWidth() / 3f;
		paint.setStrokeWidth(size / 20);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GRAY);
		// Draws rings for all nine cells first; the chosen cells are drawn over them.
		for (int i = 0; i < 9; i++) {
			canvas.drawCircle((i % 3 + .5f) * size, (i / 3 + .5f) * size, size * .3f, paint);
		}
		int count = pattern.size();
		if (mode == DisplayMode.Animate) {
			// One more cell every half second, then empty again.
			count = (int) (SystemClock.uptimeMillis() / 500 % (count + 1));
			// Keeps scheduling redraws for as long as the mode stays Animate.
			postInvalidateDelayed(500);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(mode == DisplayMode.Wrong ? Color.RED : mode == DisplayMode.Animate ? Color.BLUE : 0xFF2E9E3E);
		for (int i = 0; i < count; i++) {
			Cell cell = pattern.get(i);
			float x = (cell.getColumn() + .5f) * size;
			float y = (cell.getRow() + .5f) * size;
			canvas.drawCircle(x, y, size * .2f, paint);
			// Each segment joins a cell to the one before it, in the order they were touched.
			if (i > 0) {
				Cell last = pattern.get(i - 1);
				canvas.drawLine((last.getColumn() + .5f) * size, (last.getRow() + .5f) * size, x, y, paint);
			}
		}
	}
}
