/* Stand-in for the app's API server (not available here): the account routes, i.e. verification
   codes (printed, never sent), phone and email registration, every sign-in form (password, SMS
   code, WeChat login_or_bind) with WeChat's two sign-in endpoints, password reset and change,
   profile data and tags, mobile/email/WeChat bindings, education records, schools and school
   binding, and the notice setting. */
package apistub;

import apistub.ApiServer.Call;
import apistub.ApiServer.Fail;
import apistub.ApiServer.Ok;
import apistub.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static apistub.ApiServer.m;

final class AccountApi {

    private AccountApi() {
    }

    static void routes(ApiServer s) {
        s.route("/api/login/register_mobile_code", AccountApi::registerCode);
        s.route("/api/login/register", AccountApi::register);
        s.route("/api/login/email_register", AccountApi::emailRegister);
        s.route("/api/login/login", AccountApi::login);
        s.route("/api/login/login_mobile_code", c -> sendCode(c, phoneKey(c)));
        s.route("/api/login/code_login", AccountApi::codeLogin);
        s.route("/api/login/login_or_bind", AccountApi::loginOrBind);
        s.route("/api/login/bind_email", AccountApi::bindEmail);
        s.route("/api/login/forget_code", AccountApi::forgetCode);
        s.route("/api/login/forget_code_check", AccountApi::forgetCheck);
        s.route("/api/login/reset_password", AccountApi::resetPassword);
        s.plainRoute("/sns/oauth2/access_token", AccountApi::wxToken);
        s.plainRoute("/sns/userinfo", AccountApi::wxUserInfo);
        s.route("/api/user/person_data", c -> personData(c, c.me()));
        s.route("/api/user/person_data_save", AccountApi::personDataSave);
        s.route("/api/user/label_save", c -> {
            c.me().label = Store.labels(c.str("label"));
            return new Ok("保存成功", null);
        });
        s.route("/api/user/reset_psw", AccountApi::changePassword);
        s.route("/api/user/bind_mobile_code", AccountApi::bindMobileCode);
        s.route("/api/user/bind_mobile_save", AccountApi::bindMobileSave);
        s.route("/api/user/bind_email_code", AccountApi::bindEmailCode);
        s.route("/api/user/bind_clear", AccountApi::bindClear);
        s.route("/api/user/education_info_save", AccountApi::educationSave);
        s.route("/api/user/education_del", c -> {
            if (c.me().edus.remove(c.need("eopenid", "记录不存在")) == null) {
                throw new Fail("记录不存在");
            }
            return new Ok("删除成功", null);
        });
        s.route("/api/user/schoole_list", AccountApi::schoolList);
        s.route("/api/user/schoole_bind", AccountApi::schoolBind);
        s.route("/api/user/schoole_bind_secend", c -> {
            User u = c.me();
            Store.School school = c.s.schools.get(c.need("sopenid", "请选择学校"));
            if (school == null) {
                throw new Fail("学校不存在");
            }
            u.schoolId = school.id;
            return new Ok("切换成功", userInfo(c, u));
        });
        s.route("/api/user/bind_default_school", c -> {
            User u = c.me();
            u.schoolId = c.s.school(null).id;
            return new Ok("绑定成功", userInfo(c, u));
        });
        s.route("/api/user/notice_set", c -> m("fans", c.me().noticeFans));
        s.route("/api/user/notice_set_save", c -> {
            c.me().noticeFans = c.num("fans", 1) == 1 ? 1 : 0;
            return new Ok("设置成功", m("fans", c.me().noticeFans));
        });
    }

    /** What every sign-in reply carries (LoginRep / LoginOrBindRep / SchooleBindRep data). */
    static Map<String, Object> userInfo(Call c, User u) {
        Store.School school = c.s.schools.get(u.schoolId);
        return m("openid", u.openid, "ry_token", u.openid, "nick_name", u.nick, "head_img", u.head,
                "mobile", u.mobile, "area_code", u.areaCode, "email", u.email,
                "school_name", school == null ? "" : school.nameEn, "school_id", school == null ? "" : school.id,
                "logo", school == null ? "" : c.url(school.logo));
    }

    private static String phoneKey(Call c) {
        return Store.phone(c.str("area_code"), c.need("mobile", "请输入手机号"));
    }

    private static String email(Call c, String key) {
        String email = c.need(key, "请输入邮箱");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("邮箱格式不正确");
        }
        return email.toLowerCase(Locale.ROOT);
    }

    private static String password(Call c, String key) {
        String p = c.need(key, "请输入密码");
        if (p.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
        return p;
    }

    private static Object sendCode(Call c, String target) {
        c.s.issue(target);
        return new Ok("验证码已发送", null);
    }

    private static Object registerCode(Call c) {
        if (c.s.userByMobile(c.need("mobile", "请输入手机号")) != null) {
            throw new Fail("该手机号已注册");
        }
        return sendCode(c, phoneKey(c));
    }

    private static Object register(Call c) {
        String key = phoneKey(c);
        if (c.s.userByMobile(c.str("mobile")) != null) {
            throw new Fail("该手机号已注册");
        }
        String pwd = password(c, "password");
        c.s.useCode(key, c.str("code"));
        User u = c.s.newUser();
        u.mobile = c.str("mobile");
        u.areaCode = c.str("area_code");
        u.password = pwd;
        u.nick = "用户" + u.mobile.substring(Math.max(0, u.mobile.length() - 4));
        return new Ok("注册成功", userInfo(c, u));
    }

    private static Object emailRegister(Call c) {
        String email = email(c, "email");
        if (c.s.userByEmail(email) != null) {
            throw new Fail("该邮箱已注册");
        }
        String pwd = password(c, "password");
        User u = c.s.newUser();
        u.email = email;
        u.password = pwd;
        u.nick = email.substring(0, email.indexOf('@'));
        return new Ok("注册成功", userInfo(c, u));
    }

    private static Object login(Call c) {
        String name = c.need("user_name", "请输入手机号或邮箱");
        String pwd = c.need("password", "请输入密码");
        User u = c.s.userByAccount(name);
        if (u == null) {
            throw new Fail("账号不存在");
        }
        if (u.password.isEmpty() || !u.password.equals(pwd)) {
            throw new Fail("密码错误");
        }
        return new Ok("登录成功", userInfo(c, u));
    }

    /** SMS sign-in; an unknown number gets a new account. */
    private static Object codeLogin(Call c) {
        String key = phoneKey(c);
        c.s.useCode(key, c.str("code"));
        User u = c.s.userByMobile(c.str("mobile"));
        if (u == null) {
            u = c.s.newUser();
            u.mobile = c.str("mobile");
            u.areaCode = c.str("area_code");
            u.nick = "用户" + u.mobile.substring(Math.max(0, u.mobile.length() - 4));
        }
        return new Ok("登录成功", userInfo(c, u));
    }

    /** The code target of a forgot-password user_name: its email, or its phone key. */
    private static String accountKey(Call c, String name) {
        return name.contains("@") ? name.toLowerCase(Locale.ROOT) : Store.phone(c.str("area_code"), name);
    }

    private static Object forgetCode(Call c) {
        String name = c.need("user_name", "请输入手机号或邮箱");
        if (c.s.userByAccount(name) == null) {
            throw new Fail("该账号未注册");
        }
        return sendCode(c, accountKey(c, name));
    }

    private static Object forgetCheck(Call c) {
        String name = c.need("user_name", "请输入手机号或邮箱");
        User u = c.s.userByAccount(name);
        if (u == null) {
            throw new Fail("该账号未注册");
        }
        c.s.useCode(accountKey(c, name), c.need("code", "请输入验证码"));
        c.s.resetAllowed.add(u.openid);
        return new Ok("验证成功", m("usopenid", u.openid));
    }

    private static Object resetPassword(Call c) {
        User u = c.s.users.get(c.str("usopenid"));
        if (u == null || !c.s.resetAllowed.contains(u.openid)) {
            throw new Fail("请先验证手机号或邮箱");
        }
        String pwd = password(c, "password");
        if (!pwd.equals(c.str("re_password"))) {
            throw new Fail("两次密码不相同");
        }
        u.password = pwd;
        c.s.resetAllowed.remove(u.openid);
        return new Ok("密码重置成功", null);
    }

    private static Object changePassword(Call c) {
        User u = c.me();
        if (!u.password.isEmpty() && !u.password.equals(c.str("old_password"))) {
            throw new Fail("原密码错误");
        }
        String pwd = password(c, "password");
        if (!pwd.equals(c.str("re_password"))) {
            throw new Fail("两次密码不相同");
        }
        u.password = pwd;
        return new Ok("修改成功", null);
    }

    // ---- WeChat ----

    /** WeChat's code-for-token exchange; the same code always stands for the same WeChat user. */
    private static Object wxToken(Call c) {
        // The stub never reads appid, secret or grant_type, and it accepts any non-empty code as
        // often as it is sent, always giving the same openid for the same code. WeChat's endpoint
        // rejects a wrong appid or secret, and it also rejects a code that has already been used
        // or has expired.
        String code = c.str("code");
        if (code.isEmpty()) {
            return m("errcode", 40029, "errmsg", "invalid code");
        }
        String hex = UUID.nameUUIDFromBytes(("wx:" + code).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String wxid = "o" + hex.substring(0, 27);
        String token = "at" + UUID.randomUUID().toString().replace("-", "");
        c.s.wxTokens.put(token, wxid);
        return m("access_token", token, "expires_in", 7200, "refresh_token", "rt" + hex, "openid", wxid,
                "scope", "snsapi_userinfo", "unionid", "un" + hex.substring(4, 28));
    }

    private static Object wxUserInfo(Call c) {
        String wxid = c.s.wxTokens.get(c.str("access_token"));
        if (wxid == null || !wxid.equals(c.str("openid"))) {
            return m("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        // Sex, province, city and country are fixed here, and the nickname, avatar and unionid are
        // derived from the openid. WeChat instead returns the signed-in user's own profile.
        return m("openid", wxid, "nickname", "微信用户" + wxid.substring(wxid.length() - 4), "sex", 1,
                "province", "Guangdong", "city", "Shenzhen", "country", "CN",
                "headimgurl", c.url("/files/gen_" + wxid.substring(1, 7) + ".png"), "privilege", new ArrayList<>(),
                "unionid", "un" + wxid.substring(1, 25));
    }

    /** type 1 signs in (a new WeChat user gets an account), type 2 binds WeChat to the caller. */
    private static Object loginOrBind(Call c) {
        Map<String, String> wx = new HashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(c.str("userInfo")).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    wx.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().getAsString());
                }
            }
        } catch (RuntimeException e) {
            throw new Fail("微信用户信息无效");
        }
        String wxid = wx.getOrDefault("openid", "");
        if (wxid.isEmpty()) {
            throw new Fail("微信用户信息无效");
        }
        String nick = wx.getOrDefault("nickname", "");
        User owner = c.s.userByWx(wxid);
        if (c.num("type", 1) == 2) {
            User u = c.me();
            if (owner != null && owner != u) {
                throw new Fail("该微信已绑定其他账号");
            }
            u.wxOpenid = wxid;
            u.wxName = nick;
            return new Ok("绑定成功", userInfo(c, u));
        }
        if (owner == null) {
            owner = c.s.newUser();
            owner.wxOpenid = wxid;
            owner.wxName = nick;
            owner.nick = nick;
            owner.head = wx.getOrDefault("headimgurl", "");
            owner.sex = "1".equals(wx.get("sex")) ? "男" : "2".equals(wx.get("sex")) ? "女" : "";
            owner.province = wx.getOrDefault("province", "");
            owner.city = wx.getOrDefault("city", "");
        }
        return new Ok("登录成功", userInfo(c, owner));
    }

    // ---- profile and bindings ----

    private static Object personData(Call c, User u) {
        List<Object> edus = new ArrayList<>();
        for (Store.Edu e : u.edus.values()) {
            edus.add(m("eopenid", e.id, "school", e.school, "major", e.major, "education", e.education,
                    "enrolment_time", e.time));
        }
        return m("openid", u.openid, "nick_name", u.nick, "head_img", u.head, "back_banner", u.banner, "sex", u.sex,
                "age", u.age, "signature", u.signature, "label", u.label,
                "area", (u.usaProvince + " " + u.usaCity).trim(), "domestic_city", (u.province + " " + u.city).trim(),
                "province", u.province, "city", u.city, "usa_province", u.usaProvince, "usa_city", u.usaCity,
                "school_name", c.s.schools.containsKey(u.schoolId) ? c.s.schools.get(u.schoolId).nameEn : "",
                "area_code", u.areaCode, "mobile", u.mobile, "email", u.email,
                "wx", u.wxOpenid.isEmpty() ? "" : u.wxName.isEmpty() ? u.wxOpenid : u.wxName,
                "ing", u.ing, "fb", u.fb, "education_list", edus);
    }

    /** Saves only the fields sent. */
    private static Object personDataSave(Call c) {
        User u = c.me();
        if (c.p.containsKey("nick_name")) {
            u.nick = c.need("nick_name", "昵称不能为空");
        }
        String[] keys = {"head_img", "back_banner", "sex", "age", "signature", "province", "city", "usa_province", "usa_city"};
        for (String k : keys) {
            if (!c.p.containsKey(k)) {
                continue;
            }
            String v = c.str(k);
            switch (k) {
                case "head_img": u.head = v; break;
                case "back_banner": u.banner = v; break;
                case "sex": u.sex = v; break;
                case "age": u.age = v; break;
                case "signature": u.signature = v; break;
                case "province": u.province = v; break;
                case "city": u.city = v; break;
                case "usa_province": u.usaProvince = v; break;
                default: u.usaCity = v; break;
            }
        }
        return new Ok("保存成功", null);
    }

    private static Object bindMobileCode(Call c) {
        User u = c.me();
        User other = c.s.userByMobile(c.need("mobile", "请输入手机号"));
        if (other != null && other != u) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        return sendCode(c, phoneKey(c));
    }

    private static Object bindMobileSave(Call c) {
        User u = c.me();
        String key = phoneKey(c);
        User other = c.s.userByMobile(c.str("mobile"));
        if (other != null && other != u) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        c.s.useCode(key, c.str("code"));
        u.mobile = c.str("mobile");
        u.areaCode = c.str("area_code");
        return new Ok("绑定成功", null);
    }

    /** Prints the code and a link that confirms the binding (what the mail would carry). */
    private static Object bindEmailCode(Call c) {
        User u = c.me();
        String email = email(c, "email");
        User other = c.s.userByEmail(email);
        if (other != null && other != u) {
            throw new Fail("该邮箱已被其他账号绑定");
        }
        String code = c.s.issue(email);
        ApiServer.log("confirm link for " + email + ": " + c.base + "/api/login/bind_email?openid=" + u.openid
                + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&code=" + code);
        return new Ok("邮件已发送，请注意查收！", null);
    }

    private static Object bindEmail(Call c) {
        User u = c.me();
        String email = email(c, "email");
        User other = c.s.userByEmail(email);
        if (other != null && other != u) {
            throw new Fail("该邮箱已被其他账号绑定");
        }
        c.s.useCode(email, c.str("code"));
        u.email = email;
        return new Ok("绑定成功", null);
    }

    private static Object bindClear(Call c) {
        User u = c.me();
        switch (c.need("type", "请选择解绑的账号").toLowerCase(Locale.ROOT)) {
            case "mobile":
                u.mobile = "";
                u.areaCode = "";
                break;
            case "email":
                u.email = "";
                break;
            case "wechat":
            case "wx":
                u.wxOpenid = "";
                u.wxName = "";
                break;
            case "ing":
            case "instagram":
                u.ing = "";
                break;
            case "fb":
            case "facebook":
                u.fb = "";
                break;
            default:
                throw new Fail("未知的账号类型");
        }
        return new Ok("解绑成功", null);
    }

    private static Object educationSave(Call c) {
        User u = c.me();
        String id = c.str("eopenid");
        Store.Edu e = id.isEmpty() ? new Store.Edu() : u.edus.get(id);
        if (e == null) {
            throw new Fail("记录不存在");
        }
        e.school = c.need("school", "请输入学校");
        e.major = c.need("major", "请输入专业");
        e.education = c.need("education", "请选择学历");
        e.time = c.need("enrolment_time", "请选择入学年份");
        if (e.id == null) {
            e.id = c.s.id("ed");
            u.edus.put(e.id, e);
        }
        return new Ok("保存成功", m("eopenid", e.id));
    }

    // ---- schools ----

    private static Object schoolList(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.School s : c.s.schools.values()) {
            out.add(m("sopenid", s.id, "name_en", s.nameEn, "name", s.name, "logo", c.url(s.logo),
                    "province", s.state, "city", s.city));
        }
        return out;
    }

    /** Binds the school named exactly; otherwise code 9999 with the schools the name resembles. */
    private static Object schoolBind(Call c) {
        User u = c.me();
        String name = c.need("school_name", "请输入学校名称");
        if (!c.str("usa_province").isEmpty()) {
            u.usaProvince = c.str("usa_province");
        }
        if (!c.str("usa_city").isEmpty()) {
            u.usaCity = c.str("usa_city");
        }
        Store.School school = c.s.exactSchool(name);
        if (school == null) {
            List<Object> list = new ArrayList<>();
            for (Store.School s : c.s.suggestSchools(name)) {
                list.add(m("school_name", s.nameEn, "sopenid", s.id));
            }
            throw new Fail(9999, list.isEmpty() ? "未找到该学校" : "请选择你的学校", m("school_list", list));
        }
        u.schoolId = school.id;
        return new Ok("绑定成功", userInfo(c, u));
    }
}
