/*
 * Process-wide entry point: onCreate records the singleton, clears the ad-ready flag and the
 * pending callback, hooks the app-open ad manager into activity lifecycle events, starts the
 * Pangle SDK and fetches the activity switches. The static flag and callback form a handshake
 * between SDK start-up and whichever screen registers. SDK success fires a callback already
 * registered, and a callback registered after success fires at once. The activity-switch result
 * lands in the shared data map under "act_key", where getCache later reads it or takes it out.
 */
package com.welririo.cx;

import android.app.Application;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.comic.ActStatus;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.welririo.cx.mvp.openads.PAGAppOpenAdManager;
import com.yzp.common.client.bean.ResponseDateT;

import java.util.HashMap;
import java.util.Map;

import cartoon.service.ComicApi;

/**
 * Starts the ad SDK, keeps the app-wide data map and serves the app-open ad.
 */
public class NEWSApplication extends Application {

    private static final String PANGLE_APP_ID = "";

    /**
     * Set in onCreate. getCache dereferences it, so calling getCache before onCreate throws a
     * NullPointerException.
     */
    private static NEWSApplication instance;
    private static boolean adSdkReady;
    /**
     * Holds one callback only. A later registration replaces the earlier one, so only the most
     * recently registered screen hears about SDK start-up.
     */
    private static ResultCallback resultCallback;

    /**
     * A plain HashMap with no locking, shared by key across the app, for example "act_key".
     */
    private final Map<String, Object> dataMap = new HashMap<>();
    private final PAGAppOpenAdManager appOpenAdManager = new PAGAppOpenAdManager();

    public interface ResultCallback {
        void onResult();
    }

    public static NEWSApplication getInstance() {
        return instance;
    }

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    /** A value of the data map; remove takes it out as well. */
    public static Object getCache(boolean remove, String key) {
        Map<String, Object> map = instance.getDataMap();
        // With remove true the entry is consumed, so a second call for the same key returns null.
        // A missing key returns null either way.
        return remove ? map.remove(key) : map.get(key);
    }

    /** Called back once the ad SDK has started, at once if it already has. */
    public static void registerResultCallback(ResultCallback callback) {
        resultCallback = callback;
        if (adSdkReady) {
            callback.onResult();
        }
    }

    public void loadAppOpenAd(PAGAppOpenAdManager.AdLoadCallback callback) {
        appOpenAdManager.loadAd(callback);
    }

    public void showAppOpenAd(PAGAppOpenAdManager.AdShowCallback callback) {
        appOpenAdManager.showAd(callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        adSdkReady = false;
        resultCallback = null;
        // Registered before the SDK is started, so the manager receives lifecycle events from the
        // first activity onward.
        registerActivityLifecycleCallbacks(appOpenAdManager);
        PAGSdk.init(this, new PAGConfig.Builder().appId(PANGLE_APP_ID).build(), new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                adSdkReady = true;
                if (resultCallback != null) {
                    resultCallback.onResult();
                }
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        loadActStatus();
    }

    /** The activity switches (coupon, sign, comment) that the me page and the reader read. */
    private void loadActStatus() {
        ApiClient.create(ComicApi.class).getCouponStatus().compose(IoMainSchedulers.ioMain())
                .subscribe(new BaseObserver<ResponseDateT<ActStatus>>() {
                    @Override
                    public void onSuccess(ResponseDateT<ActStatus> response) {
                        // A null payload leaves any earlier value in place, and on a failed
                        // request nothing is stored, so readers of "act_key" must handle its
                        // absence.
                        if (response.getData() != null) {
                            dataMap.put("act_key", response.getData());
                        }
                    }
                });
    }
}
