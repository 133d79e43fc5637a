/*
 * Adapts ActionItem entries to rows of the platform's one-line list layout, showing each item's
 * title instead of its toString text and tagging the row with its action so the action can be read
 * back from a clicked row.
 */
package com.obneto.clipninja.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The actions of the menu page; each row shows the title and is tagged with the action.
 */
final class ActionItemAdapter extends ArrayAdapter<ActionItem> {

	ActionItemAdapter(Context context, List<ActionItem> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The platform layout's root is a TextView, so this cast holds for both inflated and
		// reused rows.
		TextView row = (TextView) super.getView(position, convertView, parent);
		ActionItem item = getItem(position);
		row.setText(item.title);
		row.setTag(item.action);
		return row;
	}
}
