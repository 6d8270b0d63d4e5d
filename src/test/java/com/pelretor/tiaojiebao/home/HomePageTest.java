/*
 * Checks the Home tab: the banner's image list from the server, the five entry screens, the Q&A
 * web page and the two poster screens that lead to web pages. Tests start the app through AppHost,
 * switch to tab 0 and follow each started activity with AppHost.next. The banner list is read by
 * reflection on its private mUrls field, and web pages are checked by the last URL the shadow
 * WebView loaded. A Constants address that a test changes is set back in a finally block.
 */
package com.pelretor.tiaojiebao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.BannerView;
import android.widget.ImageView;

import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.QAInfo;
import com.pelretor.tiaojiebao.modules.main.FaZhiPuDongActivity;
import com.pelretor.tiaojiebao.modules.main.GongZhengActivity;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;
import com.pelretor.tiaojiebao.modules.main.dept.DeptActivity;
import com.pelretor.tiaojiebao.modules.main.other.QuestionAnwserActivity;
import com.pelretor.tiaojiebao.modules.main.other.WebViewActivity;
import com.pelretor.tiaojiebao.modules.map.MapActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** Home tab: the server's banner images under the web site, and one entry to each of its five screens. */
    @Test
    public void homeShowsBannerAndOpensItsScreens() throws Exception {
        HomePageActivity home = AppHost.tab(AppHost.startApp(), 0, HomePageActivity.class);
        BannerView banner = (BannerView) home.findViewById(R.id.banner);
        // mUrls is private to BannerView, so it is read by reflection; renaming that field breaks
        // this test.
        Field urls = BannerView.class.getDeclaredField("mUrls");
        urls.setAccessible(true);
        // The list fills only once the server's banner answer arrives, so the test waits for it
        // before comparing.
        AppHost.until(() -> !((List<?>) urls.get(banner)).isEmpty());
        assertEquals(Arrays.asList(Constants.WEB_URL + "/upload/banner1.png", Constants.WEB_URL + "/upload/banner2.png",
                Constants.WEB_URL + "/upload/banner3.png"), urls.get(banner));
        // Entries and screens line up by index, so both arrays must keep the same order.
        int[] entries = {R.id.tv_map, R.id.tv_dept, R.id.tv_fazhipudong, R.id.tv_gongzheng, R.id.tv_qa};
        Class<?>[] screens = {MapActivity.class, DeptActivity.class, FaZhiPuDongActivity.class, GongZhengActivity.class,
                QuestionAnwserActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // butterknife takes the next click once the looper has run
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Q&A: the page at the address its setting holds; a QAInfo of type 1 asks for the list, another type for the detail. */
    @Test
    public void questionAnswerLoadsItsSettingAndFollowsEvents() throws Exception {
        String fixed = Constants.QA_ANSWER_URL;
        // Points the Q&A address at the test server's port, so the page is requested locally; the
        // fixed value is restored in finally.
        Constants.QA_ANSWER_URL = "http://127.0.0.1:" + AppHost.SERVER.port() + "/jgmanager/web/answer.html#/answerList";
        try {
            HomePageActivity home = AppHost.tab(AppHost.startApp(), 0, HomePageActivity.class);
            home.findViewById(R.id.tv_qa).performClick();
            WebView web = (WebView) AppHost.next(home, QuestionAnwserActivity.class).findViewById(R.id.webview);
            assertEquals(Constants.QA_ANSWER_URL, shadowOf(web).getLastLoadedUrl());
            // A QAInfo posted on the default EventBus makes the screen load a JavaScript call:
            // type 1 calls answerList, type 2 calls answerDetail.
            EventBus.getDefault().post(new QAInfo(1));
            assertEquals("javascript:window.answerList()", shadowOf(web).getLastLoadedUrl());
            EventBus.getDefault().post(new QAInfo(2));
            assertEquals("javascript:window.answerDetail()", shadowOf(web).getLastLoadedUrl());
        } finally {
            Constants.QA_ANSWER_URL = fixed;
        }
    }

    /** Each poster page shows its image; a tap opens its web page. */
    @Test
    public void postersOpenTheirPages() throws Exception {
        HomePageActivity home = AppHost.tab(AppHost.startApp(), 0, HomePageActivity.class);
        poster(home, R.id.tv_fazhipudong, FaZhiPuDongActivity.class, R.drawable.poster_fazhipudong, Constants.FAZHIPUDONG_URL);
        poster(home, R.id.tv_gongzheng, GongZhengActivity.class, R.drawable.poster_gongzheng, Constants.GONGZHENG_URL);
    }

    /**
     * Opens one poster screen from its Home entry, checks which drawable it shows and follows a
     * tap on the image to the web page.
     */
    private static void poster(HomePageActivity home, int entry, Class<? extends Activity> type, int image, String page) {
        home.findViewById(entry).performClick();
        Activity poster = AppHost.next(home, type);
        ImageView iv = (ImageView) poster.findViewById(R.id.iv);
        // The drawable is compared by the resource id it was created from, not by its pixels.
        assertEquals(image, shadowOf(iv.getDrawable()).getCreatedFromResId());
        iv.performClick();
        WebViewActivity web = AppHost.next(poster, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the prefix is compared, because the test expects a t parameter appended after the
        // page address.
        assertTrue(url, url.startsWith(page + "&t="));
    }
}
