// Stands in for the consent status an ad SDK hands back (t3.d_2).
package t3;

public class d_2 {
}
