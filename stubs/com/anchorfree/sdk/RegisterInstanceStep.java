// Stands in for the VPN SDK's set-up step that registers a named SDK instance; see
// RegisterTransportsStep.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class RegisterInstanceStep extends RegisterTransportsStep {
    public RegisterInstanceStep(SdkCore core, String name, ClientInfo clientInfo, UnifiedSDKConfig config) {
        super(core, null);
    }
}
