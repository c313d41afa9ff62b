// Stands in for the Google Mobile Ads AdListener (obfuscated as h7.c_2): b closed, c failed to
// load, d impression, e loaded, f opened, R clicked.
package h7;

public abstract class c_2 {
    public void b() {
    }

    public void c(m_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void R() {
    }
}
