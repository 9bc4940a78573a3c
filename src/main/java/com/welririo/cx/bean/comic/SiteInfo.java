/*
 * Read-only site description: a name, a domain and an icon string.
 */
package com.welririo.cx.bean.comic;

public class SiteInfo {
    private String name;
    private String domain;
    private String icon;

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getIcon() {
        return icon;
    }
}
