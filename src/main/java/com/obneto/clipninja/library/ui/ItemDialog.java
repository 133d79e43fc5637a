/*
 * Builds a list dialog over an activity. addItem turns each entry into a MenuItem in a shared
 * ItemAdapter. createDialog wraps that adapter in an AlertDialog whose row taps go through
 * ItemClickListener on to the SelectionListener. This object also registers itself for cancel and
 * dismiss.
 */
package com.obneto.clipninja.library.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;

public final class ItemDialog  implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	ItemAdapter itemAdapter = null;
	Activity activity = null;
	private int dialogId = 0;
	SelectionListener selectionListener = null;

	public ItemDialog (Activity act){

		this.activity = act;
		// onCancel dismisses the activity's managed dialog under this id, so the activity must
		// have shown the dialog as id 1.
		this.dialogId = 1;

		this.itemAdapter = new ItemAdapter (this, act);
	}

	public final Dialog createDialog(String title){
		AlertDialog.Builder builder = new AlertDialog.Builder (this.activity);
		builder.setTitle(title);
		builder.setAdapter(this.itemAdapter, new ItemClickListener (this));
		builder.setInverseBackgroundForced(true);

		AlertDialog ad = builder.create();

		ad.setOnCancelListener(this);
		ad.setOnDismissListener (this);

		return ad;
	}

	public final void addItem(Resources r, CharSequence title, int iconID, int id){
		this.itemAdapter.addItem(new MenuItem (this, r, title, iconID, id));
	}

	public final void setSelectionListener(SelectionListener listener){
		this.selectionListener = listener;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.dismissDialog (this.dialogId);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
	}
}
