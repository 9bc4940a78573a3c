// Stand-in for the comic backend and the web search engine (server stand-in, search area): hot searches,
// keyword search, extraction from posted result pages, the engine result page (/search/?text=KEYWORD)
// and the pages its results and the search sites link to.
package com.welririo.cx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchApi {
    private static final Pattern LINK = Pattern.compile("<a\\b[^>]*href=\"(https?://[^\"]+)\"[^>]*>(.*?)</a>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static void register(ComicServer s) {
        // ComicHotSearchEntity
        s.apis.put(ComicServer.API + "search/hot", c -> {
            JsonObject hot = new JsonObject();
            hot.add("list", s.books(s.comics(s.data.getAsJsonArray("hot")), c, 1, 20));
            hot.add("ad", s.data.get("hotAd"));
            return hot;
        });
        // ComicSearchEntity: type 1 a title matches exactly, 2 titles or authors contain the keyword,
        // 3 nothing found (the hot comics are suggested)
        s.apis.put(ComicServer.API + "search/keyword", c -> {
            String key = c.str("keyword");
            List<JsonObject> exact = new ArrayList<>();
            List<JsonObject> partial = matches(s, key);
            for (JsonObject comic : partial) {
                if (comic.get("title").getAsString().equalsIgnoreCase(key)) {
                    exact.add(comic);
                }
            }
            partial.removeAll(exact);
            exact.addAll(partial);
            JsonObject result = new JsonObject();
            if (exact.size() > partial.size()) {
                result.addProperty("type", 1);
                result.addProperty("name", key);
            } else if (!partial.isEmpty()) {
                result.addProperty("type", 2);
                result.addProperty("name", "与“" + key + "”相关的漫画");
            } else {
                result.addProperty("type", 3);
                result.addProperty("name", "没有找到“" + key + "”，看看大家都在搜");
                exact = s.comics(s.data.getAsJsonArray("hot"));
            }
            result.add("list", s.books(exact, c, c.num("page", 1), c.num("pageSize", 20)));
            return result;
        });
        // List<EnginSearchEntity>: the links of a posted result page
        s.apis.put(ComicServer.API + "search/extract", c -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            Matcher m = LINK.matcher(c.str("html"));
            while (m.find()) {
                String title = m.group(2).replaceAll("<[^>]*>", "").trim();
                if (!title.isEmpty() && seen.add(m.group(1))) {
                    JsonObject hit = new JsonObject();
                    hit.addProperty("title", title);
                    hit.addProperty("source", m.group(1));
                    hit.addProperty("intro", "");
                    out.add(hit);
                }
            }
            return out;
        });
        s.pages.put("/search/", (ex, path) -> {
            String key = ComicServer.query(ex, "text");
            String root = "http://" + ex.getRequestHeaders().getFirst("Host");
            StringBuilder cards = new StringBuilder("<ul>");
            List<JsonObject> found = matches(s, key);
            for (JsonObject comic : found) {
                String link = root + "/comic/" + comic.get("id").getAsString();
                cards.append("<li class=\"serp-item serp-item_card \"><h2><a class=\"organic__greenurl\" href=\"").append(link)
                        .append("\"><span class=\"OrganicTitleContentSpan\">").append(ComicServer.esc(comic.get("title").getAsString()))
                        .append("</span></a></h2><div><span class=\"OrganicTextContentSpan\">")
                        .append(ComicServer.esc(comic.get("info").getAsString())).append("</span></div></li>");
            }
            cards.append("</ul>");
            if (found.isEmpty()) {
                // no result cards: the comic sites as plain links
                for (JsonElement e : s.data.getAsJsonArray("sites")) {
                    JsonObject site = e.getAsJsonObject();
                    cards.append("<p><a href=\"").append(root).append(site.get("domain").getAsString()).append("\">")
                            .append(ComicServer.esc(site.get("name").getAsString())).append("</a></p>");
                }
            }
            return ComicServer.Reply.html(key + " - search", cards.toString());
        });
        s.pages.put("/comic/", (ex, path) -> {
            JsonObject comic = s.comics.get(Long.parseLong(path.substring(7)));
            return comic == null ? null : ComicServer.Reply.html(comic.get("title").getAsString(),
                    "<h1>" + ComicServer.esc(comic.get("title").getAsString()) + "</h1><p>"
                            + ComicServer.esc(comic.get("author").getAsString()) + "</p><p>"
                            + ComicServer.esc(comic.get("info").getAsString()) + "</p>");
        });
        s.pages.put("/site/", (ex, path) -> {
            for (JsonElement e : s.data.getAsJsonArray("sites")) {
                if (e.getAsJsonObject().get("domain").getAsString().equals(path)) {
                    String name = e.getAsJsonObject().get("name").getAsString();
                    return ComicServer.Reply.html(name, "<h1>" + ComicServer.esc(name) + "</h1>");
                }
            }
            return null;
        });
    }

    /** Comics whose title or author contains the keyword. */
    private static List<JsonObject> matches(ComicServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        String k = key.toLowerCase();
        for (JsonElement e : s.data.getAsJsonArray("comics")) {
            JsonObject comic = e.getAsJsonObject();
            if (!k.isEmpty() && (comic.get("title").getAsString().toLowerCase().contains(k)
                    || comic.get("author").getAsString().toLowerCase().contains(k))) {
                out.add(comic);
            }
        }
        return out;
    }
}
