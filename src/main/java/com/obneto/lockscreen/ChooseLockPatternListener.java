/*
 * Drives the choose-pattern stages from pattern view events. A first drawing of at least four
 * cells is kept as chosenPattern, and a second drawing must equal it. Starting or clearing a
 * drawing removes the pending clearPatternTask, so the drawing in progress is not wiped.
 */
package com.obneto.lockscreen;

import com.obneto.lockscreen.widget.Cell;
import com.obneto.lockscreen.widget.OnPatternListener;

import java.util.ArrayList;
import java.util.List;

final class ChooseLockPatternListener implements OnPatternListener {
	private ChooseLockPattern activity;

	ChooseLockPatternListener(ChooseLockPattern activity) {
		this.activity = activity;
	}

	@Override
	public final void onPatternStart() {
		activity.patternView.removeCallbacks(activity.clearPatternTask);
	}

	@Override
	public final void onPatternCleared() {
		activity.patternView.removeCallbacks(activity.clearPatternTask);
	}

	@Override
	public final void onPatternDetected(List<Cell> pattern) {
		UiStage stage = activity.uiStage;
		if (stage == UiStage.NeedToConfirm || stage == UiStage.ConfirmWrong) {
			// List equality compares cell by cell in order, so the same cells drawn in another
			// order go to ConfirmWrong.
			activity.setStage(pattern.equals(activity.chosenPattern) ? UiStage.ChoiceConfirmed : UiStage.ConfirmWrong);
		} else if (stage != UiStage.Introduction && stage != UiStage.ChoiceTooShort) {
			// Any stage other than these four takes no drawing, so reaching here is a state error.
			throw new IllegalStateException("pattern entered in stage " + stage);
		} else if (pattern.size() < 4) {
			activity.setStage(UiStage.ChoiceTooShort);
		} else {
			// Stored as a new list holding the same cells in the same order.
			activity.chosenPattern = new ArrayList<Cell>(pattern);
			activity.setStage(UiStage.FirstChoiceValid);
		}
	}
}
