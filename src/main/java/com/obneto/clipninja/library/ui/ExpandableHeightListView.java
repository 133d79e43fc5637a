/*
 * ListView that, after setExpanded, measures tall enough for all its content rather than the
 * height its parent offers, and copies that height into its layout params; until then it measures
 * normally.
 */
package com.obneto.clipninja.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandableHeightListView extends ListView {
	private boolean expanded = false;

	public ExpandableHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableHeightListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setExpanded() {
		expanded = true;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (expanded) {
			// MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is about
			// the largest size it can hold, and AT_MOST lets the list stop at its content height.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);

			ViewGroup.LayoutParams params = this.getLayoutParams();
			
			params.height = this.getMeasuredHeight();
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
