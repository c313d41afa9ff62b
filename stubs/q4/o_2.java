// Stands in for the VPN SDK's error when the user cancels the VPN permission dialog (q4.o_2).
package q4;

public class o_2 extends n_2 {
}
