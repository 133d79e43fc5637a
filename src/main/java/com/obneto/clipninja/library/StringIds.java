/*
 * String resource ids for the lock-pattern screens, kept as public constants so the lockscreen
 * package can use this module's resources. ConfirmLockPattern shows patternEnter as its header and
 * patternWrong after a failed attempt; the rest serve the other pattern screens.
 */
package com.obneto.clipninja.library;

public final class StringIds {
	public static final int cancel = R.string.cancel;
	public static final int retry = R.string.retry;
	public static final int next = R.string.next;
	public static final int confirm = R.string.confirm;
	public static final int ok = R.string.ok;
	public static final int patternIntro = R.string.patternIntro;
	public static final int patternIntroFooter = R.string.patternIntroFooter;
	public static final int patternHelp = R.string.patternHelp;
	public static final int patternTooShort = R.string.patternTooShort;
	public static final int patternRecorded = R.string.patternRecorded;
	public static final int patternConfirm = R.string.patternConfirm;
	public static final int patternConfirmWrong = R.string.patternConfirmWrong;
	public static final int patternConfirmed = R.string.patternConfirmed;
	public static final int patternEnter = R.string.patternEnter;
	public static final int patternWrong = R.string.patternWrong;
}
