/*
 * Checks that ItemDialog reports the id given to addItem, not the row position: clicking the
 * second row yields 42.
 */
package com.obneto.clipninja.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.obneto.clipninja.library.ui.ItemDialog;
import com.obneto.clipninja.library.ui.SelectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemDialogTest {

	@Test
	public void aRowReportsItsItemsId() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ItemDialog itemDialog = new ItemDialog(activity);
		// Both rows pass -1 as the third argument, so only the ids differ.
		itemDialog.addItem(activity.getResources(), "Первый", -1, 7);
		itemDialog.addItem(activity.getResources(), "Второй", -1, 42);
		int[] chosen = new int[1];
		itemDialog.setSelectionListener(new Chosen(chosen));
		AlertDialog dialog = (AlertDialog) itemDialog.createDialog("Выбор");
		dialog.show();
		ListView list = dialog.getListView();
		// The click passes position 1 and id 1, yet the listener must receive 42, which shows
		// ItemDialog maps the row to its own stored id.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(42, chosen[0]);
	}

	/**
	 * Stores the selected value in the test's one-element array.
	 */
	static final class Chosen implements SelectionListener {
		private final int[] chosen;

		Chosen(int[] chosen) {
			this.chosen = chosen;
		}

		@Override
		public void onItemSelected(int which) {
			chosen[0] = which;
		}
	}
}
