/*
 * Read-only holder of three boxed integers, coupon, sign and comment; with no setters here, each
 * may read as null.
 */
package com.welririo.cx.bean.comic;

public class ActStatus {
    private Integer coupon;
    private Integer sign;
    private Integer comment;

    public Integer getCoupon() {
        return coupon;
    }

    public Integer getSign() {
        return sign;
    }

    public Integer getComment() {
        return comment;
    }
}
