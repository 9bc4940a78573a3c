/*
 * Read-only holder of a single boxed coupon count, null when absent.
 */
package com.welririo.cx.bean.comic;

public class CouponRewardEntity {
    private Integer coupon;

    public Integer getCoupon() {
        return coupon;
    }
}
