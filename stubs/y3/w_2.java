// Stands in for the VPN SDK's step that stops the VPN with a reason (obfuscated as y3.w_2). No
// VPN is ever connected here, so there is nothing to stop and the step completes.
package y3;

public class w_2 extends h3_2 {
    public w_2(k4_2 vpn, String reason) {
    }
}
