package cyrarex.android.activities.extenders;

/**
 * Hooks processes into every framework activity; see GlobalOperationCenter.
 */
public interface IActivityPredefinedProcessRegister {

	/**
	 * Called once per activity instance, before its pre-create event.
	 */
	void registerPredefinedProcess(IActivityExtender activity);
}
