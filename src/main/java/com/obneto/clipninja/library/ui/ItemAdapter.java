/*
 * List adapter for ItemDialog that keeps MenuItem entries in insertion order and renders each one
 * as a single TextView row holding the title and an optional left icon. Row views are styled once
 * when created and reused when the list passes a convertView back, so every call rewrites the
 * parts that depend on the item.
 */
package com.obneto.clipninja.library.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList items = new ArrayList();
	private ItemDialog dialog;

	public ItemAdapter(final ItemDialog dialog, Context c) {
		this.dialog = dialog;

		context = c;
	}

	/**
	 * Converts density-independent pixels to pixels for the current display; for example, 15 dp at
	 * density 2.0 gives 30.
	 */
	private static float dpToPx(Resources resources, int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				resources.getDisplayMetrics());
	}

	public final void addItem(final MenuItem it) {
		items.add(it);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Reports the item's own id rather than its position.
	 */
	public final long getItemId(int position) {
		return ((MenuItem) getItem(position)).id;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final MenuItem item = (MenuItem) getItem(position);
		TextView text;
		Resources r = dialog.activity.getResources();

		// Only a new row gets layout, padding, gravity and styling; a recycled row keeps what it
		// was given when it was created.
		if (convertView == null) {
			text = new TextView(this.context);
			text.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			text.setPadding((int) dpToPx(r, 15), 15, (int) dpToPx(r, 15), 15);
			text.setGravity(Gravity.CENTER_VERTICAL);

			Theme theme = context.getTheme();

			TypedValue value = new TypedValue();

			// The large inverse text appearance is applied only if the theme resolves it;
			// otherwise the TextView keeps its default style.
			if (theme.resolveAttribute(
					android.R.attr.textAppearanceLargeInverse, value, true)) {
				text.setTextAppearance(context, value.resourceId);
			}

			text.setMinHeight(65);
			text.setCompoundDrawablePadding((int) dpToPx(r, 14));
		} else {
			text = (TextView) convertView;
		}

		text.setTag(item);
		text.setText(item.title);

		Drawable img = null;
		if (item.icon != null) {
			// The icon must be a BitmapDrawable or this cast throws. It is rescaled to 72 by 72
			// pixels, which makes a new bitmap on every call.
			BitmapDrawable bd = (BitmapDrawable) item.icon;
			Bitmap bitmap = bd.getBitmap();
			bitmap = Bitmap.createScaledBitmap(bitmap, 72, 72, true);
			img = new BitmapDrawable(bitmap);
		}

		// Passing null when the item has no icon also clears an icon left over on a recycled row.
		text.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

		return text;
	}
}
