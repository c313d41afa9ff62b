// Stands in for the VPN SDK's set-up step that registers a named SDK instance (y3.y2_2); see e3_2.
package y3;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

public class y2_2 extends e3_2 {
    public y2_2(n7_2 core, String name, ClientInfo clientInfo, UnifiedSDKConfig config) {
        super(core, null);
    }
}
