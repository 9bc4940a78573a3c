/*
 * Login data that LocalDataManager reads back from JSON; only nick has a setter, so the other
 * fields come from deserialization.
 */
package com.yzp.common.client.bean;

public class LoginEntity {
    private String uid;
    private String token;
    private String nick;
    private String icon;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
