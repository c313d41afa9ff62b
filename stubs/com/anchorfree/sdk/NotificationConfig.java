// Stands in for the VPN SDK's notification options (title, channel) and their builder. No VPN
// runs here, so its notification never shows and the values are not carried on.
package com.anchorfree.sdk;

public class NotificationConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder title(String title) {
            return this;
        }

        public Builder channelId(String channelId) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
