/*
 * End-to-end Robolectric tests for the talk tab's group list, creating and searching groups, the
 * chat screens, group info and its settings, members, group notes and the picture viewer. Each
 * test seeds users, groups and notes by posting forms straight to the shared test API server
 * through AppTestSupport. It then builds each screen from the intent the previous screen started,
 * clicks its views, and idles the main looper until the server replies have been handled.
 * Assertions check both what the screen shows and what the server stores, read back through the
 * same API paths. Every test uses its own mobile numbers because one server serves all tests.
 */
package com.pelrelix.studyabroad.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.mine.user.FriendActivity;
import com.pelrelix.studyabroad.ui.mine.user.follow.FollowListFragment;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.course.AddEasyCourseActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.professor.AddEasyProfessorActivity;
import com.pelrelix.studyabroad.ui.pictureview.PictureViewActivity;
import com.pelrelix.studyabroad.ui.talk.conversation.ConversationActivity;
import com.pelrelix.studyabroad.ui.talk.group.GroupFragment;
import com.pelrelix.studyabroad.ui.talk.group.info.GroupInfoActivity;
import com.pelrelix.studyabroad.ui.talk.group.info.member.GroupMemberActivity;
import com.pelrelix.studyabroad.ui.talk.group.info.member.serarch.GroupMemberSerarchActivity;
import com.pelrelix.studyabroad.ui.talk.group.info.notice.GroupNoticeActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.GroupNoteActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.add.GroupNoteAddActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.info.GroupNoteInfoActivity;
import com.pelrelix.studyabroad.ui.talk.group.search.GroupSearchActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Groups, chat and pictures (J81-J99): the talk tab's group list, creating and searching groups,
 * the chat, group info and its settings, members, group notes and the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /**
     * The MainActivity most recently built by talk(). pick and contactChat read it, so a test must
     * call talk() before either of them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test, so the login that one test saves through signIn or loginAs never
        // carries over into the next test.
        AppTestSupport.freshProcess();
    }

    /**
     * Builds a new MainActivity and switches it to the talk tab. The group list is the child
     * fragment in fl_talk_content of the fragment tagged "talk". Calling it again gives a freshly
     * started main screen, which tests use to read the list after a restart or after a user
     * switch.
     */
    private GroupFragment talk() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_talk).performClick();
        GroupFragment f = (GroupFragment) main.getSupportFragmentManager().findFragmentByTag("talk")
                .getChildFragmentManager().findFragmentById(R.id.fl_talk_content);
        // The child fragment's view is created on a later pass of the main looper. Without this
        // wait, rows() would be called on a null view.
        AppTestSupport.idleUntil(() -> f.getView() != null);
        return f;
    }

    /**
     * Registers a course first, then a group with the same name, number and teacher, and returns
     * the new group's gopenid from the reply's data. The arguments go into the form without URL
     * encoding, so they must not contain '&' or '='.
     */
    private static String group(String openid, String course, String number, String teach) {
        AppTestSupport.post("/api/eaysa/add_eaysa", "openid=" + openid + "&eaysa_name=" + course + "&number=" + number
                + "&teach_name=" + teach + "&difficulty=3.0");
        return AppTestSupport.post("/api/group/add", "openid=" + openid + "&name=" + course + "&number=" + number
                + "&teach=" + teach).getAsJsonObject("data").get("gopenid").getAsString();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given class, including the
     * root itself. It returns null when there is none. Callers such as send() rely on this order
     * to reach the first EditText and the first Button.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * The group list's items as text. Each item's string form is what the assertions compare:
     * "GL81 Prof Lee", and "name\nlast message" once the group has chatted. The visibility check
     * sits in the loop condition, so a list that is not VISIBLE yields no rows even when its
     * adapter holds items.
     */
    private static List<String> rows(GroupFragment f) {
        ListView list = find(f.getView(), ListView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /**
     * Each call removes and returns one started intent from the application's record. It returns
     * null when nothing is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Resolving through the package manager also matches implicit intents, such as the chat kit's
     * URI intents, to the expected class. The intent is then used to build and set up that
     * activity. If nothing was started, this fails on a null intent.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent i = next();
        assertEquals(cls.getName(), i.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * startGroupChat only fires an intent. Its data URI carries the targetId and title queried in
     * the tests, and open() turns it into the real screen.
     */
    private static ConversationActivity chat(String id, String title) {
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), id, title);
        return open(ConversationActivity.class);
    }

    /**
     * Group info is reached the way a user gets there: from the chat's details button.
     */
    private static GroupInfoActivity info(String id) {
        chat(id, "chat").findViewById(R.id.iv_details).performClick();
        GroupInfoActivity a = open(GroupInfoActivity.class);
        // The name field stays empty until the server's group info has been handled. Waiting for
        // it means the other fields are loaded as well.
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_group_info_name).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The group as the server stores it for this user, taken from the reply's data object.
     */
    private static JsonObject serverInfo(String me, String id) {
        return AppTestSupport.post("/api/group/info", "openid=" + me + "&gopenid=" + id).getAsJsonObject("data");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given label. The confirmation
     * dialogs' buttons are pressed through this search, by their label rather than by an id.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView rv, int position) {
        // In Robolectric the RecyclerView has not laid out any children yet. Without this measure
        // and layout on a 1080x1920 area, findViewHolderForAdapterPosition returns null for the
        // row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Waits for an exact count, so a list that jumps past n never matches. idleUntil then fails
     * after ten seconds.
     */
    private static void idleRows(RecyclerView rv, int n) {
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == n);
    }

    /**
     * Saves a non-anonymous note whose content is "About " plus the title; j96 checks "About
     * Syllabus". imgs is a comma-separated list of file URLs, or empty. Returns the note's
     * nopenid.
     */
    private static String note(String openid, String gid, String title, String imgs) {
        return AppTestSupport.post("/api/group_note/save", "openid=" + openid + "&gopenid=" + gid + "&title=" + title
                + "&content=About " + title + "&is_anonymous=0&imgs=" + imgs).getAsJsonObject("data").get("nopenid").getAsString();
    }

    private static GroupNoteActivity notes(String gid) {
        chat(gid, "chat").findViewById(R.id.iv_note).performClick();
        return open(GroupNoteActivity.class);
    }

    /** Opens the group's notes from its chat and the note in the given row. */
    private static GroupNoteInfoActivity noteInfo(String gid, int row, int rows) {
        RecyclerView rv = notes(gid).findViewById(R.id.rv_note);
        idleRows(rv, rows);
        clickRow(rv, row);
        GroupNoteInfoActivity a = open(GroupNoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_note_info_title).length() > 0);
        return a;
    }

    /**
     * Returns the whole reply rather than its data, because j98 checks the reply's code for a
     * deleted note.
     */
    private static JsonObject serverNote(String openid, String nopenid) {
        return AppTestSupport.post("/api/group_note/info", "openid=" + openid + "&nopenid=" + nopenid);
    }

    /**
     * Uploads a file as a hand-built multipart form with the boundary XB. It has two parts, openid
     * and file, and each line ends with CRLF. The body must not contain "--XB". Returns the
     * reply's data.file value, which the tests then put into a note's imgs.
     */
    private static String upload(String openid, String name, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.SERVER.baseUrl() + "/api/upload/upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XB");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--XB\r\nContent-Disposition: form-data; name=\"openid\"\r\n\r\n" + openid + "\r\n--XB\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n" + body
                    + "\r\n--XB--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").get("file").getAsString();
        }
    }

    /**
     * Clicks a row of the latest dialog's first ListView, with a row view freshly inflated from
     * its adapter and the position used as the id. What an index means depends on the sheet's own
     * order; in j94, index 1 leads to an ACTION_PICK request.
     */
    private static void clickSheetItem(int position) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks a row of a course or professor picker by typing into it, and hands its result back. */
    private void pick(int editId, String keyword) {
        // The picker was started for a result from a dialog shown over main, so the pending
        // request is read from main's shadow.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The course field's id selects the course picker. Any other id selects the professor
        // picker.
        Class<? extends Activity> cls = editId == R.id.et_addeasy_course ? AddEasyCourseActivity.class : AddEasyProfessorActivity.class;
        Activity picker = Robolectric.buildActivity(cls, request).setup().get();
        ((EditText) picker.findViewById(editId)).setText(keyword);
        RecyclerView rv = picker.findViewById(editId == R.id.et_addeasy_course ? R.id.rv_course : R.id.rv_professor);
        // Waits for at least two matches to a typed keyword, then clicks the row at position 1,
        // which these tests rely on holding the match.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        clickRow(rv, 1);
        // Delivers the picker's result code and data to main as Android would. The open dialog
        // then shows the picked value, as j82 checks on tv_group_add_name.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Sends a text from the chat screen as the user types it. */
    private static void send(ConversationActivity c, String message) {
        // The chat kit's input box and send button are the first EditText and the first Button
        // under rong_content.
        View chatView = c.findViewById(R.id.rong_content);
        find(chatView, EditText.class).setText(message);
        find(chatView, Button.class).performClick();
    }

    /** The chat screen's rows, an other user's headed by their name once the kit has it. */
    private static List<String> messages(ConversationActivity c) {
        // Each row is inflated with no convertView and cast to TextView. Own messages show the
        // text alone; another user's messages read "nick\ntext", as j84 expects.
        ListView list = find(c.findViewById(R.id.rong_content), ListView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return out;
    }

    /** From the talk tab's contacts, the chat with the only followed user. */
    private ConversationActivity contactChat() {
        // Opens the talk tab's contacts screen. This needs main, so talk() must have run first.
        main.getSupportFragmentManager().findFragmentByTag("talk").getView().findViewById(R.id.layout_left).performClick();
        FriendActivity contacts = open(FriendActivity.class);
        RecyclerView rv = null;
        for (androidx.fragment.app.Fragment list : contacts.getSupportFragmentManager().getFragments()) {
            // Keeps the RecyclerView of the last FollowListFragment found. If there is none, rv
            // stays null and idleRows fails.
            rv = list instanceof FollowListFragment ? find(list.getView(), RecyclerView.class) : rv;
        }
        // Exactly one followed user is expected, which is why j84 makes the two users follow each
        // other and nobody else.
        idleRows(rv, 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fans_chat).performClick();
        return open(ConversationActivity.class);
    }

    @Test
    public void j81_groupList_showsMyServerGroups() {
        // The group is created on the server before the list screen exists, so the list can only
        // show it by loading it from the server.
        String id = group(AppTestSupport.loginAs("13800000081"), "GrpListCourse", "GL81", "Prof Lee");
        GroupFragment f = talk();
        AppTestSupport.idleUntil(() -> rows(f).size() == 1);
        assertEquals("GL81 Prof Lee", rows(f).get(0));
        find(f.getView(), ListView.class).performItemClick(null, 0, 0);
        Intent chat = next();
        assertEquals(ConversationActivity.class.getName(), chat.resolveActivity(main.getPackageManager()).getClassName());
        // The chat intent carries the group id as the targetId query parameter of its data URI.
        assertEquals(id, chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void j81_groupList_mergesChatsWithoutDuplicates() {
        String me = AppTestSupport.loginAs("13800000181");
        String a = group(me, "MergeA", "MA81", "Prof Ai"), b = group(me, "MergeB", "MB81", "Prof Bi");
        group(me, "MergeC", "MC81", "Prof Ci");
        // Connects the chat kit with the token that loginAs saved, so the inserted messages create
        // local conversations for two of the three groups.
        RongIM.connect(AppPreferencesHelper.getAppPreferencesHelper(RuntimeEnvironment.getApplication()).getRyToken(), null);
        for (String id : new String[]{a, b}) {
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, id, "someone", TextMessage.obtain("hi"));
        }
        GroupFragment f = talk();
        // Waiting for at least three rows and then asserting exactly three catches a duplicate row
        // present at that moment. The group with no chat stays last.
        AppTestSupport.idleUntil(() -> rows(f).size() >= 3);
        assertEquals(3, rows(f).size());
        assertEquals("MC81 Prof Ci", rows(f).get(2));
    }

    @Test
    public void j81_chattedGroupsNamedAfterRestart() {
        String me = AppTestSupport.loginAs("13800000381");
        group(me, "Robotics", "ROB210", "Prof Nakamura");
        group(me, "Oceans", "OCE115", "Prof Alvarez");
        GroupFragment f = talk();
        AppTestSupport.idleUntil(() -> rows(f).size() == 2);
        // The row is found by its text, so the test does not depend on the order in which the
        // server lists the two groups.
        find(f.getView(), ListView.class).performItemClick(null, rows(f).indexOf("ROB210 Prof Nakamura"), 0);
        send(open(ConversationActivity.class), "who has the lab kit?");
        // A second talk() stands in for starting the app again. The chatted group must come first
        // with its last message, and the other group follows.
        GroupFragment restarted = talk();
        AppTestSupport.idleUntil(() -> rows(restarted).contains("ROB210 Prof Nakamura\nwho has the lab kit?"));
        assertEquals(Arrays.asList("ROB210 Prof Nakamura\nwho has the lab kit?", "OCE115 Prof Alvarez"), rows(restarted));
    }

    @Test
    public void j82_createGroup_opensChatAndListGainsIt() {
        String me = AppTestSupport.loginAs("13800000082");
        AppTestSupport.post("/api/eaysa/add_eaysa", "openid=" + me + "&eaysa_name=Grpmake82 Course&number=GC82&teach_name=Prof Zhouqx&difficulty=3.0");
        GroupFragment f = talk();
        // With no groups, the list shows rc_empty_tv, whose text holds a clickable span that opens
        // the create dialog.
        TextView empty = f.getView().findViewById(R.id.rc_empty_tv);
        AppTestSupport.idleUntil(() -> empty.isShown());
        Spanned text = (Spanned) empty.getText();
        // Robolectric does not route touches to spans, so the span's onClick is called directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(empty);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_group_add_commit).performClick();
        // Committing with nothing picked shows the name message and creates nothing.
        assertEquals(main.getString(R.string.group_add_dialog_name), ShadowToast.getTextOfLatestToast());
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(empty);
        Dialog d2 = ShadowDialog.getLatestDialog();
        d2.findViewById(R.id.tv_group_add_name).performClick();
        pick(R.id.et_addeasy_course, "Grpmake82");
        assertEquals("Grpmake82 Course", ((TextView) d2.findViewById(R.id.tv_group_add_name)).getText().toString());
        d2.findViewById(R.id.tv_group_add_professor).performClick();
        pick(R.id.et_addeasy_professor, "Zhouqx");
        ((EditText) d2.findViewById(R.id.et_group_add_number)).setText("GC82");
        d2.findViewById(R.id.tv_group_add_commit).performClick();
        AppTestSupport.idleUntil(() -> rows(f).size() == 1);
        // The list row shows only the number, while the server's stored name contains the
        // professor.
        assertEquals("GC82", rows(f).get(0));
        Intent chat = next();
        assertEquals("GC82", chat.getData().getQueryParameter("title"));
        JsonObject mine = AppTestSupport.post("/api/group/index", "openid=" + me + "&is_all=1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(chat.getData().getQueryParameter("targetId"), mine.get("gopenid").getAsString());
        assertTrue(mine.get("name").getAsString().contains("Prof Zhouqx"));
    }

    @Test
    public void j82_talkTabCreate_checksProfessorThenNumber() {
        String me = AppTestSupport.loginAs("13800000182");
        AppTestSupport.post("/api/eaysa/add_eaysa", "openid=" + me + "&eaysa_name=Chk82 Course&number=CK82&teach_name=Prof Tianqx&difficulty=3.0");
        talk();
        View tab = main.getSupportFragmentManager().findFragmentByTag("talk").getView();
        // layout_right on the talk tab opens the same create dialog.
        tab.findViewById(R.id.layout_right).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_group_add_name).performClick();
        pick(R.id.et_addeasy_course, "Chk82 Course");
        d.findViewById(R.id.tv_group_add_commit).performClick();
        // With a course picked but no professor, the professor message comes first.
        assertEquals(main.getString(R.string.group_add_dialog_professor), ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.layout_right).performClick();
        Dialog d2 = ShadowDialog.getLatestDialog();
        d2.findViewById(R.id.tv_group_add_professor).performClick();
        pick(R.id.et_addeasy_professor, "Tianqx");
        d2.findViewById(R.id.tv_group_add_commit).performClick();
        // With a professor but no number, the number message follows. The server then lists no
        // group, so neither commit created one.
        assertEquals(main.getString(R.string.group_add_dialog_number), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppTestSupport.post("/api/group/index", "openid=" + me + "&is_all=1").getAsJsonArray("data").size());
    }

    @Test
    public void j84_privateChat_hidesNotesAndOpensUserHome() {
        AppTestSupport.loginAs("13800000284");
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "friend-id", "Friend");
        ConversationActivity c = open(ConversationActivity.class);
        // A private chat has no notes button, and its details button opens the other user's home
        // with their id as usopenid.
        assertEquals(View.GONE, c.findViewById(R.id.iv_note).getVisibility());
        assertEquals("Friend", text(c, R.id.tv_title));
        c.findViewById(R.id.iv_details).performClick();
        assertEquals("friend-id", next().getStringExtra("usopenid"));
    }

    @Test
    public void j83_searchGroups_opensChatOfRow() {
        AppTestSupport.loginAs("13800000083");
        // The group belongs to another user, so it can only reach this list through search.
        String id = group(AppTestSupport.registerUser("13800000183", "secret1").get("openid").getAsString(), "Search83", "SR83", "Prof Wu");
        GroupFragment f = talk();
        f.getView().findViewById(R.id.ll_easy_search).performClick();
        GroupSearchActivity s = open(GroupSearchActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv_user);
        // A reply for a keyword already cleared from the box leaves the list empty.
        ((EditText) s.findViewById(R.id.et_user_search)).setText("SR83");
        ((EditText) s.findViewById(R.id.et_user_search)).setText("");
        // Once emptyLayout is hidden, the screen has shown its result, and only then is the empty
        // count checked.
        AppTestSupport.idleUntil(() -> s.findViewById(R.id.emptyLayout).getVisibility() == View.GONE);
        assertEquals(0, rv.getAdapter().getItemCount());
        ((EditText) s.findViewById(R.id.et_user_search)).setText("SR83");
        idleRows(rv, 1);
        clickRow(rv, 0);
        Intent chat = next();
        assertEquals(id, chat.getData().getQueryParameter("targetId"));
        assertEquals("SR83", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void j84_chat_sendsTextAndCountsMembers() {
        String me = AppTestSupport.loginAs("13800000084");
        String id = group(me, "Chat84", "CH84", "Prof Ma");
        // A second member joins so that the title's member count becomes 2.
        AppTestSupport.post("/api/group/join", "openid=" + AppTestSupport.registerUser("13800000184", "secret1")
                .get("openid").getAsString() + "&gopenid=" + id);
        GroupFragment f = talk();
        AppTestSupport.idleUntil(() -> rows(f).size() == 1);
        find(f.getView(), ListView.class).performItemClick(null, 0, 0);
        ConversationActivity c = open(ConversationActivity.class);
        // The chat title is the group name followed by the member count in parentheses.
        AppTestSupport.idleUntil(() -> text(c, R.id.tv_title).equals("CH84 Prof Ma(2)"));
        send(c, "hello group");
        // The user's own message is listed without a name line.
        assertEquals(Arrays.asList("hello group"), messages(c));
    }

    @Test
    public void j84_groupAndPrivateMessagesReachTheOtherUser() {
        JsonObject a = AppTestSupport.registerUser("13800000484", "secret1"), b = AppTestSupport.registerUser("13800000485", "secret1");
        String aId = AppTestSupport.signIn(a, "13800000484"), bId = b.get("openid").getAsString();
        String id = group(aId, "Chemistry", "CHM101", "Prof Pauling");
        AppTestSupport.post("/api/group/join", "openid=" + bId + "&gopenid=" + id);
        // Following each other in both directions gives each user exactly one contact, which
        // contactChat requires.
        AppTestSupport.post("/api/person/follow_add", "openid=" + aId + "&usopenid=" + bId);
        AppTestSupport.post("/api/person/follow_add", "openid=" + bId + "&usopenid=" + aId);
        GroupFragment f = talk();
        AppTestSupport.idleUntil(() -> rows(f).size() == 1);
        find(f.getView(), ListView.class).performItemClick(null, 0, 0);
        ConversationActivity groupChat = open(ConversationActivity.class);
        send(groupChat, "lab at 9");
        send(groupChat, "bring goggles");
        send(contactChat(), "hi");

        // signIn overwrites the saved user without freshProcess, and the following talk() builds
        // the main screen as user B.
        AppTestSupport.signIn(b, "13800000485");
        GroupFragment fb = talk();
        AppTestSupport.idleUntil(() -> rows(fb).size() == 1);
        find(fb.getView(), ListView.class).performItemClick(null, 0, 0);
        ConversationActivity bGroup = open(ConversationActivity.class);
        String aName = a.get("nick_name").getAsString();
        // B sees A's group messages headed by A's nick name and in the order they were sent.
        AppTestSupport.idleUntil(() -> messages(bGroup).equals(Arrays.asList(aName + "\nlab at 9", aName + "\nbring goggles")));
        ConversationActivity bPrivate = contactChat();
        AppTestSupport.idleUntil(() -> messages(bPrivate).equals(Arrays.asList(aName + "\nhi")));
        send(bPrivate, "hello A");

        AppTestSupport.signIn(a, "13800000484");
        talk();
        ConversationActivity aPrivate = contactChat();
        // Back as A, the private chat holds A's own message without a header, then B's reply
        // headed by B's nick name.
        AppTestSupport.idleUntil(() -> messages(aPrivate).equals(Arrays.asList("hi", b.get("nick_name").getAsString() + "\nhello A")));
    }

    @Test
    public void j85_groupInfo_fromChatShowsServerInfo() {
        String me = AppTestSupport.loginAs("13800000085");
        String id = group(me, "Info85", "IN85", "Prof Yu");
        // The notice is saved on the server before the screen opens, so the screen must load it.
        AppTestSupport.post("/api/group/notice_save", "openid=" + me + "&gopenid=" + id + "&notice=Exam on Friday");
        GroupInfoActivity a = info(id);
        assertEquals("IN85 Prof Yu", text(a, R.id.tv_group_info_name));
        assertEquals("Exam on Friday", text(a, R.id.tv_group_info_notice));
        assertTrue(text(a, R.id.tv_group_info_owner_name).endsWith("·群主"));
    }

    @Test
    public void j86_muteGroup_savesAndSetsChatStatus() {
        String me = AppTestSupport.loginAs("13800000086");
        String id = group(me, "Mute86", "MU86", "Prof Qi");
        GroupInfoActivity a = info(id);
        a.findViewById(R.id.sv_group_info_disturbing).performClick();
        // Waits until both the server's is_notice flag and the chat kit's local notification
        // status show the mute. conversation() returns null until a local conversation exists.
        AppTestSupport.idleUntil(() -> serverInfo(me, id).get("is_notice").getAsInt() == 1
                && conversation(id) != null && conversation(id).getNotificationStatus()
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
    }

    @Test
    public void j86_j90_nonMember_refusedWithServerMsg() {
        // The group is owned by another user, and the logged-in user never joins it.
        String gid = group(AppTestSupport.registerUser("13800000286", "secret1").get("openid").getAsString(), "Closed86", "CL86", "Prof Ru");
        AppTestSupport.loginAs("13800000186");
        GroupInfoActivity a = info(gid);
        a.findViewById(R.id.sv_group_info_disturbing).performClick();
        AppTestSupport.idleUntil(() -> "你不在该群中".equals(ShadowToast.getTextOfLatestToast()));
        // A refused mute leaves no local conversation behind.
        assertEquals(null, conversation(gid));
        // Clearing the toast record keeps the second wait from matching the toast shown for the
        // first refusal.
        ShadowToast.reset();
        a.findViewById(R.id.tv_group_info_out).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppTestSupport.idleUntil(() -> "你不在该群中".equals(ShadowToast.getTextOfLatestToast()));
        // A refused leave keeps the info screen open.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void j87_pinGroup_savesAndPinsChat() {
        String me = AppTestSupport.loginAs("13800000087");
        String id = group(me, "Top87", "TP87", "Prof Xu");
        GroupInfoActivity a = info(id);
        a.findViewById(R.id.sv_group_info_top).performClick();
        // Pinning is checked in the chat kit's local conversation first, then on the server, then
        // as the group's row in a fresh list.
        AppTestSupport.idleUntil(() -> conversation(id) != null && conversation(id).isTop());
        assertEquals(1, serverInfo(me, id).get("is_top").getAsInt());
        GroupFragment f = talk();
        AppTestSupport.idleUntil(() -> rows(f).equals(Arrays.asList("TP87 Prof Xu")));
    }

    @Test
    public void j88_nameCard_savedAndShown() {
        String me = AppTestSupport.loginAs("13800000088");
        String id = group(me, "Card88", "CA88", "Prof Lu");
        GroupInfoActivity a = info(id);
        a.findViewById(R.id.ll_group_info_business).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_content)).setText("Class rep");
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_group_info_business).equals("Class rep"));
        // The entered name card is stored on the server as the group's group_name.
        assertEquals("Class rep", serverInfo(me, id).get("group_name").getAsString());
    }

    @Test
    public void j89_editNotice_savesAndInfoReloads() {
        String me = AppTestSupport.loginAs("13800000089");
        String id = group(me, "Notice89", "NO89", "Prof He");
        GroupInfoActivity a = info(id);
        a.findViewById(R.id.ll_group_info_notice).performClick();
        GroupNoticeActivity n = open(GroupNoticeActivity.class);
        ((EditText) n.findViewById(R.id.et_group_notice_content)).setText("Bring laptops");
        // "Bring laptops" is 13 characters, and the counter shows length over the limit of 100.
        assertEquals("13/100", text(n, R.id.tv_group_notice_length));
        n.findViewById(R.id.layout_right).performClick();
        AppTestSupport.idleUntil(() -> n.isFinishing());
        // Saving closes the notice screen, and the still-open info screen reloads the new notice.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_group_info_notice).equals("Bring laptops"));
    }

    @Test
    public void j90_leaveGroup_confirmsAndLeaves() {
        String me = AppTestSupport.loginAs("13800000090");
        String id = group(me, "Leave90", "LV90", "Prof Su");
        ConversationActivity c = chat(id, "LV90");
        View chatView = c.findViewById(R.id.rong_content);
        // Sending a message first creates a local conversation, so the test can check that leaving
        // removes it.
        find(chatView, EditText.class).setText("bye");
        find(chatView, Button.class).performClick();
        c.findViewById(R.id.iv_details).performClick();
        GroupInfoActivity a = open(GroupInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_group_info_name).length() > 0);
        a.findViewById(R.id.tv_group_info_out).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        withText(d.getWindow().getDecorView(), "确定").performClick();
        // Leaving closes both the info screen and the chat behind it. The server then lists no
        // groups for the user, and the local conversation is gone.
        AppTestSupport.idleUntil(() -> a.isFinishing() && c.isFinishing());
        assertEquals(0, AppTestSupport.post("/api/group/index", "openid=" + me + "&is_all=1").getAsJsonArray("data").size());
        assertEquals(null, conversation(id));
    }

    @Test
    public void j91_j92_membersListedAndSearched() {
        String me = AppTestSupport.loginAs("13800000091");
        String id = group(me, "Members91", "ME91", "Prof Ji");
        JsonObject other = AppTestSupport.registerUser("13800000191", "secret1");
        String otherId = other.get("openid").getAsString();
        AppTestSupport.post("/api/group/join", "openid=" + otherId + "&gopenid=" + id);
        // The joined member sets their own name card, which the member search is then asked to
        // find.
        AppTestSupport.post("/api/group/group_name_save", "openid=" + otherId + "&gopenid=" + id + "&group_name=Helper");
        info(id).findViewById(R.id.ll_group_info_members).performClick();
        GroupMemberActivity m = open(GroupMemberActivity.class);
        RecyclerView rv = m.findViewById(R.id.rv_note);
        idleRows(rv, 2);
        // Row 1 of the two member rows is the joined user, and clicking it opens their home with
        // usopenid.
        clickRow(rv, 1);
        assertEquals(otherId, next().getStringExtra("usopenid"));
        m.findViewById(R.id.layout_right).performClick();
        GroupMemberSerarchActivity s = open(GroupMemberSerarchActivity.class);
        EditText box = s.findViewById(R.id.et_user_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box shows the search hint as a toast and sends nothing.
        assertEquals(s.getString(R.string.easy_search_hint), ShadowToast.getTextOfLatestToast());
        // The lower-case keyword must still find the member whose name card is "Helper".
        box.setText("helper");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = s.findViewById(R.id.rv_user);
        idleRows(found, 1);
        clickRow(found, 0);
        assertEquals(otherId, next().getStringExtra("usopenid"));
    }

    @Test
    public void j93_groupNotes_listedAndOpen() {
        String me = AppTestSupport.loginAs("13800000093");
        String gid = group(me, "Notes93", "NT93", "Prof Gu");
        String nid = note(me, gid, "Week one", "");
        GroupNoteActivity a = notes(gid);
        RecyclerView rv = a.findViewById(R.id.rv_note);
        idleRows(rv, 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("Week one", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_note_name)).getText().toString());
        clickRow(rv, 0);
        Intent i = next();
        // The note screen is started with both the note's and the group's ids as extras.
        assertEquals(nid, i.getStringExtra("nopenid"));
        assertEquals(gid, i.getStringExtra("gopenid"));
    }

    @Test
    public void j94_publishGroupNote_withPhoto() throws IOException {
        String me = AppTestSupport.loginAs("13800000094");
        String gid = group(me, "Publish94", "PB94", "Prof Fu");
        GroupNoteActivity list = notes(gid);
        list.findViewById(R.id.layout_right).performClick();
        GroupNoteAddActivity a = open(GroupNoteAddActivity.class);
        a.findViewById(R.id.layout_right).performClick();
        // Publishing checks the title first, then the content, and shows the matching message for
        // the first one missing.
        assertEquals(a.getString(R.string.note_add_title), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_note_add_title)).setText("Lab photos");
        a.findViewById(R.id.layout_right).performClick();
        assertEquals(a.getString(R.string.note_add_content), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_note_add_content)).setText("From today");
        RecyclerView grid = a.findViewById(R.id.rv_image);
        // Row 0 of the image grid opens the source sheet. The sheet's item 1 starts a gallery pick
        // for a result.
        clickRow(grid, 0);
        clickSheetItem(1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(a.getCacheDir(), "lab.jpg");
        // Three bytes are enough, because only the file's presence and its .jpg name matter to the
        // upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid grows to two rows once the picked photo is added.
        idleRows(grid, 2);
        a.findViewById(R.id.layout_right).performClick();
        AppTestSupport.idleUntil(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = list.findViewById(R.id.rv_note);
        idleRows(rv, 1);
        // The new note's id is read from the list adapter's first item so that the server copy can
        // be checked.
        String nid = ((GroupNoteIndexRep.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).getNopenid();
        JsonObject n = serverNote(me, nid).getAsJsonObject("data");
        assertEquals("Lab photos", n.get("title").getAsString());
        // The stored imgs value must point at an uploaded .jpg under /files/, not at the local
        // file path.
        assertTrue(n.get("imgs").getAsString().matches(".*/files/.*\\.jpg"));
    }

    @Test
    public void j95_editOwnGroupNote_infoReloads() {
        String me = AppTestSupport.loginAs("13800000095");
        String gid = group(me, "Edit95", "ED95", "Prof Bo");
        String nid = note(me, gid, "Draft", "");
        GroupNoteInfoActivity info = noteInfo(gid, 0, 1);
        info.findViewById(R.id.iv_note_info_more).performClick();
        // The more sheet's edit entry opens the add screen prefilled with the note's current
        // title.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_note_edit).performClick();
        GroupNoteAddActivity a = open(GroupNoteAddActivity.class);
        EditText title = a.findViewById(R.id.et_note_add_title);
        assertEquals("Draft", title.getText().toString());
        title.setText("Final");
        a.findViewById(R.id.layout_right).performClick();
        // Saving the edit makes the note screen that is still open reload the new title.
        AppTestSupport.idleUntil(() -> text(info, R.id.tv_note_info_title).equals("Final"));
        assertEquals("Final", serverNote(me, nid).getAsJsonObject("data").get("title").getAsString());
    }

    @Test
    public void j96_readGroupNote_imagesAndFileOpens() throws IOException {
        String me = AppTestSupport.loginAs("13800000096");
        String gid = group(me, "Read96", "RD96", "Prof Ao");
        String pdf = upload(me, "syllabus.pdf", "%PDF-1.4 syllabus");
        note(me, gid, "Syllabus", pdf + "," + AppTestSupport.SERVER.baseUrl() + "/files/gen_ff0000.png");
        GroupNoteInfoActivity a = noteInfo(gid, 0, 1);
        assertEquals("About Syllabus", text(a, R.id.tv_note_info_content));
        RecyclerView rv = a.findViewById(R.id.rv_imgs);
        idleRows(rv, 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(1).itemView, file = row.findViewById(R.id.ll_note_file);
        assertEquals(View.VISIBLE, file.getVisibility());
        // The file row shows the last path segment of the uploaded file's URL.
        assertEquals(pdf.substring(pdf.lastIndexOf('/') + 1), ((TextView) row.findViewById(R.id.tv_note_file_name)).getText().toString());
        file.performClick();
        Intent[] open = new Intent[1];
        // The viewing intent is started only after some looper work, so started intents are
        // polled. Each poll removes one, and the loop keeps the first one that is not null.
        AppTestSupport.idleUntil(() -> (open[0] = next()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        // The pdf opens through an ACTION_VIEW intent typed application/pdf.
        assertEquals("application/pdf", open[0].getType());
    }

    @Test
    public void j97_collectAndReportOthersNote() {
        String owner = AppTestSupport.registerUser("13800000197", "secret1").get("openid").getAsString();
        String gid = group(owner, "Collect97", "CO97", "Prof Ke");
        String nid = note(owner, gid, "Shared", "");
        String me = AppTestSupport.loginAs("13800000097");
        // The user joins another user's group, so the note shown is someone else's, with collect
        // and report available.
        AppTestSupport.post("/api/group/join", "openid=" + me + "&gopenid=" + gid);
        GroupNoteInfoActivity a = noteInfo(gid, 0, 1);
        a.findViewById(R.id.iv_note_info_collect).performClick();
        // Collecting marks the icon as selected, and the server then reports is_collect as 1 for
        // this user.
        AppTestSupport.idleUntil(() -> a.findViewById(R.id.iv_note_info_collect).isSelected());
        assertEquals(1, serverNote(me, nid).getAsJsonObject("data").get("is_collect").getAsInt());
        a.findViewById(R.id.iv_note_info_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_note_report).performClick();
        clickSheetItem(1);
        AppTestSupport.idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j96_videoNote_showsPlayerAndPlays() {
        String me = AppTestSupport.loginAs("13800000196");
        String gid = group(me, "Video96", "VD96", "Prof Li");
        String clip = AppTestSupport.SERVER.baseUrl() + "/files/clip.mp4";
        note(me, gid, "Lecture", clip);
        GroupNoteInfoActivity a = noteInfo(gid, 0, 1);
        // A note whose only file is an mp4 shows the video area instead of the image list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_note_info_video).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_imgs).getVisibility());
        a.findViewById(R.id.rl_note_info_video).performClick();
        Intent play = next();
        assertEquals(GiraffePlayerActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the video starts the player with the clip's URL as the url extra.
        assertEquals(clip, play.getStringExtra("url"));
    }

    @Test
    public void j97_reportOtherReason_needsText() {
        String owner = AppTestSupport.registerUser("13800000297", "secret1").get("openid").getAsString();
        String gid = group(owner, "Report97", "RP97", "Prof Ni");
        note(owner, gid, "Spam", "");
        AppTestSupport.post("/api/group/join", "openid=" + AppTestSupport.loginAs("13800000397") + "&gopenid=" + gid);
        GroupNoteInfoActivity a = noteInfo(gid, 0, 1);
        a.findViewById(R.id.iv_note_info_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_note_report).performClick();
        // Item 4 of the report sheet opens a dialog that asks for a written reason.
        clickSheetItem(4);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("举报理由不能为空", ShadowToast.getTextOfLatestToast());
        // An empty reason shows a message and keeps the dialog open. The dialog closes only after
        // a successful report.
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_dialog_content)).setText("Off topic");
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        AppTestSupport.idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!d.isShowing());
    }

    @Test
    public void j98_encryptPinAndDeleteOwnNote_listDropsIt() {
        String me = AppTestSupport.loginAs("13800000098");
        String gid = group(me, "Own98", "OW98", "Prof Ye");
        note(me, gid, "Keep", "");
        String nid = note(me, gid, "Remove", "");
        RecyclerView rv = notes(gid).findViewById(R.id.rv_note);
        idleRows(rv, 2);
        // Row 0 is the note saved last, which the title wait below confirms.
        clickRow(rv, 0);
        GroupNoteInfoActivity a = open(GroupNoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_note_info_title).equals("Remove"));
        a.findViewById(R.id.iv_note_info_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.ll_note_encryption).performClick();
        // Each toggle changes its label in the open more sheet. Encryption shows the decode label,
        // and pinning shows the no_top label.
        AppTestSupport.idleUntil(() -> ((TextView) more.findViewById(R.id.tv_note_encryption)).getText().toString().equals(a.getString(R.string.decode)));
        more.findViewById(R.id.ll_note_top).performClick();
        AppTestSupport.idleUntil(() -> ((TextView) more.findViewById(R.id.tv_note_top)).getText().toString().equals(a.getString(R.string.no_top)));
        JsonObject n = serverNote(me, nid).getAsJsonObject("data");
        // The server stores the encryption as is_pay 2 and the pin as is_top 1.
        assertEquals(2, n.get("is_pay").getAsInt());
        assertEquals(1, n.get("is_top").getAsInt());
        more.findViewById(R.id.ll_note_delete).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppTestSupport.idleUntil(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        idleRows(rv, 1);
        // The note list reloads down to the one remaining note. Asking the server for the deleted
        // note returns code 0.
        assertEquals(0, serverNote(me, nid).get("code").getAsInt());
    }

    @Test
    public void j98_deletingTheOnlyNote_emptiesTheList() {
        String me = AppTestSupport.loginAs("13800000198");
        String gid = group(me, "Only198", "ON98", "Prof Ye");
        note(me, gid, "Only", "");
        RecyclerView rv = notes(gid).findViewById(R.id.rv_note);
        idleRows(rv, 1);
        clickRow(rv, 0);
        GroupNoteInfoActivity a = open(GroupNoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_note_info_title).equals("Only"));
        a.findViewById(R.id.iv_note_info_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_note_delete).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppTestSupport.idleUntil(a::isFinishing);
        // Deleting the last note must leave the list at zero rows.
        idleRows(rv, 0);
    }

    @Test
    public void j99_pictureView_pagesThroughNoteImages() {
        String me = AppTestSupport.loginAs("13800000099");
        String gid = group(me, "Pics99", "PI99", "Prof An");
        String base = AppTestSupport.SERVER.baseUrl() + "/files/gen_";
        note(me, gid, "Board", base + "00ff00.png," + base + "0000ff.png");
        GroupNoteInfoActivity a = noteInfo(gid, 0, 1);
        RecyclerView rv = a.findViewById(R.id.rv_imgs);
        idleRows(rv, 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Tapping the second image starts the picture viewer for a result at that image.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_note_info_icon).performClick();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        PictureViewActivity p = Robolectric.buildActivity(PictureViewActivity.class, i).setup().get();
        // The counter reads current position plus one over the image count, so opening at index 1
        // of 2 shows "2/2".
        assertEquals("2/2", text(p, R.id.tv_pictureview_num));
        // The delete button is hidden when pictures are only viewed.
        assertEquals(View.GONE, p.findViewById(R.id.iv_pictureview_delete).getVisibility());
        ViewPager pager = p.findViewById(R.id.vp_pictureview);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(0);
        // Paging to index 0 updates the counter to "1/2".
        assertEquals("1/2", text(p, R.id.tv_pictureview_num));
        p.findViewById(R.id.iv_pictureview_back).performClick();
        assertTrue(p.isFinishing());
    }

    /**
     * Returns whatever onSuccess stored before getConversation returned. If onError ran or nothing
     * was stored, it returns null, which callers read as no local conversation, and they poll it
     * through idleUntil.
     */
    private static Conversation conversation(String id) {
        // A one-element array lets the anonymous callback hand back its result, since it cannot
        // assign a local variable.
        Conversation[] out = new Conversation[1];
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation c) {
                out[0] = c;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        return out[0];
    }
}
