// Stands in for the VPN SDK's traffic rule: an action on a list of domains.
package com.anchorfree.sdk.rules;

import java.util.List;
import java.util.Map;

public class TrafficRule {
    public TrafficRule(String action, Map<String, Object> options, List<String> domains) {
    }
}
