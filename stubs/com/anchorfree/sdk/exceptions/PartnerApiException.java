// Stands in for the VPN SDK's partner-backend error: its content is the backend's error name.
package com.anchorfree.sdk.exceptions;

public class PartnerApiException extends Exception {
    public static final String CODE_TRAFFIC_EXCEED = "TRAFFIC_EXCEED";
    public static final String CODE_NOT_AUTHORIZED = "NOT_AUTHORIZED";

    public PartnerApiException(String content) {
        super(content);
    }

    public String getContent() {
        return getMessage();
    }
}
