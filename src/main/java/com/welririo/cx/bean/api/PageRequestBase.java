/*
 * Request body with an integer page and page size, fixed at construction.
 */
package com.welririo.cx.bean.api;

public class PageRequestBase {
    private int page;
    private int pageSize;

    public PageRequestBase(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
