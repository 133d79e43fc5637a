/*
 * Guards the lock-pattern preference. Turning it on opens ChooseLockPattern and turning it off
 * opens ConfirmLockPattern. Each is started for a result with its own request code, 51 or 52.
 */
package com.obneto.clipninja.library;

import android.content.Intent;
import android.preference.Preference;

import com.obneto.lockscreen.ChooseLockPattern;
import com.obneto.lockscreen.ConfirmLockPattern;

final class LockPatternToggleListener implements Preference.OnPreferenceChangeListener {
	private Preferences preferences;

	LockPatternToggleListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {

		if ((Boolean) newValue) {
			Intent lockPattern = new Intent(preferences, ChooseLockPattern.class);
			preferences.startActivityForResult(lockPattern, 51);
		} else {
			Intent lockPattern = new Intent(preferences, ConfirmLockPattern.class);
			preferences.startActivityForResult(lockPattern, 52);
		}

		// Returning false leaves the stored preference unchanged, so the toggle does not flip on
		// its own when tapped.
		return false;
	}
}
