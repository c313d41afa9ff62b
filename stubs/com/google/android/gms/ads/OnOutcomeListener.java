// An ad SDK listener type that has no public Google Mobile Ads name: it is told an outcome
// (Outcome).
package com.google.android.gms.ads;

public interface OnOutcomeListener {
    void onOutcome(Outcome outcome);
}
