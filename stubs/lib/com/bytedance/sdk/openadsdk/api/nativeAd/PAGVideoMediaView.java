// Stand-in for the Pangle ad SDK's PAGVideoMediaView (never made by the stand-in).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;

public abstract class PAGVideoMediaView extends View {

    protected PAGVideoMediaView(Context context) {
        super(context);
    }

    public abstract void setVideoAdListener(PAGVideoAdListener listener);
}
