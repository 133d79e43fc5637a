/*
 * Pairs each right-footer state with a label id and an enabled flag. Each disabled variant reuses
 * the label of its enabled twin, so switching between them only greys the button out.
 */
package com.obneto.lockscreen;

import com.obneto.clipninja.library.StringIds;

/**
 * Right footer button modes: label resource and whether the button is enabled.
 */
enum RightFooterButton {
	Continue(StringIds.next, true), ContinueDisabled(StringIds.next, false), Confirm(StringIds.confirm, true),
	ConfirmDisabled(StringIds.confirm, false), Ok(StringIds.ok, true);

	final int labelResId;
	final boolean enabled;

	RightFooterButton(int labelResId, boolean enabled) {
		this.labelResId = labelResId;
		this.enabled = enabled;
	}
}
