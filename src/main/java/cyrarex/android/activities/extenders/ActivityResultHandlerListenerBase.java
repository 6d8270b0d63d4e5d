/*
 * Lets one handler pick out activity results: dispatch, called for each onActivityResult, calls
 * handleActivityResult only when both stored codes match.
 */
package cyrarex.android.activities.extenders;

import android.content.Intent;

/**
 * Handles the activity results whose request and result codes match; a null code matches any.
 */
public abstract class ActivityResultHandlerListenerBase {

	private final Integer requestCode;
	private final Integer resultCode;

	public ActivityResultHandlerListenerBase(Integer requestCode, Integer resultCode) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
	}

	protected abstract void handleActivityResult(IActivityExtender activity, int requestCode, int resultCode, Intent data);

	void dispatch(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
		// Each Integer is checked for null before unboxing, so a handler built as (5, null) takes
		// request 5 with any result code.
		if ((this.requestCode == null || this.requestCode == requestCode)
				&& (this.resultCode == null || this.resultCode == resultCode)) {
			handleActivityResult(activity, requestCode, resultCode, data);
		}
	}
}
