package com.obneto.clipninja.library;

import android.view.View;
import android.widget.AdapterView;

/**
 * Runs the Runnable stored as the clicked row view's tag. Rows with no tag do nothing.
 */
final class ItemTagClickListener implements AdapterView.OnItemClickListener {

	private FightWindow window;

	ItemTagClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// A tag of any other type throws ClassCastException here.
		Runnable action = (Runnable) view.getTag();
		if (action != null)
			action.run();
	}

}
