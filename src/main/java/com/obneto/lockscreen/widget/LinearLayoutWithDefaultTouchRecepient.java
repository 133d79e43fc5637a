/*
 * Linear layout that passes any touch its children leave unhandled to one chosen view, with the
 * coordinates shifted into that view's frame. A gesture can therefore start anywhere in the layout
 * and still reach that view.
 */
package com.obneto.lockscreen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {
	/**
	 * Scratch rectangle reused on every event, so dispatching allocates nothing.
	 */
	private final Rect offset = new Rect();
	private View recepient;

	public LinearLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The view must be a descendant of this layout, otherwise offsetRectIntoDescendantCoords
	 * throws IllegalArgumentException.
	 */
	public void setDefaultTouchRecepient(View view) {
		recepient = view;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		// With no recipient set, this layout behaves like a plain LinearLayout.
		if (handled || recepient == null) {
			return handled;
		}
		// No child took the touch: hand it over in the recipient's coordinates.
		offset.setEmpty();
		offsetRectIntoDescendantCoords(recepient, offset);
		// This shifts the caller's event object itself, so the event keeps the recipient's
		// coordinates after dispatch.
		event.offsetLocation(offset.left, offset.top);
		return recepient.dispatchTouchEvent(event);
	}
}
