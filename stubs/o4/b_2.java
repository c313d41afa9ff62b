// Stands in for the VPN SDK's completion callback (obfuscated as o4.b_2): done, or a VPN error.
package o4;

public interface b_2 {
    /** A callback that ignores both. */
    b_2 a = new b_2() {
        @Override
        public void complete() {
        }

        @Override
        public void a(q4.n_2 error) {
        }
    };

    void complete();

    void a(q4.n_2 error);
}
