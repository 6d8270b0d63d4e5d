package cyrarex.android.activities.extenders;

import android.app.Activity;
import android.os.Bundle;

import cyrarex.android.utilities.dispose.IAutoDisposeHost;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

/**
 * A framework activity: lifecycle events to hook into, result handlers and its layout description.
 */
public interface IActivityExtender extends IAutoDisposeHost {

	Activity getActivity();

	/**
	 * The activity's own layout: the whole content view, or the body of the pattern layout.
	 */
	Integer getLayoutResId();

	/**
	 * The title string resource, or null for none.
	 */
	Integer getNameResId();

	/**
	 * The pattern layout to build the content view with, or null to use the activity's layout alone.
	 */
	IPatternLayoutInfo createPatternLayoutInfo();

	/**
	 * In onCreate, before super.onCreate; the state is onCreate's Bundle.
	 */
	ActivityEvent<StateEventArgs<Bundle>> forPreCreate();

	/**
	 * In onCreate, just before the content view is set.
	 */
	ActivityEvent<StateEventArgs<Bundle>> forPreApplyLayout();

	/**
	 * In onCreate, just after the content view is set.
	 */
	ActivityEvent<StateEventArgs<Bundle>> forPostApplyLayout();

	ActivityEvent<EventArgs> forResume();

	ActivityEvent<EventArgs> forPause();

	ActivityEvent<EventArgs> forDestroy();

	/**
	 * The handler gets every onActivityResult whose request and result codes it matches.
	 */
	void registerResultHandler(IAutoDisposeHost owner, ActivityResultHandlerListenerBase handler);
}
