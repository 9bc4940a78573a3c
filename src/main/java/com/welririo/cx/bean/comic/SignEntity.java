/*
 * Read-only pair of boxed coupon and days values.
 */
package com.welririo.cx.bean.comic;

public class SignEntity {
    private Integer coupon;
    private Integer days;

    public Integer getCoupon() {
        return coupon;
    }

    public Integer getDays() {
        return days;
    }
}
