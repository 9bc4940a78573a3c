/*
 * Read-only holder of a single boxed coupon count.
 */
package com.welririo.cx.bean.comic;

public class UserInfoEntity {
    private Integer coupon_num;

    public Integer getCoupon_num() {
        return coupon_num;
    }
}
