package com.obneto.clipninja.library;

import android.preference.Preference;

final class PreferenceResetClickListener implements Preference.OnPreferenceClickListener {
	private Preferences preferences;

	PreferenceResetClickListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Sends the user to the system accessibility settings; true marks the click as handled.
		preferences.central.openAccessibilitySettings();
		return true;
	}
}
