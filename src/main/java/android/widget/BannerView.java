package android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelretor.tiaojiebao.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告
 */

// 这里主要用 ViewPager 做了个循环切换
public class BannerView extends LinearLayout implements Runnable {
	/**
	 * The adapter reports this many pages so the pager appears to loop; the real item is always
	 * page % mUrls.size().
	 */
	private final int FAKE_BANNER_SIZE = 100; // 给一个虚假的数量
	private ViewPager mBanner;
	private List mUrls = new ArrayList();

	private Timer mTimer = new Timer();
	private TimerTask mTimerTask;
	private OnBannerItemClickListener mListener;
	private BannerAdapter mBannerAdapter;
	private int mBannerPosition = 0;
	private Context mContext;
	private OnPageChangeListener mChangeListener;
	private boolean mIsUserTouched = false;
	private int bannerScrollTime; // 滑动时间

	public BannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread. It skips while the user is touching or when there are
				// fewer than two urls, and it needs the context to be an Activity so the page
				// change can be posted to the UI thread, where the position is advanced.
				if (!mIsUserTouched && mUrls.size() > 1) {
					((Activity) mContext).runOnUiThread(BannerView.this);
				}

			}
		};
		mContext = context;
		initView(context);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.BannerView, defStyle, 0);
		bannerScrollTime = array.getInteger(R.styleable.BannerView_bannerScrollTime, 5000);
		array.recycle();

		// 定时切换，用户触摸时暂停
		mTimer.schedule(mTimerTask, 1000, bannerScrollTime);
	}

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setOnBannerItemClickListener(
			OnBannerItemClickListener mOnBannerItemClickListener) {
		mListener = mOnBannerItemClickListener;
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.banner_view, this, true);
		mBanner = (ViewPager) findViewById(R.id.view_pager);
		mBannerAdapter = new BannerAdapter(context);
		mBanner.setAdapter(mBannerAdapter);
		mBanner.setOnPageChangeListener(mBannerAdapter);

		mBanner.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_DOWN:
					mIsUserTouched = true;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mIsUserTouched = false;
					break;
				}
				// Returns false so the pager still gets these events and can be swiped.
				return false;
			}
		});
	}

	public void setUrls(List urls) {
		// The list is replaced, not appended to. Null or empty input leaves it empty; the adapter
		// is notified either way.
		if (mUrls.size() > 0)
			mUrls.clear();
		if (urls != null && urls.size() > 0)
			mUrls.addAll(urls);
		mBannerAdapter.notifyDataSetChanged();
	}

	@Override
	public void run() {
		// Runs on the UI thread, as onPageSelected does, so no swipe's position is lost. Wraps
		// from 99 back to 0.
		mBannerPosition = (mBannerPosition + 1) % FAKE_BANNER_SIZE;// 关键在这
		// On the last fake page the pager jumps without animation to the page showing its image.
		if (mBannerPosition == FAKE_BANNER_SIZE - 1) {
			mBanner.setCurrentItem((FAKE_BANNER_SIZE - 1) % mUrls.size(), false);
		} else {
			mBanner.setCurrentItem(mBannerPosition);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// A cancelled Timer cannot be rescheduled, so auto-switching does not resume if the view
		// is attached again.
		mTimer.cancel();
		super.onDetachedFromWindow();
	}

	public interface OnBannerItemClickListener {
		void itemClick(int pos);
	}

	private class BannerAdapter extends PagerAdapter implements
			ViewPager.OnPageChangeListener {
		private LayoutInflater mInflater;

		public BannerAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() { // 假设循环
			// A single url gets one page and no looping; no urls, no pages.
			return mUrls.size() <= 1 ? mUrls.size() : FAKE_BANNER_SIZE;
		}

		@Override
		public int getItemPosition(Object object) {
			// The urls are replaced as a whole, so every page is made again.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = mInflater.inflate(R.layout.banner_item, container, false);

			final ImageView iv = (ImageView) v
					.findViewById(R.id.image);
			if (mUrls.size() == 0)
				return v;
			// Maps the fake page to a real url. With 3 urls, page 7 shows image 1, and the click
			// reports 1.
			final int pos = position % mUrls.size();
			Glide.with(mContext).load(mUrls.get(pos)).into(iv);

			// 监听图片点击事件
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.itemClick(pos);
					}
				}
			});
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			// At the first or last fake page, jumps without animation back into the range so
			// swiping can continue. With 3 urls, page 0 jumps to page 3, which shows the same
			// image (3 % 3 = 0).
			if (getCount() == 1)
				return;

			int page = mBanner.getCurrentItem();
			if (page == 0) {
				page = mUrls.size();
				mBanner.setCurrentItem(page, false);
			} else if (page == FAKE_BANNER_SIZE - 1) {

				page = (FAKE_BANNER_SIZE - 1) % mUrls.size();
				mBanner.setCurrentItem(page, false);
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the timer's position in step with manual swipes.
			mBannerPosition = position;
			if (mChangeListener != null) {
				// The listener gets the real index, not the fake page.
				mChangeListener.change(position % mUrls.size());
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	public void setOnPageChangeListener(OnPageChangeListener mChangeListener) {
		this.mChangeListener = mChangeListener;
	}

	public interface OnPageChangeListener {
		void change(int position);
	}
}
