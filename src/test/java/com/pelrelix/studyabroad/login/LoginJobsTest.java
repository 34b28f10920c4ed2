/*
 * Drives the login, registration and password-reset screens end to end under Robolectric, against
 * the test server that AppTestSupport exposes. Each test walks the screens as a user would: a
 * click runs the main looper, started waits for the intent the app launched, and open builds that
 * activity from it, so each screen hands off to the next. Results are read from toasts, view text,
 * the stored preferences and direct server calls (personData, loginOpenid), which show what the
 * app really saved. The private chain helpers replay common paths up to the screen under test, and
 * wxAnswer builds the reply the WeChat app would send.
 */
package com.pelrelix.studyabroad.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.login.account.AccountActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.change.ChangePasswordActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.email.EmailResetPasswordActivity;
import com.pelrelix.studyabroad.ui.login.securitycode.SecurityCodeActivity;
import com.pelrelix.studyabroad.ui.login.speedy.SpeedyActivity;
import com.pelrelix.studyabroad.ui.register.RegisterActivity;
import com.pelrelix.studyabroad.ui.register.basicinfo.BasicInfoActivity;
import com.pelrelix.studyabroad.ui.register.chooseschool.ChooseSchoolActivity;
import com.pelrelix.studyabroad.ui.register.email.EmailRegisterActivity;
import com.pelrelix.studyabroad.ui.register.otherinfo.OtherInfoActivity;
import com.pelrelix.studyabroad.ui.register.schoolinfo.SchoolInfoActivity;
import com.pelrelix.studyabroad.wxapi.WXEntryActivity;
import com.sahooz.library.PickActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

/** Issue 6: log in, register, reset the password (J01–J14), with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * School name expected whenever the default school gets bound: after the bind_default_school
     * call in j02, and after skipping the school screen in j11.
     */
    private static final String UCLA = "University of California, Los Angeles";

    @Before
    public void setUp() {
        // Runs before every test. Tests such as the rules ones assert that no openid is stored, so
        // they depend on the state this call sets up, not on anything an earlier test left.
        AppTestSupport.freshProcess();
    }

    @Test
    public void j01_smsCodeRequest_opensCodeScreen() {
        SecurityCodeActivity code = codeScreen("13100000001");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The test server records phone codes under "+86 " plus the number, the region the speedy
        // screen uses when none is picked.
        assertNotNull(AppTestSupport.SERVER.lastCode("+86 13100000001"));
        assertEquals("验证码已发送至中国区号（+86）13100000001", text(code, R.id.tv_securitycode_phone));
    }

    @Test
    public void j02_resendThenSmsLogin_savesUserWithSchoolName() {
        // Registers over the server directly, then binds the default school, so the login response
        // below carries a school name for the app to store.
        String openid = AppTestSupport.registerUser("13100000002", "secret2").get("openid").getAsString();
        AppTestSupport.post("/api/user/bind_default_school", "openid=" + openid);
        SecurityCodeActivity code = codeScreen("13100000002");
        TextView resend = code.findViewById(R.id.tv_securitycode_time);
        // Right after a code is sent, the resend label is disabled while its countdown runs.
        assertFalse(resend.isEnabled());
        // Moving the main looper's clock 61 seconds runs the whole 60-second countdown with a
        // second to spare, so the label becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        // Counts the toasts before the resend so the wait below can tell new ones from the first
        // send's toast; it waits for at least two more.
        int toasts = ShadowToast.shownToastCount();
        click(code, R.id.tv_securitycode_time);
        AppTestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts + 1);
        assertEquals("60秒后重新获取", resend.getText().toString());
        // Read only now, so the code is the one from the resend, which the server holds as the
        // latest for this number.
        type(code, R.id.et_securitycode_code, AppTestSupport.SERVER.lastCode("+86 13100000002"));
        click(code, R.id.tv_securitycode_login);
        // started blocks until MainActivity's launch appears, and consumes it.
        started(MainActivity.class);
        assertEquals(openid, prefs().getOpenId());
        // The default nickname ends with the number's last four digits: 13100000002 gives 0002.
        assertEquals("用户0002", prefs().getNickName());
        assertEquals(UCLA, prefs().getSchoolName());
    }

    @Test
    public void j03_passwordLogin_prefilledAccount_savesUser() {
        String openid = AppTestSupport.registerUser("13100000003", "secret3").get("openid").getAsString();
        // Set before the screen is created, so the account field is filled from preferences when
        // it starts.
        prefs().setAccount("13100000003");
        AccountActivity login = start(AccountActivity.class);
        assertEquals("13100000003", text(login, R.id.et_account_user));
        type(login, R.id.et_account_password, "secret3");
        click(login, R.id.tv_account_login);
        started(MainActivity.class);
        assertEquals(openid, prefs().getOpenId());
        // The password typed at login is stored in preferences too.
        assertEquals("secret3", prefs().getPassword());
    }

    @Test
    public void j04_wechatLogin_notInstalledToast_thenAnswerLogsIn() {
        AccountActivity login = start(AccountActivity.class);
        // No WeChat app exists under Robolectric, so the WeChat button only shows a toast.
        click(login, R.id.tv_account_wx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Launching WXEntryActivity with a granted reply plays WeChat's answer, and the app then
        // signs in with the code login-131.
        Robolectric.buildActivity(WXEntryActivity.class, wxAnswer("login-131", BaseResp.ErrCode.ERR_OK)).setup();
        started(MainActivity.class);
        assertNotNull(prefs().getOpenId());
        // WeChat users get a nickname with this prefix rather than one built from a phone number.
        assertTrue(prefs().getNickName().startsWith("微信用户"));
    }

    @Test
    public void j05_registerWithPhone_landsOnBasicInfo() {
        AccountActivity login = start(AccountActivity.class);
        click(login, R.id.tv_account_register);
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_regiseter_phone, "13100000005");
        click(reg, R.id.tv_register_getcode);
        // The button's label turns to the countdown text once the code request has returned, so
        // the code can be read safely after this wait.
        AppTestSupport.idleUntil(() -> text(reg, R.id.tv_register_getcode).equals("60秒后重新获取"));
        type(reg, R.id.et_register_code, AppTestSupport.SERVER.lastCode("+86 13100000005"));
        type(reg, R.id.et_register_password, "secret5");
        click(reg, R.id.tv_register_next);
        open(BasicInfoActivity.class);
        assertEquals("13100000005", prefs().getAccount());
        assertEquals("secret5", prefs().getPassword());
        // Logging in over the server with the same credentials returns the stored openid, which
        // shows the account exists there.
        assertEquals(prefs().getOpenId(), loginOpenid("13100000005", "secret5"));
    }

    @Test
    public void j06_registerWithEmail_landsOnBasicInfo() {
        // emailRegistered always uses the password secret6, which is why the login check below
        // uses it.
        emailRegistered("j06@login.test");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("j06@login.test", prefs().getAccount());
        assertEquals(prefs().getOpenId(), loginOpenid("j06@login.test", "secret6"));
    }

    @Test
    public void j07_albumAvatarAndNickname_savedOnServer() throws Exception {
        BasicInfoActivity basic = emailRegistered("j07@login.test");
        click(basic, R.id.iv_basic_avatar);
        // Row 1 of the chooser's list is the album choice, as the ACTION_PICK check confirms;
        // performItemClick needs only the position and id.
        views(ShadowDialog.getLatestDialog(), ListView.class).get(0).performItemClick(null, 1, 1);
        idle();
        ShadowActivity shadow = shadowOf(basic);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a real 900x600 PNG through ImageIO into the cache, so the app has a readable file
        // to crop and upload.
        File png = new File(basic.getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(900, 600, BufferedImage.TYPE_INT_RGB), "png", png);
        // Hands the file back as the picker's result, and the app reacts by starting a crop for
        // result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Runs UCropActivity with the app's own crop intent, then relays its result code and data
        // back, as the system would.
        ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
        // The upload follows the crop result, so its success toast is awaited before the form is
        // touched.
        waitToast("上传成功");
        type(basic, R.id.et_basic_nickname, "小明同学");
        click(basic, R.id.tv_basic_next);
        open(OtherInfoActivity.class);
        JsonObject me = personData();
        assertEquals("小明同学", me.get("nick_name").getAsString());
        // The stored avatar URL starts with the test server's base URL, so the upload went through
        // it.
        assertTrue(me.get("head_img").getAsString().startsWith(AppTestSupport.SERVER.baseUrl()));
    }

    @Test
    public void j08_sexBirthdayCity_savedOnServer() {
        // The right header button on the basic info screen moves on without saving anything.
        emailRegistered("j08@login.test").findViewById(R.id.layout_right).performClick();
        OtherInfoActivity other = open(OtherInfoActivity.class);
        click(other, R.id.iv_other_woman);
        click(other, R.id.ll_other_birthday);
        Dialog date = ShadowDialog.getLatestDialog();
        // spin is used instead of a bare setValue so each wheel's listener runs and the dialog
        // updates.
        spin(date.findViewById(R.id.np_date_picker_year), 1998);
        spin(date.findViewById(R.id.np_date_picker_month), 3);
        spin(date.findViewById(R.id.np_date_picker_day), 8);
        date.findViewById(R.id.tv_date_picker_ok).performClick();
        assertEquals("1998-03-08", text(other, R.id.tv_other_birthday));
        // Sex and birthday alone leave next disabled, because the city is still missing.
        assertFalse(other.findViewById(R.id.tv_other_next).isEnabled());
        click(other, R.id.ll_other_domestic_city);
        // Province row 2 and city row 1; pickCity returns the labels those rows showed.
        String city = pickCity(2, 1);
        assertEquals(city, text(other, R.id.tv_other_domestic_city));
        click(other, R.id.tv_other_next);
        open(SchoolInfoActivity.class);
        JsonObject me = personData();
        assertEquals("女", me.get("sex").getAsString());
        assertEquals(city, me.get("domestic_city").getAsString());
        Calendar now = Calendar.getInstance();
        // Expected age is the year minus 1998, less one more if today is before March 8.
        // Calendar.MONTH counts from 0, so March 8 packs to 2*100+8 = 208. On February 20 the
        // value is 120, below 208, so one is taken off; on March 8 itself the birthday counts as
        // reached.
        int age = now.get(Calendar.YEAR) - 1998 - (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < 208 ? 1 : 0);
        assertEquals(String.valueOf(age), me.get("age").getAsString());
    }

    @Test
    public void j09_bindNamedSchool_savesSchoolAndOpensMain() {
        SchoolInfoActivity school = schoolScreen("j09@login.test");
        click(school, R.id.ll_school_info_city);
        // The picked city is what the server stores as the user's area, as checked at the end.
        String city = pickCity(4, 0);
        type(school, R.id.et_school_info_school, "New York University");
        click(school, R.id.tv_school_info_next);
        started(MainActivity.class);
        assertEquals("New York University", prefs().getSchoolName());
        assertEquals(city, personData().get("area").getAsString());
    }

    @Test
    public void j10_chooseSuggestedSchool_savesIt() {
        SchoolInfoActivity school = schoolScreen("j10@login.test");
        click(school, R.id.ll_school_info_city);
        pickCity(0, 0);
        // A partial name, so the app offers matching schools instead of binding one.
        type(school, R.id.et_school_info_school, "California");
        click(school, R.id.tv_school_info_next);
        ChooseSchoolActivity choose = open(ChooseSchoolActivity.class);
        RecyclerView rv = choose.findViewById(R.id.rv_school);
        // RecyclerView creates view holders only when laid out, so it is measured and laid out by
        // hand before a holder is looked up.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 of the two suggestions is the school the preferences check expects.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        started(MainActivity.class);
        assertEquals("University of Southern California", prefs().getSchoolName());
    }

    @Test
    public void j11_skipSchool_bindsDefault() {
        // Skipping the school screen binds the default school both on the device and on the
        // server.
        schoolScreen("j11@login.test").findViewById(R.id.layout_right).performClick();
        started(MainActivity.class);
        assertEquals(UCLA, prefs().getSchoolName());
        assertEquals(UCLA, personData().get("school_name").getAsString());
    }

    @Test
    public void j12_resetByPhone_verifiesAndOpensNewPassword() {
        String openid = AppTestSupport.registerUser("13100000012", "secret12").get("openid").getAsString();
        // changeScreen verifies the code by phone; reaching the new-password screen already stores
        // the account's openid.
        changeScreen("13100000012");
        assertEquals(openid, prefs().getOpenId());
    }

    @Test
    public void j13_resetByEmail_verifiesAndOpensNewPassword() {
        // Registers by email straight over the server; the response wraps openid inside data.
        String openid = AppTestSupport.post("/api/login/email_register", "email=j13@login.test&password=secret13")
                .getAsJsonObject("data").get("openid").getAsString();
        // The right header button on the reset screen switches to resetting by email.
        start(ResetPasswordActivity.class).findViewById(R.id.layout_right).performClick();
        EmailResetPasswordActivity reset = open(EmailResetPasswordActivity.class);
        type(reset, R.id.et_reset_email, "j13@login.test");
        click(reset, R.id.tv_reset_getcode);
        waitToast("验证码已发送");
        // Email codes are recorded under the bare address, without the "+86 " prefix that phone
        // codes carry.
        type(reset, R.id.et_reset_code, AppTestSupport.SERVER.lastCode("j13@login.test"));
        click(reset, R.id.tv_reset_next);
        open(ChangePasswordActivity.class);
        assertEquals(openid, prefs().getOpenId());
    }

    @Test
    public void j14_setNewPassword_replacesTheOldOne() {
        AppTestSupport.registerUser("13100000014", "secret14");
        ChangePasswordActivity change = changeScreen("13100000014");
        type(change, R.id.et_change_psd, "fresh14");
        type(change, R.id.et_change_confirm_psd, "fresh14");
        // The confirm button on the change screen uses the same id as on the reset screen.
        click(change, R.id.tv_reset_next);
        waitToast("密码重置成功");
        assertTrue(change.isFinishing());
        // Logging in with the new password returns the same openid the reset stored.
        assertEquals(prefs().getOpenId(), loginOpenid("13100000014", "fresh14"));
    }

    @Test
    public void rules_loginScreen_emptyFieldsAndServerRefusal() {
        AppTestSupport.registerUser("13100000021", "secret21");
        AccountActivity login = start(AccountActivity.class);
        // The checks run in order: an empty account first, then an empty password, and only then a
        // server login.
        click(login, R.id.tv_account_login);
        assertEquals("请输入手机号或邮箱", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account_user, "13100000021");
        click(login, R.id.tv_account_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account_password, "wrong21");
        click(login, R.id.tv_account_login);
        // A wrong password is refused by the server's reply, so the toast has to be awaited;
        // nothing is stored.
        waitToast("密码错误");
        assertNull(prefs().getOpenId());
    }

    @Test
    public void rules_phoneNumbers_checkedAgainstPickedCountry() {
        SpeedyActivity speedy = start(SpeedyActivity.class);
        // Ten digits fail the check for the default +86 region, and the toast appears at once.
        type(speedy, R.id.et_speedy_phone, "1310000002");
        click(speedy, R.id.tv_speedy_getcode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(speedy, R.id.tv_speedy_country);
        ShadowActivity shadow = shadowOf(speedy);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        // Row 4 of the country list is the +1 region, as the label check below shows.
        views(picker.getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, 4, 4);
        shadow.receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+1", text(speedy, R.id.tv_speedy_country));
        type(speedy, R.id.et_speedy_phone, "13100000022");
        click(speedy, R.id.tv_speedy_getcode);
        // An 11-digit number that passes for +86 fails for +1, and no code is sent for it.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.SERVER.lastCode("+1 13100000022"));
        AppTestSupport.registerUser("13100000023", "secret23");
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_regiseter_phone, "13100000023");
        click(reg, R.id.tv_register_getcode);
        // The registration screen's refusal of an already registered number arrives with the
        // server's reply, so it is awaited.
        waitToast("该手机号已注册");
    }

    @Test
    public void rules_wrongSmsCodeAndBadEmail_showMessages() {
        SecurityCodeActivity code = codeScreen("13100000024");
        String right = AppTestSupport.SERVER.lastCode("+86 13100000024");
        // Picks a six-digit code that is sure to differ from the real one.
        type(code, R.id.et_securitycode_code, right.equals("111111") ? "222222" : "111111");
        click(code, R.id.tv_securitycode_login);
        waitToast("验证码错误");
        assertNull(prefs().getOpenId());
        EmailRegisterActivity email = start(EmailRegisterActivity.class);
        type(email, R.id.et_register_email, "bad.login.test");
        type(email, R.id.et_register_password, "secret24");
        click(email, R.id.tv_register_next);
        // The malformed address is refused with a toast right after the click, with no wait.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rules_unknownSchool_showsNotFound() {
        SchoolInfoActivity school = schoolScreen("j25@login.test");
        click(school, R.id.tv_school_info_next);
        // With no city chosen, the check stops before the school field is read.
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        click(school, R.id.ll_school_info_city);
        pickCity(0, 0);
        type(school, R.id.et_school_info_school, "Xyzzy Polytechnic");
        click(school, R.id.tv_school_info_next);
        waitToast("未找到该学校");
        // Nothing was launched, so the app stays on the school screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rules_resetPassword_unregisteredAndMismatch() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.et_reset_phone, "13100000098");
        click(reset, R.id.tv_reset_getcode);
        // An unregistered number is refused when the code is requested.
        waitToast("该账号未注册");
        AppTestSupport.registerUser("13100000026", "secret26");
        ChangePasswordActivity change = changeScreen("13100000026");
        type(change, R.id.et_change_psd, "fresh26");
        type(change, R.id.et_change_confirm_psd, "fresh27");
        click(change, R.id.tv_reset_next);
        // Mismatched passwords are caught on the device, and the screen stays open.
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void rules_deniedWechatAnswer_doesNotLogIn() {
        start(AccountActivity.class);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                wxAnswer("denied-131", BaseResp.ErrCode.ERR_AUTH_DENIED)).setup().get();
        // Lets the entry screen handle the denied reply before the checks.
        idle();
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(prefs().getOpenId());
    }

    // ---- the screens' chains ----

    private SecurityCodeActivity codeScreen(String mobile) {
        // Starts from the login screen's quick-login link and ends once the code screen opens
        // after the code request.
        click(start(AccountActivity.class), R.id.tv_account_speedy);
        SpeedyActivity speedy = open(SpeedyActivity.class);
        type(speedy, R.id.et_speedy_phone, mobile);
        click(speedy, R.id.tv_speedy_getcode);
        return open(SecurityCodeActivity.class);
    }

    private BasicInfoActivity emailRegistered(String email) {
        // The right header button on the phone registration screen leads to email registration.
        // The password is fixed at secret6 for every caller.
        start(RegisterActivity.class).findViewById(R.id.layout_right).performClick();
        EmailRegisterActivity reg = open(EmailRegisterActivity.class);
        type(reg, R.id.et_register_email, email);
        type(reg, R.id.et_register_password, "secret6");
        click(reg, R.id.tv_register_next);
        return open(BasicInfoActivity.class);
    }

    private SchoolInfoActivity schoolScreen(String email) {
        // Skips basic info and other info with each screen's right header button, reaching the
        // school screen with a fresh email account.
        emailRegistered(email).findViewById(R.id.layout_right).performClick();
        open(OtherInfoActivity.class).findViewById(R.id.layout_right).performClick();
        return open(SchoolInfoActivity.class);
    }

    private ChangePasswordActivity changeScreen(String mobile) {
        click(start(AccountActivity.class), R.id.tv_account_forget);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.et_reset_phone, mobile);
        click(reset, R.id.tv_reset_getcode);
        // Waiting for this toast makes sure the server has recorded the code before it is read.
        waitToast("验证码已发送");
        type(reset, R.id.et_reset_code, AppTestSupport.SERVER.lastCode("+86 " + mobile));
        click(reset, R.id.tv_reset_next);
        return open(ChangePasswordActivity.class);
    }

    /** WeChat's answer intent: the SendAuth.Resp bundle plus the sender fields and checksum the SDK checks. */
    private static Intent wxAnswer(String code, int errCode) {
        // Fills a SendAuth.Resp and flattens it into a bundle, the form in which WXEntryActivity
        // reads it back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The same content, SDK version and package feed both the extras and the checksum call, so
        // changing one in only one place makes the two disagree.
        String content = "weixin://sendresp?appid=" + MyAppApplication.WX_APP_ID;
        int version = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }

    // ---- helpers ----

    private static AppPreferencesHelper prefs() {
        // Fetched from the application on each call, so it reflects whatever the app last saved.
        return AppPreferencesHelper.getAppPreferencesHelper(RuntimeEnvironment.getApplication());
    }

    private static JsonObject personData() {
        // Asks the server for the profile of the openid now stored on the device, and returns its
        // data object.
        return AppTestSupport.post("/api/user/person_data", "openid=" + prefs().getOpenId()).getAsJsonObject("data");
    }

    private static String loginOpenid(String account, String password) {
        // Logs in over the server without the UI and returns the openid it gives back.
        return AppTestSupport.post("/api/login/login", "user_name=" + account + "&password=" + password)
                .getAsJsonObject("data").get("openid").getAsString();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // setup runs create, start and resume, so the views exist on return.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Waits until the app started cls, and returns the intent it built. */
    private static Intent started(Class<?> cls) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the head of the started-activities queue is peeked, so an unrelated launch queued
        // first keeps this false.
        AppTestSupport.idleUntil(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && cls.getName().equals(next.getComponent().getClassName());
        });
        // Consumes the matched intent, so the next wait looks at later launches.
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // Builds the activity from the app's own launch intent, extras included.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    private static void idle() {
        // Runs everything posted to the main looper, so work queued by a click finishes before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text without idling; the screens check it only on the next click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        // Compares only the latest toast, so if that already shows this text the wait ends at
        // once.
        AppTestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Turns a wheel as a finger does: the value changes and its listener hears of it. */
    private static void spin(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify its listener, so the listener held by the shadow
        // is called by hand.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** In the open two-wheel city picker, turns to the given rows and confirms; returns "province city". */
    private static String pickCity(int province, int city) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's first wheel is the province and the second the city.
        List<NumberPicker> wheels = views(dialog, NumberPicker.class);
        spin(wheels.get(0), province);
        spin(wheels.get(1), city);
        // Labels are read after both spins, so the city label comes from the wheel as it stands
        // after the province turned. pickCity(2, 1) returns the third province label, a space,
        // then the second city label.
        String picked = wheels.get(0).getDisplayedValues()[province] + " " + wheels.get(1).getDisplayedValues()[city];
        for (TextView button : views(dialog, TextView.class)) {
            // Every view whose text equals the confirm label is clicked; contentEquals compares
            // the CharSequence without converting it.
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        // Lets the dialog's confirm handler update the screen.
        idle();
        return picked;
    }

    private static <V extends View> List<V> views(Dialog dialog, Class<V> type) {
        return views(dialog.getWindow().getDecorView(), type);
    }

    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // Depth-first with the root before its children, so views come back in layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // NumberPicker is a ViewGroup with its own text field inside; not walking into it keeps
        // that field out of TextView searches such as pickCity's button scan, while the picker
        // itself is still returned.
        if (root instanceof ViewGroup && !(root instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
