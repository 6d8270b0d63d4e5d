/*
 * Lays out a header row from three children found by id: a left view pinned to the left padding
 * edge, a right view pinned to the right padding edge, and a title centred across the full width
 * but kept between them. onMeasure measures the two side views first so the title gets only the
 * width they leave. onLayout places them in the same order, shrinking the free band the title is
 * clamped into. Children marked GONE take no space.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelretor.tiaojiebao.R;

public class PatternHeader extends ViewGroup {

	public PatternHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PatternHeader(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width always comes from the spec size, so the header fills whatever it is offered;
		// height is the tallest visible child plus vertical padding.
		int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		int measuredHeight = 0;
		int usedWidth = 0;
		View view = findViewById(R.id.pattern_header_left);
		if (view.getVisibility() != View.GONE) {
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			usedWidth += view.getMeasuredWidth();
			measuredHeight = Math.max(measuredHeight,
					view.getMeasuredHeight());
		}
		view = findViewById(R.id.pattern_header_right);
		if (view.getVisibility() != View.GONE) {
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			usedWidth += view.getMeasuredWidth();
			measuredHeight = Math.max(measuredHeight,
					view.getMeasuredHeight());
		}
		view = findViewById(R.id.pattern_header_title);
		if (view.getVisibility() != View.GONE) {
			// The title gets the width the side views leave, with the parent's measure mode kept.
			measureChild(view, MeasureSpec.makeMeasureSpec(measuredWidth
					- usedWidth, MeasureSpec.getMode(widthMeasureSpec)),
					heightMeasureSpec);
			measuredHeight = Math.max(measuredHeight,
					view.getMeasuredHeight());
		}
		measuredHeight += getPaddingTop() + getPaddingBottom();
		measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(Math.max(measuredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
				resolveSize(measuredHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int width = right - left;
		int height = bottom - top;
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		int leftExclude = paddingLeft;
		int rightExclude = width - paddingRight;
		// Each child is centred vertically in the padded height; leftExclude and rightExclude move
		// inward as the side views are placed.
		View view = findViewById(R.id.pattern_header_left);
		if (view.getVisibility() != View.GONE) {
			int r = leftExclude + view.getMeasuredWidth();
			int t = paddingTop
					+ (height - paddingBottom - paddingTop - view
							.getMeasuredHeight()) / 2;
			view.layout(leftExclude, t, r, t + view.getMeasuredHeight());
			leftExclude = r;
		}
		view = findViewById(R.id.pattern_header_right);
		if (view.getVisibility() != View.GONE) {
			int l = rightExclude - view.getMeasuredWidth();
			int t = paddingTop
					+ (height - paddingBottom - paddingTop - view
							.getMeasuredHeight()) / 2;
			view.layout(l, t, rightExclude, t + view.getMeasuredHeight());
			rightExclude = l;
		}
		view = findViewById(R.id.pattern_header_title);
		if (view.getVisibility() != View.GONE) {
			// Centred on the whole width, then shifted to fit. Example: width 360, left view gone,
			// right view 120 wide gives rightExclude 240; a 200-wide title starts at 80..280 and
			// is moved to 40..240.
			int l = (width - view.getMeasuredWidth()) / 2;
			int r = l + view.getMeasuredWidth();
			if (r > rightExclude) {
				l -= r - rightExclude;
				r = rightExclude;
			}
			if (l < leftExclude) {
				r += leftExclude - l;
				l = leftExclude;
			}
			int t = paddingTop
					+ (height - paddingBottom - paddingTop - view
							.getMeasuredHeight()) / 2;
			view.layout(l, t, r, t + view.getMeasuredHeight());
		}
	}
}
