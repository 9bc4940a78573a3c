// Stand-in for the Pangle ad SDK's PAGImageItem (never filled by the stand-in).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGImageItem {
    String getImageUrl();
}
