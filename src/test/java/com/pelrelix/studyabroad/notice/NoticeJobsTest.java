/*
 * Robolectric tests that drive the notice, push, IM system-message, forced-logout and settings
 * screens end to end against the server reached through AppTestSupport. Each test logs a user in
 * and moves from MainActivity's mine tab through click-then-next hops to the screen under test. It
 * then acts on views and idles the main looper until asynchronous work settles. Finally it checks
 * views, stored preferences, toasts, notifications and server state read back through
 * AppTestSupport.post. The helpers keep no fields, so state passes between steps only through the
 * application, its preferences, the IM client and the server.
 */
package com.pelrelix.studyabroad.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.login.account.AccountActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordActivity;
import com.pelrelix.studyabroad.ui.mine.notice.NoticeActivity;
import com.pelrelix.studyabroad.ui.mine.notice.interact.InteractListFragment;
import com.pelrelix.studyabroad.ui.mine.notice.push.PushListFragment;
import com.pelrelix.studyabroad.ui.mine.setting.SettingActivity;
import com.pelrelix.studyabroad.ui.mine.setting.feedback.FeedBackActivity;
import com.pelrelix.studyabroad.ui.mine.setting.noticeSetting.NoticeSettingActivity;
import com.pelrelix.studyabroad.ui.mine.setting.resetPsw.ResetPswActivity;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    @Before
    public void setUp() {
        // Called before every test method, ahead of any login the test performs.
        AppTestSupport.freshProcess();
    }

    /**
     * Looked up on each call instead of being stored in a field, so static helpers and idleUntil
     * lambdas can read preferences without shared state.
     */
    private static AppPreferencesHelper prefs() {
        return AppPreferencesHelper.getAppPreferencesHelper(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs the tasks currently due on the paused main looper. Clicks, callbacks and activity
        // starts posted there stay pending until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity mineTab() {
        // setup() takes the activity through create, start, resume and visible, so the tab click
        // below reaches a laid-out view tree.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_mine).performClick();
        return main;
    }

    private static <T extends Activity> T next(Class<T> cls) {
        // Idling first lets an activity start posted by the preceding click be recorded. Each call
        // consumes one recorded start, so an unexpected extra start makes the next call see the
        // wrong class.
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so extras put there by the app reach the
        // new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // Precondition: id names a view on from whose click starts cls.
        from.findViewById(id).performClick();
        return next(cls);
    }

    private static SettingActivity settings(String mobile) {
        // The login happens before MainActivity is built, so the mine tab and settings load as
        // that user.
        AppTestSupport.loginAs(mobile);
        return open(mineTab(), R.id.iv_mine_setup, SettingActivity.class);
    }

    private static RecyclerView list(NoticeActivity notice, Class<? extends Fragment> page) {
        View root = null;
        // If several fragments match page, the last one wins. If none match, root stays null and
        // the findViewById call below throws a NullPointerException.
        for (Fragment f : notice.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) root = f.getView();
        }
        RecyclerView rv = root.findViewById(R.id.rv_easy);
        // The adapter fills asynchronously, so this waits for at least one item. Measuring and
        // laying out at a 1080x1920 size then binds view holders; without that,
        // findViewHolderForAdapterPosition returns null.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int id) {
        // Reads only the first row and needs the list to have been laid out by list or by an
        // explicit layout call.
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void submit(Activity a) {
        // layout_right acts as the submit control on both the password and feedback screens. The
        // idle lets click handlers that post work finish before assertions.
        a.findViewById(R.id.layout_right).performClick();
        idle();
    }

    private static JsonObject data(String path, String form) {
        return AppTestSupport.post(path, form).getAsJsonObject("data");
    }

    private static String follow(String follower, String user) {
        // The server response is ignored. Returning follower lets the call nest, as in
        // follow(user(...), me).
        AppTestSupport.post("/api/person/follow_add", "openid=" + follower + "&usopenid=" + user);
        return follower;
    }

    private static String user(String mobile) {
        // Every user made here gets the password secret1, which the password tests rely on as the
        // old password.
        return AppTestSupport.registerUser(mobile, "secret1").get("openid").getAsString();
    }

    private static void inBackground() {
        Context app = RuntimeEnvironment.getApplication();
        // Replaces the shadow ActivityManager's process list with a single entry for this package
        // marked IMPORTANCE_CACHED. Code that checks running-process importance then sees the app
        // as not in the foreground for the rest of the test.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    private static List<Notification> notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void j73_openPush_opensPageAndMarksRead() {
        // A freshly logged-in user is expected to hold exactly one unread push, as the assertion
        // on getPushUnread below checks.
        String me = AppTestSupport.loginAs("13700000730");
        MainActivity main = mineTab();
        NoticeActivity notice = open(main, R.id.iv_mine_notice, NoticeActivity.class);
        notice.findViewById(R.id.tv_notice_push).performClick();
        RecyclerView rv = list(notice, PushListFragment.class);
        assertEquals("欢迎来到留学", text(row(rv, R.id.tv_push_content)));
        assertEquals(1, prefs().getPushUnread());
        View badge = notice.findViewById(R.id.tv_notice_push_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The mine-tab badge in MainActivity is expected to reflect the push unread count too, not
        // only interact notices.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_interact_unread).getVisibility());
        // Opening the push row should load its page in WebActivity and, asynchronously, mark it
        // read. That is why the later checks wait with idleUntil before reading prefs, badges and
        // the server count.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebActivity web = next(WebActivity.class);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl().endsWith("/files/welcome.html"));
        AppTestSupport.idleUntil(() -> prefs().getPushUnread() == 0);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_interact_unread).getVisibility());
        assertEquals(0, data("/api/user/push_list", "openid=" + me).get("unread_num").getAsInt());
    }

    @Test
    public void j73_followBackFromNotice_reloadsPushList() {
        String me = AppTestSupport.loginAs("13700000731");
        // A new user follows me. This creates an interact notice and, going by the wait below, one
        // unread push.
        follow(user("13700000732"), me);
        NoticeActivity notice = open(mineTab(), R.id.iv_mine_notice, NoticeActivity.class);
        RecyclerView interact = list(notice, InteractListFragment.class);
        AppTestSupport.idleUntil(() -> prefs().getPushUnread() == 1);
        String push = data("/api/user/push_list", "openid=" + me).getAsJsonArray("list").get(0)
                .getAsJsonObject().get("push_id").getAsString();
        // Marks the push read directly on the server. Local prefs still say 1 until the app
        // fetches the push list again.
        AppTestSupport.post("/api/user/push_read", "openid=" + me + "&id=" + push);
        interact.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserHomeActivity home = next(UserHomeActivity.class);
        AppTestSupport.idleUntil(() -> text(home.findViewById(R.id.tv_user_home_name)).length() > 0);
        // The unread count can only reach 0 here by refetching the server state set by push_read
        // above. So the test expects this click on the other user's home page to cause a push-list
        // reload that also clears the notice screen's badge.
        home.findViewById(R.id.tv_user_home_edit).performClick();
        AppTestSupport.idleUntil(() -> prefs().getPushUnread() == 0);
        assertEquals(View.GONE, notice.findViewById(R.id.tv_notice_push_unread).getVisibility());
    }

    @Test
    public void j74_readInteractNotice_opensFollowerAndMarksRead() {
        String me = AppTestSupport.loginAs("13700000740");
        JsonObject fan = AppTestSupport.registerUser("13700000741", "secret1");
        follow(fan.get("openid").getAsString(), me);
        MainActivity main = mineTab();
        NoticeActivity notice = open(main, R.id.iv_mine_notice, NoticeActivity.class);
        RecyclerView rv = list(notice, InteractListFragment.class);
        assertEquals(fan.get("nick_name").getAsString(), text(row(rv, R.id.tv_interact_name)));
        assertEquals("关注了你", text(row(rv, R.id.tv_interact_content)));
        assertEquals(View.VISIBLE, row(rv, R.id.tv_interact_unread_dot).getVisibility());
        View badge = notice.findViewById(R.id.tv_notice_interact_unread);
        // The tab badge is set after notice data arrives, so it is waited for rather than asserted
        // at once.
        AppTestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserHomeActivity home = next(UserHomeActivity.class);
        // The follower's openid must reach UserHomeActivity under the extra key usopenid.
        assertEquals(fan.get("openid").getAsString(), home.getIntent().getStringExtra("usopenid"));
        AppTestSupport.idleUntil(() -> prefs().getNoticeUnread() == 0);
        // Lays the list out again so the first row is rebound with the updated read state before
        // its dot is checked.
        rv.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, row(rv, R.id.tv_interact_unread_dot).getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, data("/api/user/notice_list", "openid=" + me).get("unread_num").getAsInt());
    }

    @Test
    public void j75_systemMessageInBackground_badgeAndNotification() {
        AppTestSupport.loginAs("13700000750");
        MainActivity main = mineTab();
        // The process must look backgrounded before the message arrives, since the notification
        // depends on the importance seen at delivery.
        inBackground();
        // Injects an incoming message into a SYSTEM conversation through the IM client, as if the
        // server had pushed it.
        RongIMClient.getInstance().insertIncomingMessage(ConversationType.SYSTEM, "system", "admin",
                TextMessage.obtain("选课系统明天开放"));
        idle();
        assertEquals(1, prefs().getPushUnread());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_interact_unread).getVisibility());
        Notification n = notifications().get(0);
        assertEquals("my_channel_01", n.getChannelId());
        assertEquals("选课系统明天开放", shadowOf(n).getContentText());
        // The notification's PendingIntent should open MainActivity; getSavedIntent exposes the
        // intent wrapped inside it.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void j75_foregroundAndChatMessages_noNotification() {
        AppTestSupport.loginAs("13700000751");
        MainActivity main = mineTab();
        // In the foreground, a SYSTEM message still raises the badge but posts no notification.
        RongIMClient.getInstance().insertIncomingMessage(ConversationType.SYSTEM, "system", "admin", TextMessage.obtain("x"));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_interact_unread).getVisibility());
        assertTrue(notifications().isEmpty());
        // Resets the count so the next checks show that PRIVATE and GROUP messages neither count
        // as pushes nor notify, even in the background.
        prefs().setPushUnread(0);
        inBackground();
        RongIMClient.getInstance().insertIncomingMessage(ConversationType.PRIVATE, "u1", "u1", TextMessage.obtain("hi"));
        RongIMClient.getInstance().insertIncomingMessage(ConversationType.GROUP, "g1", "u1", TextMessage.obtain("hi all"));
        idle();
        assertEquals(0, prefs().getPushUnread());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void j76_kickedOffline_logsOutToLogin() {
        AppTestSupport.loginAs("13700000760");
        // Built without clicking the mine tab; only the IM connection listener matters here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login is expected to leave the IM client connected, so the status change below is a real
        // transition.
        assertEquals(ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        // Forcing this status should show the toast, clear the openid and IM token, finish
        // MainActivity and start AccountActivity.
        RongIMClient.getInstance().setConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        idle();
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getOpenId());
        assertEquals("", prefs().getRyToken());
        assertTrue(main.isFinishing());
        next(AccountActivity.class);
    }

    @Test
    public void j77_fansNoticeSwitch_loadsAndSaves() {
        SettingActivity settings = settings("13700000770");
        String me = prefs().getOpenId();
        NoticeSettingActivity screen = open(settings, R.id.ll_setting_notice, NoticeSettingActivity.class);
        // The empty layout hiding signals that the current notice settings have loaded from the
        // server.
        AppTestSupport.idleUntil(() -> screen.findViewById(R.id.emptyLayout).getVisibility() == View.GONE);
        // Each click toggles the fans switch and shows a dialog while saving. After the dialog
        // closes, the server value is read: the first click is expected to store 0 and the second
        // 1.
        screen.findViewById(R.id.sv_notice_fans).performClick();
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, data("/api/user/notice_set", "openid=" + me).get("fans").getAsInt());
        screen.findViewById(R.id.sv_notice_fans).performClick();
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, data("/api/user/notice_set", "openid=" + me).get("fans").getAsInt());
    }

    @Test
    public void j78_changePassword_newOneLogsIn() {
        ResetPswActivity screen = open(settings("13700000780"), R.id.ll_setting_password, ResetPswActivity.class);
        type(screen, R.id.et_reset_old_psd, "secret1");
        type(screen, R.id.et_reset_psd, "secret78");
        type(screen, R.id.et_reset_confirm_psd, "secret78");
        submit(screen);
        AppTestSupport.idleUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A code of 1 is what this test treats as a successful login with the new password.
        assertEquals(1, AppTestSupport.post("/api/login/login", "user_name=13700000780&password=secret78").get("code").getAsInt());
    }

    @Test
    public void j78_passwordChecks_serverRefusal_andForgotLink() {
        ResetPswActivity screen = open(settings("13700000781"), R.id.ll_setting_password, ResetPswActivity.class);
        // Each row holds old password, new password, confirmation and the expected toast. Rows are
        // built to fail one rule at a time: for example "b","a","c" passes the empty checks and
        // stops on the mismatch. The last row passes every local check and is refused by the
        // server.
        String[][] cases = {{"", "a", "a", "请输入旧密码"}, {"b", "", "a", screen.getString(R.string.reset_change_newpsd)},
                {"b", "a", "", screen.getString(R.string.reset_change_confirmpsd_hint)}, {"b", "a", "c", "两次密码不相同"},
                {"wrong1", "secret2", "secret2", "原密码错误"}};
        for (String[] c : cases) {
            type(screen, R.id.et_reset_old_psd, c[0]);
            type(screen, R.id.et_reset_psd, c[1]);
            type(screen, R.id.et_reset_confirm_psd, c[2]);
            submit(screen);
            // Waits instead of asserting at once, because the server refusal arrives
            // asynchronously.
            AppTestSupport.idleUntil(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No case may close the screen; only a successful change finishes it.
        assertFalse(screen.isFinishing());
        open(screen, R.id.tv_reset_forget_password, ResetPasswordActivity.class);
    }

    @Test
    public void j79_feedbackWithPicture_reachesServer() throws Exception {
        FeedBackActivity screen = open(settings("13700000790"), R.id.ll_setting_feedback, FeedBackActivity.class);
        String me = prefs().getOpenId();
        // Picks the feedback category that the server is later expected to record as type 1.
        screen.findViewById(R.id.tv_feedback_opinion).performClick();
        type(screen, R.id.et_feedback_content, "课程列表加载太慢了，希望改进");
        type(screen, R.id.et_feedback_contact, "wx_j79");
        RecyclerView rv = screen.findViewById(R.id.rv_image);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The first grid cell opens a picker for a result; the request is read back so the result
        // can be delivered to it.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.google.android.apps.photos.contentprovider/7901");
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", jpeg);
        // Registers real 64x48 JPEG bytes for the picked URI, so any read of it through the
        // content resolver gets a decodable image.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        Intent result = new Intent();
        // The picked image is returned as ClipData instead of intent data.
        result.setClipData(ClipData.newRawUri("", picked));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        // The picked image has been added once the adapter reaches two items.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        submit(screen);
        AppTestSupport.idleUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Takes the most recent feedback the test server recorded, which is this test's
        // submission.
        Map<String, Object> sent = AppTestSupport.SERVER.feedback().get(AppTestSupport.SERVER.feedback().size() - 1);
        assertEquals(me, sent.get("openid"));
        assertEquals(1, sent.get("type"));
        assertEquals("wx_j79", sent.get("wx_account"));
        // The image must have been uploaded first, leaving a server /files/ URL ending in .jpg in
        // the feedback.
        assertTrue(sent.get("imgs").toString().matches("http://.*/files/\\S+\\.jpg"));
    }

    @Test
    public void j79_shortContent_isRefused() {
        FeedBackActivity screen = open(settings("13700000791"), R.id.ll_setting_feedback, FeedBackActivity.class);
        int before = AppTestSupport.SERVER.feedback().size();
        // Content this short is expected to be refused on the device with the content hint as
        // toast, before any request is sent.
        type(screen, R.id.et_feedback_content, "太慢了");
        submit(screen);
        assertEquals(screen.getString(R.string.feedback_content_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The server's feedback count is unchanged, showing nothing was sent.
        assertEquals(before, AppTestSupport.SERVER.feedback().size());
    }

    @Test
    public void j80_logout_confirmClearsUserAndOpensLogin() {
        SettingActivity settings = settings("13700000800");
        settings.findViewById(R.id.tv_setting_logout).performClick();
        // Cancelling the confirmation dialog must leave the user logged in.
        dialogButton("取消");
        assertFalse(prefs().getOpenId().isEmpty());
        settings.findViewById(R.id.tv_setting_logout).performClick();
        // Confirming should clear the stored openid and IM token, drop the IM user, finish
        // settings and open AccountActivity.
        dialogButton("确定");
        assertEquals("", prefs().getOpenId());
        assertEquals("", prefs().getRyToken());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertTrue(settings.isFinishing());
        next(AccountActivity.class);
    }

    private static void dialogButton(String label) {
        // Works on the most recently shown dialog only.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches by case-insensitive substring, so a title containing the
        // label would also match.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the last match, which in traversal order is the button below any matching title.
        // With no match this throws IndexOutOfBoundsException.
        found.get(found.size() - 1).performClick();
        idle();
    }
}
