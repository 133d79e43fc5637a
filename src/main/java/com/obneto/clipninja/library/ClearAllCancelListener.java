/*
 * Negative-button handler of the clear-all confirmation, which only cancels the dialog and deletes
 * nothing.
 */
package com.obneto.clipninja.library;

import android.content.DialogInterface;

final class ClearAllCancelListener implements DialogInterface.OnClickListener {
	private Preferences preferences;

	ClearAllCancelListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
