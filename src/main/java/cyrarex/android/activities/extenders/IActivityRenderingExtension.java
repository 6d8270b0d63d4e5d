package cyrarex.android.activities.extenders;

/**
 * Rendering of an activity's data.
 */
public interface IActivityRenderingExtension {

	/**
	 * What a render returns when it lets callers follow its status.
	 */
	abstract class StatusListenerRegisterBase {
	}
}
