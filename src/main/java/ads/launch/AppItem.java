package ads.launch;

/**
 * One of the app's own (house) apps, as the house interstitial, the native fallback and the app
 * grid show it: a its name (the text before a "/" is the title, for a web app the text after it
 * is the button's word), b a package name or a web address, c the icon and d the banner image
 * (file paths or URIs), e a line about the app, f its rating (must parse as a number), g its
 * download count.
 */
public class AppItem {
    public final String a, b, c, d, e, f, g;

    public AppItem(String a, String b, String c, String d, String e, String f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
