/*
 * Asks for the saved lock pattern, reusing the choose-pattern layout with both footer buttons
 * hidden. A match sets RESULT_OK and finishes. A wrong drawing is shown in the Wrong display mode
 * under a new header, and the screen stays open for another try. FightWindow closes itself on any
 * result other than OK, so leaving by back closes the clip window too.
 */
package com.obneto.lockscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obneto.clipninja.library.LayoutIds;
import com.obneto.clipninja.library.StringIds;
import com.obneto.clipninja.library.ViewIds;
import com.obneto.lockscreen.widget.Cell;
import com.obneto.lockscreen.widget.DisplayMode;
import com.obneto.lockscreen.widget.LinearLayoutWithDefaultTouchRecepient;
import com.obneto.lockscreen.widget.LockPatternUtils;
import com.obneto.lockscreen.widget.LockPatternView;
import com.obneto.lockscreen.widget.OnPatternListener;

import java.util.List;

public class ConfirmLockPattern extends Activity implements OnPatternListener {
	private LockPatternUtils lockPatternUtils;
	private LockPatternView patternView;
	private TextView headerView;

	/**
	 * Public and static, so other lock screens can fix their orientation to portrait the same way.
	 */
	public static void configureActivity(Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lockPatternUtils = new LockPatternUtils(getApplicationContext());
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.chooseLockPattern);
		configureActivity(this);
		headerView = (TextView) findViewById(ViewIds.headerText);
		// Unlike the choose screen, the header starts at the prompt to enter the existing pattern.
		headerView.setText(StringIds.patternEnter);
		patternView = (LockPatternView) findViewById(ViewIds.lockPattern);
		patternView.setOnPatternListener(this);
		// Vibration on each cell follows the tactile setting that LockPatternUtils reports.
		patternView.setTactileFeedbackEnabled(lockPatternUtils.isTactileFeedbackEnabled());
		((LinearLayoutWithDefaultTouchRecepient) findViewById(ViewIds.topLayout)).setDefaultTouchRecepient(patternView);
		// With no footer buttons, back is the only way out without a match, and it returns no OK
		// result.
		findViewById(ViewIds.footerLeftButton).setVisibility(View.GONE);
		findViewById(ViewIds.footerRightButton).setVisibility(View.GONE);
	}

	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		// Only a match ends the screen; a wrong drawing does not close it.
		if (lockPatternUtils.checkPattern(pattern)) {
			setResult(RESULT_OK);
			finish();
		} else {
			patternView.setDisplayMode(DisplayMode.Wrong);
			headerView.setText(StringIds.patternWrong);
		}
	}
}
