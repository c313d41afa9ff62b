// Stands in for the VPN SDK's session options and their builder (reason, transports, location,
// traffic rules). No session starts here, so the values are not carried on.
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public static class Builder {
        /** The traffic rules for DNS lookups. */
        public final List<TrafficRule> dnsRules = new ArrayList<>();
        /** The reason. */
        public String reason;
        /** The transport to use. */
        public String transport;
        /** The transports to fall back to, in order. */
        public final List<String> transportFallback = new ArrayList<>();
        public Builder withVirtualLocation(String location) {
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig();
        }
    }
}
