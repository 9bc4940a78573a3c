// Stand-in for the comic backend and the web search engine (not part of the app). It serves the ComicApi
// endpoints the app calls, computed from the catalogue in catalogue.json and from what is sent (headers
// uid/token/deviceid, JSON body); every answer is ResponseDateT JSON. It also serves solid placeholder PNGs
// (/img/RRGGBB/WxH.png), the engine result page (/search/?text=), plain pages for comics and sites, and the
// privacy page. Start: java -cp <classes>:gson.jar com.welririo.cx.server.ComicServer [port] (default 8090).
package com.welririo.cx.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Every request runs through handle, which holds this object's monitor while dispatching, and
 * reset is synchronized on the same monitor, so endpoints, pages and reset never overlap and the
 * maps below need no other locking.
 */
public class ComicServer {
    public static final String API = "/cartoon/v2/";

    interface Api {
        /**
         * Returns the data part of the reply; null leaves data out, and an ApiException becomes
         * that code and message.
         */
        JsonElement answer(Call c);
    }

    interface Page {
        /**
         * Registered under a path prefix in pages and given the raw exchange so it can read query
         * parameters.
         */
        Reply answer(HttpExchange ex, String path);
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply html(String title, String body) {
            // Only the title is escaped; the body goes in as HTML, so callers escape any text they
            // put into it.
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                    + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An answer with an error code instead of "200". */
    static class ApiException extends RuntimeException {
        /**
         * Caught in json(), which still answers HTTP 200 with this code and message; any other
         * RuntimeException reaches handle and becomes a 500.
         */
        final String code;

        ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What the app sent with one request. */
    class Call {
        /**
         * An empty request body arrives as an empty object, never null.
         */
        final JsonObject body;
        /**
         * Null unless the uid and token headers match an account.
         */
        final JsonObject user;
        final Viewer viewer;

        Call(JsonObject body, JsonObject user, Viewer viewer) {
            this.body = body;
            this.user = user;
            this.viewer = viewer;
        }

        String str(String name) {
            // A missing or JSON null field gives ""; anything else is read as a string and
            // trimmed, so " 12 " gives "12".
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        int num(String name, int def) {
            try {
                // Missing, blank or non-integer values give def: "" and "abc" both do.
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long id() {
            return longOf("id");
        }

        long longOf(String name) {
            // Unlike num, a missing or malformed value ends the call with code 400.
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new ApiException("400", "参数错误");
            }
        }

        JsonObject login() {
            // user is null when the headers are absent or the token does not match, so every
            // endpoint needing a login answers 401 here.
            if (user == null) {
                throw new ApiException("401", "请先登录");
            }
            return user;
        }

        /** The logged-in user's own state (likes, sign-in days, unlocked chapters). */
        Viewer account() {
            // For a logged-in call this is the same Viewer as c.viewer, since both key on u plus
            // the uid.
            return viewer(login());
        }
    }

    /** Per reader state: the logged-in user, else the device. */
    static class Viewer {
        /**
         * Pairs of comic id and chapter id, newest first, at most one per comic.
         */
        final List<long[]> history = new ArrayList<>();
        /**
         * Insertion order is kept, so the bookcase lists comics in the order they were added.
         */
        final Set<Long> bookcase = new LinkedHashSet<>();
        final Map<String, Integer> tabOffset = new HashMap<>();
        final Set<Long> likedChapters = new HashSet<>();
        final Set<Long> likedComments = new HashSet<>();
        final Set<Long> unlocked = new HashSet<>();
        final Set<String> days = new HashSet<>();

        void read(long comicId, long chapterId) {
            // Reading a comic again drops its old entry and puts it first with the new chapter:
            // reading comics 1, 2, then 1 leaves the order 1, 2.
            history.removeIf(h -> h[0] == comicId);
            history.add(0, new long[]{comicId, chapterId});
        }

        Long lastRead(long comicId) {
            for (long[] h : history) {
                if (h[0] == comicId) {
                    return h[1];
                }
            }
            // Null when this reader never opened the comic.
            return null;
        }

        /** True the first time per day for this kind (sign-in, like reward, comment reward). */
        boolean firstToday(String kind) {
            // Set.add gives false when the key is already there, so a second call on the same day
            // is false; the date in the key makes it true again the next day, and old keys stay
            // until reset.
            return days.add(kind + LocalDate.now());
        }
    }

    private final Gson gson = new Gson();
    final Map<String, Api> apis = new HashMap<>();
    final Map<String, Page> pages = new HashMap<>();
    private JsonObject catalogue;
    private HttpServer http;

    /**
     * Working copy of the catalogue that endpoints may change; rebuilt by reset.
     */
    JsonObject data;
    /**
     * Indexes by id onto the very objects inside data, so a change through either shows in both.
     */
    final Map<Long, JsonObject> comics = new HashMap<>();
    final Map<Long, JsonObject> chapters = new HashMap<>();
    /**
     * Keyed u plus uid for logged-in readers and d plus the device id otherwise.
     */
    final Map<String, Viewer> viewers = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    public final List<String> feedback = new ArrayList<>();

    public ComicServer() {
        try (InputStream in = ComicServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Each registrar adds its endpoints before reset builds the working data.
        HomeApi.register(this);
        SearchApi.register(this);
        ReaderApi.register(this);
        UserApi.register(this);
        pages.put("/img/", (ex, path) -> image(path));
        reset();
    }

    /** Back to the catalogue as the data file has it: no logins, history, likes, orders or new comments. */
    public synchronized void reset() {
        // A deep copy keeps endpoint changes out of the catalogue, so reset always returns to the
        // file's state.
        data = catalogue.deepCopy();
        comics.clear();
        chapters.clear();
        viewers.clear();
        orders.clear();
        feedback.clear();
        for (JsonElement e : data.getAsJsonArray("comics")) {
            JsonObject comic = e.getAsJsonObject();
            comics.put(comic.get("id").getAsLong(), comic);
            int no = 0;
            for (JsonElement ch : comic.getAsJsonArray("chapters")) {
                JsonObject chapter = ch.getAsJsonObject();
                // Each chapter learns its comic and its 1-based position, so the third chapter
                // gets no 3; chapterPages uses no to find neighbours and pick colours.
                chapter.addProperty("comicId", comic.get("id").getAsLong());
                chapter.addProperty("no", ++no);
                chapters.put(chapter.get("id").getAsLong(), chapter);
            }
        }
    }

    public int start(int port) throws IOException {
        // Binds to localhost only; port 0 lets the system pick a free port, which is why the bound
        // port is returned.
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ComicServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("comic server on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                Api api = apis.get(path);
                if (api != null) {
                    reply = json(ex, api, "http://" + host);
                } else {
                    reply = null;
                    // Every prefix is tried; when more than one matches, the one met last in the
                    // map's order answers.
                    for (Map.Entry<String, Page> p : pages.entrySet()) {
                        if (path.startsWith(p.getKey())) {
                            reply = p.getValue().answer(ex, path);
                        }
                    }
                    if (reply == null) {
                        reply = new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any RuntimeException from an endpoint or page becomes a 500 carrying its text;
            // IOExceptions propagate out of handle.
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // To HttpExchange a length of 0 means a chunked body of any size, so an empty body is sent
        // as -1, meaning none.
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply json(HttpExchange ex, Api api, String root) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        // A body that is not a JSON object throws and is answered with a 500.
        JsonObject body = in.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = findUser(ex.getRequestHeaders().getFirst("uid"), ex.getRequestHeaders().getFirst("token"));
        String device = ex.getRequestHeaders().getFirst("deviceid");
        // Without a login the device id keys the state; with no deviceid header, all such callers
        // share the key d.
        Viewer viewer = user != null ? viewer(user) : viewer("d" + (device == null ? "" : device));
        JsonObject out = new JsonObject();
        try {
            JsonElement answer = api.answer(new Call(body, user, viewer));
            out.addProperty("code", "200");
            out.addProperty("msg", "ok");
            if (answer != null) {
                // The answer is copied before links are rewritten, since endpoints often return
                // objects stored in data, which must keep their relative links.
                out.add("data", answer.deepCopy());
                absolute(out, root);
            }
        } catch (ApiException e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        }
        // The HTTP status is always 200 here; success and failure differ only in code.
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Links in the data file are paths on this server; the app gets them with this server's address. */
    private static void absolute(JsonElement e, String root) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (link(a.get(i))) {
                    a.set(i, new JsonPrimitive(root + a.get(i).getAsString()));
                } else {
                    absolute(a.get(i), root);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (link(m.getValue())) {
                    m.setValue(new JsonPrimitive(root + m.getValue().getAsString()));
                } else {
                    absolute(m.getValue(), root);
                }
            }
        }
    }

    private static boolean link(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            return false;
        }
        String s = e.getAsString();
        return s.startsWith("/img/") || s.startsWith("/comic/") || s.startsWith("/site/");
    }

    private JsonObject findUser(String uid, String token) {
        // Only accounts holding a token can match, and a null uid or token never equals one.
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsString().equals(uid) && a.has("token") && a.get("token").getAsString().equals(token)) {
                return a;
            }
        }
        return null;
    }

    String newToken() {
        return UUID.randomUUID().toString();
    }

    Viewer viewer(JsonObject user) {
        return viewer("u" + user.get("uid").getAsString());
    }

    private Viewer viewer(String key) {
        // Created on first use and kept until reset.
        return viewers.computeIfAbsent(key, k -> new Viewer());
    }

    // ---- catalogue lookups and the shapes the app's beans read

    JsonObject comic(long id) {
        JsonObject comic = comics.get(id);
        // Unknown ids end the call with code 404.
        if (comic == null) {
            throw new ApiException("404", "漫画不存在");
        }
        return comic;
    }

    JsonObject chapter(long id) {
        JsonObject chapter = chapters.get(id);
        if (chapter == null) {
            throw new ApiException("404", "章节不存在");
        }
        return chapter;
    }

    int rule(String name) {
        // Reads the named integer from data's rules object; a name missing there throws a
        // NullPointerException, which handle turns into a 500.
        return data.getAsJsonObject("rules").get(name).getAsInt();
    }

    /** BookListModel: the comic with this reader's bookcase flag and last read chapter. */
    JsonObject book(JsonObject comic, Call c) {
        // Copies the listed fields as stored and derives the rest: pic and bigpic are placeholder
        // paths in the comic's colour, so 3366cc gives /img/3366cc/300x400.png before absolute()
        // adds the root; lastchapter is the chapter count as text.
        long id = comic.get("id").getAsLong();
        JsonArray list = comic.getAsJsonArray("chapters");
        String color = comic.get("color").getAsString();
        JsonObject b = new JsonObject();
        for (String key : new String[]{"id", "title", "author", "info", "num_fav", "num_love", "num_look", "ifend"}) {
            b.add(key, comic.get(key));
        }
        b.addProperty("pic", "/img/" + color + "/300x400.png");
        b.addProperty("bigpic", "/img/" + color + "/720x400.png");
        b.addProperty("lastchapter", String.valueOf(list.size()));
        // The comic needs at least one chapter; an empty list throws here.
        b.add("firstchapterid", list.get(0).getAsJsonObject().get("id"));
        b.addProperty("if_fav", c.viewer.bookcase.contains(id) ? 1 : 0);
        Long last = c.viewer.lastRead(id);
        if (last != null) {
            b.add("lastReadChapter", chapterItem(chapter(last), c));
        }
        return b;
    }

    JsonArray books(List<JsonObject> comics, Call c, int page, int size) {
        JsonArray out = new JsonArray();
        // Pages are 1-based: page 2 with size 10 covers indices 10 to 19; page 0 or lower gives an
        // empty array, and a page past the end gives a short or empty one.
        for (int i = Math.max(page - 1, 0) * size; i < comics.size() && i < page * size; i++) {
            out.add(book(comics.get(i), c));
        }
        return out;
    }

    List<JsonObject> comics(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            // Keeps the order of ids; an unknown id ends the call with code 404.
            out.add(comic(id.getAsLong()));
        }
        return out;
    }

    /** ChapterListModel. */
    JsonObject chapterItem(JsonObject ch, Call c) {
        JsonObject item = new JsonObject();
        item.add("id", ch.get("id"));
        // The 1-based position set by reset, sent as text.
        item.addProperty("chapter", ch.get("no").getAsString());
        item.add("name", ch.get("name"));
        item.add("num_love", ch.get("num_love"));
        // account() is reached only when user is not null, so anonymous readers get if_love 0
        // instead of a 401.
        item.addProperty("if_love", c.user != null && c.account().likedChapters.contains(ch.get("id").getAsLong()) ? 1 : 0);
        return item;
    }

    boolean locked(JsonObject ch, Call c) {
        // Only chapters with a lock field are ever locked; an anonymous reader is always locked
        // out of them, and a logged-in one until the chapter id is in unlocked.
        return ch.has("lock") && (c.user == null || !c.account().unlocked.contains(ch.get("id").getAsLong()));
    }

    /** DBChapters: all pages, or only the first one while the chapter is locked for this reader. */
    JsonObject chapterPages(JsonObject ch, Call c) {
        JsonObject comic = comic(ch.get("comicId").getAsLong());
        JsonArray list = comic.getAsJsonArray("chapters");
        int no = ch.get("no").getAsInt();
        JsonObject d = chapterItem(ch, c);
        d.remove("chapter");
        d.add("comicId", ch.get("comicId"));
        // no is 1-based, so list.get(no) is the next chapter and list.get(no - 2) the previous; in
        // a three-chapter comic, chapter 1 gets id_last 0 and chapter 3 gets id_next 0.
        d.add("id_next", no < list.size() ? list.get(no).getAsJsonObject().get("id") : new JsonPrimitive(0));
        d.add("id_last", no > 1 ? list.get(no - 2).getAsJsonObject().get("id") : new JsonPrimitive(0));
        d.addProperty("ifvipuser", 0);
        d.addProperty("ifshowad", 1);
        JsonArray pics = new JsonArray();
        // A locked chapter sends only its first page.
        int count = locked(ch, c) ? 1 : ch.get("pages").getAsInt();
        int rgb = Integer.parseInt(comic.get("color").getAsString(), 16);
        for (int p = 0; p < count; p++) {
            JsonObject pic = new JsonObject();
            // The shade step cycles through 0 to 4: chapter 2, page 0 uses (2 * 3 + 0) % 5 = 1,
            // and page 1 uses 2.
            pic.addProperty("url", "/img/" + shade(rgb, (no * 3 + p) % 5) + "/720x1000.png");
            pics.add(pic);
        }
        d.add("piclist", pics);
        return d;
    }

    private static String shade(int rgb, int step) {
        // Moves each channel, red then green then blue, toward 255 by (step + 1) / 7 of the gap;
        // for a channel of 51 and step 1 that is 51 + 204 * 2 / 7 = 109, hex 6d, and even step 4
        // goes only 5/7 of the way, so pages never turn white.
        int out = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int v = (rgb >> shift) & 0xff;
            out = (out << 8) | (v + (255 - v) * (step + 1) / 7);
        }
        return String.format("%06x", out);
    }

    // ---- pages

    static String esc(String s) {
        // & is replaced first; if it came later, it would also hit the & of the entities made
        // before it.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String query(HttpExchange ex, String name) {
        // Reading the raw query keeps an encoded & or = inside a value from splitting it; the
        // first part starting with name= is decoded, so ?text=a+b gives "a b", and an absent name
        // gives "".
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String part : q.split("&")) {
                if (part.startsWith(name + "=")) {
                    return URLDecoder.decode(part.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** /img/RRGGBB/WxH.png: a solid PNG of that colour and size. */
    private static Reply image(String path) {
        // /img/3366cc/20x10.png splits into "", img, 3366cc and 20x10.png, so index 2 is the
        // colour and 3 the size; a malformed path or size gives a 404 instead of a 500.
        String[] parts = path.split("/");
        try {
            int rgb = Integer.parseInt(parts[2], 16);
            String[] size = parts[3].replace(".png", "").split("x");
            return new Reply(200, "image/png", png(rgb, Integer.parseInt(size[0]), Integer.parseInt(size[1])));
        } catch (RuntimeException | IOException e) {
            return new Reply(404, "text/plain", "bad image".getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] png(int rgb, int w, int h) throws IOException {
        // Each row is one leading byte left 0, then red, green and blue per pixel, so a row 720
        // wide takes 2161 bytes; all rows are equal, so one array is written h times.
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // Closing the stream finishes the zlib data before pixels is read below.
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(header);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        // Writes the length, type, body and a CRC32 over type and body, the chunk layout PNG uses.
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        d.writeInt(body.length);
        d.writeBytes(type);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
