/*
 * Left footer button modes, each pairing a label resource with an enabled flag. setStage hides the
 * button for Gone, so Gone's -1 label is never used.
 */
package com.obneto.lockscreen;

import com.obneto.clipninja.library.StringIds;

enum LeftFooterButton {
	Cancel(StringIds.cancel, true), CancelDisabled(StringIds.cancel, false), Retry(
			StringIds.retry, true), RetryDisabled(StringIds.retry, false), Gone(
			-1, false);
	
	
	final int labelResId;
	final boolean enabled;

	LeftFooterButton(int labelResId, boolean enabled) {
		this.labelResId = labelResId;
		this.enabled = enabled;
	}
}
