// Stands in for the VPN SDK's signed-in user (obfuscated as t3.d_2), the answer to a login.
package t3;

public class d_2 {
}
