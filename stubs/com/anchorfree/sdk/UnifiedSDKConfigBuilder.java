// Stands in for the VPN SDK's set-up options builder, used with defaults.
package com.anchorfree.sdk;

public class UnifiedSDKConfigBuilder {
}
