// Stands in for Glide's RequestListener (obfuscated as f6.f_2): a is told of a loaded resource, b
// of a failed load; true means the listener has handled it.
package f6;

public interface f_2 {
    boolean a(Object resource, Object model, g6.h_2 target, m5.a dataSource, boolean isFirstResource);

    boolean b(p5.r_2 exception, Object model, g6.h_2 target, boolean isFirstResource);
}
