package cyrarex.android;

import android.net.Uri;

/**
 * Process-wide feature settings, written by the application while it initializes.
 */
public final class FeatureSettings {

	private static final FeatureSettings VALUE = new FeatureSettings();

	public static FeatureSettings value() {
		return VALUE;
	}

	public String Log_DefaultCaterogy;
	public int Log_LevelLimit;
	public Uri ImageCache_ProviderContentUri;
	public String ImageCache_PhysicalStorage;
}
