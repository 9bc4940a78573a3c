/*
 * Request body carrying one content string, set only through the constructor.
 */
package com.welririo.cx.bean.api;

public class FeedRequest {
    private String content;

    public FeedRequest(String content) {
        this.content = content;
    }
}
