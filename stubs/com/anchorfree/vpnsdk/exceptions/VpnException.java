// Stands in for the VPN SDK's base VPN exception.
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {
    public VpnException() {
    }

    public VpnException(Throwable cause) {
        super(cause);
    }
}
