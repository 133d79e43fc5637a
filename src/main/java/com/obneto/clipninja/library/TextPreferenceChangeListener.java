package com.obneto.clipninja.library;

import android.preference.Preference;

final class TextPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	private Preferences preferences;

	TextPreferenceChangeListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Passes the new string straight on; returning true lets the preference store it.
		preferences.central.setLockTimeout((String) newValue);
		return true;
	}
}
