// Stands in for the VPN SDK's Hydra transport error, with its error code.
package com.anchorfree.vpnsdk.transporthydra;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class HydraVpnTransportException extends VpnException {
    private final int code;

    public HydraVpnTransportException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
