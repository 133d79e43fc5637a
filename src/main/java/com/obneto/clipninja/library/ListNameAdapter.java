/*
 * A row's text comes from its string through the platform one-line layout.
 */
package com.obneto.clipninja.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The list names of the menu page; each row is tagged with its name.
 */
final class ListNameAdapter extends ArrayAdapter<String> {

	ListNameAdapter(Context context, List<String> names) {
		super(context, android.R.layout.simple_list_item_1, names);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The tag lets a click handler read the list name back from the clicked row.
		row.setTag(getItem(position));
		return row;
	}
}
