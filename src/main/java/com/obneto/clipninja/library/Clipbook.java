/*
 * Holds the clip shown on the card page of FightWindow: its id, its text, and whether the current
 * list has any clips. update reconciles the current clip with a fresh cursor from fetchClips. A
 * click in the clips list sets the clip directly and switches the workspace to page 2.
 */
package com.obneto.clipninja.library;

import android.database.Cursor;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * The card of the current clip; a click in the clips list makes that clip current.
 */
final class Clipbook implements AdapterView.OnItemClickListener {
	private final FightWindow window;
	private final TextView textView;
	private boolean hasClips;
	/**
	 * -1 matches no row id, so the first update falls back to the first clip.
	 */
	private long clipId = -1;
	private String clipText = "";

	Clipbook(FightWindow window, TextView textView) {
		this.window = window;
		this.textView = textView;
	}

	boolean hasClips() {
		return hasClips;
	}

	long getClipId() {
		return clipId;
	}

	String getClipText() {
		return clipText;
	}

	/**
	 * Keeps the current clip while the list still holds it, else shows the first one.
	 */
	void update(Cursor clips) {
		hasClips = clips.moveToFirst();
		// null means "not found yet" and drives the loop below; an empty cursor sets "" and skips
		// it.
		clipText = hasClips ? null : "";
		// Walks the cursor for clipId and falls back to row 0 at the end. Example: with ids 7, 5,
		// 3 and clipId 5, it stops on the second row; with clipId 9 it runs past 3, so 7 becomes
		// current.
		while (clipText == null) {
			if (clips.getLong(0) == clipId) {
				clipText = clips.getString(1);
			} else if (!clips.moveToNext()) {
				clips.moveToFirst();
				clipId = clips.getLong(0);
				clipText = clips.getString(1);
			}
		}
		textView.setText(clipText);
	}

	void setExpanded(boolean expanded, boolean animate) {
		// A collapsed card shows three lines.
		textView.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
		if (animate) {
			AlphaAnimation fade = new AlphaAnimation(0.2f, 1.0f);
			fade.setDuration(300);
			textView.startAnimation(fade);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor clip = (Cursor) parent.getItemAtPosition(position);
		hasClips = true;
		// The list adapter's id is the row's _id, because the cursor has an _id column.
		clipId = id;
		// The body is found by column name rather than by position.
		clipText = clip.getString(clip.getColumnIndexOrThrow("body"));
		textView.setText(clipText);
		// A clip opened from the list shows its full text, with no fade.
		setExpanded(true, false);
		window.workspace.setCurrentPage(2);
	}
}
