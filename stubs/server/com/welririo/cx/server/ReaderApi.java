// Stand-in for the comic backend (server stand-in, comic detail and reader area): details, chapters
// (reading one records it in the reader's history), likes, bookcase, comments, and locked chapters bought
// with reading coupons.
package com.welririo.cx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class ReaderApi {

    static void register(ComicServer s) {
        String api = ComicServer.API;
        s.apis.put(api + "book/show", c -> s.book(s.comic(c.id()), c));
        // GuessLikeResponse: the other comics of the tabs this one is in
        s.apis.put(api + "book/recommend", c -> {
            JsonObject like = new JsonObject();
            like.addProperty("name", "猜你喜欢");
            like.add("list", s.books(related(s, c.id()), c, 1, 6));
            return like;
        });
        // RecommendComicEntity: comics this reader has not opened yet first
        s.apis.put(api + "book/recommend2", c -> {
            List<JsonObject> list = related(s, c.id());
            list.sort((a, b) -> Boolean.compare(c.viewer.lastRead(a.get("id").getAsLong()) != null,
                    c.viewer.lastRead(b.get("id").getAsLong()) != null));
            JsonObject rec = new JsonObject();
            rec.add("list", s.books(list, c, 1, 6));
            return rec;
        });
        s.apis.put(api + "book/listChapter", c -> {
            JsonArray all = s.comic(c.id()).getAsJsonArray("chapters");
            int page = c.num("page", 1);
            int size = c.num("pageSize", 20);
            JsonArray out = new JsonArray();
            for (int i = Math.max(page - 1, 0) * size; i < all.size() && i < (long) page * size; i++) {
                out.add(s.chapterItem(all.get(i).getAsJsonObject(), c));
            }
            return out;
        });
        s.apis.put(api + "book/showChapter", c -> {
            JsonObject ch = s.chapter(c.id());
            c.viewer.read(ch.get("comicId").getAsLong(), c.id());
            return s.chapterPages(ch, c);
        });
        // the comic moves to the top of this reader's history, at its last read chapter or else its first
        s.apis.put(api + "my/upReadComic", c -> {
            Long last = c.viewer.lastRead(c.id());
            c.viewer.read(c.id(), last != null ? last : s.comic(c.id()).getAsJsonArray("chapters").get(0)
                    .getAsJsonObject().get("id").getAsLong());
            return null;
        });
        s.apis.put(api + "book/contentPiao", c -> s.data.get("chapterAd"));
        // CouponRewardEntity: the first like of the day earns reading coupons
        s.apis.put(api + "like/loveChapter", c -> {
            JsonObject ch = s.chapter(c.id());
            if (!c.account().likedChapters.add(c.id())) {
                throw new ComicServer.ApiException("409", "已经赞过了");
            }
            ch.addProperty("num_love", ch.get("num_love").getAsInt() + 1);
            return reward(s, c, "like");
        });
        s.apis.put(api + "like/unloveChapter", c -> {
            JsonObject ch = s.chapter(c.id());
            if (!c.account().likedChapters.remove(c.id())) {
                throw new ComicServer.ApiException("409", "还没有赞过");
            }
            ch.addProperty("num_love", ch.get("num_love").getAsInt() - 1);
            return null;
        });
        s.apis.put(api + "my/bookcaseAdd", c -> {
            JsonObject comic = s.comic(c.id());
            if (c.viewer.bookcase.add(c.id())) {
                comic.addProperty("num_fav", comic.get("num_fav").getAsInt() + 1);
            }
            return null;
        });
        s.apis.put(api + "my/bookcaseDel", c -> {
            JsonObject comic = s.comic(c.id());
            if (c.viewer.bookcase.remove(c.id())) {
                comic.addProperty("num_fav", comic.get("num_fav").getAsInt() - 1);
            }
            return null;
        });
        s.apis.put(api + "like/loveComment", c -> {
            JsonObject comment = comment(s, c.id());
            if (!c.account().likedComments.add(c.id())) {
                throw new ComicServer.ApiException("409", "已经赞过了");
            }
            comment.addProperty("like_count", comment.get("like_count").getAsInt() + 1);
            return null;
        });
        // List<CommentListEntity>: the top comments of a comic, most liked first
        s.apis.put(api + "comment/listHot", c -> {
            List<JsonObject> list = comments(s, c.str("id"), "");
            list.sort((a, b) -> b.get("like_count").getAsInt() - a.get("like_count").getAsInt());
            return page(list, c, 1, 3);
        });
        // List<CommentListEntity>: a chapter's comments (the comic's without a chapter id), newest first
        s.apis.put(api + "comment/list", c -> page(comments(s, c.str("comicId"), c.str("chapterId")), c,
                c.num("page", 1), c.num("pageSize", 20)));
        s.apis.put(api + "comment/create", c -> {
            JsonObject user = c.login();
            JsonObject ch = s.chapter(c.longOf("chapterId"));
            if (c.str("content").isEmpty()) {
                throw new ComicServer.ApiException("400", "评论内容不能为空");
            }
            JsonArray all = s.data.getAsJsonArray("comments");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", all.get(all.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
            comment.add("comicId", ch.get("comicId"));
            comment.add("chapterId", ch.get("id"));
            String nick = user.get("nick").getAsString();
            comment.addProperty("nick", nick.isEmpty() ? user.get("account").getAsString() : nick);
            comment.addProperty("content", c.str("content"));
            comment.addProperty("like_count", 0);
            all.add(comment);
            return reward(s, c, "comment");
        });
        // CommentReplyDetailEntity: a comment and one page of its replies
        s.apis.put(api + "comment/detail", c -> {
            JsonObject detail = new JsonObject();
            detail.add("comment", view(comment(s, c.id()), c));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("comments")) {
                if (e.getAsJsonObject().has("pid") && e.getAsJsonObject().get("pid").getAsLong() == c.id()) {
                    replies.add(e.getAsJsonObject());
                }
            }
            detail.add("list", page(replies, c, c.num("page", 1), c.num("pageSize", 20)));
            return detail;
        });
        // PreviewComicChapterEntity: whether the chapter is locked for this reader, and the coupons they hold
        s.apis.put(api + "book/showChapterPreview", c -> {
            JsonObject ch = s.chapter(c.id());
            JsonObject preview = new JsonObject();
            preview.addProperty("lock", s.locked(ch, c) ? 1 : 0);
            preview.add("coupon", c.user == null ? new JsonPrimitive(0) : c.user.get("coupon"));
            preview.add("chapter", s.chapterPages(ch, c));
            return preview;
        });
        // The order id: the chapter is unlocked for this user with the coupons it costs; refused without them
        s.apis.put(api + "shop/buyComicChapter", c -> {
            JsonObject user = c.login();
            long id = c.longOf("chapterId");
            JsonObject ch = s.chapter(id);
            if (!s.locked(ch, c)) {
                throw new ComicServer.ApiException("409", "章节已解锁");
            }
            int price = ch.get("lock").getAsInt();
            int coupons = user.get("coupon").getAsInt();
            if (coupons < price) {
                throw new ComicServer.ApiException("402", "阅读券不足");
            }
            user.addProperty("coupon", coupons - price);
            c.account().unlocked.add(id);
            String orderId = "o" + (s.orders.size() + 1);
            JsonObject order = new JsonObject();
            order.add("uid", user.get("uid"));
            order.addProperty("chapterId", id);
            s.orders.put(orderId, order);
            return new JsonPrimitive(orderId);
        });
        // DBChapters: the chapter an order of this user unlocked
        s.apis.put(api + "coupon/coupon2Chapter", c -> {
            JsonObject order = s.orders.get(c.str("id"));
            if (order == null || !order.get("uid").equals(c.login().get("uid"))) {
                throw new ComicServer.ApiException("404", "订单不存在");
            }
            return s.chapterPages(s.chapter(order.get("chapterId").getAsLong()), c);
        });
    }

    private static JsonObject reward(ComicServer s, ComicServer.Call c, String kind) {
        int coupon = c.account().firstToday(kind) ? s.rule(kind + "Coupon") : 0;
        c.user.addProperty("coupon", c.user.get("coupon").getAsInt() + coupon);
        JsonObject out = new JsonObject();
        out.addProperty("coupon", coupon);
        return out;
    }

    private static List<JsonObject> related(ComicServer s, long id) {
        s.comic(id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : s.data.getAsJsonArray("tabs")) {
            JsonArray ids = t.getAsJsonObject().getAsJsonArray("comics");
            if (ids.contains(new JsonPrimitive(id))) {
                for (JsonObject comic : s.comics(ids)) {
                    if (comic.get("id").getAsLong() != id && !out.contains(comic)) {
                        out.add(comic);
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject comment(ComicServer s, long id) {
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ComicServer.ApiException("404", "评论不存在");
    }

    private static List<JsonObject> comments(ComicServer s, String comicId, String chapterId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (!comment.has("pid") && (chapterId.isEmpty() ? comment.get("comicId").getAsString().equals(comicId)
                    : comment.get("chapterId").getAsString().equals(chapterId))) {
                out.add(0, comment);
            }
        }
        return out;
    }

    /** CommentListEntity with this reader's like. */
    private static JsonObject view(JsonObject comment, ComicServer.Call c) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "nick", "content", "like_count"}) {
            out.add(key, comment.get(key));
        }
        out.addProperty("has_like", c.user != null && c.account().likedComments.contains(comment.get("id").getAsLong()) ? 1 : 0);
        return out;
    }

    private static JsonArray page(List<JsonObject> list, ComicServer.Call c, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < list.size() && i < (long) page * size; i++) {
            out.add(view(list.get(i), c));
        }
        return out;
    }
}
