// Stands in for the VPN SDK's login method, e.g. "anonymous".
package com.anchorfree.partner.api.auth;

public class AuthMethod {
    public AuthMethod(String method) {
    }
}
