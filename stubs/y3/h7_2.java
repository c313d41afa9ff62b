// Stands in for the VPN SDK's transport entry (obfuscated as y3.h7_2): a name with its transport
// factory and credentials source. No transport is created here.
package y3;

import d5.i_2;

public class h7_2 {
    public h7_2(String name, i_2 transportFactory, i_2 credentialsSource) {
    }
}
