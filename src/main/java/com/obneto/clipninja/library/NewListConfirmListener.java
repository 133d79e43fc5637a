/*
 * Creates the list named in the dialog, then reloads the menu's lists.
 */
package com.obneto.clipninja.library;

import android.content.DialogInterface;
import android.widget.EditText;

final class NewListConfirmListener implements DialogInterface.OnClickListener {
	private FightWindow window;
	private final EditText name;

	NewListConfirmListener(FightWindow window, EditText name) {
		this.window = window;
		this.name = name;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Spaces at both ends are trimmed, so blank input is refused; an existing name adds no
		// second row, because name is the lists primary key.
		String list = name.getText().toString().trim();
		if (list.length() == 0) {
			window.showToast("Введите название списка");
		} else {
			window.clipsDb.createList(list);
			window.loadLists();
		}
	}
}
