// The outcome handed to an OnOutcomeListener, an ad SDK type that has no public Google Mobile Ads
// name.
package com.google.android.gms.ads;

public class Outcome {
}
