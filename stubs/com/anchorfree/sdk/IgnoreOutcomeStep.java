// Stands in for the VPN SDK's step that ignores the outcome before it.
package com.anchorfree.sdk;

import java.util.function.Function;

public class IgnoreOutcomeStep implements Function<Task, Object> {
    public static final IgnoreOutcomeStep INSTANCE = new IgnoreOutcomeStep();

    @Override
    public Object apply(Task previous) {
        return null;
    }
}
