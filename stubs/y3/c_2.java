// Stands in for the VPN SDK's step that reports the outcome before it to a completion callback
// (obfuscated as y3.c_2); see o3_2.
package y3;

public class c_2 extends o3_2 {
    public c_2(com.anchorfree.vpnsdk.callbacks.CompletableCallback callback) {
        super(callback);
    }
}
