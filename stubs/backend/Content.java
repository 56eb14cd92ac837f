// Stand-in for the app's server: posts, decks, feeds, comments, hashtags, notifications, uploads, app
// content, and the Giphy, Imgur and Branch calls answered from what this server holds.
package backend;

import static backend.Backend.fail;
import static backend.Backend.obj;

import backend.Store.Comment;
import backend.Store.Deck;
import backend.Store.Note;
import backend.Store.Post;
import backend.Store.User;
import java.awt.*;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.*;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

final class Content {
    private static final Map<String, Object> OK = obj("success", true);
    private static final String[][] QUOTES = {
            {"Make it loud, make it short.", "Anonymous", "fun"}, {"Every remix starts with an original.", "Anonymous", "create"},
            {"Say it with a picture.", "Anonymous", "fun"}, {"Monday again? Again.", "Anonymous", "mood"},
            {"Less talk, more caps.", "Anonymous", "fun"}, {"Good friends share bad memes.", "Anonymous", "friends"}};
    private static final Color[] COLORS = {new Color(0xFF5A5F), new Color(0x3D9BE9), new Color(0x2ECC71), new Color(0xF5B700), new Color(0x9B59B6), new Color(0x1ABC9C)};

    static void routes(Backend b) {
        Store s = b.s;
        // ---- posts and decks
        b.on("GET /deck", r -> {
            Post at = r.q("capshotId") == null ? null : s.post(r.q("capshotId"));
            Deck d = s.decks.get(at != null ? at.deckId : r.q("id"));
            if (d == null || !s.canSee(r.me, s.posts.get(d.original))) throw fail(404, "No such deck");
            String filter = r.q("filterBy"), sort = r.q("sortBy");
            Long until = r.ql("until");
            List<Post> l = s.responses(d, r.me).stream().filter(p -> ("remix".equals(filter) ? p.remixTo != null : !"reply".equals(filter) || p.replyTo != null)
                    && (until == null || p.at <= until)).collect(Collectors.toList());
            if ("newest".equals(sort)) Collections.reverse(l);
            if ("popularity".equals(sort)) l.sort(Comparator.comparingInt(p -> -p.likes.size()));
            int size = r.qi("pageSize", 50);
            Integer pageNo = r.q("page") == null ? Integer.valueOf(Math.max(0, l.indexOf(at)) / size) : null;
            return s.deckJson(d, r.me, Store.page(l, pageNo != null ? pageNo : r.qi("page", 0), size), l.size(), pageNo);
        });
        b.on("POST /capshot", r -> {
            User me = r.auth();
            Post p = new Post();
            p.userId = me.id;
            p.media = r.need("mediaUrl");
            p.type = r.s("contentType");
            p.desc = r.s("description");
            p.remixTo = r.s("remixToCapshotId");
            p.replyTo = r.s("replyToCapshotId");
            p.unedited = r.s("uneditedUrl");
            p.limitBy = r.s("limitResponsesBy");
            p.primary = r.i("primaryColor");
            p.secondary = r.i("secondaryColor");
            for (String g : r.list("groupIds")) { Store.FriendList f = s.friendLists.get(Integer.valueOf(g)); if (f != null && f.owner.equals(me.id)) p.audience.addAll(f.users); }
            p.audience.addAll(r.list("userIds"));
            if (!p.audience.isEmpty()) p.visibleTo = 2;
            p.tags = Store.hashtagsIn(p.desc);
            p.tags.forEach(s::tag);
            p.at = s.now();
            Deck d;
            if (p.remixTo != null || p.replyTo != null) {
                Post parent = s.post(p.remixTo != null ? p.remixTo : p.replyTo);
                if (!s.canSee(me, parent)) throw fail(404, "No such capshot");
                d = s.decks.get(parent.deckId);
                d.responses.add(p.id);
                if (p.remixTo != null) d.lastRemix = p.at; else d.lastReply = p.at;
                String type = p.remixTo != null ? "remix" : "reply";
                s.notify(parent.userId, me, type, p.id);
                if (!s.posts.get(d.original).userId.equals(parent.userId)) s.notify(s.posts.get(d.original).userId, me, type, p.id);
            } else {
                d = new Deck();
                d.original = p.id;
                d.at = p.at;
                d.limitBy = p.limitBy;
                s.decks.put(d.id, d);
            }
            p.deckId = d.id;
            s.posts.put(p.id, p);
            if (d.original.equals(p.id)) return s.deckJson(d, me, List.of(), 0, null);
            List<Post> all = s.responses(d, me);
            return s.deckJson(d, me, List.of(p), all.size(), all.indexOf(p) / 50);
        });
        b.on("POST /capshot/like, POST /capshot/unlike", r -> {
            User me = r.auth();
            Post p = visible(s, r, r.need("id", "capshotId"));
            if (r.path.endsWith("unlike")) p.likes.remove(me.id);
            else if (p.likes.add(me.id)) s.notify(p.userId, me, "like", p.id);
            return OK;
        });
        b.on("GET /capshot/shared-with", r -> {
            Post p = visible(s, r, r.q("id"));
            List<Object> us = s.userMins(s.ids(p.visibleTo == 2 ? p.audience : p.shares.keySet()), r.me);
            return obj("count", us.size(), "users", us);
        });
        b.on("GET /capshot/unedited", r -> {
            Post p = visible(s, r, r.q("capshotId"));
            return obj("url", p.unedited != null ? p.unedited : p.media);
        });
        b.on("POST /report/capshot, POST /report/comment", r -> {
            s.reports.add(obj("by", r.auth().id, "what", r.path, "id", r.need("id"), "type", r.s("type")));
            return OK;
        });
        b.on("POST /capshot/delete", r -> {
            User me = r.auth();
            Post p = s.post(r.need("id", "capshotId"));
            if (!p.userId.equals(me.id)) throw fail(403, "Not yours");
            Deck d = s.decks.get(p.deckId);
            List<String> gone = new ArrayList<>(List.of(p.id));
            if (d.original.equals(p.id)) { gone.addAll(d.responses); s.decks.remove(d.id); }
            else d.responses.remove(p.id);
            gone.forEach(s.posts::remove);
            s.comments.values().removeIf(c -> gone.contains(c.capshotId));
            s.notes.removeIf(n -> gone.contains(n.capshotId));
            List<Post> left = s.decks.containsKey(d.id) ? s.responses(d, me) : List.of();
            return obj("remixCount", left.stream().filter(x -> x.remixTo != null).count(), "replyCount", left.stream().filter(x -> x.replyTo != null).count());
        });
        b.on("POST /share/capshot", r -> {
            visible(s, r, r.need("capshotId", "id")).shares.put(r.auth().id, s.now());
            return OK;
        });
        b.on("GET /capshot-list", r -> {
            User u = s.user(r.q("userId"));
            return capshotPage(s, r.me, s.capshotsOf(u, r.me), r.qi("page", 0));
        });
        b.on("GET /user/friend-list/capshots", r -> {
            User me = r.auth();
            List<Post> l = s.posts.values().stream().filter(p -> p.visibleTo == 2 && s.canSee(me, p)).collect(Collectors.toList());
            Collections.reverse(l);
            return capshotPage(s, me, l, r.qi("page", 0));
        });

        // ---- feeds
        b.on("GET /feed/discover, GET /feed/capflix", r -> {
            List<Deck> l = s.discover(r.me, r.q("tags"), r.path.endsWith("capflix"));
            return obj("count", l.size(), "decks", Store.page(l, r.qi("pageNo", 0), 7).stream().map(d -> s.feedDeck(d, r.me)).collect(Collectors.toList()));
        });
        b.on("GET /feed/tags", r -> obj("tags", s.interests.stream().map(i -> obj("id", s.interests.indexOf(i) + 1, "name", i)).collect(Collectors.toList())));
        b.on("GET /feed/following", r -> {
            User me = r.auth();
            Map<String, Map<String, Object>> items = new LinkedHashMap<>();
            Map<String, Long> times = new HashMap<>();
            for (Post p : s.posts.values()) {
                if (p.userId.equals(me.id) || !s.canSee(me, p)) continue;
                List<String> sharers = p.shares.keySet().stream().filter(me.following::contains).collect(Collectors.toList());
                boolean own = me.following.contains(p.userId) || p.visibleTo == 2;
                if (!own && sharers.isEmpty()) continue;
                String last = sharers.isEmpty() ? null : sharers.get(sharers.size() - 1);
                times.put(p.id, last != null ? Math.max(p.at, p.shares.get(last)) : p.at);
                items.put(p.id, obj("sharedBy", last == null ? null : obj("count", sharers.size(), "userMin", s.userMin(s.users.get(last), me)),
                        "capshotDetails", s.capshotJson(p, me), "deckOwnerMin", s.userMin(s.users.get(s.posts.get(s.decks.get(p.deckId).original).userId), me),
                        "visibleTo", p.visibleTo));
            }
            List<String> ids = new ArrayList<>(items.keySet());
            ids.sort(Comparator.comparingLong(id -> -times.get(id)));
            return obj("capshots", Store.page(ids, r.qi("pageNo", 0), r.qi("limit", 10)).stream().map(items::get).collect(Collectors.toList()), "count", ids.size());
        });

        // ---- comments
        b.on("GET /capshot/comment", r -> {
            visible(s, r, r.q("capshotId"));
            Integer parent = r.q("id") == null ? null : Integer.valueOf(r.q("id"));
            List<Comment> l = s.comments.values().stream().filter(c -> c.capshotId.equals(r.q("capshotId")) && Objects.equals(c.parent, parent)
                    && !Store.blockedEither(r.me, s.users.get(c.userId))).collect(Collectors.toList());
            if (parent == null) Collections.reverse(l);
            if ("most liked".equals(r.q("sortBy"))) l.sort(Comparator.comparingInt(c -> -c.likes.size()));
            if ("most replied".equals(r.q("sortBy"))) l.sort(Comparator.comparingLong(c -> -replies(s, c)));
            int from = Math.min(l.size(), r.qi("offset", 0));
            return obj("comments", l.subList(from, Math.min(l.size(), from + r.qi("limit", 50))).stream().map(c -> comment(s, c, r.me)).collect(Collectors.toList()));
        });
        b.on("POST /capshot/comment", r -> {
            User me = r.auth();
            Post p = visible(s, r, r.need("capshotId"));
            Comment c = new Comment();
            c.id = ++s.counter;
            c.capshotId = p.id;
            c.userId = me.id;
            c.content = r.need("content");
            c.type = r.s("contentType");
            c.caption = r.s("caption");
            String parent = r.s("parentCommentId", "replyTo");
            if (parent != null && s.comments.containsKey(Integer.valueOf(parent))) c.parent = Integer.valueOf(parent);
            c.at = c.modified = s.now();
            s.comments.put(c.id, c);
            return comment(s, c, me);
        });
        b.on("PUT /capshot/comment", r -> {
            Comment c = ownComment(s, r, false);
            c.content = r.need("content");
            if (r.s("contentType") != null) c.type = r.s("contentType");
            c.caption = r.s("caption");
            c.modified = s.now();
            return OK;
        });
        b.on("POST /capshot/comment/delete", r -> {
            Comment c = ownComment(s, r, true);
            s.comments.values().removeIf(x -> x == c || Objects.equals(x.parent, c.id));
            return OK;
        });
        b.on("POST /capshot/comment/like, POST /capshot/comment/unlike", r -> {
            Comment c = s.comments.get(Integer.valueOf(r.need("id", "commentId")));
            if (c == null) throw fail(404, "No such comment");
            if (r.path.endsWith("unlike")) c.likes.remove(r.auth().id); else c.likes.add(r.auth().id);
            return OK;
        });

        // ---- hashtags
        b.on("GET /hashtag", r -> {
            String name = Objects.toString(r.q("name"), "").replaceFirst("^#", "").toLowerCase();
            Long until = r.ql("until");
            List<Post> l = s.posts.values().stream().filter(p -> p.tags.contains(name) && s.canSee(r.me, p) && (until == null || p.at <= until)).collect(Collectors.toList());
            Collections.reverse(l);
            Store.Tag t = s.tag(name);
            return obj("createdAt", t.at(), "lastModified", l.isEmpty() ? t.at() : l.get(0).at, "capshots", s.capshotJsons(Store.page(l, r.qi("pageNo", 0), 30), r.me),
                    "relationType", r.me != null && r.me.hashtags.contains(name) ? "MeIsFollowingThis" : "NoRelation", "name", name, "count", l.size(), "_id", t.id());
        });
        b.on("GET /trending/hashtags", r -> {
            long week = System.currentTimeMillis() - 7 * 86_400_000L;
            Map<String, List<Post>> by = new HashMap<>();
            for (Post p : s.posts.values()) if (s.isPublic(p) && s.canSee(r.me, p)) for (String t : p.tags) by.computeIfAbsent(t, k -> new ArrayList<>()).add(0, p);
            List<String> names = new ArrayList<>(by.keySet());
            names.sort(Comparator.comparingLong((String n) -> -by.get(n).stream().filter(p -> p.at > week).count()).thenComparingInt(n -> -by.get(n).size()));
            return obj("count", names.size(), "hashtags", Store.page(names, r.qi("page", 0), r.qi("limit", 50)).stream().map(n -> obj(
                    "createdAt", s.tag(n).at(), "name", n, "_id", s.tag(n).id(), "capshotDetails", s.capshotJsons(by.get(n).stream().limit(10).collect(Collectors.toList()), r.me),
                    "relation", r.me != null && r.me.hashtags.contains(n) ? "MeIsFollowingThis" : "NoRelation")).collect(Collectors.toList()));
        });

        // ---- notifications
        b.on("GET /notifications", r -> {
            User me = r.auth();
            String group = r.q("group"), from = r.q("from");
            List<Note> l = s.notes.stream().filter(n -> n.to.equals(me.id) && (group == null || Store.group(n).equals(group))).collect(Collectors.toList());
            Collections.reverse(l);
            int start = 0;
            for (int i = 0; from != null && i < l.size(); i++) if (l.get(i).id.equals(from)) start = i + 1;
            return obj("data", l.subList(start, Math.min(l.size(), start + 20)).stream().map(s::noteJson).collect(Collectors.toList()), "count", l.size());
        });

        // ---- uploads and content lists
        b.on("GET /upload-url", r -> {
            String url = s.base + "files/" + Store.uid() + "." + ext(r.q("contentType"));
            return obj("postUrl", url, "getUrl", url);
        });
        b.on("POST /delete-s3-content", r -> {
            String url = r.need("url");
            if (url.startsWith(s.base + "files/")) { s.files.remove(url.substring(s.base.length() + 6)); }
            return OK;
        });
        b.on("GET /backgrounds", r -> {
            seed(s);
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < COLORS.length; i++) l.add(item(s, i + 1, "bg" + i + ".png", "background " + (i + 1)));
            return obj("backgrounds", l, "count", l.size());
        });
        b.on("GET /stickers", r -> {
            seed(s);
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < COLORS.length * 2 && l.size() < r.qi("limit", 60); i++) l.add(item(s, i + 1, "sticker" + i + ".png", i % 2 == 0 ? "circle" : "star"));
            return l;
        });
        b.on("GET /sound-bytes", r -> {
            seed(s);
            String at = Backend.iso(s.seededAt);
            List<Object> l = List.of(obj("createdAt", at, "duration", 1.0, "extension", "wav", "id", 1, "lastModified", at, "name", "beep", "url", s.base + "files/beep.wav"),
                    obj("createdAt", at, "duration", 0.5, "extension", "wav", "id", 2, "lastModified", at, "name", "blip", "url", s.base + "files/blip.wav"));
            return obj("count", l.size(), "response", l);
        });
        b.on("GET /quotes-list, GET /search/quote", r -> {
            String v = r.q("value") == null ? "" : r.q("value").toLowerCase();
            String at = Backend.iso(0);
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < QUOTES.length; i++)
                if ((QUOTES[i][0] + " " + QUOTES[i][2]).toLowerCase().contains(v))
                    l.add(obj("author", QUOTES[i][1], "category", QUOTES[i][2], "createdAt", at, "id", i + 1, "lastModified", at, "quote", QUOTES[i][0], "tags", List.of(QUOTES[i][2])));
            List<Object> page = r.q("value") == null ? Store.page(l, r.qi("pageNo", 0), r.qi("pageLimit", 100)) : l.subList(0, Math.min(l.size(), r.qi("limit", 99)));
            return obj("count", l.size(), "quotes", page);
        });
        b.on("GET /memify", r -> {
            List<String> cats = List.of("classic", "reaction");
            List<Map<String, Object>> memes = List.of(
                    obj("_id", "m1", "category", List.of("classic"), "type", "text", "memeTexts", List.of(text("TOP TEXT", "top"), text("BOTTOM TEXT", "bottom"))),
                    obj("_id", "m2", "category", List.of("reaction"), "type", "text", "memeTexts", List.of(text("ME WHEN", "top"))),
                    obj("_id", "m3", "category", List.of("reaction"), "type", "text", "memeTexts", List.of(text("NOBODY:", "top"), text("ME:", "bottom"))));
            String cat = r.q("category"), v = r.q("value") == null ? "" : r.q("value").toLowerCase();
            return obj("categories", cats, "memes", memes.stream().filter(m -> (cat == null || ((List<?>) m.get("category")).contains(cat))
                    && m.get("memeTexts").toString().toLowerCase().contains(v)).collect(Collectors.toList()));
        });
        b.on("POST /analytics/memify", r -> {
            s.memifyUse.merge(Objects.toString(r.q("_id")), 1, Integer::sum);
            return OK;
        });

        // ---- app
        b.on("POST /feedback", r -> { s.feedback.add(r.need("feedback")); return OK; });
        b.on("POST /android/server-sync", r -> {
            int v = r.body.get("appVersionCode") instanceof Number n ? n.intValue() : 0;
            return obj("shouldProceed", v >= s.minVersion, "currentVersion", s.currentVersion > 0 ? s.currentVersion : v,
                    "popups", obj("invite", obj("numberOfCapshots", 3)));
        });
        b.on("POST /view/capshot", r -> { Post p = s.posts.get(r.s("capshotId")); if (p != null) p.views++; return OK; });
        b.on("POST /analytics/deck, POST /analytics/app", r -> { s.events.add(obj("path", r.path, "user", r.me == null ? null : r.me.id, "body", r.body)); return OK; });

        // ---- third parties: Giphy (/v1/gifs|stickers/trending|search), Imgur (/3/gallery/search), Branch (/v1/url)
        b.on("GET /gifs/trending, GET /stickers/trending, GET /gifs/search, GET /stickers/search", r -> {
            seed(s);
            boolean stickers = r.path.contains("stickers");
            String q = r.q("q");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = 0; i < 2; i++) if (stickers == (i == 1)) all.add(giphy(s, "anim" + i + ".gif", i == 0 ? "pulse funny meme" : "pulse sticker", s.seededAt));
            for (Post p : s.posts.values())
                if ("video/gif".equals(p.type) && s.isPublic(p) && stickers == p.tags.contains("sticker")) all.add(0, giphy(s, p.media, Objects.toString(p.desc, "gif"), p.at));
            if (q != null) all.removeIf(m -> !words(q, m.get("title")));
            int off = r.qi("offset", 0), lim = r.qi("limit", 25);
            List<Map<String, Object>> page = all.subList(Math.min(off, all.size()), Math.min(all.size(), off + lim));
            return obj("data", page, "pagination", obj("total_count", all.size(), "count", page.size(), "offset", off), "meta", obj("status", 200, "msg", "OK"));
        });
        b.on("GET /gallery/search", r -> {
            List<Object> l = new ArrayList<>();
            for (Post p : s.posts.values())
                if (p.type != null && p.type.startsWith("image/") && s.isPublic(p) && words(Objects.toString(r.q("q"), "memes"), p.desc + " " + p.tags)) {
                    int[] wh = dims(s, p.media);
                    l.add(0, obj("title", p.desc, "images", List.of(obj("link", p.media, "width", wh[0], "height", wh[1], "id", p.id, "animated", false))));
                }
            return obj("data", l, "success", true, "status", 200);
        });
        b.on("POST /url", r -> {
            String id = Store.uid();
            Object data = r.body.get("data");
            if (data instanceof String str) try { data = Backend.JSON.readValue(str, Object.class); } catch (IOException ignored) { }
            String url = s.base + "i/" + id;
            s.links.put(id, new Store.Link(url, data));
            return obj("url", url);
        });
        b.on("GET /i, GET /url", r -> {
            String url = r.q("url"), id = r.path.startsWith("/i/") ? r.path.substring(3) : url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            Store.Link l = s.links.get(id);
            if (l == null) throw fail(404, "No such link");
            return obj("url", l.url(), "data", l.data());
        });
    }

    private static Post visible(Store s, Backend.Req r, String id) {
        Post p = s.post(id);
        if (!s.canSee(r.me, p)) throw fail(404, "No such capshot");
        return p;
    }

    private static Map<String, Object> capshotPage(Store s, User me, List<Post> l, int page) {
        List<Post> p = Store.page(l, page, 100);
        return obj("count", p.size(), "totalCount", l.size(), "capshots", s.capshotJsons(p, me));
    }

    private static long replies(Store s, Comment c) { return s.comments.values().stream().filter(x -> Objects.equals(x.parent, c.id)).count(); }

    private static Map<String, Object> comment(Store s, Comment c, User me) {
        return obj("capshotId", c.capshotId, "content", c.content, "createdAt", Backend.iso(c.at), "id", c.id, "contentType", c.type,
                "lastModified", Backend.iso(c.modified), "likesCount", c.likes.size(), "repliesCount", replies(s, c), "parentCommentId", c.parent,
                "user", s.userMin(s.users.get(c.userId), me), "isLikedByMe", me != null && c.likes.contains(me.id), "caption", c.caption);
    }

    private static Comment ownComment(Store s, Backend.Req r, boolean capshotOwnerToo) {
        Comment c = s.comments.get(Integer.valueOf(r.need("id", "commentId")));
        if (c == null) throw fail(404, "No such comment");
        Post p = s.posts.get(c.capshotId);
        if (!c.userId.equals(r.auth().id) && !(capshotOwnerToo && p != null && p.userId.equals(r.me.id))) throw fail(403, "Not yours");
        return c;
    }

    private static Map<String, Object> text(String t, String pos) { return obj("font", "impact", "pos", pos, "size", 32, "text", t); }

    private static boolean words(String query, Object text) {
        String t = Objects.toString(text, "").toLowerCase();
        return Arrays.stream(query.toLowerCase().split("\\W+")).anyMatch(w -> !w.isEmpty() && t.contains(w.replaceAll("s$", "")));
    }

    static String ext(String contentType) {
        return switch (Objects.toString(contentType, "")) {
            case "video/mp4" -> "mp4";
            case "video/gif", "image/gif" -> "gif";
            case "audio/mp3", "audio/mpeg" -> "mp3";
            case "text/plain" -> "txt";
            case "image/png" -> "png";
            default -> "jpg";
        };
    }

    private static Map<String, Object> item(Store s, int id, String file, String name) {
        int[] wh = dims(s, s.base + "files/" + file);
        return obj("id", id, "url", s.base + "files/" + file, "tags", List.of(name), "name", name, "thumbnailUrl", s.base + "files/" + file, "width", wh[0], "height", wh[1]);
    }

    private static Map<String, Object> giphy(Store s, String file, String title, long at) {
        String url = file.startsWith("http") ? file : s.base + "files/" + file;
        int[] wh = dims(s, url);
        Map<String, Object> img = obj("url", url, "width", wh[0], "height", wh[1]);
        String date = Backend.date("yyyy-MM-dd HH:mm:ss", at);
        // Each GIF object here has only an id, a title, two image renditions and two dates, and
        // its preview_gif is the same full-size file as original; the Giphy API's GIF objects also
        // carry fields such as url, slug and rating, and more renditions such as fixed_height and
        // downsized.
        return obj("id", url.substring(url.lastIndexOf('/') + 1), "title", title, "images", obj("original", img, "preview_gif", img),
                "trending_datetime", date, "import_datetime", date);
    }

    /** Width and height of an image this server holds, or 0 x 0. */
    private static int[] dims(Store s, String url) {
        byte[] bytes = url != null && url.startsWith(s.base + "files/") ? s.files.get(url.substring(s.base.length() + 6)) : null;
        if (bytes != null) try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> it = ImageIO.getImageReaders(in);
            if (it.hasNext()) {
                ImageReader rd = it.next();
                rd.setInput(in);
                return new int[] {rd.getWidth(0), rd.getHeight(0)};
            }
        } catch (IOException ignored) { }
        return new int[] {0, 0};
    }

    /** The server's own media: backgrounds, stickers, two animated GIFs and two tones, drawn here on first use. */
    private static void seed(Store s) throws IOException {
        if (s.files.containsKey("beep.wav")) return;
        s.seededAt = s.now();
        for (int i = 0; i < COLORS.length; i++) {
            BufferedImage bg = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = bg.createGraphics();
            g.setPaint(new GradientPaint(0, 0, COLORS[i], 360, 640, COLORS[(i + 2) % COLORS.length]));
            g.fillRect(0, 0, 360, 640);
            s.putFile("bg" + i + ".png", png(bg, "png"), null);
            for (int k = 0; k < 2; k++) s.putFile("sticker" + (2 * i + k) + ".png", png(shape(COLORS[i], k == 1, 256, 1), "png"), null);
        }
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageWriter w = ImageIO.getImageWritersByFormatName("gif").next();
            try (ImageOutputStream o = ImageIO.createImageOutputStream(out)) {
                w.setOutput(o);
                w.prepareWriteSequence(null);
                for (int f = 1; f <= 4; f++) {
                    BufferedImage frame = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
                    frame.createGraphics().drawImage(shape(COLORS[i + 3], i == 1, 200, f / 4f), 0, 0, null);
                    w.writeToSequence(new javax.imageio.IIOImage(frame, null, null), null);
                }
                w.endWriteSequence();
            }
            s.putFile("anim" + i + ".gif", out.toByteArray(), null);
        }
        s.putFile("beep.wav", tone(440, 1.0), null);
        s.putFile("blip.wav", tone(880, 0.5), null);
    }

    private static BufferedImage shape(Color c, boolean star, int size, float scale) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(c);
        float r = size * 0.45f * scale, m = size / 2f;
        if (!star) g.fill(new Ellipse2D.Float(m - r, m - r, 2 * r, 2 * r));
        else {
            Polygon p = new Polygon();
            for (int i = 0; i < 10; i++) {
                double a = Math.PI * i / 5 - Math.PI / 2, rr = i % 2 == 0 ? r : r / 2.5;
                p.addPoint((int) (m + rr * Math.cos(a)), (int) (m + rr * Math.sin(a)));
            }
            g.fill(p);
        }
        return img;
    }

    private static byte[] png(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static byte[] tone(double hz, double seconds) throws IOException {
        int n = (int) (22050 * seconds);
        byte[] pcm = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            short v = (short) (Math.sin(2 * Math.PI * hz * i / 22050) * 8000 * Math.min(1, (n - i) / 2000.0));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(22050, 16, 1, true, false), n),
                AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }
}
