/*
 * Request body carrying a single chapter id, set by the constructor.
 */
package com.welririo.cx.bean.api;

public class OrderRequest {
    private String chapterId;

    public OrderRequest(String chapterId) {
        this.chapterId = chapterId;
    }
}
