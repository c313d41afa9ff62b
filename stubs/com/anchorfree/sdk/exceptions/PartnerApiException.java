// Stands in for the VPN SDK's partner-backend error: its content is the backend's error name.
package com.anchorfree.sdk.exceptions;

public class PartnerApiException extends Exception {
    public PartnerApiException(String content) {
        super(content);
    }

    public String getContent() {
        return getMessage();
    }
}
