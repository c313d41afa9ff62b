// Stands in for the VPN SDK's partner client info (carrier id and backend URLs) and its builder.
// No backend is reached here, so the values are not carried on.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /** The carrier id. */
        public String carrierId;
        /** The backend URLs. */
        public final List<String> urls = new ArrayList<>();

        public ClientInfo build() {
            return new ClientInfo();
        }
    }
}
