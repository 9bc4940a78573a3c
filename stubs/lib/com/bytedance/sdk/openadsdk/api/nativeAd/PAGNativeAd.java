// Stand-in for the Pangle ad SDK's PAGNativeAd: loadAd always answers "no ad" (code 20001) through
// onError on the main thread, so no native ad ever exists.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class PAGNativeAd {

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        // slotId and request are ignored; the real SDK requests an ad for that slot.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad"));
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                                    View dislikeView, PAGNativeAdInteractionListener listener);
}
