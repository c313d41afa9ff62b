// Stands in for the VPN SDK's transport entry: a name with its transport factory and credentials
// source. No transport is created here.
package com.anchorfree.sdk;

import com.anchorfree.toolkit.clz.ClassSpec;

public class TransportConfig {
    public TransportConfig(String name, ClassSpec transportFactory, ClassSpec credentialsSource) {
    }
}
