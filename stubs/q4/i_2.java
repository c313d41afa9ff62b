// Stands in for the VPN SDK's network error (obfuscated as q4.i_2): no internet connection.
package q4;

public class i_2 extends n_2 {
}
