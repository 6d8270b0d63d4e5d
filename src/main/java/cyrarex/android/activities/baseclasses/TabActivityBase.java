package cyrarex.android.activities.baseclasses;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;

import cyrarex.android.activities.extenders.ActivityEvent;
import cyrarex.android.activities.extenders.ActivityExtension;
import cyrarex.android.activities.extenders.ActivityResultHandlerListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IActivityRenderingExtension;
import cyrarex.android.activities.extenders.IPatternLayoutInfo;
import cyrarex.android.activities.extenders.IRenderTypeInfo;
import cyrarex.android.utilities.dispose.IAutoDisposeHost;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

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
	public Integer getNameResId() {
		return null;
	}

	@Override
	public T createPatternLayoutInfo() {
		return null;
	}

	@Override
	public ActivityEvent<StateEventArgs<Bundle>> forPreCreate() {
		return extension.forPreCreate();
	}

	@Override
	public ActivityEvent<StateEventArgs<Bundle>> forPreApplyLayout() {
		return extension.forPreApplyLayout();
	}

	@Override
	public ActivityEvent<StateEventArgs<Bundle>> forPostApplyLayout() {
		return extension.forPostApplyLayout();
	}

	@Override
	public ActivityEvent<EventArgs> forResume() {
		return extension.forResume();
	}

	@Override
	public ActivityEvent<EventArgs> forPause() {
		return extension.forPause();
	}

	@Override
	public ActivityEvent<EventArgs> forDestroy() {
		return extension.forDestroy();
	}

	@Override
	public void registerResultHandler(IAutoDisposeHost owner, ActivityResultHandlerListenerBase handler) {
		extension.registerResultHandler(handler);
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
