/*
 * Stores login data, night mode, a third-platform value and a search-history string in the
 * preferences file local_data, which is separate from SpUtils' sp_data. Every method reads or
 * edits the preferences afresh. Writes use apply, so reads see them at once while the disk write
 * happens later.
 */
package com.yzp.common.client.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.welririo.cx.NEWSApplication;
import com.welririo.cx.utils.JsonUtils;
import com.yzp.common.client.bean.LoginEntity;

/**
 * Login state, settings and search history, kept in the running application's preferences.
 */
public class LocalDataManager {

    private static final String PREFS = "local_data";
    private static final String KEY_LOGIN = "login_info";
    private static final String KEY_NIGHT = "night_model";
    private static final String KEY_THIRD_PLATFORM = "third_platform";
    private static final String KEY_COMIC_HISTORY = "comic_history";

    private static final LocalDataManager INSTANCE = new LocalDataManager();

    public static LocalDataManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return NEWSApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public LoginEntity getLoginInfo() {
        String json = prefs().getString(KEY_LOGIN, null);
        // An absent key gives null without parsing; a stored value is parsed on every call, so
        // each call returns a new object.
        return json == null ? null : JsonUtils.fromJson(json, LoginEntity.class);
    }

    public void setLoginInfo(LoginEntity loginInfo) {
        // A null loginInfo is written as the JSON text null, which getLoginInfo parses back to
        // null.
        prefs().edit().putString(KEY_LOGIN, JsonUtils.toJson(loginInfo)).apply();
    }

    public void clearLoginInfo() {
        prefs().edit().remove(KEY_LOGIN).apply();
    }

    public boolean isLogin() {
        LoginEntity info = getLoginInfo();
        // Being logged in needs a stored token, not just stored login data, e.g. an entry with a
        // nick but no token counts as logged out.
        return info != null && info.getToken() != null;
    }

    public boolean getNightModel() {
        return prefs().getBoolean(KEY_NIGHT, false);
    }

    public void setNightModel(boolean night) {
        prefs().edit().putBoolean(KEY_NIGHT, night).apply();
    }

    public String getThirdPlatForm() {
        return prefs().getString(KEY_THIRD_PLATFORM, null);
    }

    public void clearThirdPlatForm() {
        prefs().edit().remove(KEY_THIRD_PLATFORM).apply();
    }

    public String getComicHistoryString() {
        // Defaults to the empty string, not null, so callers get "" both before any write and
        // after clearComicHistory.
        return prefs().getString(KEY_COMIC_HISTORY, "");
    }

    public void setComicHistoryString(String history) {
        prefs().edit().putString(KEY_COMIC_HISTORY, history).apply();
    }

    public void clearComicHistory() {
        prefs().edit().remove(KEY_COMIC_HISTORY).apply();
    }
}
