/*
 * Request body carrying only a nickname, set by the constructor.
 */
package com.welririo.cx.bean.api;

public class UserInfoUpdateRequest {
    private String nickname;

    public UserInfoUpdateRequest(String nickname) {
        this.nickname = nickname;
    }
}
