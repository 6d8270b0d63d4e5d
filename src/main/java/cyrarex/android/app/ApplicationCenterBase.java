package cyrarex.android.app;

/**
 * A centre: one application-wide service registered with the centre manager.
 */
public abstract class ApplicationCenterBase {

	private final ApplicationWithCenters application;

	public ApplicationCenterBase(ApplicationCenterManager applicationCenterManager) {
		this.application = applicationCenterManager.getApplication();
	}

	public ApplicationWithCenters getApplication() {
		return application;
	}

	/**
	 * Called once, after all centres are registered; subclasses that override it call super.
	 */
	public void initialize() {
	}
}
