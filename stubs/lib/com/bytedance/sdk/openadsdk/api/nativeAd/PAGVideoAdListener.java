// Stand-in for the Pangle ad SDK's PAGVideoAdListener.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGVideoAdListener {
    void onVideoError();

    void onVideoAdPlay();

    void onVideoAdPaused();

    void onVideoAdComplete();
}
