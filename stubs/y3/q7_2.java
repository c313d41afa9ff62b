// Stands in for the VPN SDK's VPN controller type (obfuscated as y3.q7_2); see k4_2.
package y3;

public interface q7_2 {
}
