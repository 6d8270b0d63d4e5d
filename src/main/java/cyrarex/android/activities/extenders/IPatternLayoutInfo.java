package cyrarex.android.activities.extenders;

import cyrarex.android.activities.process.ActivityLayoutFillerBase;

/**
 * Describes the common frame (pattern) an activity's layout is placed in.
 */
public interface IPatternLayoutInfo {

	IActivityExtender getTargetActivity();

	/**
	 * Set before createLayoutFiller is called.
	 */
	void setTargetActivity(IActivityExtender activity);

	/**
	 * The filler that builds the content view from the pattern and the activity's own layout.
	 */
	ActivityLayoutFillerBase createLayoutFiller(Integer specificLayoutResId, IPatternLayoutInfo layoutInfo);
}
