// Stands in for the VPN SDK's Hydra transport error, with its error code.
package com.anchorfree.vpnsdk.transporthydra;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class HydraVpnTransportException extends VpnException {
    /** The connection with the VPN server was lost. */
    public static final int HYDRA_ERROR_BROKEN = 181;
    /** The server cut the connection: the client's traffic limit is reached. */
    public static final int HYDRA_DCN_BLOCKED_BW = 191;

    private final int code;

    public HydraVpnTransportException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
