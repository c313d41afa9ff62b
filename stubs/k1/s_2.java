// Stands in for AndroidX lifecycle's MethodCallsLogger (obfuscated as k1.s_2): which observer
// methods a generated adapter has called for one event, as bit masks by method name.
package k1;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public final Map<String, Integer> a = new HashMap<>();
}
