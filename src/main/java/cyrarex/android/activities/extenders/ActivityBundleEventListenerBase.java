package cyrarex.android.activities.extenders;

import android.os.Bundle;

import cyrarex.android.utilities.event.StateEventArgs;

/**
 * Listens to the onCreate events; the state is onCreate's Bundle.
 */
public abstract class ActivityBundleEventListenerBase extends ActivityEventListenerBase<StateEventArgs<Bundle>> {
}
