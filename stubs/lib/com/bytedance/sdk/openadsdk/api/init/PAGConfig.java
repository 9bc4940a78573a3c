// Stand-in for the Pangle ad SDK's PAGConfig: the stand-in SDK needs no settings, so the app id is not kept.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {

    private PAGConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
