/*
 * Positive-button handler of the clear-all dialog, which calls Central's deleteAll; the
 * AlertDialog closes itself after the button press.
 */
package com.obneto.clipninja.library;

import android.content.DialogInterface;

final class ClearAllConfirmListener implements DialogInterface.OnClickListener {
	private Preferences preferences;

	ClearAllConfirmListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		preferences.central.deleteAll();
	}
}
