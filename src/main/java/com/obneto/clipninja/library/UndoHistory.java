/*
 * Groups text edits into undo steps. The newest edit is kept as pending until the next edit
 * arrives. If the pending edit is final, or will not merge with the newcomer, it becomes current
 * and is returned as a completed step. The delay value is only stored here and read back through
 * getDelay.
 */
package com.obneto.clipninja.library;

import android.util.Log;

public class UndoHistory {

	private TextEditEvent pending;
	protected TextEditEvent current;
	private String name = "";
	private long delay = 0;

	private Boolean flushPending() {
		if (pending != null) {
			current = pending;
			pending = null;
			return true;
		} else {
			pending = null;
			return false;
		}
	}

	public UndoHistory(String name) {
		this.name = name;
	}

	protected final TextEditEvent getCurrent() {
		return current;
	}

	public TextEditEvent addEdit(TextEditEvent event) {

		TextEditEvent completedEdit = null;

		// A deletion at index 0 that adds nothing and removes fewer than 40 characters is treated
		// as a hint being cleared, so its text is blanked rather than recorded.
		if (event.fromIndex == 0 && event.isDeletion() && event.addedCount == 0 && event.text.length() < 40) {
			Log.d("Undo", "Hint detected, removing text: [" + event.text + "]");
			event.text = "";
		}

		if (pending == null) {
			pending = event;
		} else {

			if (pending.isFinal()) {
				flushPending();
				pending = event;
				completedEdit = current;

			} else {

				// When merge succeeds, the new event replaces pending and nothing is completed
				// yet.
				if (pending.merge(event)) {
					pending = event;
				} else {
					flushPending();
					pending = event;
					completedEdit = current;
				}

			}

		}

		// The result is null for the first edit and for merged edits, and otherwise it is the edit
		// just moved into current.
		return completedEdit;
	}

	public void setDelay(long delayMs) {
		delay = delayMs;
	}

	protected final TextEditEvent getLastEdit() {

		// The still-open pending edit is preferred, then the last completed one, and null comes
		// only before any edit has been added.
		if (pending != null) {
			return pending;
		} else if (current != null) {
			return current;
		} else {
			return null;
		}
	}

	public final String getName() {
		return name;
	}

	public final long getDelay() {
		return delay;
	}
}
