// Stands in for the VPN SDK's step that reports the outcome before it to a completion callback.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.function.Function;

public class ReportToCallbackStep implements Function<Task, Object> {
    public final CompletableCallback callback;

    public ReportToCallbackStep(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Task previous) {
        if (previous.error == null) {
            callback.complete();
        } else {
            callback.error(previous.error instanceof VpnException ? (VpnException) previous.error : new VpnException(previous.error));
        }
        return null;
    }
}
