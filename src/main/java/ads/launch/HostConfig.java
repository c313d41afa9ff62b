/*
 * Keeps three of the constructor's strings; key, fourth, fifth, sixth and flag are accepted but
 * not stored.
 */
package ads.launch;

public class HostConfig {
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;

    public HostConfig(String key, String primary, String secondary, String tertiary, String fourth, String fifth, String sixth, Boolean flag) {
        primaryValue = primary;
        secondaryValue = secondary;
        tertiaryValue = tertiary;
    }
}
