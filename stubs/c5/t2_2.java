// Stands in for the VPN SDK's VPN state (obfuscated as c5.t2_2).
package c5;

public enum t2_2 {
    IDLE, CONNECTED
}
