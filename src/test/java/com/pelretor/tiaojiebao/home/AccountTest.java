/*
 * Drives the account screens and the Me tab under Robolectric against the test server that AppHost
 * exposes: registration, login, profile save, password change, the Me entries and logout,
 * messages, About and Pay, and how each failed request is reported. Each test starts the app or a
 * screen, fills fields with type and presses views with click, which runs the main looper so that
 * work a click posts is done before the next assertion. Where a result depends on the server, the
 * test waits with AppHost.until for a toast, a finishing screen or a started activity instead of
 * asserting at once. The private helpers at the end chain these steps, and several tests check the
 * values read under key_token and key_user to see what a login stored.
 */
package com.pelretor.tiaojiebao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.InfoActivity;
import com.pelretor.tiaojiebao.modules.home.LoginActivity;
import com.pelretor.tiaojiebao.modules.home.MainActivity;
import com.pelretor.tiaojiebao.modules.home.PayActivity;
import com.pelretor.tiaojiebao.modules.home.RegActivity;
import com.pelretor.tiaojiebao.modules.main.ChangePwdActivity;
import com.pelretor.tiaojiebao.modules.main.MeActivity;
import com.pelretor.tiaojiebao.modules.main.MsgActivity;
import com.pelretor.tiaojiebao.modules.main.RateActivity;
import com.pelretor.tiaojiebao.modules.main.application.ApplyActivity;
import com.pelretor.tiaojiebao.modules.main.application.MyApplyActivity;
import com.pelretor.tiaojiebao.modules.main.other.AboutActivity;
import com.pelretor.util.S;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screens and the Me tab with what it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerChecksFieldsThenLogsInAndOpensProfile() throws Exception {
        MainActivity main = AppHost.startApp();
        main.findViewById(R.id.ll_add).performClick();
        LoginActivity login = AppHost.next(main, LoginActivity.class);
        click(login, R.id.tv_reg);
        RegActivity reg = AppHost.next(login, RegActivity.class);
        String phone = "13900000401";

        // A ten-digit number, one digit short of eleven, is refused with a toast right after the
        // click.
        type(reg, R.id.et_reg_phone, "1390000040");
        click(reg, R.id.btn_getcode);
        assertEquals("请输入正确的11位手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_reg_phone, phone);
        // The click time is kept so the countdown can be moved to exactly one second before its
        // end. For example, if the code request took 300 ms, idleFor gets 58,700 ms and the clock
        // lands 59 s after the click, where the label reads 1 second left.
        long clicked = SystemClock.uptimeMillis();
        click(reg, R.id.btn_getcode);
        // The countdown is only checked once the server has issued a code for this phone, and that
        // same code is typed in later.
        AppHost.until(() -> AppHost.SERVER.validationCode(phone) != null);
        Button getCode = (Button) reg.findViewById(R.id.btn_getcode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clicked + 59000 - SystemClock.uptimeMillis()));
        assertEquals("重新获取(1秒)", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // One more second ends the 60 s countdown: the label goes back and the button takes clicks
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // Passwords are compared before the code field is checked, so the mismatch is reported
        // while the code is still empty.
        type(reg, R.id.et_reg_pass, "secret401");
        type(reg, R.id.et_reg_passagain, "secret410");
        click(reg, R.id.btn_reg);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_reg_passagain, "secret401");
        click(reg, R.id.btn_reg);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A one-digit code passes the local checks and is refused by the server, so its toast
        // comes later and is waited for.
        type(reg, R.id.et_getcode, "1");
        click(reg, R.id.btn_reg);
        AppHost.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // With the code the server issued, registration goes through and a screen is started. The
        // server then holds the user and a token is stored, so registering also logs in before
        // InfoActivity opens with the phone filled in.
        type(reg, R.id.et_getcode, AppHost.SERVER.validationCode(phone));
        click(reg, R.id.btn_reg);
        AppHost.until(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals(phone, AppHost.SERVER.user(phone).get("login_name").getAsString());
        assertFalse(((String) S.get("key_token", "")).isEmpty());
        InfoActivity info = AppHost.next(reg, InfoActivity.class);
        assertEquals(phone, ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());

        // Results come back only when their code matches: a cancel keeps the screens, OK closes them.
        shadowOf(reg).receiveResult(info.getIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(reg.isFinishing());
        shadowOf(reg).receiveResult(info.getIntent(), Activity.RESULT_OK, null);
        assertTrue(reg.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // The RESULT_OK that RegActivity set is handed to LoginActivity, which then closes as
        // well, so both account screens go.
        shadowOf(login).receiveResult(reg.getIntent(), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginStoresUserOrShowsServerMessage() throws Exception {
        // The user exists on the server before the app starts, so only the login itself is under
        // test.
        AppHost.register("13900000501", "secret501");
        MeActivity me = AppHost.tab(AppHost.startApp(), 4, MeActivity.class);
        click(me, R.id.tv_login);
        LoginActivity login = AppHost.next(me, LoginActivity.class);
        type(login, R.id.et_account, "13900000501");
        // With a wrong password the server's message is shown as a toast, the screen stays open
        // and no token is stored.
        type(login, R.id.et_password, "secret510");
        click(login, R.id.btn_login);
        AppHost.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", S.get("key_token", ""));

        type(login, R.id.et_password, "secret501");
        click(login, R.id.btn_login);
        // The right password closes the screen with RESULT_OK. The JSON kept under key_user
        // carries login_name and the same token that is kept under key_token.
        AppHost.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = (String) S.get("key_token", "");
        assertFalse(token.isEmpty());
        String user = (String) S.get("key_user", "");
        assertEquals("13900000501", JsonParser.parseString(user).getAsJsonObject().get("login_name").getAsString());
        assertEquals(token, JsonParser.parseString(user).getAsJsonObject().get("token").getAsString());
    }

    @Test
    public void profileNeedsNameThenCardAndIsSaved() throws Exception {
        MeActivity me = loggedInMe("13900000601", "secret601");
        click(me, R.id.tv_info);
        InfoActivity info = AppHost.next(me, InfoActivity.class);
        // The save control is found as the last child of the form three parents above the name
        // field, so a change to that nesting in the layout changes what this lookup finds.
        ViewGroup form = (ViewGroup) info.findViewById(R.id.et_name).getParent().getParent().getParent();
        View save = form.getChildAt(form.getChildCount() - 1);

        // The name is checked first: a card without a name still gets the name toast. The card is
        // then cleared so that the card check can be seen on its own.
        save.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_card, "310115199001011234");
        save.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_card, "");
        type(info, R.id.et_name, "王小明");
        save.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_card, "310115199001011234");
        save.performClick();
        // The save closes the screen with RESULT_OK only after the server has stored the name and
        // card, and the stored user JSON holds the new name.
        AppHost.until(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("王小明", AppHost.SERVER.user("13900000601").get("user_name").getAsString());
        assertEquals("310115199001011234", AppHost.SERVER.user("13900000601").get("id_card").getAsString());
        assertTrue(((String) S.get("key_user", "")).contains("\"user_name\":\"王小明\""));
        // The Me screen shows the new name after it comes back to the front.
        resume(me);
        assertEquals("王小明", text(me, R.id.tv_name));
    }

    /** Each account request that cannot reach the server says so, the login after a registration too; a refused profile save shows why. */
    @Test
    public void accountRequestsThatFailSaySo() throws Exception {
        String error = "读取数据时发生错误。请检查网络状态是否完好并且重新尝试。";
        // Each endpoint constant is pointed at this unreachable address just before its request
        // and set back afterwards, so the failure hits only that one step.
        String nowhere = AppHost.unreachable();
        // The real addresses are kept first, because the constants are static and shared by every
        // test in the run; the finally block restores them even when an assertion fails.
        String login = Constants.ApiService.USER_LOGIN, code = Constants.ApiService.MAKE_PHONE_VALIDATE_CODE,
                register = Constants.ApiService.USER_REG, save = Constants.ApiService.USER_INFO_CHG_BY_TOKEN;
        String phone = "13900001001";
        try {
            MainActivity main = AppHost.startApp();
            main.findViewById(R.id.ll_add).performClick();
            LoginActivity loginScreen = AppHost.next(main, LoginActivity.class);
            type(loginScreen, R.id.et_account, phone);
            type(loginScreen, R.id.et_password, "secret1001");
            Constants.ApiService.USER_LOGIN = nowhere;
            // A login that cannot connect shows the network message once and leaves the screen
            // open.
            assertEquals(error, clickForToasts(loginScreen.findViewById(R.id.btn_login), 1));
            assertFalse(loginScreen.isFinishing());

            click(loginScreen, R.id.tv_reg);
            RegActivity reg = AppHost.next(loginScreen, RegActivity.class);
            type(reg, R.id.et_reg_phone, phone);
            Constants.ApiService.MAKE_PHONE_VALIDATE_CODE = nowhere;
            assertEquals(error, clickForToasts(reg.findViewById(R.id.btn_getcode), 1));
            // The code is requested straight from the server, since the app's own request was made
            // to fail, so registration can go on with a valid code.
            AppHost.post("make_phone_validate_code", "{\"mobile\":\"" + phone + "\"}");
            type(reg, R.id.et_reg_pass, "secret1001");
            type(reg, R.id.et_reg_passagain, "secret1001");
            type(reg, R.id.et_getcode, AppHost.SERVER.validationCode(phone));
            Constants.ApiService.USER_REG = nowhere;
            assertEquals(error, clickForToasts(reg.findViewById(R.id.btn_reg), 1));
            Constants.ApiService.USER_REG = register;
            // Registered, then the login that follows cannot connect.
            assertEquals(error, clickForToasts(reg.findViewById(R.id.btn_reg), 2));
            // Two toasts are awaited here. The user now exists on the server, yet no screen is
            // started, because the login that follows registration failed.
            assertEquals(phone, AppHost.SERVER.user(phone).get("login_name").getAsString());
            assertNull(shadowOf(reg).peekNextStartedActivity());
            Constants.ApiService.USER_LOGIN = login;

            // With the login address restored, the login screen that is still open signs in and
            // gets a token for the profile save.
            click(loginScreen, R.id.btn_login);
            AppHost.until(loginScreen::isFinishing);
            // InfoActivity is built on its own rather than opened from the Me tab, since only its
            // save request is under test here.
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
            ViewGroup form = (ViewGroup) info.findViewById(R.id.et_name).getParent().getParent().getParent();
            View saveButton = form.getChildAt(form.getChildCount() - 1);
            type(info, R.id.et_name, "王小明");
            type(info, R.id.et_card, "310115199001011234");
            Constants.ApiService.USER_INFO_CHG_BY_TOKEN = nowhere;
            assertEquals(error, clickForToasts(saveButton, 1));
            Constants.ApiService.USER_INFO_CHG_BY_TOKEN = save;
            // Logging the current token out on the server makes the next save be refused; the
            // server's reason is shown and the screen stays open.
            AppHost.post("user_logout&token=" + S.get("key_token", ""), "");
            assertEquals("登录已失效，请重新登录", clickForToasts(saveButton, 1));
            assertFalse(info.isFinishing());
        } finally {
            // Restores every swapped address whatever happened above.
            Constants.ApiService.USER_LOGIN = login;
            Constants.ApiService.MAKE_PHONE_VALIDATE_CODE = code;
            Constants.ApiService.USER_REG = register;
            Constants.ApiService.USER_INFO_CHG_BY_TOKEN = save;
        }
    }

    @Test
    public void changePasswordChecksAndReplacesToken() throws Exception {
        MeActivity me = loggedInMe("13900000701", "secret701");
        String oldToken = (String) S.get("key_token", "");
        click(me, R.id.tv_change_pwd);
        ChangePwdActivity change = AppHost.next(me, ChangePwdActivity.class);

        // The mismatch is reported before the length rule and before anything reaches the server.
        type(change, R.id.et_password, "secret701");
        type(change, R.id.et_password_new, "abc123");
        type(change, R.id.et_password_again, "abc124");
        click(change, R.id.btn_change);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // "abc12" has 5 characters and the other value has 21, both outside 6 to 20. The
        // 20-character password below passes the length check and reaches the server, which
        // refuses the wrong old password.
        for (String bad : new String[] {"abc12", "abcdefghij0123456789x"}) {
            type(change, R.id.et_password_new, bad);
            type(change, R.id.et_password_again, bad);
            click(change, R.id.btn_change);
            assertEquals("密码长度需为6~20位", ShadowToast.getTextOfLatestToast());
        }
        type(change, R.id.et_password, "secret710");
        type(change, R.id.et_password_new, "abcdefghij0123456789");
        type(change, R.id.et_password_again, "abcdefghij0123456789");
        click(change, R.id.btn_change);
        AppHost.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_password, "secret701");
        type(change, R.id.et_password_new, "abc123");
        type(change, R.id.et_password_again, "abc123");
        click(change, R.id.btn_change);
        AppHost.until(change::isFinishing);
        // A successful change replaces the stored token. The two direct logins then check the
        // server's answer for the old password and for the new one.
        assertNotEquals(oldToken, S.get("key_token", ""));
        assertTrue(AppHost.post("user_login", "{\"login_name\":\"13900000701\",\"login_pwd\":\"secret701\"}").contains("\"code\":0"));
        assertTrue(AppHost.post("user_login", "{\"login_name\":\"13900000701\",\"login_pwd\":\"abc123\"}").contains("\"code\":1"));
    }

    @Test
    public void meShowsUserOpensEntriesAndLogsOut() throws Exception {
        AppHost.register("13900000801", "secret801");
        MainActivity main = AppHost.startApp();
        MeActivity me = AppHost.tab(main, 4, MeActivity.class);
        // Before login the login link shows and the user panel is hidden. Every entry opens
        // LoginActivity instead of its own screen, and getNextStartedActivity takes each intent
        // off the queue so the next click's intent is the one read.
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_user).getVisibility());
        int[] entries = {R.id.tv_info, R.id.tv_change_pwd, R.id.tv_msg, R.id.tv_rate, R.id.tv_finished};
        for (int entry : entries) {
            click(me, entry);
            assertEquals(LoginActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }

        click(me, R.id.tv_login);
        logIn(me, "13900000801", "secret801");
        resume(me);
        assertEquals(View.GONE, me.findViewById(R.id.tv_login).getVisibility());
        assertEquals("13900000801", text(me, R.id.tv_name));
        assertEquals("手机：13900000801", text(me, R.id.tv_phone));
        // The screens line up with entries by index, so both arrays must keep the same order.
        Class<?>[] screens = {InfoActivity.class, ChangePwdActivity.class, MsgActivity.class, RateActivity.class,
                MyApplyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(me, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(me).peekNextStartedActivity().getComponent().getClassName());
        }
        // The test expects the intent read here to carry isRate set to true.
        assertTrue(shadowOf(me).getNextStartedActivity().getBooleanExtra("isRate", false));
        // Once logged in, the add button opens ApplyActivity instead of the login screen.
        main.findViewById(R.id.ll_add).performClick();
        assertEquals(ApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String token = (String) S.get("key_token", "");
        // The token is kept so it can be checked against the server after logout.
        click(me, R.id.tv_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(confirm).getMessage());
        // Logout needs the dialog's positive button. The stored token and user are then cleared,
        // the login link shows again, the old token is refused by the server and the add button
        // leads back to login.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.until(() -> ((String) S.get("key_token", "")).isEmpty());
        assertEquals("", S.get("key_user", ""));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_login).getVisibility());
        assertTrue(AppHost.post("user_logout&token=" + token, "").contains("登录已失效"));
        main.findViewById(R.id.ll_add).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The messages the Me screen fetched on resume, newest first; later ones go in front. */
    @Test
    public void messagesShowWhatMeFetched() throws Exception {
        MeActivity me = loggedInMe("13900000901", "secret901");
        String token = (String) S.get("key_token", "");
        AppHost.settle(); // the login's own fetch, which finds nothing yet
        // A dispute is filed straight through the server. Its data field is itself a JSON string,
        // so it is parsed twice to reach dispute_id.
        String filed = AppHost.post("add_apply_dispute_info&token=" + token,
                "{\"apply_dispute_info\":{\"class_code\":\"01\",\"xz_code\":\"310115001\",\"dispute_summary\":\"邻里噪音\"}}");
        int id = JsonParser.parseString(JsonParser.parseString(filed).getAsJsonObject().get("data").getAsString())
                .getAsJsonObject().get("dispute_id").getAsInt();
        // The server moves this dispute on, which adds a message to the one from filing.
        AppHost.SERVER.receive(id);
        resume(me);
        // A non-empty key_time shows that the fetch started on resume has finished.
        AppHost.until(() -> !((String) S.get("key_time", "")).isEmpty());
        String[] rows = messages(me);
        assertEquals(2, rows.length);
        assertTrue(rows[0].startsWith("您的调解申请已接收"));
        assertTrue(rows[1].endsWith("调解申请已提交，请等待调解中心接收。"));

        // Waiting past one second keeps the next step's time apart from those already fetched, so
        // its message is newer and sorts in front.
        Thread.sleep(1100);
        AppHost.SERVER.accept(id, "陈调解", "陆家嘴街道人民调解委员会");
        resume(me);
        // The list is read again until the new message appears.
        AppHost.until(() -> messages(me).length == 3);
        rows = messages(me);
        assertTrue(rows[0].contains("已受理"));
        assertTrue(rows[1].startsWith("您的调解申请已接收"));
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        MeActivity me = AppHost.tab(AppHost.startApp(), 4, MeActivity.class);
        click(me, R.id.tv_about);
        // The About screen shows the app name with its version.
        assertEquals("东方调解公众版v1.0", text(AppHost.next(me, AboutActivity.class), R.id.tv_version));
    }

    @Test
    public void payMethodChoiceClearsTheOthers() throws Exception {
        MeActivity me = AppHost.tab(AppHost.startApp(), 4, MeActivity.class);
        click(me, R.id.tv_pay);
        PayActivity pay = AppHost.next(me, PayActivity.class);
        // The first button comes again at the end, to show it can be chosen after the others;
        // after each click only the chosen button is checked.
        int[] ids = {R.id.btn_alipay, R.id.btn_wx, R.id.btn_bank, R.id.btn_alipay};
        for (int chosen : ids) {
            click(pay, chosen);
            for (int id : ids) {
                assertEquals(id == chosen, ((RadioButton) pay.findViewById(id)).isChecked());
            }
        }
    }

    /** Opens MsgActivity from the Me screen and reads its rows. */
    private static String[] messages(MeActivity me) {
        click(me, R.id.tv_msg);
        ListView list = (ListView) AppHost.next(me, MsgActivity.class).findViewById(R.id.lv_msg);
        // The adapter makes each row view with no view to reuse, so the text is read as the list
        // would show it, rows off screen included.
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_msg)).getText().toString();
        }
        return rows;
    }

    /** Registers the user on the server, starts the app and logs in from the Me tab. */
    private static MeActivity loggedInMe(String phone, String password) throws Exception {
        AppHost.register(phone, password);
        MeActivity me = AppHost.tab(AppHost.startApp(), 4, MeActivity.class);
        click(me, R.id.tv_login);
        logIn(me, phone, password);
        // Brings Me back to the front as it would be after LoginActivity closes, so it shows the
        // logged-in state.
        resume(me);
        return me;
    }

    /** Logs in on the LoginActivity that `from` has just opened. */
    private static void logIn(Activity from, String phone, String password) {
        LoginActivity login = AppHost.next(from, LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // Returns only once the login screen finishes, which means the login succeeded.
        AppHost.until(login::isFinishing);
    }

    /** The screen comes back to the front, as when the screen it opened closes. */
    private static void resume(Activity activity) {
        // Pause then resume replays what happens when a screen this one opened closes, so code run
        // in onResume runs again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Clicks the view, waits for that many toasts and returns the last one's text. */
    private static String clickForToasts(View view, int toasts) {
        // The count is taken before the click, so only toasts from this click are counted. For
        // example, with 3 toasts already shown and toasts = 2, it waits until the count reaches 5.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        // Work the click posted runs first, so toasts shown at once are counted before the wait.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.until(() -> ShadowToast.shownToastCount() == shown + toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the main looper after the click, so work the handler posts is done before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText replaces the whole field, so an empty string clears it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
