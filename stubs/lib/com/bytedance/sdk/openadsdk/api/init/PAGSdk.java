// Stand-in for the Pangle ad SDK's PAGSdk: init always succeeds, answered on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        // Context and config are ignored, unlike the real SDK, which initialises from them.
        new Handler(Looper.getMainLooper()).post(callback::success);
    }
}
