/*
 * A LinearLayout subclass that adds only the two-argument constructor used when inflating from
 * XML.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 扩展了的LinearLayout。
 */
public class ExtendedLinearLayout extends LinearLayout {

	public ExtendedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
