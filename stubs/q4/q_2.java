// Stands in for the VPN SDK's error when the user revokes the VPN permission (q4.q_2).
package q4;

public class q_2 extends n_2 {
}
