/*
 * Request body holding an account and a password, set only by the constructor and exposing no
 * accessors.
 */
package com.welririo.cx.bean.api;

public class LoginPassRequest {
    private String account;
    private String password;

    public LoginPassRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
