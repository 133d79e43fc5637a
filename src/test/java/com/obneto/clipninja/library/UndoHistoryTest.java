/*
 * Checks how UndoHistory merges consecutive TextEditEvents into one undo step. addEdit returns the
 * finished step only when an edit breaks the run, and null while the run continues.
 */
package com.obneto.clipninja.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UndoHistoryTest {

	@Test
	public void typingIsOneEditThatADeletionCompletes() {
		UndoHistory history = new UndoHistory("body");
		assertNull(history.addEdit(new TextEditEvent(0, 1, "", false)));
		assertNull(history.addEdit(new TextEditEvent(1, 1, "", false)));
		assertNull(history.addEdit(new TextEditEvent(2, 1, "", false)));
		// Three one-character additions at 0, 1 and 2 merge; the deletion at 2 then returns them
		// as one event starting at 0 and adding 3.
		TextEditEvent typed = history.addEdit(new TextEditEvent(2, 0, "c", false));
		assertEquals(0, typed.fromIndex);
		assertEquals(3, typed.addedCount);
	}

	@Test
	public void deletingBackIsOneEdit() {
		UndoHistory history = new UndoHistory("body");
		history.addEdit(new TextEditEvent(45, 0, "c", false));
		history.addEdit(new TextEditEvent(44, 0, "b", false));
		// The deletions of "c" at 45 and "b" at 44 merge into "bc" at 44, which the addition at 50
		// completes.
		TextEditEvent deleted = history.addEdit(new TextEditEvent(50, 1, "", false));
		assertEquals(44, deleted.fromIndex);
		assertEquals("bc", deleted.text);
	}

	@Test
	public void hintTextIsBlankedAndAFinalEditIsCompletedByTheNext() {
		UndoHistory history = new UndoHistory("body");
		TextEditEvent hint = new TextEditEvent(0, 0, "Введите текст", true);
		history.addEdit(hint);
		// An event flagged true has its text blanked, and the very next edit returns that same
		// object as finished.
		assertEquals("", hint.text);
		assertSame(hint, history.addEdit(new TextEditEvent(0, 1, "", false)));
	}
}
