package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cyrarex.android.utilities.dispose.IAutoDisposeHost;

/**
 * 扩展了的ImageView，可加载远程图片。
 */
public class ExtendedImageView extends ImageView {

	public ExtendedImageView(Context context) {
		super(context);
		extractAttrs(context, null, 0);
	}

	public ExtendedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		extractAttrs(context, attrs, 0);
	}

	public ExtendedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		extractAttrs(context, attrs, defStyle);
	}

	/**
	 * Called once from each constructor; subclasses read their own attributes here.
	 */
	protected void extractAttrs(Context context, AttributeSet attrs, int defStyle) {
	}

	/**
	 * Loads url into this view; a null url clears it. placeholderResId shows while loading, and
	 * width and height (both given) fix the decoded size. The load follows the lifecycle of the
	 * view's context, so autoDisposeHost needs no action. forceRetrieve skips both caches.
	 */
	public void setImageRemoteUrl(String url, Integer placeholderResId, IAutoDisposeHost autoDisposeHost,
			Integer width, Integer height, boolean forceRetrieve) {
		if (url == null) {
			Glide.clear(this);
			setImageDrawable(null);
			return;
		}
		DrawableRequestBuilder<String> request = Glide.with(getContext()).load(url);
		if (placeholderResId != null)
			request.placeholder(placeholderResId);
		if (width != null && height != null)
			request.override(width, height);
		if (forceRetrieve)
			request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
		request.into(this);
	}
}
