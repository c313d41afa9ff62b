// Stands in for the VPN SDK's session options and their builder (reason, transports, location,
// traffic rules). No session starts here, so the values are not carried on.
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public static class b_2 {
        /** The traffic rules. */
        public final List<TrafficRule> b = new ArrayList<>();
        /** The reason. */
        public String d;
        /** The transport to use. */
        public String i;
        /** The transports allowed. */
        public final List<String> o = new ArrayList<>();
        public b_2 b(String location) {
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig();
        }
    }
}
