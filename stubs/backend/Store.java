// Stand-in for the app's server: the in-memory state and the JSON shapes of the app's response models.
package backend;

import static backend.Backend.obj;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
    static final class User {
        String id = uid(), userName, fullName = "", email, phone, password, birthday, gender = "unspecified", bio, pic,
                accountType = "public", firebaseToken, socialId, signUpMethod;
        boolean notifs = true;
        List<String> interests, tokens = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>(), following = new LinkedHashSet<>(), reqIn = new LinkedHashSet<>(),
                reqOut = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(), hashtags = new LinkedHashSet<>();
        int fails;
        long lockedUntil;
    }

    static final class Post {
        String id = uid(), deckId, userId, media, thumb, type, desc, remixTo, replyTo, unedited, limitBy;
        Integer primary, secondary;
        int visibleTo = 1, views;
        Set<String> audience = new HashSet<>(), likes = new LinkedHashSet<>(), tags = new LinkedHashSet<>();
        final Map<String, Long> shares = new LinkedHashMap<>();
        long at;
    }

    static final class Deck {
        String id = uid(), original, limitBy;
        final List<String> responses = new ArrayList<>();
        long at, lastReply, lastRemix;
    }

    static final class Comment {
        int id;
        Integer parent;
        String capshotId, userId, content, type, caption;
        final Set<String> likes = new HashSet<>();
        long at, modified;
    }

    static final class Note {
        String id = uid(), to, from, type, capshotId;
        boolean clubbed;
        long at;
    }

    static final class FriendList {
        int id;
        String owner, name;
        List<String> users;
        long at, modified;
    }

    static final class Conv {
        String id = uid(), name = "", image = "", requester;
        boolean group;
        final List<String> members = new ArrayList<>();
        final Map<String, Long> lastRead = new HashMap<>(), clearedAt = new HashMap<>();
        final Set<String> muted = new HashSet<>();
        long modified;
    }

    static final class Msg {
        String id = uid(), conv, from, to, clientId, note, caption, media, type, deck, replyTo, remixTo, meta, thumb, unedited;
        final Map<String, String> reactions = new LinkedHashMap<>();
        List<Map<String, Object>> links;
        long at;
    }

    record Tag(String id, String name, long at) { }
    record Link(String url, Object data) { }

    final String base;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Deck> decks = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final Map<Integer, FriendList> friendLists = new LinkedHashMap<>();
    final Map<String, Conv> convs = new LinkedHashMap<>();
    final Map<String, Msg> msgs = new LinkedHashMap<>();
    final Map<String, Tag> tags = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, Link> links = new HashMap<>();
    final Map<String, Integer> memifyUse = new HashMap<>();
    final List<Object> reports = new ArrayList<>(), feedback = new ArrayList<>(), events = new ArrayList<>();
    final List<String> interests = List.of("Funny", "Music", "Sports", "Gaming", "Art", "Food", "Travel", "Pets", "Movies", "Fashion");
    int counter, minVersion, currentVersion;
    long seededAt;
    private long clock;

    Store(String base) {
        this.base = base;
        interests.forEach(i -> tag(i));
    }

    static String uid() { return UUID.randomUUID().toString().replace("-", "").substring(0, 24); }

    /** Strictly increasing milliseconds, so every item has its own time. */
    long now() { return clock = Math.max(clock + 1, System.currentTimeMillis()); }

    Tag tag(String name) {
        String n = name.replaceFirst("^#", "").toLowerCase();
        return tags.computeIfAbsent(n, k -> new Tag(uid(), k, now()));
    }

    static Set<String> hashtagsIn(String text) {
        Set<String> out = new LinkedHashSet<>();
        Matcher m = Pattern.compile("#(\\w+)").matcher(text == null ? "" : text);
        while (m.find()) out.add(m.group(1).toLowerCase());
        return out;
    }

    void putFile(String name, byte[] bytes, String type) {
        files.put(name, bytes);
        String t = typeOfExt(name.substring(name.lastIndexOf('.') + 1));
        fileTypes.put(name, t.endsWith("octet-stream") && type != null ? type : t);
    }

    static String typeOfExt(String ext) {
        return switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "mp4" -> "video/mp4";
            case "mp3" -> "audio/mpeg";
            case "wav" -> "audio/wav";
            default -> "application/octet-stream";
        };
    }

    // ---- users and relations

    User byToken(String token) {
        if (token == null) return null;
        for (User u : users.values()) if (u.tokens.contains(token)) return u;
        return null;
    }

    /** By id, user name (with or without @), email or phone. */
    User find(String key) {
        if (key == null) return null;
        User u = users.get(key);
        if (u != null) return u;
        String k = key.replaceFirst("^@", ""), ek = Backend.key(key);
        for (User x : users.values())
            if (k.equalsIgnoreCase(x.userName) || ek.equals(Backend.key(x.email)) || (!ek.isEmpty() && ek.equals(digits(x.phone)))) return x;
        return null;
    }

    static String digits(String phone) { return phone == null ? null : phone.replaceAll("\\D", ""); }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw Backend.fail(404, "No such user");
        return u;
    }

    static boolean blockedEither(User a, User b) {
        return a != null && b != null && (a.blocked.contains(b.id) || b.blocked.contains(a.id));
    }

    /** How `other` stands to `me`, in UserRelationType names. */
    static String rel(User me, User other) {
        if (me == null || other == null || me == other) return null;
        boolean meF = me.following.contains(other.id), thisF = other.following.contains(me.id);
        if (me.blocked.contains(other.id)) return "Blocked";
        if (meF && thisF) return "Bidirectional";
        if (meF) return "MeIsFollowingThis";
        if (me.reqOut.contains(other.id)) return "MeHasSentFollowToThis";
        if (me.reqIn.contains(other.id)) return "ThisHasSentFollowToMe";
        if (thisF) return "ThisIsFollowingMe";
        return "NoRelation";
    }

    Map<String, Object> relation(User me, User other) {
        return obj("relationType", obj("currentStatus", rel(me, other), "established", me.following.contains(other.id) || other.following.contains(me.id),
                "establishedWith", me.id));
    }

    Map<String, Object> userMin(User u, User me) {
        return obj("fullName", u.fullName, "userName", u.userName, "userId", u.id, "profileImageUrl", u.pic, "relationType", rel(me, u));
    }

    List<Object> userMins(Stream<User> us, User me) { return us.map(u -> (Object) userMin(u, me)).collect(Collectors.toList()); }

    Stream<User> ids(Collection<String> ids) { return ids.stream().map(users::get).filter(Objects::nonNull); }

    Map<String, Object> userJson(User u, User me) {
        boolean self = u == me;
        return obj("_id", u.id, "userName", u.userName, "fullName", u.fullName, "email", self && u.email != null ? u.email : "",
                "phone", self ? u.phone : null, "birthday", self ? u.birthday : null, "gender", u.gender, "bio", u.bio,
                "profileImageUrl", u.pic, "accountType", u.accountType, "numberOfFollowers", u.followers.size(),
                "numberOfFollowings", u.following.size(), "numberOfFollowingHashtags", u.hashtags.size(),
                "numberOfCapshots", capshotsOf(u, me).size(), "numberOfPendingRequests", self ? u.reqIn.size() : 0,
                "numberOfFollowingRequests", self ? u.reqOut.size() : 0, "notificationsEnabled", u.notifs ? 1 : 0,
                "isPasswordSet", u.password != null, "blockedUserIds", self ? new ArrayList<>(u.blocked) : null,
                "interests", self ? u.interests : null, "relationType", rel(me, u));
    }

    // ---- posts and decks

    Post post(String id) {
        Post p = id == null ? null : posts.get(id);
        if (p == null) throw Backend.fail(404, "No such capshot");
        return p;
    }

    boolean canSee(User me, Post p) {
        User owner = users.get(p.userId);
        if (owner == null || blockedEither(me, owner)) return false;
        if (owner == me) return true;
        if (p.visibleTo == 2) return me != null && p.audience.contains(me.id);
        return !owner.accountType.equals("private") || me != null && owner.followers.contains(me.id);
    }

    /** Seen by anyone: public post of a public account. */
    boolean isPublic(Post p) {
        User owner = users.get(p.userId);
        return p.visibleTo == 1 && owner != null && !owner.accountType.equals("private");
    }

    List<Post> capshotsOf(User u, User me) {
        List<Post> l = new ArrayList<>();
        for (Post p : posts.values()) if (p.userId.equals(u.id) && p.visibleTo == 1 && canSee(me, p)) l.add(0, p);
        return l;
    }

    Map<String, Object> capshotJson(Post p, User me) {
        Post parent = posts.get(p.remixTo != null ? p.remixTo : p.replyTo == null ? "" : p.replyTo);
        return obj("_id", p.id, "mediaUrl", p.media, "mediaThumbnailUrl", p.thumb, "deckId", p.deckId, "remixToCapshotId", p.remixTo,
                "replyToCapshotId", p.replyTo, "description", p.desc, "parentThumbnailUrl", parent == null ? null : parent.media,
                "user", userMin(users.get(p.userId), me), "contentType", p.type, "createdAt", p.at,
                "isLikedByMe", me != null && p.likes.contains(me.id), "likesCount", p.likes.size(), "primaryColor", p.primary,
                "secondaryColor", p.secondary, "noOfComments", comments.values().stream().filter(c -> c.capshotId.equals(p.id)).count(),
                "visibleTo", p.visibleTo, "limitResponsesBy", p.limitBy);
    }

    List<Object> capshotJsons(Collection<Post> ps, User me) { return ps.stream().map(p -> (Object) capshotJson(p, me)).collect(Collectors.toList()); }

    List<Post> responses(Deck d, User me) {
        return d.responses.stream().map(posts::get).filter(p -> p != null && canSee(me, p)).collect(Collectors.toList());
    }

    long lastActivity(Deck d) { return Math.max(d.at, Math.max(d.lastRemix, d.lastReply)); }

    Map<String, Object> deckJson(Deck d, User me, List<Post> page, int count, Integer pageNo) {
        List<Post> all = responses(d, me);
        return obj("_id", d.id, "original", capshotJson(posts.get(d.original), me), "responses", obj("capshots", capshotJsons(page, me), "count", count),
                "createdAt", d.at, "noOfReplies", all.stream().filter(p -> p.replyTo != null).count(),
                "noOfRemixes", all.stream().filter(p -> p.remixTo != null).count(), "lastModifiedByReply", d.lastReply,
                "lastModifiedByRemix", d.lastRemix, "pageNo", pageNo, "limitResponsesBy", d.limitBy);
    }

    /** A deck with its first page of responses, as the feeds show it. */
    Map<String, Object> feedDeck(Deck d, User me) {
        List<Post> r = responses(d, me);
        return deckJson(d, me, r.subList(0, Math.min(50, r.size())), r.size(), null);
    }

    List<Deck> discover(User me, String tagsCsv, boolean videoOnly) {
        Set<String> want = new HashSet<>();
        if (tagsCsv != null) for (String t : tagsCsv.split(",")) if (!t.isBlank()) want.add(t.trim().replaceFirst("^#", "").toLowerCase());
        return decks.values().stream().filter(d -> {
            Post o = posts.get(d.original);
            if (!isPublic(o) || !canSee(me, o) || videoOnly && !"video/mp4".equals(o.type)) return false;
            return want.isEmpty() || Stream.concat(Stream.of(o), responses(d, me).stream()).anyMatch(p -> !Collections.disjoint(p.tags, want));
        }).sorted(Comparator.comparingLong(this::lastActivity).reversed()).collect(Collectors.toList());
    }

    // ---- notifications

    void notify(String to, User from, String type, String capshotId) {
        if (from == null || to.equals(from.id)) return;
        boolean clubbed = capshotId != null;
        if (clubbed) notes.removeIf(n -> n.to.equals(to) && n.type.equals(type) && capshotId.equals(n.capshotId));
        Note n = new Note();
        n.to = to; n.from = from.id; n.type = type; n.capshotId = capshotId; n.clubbed = clubbed; n.at = now();
        notes.add(n);
    }

    static String group(Note n) { return n.type.equals("followRequest") ? "takeAction" : "general"; }

    Map<String, Object> noteJson(Note n) {
        User f = users.get(n.from);
        Post p = n.capshotId == null ? null : posts.get(n.capshotId);
        return obj("data", obj("notificationId", n.id, "createdAt", n.at, "userId", n.from, "userName", f == null ? null : f.userName,
                "fullName", f == null ? null : f.fullName, "profileImageUrl", f == null ? null : f.pic, "capshotId", n.capshotId,
                "group", group(n), "type", n.type, "isClubbed", n.clubbed, "mediaUrl", p == null ? null : p.media));
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
}
