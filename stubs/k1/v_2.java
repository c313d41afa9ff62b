// Stands in for AndroidX lifecycle's OnLifecycleEvent (obfuscated as k1.v_2): the event an
// observer method is called on.
package k1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface v_2 {
    i_2.a value();
}
