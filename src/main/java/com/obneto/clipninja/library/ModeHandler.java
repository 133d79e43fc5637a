/*
 * Central calls activate, deactivate and refresh as the settings change; FightWindow also calls
 * activate on pause.
 */
package com.obneto.clipninja.library;

/**
 * What the notification mode and the lock settings do to the lock timer.
 */
abstract class ModeHandler {
	abstract void activate();

	abstract void deactivate();

	abstract void refresh();
}
