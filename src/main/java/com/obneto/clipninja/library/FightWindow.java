/*
 * Main clip window: a three-page workspace over a card flipper that turns to the editor. onCreate
 * opens one ClipDbAdapter, kept until onDestroy, wires the listeners, and posts the first loads to
 * the handler. The current list name is stored in default shared preferences under "list".
 * Selecting a list, adding, editing and deleting each reload the clips cursor and then update the
 * Clipbook from it. On resume, a lock pattern is asked for when a pattern is enabled and the lock
 * timer has expired.
 */
package com.obneto.clipninja.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.obneto.clipninja.library.ui.CardFlipper;
import com.obneto.clipninja.library.ui.ExpandableHeightGridView;
import com.obneto.clipninja.library.ui.ExpandableHeightListView;
import com.obneto.lockscreen.ConfirmLockPattern;
import com.obneto.lockscreen.widget.LockPatternUtils;

import org.jared.commons.ui.WorkspaceView;

import java.util.ArrayList;

/**
 * The clip window: page 0 the menu of lists and actions, page 1 the clips of the current list,
 * page 2 the card of the current clip.
 */
public class FightWindow extends Activity {

	/**
	 * Open for the activity's whole life; listeners reach it through the window.
	 */
	ClipDbAdapter clipsDb;
	Clipbook clipbook;
	IconLoader iconLoader;
	WorkspaceView workspace;
	private Central central;
	private CardFlipper flipper;
	private ListView clipsView;
	private SimpleCursorAdapter clipsAdapter;
	private ExpandableHeightListView listsView;
	/**
	 * Main-thread handler; posted tasks run after the current callback returns.
	 */
	private final Handler handler = new Handler();

	static String currentList(Context context) {
		// Falls back to DEFAULT_LIST when no list has been chosen.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("list", ClipDbAdapter.DEFAULT_LIST);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.FIGHT_WINDOW);
		clipsDb = new ClipDbAdapter(this).open();
		iconLoader = new IconLoader(this);
		central = new Central(this);
		flipper = new CardFlipper((ViewGroup) findViewById(ViewIds.WINDOW_ROOT), findViewById(ViewIds.WINDOW_FRONT),
				findViewById(ViewIds.WINDOW_BACK));
		clipbook = new Clipbook(this, (TextView) findViewById(ViewIds.CLIP_TEXT));

		findViewById(ViewIds.MENU_BUTTON).setOnClickListener(new MenuClickListener(this));
		findViewById(ViewIds.ADD_BUTTON).setOnClickListener(new AddClickListener(this));
		findViewById(ViewIds.CLOSE_BUTTON).setOnClickListener(new CloseClickListener(this));
		findViewById(ViewIds.COPY_BUTTON).setOnClickListener(new CopyClipClickListener(this));
		findViewById(ViewIds.EDIT_BUTTON).setOnClickListener(new EditClickListener(this));

		clipsView = (ListView) findViewById(ViewIds.CLIPS);
		clipsView.setOnItemClickListener(clipbook);
		clipsView.setOnItemLongClickListener(new ItemLongClickListener(this));

		listsView = (ExpandableHeightListView) findViewById(ViewIds.LISTS);
		listsView.setExpanded();
		listsView.setOnItemClickListener(new ItemTagOpenListener(this));

		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		actions.add(actionItem("Новый список", new NewListAction(this)));
		actions.add(actionItem("Настройки", new OpenPreferencesAction(this)));
		ExpandableHeightGridView actionsView = (ExpandableHeightGridView) findViewById(ViewIds.ACTIONS);
		actionsView.setExpanded();
		actionsView.setAdapter(new ActionItemAdapter(this, actions));
		actionsView.setOnItemClickListener(new ItemTagClickListener(this));

		workspace = (WorkspaceView) findViewById(ViewIds.WORKSPACE);
		// The clips page, page 1, is shown first.
		workspace.setCurrentPage(1);
		workspace.setListener(new FightWindowPageListener(this));

		// Posted from onCreate, these run in this order, and both run before the update task that
		// onResume posts.
		handler.post(new LoadListsTask(this));
		handler.post(new LoadClipsTask(this));
	}

	private static ActionItem actionItem(String title, Runnable action) {
		ActionItem item = new ActionItem();
		item.title = title;
		item.action = action;
		return item;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Request code 2 marks the pattern check in onActivityResult.
		if (new LockPatternUtils(this).isLockPatternEnabled() && central.lockTimer.isExpired()) {
			startActivityForResult(new Intent(this, ConfirmLockPattern.class), 2);
		}
		// Posted so it runs after any loads already queued.
		handler.post(new FightWindowUpdateTask(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The lock timer starts when the window is left.
		central.modeHandler.activate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed here because every listener and task shares this one adapter.
		clipsDb.close();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the return from the editor; clips are reloaded before updateViews so the
		// card shows the saved text.
		if (requestCode == 1) {
			reloadClips();
			updateViews();
			// The card turns back without starting the editor again.
			flipper.setFlipListener(null);
			// The posted task runs on a later handler turn, after this callback has returned.
			handler.post(new DelayedActionTask(this, flipper));
		} else if (requestCode == 2) {
			// A correct pattern clears the locked state and calls lock on the timer; any other
			// result closes the window.
			if (resultCode == RESULT_OK) {
				central.lockTimer.setLocked(false);
				central.lockTimer.lock();
			} else {
				finish();
			}
		}
	}

	void loadClips() {
		// The from and to arrays pair package with the icon, body with the text and starred with
		// the star view; flag 0 turns off automatic requery.
		clipsAdapter = new SimpleCursorAdapter(this, LayoutIds.CLIP_ROW, clipsDb.fetchClips(currentList(this)),
				new String[] { "package", "body", "starred" },
				new int[] { ViewIds.CLIP_ICON, ViewIds.CLIP_BODY, ViewIds.CLIP_STAR }, 0);
		clipsAdapter.setViewBinder(new ClipRowViewBinder(this));
		clipsView.setAdapter(clipsAdapter);
	}

	void loadLists() {
		listsView.setAdapter(new ListNameAdapter(this, clipsDb.fetchLists()));
	}

	void reloadClips() {
		// changeCursor closes the previous cursor, so cursors taken earlier from this adapter are
		// no longer usable.
		clipsAdapter.changeCursor(clipsDb.fetchClips(currentList(this)));
	}

	void updateViews() {
		// The card follows whatever cursor the adapter holds now, so this comes after reloadClips.
		clipbook.update(clipsAdapter.getCursor());
	}

	void updateWindow() {
		loadLists();
		reloadClips();
		updateViews();
	}

	void selectItem(String name) {
		// commit writes synchronously, so reloadClips below reads the new name.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putString("list", name).commit();
		reloadClips();
		updateViews();
		workspace.setCurrentPage(2);
	}

	boolean onClipLongClick(long id) {
		// The clip is deleted only when the user confirms, through DeleteClipListener with the row
		// id.
		new AlertDialog.Builder(this).setMessage("Удалить клип?").setPositiveButton("Да", new DeleteClipListener(this, id))
				.setNegativeButton("Нет", null).show();
		// Returning true consumes the long click, so no item click follows it.
		return true;
	}

	void copyToClipboard(CharSequence text) {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clip", text));
		showToast("Скопировано");
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	void onAddClick() {
		// The action is set as the flip listener, so it runs only when the flip to the back ends;
		// the flag tells adding from editing.
		flipper.setFlipListener(new EditClipAction(this, false));
		flipper.showBack(CardFlipper.defaultDuration);
	}

	void onEditClick() {
		flipper.setFlipListener(new EditClipAction(this, true));
		flipper.showBack(CardFlipper.defaultDuration);
	}

	void onMenuClick() {
		workspace.setCurrentPage(0);
	}

	void onCloseClick() {
		finish();
	}
}
