// Stands in for the Google Mobile Ads InterstitialAdLoadCallback (obfuscated as s7.b_2).
package s7;

public abstract class b_2 extends h7.d_2 {
}
