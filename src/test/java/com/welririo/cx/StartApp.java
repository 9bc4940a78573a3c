/*
 * Starts the app from its launcher against the in-process server and prints the visible texts of
 * the screen it reaches, first after startup and again after tapping the me tab. It makes no
 * assertions beyond the ones startFromLauncher performs.
 */
package com.welririo.cx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welririo.cx.mvp.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): the server stand-in and the app on its Robolectric host. Starts
 * the launcher, lets the splash pass, prints the screen it reaches, then taps the me tab.
 * Not part of the default test run; run it by name.
 */
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws InterruptedException {
        MainActivity main = StartTest.startFromLauncher().get();
        settle(3000);
        print(main);
        main.findViewById(R.id.tab_me).performClick();
        settle(2000);
        print(main);
    }

    /** Lets the screen's requests come back and be shown. */
    private static void settle(long millis) throws InterruptedException {
        // This wall-clock loop idles the main looper every 50 ms until the time is up, so
        // responses that arrive from the server thread meanwhile get posted and shown.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Returning early skips a hidden view together with its whole subtree, which leaves the
        // texts of hidden tabs out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped; every other text goes on its own indented line, in
            // depth-first order.
            if (text.length() > 0) {
                texts.append("\n  ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
