/*
 * An image view that overrides its measured size to keep an aspect ratio. A forced ratio from XML
 * attributes wins; otherwise it uses the ratio of the ImageInfo given to setImageByWidth or
 * setImageByHeight. Those setters store the info and which side stays fixed, pass its URI to
 * setImageRemoteUrl, and request a new layout so onMeasure runs again.
 */
package android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.data.ImageInfo;

import cyrarex.android.utilities.dispose.IAutoDisposeHost;

/**
 * 图片缩放适配。
 */
public class ScaledImageView extends ExtendedImageView {

	private float forceWidthByHeight;
	private float forceHeightByWidth;
	private ImageInfo image;
	private boolean imageByWidth;
	private boolean forceRetrieve;

	public ScaledImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScaledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaledImageView(Context context) {
		super(context);
	}

	@Override
	protected void extractAttrs(Context context, AttributeSet attrs, int defStyle) {
		super.extractAttrs(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Widget_ScaledImageView, defStyle, defStyle);
		try {
			// -1 marks a ratio as unset; onMeasure uses only values above zero.
			forceHeightByWidth = a.getFloat(R.styleable.Widget_ScaledImageView_forceHeightByWidth, -1f);
			forceWidthByHeight = a.getFloat(R.styleable.Widget_ScaledImageView_forceWidthByHeight, -1f);
			forceRetrieve = a.getBoolean(R.styleable.Widget_ScaledImageView_forceRetrieve, false);
		} finally {
			a.recycle();
		}
	}

	/** 设置图片按宽度适配。 */
	public void setImageByWidth(ImageInfo value, IAutoDisposeHost autoDisposeHost) {
		setImageInfo(value, true, autoDisposeHost);
	}

	/** 设置图片按高度适配。 */
	public void setImageByHeight(ImageInfo value, IAutoDisposeHost autoDisposeHost) {
		setImageInfo(value, false, autoDisposeHost);
	}

	public void setImage(String imageUrl, IAutoDisposeHost autoDisposeHost) {
		// A plain URL carries no size, so clearing image leaves the size the superclass measures
		// unless a forced ratio is set.
		image = null;
		imageByWidth = false;
		setImageRemoteUrl(imageUrl, null, autoDisposeHost, null, null, forceRetrieve);
		requestLayout();
	}

	private void setImageInfo(ImageInfo value, boolean byWidth, IAutoDisposeHost autoDisposeHost) {
		image = value;
		imageByWidth = byWidth;
		setImageRemoteUrl(image == null ? null : image.getUri(), null, autoDisposeHost, null, null, forceRetrieve);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Example: width 300 with forceHeightByWidth 1.5 gives height 200; height 100 with
		// forceWidthByHeight 2 gives width 200.
		if (forceHeightByWidth > 0f)
			setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredWidth() / forceHeightByWidth));
		else if (forceWidthByHeight > 0f)
			setMeasuredDimension(Math.round(getMeasuredHeight() * forceWidthByHeight), getMeasuredHeight());
		else if (image != null) {
			// Integer math truncates: a 400x300 image at width 200 gets height 200*300/400 = 150.
			// A zero side skips the scaling.
			if (imageByWidth) {
				if (image.getWidth() > 0)
					setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * image.getHeight() / image.getWidth());
			} else if (image.getHeight() > 0)
				setMeasuredDimension(getMeasuredHeight() * image.getWidth() / image.getHeight(), getMeasuredHeight());
		}
	}
}
