// Stands in for the VPN SDK's instance made from client info and set-up options (y3.k7_2).
package y3;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

public class k7_2 extends i7_2 {
    public k7_2(ClientInfo clientInfo, UnifiedSDKConfig config) {
    }
}
