/*
 * Menu action that asks for a new list name in a dialog; the EditText goes to the confirm
 * listener, which reads it when Create is pressed, while Cancel only dismisses the dialog.
 */
package com.obneto.clipninja.library;

import android.app.AlertDialog;
import android.widget.EditText;

final class NewListAction implements Runnable {
	private FightWindow window;

	NewListAction(FightWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		EditText name = new EditText(window);
		new AlertDialog.Builder(window).setTitle("Новый список").setView(name)
				.setPositiveButton("Создать", new NewListConfirmListener(window, name))
				.setNegativeButton("Отмена", null).show();
	}
}
