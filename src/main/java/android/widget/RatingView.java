/*
 * Shows a row of five selectable star images and keeps an integer rating from 0 to 5, set by
 * touching a star or by calling setRating; stars up to the rating are selected and the rest
 * cleared. The constructor starts it fully rated.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.pelretor.tiaojiebao.R;

/**
 * 评论的星星
 */
public class RatingView extends LinearLayout implements View.OnTouchListener {
	private final int DEFAULT_STARS_COUNT = 5;
	private int mStarsCount = DEFAULT_STARS_COUNT;
	private SparseArray<ImageView> mStars;
	private Context mContext;
	private int mRating;
	private boolean mCanBeTouch = true; // 是否能接受点击事件

	public RatingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
		setRating(DEFAULT_STARS_COUNT);
	}

	public RatingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatingView(Context context) {
		this(context, null);
	}

	private void init() {
		mStars = new SparseArray<ImageView>();
		for (int i = 0; i < mStarsCount; i++) {
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.iv_star, null);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			iv.setOnTouchListener(this);
			iv.setImageResource(R.drawable.background_selector);
			// Keys run from 0 to count-1 in insertion order, so a star's index in the array equals
			// its position in the row.
			mStars.put(i, iv);
			addView(view);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With rating turned off, the event is left unconsumed.
		if (!mCanBeTouch)
			return false;

		// Any touch action, DOWN and MOVE included, rates up to the touched star: the third star
		// gives index 2 and rating 3. Returning true consumes the event.
		int index = mStars.indexOfValue((ImageView) v);
		mRating = index + 1;
		for (int i = 0; i < mStarsCount; i++) {
			mStars.get(i).setSelected(false);
		}
		for (int i = 0; i <= index; i++) {
			mStars.get(i).setSelected(true);
		}
		return true;
	}

	public int getRating() {
		return mRating;
	}

	/**
	 * 设置是否可以点击评分
	 */
	public void setIsCanRate(boolean isCanRate) {
		this.mCanBeTouch = isCanRate;
	}

	public void setRating(int rating) {
		// Out-of-range values are ignored and change nothing; 0 clears every star.
		if (rating > DEFAULT_STARS_COUNT || rating < 0)
			return;
		mRating = rating;
		for (int i = 0; i < mStarsCount; i++) {
			mStars.get(i).setSelected(false);
		}
		for (int i = 0; i <= mRating - 1; i++) {
			mStars.get(i).setSelected(true);
		}
	}
}
