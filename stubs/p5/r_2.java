// Stands in for Glide's GlideException (obfuscated as p5.r_2): why a load failed.
package p5;

public class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
