/*
 * Activity where the user draws a new lock pattern, confirms it, and saves it. uiStage drives the
 * screen: setStage rewrites the header, the footer text, both footer buttons and the pattern
 * view's input and display mode from the stage's fields. onClick and onKeyDown move between stages
 * according to the button modes of the current stage. On a fresh start with a saved pattern, it
 * first launches ConfirmLockPattern for a result.
 */
package com.obneto.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.obneto.clipninja.library.ViewIds;
import com.obneto.clipninja.library.LayoutIds;
import com.obneto.lockscreen.widget.Cell;
import com.obneto.lockscreen.widget.DisplayMode;
import com.obneto.lockscreen.widget.LinearLayoutWithDefaultTouchRecepient;
import com.obneto.lockscreen.widget.LockPatternUtils;
import com.obneto.lockscreen.widget.LockPatternView;
import com.obneto.lockscreen.widget.OnPatternListener;

import java.util.Collections;
import java.util.List;

public class ChooseLockPattern extends Activity implements View.OnClickListener {
	private static final int CONFIRM_EXISTING_REQUEST = 55;
	protected List<Cell> chosenPattern = null;
	private LockPatternUtils lockPatternUtils;
	protected LockPatternView patternView;
	protected TextView messageView;
	protected TextView summaryView;
	TextView leftFooterButton;
	TextView rightFooterButton;

	/**
	 * Four fixed cells shown animated on the help screen; the unmodifiable wrapper rejects any
	 * change to them.
	 */
	private final List<Cell> helpPattern = Collections.unmodifiableList(Lists.newArrayList(
	Cell.of(0, 0), Cell.of(0, 1), Cell.of(1, 1), Cell
			.of(2, 1)));

	private OnPatternListener patternListener = new ChooseLockPatternListener(this);

	/**
	 * onSaveInstanceState stores this stage by ordinal, so reordering the UiStage constants would
	 * restore the wrong stage from older saved state.
	 */
	UiStage uiStage = UiStage.Introduction;

	Runnable clearPatternTask = new ClearPatternTask(this);

	/**
	 * Removing before posting keeps at most one clearPatternTask pending, so repeated wrong
	 * entries restart the 2000 ms wait instead of stacking up.
	 */
	private void resetPatternDelayed() {
		patternView.removeCallbacks(clearPatternTask);
		patternView.postDelayed(clearPatternTask, 2000);
	}

	protected final void setStage(UiStage stage) {
		uiStage = stage;
		// This stage's header is a format string, and 4 fills its argument.
		if (stage == UiStage.ChoiceTooShort) {
			messageView.setText(getResources().getString(stage.headerMessage, 4));
		} else {
			messageView.setText(stage.headerMessage);
		}

		// -1 marks a stage without footer text, so the summary is blanked rather than passed to
		// setText as a resource id.
		if (stage.footerMessage == -1) {
			summaryView.setText("");
		} else {
			summaryView.setText(stage.footerMessage);
		}

		if (stage.leftMode == LeftFooterButton.Gone) {
			leftFooterButton.setVisibility(View.GONE);
		} else {
			leftFooterButton.setVisibility(View.VISIBLE);
			leftFooterButton.setText(stage.leftMode.labelResId);
			leftFooterButton.setEnabled(stage.leftMode.enabled);
		}

		rightFooterButton.setText(stage.rightMode.labelResId);

		rightFooterButton.setEnabled(stage.rightMode.enabled);

		// input on the pattern is enabled or disabled depending on the stage
		if (stage.patternEnabled) {
			patternView.enableInput();
		} else {
			patternView.disableInput();
		}

		// Resetting to Correct first stops an earlier Wrong display from carrying into stages that
		// leave the mode alone.
		patternView.setDisplayMode(DisplayMode.Correct);

		// the pattern is used for display sometimes
		switch (uiStage) {
		case Introduction:
			patternView.clearPattern();
			break;
		case HelpScreen:
			patternView.setPattern(DisplayMode.Animate, helpPattern);
			break;
		case ChoiceTooShort:
			patternView.setDisplayMode(DisplayMode.Wrong);
			resetPatternDelayed();
			break;
		case FirstChoiceValid:
			break;
		case NeedToConfirm:
			patternView.clearPattern();
			break;
		case ConfirmWrong:
			patternView.setDisplayMode(DisplayMode.Wrong);
			resetPatternDelayed();
			break;
		case ChoiceConfirmed:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Answers the ConfirmLockPattern launch from onCreate. Any result other than RESULT_OK
		// ends the activity with result 1. finish does not return early, so the stage is still
		// reset.
		if (requestCode == ChooseLockPattern.CONFIRM_EXISTING_REQUEST) {
			if (resultCode != Activity.RESULT_OK) {
				setResult(1);
				finish();
			}
			setStage(UiStage.Introduction);
		}
	}

	public void onClick(View v) {
		// Retry discards the chosen pattern and restarts, and Cancel closes the activity. Any
		// other left mode throws IllegalStateException.
		if (v == leftFooterButton) {
			if (uiStage.leftMode == LeftFooterButton.Retry) {
				chosenPattern = null;
				patternView.clearPattern();
				setStage(UiStage.Introduction);
			} else if (uiStage.leftMode == LeftFooterButton.Cancel) {
				// They are canceling the entire wizard
				setResult(1);
				finish();
			} else {
				throw new IllegalStateException("left footer button pressed, but stage of " + uiStage
						+ " doesn't make sense");
			}
		} else if (v == rightFooterButton) {
			// Each right mode is accepted in one stage only, and a mismatch throws; modes other
			// than these three are ignored.
			if (uiStage.rightMode == RightFooterButton.Continue) {
				if (uiStage != UiStage.FirstChoiceValid) {
					throw new IllegalStateException("expected ui stage " + UiStage.FirstChoiceValid
							+ " when button is " + RightFooterButton.Continue);
				}
				setStage(UiStage.NeedToConfirm);
			} else if (uiStage.rightMode == RightFooterButton.Confirm) {
				if (uiStage != UiStage.ChoiceConfirmed) {
					throw new IllegalStateException("expected ui stage " + UiStage.ChoiceConfirmed
							+ " when button is " + RightFooterButton.Confirm);
				}

				// Must be read before setLockPatternEnabled(true); read afterwards it would always
				// be false, and first-time setup would never init and start the lock screen.
				boolean patternWasDisabled = !lockPatternUtils.isLockPatternEnabled();

				lockPatternUtils.saveLockPattern(chosenPattern);
				lockPatternUtils.setLockPatternEnabled(true);
				if (patternWasDisabled) {
					lockPatternUtils.initLockScreen();
					lockPatternUtils.startLockScreen();

				}

				setResult(1);
				finish();
			} else if (uiStage.rightMode == RightFooterButton.Ok) {
				if (uiStage != UiStage.HelpScreen) {
					throw new IllegalStateException("Help screen is only mode with ok button," + " but stage is "
							+ uiStage);
				}
				patternView.clearPattern();
				patternView.setDisplayMode(DisplayMode.Correct);
				setStage(UiStage.Introduction);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		lockPatternUtils = new LockPatternUtils(getApplicationContext());

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutIds.chooseLockPattern);

		ConfirmLockPattern.configureActivity(this);

		messageView = (TextView) findViewById(ViewIds.headerText);

		patternView = (LockPatternView) findViewById(ViewIds.lockPattern);

		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(lockPatternUtils.isTactileFeedbackEnabled());

		summaryView = (TextView) findViewById(ViewIds.footerText);

		leftFooterButton = (TextView) findViewById(ViewIds.footerLeftButton);

		rightFooterButton = (TextView) findViewById(ViewIds.footerRightButton);

		leftFooterButton.setOnClickListener(this);

		rightFooterButton.setOnClickListener(this);

		final LinearLayoutWithDefaultTouchRecepient topLayout = (LinearLayoutWithDefaultTouchRecepient) findViewById(ViewIds.topLayout);
		topLayout.setDefaultTouchRecepient(patternView);

		// Fresh start: show the introduction, and if a pattern is saved, launch ConfirmLockPattern
		// with request code 55.
		if (savedInstanceState == null) {

			setStage(UiStage.Introduction);
			if (LockPatternUtils.savedPatternExists()) {
				Intent intent = new Intent(this, ConfirmLockPattern.class);
				startActivityForResult(intent, ChooseLockPattern.CONFIRM_EXISTING_REQUEST);
			}

		} else {
			// Recreation reads back the keys written in onSaveInstanceState, restoring the stage
			// by ordinal.
			final String chosenPatternString = savedInstanceState.getString("chosenPattern");

			if (chosenPatternString != null) {
				chosenPattern = LockPatternUtils.stringToPattern(chosenPatternString);
			}

			setStage(UiStage.values()[savedInstanceState.getInt("uiStage")]);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back on the help screen returns to the introduction, ignoring auto-repeats, and Menu on
		// the introduction opens help; everything else gets default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && uiStage == UiStage.HelpScreen) {
			setStage(UiStage.Introduction);
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU && uiStage == UiStage.Introduction) {
			setStage(UiStage.HelpScreen);
			handled = true;
		}
		return handled || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("uiStage", uiStage.ordinal());
		// With no pattern chosen the key is left out, and onCreate then leaves chosenPattern null.
		if (chosenPattern != null) {
			outState.putString("chosenPattern", LockPatternUtils.patternToString(chosenPattern));
		}

	}

}
