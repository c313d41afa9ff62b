// Stands in for the VPN SDK's VPN state.
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE, CONNECTED
}
