package cyrarex.android.app;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the application's centres, each under a class key, in registration order.
 */
public abstract class ApplicationCenterManager {

	private final ApplicationWithCenters application;
	private final Map<Class<?>, ApplicationCenterBase> centers = new LinkedHashMap<Class<?>, ApplicationCenterBase>();

	public ApplicationCenterManager(ApplicationWithCenters application) {
		this.application = application;
	}

	ApplicationWithCenters getApplication() {
		return application;
	}

	/**
	 * Called once by the application, right after it created this manager.
	 */
	protected abstract void registerCenters();

	/**
	 * A second centre under the same key replaces the first but keeps its place in the order.
	 */
	protected <T extends ApplicationCenterBase> void registerCenter(Class<T> key, T center) {
		centers.put(key, center);
	}

	/**
	 * Null when nothing is registered under the key.
	 */
	public <T extends ApplicationCenterBase> T retrieveCenter(Class<T> key) {
		return key.cast(centers.get(key));
	}

	/**
	 * Initializes every centre in registration order.
	 */
	public void initializeCenters() {
		for (ApplicationCenterBase center : centers.values()) {
			center.initialize();
		}
	}
}
