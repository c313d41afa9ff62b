// Stands in for the Google Mobile Ads OnInitializationCompleteListener (obfuscated as n7.c_2).
package n7;

public interface c_2 {
    void a(b_2 status);
}
