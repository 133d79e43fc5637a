/*
 * Shows a confirmation dialog when the clear-all preference is clicked. Its positive button goes
 * to ClearAllConfirmListener and its negative button to ClearAllCancelListener.
 */
package com.obneto.clipninja.library;

import android.app.AlertDialog;
import android.preference.Preference;

final class ClearAllConfirmDialogListener implements Preference.OnPreferenceClickListener {

	private Preferences preferences;

	ClearAllConfirmDialogListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		final Preferences context = preferences;

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("Вы уверены, что хотите удалить все Ваши списки? При этом список Мои клипы удален не будет.")
				.setCancelable(false).setPositiveButton("Да", new ClearAllConfirmListener(context))
				.setNegativeButton("Нет", new ClearAllCancelListener(context));

		AlertDialog dialog = builder.create();
		dialog.show();
		// Returning true marks the click as handled.
		return true;
	}
}
