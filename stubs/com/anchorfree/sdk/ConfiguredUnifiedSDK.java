// Stands in for the VPN SDK's instance made from client info and set-up options.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class ConfiguredUnifiedSDK extends UnifiedSDK {
    public ConfiguredUnifiedSDK(ClientInfo clientInfo, UnifiedSDKConfig config) {
    }
}
