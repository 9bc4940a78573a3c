/*
 * Mutable single-id request body; the no-argument constructor leaves id null until setId is
 * called.
 */
package com.welririo.cx.bean.api;

public class IdRequest {
    private String id;

    public IdRequest() {
    }

    public IdRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
