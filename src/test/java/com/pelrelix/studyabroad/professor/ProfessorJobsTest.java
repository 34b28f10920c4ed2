/*
 * Robolectric tests drive the professor screens against the API that AppTestSupport.post calls:
 * browsing, search, the professor page, liking evaluations, rating, sharing and joining a course
 * group. Each test starts fresh, logs in with its own mobile and binds a school, then seeds
 * courses and comments through the API. It opens screens either by clicking through or by calling
 * start(...) on a bare host activity. Every launch is then taken by next(), which pops the started
 * intent, checks its target class and builds that activity. Lists are read by first waiting for
 * the adapter to reach a row count, then laying the RecyclerView out so its view holders exist.
 */
package com.pelrelix.studyabroad.professor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.AddEasyActivity;
import com.pelrelix.studyabroad.ui.home.professor.ProfessorActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.ProfessorInfoActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.evaluate.ProfessorEvaluationActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist.ProfessorEvaluationListActivity;
import com.pelrelix.studyabroad.ui.home.professor.serch.ProfessorSearchActivity;
import com.pelrelix.studyabroad.ui.talk.conversation.ConversationActivity;
import com.pelrelix.studyabroad.view.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfessorJobsTest {

    /**
     * Openid of the logged-in user, null until login runs; course, comment and firstComment put it
     * in every form they send, so they must be called after login.
     */
    private String me;

    @Before
    public void setUp() {
        AppTestSupport.freshProcess();
    }

    /** Logs in and binds a school of its own, so other areas' professors stay out of the lists. */
    private void login(String mobile) {
        // loginAs returns the openid, which later posts send as openid.
        me = AppTestSupport.loginAs(mobile);
        AppTestSupport.post("/api/user/schoole_bind", "openid=" + me + "&school_name=University of Southern California");
    }

    /** A course entry as AddEasyActivity sends it; returns the professor's tsopenid. */
    private String course(String number, String teach) {
        // Posts the course with a fixed difficulty and an empty comment, then searches professors
        // by the teacher's name and takes the first hit's tsopenid. The helper therefore relies on
        // that keyword matching the new professor first.
        AppTestSupport.post("/api/eaysa/add_eaysa", "openid=" + me + "&eaysa_name=Course&number=" + number
                + "&teach_name=" + teach + "&difficulty=3.5&comment=");
        return AppTestSupport.post("/api/teach/lists", "openid=" + me + "&keyword=" + teach)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("tsopenid").getAsString();
    }

    /**
     * like is sent as like_type; the tests seed with 1, and j51 reads 0 back after the dislike
     * button is used.
     */
    private void comment(String ts, int like, String text) {
        AppTestSupport.post("/api/teach/comment_save", "openid=" + me + "&tsopenid=" + ts + "&like_type=" + like + "&comment=" + text);
    }

    /**
     * Returns element 0 of data.list from the comment list; j49 reads its "type" field and j51 its
     * "like_type" field.
     */
    private JsonObject firstComment(String ts) {
        return AppTestSupport.post("/api/teach/comment_list", "openid=" + me + "&tsopenid=" + ts)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> cls) {
        // Consumes the application's next started intent, so launches must be taken in the order
        // they happened; if nothing was started the intent is null and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume on an activity built from that intent, so its
        // extras reach the screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Activity host() {
        // A plain resumed Activity only serves as the context for the app's static start(...)
        // calls.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static ProfessorInfoActivity info(String ts) {
        ProfessorInfoActivity.start(host(), ts);
        ProfessorInfoActivity a = next(ProfessorInfoActivity.class);
        // The name field is empty until the professor's details arrive, so a non-empty name marks
        // the page as loaded.
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_professor_name).length() > 0);
        return a;
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Waits for at least rows items, so the reads that follow see loaded data rather than an
        // empty adapter.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= rows);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // measure(0, 0) passes an UNSPECIFIED spec of size 0; the layout to 1080x1920 binds the
        // visible holders. findViewHolderForAdapterPosition returns null for unbound positions,
        // which would end in a NullPointerException here.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View row(RecyclerView rv, String name) {
        // Lays the list out again for each index and compares the name field, so it finds a
        // professor wherever the server put them; it throws AssertionError when no row matches.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i), R.id.tv_proessor_name).equals(name)) {
                return row(rv, i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static View withText(View v, String s) {
        // Depth-first search that returns the first TextView whose whole text equals s, checking a
        // view before its children, or null when none matches.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = withText(((ViewGroup) v).getChildAt(i), s);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void rightOfTitle(Activity a) {
        // layout_right inside the title bar tb_title is the action that submits on the rating
        // screen and opens sharing on the professor page.
        a.findViewById(R.id.tb_title).findViewById(R.id.layout_right).performClick();
    }

    @Test
    public void j46_browseProfessors_listsTheSchoolsProfessors() {
        // One liking comment is seeded so the row's like count reads "1"; clicking the row must
        // pass the professor's tsopenid as the "tsopenid" extra.
        login("13400000001");
        String ts = course("MATH 101", "Ada Lovelace");
        comment(ts, 1, "clear");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_home_professor).performClick();
        ProfessorActivity prof = next(ProfessorActivity.class);
        View r = row(list(prof, R.id.rv_professor, 1), "Ada Lovelace");
        assertEquals("Professor", text(r, R.id.tv_proessor_position));
        assertEquals("1", text(r, R.id.tv_proessor_like_num));
        r.performClick();
        assertEquals(ts, shadowOf(prof).getNextStartedActivity().getStringExtra("tsopenid"));
    }

    @Test
    public void j47_searchProfessors_findsByKeywordOrOffersANewCourse() {
        login("13400000002");
        course("CS 201", "Grace Hopper");
        ProfessorActivity.start(host());
        next(ProfessorActivity.class).findViewById(R.id.ll_professor_search).performClick();
        ProfessorSearchActivity search = next(ProfessorSearchActivity.class);
        EditText box = search.findViewById(R.id.et_easy_search);
        View loading = search.findViewById(R.id.emptyLayout);
        // The loading layout hides once the hot words have loaded; typing before that would race
        // the first load.
        AppTestSupport.idleUntil(() -> loading.getVisibility() == View.GONE);
        // A reply for a keyword already cleared from the box leaves the hot words showing.
        box.setText("hopp");
        box.setText("");
        // Waits for the search triggered by "hopp" to settle, then checks that the empty box still
        // shows the hot words.
        AppTestSupport.idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tfl_saey_hotword).getVisibility());
        box.setText("hopp");
        // With the keyword set again the search must return exactly one row, the seeded professor.
        RecyclerView rv = list(search, R.id.rv_easy, 1);
        assertEquals("Grace Hopper", text(row(rv, 0), R.id.tv_proessor_name));
        assertEquals(1, rv.getAdapter().getItemCount());
        box.setText("nobody-j47");
        View noData = search.findViewById(R.id.ll_easy_search_nodata);
        // An unmatched keyword shows the no-data layout, whose text carries a clickable span.
        AppTestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        TextView link = search.findViewById(R.id.tv_easy_search_nodata);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // The span's click must start AddEasyActivity; next asserts the class and builds it.
        next(AddEasyActivity.class);
        // Cancel must restore the hot words and hide the no-data layout.
        search.findViewById(R.id.tv_easy_search_cancle).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tfl_saey_hotword).getVisibility());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void j48_viewProfessor_showsHeaderEvaluationsAndCourses() {
        login("13400000003");
        // The liking comment makes the recommendation count in the header 1.
        String ts = course("PHYS 110", "Lise Meitner");
        comment(ts, 1, "inspiring");
        ProfessorActivity.start(host());
        row(list(next(ProfessorActivity.class), R.id.rv_professor, 1), "Lise Meitner").performClick();
        ProfessorInfoActivity a = next(ProfessorInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_professor_name).equals("Lise Meitner"));
        // The header joins position, recommendation count and bound school with middle dots.
        assertEquals("Professor·1人推荐·University of Southern California", text(a, R.id.tv_professor_basic));
        assertEquals("inspiring", text(row(list(a, R.id.rv_professor, 1), 0), R.id.tv_evaluation_comment));
        // The course views appear later than the header, so the test waits for the course number
        // view to exist before reading it.
        AppTestSupport.idleUntil(() -> a.findViewById(R.id.tv_proessor_course_number) != null);
        assertEquals("PHYS 110", text(a, R.id.tv_proessor_course_number));
        // No one has joined the course group yet, so the count is 0 and the button shows the join
        // label.
        assertEquals("0人已加入", text(a, R.id.tv_proessor_course_turnout));
        assertEquals("加入群聊", text(a, R.id.tv_proessor_course_add_group));
    }

    @Test
    public void j48_professorWithoutEvaluationsOrMembers_showsTheEmptyHintsAndServerError() {
        login("13400000004");
        // No comments are seeded, so the no-comments hint shows and the link to all evaluations
        // stays hidden.
        ProfessorInfoActivity a = info(course("HIST 300", "Marc Bloch"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_professor_info_nocomments).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_professor_evaluate_all).getVisibility());
        // The course section with its no-members hint appears only after loading, hence the wait
        // for the view to exist.
        AppTestSupport.idleUntil(() -> a.findViewById(R.id.tv_proessor_course_no_turnout) != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_proessor_course_no_turnout).getVisibility());
        // An unknown tsopenid is opened without next(), and the test waits for the empty view to
        // show the server's not-found message.
        ProfessorInfoActivity.start(host(), "tp-missing");
        ProfessorInfoActivity missing = Robolectric.buildActivity(ProfessorInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> text(missing, R.id.tv_empty_msg).startsWith("教授不存在"));
    }

    @Test
    public void j49_likeThenDislikeEvaluation_updatesRowFromServer() {
        // Like, then dislike, on the same row; each count is awaited because the row changes only
        // after the server replies.
        login("13400000005");
        String ts = course("ECON 120", "Joan Robinson");
        comment(ts, 1, "sharp");
        ProfessorInfoActivity a = info(ts);
        RecyclerView rv = list(a, R.id.rv_professor, 1);
        row(rv, 0).findViewById(R.id.iv_evaluation_like).performClick();
        AppTestSupport.idleUntil(() -> text(row(rv, 0), R.id.tv_evaluation_agree_num).equals("1"));
        assertTrue(row(rv, 0).findViewById(R.id.iv_evaluation_like).isSelected());
        row(rv, 0).findViewById(R.id.iv_evaluation_dislike).performClick();
        AppTestSupport.idleUntil(() -> text(row(rv, 0), R.id.tv_evaluation_oppose_num).equals("1"));
        // After the dislike the agree count returns to 0 and only the dislike icon stays selected.
        assertEquals("0", text(row(rv, 0), R.id.tv_evaluation_agree_num));
        assertTrue(row(rv, 0).findViewById(R.id.iv_evaluation_dislike).isSelected());
        assertFalse(row(rv, 0).findViewById(R.id.iv_evaluation_like).isSelected());
        // The API's own comment list must report type 0 for the comment after the dislike.
        assertEquals(0, firstComment(ts).get("type").getAsInt());
    }

    @Test
    public void j50_allEvaluations_listsEveryCommentWithTheTotal() {
        login("13400000006");
        String ts = course("BIO 150", "Barbara McClintock");
        // Four comments are seeded, one more than the three the professor page shows.
        for (int i = 1; i <= 4; i++) {
            comment(ts, 1, "note" + i);
        }
        ProfessorInfoActivity a = info(ts);
        // The professor page shows 3 of the 4 comments; its "all" link opens the full list.
        assertEquals(3, list(a, R.id.rv_professor, 3).getAdapter().getItemCount());
        a.findViewById(R.id.tv_professor_evaluate_all).performClick();
        ProfessorEvaluationListActivity all = next(ProfessorEvaluationListActivity.class);
        RecyclerView rv = list(all, R.id.rv_professor, 4);
        assertEquals(4, rv.getAdapter().getItemCount());
        // In the full list the last comment posted, note4, sits at position 0, and the header
        // states the total of 4.
        assertEquals("note4", text(row(rv, 0), R.id.tv_evaluation_comment));
        assertEquals("共4条评价", text(all, R.id.tv_professor_list_num));
        // Liking row 3, the first comment posted, checks that likes also work from the full list.
        row(rv, 3).findViewById(R.id.iv_evaluation_like).performClick();
        AppTestSupport.idleUntil(() -> text(row(rv, 3), R.id.tv_evaluation_agree_num).equals("1"));
    }

    @Test
    public void j51_rateProfessor_savesAndReloadsTheProfessorPage() {
        login("13400000007");
        String ts = course("CHEM 210", "Rosalind Franklin");
        ProfessorInfoActivity a = info(ts);
        a.findViewById(R.id.tv_professor_info_evaluation).performClick();
        ProfessorEvaluationActivity rate = next(ProfessorEvaluationActivity.class);
        rate.findViewById(R.id.tv_professor_dislike).performClick();
        ((EditText) rate.findViewById(R.id.et_professor_appraise)).setText("too fast");
        // "too fast" has 8 characters, so the counter reads 8 against a limit of 100.
        assertEquals("8/100", text(rate, R.id.tv_professor_appraise_length));
        rightOfTitle(rate);
        // Submitting finishes the rating screen once the server replies; the success toast
        // follows.
        AppTestSupport.idleUntil(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The dislike choice is saved as like_type 0, and the page behind it now lists the new
        // comment.
        assertEquals(0, firstComment(ts).get("like_type").getAsInt());
        assertEquals("too fast", text(row(list(a, R.id.rv_professor, 1), 0), R.id.tv_evaluation_comment));
    }

    @Test
    public void j51_emptyComment_showsHintAndSendsNothing() {
        login("13400000008");
        String ts = course("ART 100", "Frida Kahlo");
        info(ts).findViewById(R.id.tv_professor_info_evaluation).performClick();
        ProfessorEvaluationActivity rate = next(ProfessorEvaluationActivity.class);
        rightOfTitle(rate);
        // Submitting with no text shows the prompt toast and keeps the screen open.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        // The total comes from a comment list posted without an openid; it must still be 0, which
        // shows nothing was sent.
        assertEquals(0, AppTestSupport.post("/api/teach/comment_list", "tsopenid=" + ts)
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void j52_shareProfessor_opensShareSheetAndHandsOffToWeChat() {
        login("13400000009");
        ProfessorInfoActivity a = info(course("MUS 101", "Clara Schumann"));
        rightOfTitle(a);
        // The title's right action opens a ShareDialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertTrue(sheet.isShowing());
        // Tapping the share option must close the sheet and show the toast the test expects.
        sheet.findViewById(R.id.tv_share_wechat).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j53_joinCourseGroup_thenEnterOpensThatGroupsChat() {
        // Joining a course group and then entering it.
        login("13400000010");
        ProfessorInfoActivity a = info(course("LING 200", "Noam Chomsky"));
        // The join button belongs to the later-loading course section, so the test waits for it to
        // exist.
        AppTestSupport.idleUntil(() -> a.findViewById(R.id.tv_proessor_course_add_group) != null);
        View button = a.findViewById(R.id.tv_proessor_course_add_group);
        button.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation dialog is searched by text, because the test uses no view id for its
        // question or its confirm button.
        assertTrue(withText(ask.getWindow().getDecorView(), "是否加入群聊？") != null);
        withText(ask.getWindow().getDecorView(), "确定").performClick();
        // After the confirm, the same button switches to the enter label and the joined count
        // reaches 1.
        AppTestSupport.idleUntil(() -> text(a, R.id.tv_proessor_course_add_group).equals("进入群聊"));
        assertEquals("1人已加入", text(a, R.id.tv_proessor_course_turnout));
        // The group's gopenid is read from the user's group list so it can be compared with the
        // chat intent.
        String gopenid = AppTestSupport.post("/api/group/index", "openid=" + me + "&is_all=1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("gopenid").getAsString();
        button.performClick();
        // The second click starts an intent whose data URI carries the group as targetId. It names
        // no component, so the test resolves it through the package manager.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(gopenid, chat.getData().getQueryParameter("targetId"));
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity c = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The chat title is the course number followed by the member count in brackets.
        AppTestSupport.idleUntil(() -> text(c, R.id.tv_title).equals("LING 200(1)"));
    }
}
