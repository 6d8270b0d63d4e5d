/*
 * A started and bound service that downloads the file at the URL in its start intent into a
 * directory on external storage, on a worker thread. The worker posts messages to updateHandler,
 * and each one either updates notification 0 or, when a bound client has set an
 * OnProgressListener, goes to that listener instead. On success the notification opens the package
 * installer for the saved file, and after any finished or failed message the service stops itself.
 * A client binds to reach the service and must set its listener before the start command to
 * suppress the first notification.
 */
package com.pelretor.tiaojiebao;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pelretor.tiaojiebao.modules.home.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class updateAPPService extends Service {

    public static final String PARAM_NAME_DOWNLOAD_URL = "DownLoadUrl";
    public static final String PARAM_NAME_APK_FILENAME = "APKFileName";

    public static interface OnProgressListener {
        public void onProgress(int progress);

        /**
         * Called with the saved file and 0 on success, or null and -1 on failure.
         */
        public void onProgressFinished(File destFile, int resultCode);
    }

    /**
     * Resolved against the external storage root in onStartCommand.
     */
    private final String APK_DOWNLOAD_DIR = "app/download/";

    private final String NOTIFICATION_TITLE = "开始下载";
    private final String NOTIFICATION_SUCCEED_MSG = "下载完成，点击安装";
    private final String NOTIFICATION_FAIL_MSG = "下载失败";
    private final String NOTIFICATION_DOWNLOAD_MSG = "正在下载:%d%%";


    private String m_strDownLoadUrl = "";
    private String m_strTitleName = "";
    private String m_strAPKFileName = "";

    private File m_updateDir = null;
    private File m_updateFile = null;

    private NotificationManager m_updateNotificationManager = null;
    private Notification m_updateNotification = null;
    private Intent m_updateIntent = null;
    /**
     * Content intent of every notification; it starts as opening SplashActivity and is swapped for
     * the install intent on success.
     */
    private PendingIntent m_updatePendingIntent = null;


    private OnProgressListener m_onProgressListener;

@Override
public IBinder onBind(Intent intent) {
    return new updateAPPMsgBinder();
}

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called on later binds.
        return false;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
public void onCreate() {

}

    @Override
public int onStartCommand(Intent intent, int flags, int startId) {
    m_strDownLoadUrl = intent.getStringExtra(PARAM_NAME_DOWNLOAD_URL);
    m_strAPKFileName = intent.getStringExtra(PARAM_NAME_APK_FILENAME);
    m_strTitleName = getApplicationContext().getResources().getString(R.string.app_name);

    // Without mounted external storage both File fields stay null; the worker then throws, catches
    // it and reports failure.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        m_updateDir = new File(Environment.getExternalStorageDirectory(), APK_DOWNLOAD_DIR);
        m_updateFile = new File(m_updateDir.getPath(), m_strAPKFileName);
    }

    m_updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    m_updateIntent = new Intent(this, SplashActivity.class);
    m_updatePendingIntent = PendingIntent.getActivity(this, 0, m_updateIntent, 0);

    m_updateNotification = notification(NOTIFICATION_TITLE);

    // Notification id 0 is reused throughout, so each later notify replaces this one rather than
    // adding another.
    if (m_onProgressListener == null)
        m_updateNotificationManager.notify(0, m_updateNotification);

    new Thread(new updateRunnable()).start();

    // A restart after the process was killed gets the same intent again, not null.
    return START_REDELIVER_INTENT;
}

    @Override
public void onDestroy() {

}

    /** The download notification showing text, opening the current m_updatePendingIntent. */
    private Notification notification(String text) {
        return new Notification.Builder(getApplicationContext())
                .setSmallIcon(android.R.drawable.arrow_down_float)
                .setContentText(text)
                .setContentTitle(m_strTitleName)
                .setContentIntent(m_updatePendingIntent).build();
    }

    // what: 0 = failed, 1 = finished, 2 = progress (arg1 = percent)
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was built without an explicit Looper, so it runs on the thread that
            // created the service, not on the download thread that posts to it.
            switch (msg.what) {
                case 0:
                    if (m_onProgressListener == null) {
                        m_updateNotification = notification(NOTIFICATION_FAIL_MSG);
                        m_updateNotificationManager.notify(0, m_updateNotification);
                    } else {
                        m_onProgressListener.onProgressFinished(null, -1);
                    }
                    break;
                case 1:
                    if (m_onProgressListener == null) {
                        Uri uri = Uri.fromFile(m_updateFile);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        // The pending intent must be replaced before notification() runs, since it
                        // reads m_updatePendingIntent; the success notification thus opens the
                        // installer.
                        m_updatePendingIntent = PendingIntent.getActivity(updateAPPService.this, 0, installIntent, 0);
                        m_updateNotification = notification(NOTIFICATION_SUCCEED_MSG);
                        m_updateNotification.defaults = Notification.DEFAULT_SOUND;//铃声提醒
                        m_updateNotificationManager.notify(0, m_updateNotification);
                    } else {
                        m_onProgressListener.onProgressFinished(m_updateFile, 0);
                    }
                    break;
                case 2:
                    if (m_onProgressListener == null) {
                        m_updateNotification = notification(String.format(NOTIFICATION_DOWNLOAD_MSG, msg.arg1));
                        m_updateNotificationManager.notify(0, m_updateNotification);
                    } else {
                        m_onProgressListener.onProgress(msg.arg1);
                    }
                    break;
                default:
                    break;
            }
            // Progress messages keep the service running; finished or failed stops it, though a
            // still-bound service lasts until its clients unbind.
            if (msg.what != 2)
                stop();
        }
    };

    public void stop() {
        stopSelf();
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.m_onProgressListener = onProgressListener;
    }

    public long downloadUpdateFile(String strDownloadUrl, File saveFile) throws Exception {
        long lTotalSize = 0;

        HttpURLConnection httpConnection = null;

        InputStream stream = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(strDownloadUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            stream = httpConnection.getInputStream();
            httpConnection.connect();
            int iUpdateTotalSize = httpConnection.getContentLength();
            // Any status other than 200 throws, and the caller reports failure.
            if (httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception(String.format("ResponseCode: %d fail", httpConnection.getResponseCode()));
            }
            // false truncates any earlier file instead of appending to it.
            fos = new FileOutputStream(saveFile, false);
            byte[] buffer = new byte[4096];
            int iReadSize;
            while ((iReadSize = stream.read(buffer)) > 0) {
                fos.write(buffer, 0, iReadSize);
                lTotalSize += iReadSize;

                // Without a known length (-1, or 0) there is no percentage to report.
                if (iUpdateTotalSize > 0) {
                    Message message = updateHandler.obtainMessage();
                    message.what = 2;
                    // Long arithmetic keeps the multiply from overflowing int; e.g. 2048 of 8192
                    // bytes gives 25.
                    message.arg1 = (int) (lTotalSize * 100 / iUpdateTotalSize);
                    updateHandler.sendMessage(message);
                }
            }
            // A count of zero bytes is treated as failure by updateRunnable.
            return lTotalSize;
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (stream != null) {
                stream.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    class updateRunnable implements Runnable {

        /**
         * Obtained when the runnable is constructed in onStartCommand; the worker only fills it in
         * and sends it once.
         */
        Message message = updateHandler.obtainMessage();

        @Override
        public void run() {
            // Defaults to failure; only a download of more than zero bytes switches it to
            // finished.
            message.what = 0;
            try {
                if (!m_updateDir.exists()) {
                    m_updateDir.mkdirs();
                }
                if (!m_updateFile.exists()) {
                    m_updateFile.createNewFile();
                }
                if (downloadUpdateFile(m_strDownLoadUrl, m_updateFile) > 0) {
                    message.what = 1;
                }
            } catch (Exception e) {
                Log.i("eee", String.valueOf(e.getLocalizedMessage()));
            }
            updateHandler.sendMessage(message);

        }
    }


    public class updateAPPMsgBinder extends Binder {
        /**
         * Gives a bound client the service instance, for example to call setOnProgressListener.
         */
        public updateAPPService getService() {
            return updateAPPService.this;
        }
    }

}
