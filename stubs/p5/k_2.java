// Stands in for Glide's DiskCacheStrategy (obfuscated as p5.k_2); a_4 is ALL.
package p5;

public class k_2 {
    public static final k_2 a_4 = new k_2();
}
