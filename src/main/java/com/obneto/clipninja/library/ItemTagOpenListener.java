package com.obneto.clipninja.library;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the String tag of the clicked row view to the window's selectItem. Every row view must
 * carry a String tag.
 */
final class ItemTagOpenListener implements AdapterView.OnItemClickListener {

	private FightWindow window;

	ItemTagOpenListener(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = (String) view.getTag();
		window.selectItem(name);
	}

}
