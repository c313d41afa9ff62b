// Stands in for the VPN SDK's VPN controller type; see VpnController.
package com.anchorfree.sdk;

public interface VPN {
}
