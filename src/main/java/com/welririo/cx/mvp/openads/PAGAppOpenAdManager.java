/*
 * Keeps at most one loaded app-open ad and the activity that is currently resumed, and shows the
 * ad over that activity on request. loadAd stores the ad from the SDK's load listener, and the
 * lifecycle callbacks keep currentActivity in step with resume and pause. showAd needs both to be
 * set. Each ad is handed out once: showAd clears the stored ad before showing it, so a later
 * showAd does nothing until loadAd succeeds again.
 */
package com.welririo.cx.mvp.openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

/**
 * Loads and shows the app-open ad. Registered as activity lifecycle callbacks so the ad is shown
 * over the resumed activity.
 */
public class PAGAppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_SLOT_ID = "YOUR_APP_OPEN_AD_SLOT_ID";

    public interface AdLoadCallback {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface AdShowCallback {
        void onAdClose();

        void onAdShow();
    }

    /**
     * Set only by a successful load and cleared on a load error or when shown; a new successful
     * load replaces an ad that was never shown.
     */
    private PAGAppOpenAd appOpenAd;
    private Activity currentActivity;

    public PAGAppOpenAdManager() {
    }

    /**
     * callback is used with no null check, so passing null fails when the result arrives.
     */
    public void loadAd(AdLoadCallback callback) {
        PAGAppOpenAd.loadAd(AD_SLOT_ID, new PAGAppOpenRequest(), new PAGAppOpenAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                appOpenAd = null;
                callback.onAdFailed();
            }

            @Override
            public void onAdLoaded(PAGAppOpenAd ad) {
                appOpenAd = ad;
                callback.onAdLoaded();
            }
        });
    }

    /**
     * Shows the loaded ad once; without a loaded ad or a resumed activity nothing happens.
     */
    public void showAd(AdShowCallback callback) {
        if (appOpenAd == null || currentActivity == null) {
            return;
        }
        // Taking the ad and clearing the field before show means a second showAd while this ad is
        // on screen returns early instead of showing it twice.
        PAGAppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdShowed() {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
                callback.onAdClose();
            }
        });
        ad.show(currentActivity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The identity check keeps a late pause of some other activity from clearing the one that
        // has since resumed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
