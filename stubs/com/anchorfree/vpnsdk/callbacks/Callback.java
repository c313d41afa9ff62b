// Stands in for the VPN SDK's callback: an answer, or a VPN error.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {
    void success(T result);

    void failure(VpnException error);
}
