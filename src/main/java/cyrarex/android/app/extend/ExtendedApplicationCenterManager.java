/*
 * Registers three centres under their own class keys and reads them back by those keys.
 */
package cyrarex.android.app.extend;

import cyrarex.android.app.ApplicationCenterManager;
import cyrarex.android.app.ApplicationWithCenters;
import cyrarex.android.app.SystemServiceCenter;

/**
 * Registers the standard centres: system services, global operations and preferences.
 */
public class ExtendedApplicationCenterManager extends ApplicationCenterManager {

	public ExtendedApplicationCenterManager(ApplicationWithCenters app) {
		super(app);
	}

	@Override
	protected void registerCenters() {
		// The registration order is also the order in which initializeCenters initializes the
		// centres.
		registerCenter(SystemServiceCenter.class, new SystemServiceCenter(this));
		registerCenter(GlobalOperationCenter.class, new GlobalOperationCenter(this));
		// A subclass from createPreferenceCenter is still keyed by PreferenceCenter.class, so
		// getPreferenceCenter finds it.
		registerCenter(PreferenceCenter.class, createPreferenceCenter());
	}

	/**
	 * Override to register a subclass; it is registered under the PreferenceCenter key.
	 */
	protected PreferenceCenter createPreferenceCenter() {
		return new PreferenceCenter(this);
	}

	public SystemServiceCenter getSystemServiceCenter() {
		return retrieveCenter(SystemServiceCenter.class);
	}

	/**
	 * Returns null until registerCenters has run.
	 */
	public GlobalOperationCenter getGlobalOperationCenter() {
		return retrieveCenter(GlobalOperationCenter.class);
	}

	public PreferenceCenter getPreferenceCenter() {
		return retrieveCenter(PreferenceCenter.class);
	}
}
