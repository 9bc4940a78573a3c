// Stand-in for the comic backend (server stand-in, home area): the home feed, its tabs, the popup
// banner, search sites and recent reading.
package com.welririo.cx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeApi {

    static void register(ComicServer s) {
        // HomeMutilEntity: every tab with its first books, the banners and the search hint words
        s.apis.put(ComicServer.API + "index/rec", c -> {
            JsonObject home = new JsonObject();
            JsonArray tabs = new JsonArray();
            for (JsonElement t : s.data.getAsJsonArray("tabs")) {
                tabs.add(tab(s, t.getAsJsonObject(), c, 0));
            }
            home.add("tab", tabs);
            home.add("recommend", s.data.get("recommend"));
            home.add("recommend_heng", s.data.get("recommend_heng"));
            home.add("recommend_piao", s.data.get("recommend_piao"));
            home.add("hintWords", s.data.get("hintWords"));
            return home;
        });
        // TanBannerEntity: the register popup (tantype 1) is only for readers who are not logged in
        s.apis.put(ComicServer.API + "index/tan", c -> {
            JsonObject tan = s.data.getAsJsonObject("tan").deepCopy();
            if (c.user != null) {
                tan.addProperty("tantype", 0);
            }
            return tan;
        });
        s.apis.put(ComicServer.API + "search/site", c -> s.data.get("sites"));
        // IndexHistoryEntity: this reader's recent comics
        s.apis.put(ComicServer.API + "index/history", c -> {
            JsonObject history = new JsonObject();
            history.addProperty("name", "最近阅读");
            history.add("list", s.books(read(s, c), c, c.num("page", 1), c.num("pageSize", 8)));
            return history;
        });
        // HomeTabEntity: the next books of that tab, going round
        s.apis.put(ComicServer.API + "index/exchange", c -> {
            JsonObject tab = tab(s, c.str("id"));
            int size = s.rule("tabSize");
            int offset = c.viewer.tabOffset.getOrDefault(c.str("id"), 0) + size;
            if (offset >= tab.getAsJsonArray("comics").size()) {
                offset = 0;
            }
            c.viewer.tabOffset.put(c.str("id"), offset);
            return tab(s, tab, c, offset);
        });
        // List<BookListModel>: one page of a tab's books
        s.apis.put(ComicServer.API + "index/rec/more", c -> s.books(s.comics(tab(s, c.str("id")).getAsJsonArray("comics")), c,
                c.num("page", 1), c.num("pageSize", 10)));
        s.apis.put(ComicServer.API + "coupon/status", c -> s.data.get("act"));
    }

    static List<JsonObject> read(ComicServer s, ComicServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (long[] h : c.viewer.history) {
            out.add(s.comic(h[0]));
        }
        return out;
    }

    private static JsonObject tab(ComicServer s, String id) {
        for (JsonElement t : s.data.getAsJsonArray("tabs")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                return t.getAsJsonObject();
            }
        }
        throw new ComicServer.ApiException("404", "栏目不存在");
    }

    private static JsonObject tab(ComicServer s, JsonObject tab, ComicServer.Call c, int offset) {
        List<JsonObject> all = s.comics(tab.getAsJsonArray("comics"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < s.rule("tabSize") && i < all.size(); i++) {
            list.add(s.book(all.get((offset + i) % all.size()), c));
        }
        JsonObject out = new JsonObject();
        out.add("id", tab.get("id"));
        out.add("name", tab.get("name"));
        out.add("list", list);
        return out;
    }
}
