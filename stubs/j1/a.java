// Stands in for the AndroidX broadcast receiver base (obfuscated as j1.a) that GiftReceiver extends.
package j1;

import android.content.BroadcastReceiver;

public abstract class a extends BroadcastReceiver {
}
