// Stands in for the VPN SDK's login method (obfuscated as o3.a), e.g. "anonymous".
package o3;

public class a {
    public a(String method) {
    }
}
