/*
 * Checks the app's custom views under Robolectric: the home banner's paging and clicks,
 * RatingView's stars, PatternHeader's title layout, ScaledImageView's ratios and
 * ListViewForScrollView's full height. Each test takes its context from the home tab. Views are
 * built or inflated there and driven by direct touch events and explicit measure and layout calls
 * with EXACTLY specs, so results do not depend on a screen. The helpers turn each outcome into a
 * string such as "[130, 230]" or "300x200" for comparison.
 */
package com.pelretor.tiaojiebao.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BannerView;
import android.widget.FrameLayout;
import android.widget.ListViewForScrollView;
import android.widget.PatternHeader;
import android.widget.RatingView;
import android.widget.ScaledImageView;
import android.widget.ScrollView;

import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.data.ImageInfo;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Home is tab 0 of the started app. The activity serves as the context and, for the banner, as
     * the screen that holds it.
     */
    private static Activity home() throws Exception {
        return AppHost.tab(AppHost.startApp(), 0, HomePageActivity.class);
    }

    /**
     * The home banner moves on by itself with its three images, also after a cancelled touch, and a click
     * reports the image's own index; emptied, it has no pages left to show or swipe.
     */
    @Test
    public void bannerAdvancesAndReportsRealIndex() throws Exception {
        Activity home = home();
        BannerView banner = (BannerView) home.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.findViewById(R.id.view_pager);
        // More than one page must exist before the automatic advance can be observed.
        AppHost.until(() -> pager.getAdapter().getCount() > 1);
        AppHost.settle();
        int first = pager.getCurrentItem();
        View.OnTouchListener touch = shadowOf(pager).getOnTouchListener();
        // A DOWN followed by a CANCEL; after it the automatic advance must resume and reach the
        // next page.
        touch.onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        touch.onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        AppHost.until(() -> pager.getCurrentItem() == first + 1);
        Set<Integer> clicked = new TreeSet<>();
        // The TreeSet sorts the indices and merges repeats, so children that show the same image
        // give one entry.
        banner.setOnBannerItemClickListener(clicked::add);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals("[0, 1, 2]", clicked.toString());

        // Setting a page listener and replacing the URLs with one and then none must not fail.
        // With no URLs the pager keeps no children, even after setCurrentItem(5).
        banner.setOnPageChangeListener(index -> { });
        banner.setUrls(Collections.singletonList("banner.png"));
        banner.setUrls(Collections.emptyList());
        pager.setCurrentItem(5);
        assertEquals(0, pager.getChildCount());
    }

    /** A touch on the third star rates 3; out-of-range values are ignored, 0 clears, and a view that may not rate ignores touches. */
    @Test
    public void ratingFollowsTouchAndBounds() throws Exception {
        RatingView rating = new RatingView(home());
        // Touching the child at index 2 rates 3, one more than the index.
        touch(rating, 2);
        assertEquals(3, rating.getRating());
        assertEquals("[true, true, true, false, false]", selected(rating));
        // 6 is above the five stars and -1 is below 0, so both leave the rating at 3.
        rating.setRating(6);
        rating.setRating(-1);
        assertEquals(3, rating.getRating());
        assertEquals("[true, true, true, false, false]", selected(rating));
        // 0 is in range and deselects every star.
        rating.setRating(0);
        assertEquals("[false, false, false, false, false]", selected(rating));
        rating.setIsCanRate(false);
        // With rating turned off, a touch on the fifth star changes nothing and the rating stays
        // 0.
        touch(rating, 4);
        assertEquals(0, rating.getRating());
    }

    /** The title is centred on the header when it fits, kept clear of a wide side view, and given only the width the sides leave. */
    @Test
    public void patternHeaderCentresTitleBetweenSides() throws Exception {
        Activity home = home();
        // Header 360 wide with a 100-wide title: centred, it spans (360-100)/2 = 130 to 230, clear
        // of the 60 and 80 sides.
        assertEquals("[130, 230]", titleSpan(home, 60, 80, 100));
        // A 200-wide left side overlaps the centred span 130..230, so the title is pushed to start
        // at 200 and ends at 300.
        assertEquals("[200, 300]", titleSpan(home, 200, 0, 100));
        // A 300-wide title cannot fit the 360-60-80 = 220 left between the sides, so it is cut to
        // 60..280.
        assertEquals("[60, 280]", titleSpan(home, 60, 80, 300));
    }

    /** Each forced ratio sets the other side; without one an image's own ratio does. */
    @Test
    public void scaledImageForcesRatios() throws Exception {
        Activity home = home();
        ScaledImageView byWidth = new ScaledImageView(home, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.forceHeightByWidth, "1.5").build());
        // forceHeightByWidth 1.5 divides the width: 300/1.5 = 200, overriding the exact height of
        // 50.
        assertEquals("300x200", measure(byWidth, 300, 50));
        ScaledImageView byHeight = new ScaledImageView(home, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.forceWidthByHeight, "2").build());
        // forceWidthByHeight 2 multiplies the height: 100*2 = 200, overriding the exact width of
        // 50.
        assertEquals("200x100", measure(byHeight, 50, 100));
        ScaledImageView free = new ScaledImageView(home);
        // With no attribute, the image's 400x300 sets the ratio, so width 200 gives 200*300/400 =
        // 150.
        free.setImageByWidth(new ImageInfo(null, 400, 300), null);
        assertEquals("200x150", measure(free, 200, 10));
    }

    /** Inside a ScrollView the list takes the height of all its rows. */
    @Test
    public void listInScrollViewMeasuresAllRows() throws Exception {
        Activity home = home();
        ListViewForScrollView list = new ListViewForScrollView(home, null);
        // A zero divider height makes the expected total exactly the number of rows times the row
        // height.
        list.setDividerHeight(0);
        list.setAdapter(new ArrayAdapter<String>(home, 0, Collections.nCopies(10, "")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(home);
                // Each of the ten rows is 50 px high, so the list must measure 10*50 = 500, more
                // than the 200 px ScrollView.
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 50));
                return row;
            }
        });
        ScrollView scroll = new ScrollView(home);
        scroll.addView(list);
        scroll.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        assertEquals(500, list.getMeasuredHeight());
    }

    private static void touch(RatingView rating, int star) {
        // Only an ACTION_DOWN on the star's iv child is sent; that alone must set the rating.
        rating.getChildAt(star).findViewById(R.id.iv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static String selected(RatingView rating) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rating.getChildCount(); i++) {
            // Builds [a, b, ...] from each star's selected state, in child order.
            out.append(i == 0 ? "[" : ", ").append(rating.getChildAt(i).findViewById(R.id.iv).isSelected());
        }
        return out.append("]").toString();
    }

    /** Lays out the app's pattern header 360 px wide with side views and a title of the given widths; the title's left and right. */
    private static String titleSpan(Activity context, int left, int right, int title) {
        // The header is inflated from the app's layout so its own side and title frames are used;
        // the PatternHeader is the title frame's parent.
        View page = LayoutInflater.from(context).inflate(R.layout.pattern_activity_default, null);
        PatternHeader header = (PatternHeader) page.findViewById(R.id.pattern_header_title).getParent();
        fill(header, R.id.pattern_header_left, left);
        fill(header, R.id.pattern_header_right, right);
        fill(header, R.id.pattern_header_title, title);
        // Measured at exactly 360x48 and laid out at the origin, so the title's left and right are
        // pixel positions within the header.
        header.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(48, MeasureSpec.EXACTLY));
        header.layout(0, 0, 360, 48);
        View t = header.findViewById(R.id.pattern_header_title);
        return "[" + t.getLeft() + ", " + t.getRight() + "]";
    }

    private static void fill(PatternHeader header, int id, int width) {
        View view = new View(header.getContext());
        // Each filler is 20 high with a fixed width, so only its width affects where the title
        // goes.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, 20));
        ((FrameLayout) header.findViewById(id)).addView(view);
    }

    private static String measure(View view, int width, int height) {
        // EXACTLY specs hand the view its size; a view that forces a ratio reports measured values
        // that differ from them.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }
}
