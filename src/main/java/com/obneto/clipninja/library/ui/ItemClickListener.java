/*
 * Maps a tapped dialog row to its MenuItem through the adapter and passes the item's id, not the
 * row position, to the selection listener if one is set.
 */
package com.obneto.clipninja.library.ui;

import android.content.DialogInterface;

final class ItemClickListener implements DialogInterface.OnClickListener {
	private ItemDialog dialog;

	ItemClickListener(final ItemDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MenuItem item = (MenuItem) this.dialog.itemAdapter.getItem(which);

		if (this.dialog.selectionListener != null)
			this.dialog.selectionListener.onItemSelected(item.id);
	}
}
