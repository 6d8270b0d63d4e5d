/*
 * Covers start-up: the splash that waits four seconds and loads the data centre before opening the
 * main screen, a splash left during its wait, a screen opened before loading, and the main
 * screen's tabs, add button and exit dialog. AppHost.startApp goes through the splash, and the
 * tests move time by running the main looper. The splash's private handler is read by reflection
 * to see when its delayed open is pending. Screens built early are followed through the splash
 * with AppHost.next.
 */
package com.pelretor.tiaojiebao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.app.AppApplication;
import com.pelretor.tiaojiebao.modules.home.LoginActivity;
import com.pelretor.tiaojiebao.modules.home.MainActivity;
import com.pelretor.tiaojiebao.modules.home.SplashActivity;
import com.pelretor.tiaojiebao.modules.main.EmptyActivity;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;
import com.pelretor.tiaojiebao.modules.main.MeActivity;
import com.pelretor.tiaojiebao.modules.main.RateActivity;
import com.pelretor.tiaojiebao.modules.main.application.MyApplyActivity;
import com.pelretor.tiaojiebao.modules.main.other.LawActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch through the splash, the entry guard and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashLoadsThenOpensMainAfterFourSeconds() throws Exception {
        long start = SystemClock.uptimeMillis();
        AppHost.startApp();
        // startApp returns only after at least 4000 ms of uptime have passed, which shows the
        // splash waits before opening the main screen.
        assertTrue(SystemClock.uptimeMillis() - start >= 4000);
        assertTrue(AppApplication.getInstance().getCenters().getDataCenter().isLoaded());
    }

    /** Back during the wait closes the splash, and it opens nothing afterwards. */
    @Test
    public void splashLeftDuringItsWaitOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The private handler field is read by reflection, and the test waits until message 0, the
        // delayed open, is queued.
        Field handler = SplashActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        AppHost.until(() -> ((Handler) handler.get(splash)).hasMessages(0));
        // Back and the full pause, stop and destroy come while the message is pending; the 5 s
        // idle runs past the four-second delay, yet nothing is started.
        splash.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    /** A screen opened before loading is finished; the splash shows and then opens it. */
    @Test
    public void screenOpenedBeforeLoadingGoesThroughSplash() {
        // A RateActivity built before loading ends finishes at once and starts the splash. After
        // the splash finishes, RateActivity is opened again and now stays open.
        RateActivity early = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertTrue(early.isFinishing());
        SplashActivity splash = AppHost.next(early, SplashActivity.class);
        AppHost.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        assertFalse(AppHost.next(splash, RateActivity.class).isFinishing());
    }

    @Test
    public void mainShowsFiveTabsAddButtonAndConfirmsExit() throws Exception {
        MainActivity main = AppHost.startApp();
        String[] titles = {"首页", "我的申请", "申请", "法律信息", "我的"};
        Class<?>[] screens = {HomePageActivity.class, MyApplyActivity.class, EmptyActivity.class, LawActivity.class,
                MeActivity.class};
        TabHost host = main.getTabHost();
        // Each tab's indicator title and content intent are checked in order against titles and
        // screens.
        for (int i = 0; i < 5; i++) {
            host.setCurrentTab(i);
            TabHost.TabSpec spec = shadowOf(host).getCurrentTabSpec();
            assertEquals(titles[i], ((TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.title)).getText());
            assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }

        main.findViewById(R.id.ll_add).performClick();
        // With nobody logged in, the add button opens LoginActivity for a result.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        EmptyActivity child = AppHost.tab(main, 2, EmptyActivity.class);
        // Closing from a tab child asks for confirmation first. The negative button keeps the main
        // screen, and the positive one finishes it; the looper runs after each click so the
        // dialog's work is done.
        main.finishFromChild(child);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗？", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.finishFromChild(child);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
