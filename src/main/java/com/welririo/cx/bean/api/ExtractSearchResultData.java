/*
 * Write-only holder of a site string and an HTML string; nothing here reads them back.
 */
package com.welririo.cx.bean.api;

public class ExtractSearchResultData {
    private String site;
    private String html;

    public void setSite(String site) {
        this.site = site;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
