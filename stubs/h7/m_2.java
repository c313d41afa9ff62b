// Stands in for the Google Mobile Ads LoadAdError (obfuscated as h7.m_2). The stand-in network
// decides here: an empty ad unit id gets this error, any other is served a stand-in ad.
package h7;

public class m_2 extends a {
    public m_2(int code, String message) {
        super(code, message);
    }

    /** The load error for unitId, or null when the stand-in network serves it. */
    public static m_2 forUnit(String unitId) {
        return unitId == null || unitId.isEmpty() ? new m_2(1, "Invalid request: empty ad unit id") : null;
    }
}
