/*
 * Request body for a keyword query with integer page and page size, fixed at construction.
 */
package com.welririo.cx.bean.api;

public class KeywordQueryRequest {
    private String keyword;
    private int page;
    private int pageSize;

    public KeywordQueryRequest(String keyword, int page, int pageSize) {
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }
}
