/*
 * Accessibility service that tracks the package of the window last brought to the front. Once
 * connected, it runs a ClipboardPoller that stores new clipboard text tagged with that package.
 * The poller is created on connect and stopped on destroy.
 */
package com.obneto.clipninja.library;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * Knows which app is in front, and stores what is copied there.
 */
public class ClipService extends AccessibilityService {
	String foregroundPackage;
	private ClipboardPoller poller;

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		// Only window-state changes mark a switch of the front app; an event with no package keeps
		// the last value.
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null) {
			foregroundPackage = event.getPackageName().toString();
		}
	}

	@Override
	public void onInterrupt() {
	}

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();
		poller = new ClipboardPoller(this);
		poller.start();
	}

	@Override
	public void onDestroy() {
		if (poller != null) {
			poller.stop();
		}
		super.onDestroy();
	}
}
