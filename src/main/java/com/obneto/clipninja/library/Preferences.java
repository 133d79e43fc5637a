/*
 * Settings screen built from the preferences XML. Each preference key gets a listener class that
 * forwards the change to Central or opens another screen. The lock-pattern checkbox is never taken
 * from stored preferences: it is set from LockPatternUtils on create and again when screens
 * started for results 51 and 52 return.
 */
package com.obneto.clipninja.library;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import com.obneto.lockscreen.widget.LockPatternUtils;

public class Preferences extends PreferenceActivity {
	Central central;
	private CheckBoxPreference lockPattern;
	private LockPatternUtils lockPatternUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Its lock timer is built from the stored timeout, as in FightWindow.
		central = new Central(this);
		lockPatternUtils = new LockPatternUtils(this);
		addPreferencesFromResource(LayoutIds.PREFERENCES);
		findPreference("notificationMode").setOnPreferenceChangeListener(new BooleanPreferenceChangeListener(this));
		findPreference("lockTimeout").setOnPreferenceChangeListener(new TextPreferenceChangeListener(this));
		findPreference("clearAll").setOnPreferenceClickListener(new ClearAllConfirmDialogListener(this));
		findPreference("accessibility").setOnPreferenceClickListener(new PreferenceResetClickListener(this));
		findPreference("blacklist").setOnPreferenceClickListener(new OpenBlackListClickListener(this));
		lockPattern = (CheckBoxPreference) findPreference("lockPattern");
		// The box mirrors whether a pattern is enabled, not the stored preference value.
		lockPattern.setChecked(lockPatternUtils.isLockPatternEnabled());
		lockPattern.setOnPreferenceChangeListener(new LockPatternToggleListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 51: the enabled state is read again, whatever the result.
		if (requestCode == 51) {
			lockPattern.setChecked(lockPatternUtils.isLockPatternEnabled());
		} else if (requestCode == 52 && resultCode == RESULT_OK) {
			lockPatternUtils.setLockPatternEnabled(false);
			lockPattern.setChecked(false);
		}
	}
}
