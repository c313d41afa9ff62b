/*
 * Holds one house app's strings, each set once in the constructor and read by AdController's
 * native fallback and app grid.
 */
package ads.launch;

/**
 * One of the app's own (house) apps, as the house interstitial, the native fallback and the app
 * grid show it: its name (the text before a "/" is the title, for a web app the text after it is
 * the button's word), a package name or a web address, the icon and the banner image (file paths
 * or URIs), a line about the app, its rating (must parse as a number) and its download count.
 */
public class AppItem {
    /**
     * Every field is a String, rating and downloads included, so values are stored exactly as
     * given.
     */
    public final String name, link, icon, banner, description, rating, downloads;

    public AppItem(String name, String link, String icon, String banner, String description, String rating, String downloads) {
        this.name = name;
        this.link = link;
        this.icon = icon;
        this.banner = banner;
        this.description = description;
        this.rating = rating;
        this.downloads = downloads;
    }
}
