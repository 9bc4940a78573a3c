/*
 * Generic response envelope. code is a String, so callers such as SignedActivity compare it with
 * "200" as text, and data may be null.
 */
package com.yzp.common.client.bean;

public class ResponseDateT<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
