/*
 * Refreshes the gift list screen when a broadcast arrives. It ignores the context Android passes
 * in and works on the context given at construction, acting only when that context is a
 * Sdk_Gift_Data_Activity. It reloads the list from AdController, then either shows it through a
 * new GiftAdapter or shows the empty-state view.
 */
package ads.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.personal.adsdk.Sdk_Gift_Data_Activity;

import java.util.Objects;

public class GiftReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        Context context = this.context;
        if (context instanceof Sdk_Gift_Data_Activity) {
            Sdk_Gift_Data_Activity sdk_gift_data_activity = (Sdk_Gift_Data_Activity) context;
            Objects.requireNonNull(sdk_gift_data_activity);
            sdk_gift_data_activity.giftItems = AdController.getInstance(sdk_gift_data_activity).getGiftList();
            // A new adapter is built on every broadcast rather than updating the old one, and the
            // early return keeps the empty-state branch from running.
            if (sdk_gift_data_activity.giftItems.size() > 0) {
                sdk_gift_data_activity.appList.setVisibility(View.VISIBLE);
                sdk_gift_data_activity.noDataView.setVisibility(View.GONE);
                GiftAdapter giftAdapter = new GiftAdapter(sdk_gift_data_activity, sdk_gift_data_activity.giftItems);
                sdk_gift_data_activity.adapter = giftAdapter;
                sdk_gift_data_activity.appList.setAdapter(giftAdapter);
                return;
            }
            sdk_gift_data_activity.appList.setVisibility(View.GONE);
            sdk_gift_data_activity.noDataView.setVisibility(View.VISIBLE);
        }
    }

    public GiftReceiver(Context context) {
        this.context = context;
    }
}
