/*
 * A Robolectric shadow that makes every RenderScript context creation throw, so callers take the
 * same failure path as on a device without the library.
 */
package com.soldeto.dynamicIsland.lockscreen;

import android.content.Context;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no RenderScript (its native calls do nothing), so here, as on a device without
 * the RenderScript library, creating a context fails. Blurry then blurs with its own stack blur.
 */
@Implements(RenderScript.class)
public class ShadowRenderScript {
    /**
     * The signature matches the framework's static internalCreate, so Robolectric routes that call
     * here. All four arguments are ignored.
     */
    @Implementation
    protected static RenderScript internalCreate(Context context, int sdkVersion, RenderScript.ContextType contextType, int flags) {
        throw new RSRuntimeException("No RenderScript library here");
    }
}
