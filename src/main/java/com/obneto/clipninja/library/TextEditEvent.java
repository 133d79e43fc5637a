/*
 * Records one text edit and merges consecutive ones: merge folds this event into the next one, so
 * a run of typing or of deletions becomes a single event held by the later object.
 */
package com.obneto.clipninja.library;

/**
 * One edit of a text: addedCount characters put in at fromIndex, replacing text.
 */
public class TextEditEvent {
	public int fromIndex;
	public int addedCount;
	public String text;
	private final boolean isFinal;

	public TextEditEvent(int fromIndex, int addedCount, String text, boolean isFinal) {
		this.fromIndex = fromIndex;
		this.addedCount = addedCount;
		this.text = text;
		this.isFinal = isFinal;
	}

	public boolean isDeletion() {
		return text.length() > 0;
	}

	public boolean isFinal() {
		return isFinal;
	}

	/**
	 * True when next continues this edit, typing on at its end or deleting back from its start;
	 * next then carries the merged edit.
	 */
	public boolean merge(TextEditEvent next) {
		// Typing on: next starts where this insertion ended. Example: this at 5 adding 3 and next
		// at 8 adding 2 give next at 5 adding 5.
		if (!isDeletion() && !next.isDeletion() && next.fromIndex == fromIndex + addedCount) {
			next.fromIndex = fromIndex;
			next.addedCount += addedCount;
			return true;
		}
		// Deleting backwards: next removed text just before this one. Example: this removed "c" at
		// 2 and next removed "b" at 1; 1 + 1 == 2, so next holds "bc" at 1.
		if (addedCount == 0 && next.addedCount == 0 && next.fromIndex + next.text.length() == fromIndex) {
			next.text = next.text + text;
			return true;
		}
		return false;
	}
}
