package cyrarex.android.activities.extenders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.app.extend.ExtendedApplicationWithCenters;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

/**
 * The extender work shared by the framework's activity bases: their events, result handlers and
 * the steps of onCreate. Each base forwards its IActivityExtender members and lifecycle calls here.
 */
public final class ActivityExtension {

	private static final EventArgs NO_ARGS = new EventArgs();

	private final IActivityExtender activity;
	private final ActivityEvent<StateEventArgs<Bundle>> preCreate = new ActivityEvent<StateEventArgs<Bundle>>();
	private final ActivityEvent<StateEventArgs<Bundle>> preApplyLayout = new ActivityEvent<StateEventArgs<Bundle>>();
	private final ActivityEvent<StateEventArgs<Bundle>> postApplyLayout = new ActivityEvent<StateEventArgs<Bundle>>();
	private final ActivityEvent<EventArgs> resume = new ActivityEvent<EventArgs>();
	private final ActivityEvent<EventArgs> pause = new ActivityEvent<EventArgs>();
	private final ActivityEvent<EventArgs> destroy = new ActivityEvent<EventArgs>();
	private final List<ActivityResultHandlerListenerBase> resultHandlers = new ArrayList<ActivityResultHandlerListenerBase>();
	/**
	 * Stays false when the activity finished during pre-create; such a screen was never set up, so
	 * its resume, pause and destroy listeners do not run either.
	 */
	private boolean laidOut;

	public ActivityExtension(IActivityExtender activity) {
		this.activity = activity;
	}

	public ActivityEvent<StateEventArgs<Bundle>> forPreCreate() {
		return preCreate;
	}

	public ActivityEvent<StateEventArgs<Bundle>> forPreApplyLayout() {
		return preApplyLayout;
	}

	public ActivityEvent<StateEventArgs<Bundle>> forPostApplyLayout() {
		return postApplyLayout;
	}

	public ActivityEvent<EventArgs> forResume() {
		return resume;
	}

	public ActivityEvent<EventArgs> forPause() {
		return pause;
	}

	public ActivityEvent<EventArgs> forDestroy() {
		return destroy;
	}

	public void registerResultHandler(ActivityResultHandlerListenerBase handler) {
		resultHandlers.add(handler);
	}

	/**
	 * First in onCreate, before super.onCreate: applies the application's predefined-process
	 * registers to the activity (onCreate runs once per instance, so they apply once), then fires
	 * pre-create.
	 */
	public void preCreate(Bundle savedInstanceState) {
		ExtendedApplicationWithCenters.getInstance().getCenters().getGlobalOperationCenter()
				.applyActivityPredefinedProcesses(activity);
		preCreate.fire(activity, new StateEventArgs<Bundle>(savedInstanceState));
	}

	/**
	 * After super.onCreate: sets the content view between the pre- and post-apply-layout events.
	 * With a pattern layout info the filler builds the view, otherwise the activity's layout is
	 * used. Does nothing and returns false when the activity is already finishing.
	 */
	public boolean applyLayout(Bundle savedInstanceState) {
		Activity act = activity.getActivity();
		if (act.isFinishing()) {
			return false;
		}
		StateEventArgs<Bundle> args = new StateEventArgs<Bundle>(savedInstanceState);
		preApplyLayout.fire(activity, args);
		IPatternLayoutInfo info = activity.createPatternLayoutInfo();
		if (info == null) {
			act.setContentView(activity.getLayoutResId());
		} else {
			info.setTargetActivity(activity);
			act.setContentView(info.createLayoutFiller(activity.getLayoutResId(), info).fillLayout());
		}
		laidOut = true;
		postApplyLayout.fire(activity, args);
		return true;
	}

	public void resumed() {
		if (laidOut) {
			resume.fire(activity, NO_ARGS);
		}
	}

	public void paused() {
		if (laidOut) {
			pause.fire(activity, NO_ARGS);
		}
	}

	public void destroyed() {
		if (laidOut) {
			destroy.fire(activity, NO_ARGS);
		}
	}

	/**
	 * Hands the result to every registered handler whose codes match.
	 */
	public void activityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityResultHandlerListenerBase handler : resultHandlers) {
			handler.dispatch(activity, requestCode, resultCode, data);
		}
	}
}
