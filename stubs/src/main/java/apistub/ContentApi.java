/* Stand-in for the app's API server (not available here): the content routes, i.e. the home index
   and its search with hot words, notes (publish, edit, read, lists, search, tags, collect,
   encrypt/pin, delete, my and collected notes) and group notes, courses ("eaysa": add, lists, info
   with one page per professor, comments, votes, course groups) and professors ("teach": lists,
   info, comments, votes). Courses and professors belong to the caller's school. */
package apistub;

import apistub.ApiServer.Call;
import apistub.ApiServer.Fail;
import apistub.ApiServer.Ok;
import apistub.Store.Comment;
import apistub.Store.Course;
import apistub.Store.Note;
import apistub.Store.Pair;
import apistub.Store.Prof;
import apistub.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static apistub.ApiServer.m;

final class ContentApi {

    private ContentApi() {
    }

    static void routes(ApiServer s) {
        s.route("/api/index/index", ContentApi::index);
        s.route("/api/index/note_list", c -> {
            List<Note> list = publicNotes(c);
            if ("hot".equals(c.str("type"))) {
                list.sort(Comparator.comparingInt((Note n) -> -hotness(c, n)));
            }
            return noteItems(c, c.page(list));
        });
        s.route("/api/index/search_hot_list", ContentApi::hotWords);
        s.route("/api/index/search_list", ContentApi::search);
        s.route("/api/person/note_list", ContentApi::personNotes);
        s.route("/api/person/note_info", ContentApi::noteInfo);
        s.route("/api/group_note/info", ContentApi::noteInfo);
        s.route("/api/user_note/info_save", c -> saveNote(c, null));
        s.route("/api/group_note/save", c -> {
            Store.Group g = c.s.groups.get(c.need("gopenid", "群不存在"));
            if (g == null || !g.members.containsKey(c.me().openid)) {
                throw new Fail(g == null ? "群不存在" : "你不在该群中");
            }
            return saveNote(c, g);
        });
        s.route("/api/group_note/index", c -> {
            String gid = c.need("gopenid", "群不存在");
            List<Note> list = new ArrayList<>();
            for (Note n : newest(c.s.notes.values())) {
                if (n.gopenid.equals(gid)) {
                    list.add(n);
                }
            }
            list.sort(Comparator.comparingInt((Note n) -> -n.top));
            return noteItems(c, c.page(list));
        });
        s.route("/api/user_note/index", c -> {
            User u = c.me();
            List<Note> list = new ArrayList<>();
            for (Note n : newest(c.s.notes.values())) {
                if (n.by.equals(u.openid)) {
                    list.add(n);
                }
            }
            list.sort(Comparator.comparingInt((Note n) -> -n.top));
            return new Ok("获取成功", noteItems(c, c.page(list))).with("total_num", list.size());
        });
        s.route("/api/user_note/download_index", c -> {
            List<Note> list = new ArrayList<>();
            for (String id : newest(c.me().collects)) {
                if (c.s.notes.containsKey(id)) {
                    list.add(c.s.notes.get(id));
                }
            }
            return new Ok("获取成功", noteItems(c, c.page(list))).with("total_num", list.size());
        });
        s.route("/api/user_note/add_collect", c -> {
            User u = c.me();
            Note n = note(c);
            if (u.collects.remove(n.id)) {
                return new Ok("已取消收藏", m("is_collect", 0));
            }
            u.collects.add(n.id);
            return new Ok("收藏成功", m("is_collect", 1));
        });
        s.route("/api/user_note/info_set_save", c -> {
            Note n = ownNote(c);
            if (!c.str("is_pay").isEmpty()) {
                n.pay = c.num("is_pay", 0);
            }
            if (!c.str("is_top").isEmpty()) {
                n.top = c.num("is_top", 0) == 1 ? 1 : 0;
            }
            return new Ok("设置成功", m("is_pay", n.pay, "is_top", n.top));
        });
        s.route("/api/user_note/info_del", c -> {
            Note n = ownNote(c);
            c.s.notes.remove(n.id);
            for (User u : c.s.users.values()) {
                u.collects.remove(n.id);
            }
            return new Ok("删除成功", null);
        });
        s.route("/api/user_note/lable_search", ContentApi::labelSearch);
        s.route("/api/user_note/easya_teach_seach", ContentApi::pairSearch);
        s.route("/api/group/short_name_list", c -> {
            String q = c.str("name").toLowerCase(Locale.ROOT);
            Set<String> names = new LinkedHashSet<>();
            for (Course co : newest(courses(c))) {
                if (co.name.toLowerCase(Locale.ROOT).contains(q) || co.number.toLowerCase(Locale.ROOT).contains(q)) {
                    names.add(co.name);
                }
            }
            List<Object> out = new ArrayList<>();
            for (String n : c.page(new ArrayList<>(names))) {
                out.add(m("name", n));
            }
            return out;
        });
        s.route("/api/eaysa/add_eaysa", ContentApi::addCourse);
        s.route("/api/eaysa/lists", c -> {
            List<Object> out = new ArrayList<>();
            List<Course> found = findCourses(c, c.str("keyword"));
            c.s.searched(4, c.str("keyword"), !found.isEmpty() && c.num("page", 1) <= 1);
            for (Course co : c.page(found)) {
                out.add(courseItem(c, co));
            }
            return out;
        });
        s.route("/api/eaysa/info", ContentApi::courseInfo);
        s.route("/api/eaysa/comment_save", c -> {
            Pair p = pair(c);
            Comment cm = comment(c, c.s.easyaComments, "ec");
            p.comments.add(cm);
            if (c.dec("difficulty") > 0) {
                p.ratings.add(c.dec("difficulty"));
            }
            return new Ok("评价成功", m("ecopenid", cm.id));
        });
        s.route("/api/eaysa/comment_list", c -> {
            Pair p = pair(c);
            return m("total", p.comments.size(), "list", comments(c, c.page(newest(p.comments)), "ecopenid"));
        });
        s.route("/api/eaysa/comment_like", c -> vote(c, c.s.easyaComments.get(c.str("ecopenid"))));
        s.route("/api/eaysa/add_group", c -> {
            Store.Group g = c.s.joinPairGroup(pair(c), c.me());
            return new Ok("加入成功", m("gopenid", g.id, "number", g.number, "name", g.name));
        });
        s.route("/api/teach/lists", c -> {
            String q = c.str("keyword").toLowerCase(Locale.ROOT);
            List<Prof> found = new ArrayList<>();
            for (Prof p : profs(c)) {
                if (p.name.toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingInt((Prof p) -> -likes(p.comments)));
            c.s.searched(3, q, !found.isEmpty() && c.num("page", 1) <= 1);
            List<Object> out = new ArrayList<>();
            for (Prof p : c.page(found)) {
                out.add(profItem(p));
            }
            return out;
        });
        s.route("/api/teach/info", ContentApi::profInfo);
        s.route("/api/teach/comment_save", c -> {
            Prof p = prof(c);
            Comment cm = comment(c, c.s.teachComments, "tc");
            p.comments.add(cm);
            return new Ok("评价成功", m("tcopenid", cm.id));
        });
        s.route("/api/teach/comment_list", c -> {
            Prof p = prof(c);
            return m("total", p.comments.size(), "list", comments(c, c.page(newest(p.comments)), "tcopenid"));
        });
        s.route("/api/teach/comment_like", c -> vote(c, c.s.teachComments.get(c.str("tcopenid"))));
    }

    static <T> List<T> newest(java.util.Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    // ---- home ----

    private static Object index(Call c) {
        User u = c.me();
        Store.School school = c.s.school(u);
        List<Course> list = newest(courses(c));
        list.sort(Comparator.comparingInt((Course co) -> -courseLikes(co)));
        List<Object> easya = new ArrayList<>();
        for (Course co : list.subList(0, Math.min(10, list.size()))) {
            easya.add(courseItem(c, co));
        }
        List<Prof> ps = profs(c);
        ps.sort(Comparator.comparingInt((Prof p) -> -likes(p.comments)));
        List<Object> teach = new ArrayList<>();
        for (Prof p : ps.subList(0, Math.min(10, ps.size()))) {
            teach.add(profItem(p));
        }
        List<Note> notes = publicNotes(c);
        return m("school_name", school.nameEn, "school_id", school.id, "logo", c.url(school.logo),
                "banner", Collections.singletonList(m("img", c.url(Store.BANNER))),
                "easya_list", easya, "teach_list", teach, "note_list", noteItems(c, notes.subList(0, Math.min(10, notes.size()))));
    }

    /** Hot words of one search type (1 home, 2 notes, 3 professors, 4 courses): what people searched
     * most, topped up from the data itself (labels, professor names, course numbers). */
    private static Object hotWords(Call c) {
        int type = c.num("type", 1);
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(c.s.searches.getOrDefault(type, new java.util.HashMap<>()).entrySet());
        counted.sort((a, b) -> b.getValue() - a.getValue());
        Set<String> words = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : counted) {
            words.add(e.getKey());
        }
        if (type == 1 || type == 2) {
            for (Note n : publicNotes(c)) {
                words.addAll(List.of(n.label.split(",")));
            }
        }
        if (type == 1 || type == 3) {
            for (Prof p : profs(c)) {
                words.add(p.name);
            }
        }
        if (type == 1 || type == 4) {
            for (Course co : newest(courses(c))) {
                words.add(co.number);
            }
        }
        List<Object> out = new ArrayList<>();
        for (String w : words) {
            if (out.size() < 10 && !w.trim().isEmpty()) {
                out.add(m("name", w.trim()));
            }
        }
        return out;
    }

    private static Object search(Call c) {
        String kw = c.str("keyword");
        String q = kw.toLowerCase(Locale.ROOT);
        int type = c.num("type", 1);
        List<Note> notes = new ArrayList<>();
        for (Note n : publicNotes(c)) {
            String author = c.s.users.containsKey(n.by) ? c.s.users.get(n.by).nick : "";
            if ((n.title + " " + n.content + " " + n.label + " " + author).toLowerCase(Locale.ROOT).contains(q)) {
                notes.add(n);
            }
        }
        List<Object> teach = new ArrayList<>();
        List<Object> easya = new ArrayList<>();
        boolean found = !notes.isEmpty();
        if (type == 1) {
            List<Prof> ps = new ArrayList<>();
            for (Prof p : profs(c)) {
                if (p.name.toLowerCase(Locale.ROOT).contains(q)) {
                    ps.add(p);
                }
            }
            for (Prof p : c.page(ps)) {
                teach.add(profItem(p));
            }
            List<Course> cs = findCourses(c, kw);
            for (Course co : c.page(cs)) {
                easya.add(courseItem(c, co));
            }
            found |= !ps.isEmpty() || !cs.isEmpty();
        }
        c.s.searched(type, kw, found && c.num("page", 1) <= 1);
        return m("note_list", noteItems(c, c.page(notes)), "teach_list", teach, "easya_list", easya);
    }

    // ---- notes ----

    /** Notes of the note library, newest first: not private, and not kept inside a group. */
    private static List<Note> publicNotes(Call c) {
        List<Note> out = new ArrayList<>();
        for (Note n : newest(c.s.notes.values())) {
            if (n.anon == 0 && n.pub) {
                out.add(n);
            }
        }
        return out;
    }

    private static int collects(Call c, Note n) {
        int count = 0;
        for (User u : c.s.users.values()) {
            count += u.collects.contains(n.id) ? 1 : 0;
        }
        return count;
    }

    private static int hotness(Call c, Note n) {
        return n.reads + 3 * collects(c, n);
    }

    private static Note note(Call c) {
        Note n = c.s.notes.get(c.need("nopenid", "笔记不存在"));
        if (n == null) {
            throw new Fail("笔记不存在或已删除");
        }
        return n;
    }

    private static Note ownNote(Call c) {
        Note n = note(c);
        if (!n.by.equals(c.me().openid)) {
            throw new Fail("只能修改自己的笔记");
        }
        return n;
    }

    private static Map<String, Object> noteItem(Call c, Note n) {
        User author = c.s.users.get(n.by);
        User viewer = c.meOrNull();
        return m("nopenid", n.id, "title", n.title, "ext", Store.ext(n.imgs), "read_num", n.reads,
                "download_num", collects(c, n), "is_pay", n.pay, "integral", 0, "add_time", n.time, "label", n.label,
                "is_read", 0, "state", 1, "is_show", 1, "is_anonymous", n.anon,
                "nick_name", author == null ? "" : author.nick, "head_img", author == null ? "" : author.head,
                "usopenid", n.by, "is_top", n.top, "gopenid", n.gopenid,
                "is_collect", viewer != null && viewer.collects.contains(n.id) ? 1 : 0);
    }

    private static List<Object> noteItems(Call c, List<Note> notes) {
        List<Object> out = new ArrayList<>();
        for (Note n : notes) {
            out.add(noteItem(c, n));
        }
        return out;
    }

    private static Object noteInfo(Call c) {
        Note n = note(c);
        User viewer = c.meOrNull();
        if (viewer == null || !viewer.openid.equals(n.by)) {
            n.reads++;
        }
        Map<String, Object> out = noteItem(c, n);
        Pair p = c.s.pairs.get(n.etopenid);
        out.put("imgs", n.imgs);
        out.put("content", n.content);
        out.put("etopenid", n.etopenid);
        out.put("easya_name", p == null ? "" : p.course.name);
        out.put("teach_name", p == null ? "" : p.prof.name);
        return out;
    }

    /** Publishes a note, or edits the caller's note named by nopenid (fields not sent are kept). */
    private static Object saveNote(Call c, Store.Group group) {
        User u = c.me();
        boolean edit = !c.str("nopenid").isEmpty();
        Note n = edit ? ownNote(c) : new Note();
        String title = c.need("title", "请输入标题");
        String content = c.need("content", "请输入内容");
        if (!c.str("etopenid").isEmpty() && !c.s.pairs.containsKey(c.str("etopenid"))) {
            throw new Fail("关联的课程不存在");
        }
        n.title = title;
        n.content = content;
        // is_pay, is_top and is_public_note count only when publishing; afterwards info_set_save
        // changes them (the group note form always sends 0s).
        for (String k : new String[]{"imgs", "label", "etopenid", "is_anonymous", "is_pay", "is_top", "is_public_note"}) {
            if (!c.p.containsKey(k) || (edit && k.startsWith("is_") && !k.equals("is_anonymous"))) {
                continue;
            }
            switch (k) {
                case "imgs": n.imgs = Store.labels(c.str(k)); break;
                case "label": n.label = Store.labels(c.str(k)); break;
                case "etopenid": n.etopenid = c.str(k); break;
                case "is_anonymous": n.anon = c.num(k, 0) == 1 ? 1 : 0; break;
                case "is_pay": n.pay = c.num(k, 0); break;
                case "is_top": n.top = c.num(k, 0) == 1 ? 1 : 0; break;
                default: n.pub = c.num(k, 0) == 1; break;
            }
        }
        if (group != null && !edit) {
            n.gopenid = group.id;
            n.pub = c.num("is_public_note", 0) == 1;
        }
        if (!edit) {
            n.id = c.s.id("n");
            n.by = u.openid;
            c.s.notes.put(n.id, n);
        }
        return new Ok(edit ? "修改成功" : "发布成功", m("nopenid", n.id));
    }

    private static Object personNotes(Call c) {
        User viewer = c.me();
        String id = c.str("usopenid").isEmpty() ? viewer.openid : c.str("usopenid");
        boolean self = id.equals(viewer.openid);
        List<Note> list = new ArrayList<>();
        for (Note n : newest(c.s.notes.values())) {
            if (n.by.equals(id) && (self || (n.anon == 0 && n.pub))) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparingInt((Note n) -> -n.top));
        return noteItems(c, c.page(list));
    }

    private static Object labelSearch(Call c) {
        String q = c.str("keyword").toLowerCase(Locale.ROOT);
        Set<String> all = new LinkedHashSet<>();
        for (Note n : newest(c.s.notes.values())) {
            all.addAll(List.of(n.label.split(",")));
        }
        for (User u : c.s.users.values()) {
            all.addAll(List.of(u.label.split(",")));
        }
        List<String> out = new ArrayList<>();
        for (String t : all) {
            String l = t.trim().toLowerCase(Locale.ROOT);
            if (!l.isEmpty() && l.contains(q) && !l.equals(q) && out.size() < 20) {
                out.add(t.trim());
            }
        }
        return out;
    }

    /** Course and professor pairings to link a note to. */
    private static Object pairSearch(Call c) {
        String q = c.str("keyword").toLowerCase(Locale.ROOT);
        List<Pair> found = new ArrayList<>();
        for (Course co : newest(courses(c))) {
            for (Pair p : co.pairs) {
                if ((co.number + " " + co.name + " " + p.prof.name).toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(p);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Pair p : c.page(found)) {
            out.add(m("etopenid", p.id, "easya_name", p.course.name, "teach_name", p.prof.name, "number", p.course.number));
        }
        return new Ok("获取成功", out).with("total_num", found.size());
    }

    // ---- courses and professors ----

    private static List<Course> courses(Call c) {
        String school = c.s.school(c.meOrNull()).id;
        List<Course> out = new ArrayList<>();
        for (Course co : c.s.courses.values()) {
            if (co.schoolId.equals(school)) {
                out.add(co);
            }
        }
        return out;
    }

    private static List<Prof> profs(Call c) {
        String school = c.s.school(c.meOrNull()).id;
        List<Prof> out = new ArrayList<>();
        for (Prof p : newest(c.s.profs.values())) {
            if (p.schoolId.equals(school)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Courses of the caller's school whose number, name or professors match, newest first. */
    private static List<Course> findCourses(Call c, String keyword) {
        String q = keyword.toLowerCase(Locale.ROOT);
        List<Course> out = new ArrayList<>();
        for (Course co : newest(courses(c))) {
            StringBuilder text = new StringBuilder(co.number + " " + co.name);
            for (Pair p : co.pairs) {
                text.append(' ').append(p.prof.name);
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(q)) {
                out.add(co);
            }
        }
        return out;
    }

    private static int likes(List<Comment> comments) {
        int n = 0;
        for (Comment cm : comments) {
            n += cm.like == 1 ? 1 : 0;
        }
        return n;
    }

    private static int courseLikes(Course co) {
        int n = 0;
        for (Pair p : co.pairs) {
            n += likes(p.comments);
        }
        return n;
    }

    /** The mean rating to the nearest half, e.g. "3.5"; "0.0" before any rating. */
    private static String difficulty(List<Double> ratings) {
        double sum = 0;
        for (double r : ratings) {
            sum += r;
        }
        double mean = ratings.isEmpty() ? 0 : Math.round(sum / ratings.size() * 2) / 2.0;
        return String.format(Locale.US, "%.1f", mean);
    }

    private static Map<String, Object> courseItem(Call c, Course co) {
        List<Double> all = new ArrayList<>();
        for (Pair p : co.pairs) {
            all.addAll(p.ratings);
        }
        return m("eaopenid", co.id, "number", co.number, "number_search", co.number.toLowerCase(Locale.ROOT).replace(" ", ""),
                "name", co.name, "name_short", co.name, "department", "", "img", "", "difficulty", difficulty(all),
                "like_num", courseLikes(co));
    }

    private static Map<String, Object> profItem(Prof p) {
        return m("tsopenid", p.id, "topenid", p.id, "name", p.name, "position", p.position, "like_num", likes(p.comments));
    }

    private static Pair pair(Call c) {
        Pair p = c.s.pairs.get(c.need("etopenid", "课程不存在"));
        if (p == null) {
            throw new Fail("课程不存在");
        }
        return p;
    }

    private static Prof prof(Call c) {
        Prof p = c.s.profs.get(c.need("tsopenid", "教授不存在"));
        if (p == null) {
            throw new Fail("教授不存在");
        }
        return p;
    }

    private static Object addCourse(Call c) {
        User u = c.me();
        String name = c.need("eaysa_name", "请输入课程名称");
        String number = c.need("number", "请输入课程编号");
        String teach = c.need("teach_name", "请输入教授名称");
        Pair p = c.s.pair(c.s.school(u), name, number, teach);
        if (c.dec("difficulty") > 0) {
            p.ratings.add(c.dec("difficulty"));
        }
        if (!c.str("comment").isEmpty()) {
            Comment cm = comment(c, c.s.easyaComments, "ec");
            cm.like = -1;
            p.comments.add(cm);
        }
        return new Ok("添加成功", m("etopenid", p.id, "eaopenid", p.course.id));
    }

    private static Object courseInfo(Call c) {
        Course co = c.s.courses.get(c.need("eaopenid", "课程不存在"));
        if (co == null) {
            throw new Fail("课程不存在");
        }
        User viewer = c.meOrNull();
        List<Object> teach = new ArrayList<>();
        for (Pair p : co.pairs) {
            Set<String> recommenders = new LinkedHashSet<>();
            for (Comment cm : newest(p.comments)) {
                User by = c.s.users.get(cm.by);
                if (cm.like == 1 && by != null && !by.head.isEmpty()) {
                    recommenders.add(by.head);
                }
            }
            Store.Group g = c.s.groups.get(p.group);
            teach.add(m("etopenid", p.id, "tsopenid", p.prof.id, "name", p.prof.name, "difficulty", difficulty(p.ratings),
                    "like_num", likes(p.comments), "recommender_list", new ArrayList<>(recommenders),
                    "evaluation_list", comments(c, newest(p.comments).subList(0, Math.min(3, p.comments.size())), "ecopenid"),
                    "gopenid", p.group, "join_num", g == null ? 0 : g.members.size(),
                    "is_join", g != null && viewer != null && g.members.containsKey(viewer.openid) ? 1 : 0));
        }
        return m("eaopenid", co.id, "number", co.number, "name", co.name, "type", co.type, "units", co.units, "teach_list", teach);
    }

    private static Object profInfo(Call c) {
        Prof p = prof(c);
        User viewer = c.meOrNull();
        List<Object> courses = new ArrayList<>();
        for (Pair pr : c.s.pairs.values()) {
            if (pr.prof != p) {
                continue;
            }
            Store.Group g = c.s.groups.get(pr.group);
            List<String> heads = new ArrayList<>();
            if (g != null) {
                for (String id : g.members.keySet()) {
                    User member = c.s.users.get(id);
                    if (member != null && !member.head.isEmpty() && heads.size() < 5) {
                        heads.add(member.head);
                    }
                }
            }
            courses.add(m("etopenid", pr.id, "eaopenid", pr.course.id, "number", pr.course.number, "name", pr.course.name,
                    "difficulty", difficulty(pr.ratings), "like_num", likes(pr.comments),
                    "gopenid", pr.group, "join_num", g == null ? 0 : g.members.size(), "header_imgs", heads,
                    "is_join", g != null && viewer != null && g.members.containsKey(viewer.openid) ? 1 : 0));
        }
        Store.School school = c.s.schools.get(p.schoolId);
        return m("tsopenid", p.id, "name", p.name, "position", p.position, "like_num", likes(p.comments),
                "school_name", school == null ? "" : school.nameEn,
                "evaluation_list", comments(c, newest(p.comments).subList(0, Math.min(3, p.comments.size())), "tcopenid"),
                "course_list", courses);
    }

    /** A new comment by the caller (like_type 1 like / 0 dislike), kept in the given index. */
    private static Comment comment(Call c, Map<String, Comment> index, String prefix) {
        Comment cm = new Comment();
        cm.by = c.me().openid;
        cm.text = c.need("comment", "请输入评价内容");
        cm.like = c.num("like_type", 1);
        cm.id = c.s.id(prefix);
        index.put(cm.id, cm);
        return cm;
    }

    /** Comment rows; type is the caller's own vote (1 agree, 0 oppose, 2 none). */
    private static List<Object> comments(Call c, List<Comment> list, String idKey) {
        User viewer = c.meOrNull();
        List<Object> out = new ArrayList<>();
        for (Comment cm : list) {
            User by = c.s.users.get(cm.by);
            Integer mine = viewer == null ? null : cm.votes.get(viewer.openid);
            out.add(m(idKey, cm.id, "usopenid", cm.by, "head_img", by == null ? "" : by.head,
                    "nick_name", by == null ? "" : by.nick, "comment", cm.text, "add_time", cm.time,
                    "like_type", cm.like, "agree_num", count(cm, 1), "oppose_num", count(cm, 0),
                    "type", mine == null ? 2 : mine));
        }
        return out;
    }

    private static int count(Comment cm, int vote) {
        int n = 0;
        for (int v : cm.votes.values()) {
            n += v == vote ? 1 : 0;
        }
        return n;
    }

    /** Agree (1) or oppose (0) a comment; the same choice again takes the vote back. */
    private static Object vote(Call c, Comment cm) {
        User u = c.me();
        if (cm == null) {
            throw new Fail("评价不存在");
        }
        int choice = c.num("like_type", 1) == 1 ? 1 : 0;
        Integer before = cm.votes.get(u.openid);
        if (before != null && before == choice) {
            cm.votes.remove(u.openid);
        } else {
            cm.votes.put(u.openid, choice);
        }
        Integer now = cm.votes.get(u.openid);
        return m("type", now == null ? 2 : now, "agree_num", count(cm, 1), "oppose_num", count(cm, 0));
    }
}
