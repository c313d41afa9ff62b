// Stands in for the VPN SDK's partner client info (carrier id and backend URLs) and its builder.
// No backend is reached here, so the values are not carried on.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    public static b_2 newBuilder() {
        return new b_2();
    }

    public static class b_2 {
        /** The carrier id. */
        public String a;
        /** The backend URLs. */
        public final List<String> b = new ArrayList<>();

        public ClientInfo a() {
            return new ClientInfo();
        }
    }
}
