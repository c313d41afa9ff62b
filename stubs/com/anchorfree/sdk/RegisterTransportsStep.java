// Stands in for the VPN SDK's set-up step that registers the transports on the core. No VPN can be
// set up here: the step completes with nothing registered. RegisterInstanceStep and
// SetNotificationStep, the other set-up steps, do the same.
package com.anchorfree.sdk;

import java.util.List;
import java.util.concurrent.Callable;

public class RegisterTransportsStep implements Callable<Object> {
    public RegisterTransportsStep(SdkCore core, List<TransportConfig> transports) {
    }

    @Override
    public Object call() {
        return null;
    }
}
