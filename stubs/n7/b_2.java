// Stands in for the Google Mobile Ads InitializationStatus (obfuscated as n7.b_2).
package n7;

public interface b_2 {
}
