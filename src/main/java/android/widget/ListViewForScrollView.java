package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可放在ScrollView中的ListView：测量并显示全部行。
 */
public class ListViewForScrollView extends ListView {

	/**
	 * Adds only the constructor that layout inflation calls.
	 */
	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * An AT_MOST height this large makes ListView measure every row, so it takes their full
	 * height.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
