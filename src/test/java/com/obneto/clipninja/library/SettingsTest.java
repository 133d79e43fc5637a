/*
 * Robolectric tests of the Preferences screen. Each test opens the activity and drives preferences
 * through their own change or click listeners. They check the notification, the lock timer,
 * clearing all lists, the screens started, and the pattern-lock flow together with FightWindow.
 */
package com.obneto.clipninja.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.provider.Settings;

import com.obneto.lockscreen.ChooseLockPattern;
import com.obneto.lockscreen.ConfirmLockPattern;
import com.obneto.lockscreen.widget.Cell;
import com.obneto.lockscreen.widget.LockPatternUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Preferences preferences;

	@Before
	public void open() {
		preferences = Robolectric.buildActivity(Preferences.class).setup().get();
	}

	private void change(String key, Object value) {
		Preference preference = preferences.findPreference(key);
		// Calls the listener directly, so only the listener's effects are tested, not any saved
		// preference value.
		preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	private void click(String key) {
		Preference preference = preferences.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	private String nextStarted() {
		Intent intent = shadowOf(preferences).getNextStartedActivity();
		// Explicit intents report their class name, and implicit ones report their action.
		return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
	}

	@Test
	public void theNotificationOpensTheWindowAndGoesWhenUnticked() {
		NotificationManager manager = (NotificationManager) preferences.getSystemService(Context.NOTIFICATION_SERVICE);
		// Ticking posts a notification that opens FightWindow, and unticking removes every
		// notification.
		change("notificationMode", true);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(FightWindow.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		change("notificationMode", false);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}

	@Test
	public void aNewTimeoutChangesWhenTheTimerExpires() {
		// The timeout is given as the string "5"; the timer is not expired after 5000 ms and is
		// expired after 5001 ms.
		change("lockTimeout", "5");
		PersistentTimer timer = preferences.central.lockTimer;
		timer.setLocked(false);
		timer.lock();
		FightWindowTest.idleFor(5000);
		assertFalse(timer.isExpired());
		FightWindowTest.idleFor(1);
		assertTrue(timer.isExpired());
	}

	@Test
	public void aRepeatedLockKeepsTheFirstStart() {
		PersistentTimer timer = new PersistentTimer(preferences, "lock", 5);
		timer.setLocked(false);
		timer.lock();
		timer.setLocked(true);
		FightWindowTest.idleFor(3000);
		// A second lock at 3 s does not restart the clock, because expiry still comes 5001 ms
		// after the first lock.
		timer.lock();
		FightWindowTest.idleFor(2001);
		assertTrue(timer.isExpired());
	}

	@Test
	public void aStartStoredBeforeARebootHasExpired() {
		PersistentTimer timer = new PersistentTimer(preferences, "lock", 5);
		// A start time one hour ahead of elapsedRealtime can only be a value saved before the
		// clock reset, and it must count as expired.
		preferences.getSharedPreferences("lock", Context.MODE_PRIVATE).edit()
				.putLong("startTime", SystemClock.elapsedRealtime() + 3600000).commit();
		assertTrue(timer.isExpired());
	}

	@Test
	public void clearingAllKeepsOnlyTheDefaultListWhenConfirmed() {
		ClipDbAdapter db = new ClipDbAdapter(preferences).open();
		db.createList("Работа");
		db.createClip("задача", null, "Работа");
		db.createClip("мой", null, "Мои клипы");
		click("clearAll");
		// The negative button keeps both lists.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		FightWindowTest.idleFor(0);
		assertEquals(Arrays.asList("Мои клипы", "Работа"), db.fetchLists());
		click("clearAll");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		FightWindowTest.idleFor(0);
		// Confirming removes every list but the default one and the clips in the removed lists,
		// while the default list's clips stay.
		assertEquals(Arrays.asList("Мои клипы"), db.fetchLists());
		assertFalse(db.hasClip("задача"));
		assertTrue(db.hasClip("мой"));
	}

	@Test
	public void entriesOpenAccessibilitySettingsAndTheBlacklist() {
		click("accessibility");
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted());
		click("blacklist");
		assertEquals(AppsBlackListActivity.class.getName(), nextStarted());
	}

	@Test
	public void theLockBoxChoosesAndConfirmsThePattern() {
		CheckBoxPreference box = (CheckBoxPreference) preferences.findPreference("lockPattern");
		change("lockPattern", true);
		assertEquals(ChooseLockPattern.class.getName(), nextStarted());
		LockPatternUtils utils = new LockPatternUtils(preferences);
		// Saves a four-cell pattern and turns the flag on, then delivers result code 1 from
		// ChooseLockPattern; after that the box must show as checked.
		utils.saveLockPattern(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)));
		utils.setLockPatternEnabled(true);
		shadowOf(preferences).receiveResult(new Intent(preferences, ChooseLockPattern.class), 1, null);
		assertTrue(box.isChecked());
		change("lockPattern", false);
		// Unticking asks for ConfirmLockPattern, and its OK result unticks the box and clears the
		// stored flag.
		assertEquals(ConfirmLockPattern.class.getName(), nextStarted());
		shadowOf(preferences).receiveResult(new Intent(preferences, ConfirmLockPattern.class), Activity.RESULT_OK, null);
		assertFalse(box.isChecked());
		assertFalse(utils.isLockPatternEnabled());
	}

	@Test
	public void theLockedWindowAsksForThePatternOnResume() {
		LockPatternUtils utils = new LockPatternUtils(preferences);
		utils.saveLockPattern(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)));
		utils.setLockPatternEnabled(true);
		// 61 s of looper time pass before each check, so opening the window asks for the pattern.
		FightWindowTest.idleFor(61000);
		ActivityController<FightWindow> controller = Robolectric.buildActivity(FightWindow.class).setup();
		FightWindow window = controller.get();
		Intent ask = shadowOf(window).getNextStartedActivity();
		assertEquals(ConfirmLockPattern.class.getName(), ask.getComponent().getClassName());
		shadowOf(window).receiveResult(ask, Activity.RESULT_OK, null);
		// After an OK, pausing and resuming does not ask again.
		controller.pause().resume();
		assertEquals(null, shadowOf(window).getNextStartedActivity());
		assertFalse(window.isFinishing());
		FightWindowTest.idleFor(61000);
		controller.pause().resume();
		// Once another 61 s have passed, a resume asks again, and cancelling finishes the window.
		shadowOf(window).receiveResult(shadowOf(window).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(window.isFinishing());
	}
}
