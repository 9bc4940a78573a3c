// Stand-in for the Pangle ad SDK's PAGAppOpenAd: loadAd always answers "no ad" (code 20001)
// through onError on the main thread, so no app-open ad ever exists.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class PAGAppOpenAd {

    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        // slotId and request are ignored, unlike the real SDK, which loads an ad for that slot.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad"));
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
