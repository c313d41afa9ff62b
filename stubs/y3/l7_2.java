// Stands in for the VPN SDK's set-up options builder (obfuscated as y3.l7_2), used with defaults.
package y3;

public class l7_2 {
}
