/* Stand-in for the app's API server (not available here): the in-memory data it keeps, i.e. users,
   verification codes, schools (seeded), professors, courses and their professor pairings, comments,
   notes, groups, notices, pushes, search counts and uploaded files, with the lookups the route
   files share. Every access happens under the server's lock (ApiServer synchronizes on it). */
package apistub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    static final class User {
        String openid, mobile = "", areaCode = "", email = "", password = "", nick = "", head = "", banner = "",
                sex = "", age = "", signature = "", province = "", city = "", usaProvince = "", usaCity = "",
                label = "", schoolId = "", wxOpenid = "", wxName = "", ing = "", fb = "";
        int noticeFans = 1;
        /** openid of each user this one follows, in the order followed. */
        final Map<String, Long> follows = new LinkedHashMap<>();
        final Map<String, Edu> edus = new LinkedHashMap<>();
        final Set<String> collects = new LinkedHashSet<>();
        final List<Msg> pushes = new ArrayList<>();
        final List<Msg> notices = new ArrayList<>();
    }

    static final class School {
        final String id, nameEn, name, alias, state, city, logo;

        School(String id, String nameEn, String name, String alias, String state, String city, String logo) {
            this.id = id;
            this.nameEn = nameEn;
            this.name = name;
            this.alias = alias;
            this.state = state;
            this.city = city;
            this.logo = logo;
        }
    }

    static final class Edu {
        String id, school, major, education, time;
    }

    static final class Prof {
        String id, name, position = "Professor", schoolId;
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Course {
        String id, number, name, type = "Lecture", units = "4", schoolId;
        final List<Pair> pairs = new ArrayList<>();
    }

    /** A course taught by one professor (etopenid); its group chat has its own id (group). */
    static final class Pair {
        String id, group;
        Course course;
        Prof prof;
        final List<Comment> comments = new ArrayList<>();
        final List<Double> ratings = new ArrayList<>();
    }

    static final class Comment {
        String id, by, text;
        int like;
        long time = now();
        /** Each voter's choice: 1 agree, 0 oppose. */
        final Map<String, Integer> votes = new HashMap<>();
    }

    static final class Note {
        String id, by, title = "", content = "", imgs = "", label = "", etopenid = "", gopenid = "";
        int anon, pay, top, reads;
        boolean pub = true;
        long time = now();
    }

    static final class Group {
        String id, name, number, teach, owner = "", notice = "";
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    static final class Member {
        String card = "";
        int top, mute, remind;
    }

    /** A push message (type 0) or an interaction notice (type 1 = new follower). */
    static final class Msg {
        String id, title = "", content = "", img = "", url = "", from = "";
        int type, read;
        long time = now();
    }

    static final class Upload {
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final String BANNER = "/files/gen_ffc943.png";

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, School> schools = new LinkedHashMap<>();
    final Map<String, Prof> profs = new LinkedHashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, Pair> pairs = new LinkedHashMap<>();
    final Map<String, Comment> easyaComments = new HashMap<>();
    final Map<String, Comment> teachComments = new HashMap<>();
    final Map<String, Note> notes = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Set<String> resetAllowed = new HashSet<>();
    final Map<String, String> wxTokens = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<Integer, Map<String, Integer>> searches = new HashMap<>();
    final List<Map<String, Object>> advice = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    Store() {
        school("University of California, Los Angeles", "加州大学洛杉矶分校", "UCLA", "California", "Los Angeles", "2774ae");
        school("University of Southern California", "南加州大学", "USC", "California", "Los Angeles", "990000");
        school("New York University", "纽约大学", "NYU", "New York", "New York", "57068c");
        school("Columbia University", "哥伦比亚大学", "CU", "New York", "New York", "6cace4");
        school("University of Washington", "华盛顿大学", "UW", "Washington", "Seattle", "4b2e83");
        school("Boston University", "波士顿大学", "BU", "Massachusetts", "Boston", "cc0000");
        files.put("welcome.html", new Upload("welcome.html", "text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"><title>欢迎</title></head><body><h3>欢迎来到留学</h3>"
                        + "<p>完善资料、绑定学校后，就可以查看课程、教授和笔记，加入课程群聊了。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
    }

    private void school(String nameEn, String name, String alias, String state, String city, String color) {
        String id = id("sc");
        schools.put(id, new School(id, nameEn, name, alias, state, city, "/files/gen_" + color + ".png"));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    /** A new user with the welcome push every user gets. */
    User newUser() {
        User u = new User();
        u.openid = id("u");
        users.put(u.openid, u);
        Msg m = new Msg();
        m.id = String.valueOf(++seq);
        m.title = "欢迎来到留学";
        m.content = "完善资料、绑定学校，开始你的留学生活";
        m.img = BANNER;
        m.url = "/files/welcome.html";
        u.pushes.add(m);
        return u;
    }

    /** An interaction notice for a user, from another user. */
    void notice(User to, int type, User from, String content) {
        Msg m = new Msg();
        m.id = id("nt");
        m.type = type;
        m.from = from.openid;
        m.content = content;
        to.notices.add(m);
    }

    // ---- verification codes ----

    /** The key of a phone number: "+86 13800000000" (country code 86 when none is given). */
    static String phone(String areaCode, String mobile) {
        String cc = areaCode == null ? "" : areaCode.replace("+", "").trim();
        return "+" + (cc.isEmpty() ? "86" : cc) + " " + mobile.trim();
    }

    String issue(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        ApiServer.log("code for " + target + ": " + code);
        return code;
    }

    /** Checks a code and uses it up. */
    void useCode(String target, String code) {
        if (code.isEmpty() || !code.equals(codes.get(target))) {
            throw new ApiServer.Fail("验证码错误");
        }
        codes.remove(target);
    }

    String lastCode(String target) {
        String t = target.trim().toLowerCase(Locale.ROOT);
        if (codes.containsKey(t)) {
            return codes.get(t);
        }
        String bare = t.replace("+", "").replace(" ", "");
        String found = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            String k = e.getKey().replace("+", "").replace(" ", "");
            if (k.equals(bare) || e.getKey().endsWith(" " + t)) {
                found = e.getValue();
            }
        }
        return found;
    }

    // ---- lookups ----

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.mobile.isEmpty() && u.mobile.equals(mobile.trim())) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** A user by mobile number or email, as typed into a user_name field. */
    User userByAccount(String name) {
        return name.contains("@") ? userByEmail(name) : userByMobile(name);
    }

    User userByWx(String wxOpenid) {
        for (User u : users.values()) {
            if (!u.wxOpenid.isEmpty() && u.wxOpenid.equalsIgnoreCase(wxOpenid)) {
                return u;
            }
        }
        return null;
    }

    /** The user's school, or the first seeded one (the default school) when none is bound. */
    School school(User u) {
        School s = u == null ? null : schools.get(u.schoolId);
        return s != null ? s : schools.values().iterator().next();
    }

    /** 0 = viewer does not follow u, 1 = follows, 2 = both follow each other. */
    static int relation(User viewer, User u) {
        if (viewer == null || viewer == u || !viewer.follows.containsKey(u.openid)) {
            return 0;
        }
        return u.follows.containsKey(viewer.openid) ? 2 : 1;
    }

    List<User> fans(User u) {
        List<User> out = new ArrayList<>();
        for (User f : users.values()) {
            if (f.follows.containsKey(u.openid)) {
                out.add(f);
            }
        }
        out.sort((a, b) -> Long.compare(b.follows.get(u.openid), a.follows.get(u.openid)));
        return out;
    }

    /** School names of the seeded list that look like what was typed (for schoole_bind's 9999). */
    List<School> suggestSchools(String typed) {
        String q = norm(typed);
        List<School> out = new ArrayList<>();
        for (School s : schools.values()) {
            String name = norm(s.nameEn);
            boolean hit = !q.isEmpty() && (name.contains(q) || q.equals(norm(s.alias)) || s.name.contains(typed.trim())
                    || typed.contains(s.name));
            for (String w : q.split(" ")) {
                hit |= w.length() >= 3 && !STOP.contains(w) && (" " + name + " ").contains(" " + w + " ");
                hit |= w.equals(norm(s.alias));
            }
            if (hit) {
                out.add(s);
            }
        }
        return out;
    }

    School exactSchool(String typed) {
        for (School s : schools.values()) {
            if (norm(s.nameEn).equals(norm(typed)) || s.name.equals(typed.trim())) {
                return s;
            }
        }
        return null;
    }

    private static final Set<String> STOP = new HashSet<>(java.util.Arrays.asList(
            "university", "the", "college", "and", "state", "school", "institute"));

    static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }

    /**
     * The course (by number, in the school) taught by the named professor, creating the course,
     * the professor and their pairing when missing.
     */
    Pair pair(School school, String courseName, String number, String teach) {
        Course course = null;
        for (Course c : courses.values()) {
            if (c.schoolId.equals(school.id) && norm(c.number).equals(norm(number))) {
                course = c;
            }
        }
        if (course == null) {
            course = new Course();
            course.id = id("ea");
            course.number = number.trim();
            course.name = courseName.trim();
            course.schoolId = school.id;
            courses.put(course.id, course);
        }
        Prof prof = null;
        for (Prof p : profs.values()) {
            if (p.schoolId.equals(school.id) && p.name.equalsIgnoreCase(teach.trim())) {
                prof = p;
            }
        }
        if (prof == null) {
            prof = new Prof();
            prof.id = id("tp");
            prof.name = teach.trim();
            prof.schoolId = school.id;
            profs.put(prof.id, prof);
        }
        for (Pair p : course.pairs) {
            if (p.prof == prof) {
                return p;
            }
        }
        Pair p = new Pair();
        p.id = id("et");
        p.group = id("gr");
        p.course = course;
        p.prof = prof;
        course.pairs.add(p);
        pairs.put(p.id, p);
        return p;
    }

    /** The group chat of a course pairing (id p.group), joined by the user. */
    Group joinPairGroup(Pair p, User u) {
        Group g = groups.get(p.group);
        if (g == null) {
            g = new Group();
            g.id = p.group;
            g.number = p.course.number;
            g.name = p.course.number + " " + p.prof.name;
            g.teach = p.prof.name;
            g.notice = "";
            groups.put(g.id, g);
        }
        join(g, u);
        return g;
    }

    static void join(Group g, User u) {
        if (!g.members.containsKey(u.openid)) {
            g.members.put(u.openid, new Member());
        }
        if (g.owner.isEmpty()) {
            g.owner = u.openid;
        }
    }

    /** Counts a search that found something, for the hot-word lists (type 1 home .. 4 courses). */
    void searched(int type, String keyword, boolean found) {
        if (found && !keyword.trim().isEmpty()) {
            searches.computeIfAbsent(type, k -> new HashMap<>()).merge(keyword.trim(), 1, Integer::sum);
        }
    }

    /** The note's kind from its attachments: txt (none), video, pdf, ppt, word or img. */
    static String ext(String imgs) {
        if (imgs == null || imgs.trim().isEmpty()) {
            return "txt";
        }
        String kind = "img";
        for (String url : imgs.split(",")) {
            String u = url.trim().toLowerCase(Locale.ROOT).replaceAll("[?#].*$", "");
            if (u.matches(".*\\.(mp4|3gp|mov|avi|mkv|webm)")) {
                return "video";
            } else if (u.endsWith(".pdf")) {
                kind = "pdf";
            } else if (u.matches(".*\\.pptx?") && !kind.equals("pdf")) {
                kind = "ppt";
            } else if (u.matches(".*\\.docx?") && kind.equals("img")) {
                kind = "word";
            }
        }
        return kind;
    }

    /** Tags as one comma-separated string without blanks or repeats. */
    static String labels(String raw) {
        Set<String> out = new LinkedHashSet<>();
        for (String t : raw.split(",")) {
            if (!t.trim().isEmpty()) {
                out.add(t.trim());
            }
        }
        return String.join(",", out);
    }
}
