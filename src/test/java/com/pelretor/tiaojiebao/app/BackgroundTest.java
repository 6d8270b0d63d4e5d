/*
 * Robolectric tests of two app-wide behaviours: a connectivity broadcast updates the static
 * MiscHelpers.NETWORK_CONNECT flag, and an AppTaskBase whose work throws reports the failure to
 * the user. The first test sets network states on the shadow ConnectivityManager, broadcasts
 * CONNECTIVITY_ACTION and drains the main looper before reading the flag. The second runs the
 * Failing task with an activity or the application context and waits for an alert or a toast.
 */
package com.pelretor.tiaojiebao.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.MiscHelpers;
import com.pelretor.tiaojiebao.cyrarex.AppApiException;
import com.pelretor.tiaojiebao.cyrarex.AppTaskBase;
import com.pelretor.tiaojiebao.data.CodedResult;
import com.pelretor.tiaojiebao.modules.home.MainActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The network state receiver and the reporting of failed tasks. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Test
    public void connectivityBroadcastSetsNetworkState() throws Exception {
        AppHost.startApp();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // NETWORK_CONNECT is static and shared with every other test in the process, so it is
        // saved here and put back in the finally block.
        boolean saved = MiscHelpers.NETWORK_CONNECT;
        try {
            // Both types are set disconnected so that no network the shadow reports counts as
            // connected.
            for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
                shadowOf(cm).setNetworkInfo(type, network(type, NetworkInfo.State.DISCONNECTED));
            }
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The broadcast reaches the receiver only when the main looper runs; idling it lets
            // the receiver act before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(MiscHelpers.NETWORK_CONNECT);

            // Only Wi-Fi becomes connected while mobile stays down, so one connected type is
            // enough to set the flag.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(MiscHelpers.NETWORK_CONNECT);
        } finally {
            MiscHelpers.NETWORK_CONNECT = saved;
        }
    }

    /**
     * A coded failure shows its message, as an alert on an activity and a toast elsewhere; a plain
     * failure shows the default text, which is toasted but never alerted.
     */
    @Test
    public void failedTaskShowsItsMessage() throws Exception {
        MainActivity main = AppHost.startApp();
        Context app = RuntimeEnvironment.getApplication();
        // The CodedResult's text, not the exception's own message, is what the user must see.
        AppApiException coded = new AppApiException(0, "code 0", new CodedResult(0, "案件不存在"));

        new Failing(main, coded).execute();
        // The task finishes off the test thread, so the alert is polled for rather than read at
        // once.
        AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("案件不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        new Failing(app, coded).execute();
        AppHost.until(() -> "案件不存在".equals(ShadowToast.getTextOfLatestToast()));
        new Failing(app, new IOException()).execute();
        AppHost.until(() -> "读取数据时发生错误。请检查网络状态是否完好并且重新尝试。".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the dialog left by the first task, so the null check below sees only dialogs from
        // this run.
        ShadowAlertDialog.reset();
        new Failing(main, new IOException()).execute();
        // Lets the task end before asserting that no alert appeared.
        AppHost.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
    }

    /**
     * A task whose work always throws the given exception, so only the failure path runs; the
     * success hook stays empty because it is never reached.
     */
    private static class Failing extends AppTaskBase<Void, Void> {
        private final Exception error;

        Failing(Context context, Exception error) {
            super(context);
            this.error = error;
        }

        @Override
        protected Void doExecute() throws Exception {
            throw error;
        }

        @Override
        protected void onExecuteOk(Void result) {
        }
    }
}
