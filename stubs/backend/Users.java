// Stand-in for the app's server: accounts, login, verification, relations, hashtags followed, buddy lists.
package backend;

import static backend.Backend.fail;
import static backend.Backend.obj;

import backend.Store.FriendList;
import backend.Store.User;
import java.time.Year;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Users {
    private static final Map<String, Object> OK = obj("success", true);

    static void routes(Backend b) {
        Store s = b.s;
        b.on("POST /login", r -> {
            User u;
            if (r.s("socialId") != null) {
                u = s.users.values().stream().filter(x -> r.s("socialId").equals(x.socialId)).findFirst().orElse(s.find(r.s("email")));
                if (u == null) throw fail(404, "No account for this login");
                u.socialId = r.s("socialId");
            } else {
                u = s.find(r.s("userName", "email", "phone"));
                if (u == null) throw fail(401, "Invalid id or password");
                if (u.lockedUntil > System.currentTimeMillis()) throw fail(403, "Too many failed attempts");
                if (!Objects.equals(u.password, r.s("password"))) {
                    if (++u.fails >= 5) { u.fails = 0; u.lockedUntil = System.currentTimeMillis() + 15 * 60_000; throw fail(403, "Too many failed attempts"); }
                    throw fail(401, "Invalid id or password");
                }
                u.fails = 0;
            }
            if (r.s("firebaseToken") != null) u.firebaseToken = r.s("firebaseToken");
            return session(s, u);
        });
        b.on("POST /user", r -> {
            String name = r.need("userName");
            Matcher year = Pattern.compile("\\d{4}").matcher(r.need("birthday"));
            if (year.find() && Year.now().getValue() - Integer.parseInt(year.group()) < 13) throw fail(400, "Too young");
            User u = new User();
            u.userName = name;
            checkFree(s, u, r.s("userName"), r.s("email"), r.s("phone"));
            u.fullName = r.need("fullName").trim();
            u.email = r.s("email"); u.phone = r.s("phone"); u.password = r.s("password"); u.birthday = r.s("birthday");
            u.pic = r.s("profileImageUrl"); u.socialId = r.s("socialId"); u.signUpMethod = r.s("signUpMethod");
            u.firebaseToken = r.s("firebaseToken");
            if (r.body.get("interests") != null) u.interests = r.list("interests");
            s.users.put(u.id, u);
            for (String id : r.list("userIdsToFollow")) if (s.users.containsKey(id)) follow(s, u, s.users.get(id));
            return session(s, u);
        });
        b.on("PUT /user", r -> {
            User me = r.auth();
            checkFree(s, me, r.s("userName"), r.s("email"), r.s("phone"));
            if (r.s("userName") != null) me.userName = r.s("userName");
            if (r.s("fullName") != null) me.fullName = r.s("fullName");
            if (r.s("email") != null) me.email = r.s("email");
            if (r.s("phone") != null) me.phone = r.s("phone");
            if (r.s("profileImageUrl") != null) me.pic = r.s("profileImageUrl");
            if (r.s("gender") != null) me.gender = r.s("gender");
            if (r.body.containsKey("bio")) me.bio = r.s("bio");
            if (r.s("birthday") != null) me.birthday = r.s("birthday");
            if (r.s("firebaseToken") != null) me.firebaseToken = r.s("firebaseToken");
            if (r.body.get("notificationsEnabled") instanceof Boolean n) me.notifs = n;
            if (r.s("accountType") != null) {
                me.accountType = r.s("accountType");
                if (me.accountType.equals("public")) for (String id : new ArrayList<>(me.reqIn)) accept(s, me, s.users.get(id));
            }
            return s.userJson(me, me);
        });
        b.on("POST /logout", r -> {
            r.auth().tokens.remove(r.token);
            return OK;
        });
        b.on("GET /user", r -> {
            User u = s.find(r.q("userId"));
            if (u == null || r.me != null && u.blocked.contains(r.me.id)) throw fail(404, "No such user");
            if ("true".equals(r.q("onlyCounts")))
                return obj("noOfCapshots", s.capshotsOf(u, r.me).size(), "noOfFollowers", u.followers.size(), "noOfFollowings", u.following.size());
            return s.userJson(u, r.me);
        });
        b.on("GET /users", r -> s.users.values().stream().map(u -> s.userJson(u, r.me)).collect(Collectors.toList()));

        b.on("POST /user/follow", r -> {
            User me = r.auth(), u = s.user(r.need("userId"));
            follow(s, me, u);
            return s.relation(me, u);
        });
        b.on("POST /user/unfollow", r -> {
            User me = r.auth(), u = s.user(r.need("userId"));
            me.following.remove(u.id);
            u.followers.remove(me.id);
            return s.relation(me, u);
        });
        b.on("POST /user/follow/accept", r -> {
            User me = r.auth(), u = s.user(r.need("userId"));
            if (!me.reqIn.contains(u.id)) throw fail(412, "No follow request from this user");
            accept(s, me, u);
            return s.relation(me, u);
        });
        b.on("POST /user/follow/cancel", r -> {
            User me = r.auth(), u = s.user(r.need("userId"));
            if (me.reqOut.remove(u.id)) {
                u.reqIn.remove(me.id);
                s.notes.removeIf(n -> n.to.equals(u.id) && n.from.equals(me.id) && n.type.equals("followRequest"));
            } else if (me.reqIn.remove(u.id)) u.reqOut.remove(me.id);
            return s.relation(me, u);
        });
        b.on("POST /user/block", r -> {
            User me = r.auth(), u = s.user(r.need("userId"));
            me.blocked.add(u.id);
            for (User[] p : new User[][] {{me, u}, {u, me}}) {
                p[0].following.remove(p[1].id); p[0].followers.remove(p[1].id); p[0].reqIn.remove(p[1].id); p[0].reqOut.remove(p[1].id);
            }
            return OK;
        });
        b.on("POST /user/unblock", r -> {
            r.auth().blocked.remove(r.need("userId"));
            return OK;
        });
        b.on("GET /user/block-list", r -> s.userMins(s.ids(r.auth().blocked), r.me));

        b.on("GET /user/followers-list, GET /user/followings-list", r -> {
            User u = s.user(r.q("userId"));
            Set<String> ids = r.path.endsWith("followers-list") ? u.followers : u.following;
            List<User> all = s.ids(ids).filter(x -> !Store.blockedEither(r.me, x)).collect(Collectors.toList());
            List<User> page = Store.page(all, r.qi("page", 0), 100);
            return obj("count", page.size(), "totalCount", all.size(), "users", s.userMins(page.stream(), r.me));
        });
        b.on("GET /user/hashtag-list", r -> {
            User u = s.user(r.q("userId"));
            List<String> page = Store.page(new ArrayList<>(u.hashtags), r.qi("page", 0), 100);
            return obj("count", page.size(), "totalCount", u.hashtags.size(), "hashtag", hashtags(s, page.stream(), r.me));
        });
        b.on("GET /search/followings, GET /search/followers", r -> {
            User u = s.user(r.q("userId"));
            String v = r.q("value") == null ? "" : r.q("value").toLowerCase();
            if ("hashtag".equals(r.q("entity"))) return hashtags(s, u.hashtags.stream().filter(t -> t.contains(v.replaceFirst("^#", ""))), r.me);
            Set<String> ids = r.path.endsWith("followers") ? u.followers : u.following;
            return s.userMins(s.ids(ids).filter(x -> matches(x, v)), r.me);
        });
        b.on("GET /search/user", r -> {
            String v = r.q("value") == null ? "" : r.q("value").toLowerCase().replaceFirst("^@", "");
            return s.userMins(s.users.values().stream().filter(x -> x != r.me && !Store.blockedEither(r.me, x) && matches(x, v))
                    .sorted(Comparator.comparingInt(x -> -x.followers.size())).limit(50), r.me);
        });
        b.on("GET /search/hashtag", r -> {
            String v = r.q("value") == null ? "" : r.q("value").toLowerCase().replaceFirst("^#", "");
            return hashtags(s, s.tags.keySet().stream().filter(t -> t.contains(v)).limit(50), r.me);
        });
        b.on("POST /follow/hashtag", r -> {
            r.auth().hashtags.add(s.tag(r.need("name", "hashtag")).name());
            return obj("relationType", obj("currentStatus", "MeIsFollowingThis", "established", true));
        });
        b.on("POST /unfollow/hashtag", r -> {
            r.auth().hashtags.remove(s.tag(r.need("name", "hashtag")).name());
            return obj("relationType", obj("currentStatus", "NoRelation", "established", false));
        });
        b.on("GET /user/suggested", r -> s.users.values().stream()
                .filter(u -> u != r.me && !Store.blockedEither(r.me, u) && (r.me == null || !r.me.following.contains(u.id)))
                .sorted(Comparator.comparingInt(u -> -u.followers.size())).limit(20)
                .map(u -> {
                    Map<String, Object> m = s.userMin(u, r.me);
                    m.put("capshotDetails", s.capshotsOf(u, r.me).stream().limit(3)
                            .map(p -> obj("id", p.id, "mediaUrl", p.media, "mediaThumbnailUrl", p.thumb)).collect(Collectors.toList()));
                    m.put("noOfFollowers", u.followers.size());
                    return m;
                }).collect(Collectors.toList()));
        b.on("POST /user/buddies", r -> {
            Set<String> keys = new HashSet<>();
            if (r.body.get("values") instanceof List<?> l) for (Object o : l) if (o instanceof Map<?, ?> c) {
                if (c.get("email") != null) keys.add(Backend.key(c.get("email").toString()));
                if (c.get("phone") != null) keys.add(last10(Store.digits(c.get("phone").toString())));
            }
            return s.userMins(s.users.values().stream().filter(u -> u != r.me && !Store.blockedEither(r.me, u)
                    && (keys.contains(Backend.key(u.email)) || u.phone != null && keys.contains(last10(Store.digits(u.phone))))), r.me);
        });

        b.on("GET /user/validation", r -> {
            String name = r.q("userName"), email = r.q("email"), phone = r.q("phone");
            boolean exists = name != null && s.users.values().stream().anyMatch(u -> name.equalsIgnoreCase(u.userName))
                    || email != null && s.users.values().stream().anyMatch(u -> Backend.key(email).equals(Backend.key(u.email)))
                    || phone != null && s.users.values().stream().anyMatch(u -> last10(Store.digits(phone)).equals(last10(Store.digits(u.phone))));
            List<String> suggested = new ArrayList<>();
            String seed = (name != null ? name : Objects.toString(r.q("firstName"), "") + Objects.toString(r.q("lastName"), ""))
                    .toLowerCase().replaceAll("[^a-z0-9_.]", "");
            if (!seed.isEmpty() && (exists || name == null))
                for (int i = 0; suggested.size() < 3; i++) {
                    String c = i == 0 ? seed : seed + (i < 3 ? "_".repeat(i) : String.valueOf(i));
                    if (s.users.values().stream().noneMatch(u -> c.equalsIgnoreCase(u.userName))) suggested.add(c);
                }
            return obj("userName", name, "email", email, "phone", phone, "exists", exists, "suggested", suggested);
        });
        b.on("GET /user/interests", r -> obj("userInterests", Stream.iterate(0, i -> i + 1).limit(s.interests.size())
                .map(i -> obj("id", i + 1, "name", s.interests.get(i))).collect(Collectors.toList())));
        b.on("POST /user/interests", r -> {
            r.auth().interests = r.list("interests");
            return OK;
        });
        b.on("POST /verification/email", r -> { Backend.newCode(r.need("email")); return OK; });
        b.on("POST /verification/phone", r -> { Backend.newCode(r.need("phone")); return OK; });
        b.on("POST /verification/code", r -> {
            if (!Backend.codeOk(r.s("email", "phone", "emailOrPhone", "value", "to", "verifyTo"), r.s("code", "verificationCode")))
                throw fail(400, "Wrong code");
            return OK;
        });
        b.on("POST /user/password", r -> {
            if (r.s("oldPassword") != null) {
                User me = r.auth();
                if (me.password != null && !me.password.equals(r.s("oldPassword"))) throw fail(400, "Wrong password");
                me.password = r.need("newPassword");
                return OK;
            }
            String target = r.s("email", "phone");
            if (!Backend.codeOk(target, r.s("verificationCode", "code"))) throw fail(400, "Wrong code");
            User u = s.find(target);
            if (u == null) throw fail(404, "No such user");
            u.password = r.need("password");
            u.fails = 0;
            u.lockedUntil = 0;
            return OK;
        });

        b.on("POST /user/friend-list, PUT /user/friend-list", r -> {
            User me = r.auth();
            FriendList f;
            if (r.method.equals("PUT")) {
                f = s.friendLists.get(Integer.valueOf(r.need("id", "_id")));
                if (f == null || !f.owner.equals(me.id)) throw fail(404, "No such buddy list");
            } else {
                f = new FriendList();
                f.id = ++s.counter;
                f.owner = me.id;
                f.at = s.now();
                s.friendLists.put(f.id, f);
            }
            f.name = r.need("name");
            f.users = r.list("userIds").stream().filter(s.users::containsKey).distinct().collect(Collectors.toList());
            f.modified = s.now();
            return friendList(s, f, me);
        });
        b.on("GET /user/friend-list", r -> {
            User me = r.auth();
            List<Object> l = s.friendLists.values().stream().filter(f -> f.owner.equals(me.id)).map(f -> friendList(s, f, me)).collect(Collectors.toList());
            return obj("count", l.size(), "friendList", l);
        });
        b.on("POST /user/delete/friend-list", r -> {
            FriendList f = s.friendLists.get(Integer.valueOf(r.need("id", "friendListId", "groupId", "_id")));
            if (f == null || !f.owner.equals(r.auth().id)) throw fail(404, "No such buddy list");
            s.friendLists.remove(f.id);
            return OK;
        });
    }

    static Map<String, Object> session(Store s, User u) {
        String token = Store.uid() + Store.uid();
        u.tokens.add(token);
        Map<String, Object> m = s.userJson(u, u);
        m.put("tokens", List.of(token));
        m.put("feedDecks", s.discover(u, null, false).stream().limit(7).map(d -> s.feedDeck(d, u)).collect(Collectors.toList()));
        return m;
    }

    private static void checkFree(Store s, User self, String name, String email, String phone) {
        for (User u : s.users.values()) {
            if (u == self) continue;
            if (name != null && name.equalsIgnoreCase(u.userName)) throw fail(409, "User name taken");
            if (email != null && Backend.key(email).equals(Backend.key(u.email))) throw fail(409, "Email taken");
            if (phone != null && u.phone != null && last10(Store.digits(phone)).equals(last10(Store.digits(u.phone)))) throw fail(409, "Phone taken");
        }
    }

    static void follow(Store s, User me, User u) {
        if (Store.blockedEither(me, u)) throw fail(403, "Blocked");
        if (me == u || me.following.contains(u.id) || me.reqOut.contains(u.id)) return;
        if (u.accountType.equals("private")) {
            me.reqOut.add(u.id);
            u.reqIn.add(me.id);
            s.notify(u.id, me, "followRequest", null);
        } else {
            me.following.add(u.id);
            u.followers.add(me.id);
            s.notify(u.id, me, "userFollowingMe", null);
        }
    }

    private static void accept(Store s, User me, User u) {
        me.reqIn.remove(u.id);
        u.reqOut.remove(me.id);
        u.following.add(me.id);
        me.followers.add(u.id);
        s.notes.removeIf(n -> n.to.equals(me.id) && n.from.equals(u.id) && n.type.equals("followRequest"));
        s.notify(u.id, me, "acceptFollowRequest", null);
    }

    private static boolean matches(User u, String v) {
        return v.isEmpty() || u.userName.toLowerCase().contains(v) || u.fullName.toLowerCase().contains(v);
    }

    private static String last10(String digits) {
        return digits == null ? "" : digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    static List<Object> hashtags(Store s, Stream<String> names, User me) {
        return names.map(n -> (Object) obj("_id", s.tag(n).id(), "name", n,
                "relationType", me != null && me.hashtags.contains(n) ? "MeIsFollowingThis" : "NoRelation")).collect(Collectors.toList());
    }

    private static Map<String, Object> friendList(Store s, FriendList f, User me) {
        return obj("_id", f.id, "createdAt", f.at, "lastModified", f.modified, "name", f.name, "users", s.userMins(s.ids(f.users), me));
    }
}
