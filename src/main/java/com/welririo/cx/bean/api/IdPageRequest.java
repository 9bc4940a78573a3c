/*
 * Request body pairing an id with a page and page size, all three kept as strings rather than
 * numbers.
 */
package com.welririo.cx.bean.api;

public class IdPageRequest {
    private String id;
    private String page;
    private String pageSize;

    public IdPageRequest(String id, String page, String pageSize) {
        this.id = id;
        this.page = page;
        this.pageSize = pageSize;
    }
}
