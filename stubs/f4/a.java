// Stands in for the VPN SDK's traffic rule (obfuscated as f4.a): an action on a list of domains.
package f4;

import java.util.List;
import java.util.Map;

public class a {
    public static class c_2 {
        public c_2(String action, Map<String, Object> options, List<String> domains) {
        }
    }
}
