/*
 * Drives the legal-information screens from the app's start through LawActivity, DataActivity and
 * CaseActivity. It checks banners, how many category buttons are visible, question headers,
 * article lists filled from the server, the title search and the article page. Each test starts at
 * LawActivity. The category helper performs the entry click, checks DataActivity and returns the
 * CaseActivity it opens. The titles helper waits for a list's adapter to fill before reading the
 * row titles. Images are compared by the resource id that Robolectric records for each drawable.
 */
package com.pelretor.tiaojiebao.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.main.DataActivity;
import com.pelretor.tiaojiebao.modules.main.other.CaseActivity;
import com.pelretor.tiaojiebao.modules.main.other.LawActivity;
import com.pelretor.tiaojiebao.modules.main.other.UsageActivity;
import com.pelretor.tiaojiebao.modules.main.other.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegalInfoTest {

    /**
     * The nine category button ids of DataActivity. category() counts how many of them are
     * VISIBLE, so an entry that shows 8 leaves exactly one of these hidden.
     */
    private static final int[] CATEGORIES = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8};

    /** Law tab -> basic knowledge -> a category: its question header, the server's articles, a title search, the article's page. */
    @Test
    public void articleOfACategoryOpensItsPage() throws Exception {
        LawActivity law = AppHost.tab(AppHost.startApp(), 3, LawActivity.class);
        // The basic-knowledge entry, with banner tiaojiezhishi and all 9 categories shown; b2 is
        // the category whose header and articles are checked next.
        CaseActivity page = category(law, R.id.tv_b1, R.drawable.tiaojiezhishi, 9, R.id.b2);
        assertEquals("什么是婚姻家庭纠纷？", text(page, R.id.tv_woman));
        ListView list = (ListView) page.findViewById(R.id.lv_article);
        assertEquals("[婚姻家庭纠纷常见问题解答, 婚姻家庭纠纷申请调解要准备什么]", titles(list).toString());
        EditText search = (EditText) page.findViewById(R.id.et_search);
        search.setText("申请");
        // Firing the search action with 申请 keeps only the title that contains it, so the two rows
        // drop to one.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[婚姻家庭纠纷申请调解要准备什么]", titles(list).toString());

        list.performItemClick(null, 0, 0);
        WebViewActivity web = AppHost.next(page, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The tapped first row must lead to info.html with id=4; whatever follows t= is not
        // checked.
        assertTrue(url, url.startsWith(Constants.WEB_URL + "/web/info.html?id=4&t="));
    }

    /** The other entries: usage; the fixed question of category 8; laws with a per-category header; cases in two tabs of their own codes. */
    @Test
    public void entriesOpenTheirCategoriesAndClassCodes() throws Exception {
        LawActivity law = AppHost.tab(AppHost.startApp(), 3, LawActivity.class);
        // The usage entry goes straight to UsageActivity, with no DataActivity in between.
        law.findViewById(R.id.tv_b4).performClick();
        AppHost.next(law, UsageActivity.class);

        CaseActivity page = category(law, R.id.tv_b1, R.drawable.tiaojiezhishi, 9, R.id.b0);
        assertEquals("什么是调解？", text(page, R.id.tv_man));
        assertEquals("[调解基础知识常见问题解答, 调解基础知识申请调解要准备什么]", titles(page.findViewById(R.id.lv_article)).toString());
        // Made again (a rotation), the screen keeps its one restored article list.
        CaseActivity turned = Robolectric.buildActivity(CaseActivity.class, page.getIntent()).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());

        page = category(law, R.id.tv_b2, R.drawable.falvfagui, 9, R.id.b3);
        // The laws entry also shows 9 categories, and b3 gets its own header image, falv2.
        assertEquals(R.drawable.falv2, resId(page.findViewById(R.id.iv_image)));
        assertEquals("[物权纠纷相关法律规定摘编, 物权纠纷司法解释要点]", titles(page.findViewById(R.id.lv_article)).toString());

        // The cases entry shows only 8 of the nine buttons, and b3 opens two tabs instead of one
        // list.
        page = category(law, R.id.tv_b3, R.drawable.jingxuananli, 8, R.id.b3);
        TabLayout tabs = (TabLayout) page.findViewById(R.id.tab_layout);
        assertEquals("司法判例", tabs.getTabAt(0).getText());
        assertEquals("调解案例", tabs.getTabAt(1).getText());
        // Fragment order follows the tabs: index 0 holds the first tab's list and index 1 the
        // second's, each with its own image.
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        View panli = fragments.get(0).getView();
        View anli = fragments.get(1).getView();
        assertEquals(R.drawable.sifapanli, resId(panli.findViewById(R.id.iv_image)));
        assertEquals("[物权纠纷典型判例评析, 物权纠纷判例：责任如何认定]", titles(panli.findViewById(R.id.lv_article)).toString());
        assertEquals(R.drawable.tiaojieanli, resId(anli.findViewById(R.id.iv_image)));
        assertEquals("[物权纠纷调解成功案例, 物权纠纷调解案例：握手言和]", titles(anli.findViewById(R.id.lv_article)).toString());
    }

    /** Opens a LawActivity entry, checks DataActivity's banner and number of categories, and opens one of them. */
    private static CaseActivity category(LawActivity law, int entry, int banner, int shown, int category) {
        law.findViewById(entry).performClick();
        DataActivity data = AppHost.next(law, DataActivity.class);
        assertEquals(banner, resId(data.findViewById(R.id.banner)));
        // Counts the visible buttons one by one; a button that is INVISIBLE or GONE adds 0.
        int visible = 0;
        for (int id : CATEGORIES) {
            visible += data.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(shown, visible);
        data.findViewById(category).performClick();
        return AppHost.next(data, CaseActivity.class);
    }

    /** The article titles the list shows, once the server's answer is in. */
    private static List<String> titles(View view) {
        ListView list = (ListView) view;
        // Rows arrive after the screen opens, so reading earlier could return []; an empty server
        // answer cannot pass this step.
        AppHost.until(() -> list.getAdapter().getCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView and its tv_title is read. The result
            // follows the adapter's order, not what is on screen.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    private static String text(CaseActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int resId(View image) {
        // Returns the resource id the drawable was created from, as Robolectric's shadow records
        // it.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
