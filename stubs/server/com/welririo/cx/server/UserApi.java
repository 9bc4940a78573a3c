// Stand-in for the comic backend (server stand-in, user area): login, user info, daily sign-in, nickname,
// feedback, reading history and the privacy page.
package com.welririo.cx.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class UserApi {

    static void register(ComicServer s) {
        String api = ComicServer.API;
        // LoginEntity; every login hands out a new token
        s.apis.put(api + "passport/loginByAccount", c -> {
            if (c.str("account").isEmpty() || c.str("password").isEmpty()) {
                throw new ComicServer.ApiException("400", "请输入账号和密码");
            }
            for (JsonElement e : s.data.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("account").getAsString().equals(c.str("account"))
                        && a.get("password").getAsString().equals(c.str("password"))) {
                    a.addProperty("token", s.newToken());
                    JsonObject login = new JsonObject();
                    for (String key : new String[]{"uid", "token", "nick", "icon"}) {
                        login.add(key, a.get(key));
                    }
                    return login;
                }
            }
            throw new ComicServer.ApiException("401", "账号或密码错误");
        });
        // UserInfoEntity
        s.apis.put(api + "user/info", c -> {
            JsonObject info = new JsonObject();
            info.add("coupon_num", c.login().get("coupon"));
            return info;
        });
        // SignListEntity: signed today (1/0) and the days signed so far
        s.apis.put(api + "sign/list", c -> {
            JsonObject list = new JsonObject();
            list.addProperty("signed", c.account().days.contains("sign" + LocalDate.now()) ? 1 : 0);
            list.addProperty("days", days(c));
            return list;
        });
        // SignEntity: once a day, for reading coupons
        s.apis.put(api + "sign/in", c -> {
            JsonObject user = c.login();
            if (!c.account().firstToday("sign")) {
                throw new ComicServer.ApiException("409", "今天已经签到过了");
            }
            int coupon = s.rule("signCoupon");
            user.addProperty("coupon", user.get("coupon").getAsInt() + coupon);
            JsonObject sign = new JsonObject();
            sign.addProperty("coupon", coupon);
            sign.addProperty("days", days(c));
            return sign;
        });
        s.apis.put(api + "user/updateNick", c -> {
            JsonObject user = c.login();
            if (c.str("nickname").isEmpty()) {
                throw new ComicServer.ApiException("400", "昵称不能为空");
            }
            user.addProperty("nick", c.str("nickname"));
            return null;
        });
        s.apis.put(api + "my/feedback", c -> {
            if (c.str("content").isEmpty()) {
                throw new ComicServer.ApiException("400", "反馈内容不能为空");
            }
            s.feedback.add(c.str("content"));
            return null;
        });
        // List<BookListModel>: this reader's history, last read first
        s.apis.put(api + "my/history", c -> s.books(HomeApi.read(s, c), c, c.num("page", 1), c.num("pageSize", 21)));
        // the ids are comic ids joined with commas
        s.apis.put(api + "my/delHistory", c -> {
            boolean found = false;
            for (String id : c.str("id").split(",")) {
                found |= c.viewer.history.removeIf(h -> String.valueOf(h[0]).equals(id.trim()));
            }
            if (!found) {
                throw new ComicServer.ApiException("404", "记录不存在");
            }
            return null;
        });
        s.pages.put("/privacy.html", (ex, path) -> ComicServer.Reply.html("隐私政策",
                "<h1>隐私政策</h1><p>" + ComicServer.esc(s.data.get("privacy").getAsString()) + "</p>"));
    }

    private static int days(ComicServer.Call c) {
        int days = 0;
        for (String day : c.account().days) {
            if (day.startsWith("sign")) {
                days++;
            }
        }
        return days;
    }
}
