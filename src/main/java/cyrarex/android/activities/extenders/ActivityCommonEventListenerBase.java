package cyrarex.android.activities.extenders;

import cyrarex.android.utilities.event.EventArgs;

/**
 * Listens to the resume, pause and destroy events.
 */
public abstract class ActivityCommonEventListenerBase extends ActivityEventListenerBase<EventArgs> {
}
