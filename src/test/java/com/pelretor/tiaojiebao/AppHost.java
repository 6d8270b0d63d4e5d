package com.pelretor.tiaojiebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.pelretor.tiaojiebao.modules.home.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import mediation.MediationServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part for the tests and the start example: the stand-in server (reached through the
 * JVM's proxy setting), the app's start from its launcher intent, and screens built from the intents
 * the app records when it starts them.
 */
public final class AppHost {

    public static final MediationServer SERVER = startServer();

    private AppHost() {
    }

    private static MediationServer startServer() {
        try {
            MediationServer server = new MediationServer().start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (moving its clock on in small steps) until the condition holds, giving
     * the app's background threads (tasks, HTTP calls) the time they need.
     */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending HTTP answers arrive and be handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 700;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Launches the launcher activity from its launcher intent, lets the splash finish and returns MainActivity. */
    public static MainActivity startApp() throws Exception {
        // ButterKnife re-enables clicks with a message on the main looper; when a test ends before
        // that message runs, the next test's first click would be swallowed.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, MainActivity.class);
    }

    /** Builds the activity that `from` started last, from the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the screen of MainActivity's tab `index` from the intent the tab was registered with. */
    public static <T extends Activity> T tab(MainActivity main, int index, Class<T> type) {
        TabHost host = main.getTabHost();
        host.setCurrentTab(index);
        Intent intent = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An address on this machine where nothing listens, so a request to it cannot connect. */
    public static String unreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** A call to the stand-in server's interface, as a client other than the app (for setting up data). */
    public static String post(String mode, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.API_HOST + mode).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Registers a user on the stand-in server with the code it "sent" by SMS. */
    public static void register(String phone, String password) throws IOException {
        post("make_phone_validate_code", "{\"mobile\":\"" + phone + "\"}");
        post("user_reg", String.format("{\"user_info\":{\"login_name\":\"%s\",\"login_pwd\":\"%s\",\"phone\":\"%s\",\"validate_code\":\"%s\"}}",
                phone, password, phone, SERVER.validationCode(phone)));
    }
}
