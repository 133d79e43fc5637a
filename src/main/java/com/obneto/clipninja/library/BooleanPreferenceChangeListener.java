/*
 * Turns a toggled boolean preference into Central's notification mode, with true giving 1 and
 * false giving 0.
 */
package com.obneto.clipninja.library;

import android.preference.Preference;

final class BooleanPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	private Preferences preferences;

	BooleanPreferenceChangeListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		preferences.central.setNotificationMode(((Boolean) newValue) ? 1 : 0);
		// Returning true lets the preference keep the new value.
		return true;
	}
}
