package com.pelretor.tiaojiebao;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretor.tiaojiebao.modules.home.MainActivity;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (not a test): does what the app's host does. It starts the stand-in server, lets
 * Robolectric create AppApplication from the manifest, launches the launcher activity from its
 * launcher intent, lets the splash finish and prints the screen the app lands on.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server on 127.0.0.1:" + AppHost.SERVER.port());
        MainActivity main = AppHost.startApp();
        System.out.println("Landed on " + main.getClass().getSimpleName() + ", tabs:");
        TabHost host = main.getTabHost();
        for (int i = 0; i < 5; i++) {
            host.setCurrentTab(i);
            TabHost.TabSpec spec = shadowOf(host).getCurrentTabSpec();
            View indicator = shadowOf(spec).getIndicatorAsView();
            System.out.println("  " + ((TextView) indicator.findViewById(R.id.title)).getText()
                    + " -> " + shadowOf(spec).getContentAsIntent().getComponent().getShortClassName());
        }
        System.out.println("Texts on screen:");
        print(main.getWindow().getDecorView());
        // The tab host shows the first tab; its screen is started from the intent the tab holds.
        System.out.println("First tab's screen:");
        print(AppHost.tab(main, 0, HomePageActivity.class).getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
