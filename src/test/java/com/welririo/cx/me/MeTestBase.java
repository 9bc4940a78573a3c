/*
 * Base for me-tab tests. openMe waits until the application's data map has "act_key", builds
 * MainActivity, taps the me tab and returns the me fragment's view; me reads that view again from
 * the same activity. The main field is shared by openMe, me and backToMain, so openMe must run
 * before the other two. text, type and next are static helpers for reading views, filling fields
 * and following a started screen.
 */
package com.welririo.cx.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welririo.cx.NEWSApplication;
import com.welririo.cx.R;
import com.welririo.cx.ServerTestBase;
import com.welririo.cx.mvp.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The me tab as a user reaches it: MainActivity started, the "act_key" status in, the me tab tapped.
 */
abstract class MeTestBase extends ServerTestBase {
    ActivityController<MainActivity> main;

    View openMe() {
        // Waiting first means MainActivity is created with "act_key" already in the application's
        // data map.
        await(() -> NEWSApplication.getInstance().getDataMap().get("act_key") != null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tab_me));
        return me();
    }

    View me() {
        return main.get().getSupportFragmentManager().findFragmentByTag("me").getView();
    }

    /** The user comes back to the main screen from another one. */
    void backToMain() {
        // Runs the activity from resumed to stopped and back, as returning from another screen
        // does, so its restart, start and resume callbacks run again.
        main.pause().stop().restart().start().resume();
        // idle runs the work those callbacks posted without moving the clock.
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen the given activity asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent comes from the given activity's record of started screens, and its target
        // class must match the type asked for.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the new screen the same extras the app put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
