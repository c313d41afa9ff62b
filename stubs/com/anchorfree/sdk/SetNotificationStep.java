// Stands in for the VPN SDK's set-up step that sets the VPN notification; see
// RegisterTransportsStep.
package com.anchorfree.sdk;

public class SetNotificationStep extends RegisterTransportsStep {
    public SetNotificationStep(SdkCore core, NotificationConfig config) {
        super(core, null);
    }
}
