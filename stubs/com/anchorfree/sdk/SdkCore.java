// Stands in for the VPN SDK's core: where its set-up steps run.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

public class SdkCore {
    public final Executor executor = Task.UI_THREAD_EXECUTOR;
}
