// Stands in for the VPN SDK's set-up step that sets the VPN notification (y3.v2_2); see e3_2.
package y3;

import com.anchorfree.sdk.NotificationConfig;

public class v2_2 extends e3_2 {
    public v2_2(n7_2 core, NotificationConfig config) {
        super(core, null);
    }
}
