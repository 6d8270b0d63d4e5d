package cyrarex.android.app.extend;

import cyrarex.android.app.ApplicationCenterBase;
import cyrarex.android.app.ApplicationCenterManager;

/**
 * The preference centre; applications extend it with their own settings.
 */
public class PreferenceCenter extends ApplicationCenterBase {

	public PreferenceCenter(ApplicationCenterManager applicationCenterManager) {
		super(applicationCenterManager);
	}
}
