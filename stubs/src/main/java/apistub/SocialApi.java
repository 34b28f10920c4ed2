/* Stand-in for the app's API server (not available here): the social routes, i.e. a person's index
   page, user search, follows and fans (a follow leaves an interaction notice), push messages and
   interaction notices with read state, course groups (create, list, search, join, info, notice,
   name card, top/mute, members, leave), feedback, reports and file uploads (served back under
   /files/). */
package apistub;

import apistub.ApiServer.Call;
import apistub.ApiServer.Fail;
import apistub.ApiServer.Ok;
import apistub.Store.Group;
import apistub.Store.Member;
import apistub.Store.Msg;
import apistub.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static apistub.ApiServer.m;

final class SocialApi {

    private SocialApi() {
    }

    static void routes(ApiServer s) {
        s.route("/api/person/index", SocialApi::personIndex);
        s.route("/api/person/user_search", c -> {
            User me = c.me();
            String q = c.need("keyword", "请输入搜索内容").toLowerCase(Locale.ROOT);
            List<User> found = new ArrayList<>();
            for (User u : c.s.users.values()) {
                if (u != me && (u.nick.toLowerCase(Locale.ROOT).contains(q) || u.mobile.equals(q)
                        || u.email.equals(q) || u.openid.equals(q))) {
                    found.add(u);
                }
            }
            return users(c, me, c.page(found));
        });
        s.route("/api/person/follow_add", SocialApi::follow);
        s.route("/api/person/follow_list", c -> {
            User me = c.me();
            List<User> list = new ArrayList<>();
            for (String id : ContentApi.newest(target(c, me).follows.keySet())) {
                if (c.s.users.containsKey(id)) {
                    list.add(c.s.users.get(id));
                }
            }
            return users(c, me, c.page(list));
        });
        s.route("/api/person/fans_list", c -> {
            User me = c.me();
            return users(c, me, c.page(c.s.fans(target(c, me))));
        });
        s.route("/api/user/push_list", c -> messages(c, c.me().pushes));
        s.route("/api/user/push_read", c -> read(c, c.me().pushes, c.need("id", "消息不存在")));
        s.route("/api/user/notice_list", c -> messages(c, c.me().notices));
        s.route("/api/user/notice_read", c -> read(c, c.me().notices, c.str("nopenid")));
        s.route("/api/group/add", c -> {
            User u = c.me();
            String name = c.need("name", "请选择课程");
            String number = c.need("number", "请输入课程编号");
            String teach = c.need("teach", "请选择教授");
            Group g = c.s.joinPairGroup(c.s.pair(c.s.school(u), name, number, teach), u);
            return new Ok("创建成功", m("gopenid", g.id, "number", g.number, "name", g.name));
        });
        s.route("/api/group/index", SocialApi::groupIndex);
        s.route("/api/group/join", c -> {
            Group g = group(c);
            Store.join(g, c.me());
            return new Ok("加入成功", m("gopenid", g.id, "number", g.number, "name", g.name));
        });
        s.route("/api/group/info", SocialApi::groupInfo);
        s.route("/api/group/notice_save", c -> {
            member(c);
            group(c).notice = c.str("notice");
            return new Ok("保存成功", null);
        });
        s.route("/api/group/group_name_save", c -> {
            member(c).card = c.str("group_name");
            return new Ok("保存成功", null);
        });
        s.route("/api/group/group_set", c -> {
            Member mine = member(c);
            if (!c.str("is_top").isEmpty()) {
                mine.top = c.num("is_top", 0) == 1 ? 1 : 0;
            }
            if (!c.str("is_notice").isEmpty()) {
                mine.mute = c.num("is_notice", 0) == 1 ? 1 : 0;
            }
            if (!c.str("is_lesson_reminding").isEmpty()) {
                mine.remind = c.num("is_lesson_reminding", 0) == 1 ? 1 : 0;
            }
            return new Ok("设置成功", m("is_top", mine.top, "is_notice", mine.mute, "is_lesson_reminding", mine.remind));
        });
        s.route("/api/group/user_list", SocialApi::groupMembers);
        s.route("/api/group/login_out", c -> {
            User u = c.me();
            Group g = group(c);
            if (g.members.remove(u.openid) == null) {
                throw new Fail("你不在该群中");
            }
            if (g.owner.equals(u.openid)) {
                g.owner = g.members.isEmpty() ? "" : g.members.keySet().iterator().next();
            }
            return new Ok("已退出群聊", null);
        });
        s.route("/api/advice/index", c -> {
            User u = c.me();
            c.s.advice.add(m("openid", u.openid, "content", c.need("content", "请输入反馈内容"), "type", c.num("type", 2),
                    "imgs", c.str("imgs"), "wx_account", c.str("wx_account"), "add_time", Store.now()));
            ApiServer.log("feedback from " + u.openid + ": " + c.str("content"));
            return new Ok("提交成功", null);
        });
        s.route("/api/report/index", c -> {
            User u = c.me();
            c.s.reports.add(m("openid", u.openid, "info", c.need("info", "举报理由不能为空"), "type", c.num("type", 1),
                    "type_openid", c.need("type_openid", "举报对象不存在"), "add_time", Store.now()));
            ApiServer.log("report from " + u.openid + " on " + c.str("type_openid") + ": " + c.str("info"));
            return new Ok("举报成功", null);
        });
        s.route("/api/upload/upload", SocialApi::upload);
    }

    // ---- people ----

    /** The user named by usopenid (the caller when none). */
    private static User target(Call c, User me) {
        String id = c.str("usopenid");
        User u = id.isEmpty() ? me : c.s.users.get(id);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    /** User rows; type is the caller's relation to each (0 none, 1 following, 2 mutual). */
    private static List<Object> users(Call c, User viewer, List<User> list) {
        List<Object> out = new ArrayList<>();
        for (User u : list) {
            out.add(m("usopenid", u.openid, "openid", u.openid, "nick_name", u.nick, "head_img", u.head,
                    "signature", u.signature, "type", Store.relation(viewer, u)));
        }
        return out;
    }

    private static Object personIndex(Call c) {
        User me = c.me();
        User u = target(c, me);
        int follows = 0;
        for (String id : u.follows.keySet()) {
            follows += c.s.users.containsKey(id) ? 1 : 0;
        }
        int notes = 0;
        for (Store.Note n : c.s.notes.values()) {
            notes += n.by.equals(u.openid) && (u == me || (n.anon == 0 && n.pub)) ? 1 : 0;
        }
        return m("openid", u.openid, "usopenid", u.openid, "nick_name", u.nick, "head_img", u.head,
                "back_banner", u.banner, "sex", u.sex, "age", u.age, "school_name", c.s.school(u).nameEn,
                "signature", u.signature, "label", u.label, "follow_num", follows, "fans_num", c.s.fans(u).size(),
                "note_num", notes, "is_follow", Store.relation(me, u));
    }

    /** Follows or unfollows; a new follower leaves the followed user a notice (if they want one). */
    private static Object follow(Call c) {
        User me = c.me();
        User u = c.s.users.get(c.need("usopenid", "用户不存在"));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        if (u == me) {
            throw new Fail("不能关注自己");
        }
        if (me.follows.remove(u.openid) != null) {
            return new Ok("已取消关注", m("is_follow", 0));
        }
        me.follows.put(u.openid, System.nanoTime());
        if (u.noticeFans == 1) {
            c.s.notice(u, 1, me, "关注了你");
        }
        return new Ok("关注成功", m("is_follow", Store.relation(me, u)));
    }

    // ---- pushes and notices ----

    private static int unread(List<Msg> list) {
        int n = 0;
        for (Msg msg : list) {
            n += msg.read == 0 ? 1 : 0;
        }
        return n;
    }

    private static Object messages(Call c, List<Msg> list) {
        List<Object> out = new ArrayList<>();
        for (Msg msg : c.page(ContentApi.newest(list))) {
            User from = c.s.users.get(msg.from);
            Map<String, Object> row = m("nopenid", msg.id, "type", msg.type, "title", msg.title, "content", msg.content,
                    "img", c.url(msg.img), "url", c.url(msg.url), "is_read", msg.read, "add_time", msg.time,
                    "usopenid", msg.from, "nick_name", from == null ? "" : from.nick, "head_img", from == null ? "" : from.head);
            if (msg.type == 0) {
                row.put("push_id", Integer.valueOf(msg.id));
            }
            out.add(row);
        }
        return m("list", out, "unread_num", unread(list));
    }

    /** Marks one message read (all of them when no id is given). */
    private static Object read(Call c, List<Msg> list, String id) {
        boolean found = id.isEmpty();
        for (Msg msg : list) {
            if (id.isEmpty() || msg.id.equals(id)) {
                msg.read = 1;
                found = true;
            }
        }
        if (!found) {
            throw new Fail("消息不存在");
        }
        return new Ok("已读", m("unread_num", unread(list)));
    }

    // ---- groups ----

    private static Group group(Call c) {
        Group g = c.s.groups.get(c.need("gopenid", "群不存在"));
        if (g == null) {
            throw new Fail("群不存在");
        }
        return g;
    }

    /** The caller's membership of the group named by gopenid. */
    private static Member member(Call c) {
        Member mine = group(c).members.get(c.me().openid);
        if (mine == null) {
            throw new Fail("你不在该群中");
        }
        return mine;
    }

    /** is_all=1: every group of the caller; otherwise all groups matching keyword, paged. */
    private static Object groupIndex(Call c) {
        User me = c.me();
        String q = c.str("keyword").toLowerCase(Locale.ROOT);
        boolean mine = c.num("is_all", 0) == 1;
        List<Group> found = new ArrayList<>();
        for (Group g : ContentApi.newest(c.s.groups.values())) {
            if (mine ? g.members.containsKey(me.openid)
                    : (g.name + " " + g.number + " " + g.teach).toLowerCase(Locale.ROOT).contains(q)) {
                found.add(g);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Group g : mine ? found : c.page(found)) {
            out.add(m("gopenid", g.id, "name", g.name, "easya_number", g.number, "teach", g.teach,
                    "num", g.members.size(), "is_join", g.members.containsKey(me.openid) ? 1 : 0));
        }
        return out;
    }

    private static Object groupInfo(Call c) {
        User me = c.me();
        Group g = group(c);
        Member mine = g.members.get(me.openid);
        User owner = c.s.users.get(g.owner);
        List<String> heads = new ArrayList<>();
        for (String id : g.members.keySet()) {
            User u = c.s.users.get(id);
            if (u != null && !u.head.isEmpty() && heads.size() < 10) {
                heads.add(u.head);
            }
        }
        return m("gopenid", g.id, "name", g.name, "img", "", "num", g.members.size(), "notice", g.notice,
                "group_name", mine == null ? "" : mine.card, "is_top", mine == null ? 0 : mine.top,
                "is_notice", mine == null ? 0 : mine.mute, "is_lesson_reminding", mine == null ? 0 : mine.remind,
                "owner_uid", g.owner, "owner_nick_name", owner == null ? "" : owner.nick,
                "owner_img", owner == null ? "" : owner.head, "easya_number", g.number, "teach", g.teach,
                "user_list_img", String.join(",", heads), "is_join", mine == null ? 0 : 1);
    }

    /** Members in joining order; keyword filters on nickname and name card; is_all=1 skips paging. */
    private static Object groupMembers(Call c) {
        Group g = group(c);
        String q = c.str("keyword").toLowerCase(Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Member> e : g.members.entrySet()) {
            User u = c.s.users.get(e.getKey());
            if (u != null && (u.nick + " " + e.getValue().card).toLowerCase(Locale.ROOT).contains(q)) {
                rows.add(m("openid", u.openid, "usopenid", u.openid, "nick_name", u.nick, "head_img", u.head,
                        "signature", u.signature, "group_name", e.getValue().card, "is_owner", g.owner.equals(u.openid) ? 1 : 0));
            }
        }
        return c.num("is_all", 0) == 1 ? rows : c.page(rows);
    }

    // ---- uploads ----

    /** Stores the "file" part and answers its URL on this server (GET <base>/files/<name>). */
    private static Object upload(Call c) {
        c.me();
        Store.Upload file = c.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new Fail("请选择要上传的文件");
        }
        String ext = file.name.matches(".*\\.[A-Za-z0-9]{1,5}") ? file.name.substring(file.name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = c.s.id("f") + ext;
        c.s.files.put(name, new Store.Upload(name, file.type, file.bytes));
        return new Ok("上传成功", m("file", c.base + "/files/" + name, "name", name, "size", file.bytes.length));
    }
}
