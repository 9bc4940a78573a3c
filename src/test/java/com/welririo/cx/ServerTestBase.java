/*
 * Shared setup for Robolectric tests that run the app against an in-process ComicServer. The
 * server is held in a static field, so it starts once per JVM, and its address goes into system
 * properties before any activity is built. Each test resets the server's data before it runs. The
 * helpers drive the main looper so that clicks and responses posted to it get handled. login makes
 * a real request through ApiClient and saves the result through LocalDataManager, so screens
 * opened afterwards see a logged-in user.
 */
package com.welririo.cx;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.welririo.cx.bean.api.LoginPassRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.server.ComicServer;
import com.yzp.common.client.bean.LoginEntity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.data.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cartoon.service.ComicApi;

/**
 * Base of the tests that drive the app against the server stand-in (stubs/server): the server runs
 * in-process on a free port, and the app's settings point at it before the app starts. Every test
 * starts from the data file's catalogue. Accounts there: "reader"/"read123" holds reading coupons,
 * "guest"/"guest123" holds none. The config gives these tests a sandbox of their own, so the app's
 * settings are read after they are set even when other Robolectric tests ran first in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.welririo.cx.server")
public abstract class ServerTestBase {
    /**
     * These credentials must match the accounts in the server's data file, because login asserts
     * code "200" and a mismatch fails the calling test at once.
     */
    protected static final String READER = "reader";
    protected static final String READER_PASSWORD = "read123";
    protected static final String GUEST = "guest";
    protected static final String GUEST_PASSWORD = "guest123";

    /**
     * The null check in startServer starts this once, and every subclass in the same JVM shares
     * it.
     */
    protected static ComicServer server;
    /** The server's root, e.g. http://localhost:PORT/ */
    protected static String root;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new ComicServer();
            root = "http://localhost:" + server.start(0) + "/";
            // These are set in @BeforeClass so they exist before any test builds an activity that
            // reads them.
            System.setProperty("comic.api", root);
            System.setProperty("search.engine", root + "search/?text=");
        }
    }

    @Before
    public void resetServer() {
        // Runs before each test so that likes, comments or deleted history from an earlier test do
        // not carry into the next.
        server.reset();
    }

    /** Runs what a test's last click left queued, e.g. ButterKnife re-enabling clicks for the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view and runs what the click queued on the main looper. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests come back on it); fails after about 10 s. */
    protected static void await(BooleanSupplier condition) {
        // 500 rounds with a 20 ms sleep give roughly the 10 s limit. The condition is checked
        // right after each idle, so a response posted to the looper is handled before the check.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need no throws clause; an interrupt ends the wait.
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** Logs in through the app's own API client and stores the login as the app does. */
    protected static LoginEntity login(String account, String password) {
        // blockingFirst waits on the calling thread, so the login is complete before the test
        // opens any screen.
        ResponseDateT<LoginEntity> response = ApiClient.create(ComicApi.class)
                .loginByAccount(new LoginPassRequest(account, password)).blockingFirst();
        // The server's message is used as the failure text, so a rejected login shows its reason.
        assertEquals(response.getMsg(), "200", response.getCode());
        LocalDataManager.getInstance().setLoginInfo(response.getData());
        return response.getData();
    }
}
