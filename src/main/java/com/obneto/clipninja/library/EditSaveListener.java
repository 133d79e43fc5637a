/*
 * Saves the editor's text when its button is clicked. An empty body is refused with a toast; an
 * existing clip is updated; otherwise a new clip with no source package is created in the current
 * list. It then sets RESULT_OK and flips the editor card, which finishes the activity when the
 * flip ends.
 */
package com.obneto.clipninja.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obneto.clipninja.library.ui.CardFlipper;

final class EditSaveListener implements View.OnClickListener {
	final EditClip activity;

	EditSaveListener(EditClip activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String body = activity.bodyText.getText().toString();
		if (body.length() == 0) {
			Toast.makeText(activity, "Клип пуст", Toast.LENGTH_SHORT).show();
			return;
		}
		// A null clipId means the editor was opened to add a clip.
		if (activity.clipId != null) {
			activity.clipDb.updateClip(activity.clipId, body);
		} else {
			activity.clipDb.createClip(body, null, FightWindow.currentList(activity));
		}
		// The result is set before the flip finishes the activity, so it is the one delivered.
		activity.setResult(Activity.RESULT_OK);

		CardFlipper flipper = new CardFlipper((ViewGroup) activity.findViewById(ViewIds.EDIT_ROOT),
				activity.findViewById(ViewIds.EDIT_FRONT), activity.findViewById(ViewIds.EDIT_BACK));
		flipper.setFlipListener(new FinishActivityCallback(this));
		flipper.showBack(CardFlipper.defaultDuration);
	}
}
