/*
 * Carries out settings actions for a context: posting or cancelling the ongoing notification,
 * changing the lock timeout, deleting every list but the default one, and opening the system
 * accessibility settings. The constructor builds a PersistentTimer named "lock" from the
 * lockTimeout preference. Each mode or timeout change is passed to modeHandler so the timer
 * follows it.
 */
package com.obneto.clipninja.library;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

/**
 * The settings' actions: the notification mode, the lock timer and clearing the lists.
 */
public final class Central {
	/**
	 * FightWindow checks this timer on resume and calls lock on it after a correct pattern.
	 */
	final PersistentTimer lockTimer;
	final ModeHandler modeHandler = new CentralCallbacks(this);
	private final Context context;

	public Central(Context context) {
		this.context = context;
		// The timeout is stored as a string, defaulting to "60"; a non-numeric value makes
		// parseLong throw NumberFormatException here.
		String timeout = PreferenceManager.getDefaultSharedPreferences(context).getString("lockTimeout", "60");
		lockTimer = new PersistentTimer(context, "lock", Long.parseLong(timeout));
	}

	/**
	 * 1 posts an ongoing notification that opens the clip window, 0 cancels it.
	 */
	void setNotificationMode(int mode) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mode == 1) {
			manager.createNotificationChannel(new NotificationChannel("clips", "Клипы", NotificationManager.IMPORTANCE_LOW));
			// Tapping the notification opens FightWindow.
			PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, FightWindow.class),
					PendingIntent.FLAG_IMMUTABLE);
			Notification notification = new Notification.Builder(context, "clips")
					.setSmallIcon(android.R.drawable.ic_menu_agenda).setContentTitle("Клипы")
					.setContentText("Открыть клипы").setContentIntent(open).setOngoing(true).build();
			// Id 1 is the same id the else branch cancels, so disabling removes exactly this
			// notification.
			manager.notify(1, notification);
			modeHandler.activate();
		} else {
			manager.cancel(1);
			modeHandler.deactivate();
		}
	}

	void setLockTimeout(String timeoutS) {
		// Parsed as in the constructor; refresh runs after the timeout is set so the handler sees
		// the new value.
		lockTimer.setTimeout(Long.parseLong(timeoutS));
		modeHandler.refresh();
	}

	void deleteAll() {
		ClipDbAdapter db = new ClipDbAdapter(context).open();
		// Removes every list except DEFAULT_LIST, together with their clips.
		db.deleteAllLists();
		db.close();
	}

	void openAccessibilitySettings() {
		// Here the user can enable ClipService, which collects the copies.
		context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
	}
}
