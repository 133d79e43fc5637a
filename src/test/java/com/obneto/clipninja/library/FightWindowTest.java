/*
 * Robolectric tests of FightWindow. Setup fills the database with two clips in the default list,
 * one clip in Работа and an empty Пусто list, then opens the window and lets posted work run. The
 * tests follow its WorkspaceView pages, which the asserts show as 0 after the menu button, 1 on
 * opening and 2 after choosing a clip. They cover starring, deleting, editing, adding, making
 * lists and switching lists. idle and idleFor are shared with the other test classes here.
 */
package com.obneto.clipninja.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.jared.commons.ui.WorkspaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FightWindowTest {
	private ClipDbAdapter db;
	private FightWindow window;
	private ListView clips;

	@Before
	public void openWithClipsOfTwoLists() {
		db = new ClipDbAdapter(RuntimeEnvironment.getApplication()).open();
		db.createList("Работа");
		db.createList("Пусто");
		db.createClip("первый", null, "Мои клипы");
		db.createClip("второй", "com.example.notes", "Мои клипы");
		db.createClip("задача", null, "Работа");
		window = Robolectric.buildActivity(FightWindow.class).setup().get();
		// Lets posted loading finish before the list view is read.
		idle();
		clips = (ListView) window.findViewById(ViewIds.CLIPS);
	}

	static void idle() {
		idleFor(2000);
	}

	/**
	 * Advances the main looper's clock by ms and runs every task that falls due in that span.
	 */
	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private int page() {
		return ((WorkspaceView) window.findViewById(ViewIds.WORKSPACE)).getCurrentPage();
	}

	private View row(AdapterView<?> list, int position) {
		// Builds a new row each time, so any state read from it reflects the adapter's data now
		// rather than an old view.
		return list.getAdapter().getView(position, null, list);
	}

	private static void click(AdapterView<?> list, int position, View row) {
		// Goes through the list's own click listener, passing the adapter's id for that position.
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	private int count(String list) {
		Cursor cursor = db.fetchClips(list);
		int count = cursor.getCount();
		// Closes the cursor so repeated counts do not leave cursors open.
		cursor.close();
		return count;
	}

	@Test
	public void opensOnTheCurrentListsClipsNewestFirstWithIconAndStar() {
		// The window opens on the clip list page.
		assertEquals(1, page());
		assertEquals(2, clips.getCount());
		View first = row(clips, 0);
		// Row 0 holds the clip created last, so the newest clip comes first.
		assertEquals("второй", ((TextView) first.findViewById(ViewIds.CLIP_BODY)).getText().toString());
		// Only this clip has a source app, which supplies the icon.
		assertNotNull(((ImageView) first.findViewById(ViewIds.CLIP_ICON)).getDrawable());
		assertFalse(first.findViewById(ViewIds.CLIP_STAR).isSelected());
	}

	@Test
	public void aClickedClipIsShownAndCopied() {
		click(clips, 1, row(clips, 1));
		// Row 1 is the older clip "первый"; clicking it moves to the card page, and the copy
		// button copies its text.
		assertEquals(2, page());
		window.findViewById(ViewIds.COPY_BUTTON).performClick();
		ClipboardManager clipboard = (ClipboardManager) window.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("первый", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void theStarFlipsTheStoredFlag() {
		row(clips, 0).findViewById(ViewIds.CLIP_STAR).performClick();
		// Fresh rows show the flag as stored in the database, not just the state of an old view.
		assertTrue(row(clips, 0).findViewById(ViewIds.CLIP_STAR).isSelected());
		row(clips, 0).findViewById(ViewIds.CLIP_STAR).performClick();
		assertFalse(row(clips, 0).findViewById(ViewIds.CLIP_STAR).isSelected());
	}

	@Test
	public void aLongClickAndYesDeleteTheClip() {
		// No row view is passed, so the long-click handler must work from the position and id
		// alone.
		clips.getOnItemLongClickListener().onItemLongClick(clips, null, 0, clips.getItemIdAtPosition(0));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, count("Мои клипы"));
		// Both the database and the visible list must drop to one clip.
		assertEquals(1, clips.getCount());
	}

	private EditClip editFromTheCard(int button) {
		window.findViewById(button).performClick();
		idle();
		// The card button starts EditClip; the started intent is reused so the editor opens
		// exactly as launched.
		Intent intent = shadowOf(window).getNextStartedActivity();
		return Robolectric.buildActivity(EditClip.class, intent).setup().get();
	}

	private void save(EditClip editor, String text) {
		((EditText) editor.findViewById(ViewIds.EDIT_BODY)).setText(text);
		editor.findViewById(ViewIds.SAVE_BUTTON).performClick();
		idle();
	}

	@Test
	public void editingBringsTheWindowBackWithTheNewText() {
		click(clips, 1, row(clips, 1));
		EditClip editor = editFromTheCard(ViewIds.EDIT_BUTTON);
		assertEquals("первый", ((EditText) editor.findViewById(ViewIds.EDIT_BODY)).getText().toString());
		save(editor, "первый, исправлен");
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		// Delivers the editor's OK back to the window, which must show the new text on its front
		// side without starting anything else.
		shadowOf(window).receiveResult(new Intent(window, EditClip.class), Activity.RESULT_OK, null);
		idle();
		assertEquals("первый, исправлен", ((TextView) window.findViewById(ViewIds.CLIP_TEXT)).getText().toString());
		assertEquals(View.VISIBLE, window.findViewById(ViewIds.WINDOW_FRONT).getVisibility());
		assertNull(shadowOf(window).getNextStartedActivity());
	}

	@Test
	public void addingStoresANewClipInTheCurrentListButNotAnEmptyOne() {
		EditClip editor = editFromTheCard(ViewIds.ADD_BUTTON);
		// An empty save is refused with a toast and the editor stays open.
		save(editor, "");
		assertFalse(editor.isFinishing());
		assertEquals("Клип пуст", ShadowToast.getTextOfLatestToast());
		save(editor, "новый");
		assertTrue(editor.isFinishing());
		// The new clip joins the two in the current list.
		assertEquals(3, count("Мои клипы"));
	}

	@Test
	public void newListsAreNamedAndChosenListsShowTheirClips() {
		window.findViewById(ViewIds.MENU_BUTTON).performClick();
		assertEquals(0, page());
		AdapterView<?> actions = (AdapterView<?>) window.findViewById(ViewIds.ACTIONS);
		click(actions, 0, row(actions, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming with no name is refused with a toast.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Введите название списка", ShadowToast.getTextOfLatestToast());
		click(actions, 0, row(actions, 0));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Покупки");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		AdapterView<?> lists = (AdapterView<?>) window.findViewById(ViewIds.LISTS);
		// The new list appears fourth in the lists view.
		assertEquals("Покупки", lists.getItemAtPosition(3));

		click(lists, 1, row(lists, 1));
		// Position 1 is Работа, whose only clip then fills both the list and the card.
		assertEquals(1, clips.getCount());
		assertEquals("задача", ((TextView) window.findViewById(ViewIds.CLIP_TEXT)).getText().toString());
	}

	@Test
	public void theCardIsRefusedWhileTheListHasNoClips() {
		window.findViewById(ViewIds.MENU_BUTTON).performClick();
		// An empty list keeps the window on page 0, while a list with clips opens the card on page
		// 2.
		window.selectItem("Пусто");
		assertEquals(0, page());
		window.selectItem("Работа");
		assertEquals(2, page());
	}

	@Test
	public void settingsOpenAndCloseFinishes() {
		AdapterView<?> actions = (AdapterView<?>) window.findViewById(ViewIds.ACTIONS);
		// The second action opens Preferences, and the close button finishes the window.
		click(actions, 1, row(actions, 1));
		assertEquals(Preferences.class.getName(), shadowOf(window).getNextStartedActivity().getComponent().getClassName());
		window.findViewById(ViewIds.CLOSE_BUTTON).performClick();
		assertTrue(window.isFinishing());
	}
}
