// Stand-in for the Pangle ad SDK's PAGNativeRequest (no settings are used).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
