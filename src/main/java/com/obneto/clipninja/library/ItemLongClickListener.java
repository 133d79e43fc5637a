package com.obneto.clipninja.library;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a long-pressed row's id to the window. The boolean result tells the list whether the long
 * press was consumed.
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private FightWindow window;

	ItemLongClickListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return window.onClipLongClick(id);
	}

}
