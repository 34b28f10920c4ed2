/*
 * Robolectric tests cover following, fans, user search, the user home page, reporting and chat
 * entry. Extra users come from AppTestSupport.registerUser, and follows and notes are seeded
 * through AppTestSupport.post, while the logged-in user drives the screens. Clicks go through
 * click(), which fails when no listener runs and then idles the main looper; tearDown idles once
 * more. Screens are reached from the mine tab's counts, from the talk tab, or from start(...) on a
 * launcher activity. Each launch is taken by open(), which resolves the intent through the package
 * manager, so implicit intents pass too. Lists are checked by waiting for an exact row count and
 * then measuring at exactly 1080x1920.
 */
package com.pelrelix.studyabroad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.ui.mine.user.FriendActivity;
import com.pelrelix.studyabroad.ui.mine.user.fans.FansListFragment;
import com.pelrelix.studyabroad.ui.mine.user.follow.FollowListFragment;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.ui.mine.user.home.note.UserHomeNoteListFragment;
import com.pelrelix.studyabroad.ui.mine.user.serch.UserSearchActivity;
import com.pelrelix.studyabroad.ui.talk.conversation.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.freshProcess();
    }

    /** ButterKnife takes one click per main-looper turn: let it take the next test's clicks. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click as a user makes it, the looper turning before the next one. */
    private static void click(View v) {
        // performClick returns false when no click listener ran, so a dead button fails here
        // instead of at a later wait.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String user(String mobile) {
        // Registers a second account and returns its openid; the current login is not switched to
        // it.
        return AppTestSupport.registerUser(mobile, "secret1").get("openid").getAsString();
    }

    private static JsonObject post(String path, String form) {
        return AppTestSupport.post(path, form);
    }

    private static void follow(String me, String other) {
        // The first openid follows the second, so follow(c, me) makes c one of me's fans.
        post("/api/person/follow_add", "openid=" + me + "&usopenid=" + other);
    }

    private static Intent next() {
        // Returns the application's next started intent, or null when nothing was started since
        // the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = next();
        // Resolving through the package manager works for intents with or without a component; the
        // resolved class must be the one expected.
        assertEquals(cls.getName(), intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first fragment of the given type among the activity's fragments, or throws
        // AssertionError when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        // The follow, fans and note lists all use the id rv_easy, so the fragment decides which
        // list is returned.
        return f.getView().findViewById(R.id.rv_easy);
    }

    /** Row i of a laid-out list. */
    private static View row(RecyclerView rv, int i) {
        // Exact specs give the list a real size, so the rows inside the 1920 height are bound and
        // have view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void waitRows(RecyclerView rv, int n) {
        // Waits for an exact count, so it also covers a list shrinking to a smaller number or to
        // zero.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == n);
    }

    /** The mine tab, once it shows the count the server gives, opens the lists from that count. */
    private static FriendActivity friendsFromMine(int countId, String count) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_main_mine));
        View mine = main.getWindow().getDecorView();
        // Waits until the profile name has loaded and the count matches the server, so the list
        // opened next starts from loaded data.
        AppTestSupport.idleUntil(() -> !text(mine, R.id.tv_mine_name).isEmpty() && text(mine, countId).equals(count));
        click(main.findViewById(countId));
        return open(FriendActivity.class);
    }

    @Test
    public void j64_mineFollowCount_opensListsOfFollowsAndFans() {
        // me follows b and c follows me, so the follow list holds b and the fans list holds c.
        String me = AppTestSupport.loginAs("13600000001");
        String b = user("13600000002");
        String c = user("13600000003");
        follow(me, b);
        follow(c, me);
        FriendActivity friends = friendsFromMine(R.id.tv_mine_follow, "1");
        RecyclerView follows = list(fragment(friends, FollowListFragment.class));
        waitRows(follows, 1);
        // The expected names end in the last four digits of each user's mobile.
        assertEquals("用户0002", text(row(follows, 0), R.id.tv_fans_name));
        assertEquals("已关注", text(row(follows, 0), R.id.tv_fans_follow));
        // tv_note_hot switches FriendActivity to the fans page; c is not followed back, so c's
        // button shows the plain follow label.
        click(friends.findViewById(R.id.tv_note_hot));
        RecyclerView fans = list(fragment(friends, FansListFragment.class));
        waitRows(fans, 1);
        assertEquals("用户0003", text(row(fans, 0), R.id.tv_fans_name));
        assertEquals("关注", text(row(fans, 0), R.id.tv_fans_follow));
    }

    /** An activity to call the app's own start(...) from, for the first screen of a chain. */
    private static Activity launcher() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static UserHomeActivity home(String usopenid) {
        UserHomeActivity.start(launcher(), usopenid);
        return loaded(open(UserHomeActivity.class));
    }

    private static UserHomeActivity loaded(UserHomeActivity home) {
        AppTestSupport.idleUntil(() -> text(home.getWindow().getDecorView(), R.id.tv_user_home_name).length() > 0);
        return home;
    }

    private static void waitToast(String s) {
        AppTestSupport.idleUntil(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int follows(String openid) {
        // Counts only the first page of up to 10 follows, which is enough for the tests here.
        return post("/api/person/follow_list", "openid=" + openid + "&page=1&per_page=10").getAsJsonArray("data").size();
    }

    @Test
    public void j65_unfollowInFollowList_removesRowsUntilEmpty() {
        String me = AppTestSupport.loginAs("13600000011");
        follow(me, user("13600000012"));
        follow(me, user("13600000013"));
        FriendActivity friends = friendsFromMine(R.id.tv_mine_follow, "2");
        FollowListFragment f = fragment(friends, FollowListFragment.class);
        RecyclerView rv = list(f);
        waitRows(rv, 2);
        // Row 1 is the first user followed; after it goes, the later one remains, so the list
        // shows the newest first.
        click(row(rv, 1).findViewById(R.id.tv_fans_follow));
        waitRows(rv, 1);
        assertEquals("用户0013", text(row(rv, 0), R.id.tv_fans_name));
        assertEquals(1, follows(me));
        click(row(rv, 0).findViewById(R.id.tv_fans_follow));
        waitRows(rv, 0);
        assertEquals(0, follows(me));
        // Once the list is empty, the fragment's empty view shows the no-follows message.
        assertEquals("暂无关注", text(f.getView(), R.id.tv_empty_msg));
    }

    @Test
    public void j65_followBackInFansList_rowTurnsMutualAndFollowsReload() {
        String me = AppTestSupport.loginAs("13600000014");
        // Only a fan is seeded, so the follow page starts empty while the fans page has one row.
        follow(user("13600000015"), me);
        FriendActivity friends = friendsFromMine(R.id.tv_mine_fans, "1");
        RecyclerView fans = list(fragment(friends, FansListFragment.class));
        View followPage = fragment(friends, FollowListFragment.class).getView();
        RecyclerView follows = followPage.findViewById(R.id.rv_easy);
        waitRows(fans, 1);
        // The test waits for the follow page's empty message so the later reload is measured from
        // a known state.
        AppTestSupport.idleUntil(() -> "暂无关注".equals(text(followPage, R.id.tv_empty_msg)));
        assertEquals(0, follows.getAdapter().getItemCount());
        click(row(fans, 0).findViewById(R.id.tv_fans_follow));
        // Following back turns the fan row mutual and makes the follow page reload with the same
        // user, also marked mutual.
        AppTestSupport.idleUntil(() -> "互相关注".equals(text(row(fans, 0), R.id.tv_fans_follow)));
        waitRows(follows, 1);
        assertEquals("互相关注", text(row(follows, 0), R.id.tv_fans_follow));
    }

    @Test
    public void j66_searchUserByMobile_andFollowFromTheResult() {
        String me = AppTestSupport.loginAs("13600000021");
        user("13600000022");
        FriendActivity friends = friendsFromMine(R.id.tv_mine_follow, "0");
        click(friends.findViewById(R.id.layout_right));
        UserSearchActivity search = open(UserSearchActivity.class);
        EditText box = search.findViewById(R.id.et_user_search);
        // The search runs on the keyboard's search action, not on text change.
        box.setText("13600000022");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = search.findViewById(R.id.rv_user);
        waitRows(rv, 1);
        assertEquals("用户0022", text(row(rv, 0), R.id.tv_fans_name));
        click(row(rv, 0).findViewById(R.id.tv_fans_follow));
        AppTestSupport.idleUntil(() -> "已关注".equals(text(row(rv, 0), R.id.tv_fans_follow)));
        assertEquals(1, follows(me));
        // The FriendActivity behind the search screen must reload its follow list to one row.
        waitRows(list(fragment(friends, FollowListFragment.class)), 1);
    }

    @Test
    public void j66_emptyKeyword_showsTheHintAndSendsNothing() {
        AppTestSupport.loginAs("13600000023");
        UserSearchActivity.start(launcher());
        UserSearchActivity search = open(UserSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_user_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void j66_newKeywordAfterAShortResult_pagesAgain() {
        AppTestSupport.loginAs("13600000024");
        // i runs from 0 to 10, so 11 users share the nickname prefix, one more than a page of 10.
        for (int i = 0; i <= 10; i++) {
            post("/api/user/person_data_save", "openid=" + user("136000009" + (10 + i)) + "&nick_name=Quokka" + i);
        }
        post("/api/user/person_data_save", "openid=" + user("13600000025") + "&nick_name=Dmitri");
        UserSearchActivity.start(launcher());
        UserSearchActivity search = open(UserSearchActivity.class);
        EditText box = search.findViewById(R.id.et_user_search);
        RecyclerView rv = search.findViewById(R.id.rv_user);
        // Searching for the name with many matches, then the name with one match, then the first
        // name again checks that the one-row result does not stop paging for a later keyword.
        for (String keyword : new String[]{"Quokka", "Dmitri", "Quokka"}) {
            box.setText(keyword);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitRows(rv, keyword.equals("Dmitri") ? 1 : 10);
        }
        // Scrolling far past the end loads the next page, which adds the 11th match.
        rv.scrollBy(0, 100000);
        waitRows(rv, 11);
    }

    @Test
    public void j67_followRow_opensUserHomeWithProfileAndTheirLists() {
        // me follows b and b follows a third user, so b's page shows one follow and one fan.
        String me = AppTestSupport.loginAs("13600000031");
        String b = user("13600000032");
        follow(me, b);
        follow(b, user("13600000033"));
        FriendActivity friends = friendsFromMine(R.id.tv_mine_follow, "1");
        RecyclerView rv = list(fragment(friends, FollowListFragment.class));
        waitRows(rv, 1);
        click(row(rv, 0));
        UserHomeActivity home = loaded(open(UserHomeActivity.class));
        View v = home.getWindow().getDecorView();
        assertEquals("用户0032", text(v, R.id.tv_user_home_name));
        assertEquals("1", text(v, R.id.tv_user_home_follow));
        assertEquals("1", text(v, R.id.tv_user_home_fans));
        // Because me follows b, the button on b's page shows the followed label and the chat icon
        // is shown.
        assertEquals("已关注", text(v, R.id.tv_user_home_edit));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_user_home_chat).getVisibility());
        click(home.findViewById(R.id.tv_user_home_fans));
        FriendActivity theirs = open(FriendActivity.class);
        RecyclerView fans = list(fragment(theirs, FansListFragment.class));
        waitRows(fans, 1);
        assertEquals("用户0031", text(row(fans, 0), R.id.tv_fans_name));
        // In b's fans list the only row is me, and its follow button is hidden.
        assertEquals(View.GONE, row(fans, 0).findViewById(R.id.tv_fans_follow).getVisibility());
    }

    @Test
    public void j67_ownPageHidesFollowAndChat_unknownUserShowsServerMessage() {
        String me = AppTestSupport.loginAs("13600000034");
        // On the user's own page the follow button and the chat icon are hidden.
        UserHomeActivity own = home(me);
        assertEquals(View.GONE, own.findViewById(R.id.tv_user_home_edit).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.iv_user_home_chat).getVisibility());
        UserHomeActivity.start(launcher(), "nobody");
        UserHomeActivity none = open(UserHomeActivity.class);
        // The empty view is taken as the last child of the content root's first child; the test
        // waits for it to show the server's not-found message.
        ViewGroup root = (ViewGroup) ((ViewGroup) none.findViewById(android.R.id.content)).getChildAt(0);
        View empty = root.getChildAt(root.getChildCount() - 1);
        AppTestSupport.idleUntil(() -> text(empty, R.id.tv_empty_msg).startsWith("用户不存在"));
    }

    @Test
    public void j68_userHomeNotes_listPublicNotesAndOpenOne() {
        AppTestSupport.loginAs("13600000041");
        String b = user("13600000042");
        // Two public notes and one private note are posted; only the public ones must be listed,
        // the later one first.
        String n1 = post("/api/user_note/info_save", "openid=" + b + "&title=Calc&content=x&is_public_note=1")
                .getAsJsonObject("data").get("nopenid").getAsString();
        post("/api/user_note/info_save", "openid=" + b + "&title=Algebra&content=x&is_public_note=1");
        post("/api/user_note/info_save", "openid=" + b + "&title=Private&content=x&is_public_note=0");
        UserHomeActivity home = home(b);
        RecyclerView rv = list(fragment(home, UserHomeNoteListFragment.class));
        waitRows(rv, 2);
        assertEquals("Algebra", text(row(rv, 0), R.id.tv_note_name));
        assertEquals("Calc", text(row(rv, 1), R.id.tv_note_name));
        // Clicking the older note must start NoteInfoActivity with that note's nopenid.
        click(row(rv, 1));
        Intent note = next();
        assertEquals(NoteInfoActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(n1, note.getStringExtra("nopenid"));
    }

    @Test
    public void j69_followFromUserHome_togglesMutualAndBack() {
        String me = AppTestSupport.loginAs("13600000051");
        String b = user("13600000052");
        // b already follows me, so following back shows the mutual label, and following again
        // returns to the plain label.
        follow(b, me);
        UserHomeActivity home = home(b);
        TextView button = home.findViewById(R.id.tv_user_home_edit);
        assertEquals("关注", button.getText().toString());
        click(button);
        AppTestSupport.idleUntil(() -> "互相关注".equals(button.getText().toString()));
        assertEquals(1, follows(me));
        click(button);
        AppTestSupport.idleUntil(() -> "关注".equals(button.getText().toString()));
        assertEquals(0, follows(me));
    }

    private static void pickReason(UserHomeActivity home, int position) {
        // layout_right opens a dialog holding a ListView of reasons.
        click(home.findViewById(R.id.layout_right));
        ListView reasons = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // performItemClick passes a null view and uses position as the item id.
        reasons.performItemClick(null, position, position);
    }

    private static ListView findList(View v) {
        // Depth-first search that returns the first ListView in the tree, or null when none is
        // found.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void j70_reportUserWithAReason_showsSuccess() {
        AppTestSupport.loginAs("13600000061");
        UserHomeActivity home = home(user("13600000062"));
        // Picking the reason at position 0 sends the report directly, and the test waits for the
        // success toast.
        pickReason(home, 0);
        waitToast("举报成功");
    }

    @Test
    public void j70_otherReason_needsTextBeforeSending() {
        AppTestSupport.loginAs("13600000063");
        UserHomeActivity home = home(user("13600000064"));
        // The reason at position 4 opens a free-text dialog instead of sending.
        pickReason(home, 4);
        Dialog free = ShadowDialog.getLatestDialog();
        click(free.findViewById(R.id.tv_dialog_confirm));
        // Confirming with empty text shows the prompt toast and leaves the dialog open; with text,
        // the report goes through and the dialog closes.
        assertEquals("举报理由不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(free.isShowing());
        ((EditText) free.findViewById(R.id.et_dialog_content)).setText("spam bot");
        click(free.findViewById(R.id.tv_dialog_confirm));
        waitToast("举报成功");
        assertTrue(!free.isShowing());
    }

    @Test
    public void j71_chatFromUserHome_opensPrivateConversation() {
        AppTestSupport.loginAs("13600000071");
        String b = user("13600000072");
        UserHomeActivity home = home(b);
        // The chat icon on another user's page opens ConversationActivity titled with that user's
        // name.
        click(home.findViewById(R.id.iv_user_home_chat));
        ConversationActivity chat = open(ConversationActivity.class);
        assertEquals("用户0072", text(chat.getWindow().getDecorView(), R.id.tv_title));
        // The note icon is hidden in this conversation, and the details button starts a screen
        // with b's usopenid as its extra.
        assertEquals(View.GONE, chat.findViewById(R.id.iv_note).getVisibility());
        click(chat.findViewById(R.id.iv_details));
        assertEquals(b, next().getStringExtra("usopenid"));
    }

    @Test
    public void j72_talkContacts_showChatButtonsThatOpenChats() {
        String me = AppTestSupport.loginAs("13600000081");
        follow(me, user("13600000082"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_main_talk));
        // The talk tab's left button opens FriendActivity as the contact list.
        click(main.getSupportFragmentManager().findFragmentByTag("talk").getView().findViewById(R.id.layout_left));
        FriendActivity contacts = open(FriendActivity.class);
        RecyclerView rv = list(fragment(contacts, FollowListFragment.class));
        waitRows(rv, 1);
        // Contact rows hide the follow button and offer a chat icon that opens the conversation
        // with that user.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_fans_follow).getVisibility());
        click(row(rv, 0).findViewById(R.id.iv_fans_chat));
        ConversationActivity chat = open(ConversationActivity.class);
        assertEquals("用户0082", text(chat.getWindow().getDecorView(), R.id.tv_title));
    }
}
