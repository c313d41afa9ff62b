// Stands in for the VPN SDK's set-up options, made from their builder y3.l7_2.
package com.anchorfree.sdk;

import y3.l7_2;

public class UnifiedSDKConfig {
    public UnifiedSDKConfig(l7_2 builder) {
    }

    public static l7_2 newBuilder() {
        return new l7_2();
    }
}
