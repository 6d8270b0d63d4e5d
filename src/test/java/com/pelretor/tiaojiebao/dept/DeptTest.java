/*
 * Robolectric tests of browsing mediation organisations and mediators from the home tab.
 * DeptActivity's three image buttons each open DeptListActivity for one organisation type; its
 * RecyclerView pages rows in from the server, and its header button opens a street filter dialog.
 * Tapping rows leads on to DeptDetailActivity and PersonDetailActivity, while the mediator button
 * opens PersonListActivity, whose rows can also dial a number. Row contents are read straight from
 * the adapters, and each load is polled for with AppHost.until.
 */
package com.pelretor.tiaojiebao.dept;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.Dept;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;
import com.pelretor.tiaojiebao.modules.main.dept.DeptActivity;
import com.pelretor.tiaojiebao.modules.main.dept.DeptDetailActivity;
import com.pelretor.tiaojiebao.modules.main.dept.DeptListActivity;
import com.pelretor.tiaojiebao.modules.main.dept.PersonDetailActivity;
import com.pelretor.tiaojiebao.modules.main.dept.PersonListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The organisation lists, their details and the mediators. */
@RunWith(RobolectricTestRunner.class)
public class DeptTest {

    @Test
    public void organisationsByTypeAndStreetToMediator() throws Exception {
        DeptActivity dept = openDept();
        int[] images = {R.id.iv_zhuantiao, R.id.iv_minfei, R.id.iv_jiezheng};
        String[] titles = {"专行业调解组织", "民非调解组织", "街镇调委会"};
        String[] firsts = {"浦东新区医疗纠纷人民调解委员会", "明理调解工作室", "陆家嘴街道人民调解委员会"};
        // First-page row counts per type; ten, for the street committees, is also one full page,
        // as the paging test shows.
        int[] counts = {4, 3, 10};
        DeptListActivity list = null;
        for (int i = 0; i < images.length; i++) {
            dept.findViewById(images[i]).performClick();
            list = AppHost.next(dept, DeptListActivity.class);
            DeptListActivity shown = list;
            assertEquals(titles[i], ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
            int count = counts[i];
            // Copied into an effectively final local so the lambda reads this pass's list.
            AppHost.until(() -> rows(shown).size() == count);
            assertEquals(firsts[i], rows(list).get(0));
        }
        AppHost.settle();
        // list is the street committees' screen from the last pass; entry 3 of the dialog is 花木街道.
        AlertDialog streets = pick(list, 3);
        assertEquals(Arrays.asList("全部", "陆家嘴街道", "潍坊新村街道", "花木街道", "张江镇", "川沙新镇", "三林镇"), items(streets));
        DeptListActivity filtered = list;
        AppHost.until(() -> rows(filtered).equals(Arrays.asList("花木街道人民调解委员会", "联洋居民区人民调解委员会", "由由居民区人民调解委员会")));
        // After a pick, the filter button shows the chosen street.
        assertEquals("花木街道", filter(list).getText().toString());

        RecyclerView rv = list.findViewById(R.id.rv_dept);
        // Rows are bound by layout, so the holder is polled for before clicking.
        AppHost.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        DeptDetailActivity detail = AppHost.next(list, DeptDetailActivity.class);
        assertEquals(Arrays.asList("花木街道人民调解委员会", "2011-07-15", "PDTJ0006", "021-58003001", "dept6@mediation.example",
                "浦东新区梅花路1000号", "花木街道人民调解委员会位于浦东新区梅花路1000号，主要调解合同纠纷、邻里纠纷。"),
                texts(detail, R.id.tv_name, R.id.tv_time, R.id.tv_code, R.id.tv_phone, R.id.tv_email, R.id.tv_address, R.id.tv_introduce));
        ListView people = detail.findViewById(R.id.lv_person);
        // Two mediators; each row prefixes the name with 调解员姓名:.
        assertEquals(2, people.getAdapter().getCount());
        View row = people.getAdapter().getView(0, null, people);
        assertEquals("调解员姓名:冯建军", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        people.performItemClick(row, 0, 0);
        PersonDetailActivity person = AppHost.next(detail, PersonDetailActivity.class);
        assertEquals(Arrays.asList("冯建军", "021-58003001", "13916001008", "m1008@mediation.example", "PD01008", "一级人民调解员",
                "合同纠纷、邻里纠纷", "冯建军，花木街道人民调解委员会调解员，擅长合同纠纷、邻里纠纷。"),
                texts(person, R.id.tv_name, R.id.tv_phone, R.id.tv_mobile, R.id.tv_email, R.id.tv_code, R.id.tv_level,
                        R.id.tv_special, R.id.tv_introduction));
    }

    /** Scrolling loads rows 11.. until the server has none; a failed page offers a retry; "全部" drops the filter. */
    @Test
    public void pagingEndFailureAndAllStreets() throws Exception {
        DeptActivity dept = openDept();
        dept.findViewById(R.id.iv_jiezheng).performClick();
        DeptListActivity list = AppHost.next(dept, DeptListActivity.class);
        AppHost.until(() -> rows(list).size() == 10);
        String mode = Constants.ApiService.GET_SERVICE_POINTS_LIST_BY_TYPE;
        // Swapped after the first page has loaded, so the next page request goes to an unknown
        // interface and fails; the static field is restored in finally.
        Constants.ApiService.GET_SERVICE_POINTS_LIST_BY_TYPE = Constants.API_HOST + "none";
        try {
            // Each poll scrolls to the last row, which starts the page load, until the row offers
            // a retry.
            AppHost.until(() -> "加载失败，点击重试".equals(loadMore(list)));
        } finally {
            Constants.ApiService.GET_SERVICE_POINTS_LIST_BY_TYPE = mode;
        }
        // A failed page adds no rows.
        assertEquals(10, rows(list).size());
        // With the address restored, tapping the retry row loads rows 11 to 15.
        lastRow(list).performClick();
        AppHost.until(() -> rows(list).size() == 15);
        assertEquals("川沙新镇人民调解委员会", rows(list).get(10));
        // All fifteen names differ, so the retry did not repeat the first page.
        assertEquals(15, new HashSet<>(rows(list)).size());
        AppHost.until(() -> "没有更多数据".equals(loadMore(list)));

        // Entry 1, 陆家嘴街道, leaves three rows; entry 0, 全部, brings back the unfiltered first page.
        pick(list, 1);
        AppHost.until(() -> rows(list).size() == 3);
        pick(list, 0);
        AppHost.until(() -> rows(list).size() == 10);
        assertEquals("陆家嘴街道人民调解委员会", rows(list).get(0));
    }

    @Test
    public void everyMediatorDetailAndDial() throws Exception {
        DeptActivity dept = openDept();
        dept.findViewById(R.id.btn_person).performClick();
        PersonListActivity list = AppHost.next(dept, PersonListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_person);
        // Waits until all 31 mediators are in the adapter and the holder at position 1 is bound.
        AppHost.until(() -> rv.getAdapter().getItemCount() == 31 && rv.findViewHolderForAdapterPosition(1) != null);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("陈美华", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The phone icon starts a dial intent for the mediator's mobile number instead of opening
        // the detail.
        row.findViewById(R.id.iv_tel).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13916001002", dial.getDataString());
        row.performClick();
        PersonDetailActivity person = AppHost.next(list, PersonDetailActivity.class);
        assertEquals("陈美华", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13916001002", ((TextView) person.findViewById(R.id.tv_mobile)).getText().toString());
    }

    private static DeptActivity openDept() throws Exception {
        HomePageActivity home = AppHost.tab(AppHost.startApp(), 0, HomePageActivity.class);
        home.findViewById(R.id.tv_dept).performClick();
        return AppHost.next(home, DeptActivity.class);
    }

    /** The names of the organisations in the list's rows. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(DeptListActivity list) {
        BaseQuickAdapter<Dept, ?> adapter = (BaseQuickAdapter<Dept, ?>) ((RecyclerView) list.findViewById(R.id.rv_dept)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only view type 0 counts as an organisation, so the load-more row is left out.
            if (adapter.getItemViewType(i) == 0) {
                names.add(adapter.getItem(i).getDept_name());
            }
        }
        return names;
    }

    /** Scrolls to the last row (the load-more row) and gives its text. */
    private static String loadMore(DeptListActivity list) {
        View row = lastRow(list);
        // Null while the last row is unbound or not a TextView, so callers polling with until
        // simply try again.
        return row instanceof TextView ? ((TextView) row).getText().toString() : null;
    }

    private static View lastRow(DeptListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_dept);
        int last = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(last);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(last);
        // The holder can be null until layout has run.
        return holder == null ? null : holder.itemView;
    }

    /** Opens the street filter and picks entry `which`. */
    private static AlertDialog pick(DeptListActivity list, int which) {
        filter(list).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The listener gets no view, only the position.
        dialog.getListView().performItemClick(null, which, 0);
        return dialog;
    }

    /** The street filter: the header's right button. */
    private static TextView filter(DeptListActivity list) {
        return (TextView) ((ViewGroup) list.findViewById(R.id.pattern_header_right)).getChildAt(0);
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            // Entries are read through toString of the dialog adapter's items.
            items.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        return items;
    }

    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
