// Stand-in for the Pangle ad SDK's PAGAppOpenRequest (no settings are used).
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
}
