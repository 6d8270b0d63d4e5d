/*
 * End-to-end Robolectric tests of filing mediation disputes, following them in the My applications
 * tab and rating finished ones, with AppHost.SERVER holding the server's records. Disputes are set
 * up either through the app's own form, reached by openForm, or straight through the server's API
 * by file, after which a test moves them along with SERVER.receive, accept, reject or finish
 * before the app loads them. Screens are chained with AppHost.next, and the result of each started
 * screen is handed back explicitly with receiveResult. The fields main and apply carry activities
 * from the helpers into the tests.
 */
package com.pelretor.tiaojiebao.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.LoginActivity;
import com.pelretor.tiaojiebao.modules.home.MainActivity;
import com.pelretor.tiaojiebao.modules.main.MeActivity;
import com.pelretor.tiaojiebao.modules.main.RateActivity;
import com.pelretor.tiaojiebao.modules.main.RateDetailActivity;
import com.pelretor.tiaojiebao.modules.main.application.ApplyActivity;
import com.pelretor.tiaojiebao.modules.main.application.ApplyDetailActivity2;
import com.pelretor.tiaojiebao.modules.main.application.MyApplyActivity;
import com.pelretor.tiaojiebao.modules.main.application.MyApplyDetailActivity;
import com.pelretor.tiaojiebao.modules.main.application.SearchActivity;
import com.pelretor.util.S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying for mediation (add button -> classes -> form with region pickers), the My applications
 * tab with its detail screen, and rating finished disputes; the mediation centre's side is played
 * on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * Set by openForm, loggedInTab and some tests; the finished-only search test reaches the Me
     * tab through the instance loggedInTab left here.
     */
    private MainActivity main;
    /**
     * The class picker openForm opened; the filing test hands the form's result to it.
     */
    private ApplyActivity apply;

    @Test
    public void applyFilesDisputeOfClassRegionApplicantAndParties() throws Exception {
        ApplyDetailActivity2 form = openForm("13900000101");
        // Street row 2 and community row 1 of the pickers, checked by name just below.
        pick(form, R.id.rl_street, 2);
        pick(form, R.id.rl_community, 1);
        assertEquals("花木街道", text(form, R.id.tv_street));
        assertEquals("钻石居民区", text(form, R.id.tv_community));
        // Item 1 of the applicant-type dialog makes the applicant a company, as the posted party
        // type 1 and legal person show.
        form.findViewById(R.id.tv_apply_type).performClick();
        choose(1);
        set(form, R.id.et_company_name, "东方商贸有限公司");
        set(form, R.id.et_company_phone, "02158880001");
        set(form, R.id.et_company_person, "赵立");
        // Two adds and one remove leave two extra parties, matching the three parties posted
        // together with the applicant.
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.tv_reduce).performClick();
        party(form, 0, "钱多", "13700000001");
        party(form, 1, "孙少", "13700000002");
        set(form, R.id.et_outline, "楼上漏水损坏天花板");
        View submit = form.findViewById(R.id.btn_submit);
        // The endpoint field is static, so it is saved and restored in finally for the other
        // tests.
        String address = Constants.ApiService.ADD_APPLY_DISPUTE_INFO;
        try {
            // A submission that cannot connect, then one the server refuses, says so and keeps the form.
            Constants.ApiService.ADD_APPLY_DISPUTE_INFO = AppHost.unreachable();
            submit.performClick();
            AppHost.until(() -> "读取数据时发生错误。请检查网络状态是否完好并且重新尝试。".equals(ShadowToast.getTextOfLatestToast()));
            // A path the server does not know makes it answer with a coded refusal naming the
            // interface.
            Constants.ApiService.ADD_APPLY_DISPUTE_INFO = Constants.API_HOST + "none";
            submit.performClick();
            AppHost.until(() -> "不支持的接口：none".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Constants.ApiService.ADD_APPLY_DISPUTE_INFO = address;
        }
        // Neither failed attempt finished the form or stored a dispute for this user.
        assertFalse(form.isFinishing());
        assertTrue(AppHost.SERVER.disputes("13900000101").isEmpty());
        submit.performClick();
        AppHost.until(form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Handed the form's OK result, the class picker finishes as well.
        shadowOf(apply).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertTrue(apply.isFinishing());
        JsonObject d = AppHost.SERVER.disputes("13900000101").get(0);
        // Class 01 is the first entry openForm tapped; the region code comes from the picked
        // street and community.
        assertEquals("01", d.get("class_code").getAsString());
        assertEquals("婚姻家庭纠纷", d.get("class_name").getAsString());
        assertEquals("310115003002", d.get("xz_code").getAsString());
        assertEquals("楼上漏水损坏天花板", d.get("dispute_summary").getAsString());
        JsonArray parties = d.getAsJsonArray("PartyList");
        assertEquals(3, parties.size());
        // Parties are numbered 甲方, 乙方, 丙方 in order: the company applicant with type 1, then the
        // two natural persons with type 0.
        assertParty(parties, 0, "甲方", "东方商贸有限公司", 1);
        assertEquals("赵立", parties.get(0).getAsJsonObject().get("legalperson").getAsString());
        assertParty(parties, 1, "乙方", "钱多", 0);
        assertParty(parties, 2, "丙方", "孙少", 0);
    }

    @Test
    public void applyChecksRefuseEmptySummaryThenNoStreetThenMissingApplicantFields() throws Exception {
        ApplyDetailActivity2 form = openForm("13900000102");
        View submit = form.findViewById(R.id.btn_submit);
        // Checks run in a fixed order, summary, then region, then applicant; each message appears
        // only once the earlier field is filled.
        submit.performClick();
        assertEquals("请填写案由/纠纷概要", ShadowToast.getTextOfLatestToast());
        set(form, R.id.et_outline, "噪音扰民");
        submit.performClick();
        assertEquals("请选择街道、居委", ShadowToast.getTextOfLatestToast());
        // Only a street is picked, no community, and the region message no longer appears.
        pick(form, R.id.rl_street, 0);
        // The registered user has no name yet, so the natural person's name is missing.
        submit.performClick();
        assertEquals("请填写申请人信息", ShadowToast.getTextOfLatestToast());
        set(form, R.id.et_name, "李四");
        form.findViewById(R.id.tv_apply_type).performClick();
        // Item 2 of the type dialog, with company name and phone but no person filled, is still
        // refused.
        choose(2);
        set(form, R.id.et_company_name, "街角小店");
        set(form, R.id.et_company_phone, "02150000000");
        // Cleared so the assertion below cannot pass on the identical toast left by the previous
        // click.
        ShadowToast.reset();
        submit.performClick();
        assertEquals("请填写申请人信息", ShadowToast.getTextOfLatestToast());
        // Lets any started task end, so an empty server list really means nothing was sent.
        AppHost.settle();
        assertTrue(AppHost.SERVER.disputes("13900000102").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void regionPickerFiltersByContainedTextAndReturnsEntryOfFullList() throws Exception {
        ApplyDetailActivity2 form = openForm("13900000103");
        form.findViewById(R.id.rl_street).performClick();
        SearchActivity search = AppHost.next(form, SearchActivity.class);
        ListView rows = (ListView) search.findViewById(R.id.lv_search);
        // The street list starts with eight entries; typing 镇 and sending search keeps the five
        // whose names contain it.
        assertEquals(8, rows.getCount());
        EditText query = (EditText) search.findViewById(R.id.et_search);
        query.setText("镇");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(5, rows.getCount());
        assertEquals("张江镇", rowText(rows, 0, R.id.tv_name));
        assertEquals("三林镇", rowText(rows, 2, R.id.tv_name));
        // Row 2 of the filtered list; the street set on the form is that entry, not row 2 of the
        // full list.
        shadowOf(rows).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(form).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("三林镇", text(form, R.id.tv_street));
        // The community list is now that street's.
        form.findViewById(R.id.rl_community).performClick();
        ListView communities = (ListView) AppHost.next(form, SearchActivity.class).findViewById(R.id.lv_search);
        assertEquals("三林苑居民区", rowText(communities, 0, R.id.tv_name));
    }

    @Test
    public void myApplicationsTabShowsLoginButtonThenTheUsersDisputes() throws Exception {
        // Both disputes are filed through the API before the app starts; one is only received, the
        // other accepted with a mediator and organisation.
        AppHost.register("13900000104", "pass123");
        int received = file("13900000104", "邻居占用楼道", "周一");
        int accepted = file("13900000104", "物业费争议", "周二");
        AppHost.SERVER.receive(received);
        AppHost.SERVER.accept(accepted, "张明", "陆家嘴街道人民调解委员会");
        main = AppHost.startApp();
        MyApplyActivity tab = AppHost.tab(main, 1, MyApplyActivity.class);
        // Logged out, the tab shows only its login button, with list and search hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.lv_apply).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.et_search).getVisibility());
        tab.findViewById(R.id.btn_login).performClick();
        logIn(tab, "13900000104");

        // Fetched again after login so the assertions read the tab as it is then shown.
        tab = AppHost.tab(main, 1, MyApplyActivity.class);
        ListView list = (ListView) tab.findViewById(R.id.lv_apply);
        AppHost.until(() -> list.getCount() == 2);
        assertEquals(View.GONE, tab.findViewById(R.id.btn_login).getVisibility());
        JsonObject d = AppHost.SERVER.dispute(accepted);
        // Row 0 is the dispute filed second; its title is applicant then summary, its date the
        // first ten characters of update_time, and a row with no mediator shows 暂无.
        assertEquals("案号：" + d.get("dispute_no").getAsString(), rowText(list, 0, R.id.tv_anhao));
        assertEquals(d.get("update_time").getAsString().substring(0, 10), rowText(list, 0, R.id.tv_date));
        assertEquals("进度：已受理", rowText(list, 0, R.id.tv_status));
        assertEquals("周二 物业费争议", rowText(list, 0, R.id.tv_title));
        assertEquals("调解员：张明", rowText(list, 0, R.id.tv_name));
        assertEquals("进度：已接收", rowText(list, 1, R.id.tv_status));
        assertEquals("调解员：暂无", rowText(list, 1, R.id.tv_name));
    }

    @Test
    public void myApplicationsSearchKeepsRowsWhoseCaseNumberTheTextContainsAndFinishedOnlyVariant() throws Exception {
        AppHost.register("13900000105", "pass123");
        int first = file("13900000105", "噪音", "周一");
        int second = file("13900000105", "漏水", "周二");
        file("13900000105", "停车", "周三");
        AppHost.SERVER.receive(first);
        AppHost.SERVER.receive(second);
        AppHost.SERVER.finish(second);
        MyApplyActivity tab = loggedInTab("13900000105");
        String no = AppHost.SERVER.dispute(first).get("dispute_no").getAsString();
        // The search keeps rows whose case number is contained in the typed text, so extra text
        // around the first number still finds that row and only it.
        ListView list = search(tab, "案号" + no + "（复查）");
        assertEquals(1, list.getCount());
        assertEquals("周一 噪音", rowText(list, 0, R.id.tv_title));
        // A bound row view kept to be passed back to the adapter as convertView below.
        View used = list.getAdapter().getView(0, null, list);
        // A part of the case numbers contains neither of them: no row is kept.
        assertEquals(0, search(tab, no.substring(0, 6)).getCount());
        // The finished case, shown in the row view the received case used, has no label; the others keep theirs.
        assertEquals("进度：已接收", ((TextView) used.findViewById(R.id.tv_status)).getText().toString());
        ListView finishedOne = search(tab, AppHost.SERVER.dispute(second).get("dispute_no").getAsString());
        assertEquals("周二 漏水", rowText(finishedOne, 0, R.id.tv_title));
        // Passing used as convertView makes the adapter rebind a view that already shows 进度：已接收.
        assertEquals("", ((TextView) finishedOne.getAdapter().getView(0, used, finishedOne).findViewById(R.id.tv_status)).getText().toString());
        // An empty query brings back all three rows: the unreceived one filed last comes first,
        // the received one filed first comes last.
        assertEquals(3, search(tab, "").getCount());
        assertEquals("进度：已申请", rowText(list, 0, R.id.tv_status));
        assertEquals("进度：已接收", rowText(list, 2, R.id.tv_status));

        // tv_finished on the Me tab opens MyApplyActivity listing finished disputes only, one row
        // here.
        MeActivity me = AppHost.tab(main, 4, MeActivity.class);
        me.findViewById(R.id.tv_finished).performClick();
        ListView finished = (ListView) AppHost.next(me, MyApplyActivity.class).findViewById(R.id.lv_apply);
        AppHost.until(() -> finished.getCount() == 1);
        assertEquals("周二 漏水", rowText(finished, 0, R.id.tv_title));
    }

    @Test
    public void applicationDetailShowsSummaryOrganisationRegionPartiesAndTimeline() throws Exception {
        AppHost.register("13900000106", "pass123");
        int id = file("13900000106", "物业费争议", "周二");
        AppHost.SERVER.accept(id, "张明", "陆家嘴街道人民调解委员会");
        // The accepted dispute is this user's only row.
        MyApplyDetailActivity detail = detail(loggedInTab("13900000106"), 0);
        assertEquals("物业费争议", text(detail, R.id.tv_detail));
        assertEquals("陆家嘴街道人民调解委员会", text(detail, R.id.tv_depart_info));
        // file always posts the same region, shown here as its community.
        assertEquals("梅园居民区", text(detail, R.id.tv_street_info));
        ListView parties = (ListView) detail.findViewById(R.id.lv_num);
        assertEquals(2, parties.getCount());
        assertEquals("甲方:", rowText(parties, 0, R.id.tv_name));
        assertEquals("周二", rowText(parties, 0, R.id.tv_info));
        assertEquals("乙方:", rowText(parties, 1, R.id.tv_name));
        // Only accept was called on the server, yet the timeline shows three states, newest first.
        assertTimeline(detail, "已受理", "已接收", "已申请");
        assertEquals(View.GONE, rateButton(detail).getVisibility());
    }

    @Test
    public void applicationDetailOfRejectedDisputeAndRateButtonAboveStatus3() throws Exception {
        AppHost.register("13900000107", "pass123");
        int rejected = file("13900000107", "债务纠纷", "周一");
        int finished = file("13900000107", "漏水", "周二");
        AppHost.SERVER.reject(rejected, "不属于人民调解受理范围");
        AppHost.SERVER.accept(finished, "张明", "陆家嘴街道人民调解委员会");
        AppHost.SERVER.finish(finished);
        MyApplyActivity tab = loggedInTab("13900000107");
        // Rows list the dispute filed last first, so row 1 is the rejected one.
        MyApplyDetailActivity detail = detail(tab, 1);
        assertEquals("暂无", text(detail, R.id.tv_depart_info));
        assertTimeline(detail, "未受理", "已接收", "已申请");
        ListView timeline = (ListView) detail.findViewById(R.id.lv_status);
        // The newest timeline entry carries the reason given with the rejection.
        assertEquals("不属于人民调解受理范围", rowText(timeline, 0, R.id.tv_content));
        assertEquals(View.GONE, rateButton(detail).getVisibility());
        // Only the finished dispute in row 0 shows the rate button.
        assertEquals(View.VISIBLE, rateButton(detail(tab, 0)).getVisibility());
    }

    @Test
    public void rateFinishedDisputeStoresSixStarsAndListShowsItRated() throws Exception {
        AppHost.register("13900000108", "pass123");
        // Filed with no parties: the titles fall back to the user.
        AppHost.SERVER.finish(file("13900000108", "停车", null));
        int id = file("13900000108", "漏水", "周二");
        AppHost.SERVER.accept(id, "张明", "陆家嘴街道人民调解委员会");
        AppHost.SERVER.finish(id);
        main = AppHost.startApp();
        // Logged out, the add button opens the login screen, which logIn completes on main.
        main.findViewById(R.id.ll_add).performClick();
        logIn(main, "13900000108");
        MeActivity me = AppHost.tab(main, 4, MeActivity.class);
        me.findViewById(R.id.tv_rate).performClick();
        RateActivity rate = AppHost.next(me, RateActivity.class);
        ListView list = (ListView) rate.findViewById(R.id.lv_rate);
        AppHost.until(() -> list.getAdapter() != null);
        // Row 0 is the accepted and finished dispute, not yet rated; row 1 is the one filed with
        // no parties.
        assertEquals("请评分", rowText(list, 0, R.id.tv_rate));
        assertTrue(rowText(list, 1, R.id.tv_title).endsWith(" 停车"));
        shadowOf(list).performItemClick(1);
        assertTrue(text(AppHost.next(rate, RateDetailActivity.class), R.id.tv_title).endsWith(" 停车"));
        me.findViewById(R.id.tv_finished).performClick();
        ListView finished = (ListView) AppHost.next(me, MyApplyActivity.class).findViewById(R.id.lv_apply);
        AppHost.until(() -> finished.getCount() == 2);
        assertTrue(rowText(finished, 1, R.id.tv_title).endsWith(" 停车"));
        shadowOf(list).performItemClick(0);
        RateDetailActivity detail = AppHost.next(rate, RateDetailActivity.class);
        assertEquals("案号：" + AppHost.SERVER.dispute(id).get("dispute_no").getAsString(), text(detail, R.id.tv_anhao));
        assertEquals("周二 漏水", text(detail, R.id.tv_title));
        int[] rows = {R.id.rating_work, R.id.rating_standard, R.id.rating_profession, R.id.rating_skill,
                R.id.rating_result, R.id.rating_process};
        for (int i = 0; i < rows.length; i++) {
            // Row i gets a touch on child i % 3 + 2, which the server stores as i % 3 + 3: values
            // 3, 4, 5, 3, 4, 5 for the six rows.
            View star = ((RatingView) detail.findViewById(rows[i])).getChildAt(i % 3 + 2);
            star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        detail.findViewById(R.id.btn_publish).performClick();
        AppHost.until(detail::isFinishing);

        JsonObject d = AppHost.SERVER.dispute(id);
        String[] keys = {"mediator_working_attitude", "mediator_program_specification", "mediator_professional_knowledge",
                "mediator_mediation_skills", "mediate_fruit_satisfaction", "mediate_course_satisfaction"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], i % 3 + 3, d.get(keys[i]).getAsInt());
        }
        // The score is their mean: (3 + 4 + 5) × 2 / 6 = 4.0.
        assertEquals("4.0", d.get("score").getAsString());
        // Passing back the detail's own result makes the rate list reload and show the row as
        // rated.
        shadowOf(rate).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppHost.until(() -> "已评分".equals(rowText(list, 0, R.id.tv_rate)));
        // Logged out elsewhere, the next refresh brings no list; the rows shown stay.
        AppHost.post("user_logout&token=" + S.get("key_token", ""), "");
        shadowOf(rate).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        AppHost.settle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已评分", rowText(list, 0, R.id.tv_rate));
    }

    /** Starts the app, logs a fresh user in from the add button and opens the form of class 01. */
    private ApplyDetailActivity2 openForm(String phone) throws Exception {
        // Clicking add while logged out opens login; after login the same button opens the class
        // picker.
        AppHost.register(phone, "pass123");
        main = AppHost.startApp();
        main.findViewById(R.id.ll_add).performClick();
        logIn(main, phone);
        main.findViewById(R.id.ll_add).performClick();
        apply = AppHost.next(main, ApplyActivity.class);
        ListView classes = (ListView) apply.findViewById(R.id.lv_option);
        AppHost.until(() -> classes.getAdapter() != null);
        // Nine classes; item 0, tapped next, is class 01.
        assertEquals(9, classes.getCount());
        shadowOf(classes).performItemClick(0);
        ApplyDetailActivity2 form = AppHost.next(apply, ApplyDetailActivity2.class);
        // Lets the form finish loading before the caller touches it.
        AppHost.settle();
        return form;
    }

    /**
     * Files a dispute of class 05 in 梅园居民区 for the registered user, as another client of the
     * server would (the app's own filing is tested above); returns its id.
     */
    private static int file(String phone, String summary, String applicant) throws Exception {
        // Logs in through the API, taking the token from the reply's data.
        String token = data(AppHost.post("user_login", "{\"login_name\":\"" + phone + "\",\"login_pwd\":\"pass123\"}"))
                .get("token").getAsString();
        // summary and applicant are spliced into the JSON as they stand, so they must hold no
        // quote or backslash. With applicant null the party list is sent empty; otherwise 甲方 is
        // the applicant and 乙方 a fixed second party.
        return data(AppHost.post("add_apply_dispute_info&token=" + token, "{\"apply_dispute_info\":{\"class_code\":\"05\","
                + "\"xz_code\":\"310115001001\",\"dispute_summary\":\"" + summary + "\",\"PartyList\":[" + (applicant == null ? "" : "{\"party_num\":\"甲方\","
                + "\"party_name\":\"" + applicant + "\"},{\"party_num\":\"乙方\",\"party_name\":\"吴某\"}") + "]}}"))
                .get("dispute_id").getAsInt();
    }

    /**
     * The reply's data field is itself a JSON string, so it is parsed a second time.
     */
    private static JsonObject data(String reply) {
        return JsonParser.parseString(JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString()).getAsJsonObject();
    }

    /** Starts the app, logs in through the My applications tab's login button and shows the tab again. */
    private MyApplyActivity loggedInTab(String phone) throws Exception {
        main = AppHost.startApp();
        MyApplyActivity tab = AppHost.tab(main, 1, MyApplyActivity.class);
        tab.findViewById(R.id.btn_login).performClick();
        logIn(tab, phone);
        tab = AppHost.tab(main, 1, MyApplyActivity.class);
        ListView list = (ListView) tab.findViewById(R.id.lv_apply);
        // Waits for at least one row, so the user must already have a dispute.
        AppHost.until(() -> list.getCount() > 0);
        return tab;
    }

    /** Types {@code text} in the case-number search box and sends the keyboard's search action. */
    private static ListView search(MyApplyActivity tab, String text) {
        EditText box = (EditText) tab.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return (ListView) tab.findViewById(R.id.lv_apply);
    }

    private static MyApplyDetailActivity detail(MyApplyActivity tab, int row) {
        // Taps the row and returns the detail screen it opened.
        shadowOf((ListView) tab.findViewById(R.id.lv_apply)).performItemClick(row);
        return AppHost.next(tab, MyApplyDetailActivity.class);
    }

    private static void assertTimeline(MyApplyDetailActivity detail, String... titles) {
        ListView timeline = (ListView) detail.findViewById(R.id.lv_status);
        // Titles are checked by count and in order, newest state first.
        assertEquals(titles.length, timeline.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], rowText(timeline, i, R.id.tv_title));
        }
    }

    /** The rate button MyApplyDetailActivity puts in its header's right place. */
    private static View rateButton(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.pattern_header_right)).getChildAt(0);
    }

    /** Fills extra party {@code i} (a footer of the form's list, before the summary) as a natural person. */
    private static void party(ApplyDetailActivity2 form, int i, String name, String phone) {
        // Walks up from the submit button to the ancestor whose parent is the RecyclerView; that
        // footer view holds the extra parties as its first children, in order.
        View footers = form.findViewById(R.id.btn_submit);
        while (!(footers.getParent() instanceof RecyclerView)) {
            footers = (View) footers.getParent();
        }
        View party = ((ViewGroup) footers).getChildAt(i);
        ((EditText) party.findViewById(R.id.et_name)).setText(name);
        ((EditText) party.findViewById(R.id.et_phone)).setText(phone);
    }

    private static void assertParty(JsonArray parties, int i, String num, String name, int type) {
        JsonObject p = parties.get(i).getAsJsonObject();
        assertEquals(num, p.get("party_num").getAsString());
        assertEquals(name, p.get("party_name").getAsString());
        assertEquals(type, p.get("party_type").getAsInt());
    }

    /** Logs the made-up user in on the LoginActivity that {@code from} has just opened. */
    private static void logIn(Activity from, String phone) {
        LoginActivity login = AppHost.next(from, LoginActivity.class);
        set(login, R.id.et_account, phone);
        set(login, R.id.et_password, "pass123");
        login.findViewById(R.id.btn_login).performClick();
        // The login task runs in the background; once the screen finishes, its result code is
        // handed to the screen that opened it.
        AppHost.until(login::isFinishing);
        shadowOf(from).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
    }

    /** Opens the region picker with {@code button}, taps row {@code row} and hands the result back. */
    private static void pick(ApplyDetailActivity2 form, int button, int row) {
        form.findViewById(button).performClick();
        SearchActivity search = AppHost.next(form, SearchActivity.class);
        shadowOf((ListView) search.findViewById(R.id.lv_search)).performItemClick(row);
        shadowOf(form).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks item {@code which} of the support AlertDialog shown last. */
    private static void choose(int which) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Passes the list's child view for the position, so the dialog's list must already be laid
        // out.
        items.performItemClick(items.getChildAt(which), which, which);
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int row, int id) {
        // Binds a fresh row view with no convertView, so the text is read without scrolling the
        // list.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
