/*
 * A FrameLayout subclass that adds only the two-argument constructor used when inflating from XML.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可溢出的FrameLayout。
 */
public class OverflowView extends FrameLayout {

	public OverflowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
