// Stands in for the VPN SDK's class reference, naming a class for it to create; no transport is
// ever created here.
package com.anchorfree.toolkit.clz;

public class ClassSpec {
    public static ClassSpec createClassSpec(Class<?> type) {
        return new ClassSpec();
    }
}
