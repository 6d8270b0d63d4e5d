package cyrarex.android.activities.extenders;

import android.app.Activity;
import android.os.Bundle;

import cyrarex.android.utilities.dispose.IAutoDisposeHost;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

/**
 * A framework activity: lifecycle events to hook into, result handlers and its layout description.
 * The events and handlers live in the activity's ActivityExtension.
 */
public interface IActivityExtender extends IAutoDisposeHost {

	Activity getActivity();

	ActivityExtension getExtension();

	/**
	 * The activity's own layout: the whole content view, or the body of the pattern layout.
	 */
	Integer getLayoutResId();

	/**
	 * The title string resource, or null for none.
	 */
	default Integer getNameResId() {
		return null;
	}

	/**
	 * The pattern layout to build the content view with, or null to use the activity's layout alone.
	 */
	IPatternLayoutInfo createPatternLayoutInfo();

	/**
	 * In onCreate, before super.onCreate; the state is onCreate's Bundle.
	 */
	default ActivityEvent<StateEventArgs<Bundle>> forPreCreate() {
		return getExtension().forPreCreate();
	}

	/**
	 * In onCreate, just before the content view is set.
	 */
	default ActivityEvent<StateEventArgs<Bundle>> forPreApplyLayout() {
		return getExtension().forPreApplyLayout();
	}

	/**
	 * In onCreate, just after the content view is set.
	 */
	default ActivityEvent<StateEventArgs<Bundle>> forPostApplyLayout() {
		return getExtension().forPostApplyLayout();
	}

	default ActivityEvent<EventArgs> forResume() {
		return getExtension().forResume();
	}

	default ActivityEvent<EventArgs> forPause() {
		return getExtension().forPause();
	}

	default ActivityEvent<EventArgs> forDestroy() {
		return getExtension().forDestroy();
	}

	/**
	 * The handler gets every onActivityResult whose request and result codes it matches.
	 */
	default void registerResultHandler(IAutoDisposeHost owner, ActivityResultHandlerListenerBase handler) {
		getExtension().registerResultHandler(handler);
	}
}
