/*
 * Polls the clipboard on the BackoffPoller schedule. Each new text is saved into DEFAULT_LIST
 * unless the front app's package is in the blacklist set or the same body is already stored.
 */
package com.obneto.clipninja.library;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Collections;

final class ClipboardPoller extends BackoffPoller {
	private final ClipService service;
	private String lastText;

	ClipboardPoller(ClipService service) {
		this.service = service;
	}

	@Override
	final void tick() {
		ClipData clip = ((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		// Only the first item's text is read; a missing or empty clip, or an item with no text,
		// gives null.
		CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
		// Comparing with lastText skips an unchanged clipboard on every tick.
		if (text == null || text.toString().equals(lastText)) {
			return;
		}
		lastText = text.toString();
		// A changed text calls resetAttempts before the blacklist check, so a copy in a
		// blacklisted app resets it too.
		resetAttempts();
		if (PreferenceManager.getDefaultSharedPreferences(service)
				.getStringSet(AppsBlackListActivity.KEY, Collections.<String>emptySet()).contains(service.foregroundPackage)) {
			return;
		}
		ClipDbAdapter db = new ClipDbAdapter(service).open();
		// A body already stored in any list is not added again.
		if (!db.hasClip(lastText)) {
			db.createClip(lastText, service.foregroundPackage, ClipDbAdapter.DEFAULT_LIST);
		}
		db.close();
	}
}
