/*
 * Robolectric tests of clipboard capture. Setup installs two packages, starts ClipService and
 * reports com.example.notes as the foreground window, so copies are credited to it. The tests
 * check that a repeated copy is stored once along with its app and icon, that the app blacklist is
 * listed, kept and obeyed, and how BackoffPoller spaces and resets its ticks.
 */
package com.obneto.clipninja.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
	private ClipService service;
	private ClipDbAdapter db;

	@Before
	public void connectInNotes() {
		for (String name : new String[] { "com.example.notes", "org.zz.Alarm" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		service = Robolectric.buildService(ClipService.class).create().get();
		// The service is connected before the window event, so it already handles events when it
		// learns the foreground package.
		service.onServiceConnected();
		AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		event.setPackageName("com.example.notes");
		service.onAccessibilityEvent(event);
		db = new ClipDbAdapter(service).open();
	}

	private void copy(String text) {
		((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("", text));
		// Advances the main looper 3 s so the work the copy schedules runs before the test reads
		// the database.
		FightWindowTest.idleFor(3000);
	}

	@Test
	public void aNewCopyIsStoredOnceWithItsApp() {
		copy("адрес");
		// The same text copied twice must yield a single row.
		copy("адрес");
		Cursor clips = db.fetchClips("Мои клипы");
		assertEquals(1, clips.getCount());
		clips.moveToFirst();
		assertEquals("адрес", clips.getString(1));
		assertEquals("com.example.notes", clips.getString(2));
		Drawable notesIcon = new ColorDrawable(Color.YELLOW);
		// The icon is registered only after capture, so the row must get it from the package
		// manager when the list is shown.
		shadowOf(service.getPackageManager()).setApplicationIcon("com.example.notes", notesIcon);
		ListView list = (ListView) Robolectric.buildActivity(FightWindow.class).setup().get().findViewById(ViewIds.CLIPS);
		// idleFor(0) runs the tasks already posted without moving the clock forward.
		FightWindowTest.idleFor(0);
		View row = list.getAdapter().getView(0, null, list);
		assertSame(notesIcon, ((ImageView) row.findViewById(ViewIds.CLIP_ICON)).getDrawable());
	}

	@Test
	public void theBlacklistIsSortedBySuffixKeptAndObeyed() {
		ActivityController<AppsBlackListActivity> controller = Robolectric.buildActivity(AppsBlackListActivity.class).setup();
		ListView list = controller.get().getListView();
		assertEquals("org.zz.Alarm", list.getItemAtPosition(0));
		assertEquals("com.example.notes", list.getItemAtPosition(2));
		shadowOf(list).performItemClick(2);
		// Recreating the activity checks that the ticked entry was kept, not just shown.
		list = controller.recreate().get().getListView();
		assertTrue(list.isItemChecked(2));
		assertFalse(list.isItemChecked(0));
		copy("секрет");
		// The foreground app is now blacklisted, so its copy must not be stored.
		assertFalse(db.hasClip("секрет"));
	}

	@Test
	public void thePollerSlowsDownAndAResetStartsOver() {
		int[] ticks = new int[1];
		BackoffPoller poller = new CountingPoller(ticks);
		poller.start();
		FightWindowTest.idleFor(27000);
		// Ten ticks occur in the first 27 s.
		assertEquals(10, ticks[0]);
		FightWindowTest.idleFor(3000 + 9999);
		// One more tick comes by 39.999 s and the next exactly at 40 s, showing the gap has
		// widened.
		assertEquals(11, ticks[0]);
		FightWindowTest.idleFor(1);
		assertEquals(12, ticks[0]);
		poller.resetAttempts();
		FightWindowTest.idleFor(10000 + 3000 * 10);
		// After resetAttempts, 11 more ticks fit into the next 40 s, so the spacing starts over.
		assertEquals(23, ticks[0]);
	}

	/**
	 * Writes its count into the test's one-element array, which the test reads between idles.
	 */
	static final class CountingPoller extends BackoffPoller {
		private final int[] ticks;

		CountingPoller(int[] ticks) {
			this.ticks = ticks;
		}

		@Override
		void tick() {
			ticks[0]++;
		}
	}
}
