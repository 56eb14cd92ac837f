// Stand-in for the app's chat server: the ChatApi REST calls and the socket.io events (netty-socketio).
package backend;

import static backend.Backend.fail;
import static backend.Backend.obj;

import backend.Store.Conv;
import backend.Store.Msg;
import backend.Store.User;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Chat {
    private static final Map<String, Object> OK = obj("success", true);
    final int port;
    private final Store s;
    private final SocketIOServer io;
    private final Map<String, Set<SocketIOClient>> online = new HashMap<>();

    Chat(Backend b, int port) throws IOException {
        s = b.s;
        if (port == 0) try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = free.getLocalPort(); }
        this.port = port;
        Configuration cfg = new Configuration();
        cfg.setHostname("127.0.0.1");
        cfg.setPort(port);
        cfg.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(cfg);
        io.addConnectListener(cl -> {
            synchronized (s) {
                User u = s.byToken(cl.getHandshakeData().getSingleUrlParam("token"));
                String id = cl.getHandshakeData().getSingleUrlParam("userId");
                if (u == null || id != null && !id.equals(u.id)) {
                    cl.sendEvent("err", obj("statusCode", 401, "message", "Invalid token"));
                    cl.disconnect();
                } else {
                    cl.set("uid", u.id);
                    online.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(cl);
                }
            }
        });
        io.addDisconnectListener(cl -> { synchronized (s) { online.values().forEach(set -> set.remove(cl)); } });
        on("loadConversations", (cl, u, d) -> cl.sendEvent("loadConversations", obj("convs", s.convs.values().stream()
                .filter(c -> c.members.contains(u.id) && (c.requester == null || c.requester.equals(u.id)) && (c.group || !shown(c, u).isEmpty()))
                .sorted(Comparator.comparingLong(c -> -c.modified)).map(c -> conv(c, u, last(shown(c, u), 30))).collect(Collectors.toList()))));
        on("getMessages", (cl, u, d) -> {
            Conv c = member(str(d, "conversationId"), u);
            List<Msg> l = shown(c, u);
            Msg from = s.msgs.get(str(d, "fromMessageId"));
            if (from != null) l.removeIf(m -> m.at >= from.at);
            cl.sendEvent("getMessages", conv(c, u, last(l, 30)));
        });
        on("getDeck", (cl, u, d) -> {
            String deck = str(d, "deckId");
            Msg first = s.msgs.values().stream().filter(m -> deck != null && deck.equals(m.deck) && s.convs.get(m.conv).members.contains(u.id)).findFirst()
                    .orElseThrow(() -> fail(404, "No such deck"));
            Conv c = s.convs.get(first.conv);
            cl.sendEvent("getDeck", conv(c, u, shown(c, u).stream().filter(m -> deck.equals(m.deck)).collect(Collectors.toList())));
        });
        on("notifyRead", (cl, u, d) -> {
            Conv c = member(str(d, "conversationId"), u);
            c.lastRead.put(u.id, s.now());
            for (String m : c.members) if (!m.equals(u.id)) push(m, "conversationsUpdate", conv(c, s.users.get(m), null));
        });
        on("clearConversation", (cl, u, d) -> {
            member(str(d, "id", "conversationId"), u).clearedAt.put(u.id, s.now());
            cl.sendEvent("clearConversation", OK);
        });
        on("ack", (cl, u, d) -> { });
        io.start();
        routes(b);
    }

    /** Netty's graceful shutdown takes seconds, so it runs in the background. */
    void stop() { new Thread(io::stop, "backend-chat-stop").start(); }

    interface Event { void on(SocketIOClient cl, User u, Map<String, Object> data); }

    @SuppressWarnings("unchecked")
    private void on(String event, Event e) {
        io.addEventListener(event, Object.class, (DataListener<Object>) (cl, data, ack) -> {
            synchronized (s) {
                User u = s.users.get((String) cl.get("uid"));
                try {
                    if (u == null || !u.tokens.contains(cl.getHandshakeData().getSingleUrlParam("token"))) throw fail(401, "Invalid token");
                    e.on(cl, u, data instanceof Map ? (Map<String, Object>) data : Map.of());
                } catch (Backend.Fail f) {
                    cl.sendEvent("err", obj("statusCode", f.code, "message", f.getMessage()));
                }
            }
        });
    }

    private void push(String userId, String event, Map<String, Object> payload) {
        for (SocketIOClient cl : online.getOrDefault(userId, Set.of())) {
            Map<String, Object> m = new LinkedHashMap<>(payload);
            m.put("eventId", Store.uid());
            cl.sendEvent(event, m);
        }
    }

    private static String str(Map<String, Object> d, String... keys) {
        for (String k : keys) if (d.get(k) != null) return d.get(k).toString();
        return null;
    }

    private Conv member(String id, User u) {
        Conv c = id == null ? null : s.convs.get(id);
        if (c == null || !c.members.contains(u.id)) throw fail(404, "No such conversation");
        return c;
    }

    /** The messages of a conversation that this user has not cleared, oldest first. */
    private List<Msg> shown(Conv c, User u) {
        long cleared = c.clearedAt.getOrDefault(u.id, 0L);
        return s.msgs.values().stream().filter(m -> m.conv.equals(c.id) && m.at > cleared).collect(Collectors.toList());
    }

    private static <T> List<T> last(List<T> l, int n) { return new ArrayList<>(l.subList(Math.max(0, l.size() - n), l.size())); }

    private Map<String, Object> conv(Conv c, User u, List<Msg> messages) {
        return obj("_id", c.id, "displayName", c.name, "displayImage", c.image,
                "participants", c.members.stream().map(s.users::get).filter(Objects::nonNull).map(m -> obj("user", s.userMin(m, u),
                        "lastReadAt", c.lastRead.containsKey(m.id) ? Backend.mongo(c.lastRead.get(m.id)) : null)).collect(Collectors.toList()),
                "messages", messages == null ? null : List.of(messages.stream().map(m -> msg(m, false)).collect(Collectors.toList())),
                "isMuted", c.muted.contains(u.id),
                "type", c.group ? "group" : c.requester == null ? "oneOnOne" : c.requester.equals(u.id) ? "requestFromMe" : "requestFromOther");
    }

    private Map<String, Object> msg(Msg m, boolean toSender) {
        User f = s.users.get(m.from);
        Map<String, Long> counts = m.reactions.values().stream().collect(Collectors.groupingBy(x -> x, LinkedHashMap::new, Collectors.counting()));
        return obj("clientId", toSender ? m.clientId : null, "messageId", m.id, "toUserId", m.to, "fromUserId", m.from,
                "fromUserFullName", f == null ? "" : f.fullName, "fromUserName", f == null ? "" : f.userName, "fromUserProfileImageUrl", f == null ? null : f.pic,
                "note", m.note, "caption", m.caption, "media", m.media, "contentType", m.type, "deliveredAt", Backend.mongo(m.at), "deckId", m.deck,
                "replyToCapshotId", m.replyTo, "remixToCapshotId", m.remixTo, "meta", m.meta, "thumbUrl", m.thumb, "uneditedCapshotUrl", m.unedited,
                "conversationId", m.conv, "reactions", counts.entrySet().stream().map(e -> obj("code", e.getKey(), "count", e.getValue())).collect(Collectors.toList()),
                "links", m.links);
    }

    private void pushConv(Conv c, String exceptUserId) {
        for (String m : c.members) if (!m.equals(exceptUserId)) push(m, "conversationsUpdate", conv(c, s.users.get(m), null));
    }

    private void routes(Backend b) {
        b.on("POST /new-message", r -> {
            User me = r.auth();
            Conv c = s.convs.get(Objects.toString(r.s("conversationId"), ""));
            if (c == null) {
                User to = s.user(r.need("toUserId"));
                if (Store.blockedEither(me, to)) throw fail(403, "Blocked");
                c = s.convs.values().stream().filter(x -> !x.group && x.members.containsAll(List.of(me.id, to.id))).findFirst().orElse(null);
                if (c == null) {
                    c = new Conv();
                    c.members.addAll(List.of(me.id, to.id));
                    if (!to.following.contains(me.id)) c.requester = me.id;
                    s.convs.put(c.id, c);
                }
            }
            if (!c.members.contains(me.id)) throw fail(403, "Not in this conversation");
            Conv conv = c;
            if (!c.group && c.members.stream().map(s.users::get).anyMatch(u -> Store.blockedEither(me, u))) throw fail(403, "Blocked");
            if (c.requester != null && !c.requester.equals(me.id)) c.requester = null;
            Msg m = new Msg();
            m.conv = c.id;
            m.from = me.id;
            m.to = c.group ? null : c.members.stream().filter(x -> !x.equals(me.id)).findFirst().orElse(null);
            m.clientId = r.s("clientId");
            m.note = r.s("note"); m.caption = r.s("caption"); m.media = r.s("media"); m.type = r.s("contentType"); m.meta = r.s("meta");
            m.thumb = r.s("thumbUrl"); m.unedited = r.s("uneditedCapshotUrl"); m.replyTo = r.s("replyToCapshotId"); m.remixTo = r.s("remixToCapshotId");
            Msg parent = s.msgs.get(Objects.toString(m.remixTo != null ? m.remixTo : m.replyTo, ""));
            if (m.media != null) m.deck = parent != null && parent.deck != null ? parent.deck : r.s("deckId") != null ? r.s("deckId") : m.id;
            m.at = s.now();
            s.msgs.put(m.id, m);
            c.modified = m.at;
            c.lastRead.put(me.id, m.at);
            for (String u : c.members)
                if (!u.equals(me.id)) push(u, c.requester != null ? "msgReq" : "newMessage", msg(m, false));
            List<String> urls = new ArrayList<>();
            for (String t : new String[] {m.note, m.caption}) if (t != null) try {
                Matcher mt = Pattern.compile("https?://[^\\s]+").matcher(new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8));
                while (mt.find()) urls.add(mt.group());
            } catch (IllegalArgumentException ignored) { }
            if (!urls.isEmpty()) new Thread(() -> ogp(conv, m, urls), "backend-ogp").start();
            return msg(m, true);
        });
        b.on("POST /react", r -> {
            User me = r.auth();
            Msg m = s.msgs.get(r.need("messageId"));
            if (m == null) throw fail(404, "No such message");
            Conv c = member(m.conv, me);
            if (r.need("reaction").equals(m.reactions.get(me.id))) m.reactions.remove(me.id); else m.reactions.put(me.id, r.s("reaction"));
            Map<String, Object> res = msg(m, false);
            res = obj("messageId", m.id, "reactions", res.get("reactions"));
            for (String u : c.members) if (!u.equals(me.id)) push(u, "reaction", res);
            return res;
        });
        b.on("POST /group, PUT /group", r -> {
            User me = r.auth();
            Conv c;
            if (r.method.equals("POST")) {
                c = new Conv();
                c.group = true;
                c.members.add(me.id);
                s.convs.put(c.id, c);
            } else c = member(r.need("conversationId"), me);
            if (r.s("displayName") != null && !r.s("displayName").isBlank()) c.name = r.s("displayName").trim();
            for (String id : r.list("participantIds"))
                if (s.users.containsKey(id) && !c.members.contains(id) && !Store.blockedEither(me, s.users.get(id))) c.members.add(id);
            c.modified = s.now();
            pushConv(c, me.id);
            return conv(c, me, null);
        });
        b.on("POST /group/leave", r -> {
            User me = r.auth();
            Conv c = member(r.need("conversationId"), me);
            c.members.remove(me.id);
            pushConv(c, me.id);
            return OK;
        });
        b.on("POST /reset/chat", r -> {
            s.convs.values().removeIf(c -> r.me == null || c.members.contains(r.me.id));
            s.msgs.values().removeIf(m -> !s.convs.containsKey(m.conv));
            return OK;
        });
        b.on("POST /conversation/mute-notifications", r -> {
            User me = r.auth();
            Conv c = member(r.need("conversationId"), me);
            if (Boolean.TRUE.equals(r.body.get("notificationsEnabled"))) c.muted.remove(me.id); else c.muted.add(me.id);
            return OK;
        });
        b.on("GET /chat-users", r -> {
            User me = r.auth();
            String v = r.q("searchPhrase");
            List<User> l = s.users.values().stream().filter(u -> u != me && !Store.blockedEither(me, u)
                    && (v == null || (u.userName + " " + u.fullName).toLowerCase().contains(v.toLowerCase())))
                    .sorted(Comparator.comparing(u -> !me.following.contains(u.id) && !me.followers.contains(u.id))).collect(Collectors.toList());
            return s.userMins((v == null ? Store.page(l, r.qi("pageNo", 0), 20) : l).stream(), me);
        });
        b.on("GET /message-req", r -> {
            User me = r.auth();
            return s.convs.values().stream().filter(c -> c.requester != null && !c.requester.equals(me.id) && c.members.contains(me.id))
                    .flatMap(c -> shown(c, me).stream()).map(m -> msg(m, false)).collect(Collectors.toList());
        });
        b.on("POST /message-req/approve, POST /message-req/decline", r -> {
            User me = r.auth();
            Conv c = member(r.need("conversationId"), me);
            if (c.requester == null || c.requester.equals(me.id)) throw fail(400, "Not a request to you");
            if (r.path.endsWith("approve")) {
                c.requester = null;
                pushConv(c, me.id);
            } else {
                s.convs.remove(c.id);
                s.msgs.values().removeIf(m -> m.conv.equals(c.id));
            }
            return OK;
        });
    }

    /** Link previews: fetch each page and read its title and og: tags; push ogpDataReady. */
    private void ogp(Conv c, Msg m, List<String> urls) {
        List<Map<String, Object>> links = new ArrayList<>();
        HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(3)).followRedirects(HttpClient.Redirect.NORMAL).build();
        for (String url : urls) {
            String html = "";
            try {
                html = http.send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(5)).build(), HttpResponse.BodyHandlers.ofString()).body();
            } catch (Exception ignored) { }
            String title = meta(html, "og:title");
            Matcher t = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE).matcher(html);
            links.add(obj("title", title != null ? title : t.find() ? t.group(1).trim() : null, "image", meta(html, "og:image"),
                    "description", meta(html, "og:description"), "link", url));
        }
        synchronized (s) {
            m.links = links;
            for (String u : c.members) push(u, "ogpDataReady", obj("messageId", m.id, "links", links));
        }
    }

    private static String meta(String html, String prop) {
        Matcher m = Pattern.compile("<meta[^>]+property=[\"']" + prop + "[\"'][^>]+content=[\"']([^\"']*)", Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1) : null;
    }
}
