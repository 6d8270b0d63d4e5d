/*
 * Runs updateAPPService under Robolectric. start() builds the service with a download address and
 * a file name, optionally sets a progress listener through its binder, and then delivers the start
 * command. The tests poll until the service stops itself or the listener reports. They then check
 * the file written under app/download/ on external storage, the posted notification, or the
 * failure results when the address is unreachable or storage is removed. The downloaded bytes are
 * compared with a fresh read of the same address.
 */
package com.pelretor.tiaojiebao.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.modules.home.MainActivity;
import com.pelretor.tiaojiebao.updateAPPService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    /** Started with an address and a file name: the whole file lands under app/download/ and the finished notification is posted. */
    @Test
    public void downloadWritesTheFileAndNotifies() throws Exception {
        // External storage must read as mounted; the last part of the second test shows the
        // download failing when it is removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppHost.startApp();
        String address = Constants.WEB_URL + "/download/app.apk";
        updateAPPService service = start(main, address, "app.apk", null);
        // The service stopping itself marks the end of the download, so the file and notification
        // are checked only after that.
        AppHost.until(() -> shadowOf(service).isStoppedBySelf());
        File file = new File(Environment.getExternalStorageDirectory(), "app/download/app.apk");
        byte[] expected;
        // The expected bytes come from the same address, so the comparison holds whatever the file
        // contains.
        try (InputStream in = new URL(address).openStream()) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        Notification done = shadowOf(notifications(main)).getNotification(0);
        assertEquals("下载完成，点击安装", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification sends an intent whose data is the file Uri of the written file.
        assertEquals(Uri.fromFile(file), shadowOf(done.contentIntent).getSavedIntent().getData());
        assertEquals(Notification.DEFAULT_SOUND, done.defaults);
    }

    /** A bound listener gets the progress and the file instead of notifications, or the failure of a refused download. */
    @Test
    public void boundListenerGetsProgressFileOrFailure() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppHost.startApp();
        // Reports arrive in order: each progress value, then, on finishing, the file followed by
        // the result code.
        List<Object> reports = new ArrayList<>();
        updateAPPService.OnProgressListener listener = new updateAPPService.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                reports.add(progress);
            }

            @Override
            public void onProgressFinished(File destFile, int resultCode) {
                reports.add(destFile);
                reports.add(resultCode);
            }
        };
        File file = new File(Environment.getExternalStorageDirectory(), "app/download/bound.apk");
        start(main, Constants.WEB_URL + "/download/bound.apk", "bound.apk", listener);
        // The file enters the reports only through onProgressFinished, so this waits for the end
        // of the download.
        AppHost.until(() -> reports.contains(file));
        // The last three reports are 100, the file and result code 0, so full progress comes just
        // before the finish.
        assertEquals(100, reports.get(reports.size() - 3));
        assertEquals(0, reports.get(reports.size() - 1));
        // With a listener set, no notification is posted.
        assertTrue(shadowOf(notifications(main)).getAllNotifications().isEmpty());

        reports.clear();
        // Result code -1 marks the failure. reports.get(0) being null means the finish came first,
        // with a null file and no progress before it.
        start(main, AppHost.unreachable() + "app.apk", "dead.apk", listener);
        AppHost.until(() -> reports.contains(-1));
        assertNull(reports.get(0));

        // Without external storage the download fails too, and without a listener the notification says so.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Storage is now removed and no listener is given, so the failure shows up as a
        // notification.
        updateAPPService service = start(main, Constants.WEB_URL + "/download/app.apk", "app.apk", null);
        AppHost.until(() -> shadowOf(service).isStoppedBySelf());
        Notification failed = shadowOf(notifications(main)).getNotification(0);
        assertEquals("下载失败", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static NotificationManager notifications(MainActivity main) {
        return (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the service as the host does; a listener, when given, is set through the service's binder first. */
    private static updateAPPService start(MainActivity main, String address, String name, updateAPPService.OnProgressListener listener) {
        Intent intent = new Intent(main, updateAPPService.class)
                .putExtra(updateAPPService.PARAM_NAME_DOWNLOAD_URL, address)
                .putExtra(updateAPPService.PARAM_NAME_APK_FILENAME, name);
        // Calling create() without startCommand lets the listener be set before the download
        // begins.
        ServiceController<updateAPPService> service = Robolectric.buildService(updateAPPService.class, intent).create();
        if (listener != null) {
            ((updateAPPService.updateAPPMsgBinder) service.get().onBind(intent)).getService().setOnProgressListener(listener);
        }
        // Flags 0 and start id 1; get() returns the same service instance the listener was set on.
        return service.startCommand(0, 1).get();
    }
}
