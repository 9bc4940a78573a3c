// Stand-in for the Pangle ad SDK's PAGRewardItem (never made by the stand-in).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardItem {
}
