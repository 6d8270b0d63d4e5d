package cyrarex.android.activities.extenders;

import cyrarex.android.utilities.event.EventArgs;

/**
 * Listens to one kind of activity event; TArgs is the event's argument type.
 */
public abstract class ActivityEventListenerBase<TArgs extends EventArgs> {

	public abstract void onEvent(IActivityExtender sender, TArgs args);
}
