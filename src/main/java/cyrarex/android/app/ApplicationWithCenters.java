package cyrarex.android.app;

import android.app.Application;

/**
 * An Application that owns a set of centres: onCreate runs preInitialized(), creates the centre
 * manager, then registers and initializes the centres.
 */
public abstract class ApplicationWithCenters extends Application {

	private ApplicationCenterManager centers;

	@Override
	public void onCreate() {
		super.onCreate();
		preInitialized();
		centers = createCenterManager();
		centers.registerCenters();
		centers.initializeCenters();
	}

	/**
	 * Runs first in onCreate, before any centre exists.
	 */
	protected void preInitialized() {
	}

	protected abstract ApplicationCenterManager createCenterManager();

	/**
	 * Null until onCreate has created the manager.
	 */
	public ApplicationCenterManager getCenters() {
		return centers;
	}
}
