// Stands in for the VPN SDK's step that stops the VPN with a reason. No VPN is ever connected
// here, so there is nothing to stop and the step completes.
package com.anchorfree.sdk;

public class StopVpnStep extends IgnoreOutcomeStep {
    public StopVpnStep(VpnController vpn, String reason) {
    }
}
