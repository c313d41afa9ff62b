// Stands in for the Google Mobile Ads outcome handed to an h5.p_2.a listener (h5.t_2).
package com.google.android.gms.ads;

public class Outcome {
}
