// Stands in for the Google Mobile Ads AdLoadCallback (h7.d_2): a is told of a load error, b of the
// loaded full-screen ad.
package h7;

public abstract class d_2 {
    public void a(m_2 error) {
    }

    public void b(Object ad) {
    }

    /** Answers a load of unitId: the ad, or the stand-in network's load error. */
    public static void answer(String unitId, Object ad, d_2 callback) {
        m_2 error = m_2.forUnit(unitId);
        if (error != null) callback.a(error);
        else callback.b(ad);
    }
}
