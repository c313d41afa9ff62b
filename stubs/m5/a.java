// Stands in for Glide's DataSource (obfuscated as m5.a): where a loaded resource came from.
package m5;

public enum a {
    LOCAL
}
