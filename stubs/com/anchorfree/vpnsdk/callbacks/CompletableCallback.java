// Stands in for the VPN SDK's completion callback: done, or a VPN error.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletableCallback {
    /** A callback that ignores both. */
    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException error) {
        }
    };

    void complete();

    void error(VpnException error);
}
