/*
 * Each constant carries the string that names its site, and getValue returns that string.
 */
package site;

/**
 * Sites whose result pages the server can extract; the value names the site in the request.
 */
public enum SearchSite {
    BING("bing");

    private final String value;

    SearchSite(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
