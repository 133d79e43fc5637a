/*
 * Implements a lock timeout that survives process restarts. The start time and a locked flag are
 * kept in a named private SharedPreferences file, and time is measured with
 * SystemClock.elapsedRealtime. lock records the start only while the flag is clear, setLocked
 * writes the flag, and isExpired compares the stored start plus the timeout with the current time.
 */
package com.obneto.clipninja.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

public final class PersistentTimer {

	private Context context = null;
	private String prefsName = null;
	private long timeoutMs = 0;

	public PersistentTimer(Context context, String prefsName, long timeoutS) {
		this.context = context;
		this.prefsName = prefsName;
		this.setTimeout(timeoutS);
	}

	private long readLong(String key) {
		SharedPreferences prefs = this.getPreferences();
		// A missing key reads as 0, so with no stored start isExpired is true once uptime passes
		// the timeout.
		return prefs.getLong(key, 0);
	}

	private void writeLong(String key, long value) {
		SharedPreferences prefs = this.getPreferences();
		// commit writes synchronously, so a following read sees the new value.
		prefs.edit().putLong(key, value).commit();
	}

	private SharedPreferences getPreferences() {

		SharedPreferences prefs;

		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs;
	}

	private long getStartTime() {
		long startTime = this.readLong("startTime");
		Log.d("PersistentTimer", "getStartTime: " + startTime);
		return startTime;
	}

	private static long now() {
		// elapsedRealtime counts milliseconds since boot, including deep sleep, so a time change
		// by the user does not move it.
		long now = SystemClock.elapsedRealtime();
		Log.d("PersistentTimer", "getTime: " + now);
		return now;
	}

	public final void setTimeout(long timeoutS) {
		Log.d("PersistentTimer", "Lock timeout set to:" + timeoutS);
		// Seconds become milliseconds, so 30 gives 30000.
		this.timeoutMs = timeoutS * 1000;
	}

	public final void setLocked(boolean isLocked) {
		this.writeLong("isLocked", isLocked ? 1 : 0);
	}

	public final boolean isExpired() {
		long currentTime = SystemClock.elapsedRealtime();
		Log.d("PersistentTimer", "(" + this.getStartTime() + " + " + this.timeoutMs + " > " + now() + ")");
		// Expired only when strictly past start plus timeout: start 1000 with timeout 30000 is
		// expired from now 31001. A start after now was stored before a reboot reset the clock.
		return this.getStartTime() > now() || (this.getStartTime() + this.timeoutMs) < now();
	}

	public final void lock() {
		// While the flag is set, repeated lock calls keep the first start time instead of
		// restarting the countdown.
		boolean isLocked = this.readLong("isLocked") > 0;
		if (!isLocked) {
			this.writeLong("startTime", now());
		}
	}

}
