package cyrarex.android.activities.baseclasses;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;

import cyrarex.android.activities.extenders.ActivityExtension;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IActivityRenderingExtension;
import cyrarex.android.activities.extenders.IPatternLayoutInfo;
import cyrarex.android.activities.extenders.IRenderTypeInfo;

/**
 * The framework's tab-hosting activity, with the same extender as NormalActivityBase. Subclasses
 * register their event listeners and result handlers in their constructors; the work is done by
 * ActivityExtension.
 */
public abstract class TabActivityBase<T extends IPatternLayoutInfo> extends TabActivity implements IActivityExtender {

	private final ActivityExtension extension = new ActivityExtension(this);

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public ActivityExtension getExtension() {
		return extension;
	}

	@Override
	public T createPatternLayoutInfo() {
		return null;
	}

	/**
	 * Loads and shows the activity's data; runs once as render(false, null) after the layout is
	 * applied. Does nothing by default.
	 */
	protected IActivityRenderingExtension.StatusListenerRegisterBase render(boolean refresh, IRenderTypeInfo renderType) {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		extension.preCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		if (extension.applyLayout(savedInstanceState)) {
			render(false, null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		extension.resumed();
	}

	@Override
	protected void onPause() {
		extension.paused();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		extension.destroyed();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		extension.activityResult(requestCode, resultCode, data);
	}
}
