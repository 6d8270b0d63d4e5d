package cyrarex.android.app.extend;

import cyrarex.android.app.ApplicationWithCenters;

/**
 * An ApplicationWithCenters with the standard centres and a static accessor to the running
 * application.
 */
public class ExtendedApplicationWithCenters extends ApplicationWithCenters {

	private static ExtendedApplicationWithCenters instance;

	/**
	 * The running application, set at the start of its onCreate.
	 */
	public static ExtendedApplicationWithCenters getInstance() {
		return instance;
	}

	@Override
	public ExtendedApplicationCenterManager getCenters() {
		return (ExtendedApplicationCenterManager) super.getCenters();
	}

	@Override
	protected ExtendedApplicationCenterManager createCenterManager() {
		return new ExtendedApplicationCenterManager(this);
	}

	@Override
	protected void preInitialized() {
		super.preInitialized();
		instance = this;
	}
}
