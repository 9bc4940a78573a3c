/*
 * Checks the launch path. The splash activity is set up, the main looper is advanced a second so
 * the splash can start MainActivity, and the intent it sent is used to build the main screen. On
 * that screen the home tab shows first and gives way to the me tab on tap.
 */
package com.welririo.cx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welririo.cx.mvp.home.HomeIndexFragment;
import com.welririo.cx.mvp.main.MainActivity;
import com.welririo.cx.mvp.me.MeFragment;
import com.welririo.cx.mvp.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class StartTest extends ServerTestBase {

    /** The launcher's splash, then the main screen as the app starts it. */
    static ActivityController<MainActivity> startFromLauncher() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // If no activity has been started within these 1000 ms, next is null and the following
        // line fails with a NullPointerException instead of an assertion message.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The main screen is built from the splash's own intent, so any extras the splash passes
        // reach MainActivity as they do in the app.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void launcherReachesHomeTabAndMeTabShowsMePage() {
        MainActivity main = startFromLauncher().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("me");
        assertTrue(home instanceof HomeIndexFragment);
        assertTrue(home.isVisible());
        assertFalse(me.isVisible());

        // The tab switch is handled through the looper, so visibility is checked only after idling
        // it.
        main.findViewById(R.id.tab_me).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(me instanceof MeFragment);
        assertTrue(me.isVisible());
        assertFalse(home.isVisible());
    }
}
