/*
 * Fixed table of the pattern wizard's screens. Each constant carries everything its screen shows,
 * so changing stage is a single lookup.
 */
package com.obneto.lockscreen;

import com.obneto.clipninja.library.StringIds;

// Header, footer (-1 for none), buttons and whether the pattern takes input, per wizard stage.
enum UiStage {
	/**
	 * On every stage here where patternEnabled is true, the right button is a Disabled variant. On
	 * every stage where it is false, the right button is enabled.
	 */
	Introduction(StringIds.patternIntro, StringIds.patternIntroFooter, LeftFooterButton.Cancel,
			RightFooterButton.ContinueDisabled, true),
	/**
	 * HelpScreen has no footer text (-1), hides the left button and locks the grid, leaving Ok as
	 * the only action.
	 */
	HelpScreen(StringIds.patternHelp, -1, LeftFooterButton.Gone, RightFooterButton.Ok, false),
	ChoiceTooShort(StringIds.patternTooShort, -1, LeftFooterButton.Retry, RightFooterButton.ContinueDisabled, true),
	/**
	 * FirstChoiceValid and ChoiceConfirmed freeze the grid so the drawn pattern stays on screen
	 * while the right button can be pressed.
	 */
	FirstChoiceValid(StringIds.patternRecorded, -1, LeftFooterButton.Retry, RightFooterButton.Continue, false),
	NeedToConfirm(StringIds.patternConfirm, -1, LeftFooterButton.Cancel, RightFooterButton.ConfirmDisabled, true),
	ConfirmWrong(StringIds.patternConfirmWrong, -1, LeftFooterButton.Cancel, RightFooterButton.ConfirmDisabled, true),
	ChoiceConfirmed(StringIds.patternConfirmed, -1, LeftFooterButton.Cancel, RightFooterButton.Confirm, false);

	final int headerMessage;
	final int footerMessage;
	final LeftFooterButton leftMode;
	final RightFooterButton rightMode;
	final boolean patternEnabled;

	UiStage(int headerMessage, int footerMessage, LeftFooterButton leftMode, RightFooterButton rightMode,
			boolean patternEnabled) {
		this.headerMessage = headerMessage;
		this.footerMessage = footerMessage;
		this.leftMode = leftMode;
		this.rightMode = rightMode;
		this.patternEnabled = patternEnabled;
	}
}
