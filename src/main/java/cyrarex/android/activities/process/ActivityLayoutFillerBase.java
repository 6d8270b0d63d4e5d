package cyrarex.android.activities.process;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyrarex.android.activities.extenders.IPatternLayoutInfo;

/**
 * Builds an activity's content view from a layout pattern and the activity's own layout.
 */
public abstract class ActivityLayoutFillerBase {

	/**
	 * The activity's own layout, or null for none.
	 */
	protected abstract Integer getSpecificLayoutResId();

	protected abstract IPatternLayoutInfo getLayoutInfo();

	protected abstract LayoutInflater getInflater();

	/**
	 * Builds and returns the content view.
	 */
	protected abstract View applyLayoutPattern();

	/**
	 * The content view for the activity.
	 */
	public View fillLayout() {
		return applyLayoutPattern();
	}

	/**
	 * Inflates the layout and, when a container is given, adds it there (with the container's
	 * layout parameters). Returns the inflated view.
	 */
	protected View inflatViewIntoOptionalContainer(int layoutResId, ViewGroup container) {
		View ret = getInflater().inflate(layoutResId, container, false);
		if (container != null) {
			container.addView(ret);
		}
		return ret;
	}

	/**
	 * The view with that id under root, cast to the type the caller expects; null when absent.
	 */
	@SuppressWarnings("unchecked")
	protected <V extends View> V retrieveViewById(View root, int id) {
		return (V) root.findViewById(id);
	}

	protected ViewGroup retrieveViewGroupById(View root, int id) {
		return retrieveViewById(root, id);
	}
}
