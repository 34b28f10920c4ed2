/*
 * Drives the Mine tab and the profile-editing screens under Robolectric against AppTestSupport's
 * test server. A test logs in through loginAs, which sets the openid field, then opens
 * MainActivity's Mine tab. server and personData send that openid to seed or read the account, so
 * they work only once it is set. Screens are chained with next, which takes a launch already
 * queued and checks its class, while dialogs, album picks and WeChat replies are played through
 * helpers that search view trees. Assertions compare toasts and screen text with what the server
 * stores afterwards.
 */
package com.pelrelix.studyabroad.mine;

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
import android.graphics.Bitmap;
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
import com.google.gson.JsonParser;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.mine.edit.EditProfileActivity;
import com.pelrelix.studyabroad.ui.mine.edit.bindmail.BindMailActivity;
import com.pelrelix.studyabroad.ui.mine.edit.bindmobile.BindMobileActivity;
import com.pelrelix.studyabroad.ui.mine.edit.education.EducationInfoActivity;
import com.pelrelix.studyabroad.ui.mine.tag.MineAddTagActivity;
import com.pelrelix.studyabroad.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCropActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Openid of the signed-in account. mineTab or a direct loginAs sets it, and server reads it.
     */
    private String openid;

    @Before
    public void setUp() {
        AppTestSupport.freshProcess();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private MainActivity openMine() {
        // Built without an explicit intent, so MainActivity gets a default one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_mine);
        // The Mine tab's name stays empty until its profile load returns, so this wait marks the
        // tab as ready.
        AppTestSupport.idleUntil(() -> !text(main, R.id.tv_mine_name).isEmpty());
        return main;
    }

    private MainActivity mineTab(String mobile) {
        openid = AppTestSupport.loginAs(mobile);
        return openMine();
    }

    private EditProfileActivity editProfile(MainActivity main) {
        click(main, R.id.tv_mine_edit);
        EditProfileActivity edit = next(EditProfileActivity.class);
        // Waits until the view with id emptyLayout is hidden, so no field on the edit screen is
        // read before that.
        AppTestSupport.idleUntil(() -> edit.findViewById(R.id.emptyLayout).getVisibility() == View.GONE);
        return edit;
    }

    private static <T extends Activity> T next(Class<T> cls) {
        // Takes the queued launch without waiting, so the click that caused it must already have
        // been idled. With nothing queued the intent is null and the next line fails.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private JsonObject server(String path, String form) {
        // Joins the form with & only when it is non-empty: server(path, "") posts just openid=X,
        // while server(path, "a=1") posts openid=X&a=1.
        return AppTestSupport.post(path, "openid=" + openid + (form.isEmpty() ? "" : "&" + form));
    }

    private JsonObject personData() {
        return server("/api/user/person_data", "").getAsJsonObject("data");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after each click, so posted work and dialogs are in place for the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void save(Activity a) {
        // On every screen here, the right header button is the save action.
        click(a, R.id.layout_right);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends View> T find(View root, Class<T> cls, String text) {
        // A null text matches any view of the class; otherwise the view must be a TextView whose
        // text equals it exactly.
        if (cls.isInstance(root) && (text == null || (root instanceof TextView
                && text.equals(((TextView) root).getText().toString())))) {
            return cls.cast(root);
        }
        // Depth-first, returning the first match, and it also walks into a NumberPicker's own
        // children.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails fast if the latest dialog has already closed.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Turns the first wheel of the latest picker dialog to the position and presses 确定. */
    private static void pick(int position) {
        View root = dialogView();
        // setValue alone does not notify the picker's listener, yet these screens still save the
        // picked value: in j57, pick(20) on the age wheel ends in age 21 on the server.
        find(root, NumberPicker.class, null).setValue(position);
        find(root, TextView.class, "确定").performClick();
    }

    /** Picks a new picture from the album the screen's sheet opens, and runs the crop. */
    private static void albumAnswer(Activity host) throws IOException {
        // Row 1 of the sheet's list is the album choice, which the ACTION_PICK check confirms.
        find(dialogView(), ListView.class, null).performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(host);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // nanoTime in the name gives each call its own file, so two picks in one test do not
        // overwrite each other.
        File photo = new File(app().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument is ignored.
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // Relays the crop's result as the system would, so the host goes on to upload the cropped
        // image.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** WeChat hands its sign-in answer (a granted code) to the app's WXEntryActivity. */
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // MMessageActV2.send builds and starts the reply intent in the SDK's own format, aimed at
        // WXEntryActivity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + MyAppApplication.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // Robolectric records that launch instead of running it. The captured intent gets the
        // token extra and is then run by hand.
        Intent intent = shadowOf(app()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    private static String get(String pathAndQuery) throws IOException {
        try (Scanner in = new Scanner(new URL(AppTestSupport.SERVER.baseUrl() + pathAndQuery).openStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void j54_mineTab_showsProfileCountsAndTags() {
        openid = AppTestSupport.loginAs("13500000001");
        // Seeds sex, age and signature over the server so the tab has data to show.
        server("/api/user/person_data_save", "sex=男&age=22&signature=hello");
        server("/api/user/label_save", "label=旅行,摄影");
        String fan = AppTestSupport.registerUser("13500000002", "secret1").get("openid").getAsString();
        // A second account follows this one, which gives a fan count of 1 and a follow count of 0.
        AppTestSupport.post("/api/person/follow_add", "openid=" + fan + "&usopenid=" + openid);
        MainActivity main = openMine();
        assertEquals("用户0001", text(main, R.id.tv_mine_name));
        // The basic line begins with the age, followed by a middle dot.
        assertTrue(text(main, R.id.tv_mine_basic).startsWith("22·"));
        assertEquals("hello", text(main, R.id.tv_mine_signature));
        assertEquals("1", text(main, R.id.tv_mine_fans));
        assertEquals("0", text(main, R.id.tv_mine_follow));
        // One tag view per comma-separated label.
        assertEquals(2, ((TagFlowLayout) main.findViewById(R.id.tfl_mine_tag)).getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.tv_interact_unread).getVisibility());
    }

    @Test
    public void j55_changeBackground_uploadsAndSavesIt() throws IOException {
        MainActivity main = mineTab("13500000003");
        click(main, R.id.iv_mine_background);
        albumAnswer(main);
        AppTestSupport.idleUntil(() -> "修改成功".equals(toast()));
        String banner = personData().get("back_banner").getAsString();
        // The saved background URL lies under the test server's /files/ path, so the upload
        // reached it.
        assertTrue(banner.startsWith(AppTestSupport.SERVER.baseUrl() + "/files/"));
    }

    @Test
    public void j56_editTags_savesChosenAndCustomTags() {
        MainActivity main = mineTab("13500000004");
        click(main, R.id.tv_mine_add);
        MineAddTagActivity tags = next(MineAddTagActivity.class);
        type(tags, R.id.et_mine_tag, "滑雪");
        // The custom tag is added after the twelve offered ones, which makes 13.
        click(tags, R.id.tv_mine_add);
        TagFlowLayout flow = tags.findViewById(R.id.tfl_mine_tag);
        assertEquals(13, flow.getChildCount());
        // Child 1 is an offered tag and child 12 the custom one; the server gets them joined by a
        // comma, in that order.
        flow.getChildAt(1).performClick();
        flow.getChildAt(12).performClick();
        save(tags);
        // Saving finishes the screen once the server has replied.
        AppTestSupport.idleUntil(tags::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("创业,滑雪", personData().get("label").getAsString());
        AppTestSupport.idleUntil(() -> ((TagFlowLayout) main.findViewById(R.id.tfl_mine_tag)).getChildCount() == 2);
        click(main, R.id.tv_mine_add);
        MineAddTagActivity again = next(MineAddTagActivity.class);
        TagFlowLayout chosen = again.findViewById(R.id.tfl_mine_tag);
        // Copies the selection first, so the loop walks a fixed list while each click deselects a
        // tag.
        for (int i : new ArrayList<>(chosen.getSelectedList())) {
            chosen.getChildAt(i).performClick();
        }
        save(again);
        // Saving with nothing selected stores an empty label string, and the tab then shows no
        // tags.
        AppTestSupport.idleUntil(() -> personData().get("label").getAsString().isEmpty());
        AppTestSupport.idleUntil(() -> ((TagFlowLayout) main.findViewById(R.id.tfl_mine_tag)).getChildCount() == 0);
    }

    @Test
    public void j57_editProfile_savesFieldsAndAvatar() throws IOException {
        MainActivity main = mineTab("13500000005");
        EditProfileActivity edit = editProfile(main);
        // Before editing, the name field shows the default nickname built from the last four
        // digits of the phone number.
        assertEquals("用户0005", text(edit, R.id.et_mime_name));
        click(edit, R.id.iv_mime_icon);
        albumAnswer(edit);
        AppTestSupport.idleUntil(() -> "上传成功".equals(toast()));
        type(edit, R.id.et_mime_name, "Lin");
        type(edit, R.id.et_mime_signature, "study hard");
        click(edit, R.id.ll_mime_sex);
        // Sex wheel position 1 shows as 女, as the check below confirms.
        pick(1);
        click(edit, R.id.ll_mime_age);
        // Age wheel position 20 is saved as age 21, as asserted below.
        pick(20);
        click(edit, R.id.ll_mime_domestic_city);
        pick(0);
        click(edit, R.id.ll_mime_area);
        pick(1);
        assertEquals("女", text(edit, R.id.tv_mime_sex));
        save(edit);
        AppTestSupport.idleUntil(edit::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject data = personData();
        assertEquals("Lin", data.get("nick_name").getAsString());
        assertEquals("女", data.get("sex").getAsString());
        assertEquals("21", data.get("age").getAsString());
        assertEquals("study hard", data.get("signature").getAsString());
        // City and area are compared with the labels the screen shows, since the test chose only
        // wheel positions.
        assertEquals(text(edit, R.id.tv_mime_domestic_city), data.get("domestic_city").getAsString());
        assertEquals(text(edit, R.id.tv_mime_area), data.get("area").getAsString());
        assertTrue(data.get("head_img").getAsString().contains("/files/"));
        assertEquals("Lin", AppPreferencesHelper.getAppPreferencesHelper(app()).getNickName());
        // The Mine tab shows the new name after the edit screen closes.
        AppTestSupport.idleUntil(() -> "Lin".equals(text(main, R.id.tv_mine_name)));
    }

    @Test
    public void j58_bindMobile_codeThenSave_showsNumber() {
        openid = AppTestSupport.loginAs("13500000006");
        // Clears the bound mobile, so the mobile row opens the binding screen rather than the
        // unbind dialog that j61 meets.
        server("/api/user/bind_clear", "type=mobile");
        EditProfileActivity edit = editProfile(openMine());
        click(edit, R.id.ll_mime_mobile);
        BindMobileActivity bind = next(BindMobileActivity.class);
        type(bind, R.id.et_bind_mobile_phone, "13500000016");
        click(bind, R.id.tv_bind_mobile_getcode);
        // The countdown label shows that the code request has returned.
        AppTestSupport.idleUntil(() -> text(bind, R.id.tv_bind_mobile_getcode).equals("60秒后重新获取"));
        // Binding codes are recorded under the bare number, with no country prefix.
        type(bind, R.id.et_bind_mobile_code, AppTestSupport.SERVER.lastCode("13500000016"));
        save(bind);
        AppTestSupport.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // The edit screen shows the new number once the bind screen has finished.
        assertEquals("13500000016", text(edit, R.id.tv_mime_binding_mobile));
        assertEquals("13500000016", personData().get("mobile").getAsString());
    }

    @Test
    public void j59_bindMail_sendsConfirmationMail() {
        EditProfileActivity edit = editProfile(mineTab("13500000007"));
        click(edit, R.id.ll_mime_email);
        BindMailActivity bind = next(BindMailActivity.class);
        type(bind, R.id.et_bind_mail_mail, "lin@mine.test");
        save(bind);
        AppTestSupport.idleUntil(() -> "邮件已发送，请注意查收！".equals(toast()));
        assertNotNull(AppTestSupport.SERVER.lastCode("lin@mine.test"));
        // Sending the mail leaves the server's email field empty.
        assertEquals("", personData().get("email").getAsString());
    }

    @Test
    public void j60_bindWechat_throughWxEntry_savesWechatUser() throws IOException {
        MainActivity main = mineTab("13500000008");
        EditProfileActivity edit = editProfile(main);
        click(edit, R.id.ll_mime_wx);
        // No WeChat app is present, so the row only shows a toast; wechatAnswers then plays the
        // reply.
        assertEquals("未安装微信", toast());
        wechatAnswers("mine-wx-1");
        // After the reply, the row first shows a bound marker.
        AppTestSupport.idleUntil(() -> "已绑定".equals(text(edit, R.id.tv_mime_binding_wx)));
        // Gets the nickname that the test server's WeChat endpoints give for this code: first the
        // token call, then the user info call.
        JsonObject token = new JsonParser().parse(get("/sns/oauth2/access_token?code=mine-wx-1")).getAsJsonObject();
        String nickname = new JsonParser().parse(get("/sns/userinfo?access_token=" + token.get("access_token").getAsString()
                + "&openid=" + token.get("openid").getAsString())).getAsJsonObject().get("nickname").getAsString();
        // Finishes the first edit screen so that a freshly opened one loads the bound WeChat
        // user's nickname.
        edit.finish();
        EditProfileActivity again = editProfile(main);
        assertEquals(nickname, text(again, R.id.tv_mime_binding_wx));
    }

    @Test
    public void j61_unbindMobile_afterConfirm() {
        EditProfileActivity edit = editProfile(mineTab("13500000009"));
        assertEquals("13500000009", text(edit, R.id.tv_mime_binding_mobile));
        click(edit, R.id.ll_mime_mobile);
        // A bound mobile row opens a confirm dialog, and pressing 确定 unbinds the number.
        find(dialogView(), TextView.class, "确定").performClick();
        AppTestSupport.idleUntil(() -> "未绑定".equals(text(edit, R.id.tv_mime_binding_mobile)));
        assertEquals("", personData().get("mobile").getAsString());
    }

    @Test
    public void j62_addEducation_listReloads() {
        EditProfileActivity edit = editProfile(mineTab("13500000010"));
        click(edit, R.id.tv_mine_add_education);
        EducationInfoActivity info = next(EducationInfoActivity.class);
        type(info, R.id.et_education_school, "MIT");
        type(info, R.id.et_education_major, "Physics");
        click(info, R.id.ll_education_education);
        // Education position 1 and year position 45 are saved as 本科 and 2015, as the record check
        // shows.
        pick(1);
        click(info, R.id.ll_education_year);
        pick(45);
        save(info);
        AppTestSupport.idleUntil(info::isFinishing);
        assertEquals("保存成功", toast());
        RecyclerView list = edit.findViewById(R.id.rv_education);
        // After the save, the edit screen's education list reloads to one row.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        JsonObject record = personData().getAsJsonArray("education_list").get(0).getAsJsonObject();
        assertEquals("MIT Physics 本科 2015", record.get("school").getAsString() + " " + record.get("major").getAsString()
                + " " + record.get("education").getAsString() + " " + record.get("enrolment_time").getAsString());
    }

    @Test
    public void j63_deleteEducation_afterConfirm() {
        openid = AppTestSupport.loginAs("13500000011");
        // Seeds one education record over the server so the list opens with it.
        server("/api/user/education_info_save", "school=MIT&major=Art&education=硕士&enrolment_time=2018");
        EditProfileActivity edit = editProfile(openMine());
        RecyclerView list = edit.findViewById(R.id.rv_education);
        // RecyclerView creates view holders only during layout, so the list is laid out by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping a record opens the education screen filled in for editing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        EducationInfoActivity info = next(EducationInfoActivity.class);
        assertEquals("MIT", text(info, R.id.et_education_school));
        click(info, R.id.tv_education_delete);
        // Delete asks for confirmation first, and 确定 in the dialog carries it out.
        find(dialogView(), TextView.class, "确定").performClick();
        AppTestSupport.idleUntil(info::isFinishing);
        assertEquals("删除成功", toast());
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, personData().getAsJsonArray("education_list").size());
    }

    @Test
    public void j54_unreadBadge_followsNoticeAndPushCounts() {
        AppPreferencesHelper prefs = AppPreferencesHelper.getAppPreferencesHelper(app());
        // The badge follows two counters in preferences; with notice at 0, a push count of 3 still
        // shows it.
        prefs.setNoticeUnread(0);
        prefs.setPushUnread(3);
        MainActivity main = mineTab("13500000012");
        View badge = main.findViewById(R.id.tv_interact_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        prefs.setPushUnread(0);
        // The badge is checked right after post with no idle, so the subscriber updates it within
        // the call.
        EventBus.getDefault().post(new EventBusInfo(EventBusInfo.TYPE_PUSH_READ_REFRESH));
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void j56_j57_emptyTagAndEmptyNickname_areRejected() {
        MainActivity main = mineTab("13500000013");
        click(main, R.id.tv_mine_add);
        MineAddTagActivity tags = next(MineAddTagActivity.class);
        // Adding with the field empty leaves the twelve offered tags unchanged.
        click(tags, R.id.tv_mine_add);
        assertEquals(12, ((TagFlowLayout) tags.findViewById(R.id.tfl_mine_tag)).getChildCount());
        EditProfileActivity edit = editProfile(main);
        // A name made only of spaces counts as empty.
        type(edit, R.id.et_mime_name, "  ");
        save(edit);
        assertEquals("请输入昵称", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void j58_j59_bindInputs_badPhoneEmptyOrWrongCodeAndBadEmail() {
        openid = AppTestSupport.loginAs("13500000014");
        server("/api/user/bind_clear", "type=mobile");
        EditProfileActivity edit = editProfile(openMine());
        click(edit, R.id.ll_mime_mobile);
        BindMobileActivity bind = next(BindMobileActivity.class);
        // Five digits fail the phone check before any code request is made.
        type(bind, R.id.et_bind_mobile_phone, "12345");
        click(bind, R.id.tv_bind_mobile_getcode);
        assertEquals("请输入正确的手机号", toast());
        type(bind, R.id.et_bind_mobile_phone, "13500000024");
        save(bind);
        // Saving without a code is refused on the device.
        assertEquals("请输入验证码", toast());
        type(bind, R.id.et_bind_mobile_code, "000000");
        save(bind);
        // A wrong code is refused by the server's reply, so that toast has to be awaited.
        AppTestSupport.idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(bind.isFinishing());
        click(edit, R.id.ll_mime_email);
        BindMailActivity mail = next(BindMailActivity.class);
        type(mail, R.id.et_bind_mail_mail, "lin.mine.test");
        save(mail);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast still shows the wrong-code text, so the malformed address raised no
        // toast with other text, and no code was recorded for it.
        assertEquals("验证码错误", toast());
        assertNull(AppTestSupport.SERVER.lastCode("lin.mine.test"));
    }

    @Test
    public void j62_educationSave_checksFieldsInOrder() {
        EditProfileActivity edit = editProfile(mineTab("13500000015"));
        click(edit, R.id.tv_mine_add_education);
        EducationInfoActivity info = next(EducationInfoActivity.class);
        save(info);
        // Each save stops at the first missing field, checked in the order school, major,
        // education, year.
        assertEquals("请输入学校", toast());
        type(info, R.id.et_education_school, "MIT");
        save(info);
        assertEquals("请输入专业", toast());
        type(info, R.id.et_education_major, "Art");
        save(info);
        assertEquals("请选择学历", toast());
        click(info, R.id.ll_education_education);
        pick(0);
        save(info);
        assertEquals("请选择入学年份", toast());
        assertFalse(info.isFinishing());
    }
}
