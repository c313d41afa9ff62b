// Stands in for a Google Mobile Ads listener holder (h5.p_2); its listener (p_2.a) is told the
// outcome (h5.t_2).
package com.google.android.gms.ads;

public interface OnOutcomeListener {
    void a(Outcome result);
}
