// Stands in for the VPN SDK's set-up options, made from their builder UnifiedSDKConfigBuilder.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public UnifiedSDKConfig(UnifiedSDKConfigBuilder builder) {
    }

    public static UnifiedSDKConfigBuilder newBuilder() {
        return new UnifiedSDKConfigBuilder();
    }
}
