/*
 * Read-only pair of boxed signed and days values.
 */
package com.welririo.cx.bean.comic;

public class SignListEntity {
    private Integer signed;
    private Integer days;

    public Integer getSigned() {
        return signed;
    }

    public Integer getDays() {
        return days;
    }
}
