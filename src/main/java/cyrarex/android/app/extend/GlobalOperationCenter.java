package cyrarex.android.app.extend;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IActivityPredefinedProcessRegister;
import cyrarex.android.app.ApplicationCenterBase;
import cyrarex.android.app.ApplicationCenterManager;

/**
 * Operations that apply to every activity of the application.
 */
public class GlobalOperationCenter extends ApplicationCenterBase {

	private final List<IActivityPredefinedProcessRegister> registers = new ArrayList<IActivityPredefinedProcessRegister>();

	public GlobalOperationCenter(ApplicationCenterManager applicationCenterManager) {
		super(applicationCenterManager);
	}

	/**
	 * The register applies to activities created from now on.
	 */
	public void addActivityPredefinedProcessRegister(IActivityPredefinedProcessRegister register) {
		registers.add(register);
	}

	/**
	 * Lets every register, in the order added, hook into the activity. Called by the framework
	 * activities before their pre-create event.
	 */
	public void applyActivityPredefinedProcesses(IActivityExtender activity) {
		for (IActivityPredefinedProcessRegister register : registers) {
			register.registerPredefinedProcess(activity);
		}
	}
}
