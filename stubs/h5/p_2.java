// Stands in for a Google Mobile Ads listener holder (h5.p_2); its listener (p_2.a) is told the
// outcome (h5.t_2).
package h5;

public class p_2 {
    public interface a {
        void a(t_2 result);
    }
}
