// Stand-in for the Pangle ad SDK's PAGNativeAdData (never filled by the stand-in).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    View getAdLogoView();

    String getTitle();

    String getDescription();

    PAGImageItem getIcon();

    String getButtonText();

    View getMediaView();
}
