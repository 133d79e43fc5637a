package com.obneto.clipninja.library;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens AppsBlackListActivity when its preference is clicked. It returns true to mark the click
 * handled, and no result is expected back.
 */
final class OpenBlackListClickListener implements Preference.OnPreferenceClickListener {
	private Preferences preferences;

	OpenBlackListClickListener(Preferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(preferences, AppsBlackListActivity.class);
		preferences.startActivity(intent);
		return true;
	}
}
