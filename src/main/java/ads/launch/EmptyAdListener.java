/*
 * Outcome listener that ignores every result it receives.
 */
package ads.launch;

import com.google.android.gms.ads.OnOutcomeListener;
import com.google.android.gms.ads.Outcome;

public class EmptyAdListener implements OnOutcomeListener {
  @Override
  public void onOutcome(Outcome result) {
  }
}
