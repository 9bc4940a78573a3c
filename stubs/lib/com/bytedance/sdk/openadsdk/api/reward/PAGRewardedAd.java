// Stand-in for the Pangle ad SDK's PAGRewardedAd. The stand-in SDK never fills an ad, so no
// rewarded ad ever exists.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

/**
 * Lacks the SDK's static loadAd, so nothing can load one.
 */
public abstract class PAGRewardedAd {

    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
