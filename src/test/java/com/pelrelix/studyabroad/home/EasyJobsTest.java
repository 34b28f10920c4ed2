/*
 * Drives the easy-course screens end to end under Robolectric. Each test first seeds data on the
 * server through AppTestSupport calls, then works the UI by clicking views. After each click it
 * takes the started intent with next() and builds the target screen with open(), which also checks
 * that the intent names the expected class. Screens share state only through those intents and the
 * server, so a test must take each started intent in order before it expects the next one. Pickers
 * started for a result are bridged by hand in pick. Professor pages are found by scanning
 * fragments, because the view pager creates them only after the course data arrives.
 */
package com.pelrelix.studyabroad.home;

import static com.pelrelix.studyabroad.home.HomeJobsTest.clickRow;
import static com.pelrelix.studyabroad.home.HomeJobsTest.course;
import static com.pelrelix.studyabroad.home.HomeJobsTest.home;
import static com.pelrelix.studyabroad.home.HomeJobsTest.next;
import static com.pelrelix.studyabroad.home.HomeJobsTest.open;
import static com.pelrelix.studyabroad.home.HomeJobsTest.text;
import static com.pelrelix.studyabroad.home.HomeJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.home.easy.EasyActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.AddEasyActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.course.AddEasyCourseActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.professor.AddEasyProfessorActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.evaluation.EasyEvaluationActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist.EasyEvaluationListActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.professor.EasyProfessorInfoFragment;
import com.pelrelix.studyabroad.ui.home.easy.serch.EasySearchActivity;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.ui.talk.conversation.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EasyJobsTest {

    /**
     * English school name that user() binds on the server and home() waits to see in the home
     * header, so it must equal the server's name_en exactly.
     */
    private static final String SCHOOL = "University of Washington";

    @Before
    public void setUp() {
        AppTestSupport.freshProcess();
    }

    private static String tag() {
        // Suffix that keeps this test's course names and numbers apart from other courses on the
        // server, so searches and keyword queries match only what the test created. For example, a
        // nanoTime of 123456789012 gives 789012 and the tag "E789012".
        return "E" + System.nanoTime() % 1000000;
    }

    private static EasyActivity easyList(MainActivity main) {
        // Tapping the easy entry on the home tab starts EasyActivity; open fails the test if the
        // next started intent targets another class.
        main.findViewById(R.id.tv_home_easy).performClick();
        return open(EasyActivity.class, next());
    }

    /** A course taught by two professors, with one liked comment on the first by another user. */
    private static String twoProfessorCourse(String me, String t, String commenterMobile) {
        // The two course calls share a name and number and differ only in professor; the asserts
        // in j41 show this as one course with two entries in teach_list. The first call's eaopenid
        // is the value returned and used to read the course back.
        String eaopenid = course(me, "Info " + t, "IN" + t, "Alpha " + t).get("eaopenid").getAsString();
        course(me, "Info " + t, "IN" + t, "Beta " + t);
        // The commenter is a second account, so its like counts as another user's; its profile is
        // saved before the comment is posted.
        String other = AppTestSupport.registerUser(commenterMobile, "secret1").get("openid").getAsString();
        AppTestSupport.post("/api/user/person_data_save", "openid=" + other + "&nick_name=Critic&head_img=http://h/x.png");
        // Entry 0 of teach_list is the first professor, Alpha, as j41 shows on page 0; like_type=1
        // posts the like that page 0 counts as one recommendation.
        String etopenid = info(me, eaopenid).getAsJsonArray("teach_list").get(0).getAsJsonObject().get("etopenid").getAsString();
        AppTestSupport.post("/api/eaysa/comment_save", "openid=" + other + "&etopenid=" + etopenid + "&like_type=1&difficulty=0&comment=great");
        return eaopenid;
    }

    private static JsonObject info(String me, String eaopenid) {
        // Reads a course back from the server as user me sees it, unwrapping the data object;
        // tests use it to check what the UI stored.
        return AppTestSupport.post("/api/eaysa/info", "openid=" + me + "&eaopenid=" + eaopenid).getAsJsonObject("data");
    }

    /** The course page, opened from the course list (the newest course is its first row). */
    private static EasyInfoActivity courseInfo(MainActivity main) {
        EasyActivity list = easyList(main);
        RecyclerView rv = list.findViewById(R.id.rv_easy);
        // The adapter fills only after the list request replies, so the test idles until at least
        // one row exists before tapping row 0.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        clickRow(rv, 0);
        EasyInfoActivity info = open(EasyInfoActivity.class, next());
        // The course page builds its professor fragments after its own data loads, so a non-null
        // page 0 marks the page as ready.
        AppTestSupport.idleUntil(() -> page(info, 0) != null);
        return info;
    }

    /** The view of the professor page at position. */
    private static View page(Activity info, int position) {
        // Scans every fragment of the activity and matches the "position" argument, since the
        // pager may hold several fragments at once. It returns null while no fragment for that
        // position exists, which callers poll in idleUntil.
        for (Fragment f : ((EasyInfoActivity) info).getSupportFragmentManager().getFragments()) {
            if (f instanceof EasyProfessorInfoFragment && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        return null;
    }

    private static void rightClick(Activity a) {
        // The title bar's right-hand layout is the action button on these screens: it saves a
        // course, sends a rating, or opens the join-group dialog on the course page.
        a.findViewById(R.id.tb_title).findViewById(R.id.layout_right).performClick();
    }

    private static RecyclerView laid(View root, int id) {
        // Measuring forces a layout, so rows inside fragment lists can be found by adapter
        // position.
        return HomeJobsTest.measure(root.findViewById(id));
    }

    private static View firstRow(View root, int list) {
        // Laying out first means row 0 is bound whenever the list has data; an empty list makes
        // this throw instead.
        return laid(root, list).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens a picker from AddEasy, types into it, taps a row and hands its result back. */
    private static Activity pick(AddEasyActivity add, int field, Class<? extends Activity> picker, int box, int list, String typed, int row) {
        // The picker is started for a result, so its intent is taken from the AddEasy shadow
        // rather than from next(), and Robolectric does not deliver the result back on its own.
        add.findViewById(field).performClick();
        Intent pickIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        // Typing starts the picker's search. Judging by j38 and j39, row 0 yields the typed text
        // itself and row 1 the server's first match.
        Activity p = open(picker, pickIntent);
        ((EditText) p.findViewById(box)).setText(typed);
        RecyclerView rv = p.findViewById(list);
        // Waits until the list holds more than row entries (for row 1, at least two) before
        // tapping.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > row);
        clickRow(rv, row);
        // A tapped row finishes the picker at once, with its result already set.
        assertTrue(p.isFinishing());
        // Hands the picker's result code and data to AddEasy as onActivityResult would; j39 shows
        // this fills the picked name into the field.
        shadowOf(add).receiveResult(pickIntent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        return p;
    }

    @Test
    public void j36_courseList_pagesAndOpensCourse() {
        String me = user("13200000101", SCHOOL);
        String t = tag();
        // Eleven courses is one more than a page of ten, so the newest one, numbered x10, leads
        // the first page and the list can page.
        for (int i = 0; i < 11; i++) {
            course(me, "List " + t, "LS" + t + "x" + i, "Lister " + t);
        }
        // The server's full list for this user, read with a page size of 1000, is the reference
        // order; it may also hold other courses.
        JsonArray all = AppTestSupport.post("/api/eaysa/lists", "openid=" + me + "&page=1&per_page=1000").getAsJsonArray("data");
        EasyActivity list = easyList(home(SCHOOL));
        RecyclerView rv = list.findViewById(R.id.rv_easy);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("LS" + t + "x10", text(list, R.id.tv_easy_number));
        HomeJobsTest.loadMore(list, R.id.rv_easy);
        // The second page adds up to ten rows: with 25 courses on the server the list stops at 20,
        // and with 11 it stops at 11.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == Math.min(20, all.size()));
        clickRow(rv, 0);
        // Tapping row 0 starts the course page with that row's eaopenid as an extra.
        assertEquals(all.get(0).getAsJsonObject().get("eaopenid").getAsString(), next().getStringExtra("eaopenid"));
    }

    @Test
    public void j37_searchCourses_findsOne_andNoResultLinksToAdd() {
        String me = user("13200000102", SCHOOL);
        String t = tag();
        course(me, "Searchable " + t, "SR" + t, "Finder " + t);
        EasyActivity list = easyList(home(SCHOOL));
        list.findViewById(R.id.ll_easy_search).performClick();
        EasySearchActivity search = open(EasySearchActivity.class, next());
        android.view.ViewGroup hot = search.findViewById(R.id.tfl_saey_hotword);
        // Hot words load when the search screen opens, and the test waits for them before typing.
        AppTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        EditText box = search.findViewById(R.id.et_easy_search);
        // Lowercase input still finds the course numbered "SR" + t, so the search ignores case.
        box.setText("sr" + t);
        RecyclerView rv = search.findViewById(R.id.rv_easy);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Searchable " + t, text(search, R.id.tv_easy_name));
        box.setText("nothing" + t);
        // A keyword that no course matches shows the no-data layout.
        AppTestSupport.idleUntil(() -> search.findViewById(R.id.ll_easy_search_nodata).getVisibility() == View.VISIBLE);
        TextView nodata = search.findViewById(R.id.tv_easy_search_nodata);
        // The no-data text carries a clickable span, and its first span opens AddEasyActivity.
        ClickableSpan[] links = ((Spanned) nodata.getText()).getSpans(0, nodata.length(), ClickableSpan.class);
        links[0].onClick(nodata);
        assertEquals(AddEasyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j38_addCourse_throughPickers_isStoredWithDifficulty() {
        String me = user("13200000103", SCHOOL);
        String t = tag();
        EasyActivity list = easyList(home(SCHOOL));
        list.findViewById(R.id.iv_esay_add).performClick();
        AddEasyActivity add = open(AddEasyActivity.class, next());
        // Picks the typed new professor name, then the typed course name, filling both fields that
        // saving requires.
        pick(add, R.id.et_addeasy_professor, AddEasyProfessorActivity.class, R.id.et_addeasy_professor, R.id.rv_professor, "Newprof " + t, 0);
        pick(add, R.id.et_addeasy_course_name, AddEasyCourseActivity.class, R.id.et_addeasy_course, R.id.rv_course, "Newcourse " + t, 0);
        ((EditText) add.findViewById(R.id.et_addeasy_course_number)).setText("NC" + t);
        ((SeekBar) add.findViewById(R.id.sb_addeasy_difficulty)).setProgress(4);
        // Progress 4 shows difficulty 3.0; with progress 8 giving 5.0 in j44, the label reads 1 +
        // progress / 2.
        assertEquals("难度 3.0", text(add, R.id.tv_addeasy_difficulty));
        ((EditText) add.findViewById(R.id.et_addeasy_appraise)).setText("fine");
        // The counter shows the characters typed against a limit of 100; "fine" has 4.
        assertEquals("4/100", text(add, R.id.tv_addeasy_appraise_length));
        rightClick(add);
        // Saving is asynchronous: the activity finishes only once the server accepts, and only
        // then is the success toast checked.
        AppTestSupport.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Finds the new course by its unique number, then reads it back to check its name,
        // professor, difficulty and first comment.
        JsonObject found = AppTestSupport.post("/api/eaysa/lists", "openid=" + me + "&keyword=NC" + t + "&page=1&per_page=10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject stored = info(me, found.get("eaopenid").getAsString());
        assertEquals("Newcourse " + t, stored.get("name").getAsString());
        JsonObject prof = stored.getAsJsonArray("teach_list").get(0).getAsJsonObject();
        assertEquals("Newprof " + t, prof.get("name").getAsString());
        // The stored difficulty is the same 3.0 the label showed for progress 4.
        assertEquals("3.0", prof.get("difficulty").getAsString());
        assertEquals("fine", prof.getAsJsonArray("evaluation_list").get(0).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void j38_emptyFields_areNamedInOrder() {
        user("13200000104", SCHOOL);
        // Built directly with an explicit intent, since checking the empty fields needs no
        // navigation.
        AddEasyActivity add = Robolectric.buildActivity(AddEasyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEasyActivity.class)).setup().get();
        // Each tap of submit reports only the first empty required field, in the order professor,
        // course name, course number; filling one moves the message on to the next.
        rightClick(add);
        assertEquals("请选择教授", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_addeasy_professor)).setText("P");
        rightClick(add);
        assertEquals("请选择课程名称", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_addeasy_course_name)).setText("C");
        rightClick(add);
        assertEquals("请输入课程编号", ShadowToast.getTextOfLatestToast());
        // Failed checks leave the screen open.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void j39_j40_pickers_listServerNames_andReturnThePickedOne() {
        String me = user("13200000105", SCHOOL);
        String t = tag();
        course(me, "Picked Course " + t, "PK" + t, "Picked Prof " + t);
        AddEasyActivity add = Robolectric.buildActivity(AddEasyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEasyActivity.class)).setup().get();
        // Row 1 is taken because row 0 echoes the typed text; the sum label counts only the
        // server's matches, here the one seeded professor, found by part of its name.
        Activity profs = pick(add, R.id.et_addeasy_professor, AddEasyProfessorActivity.class, R.id.et_addeasy_professor, R.id.rv_professor, "prof " + t, 1);
        assertEquals("共搜索到1条结果", text(profs, R.id.tv_addeasy_search_sum));
        assertEquals("Picked Prof " + t, text(add, R.id.et_addeasy_professor));
        // Lowercase "pk" + t matches the course number "PK" + t, yet the field receives the course
        // name.
        Activity courses = pick(add, R.id.et_addeasy_course_name, AddEasyCourseActivity.class, R.id.et_addeasy_course, R.id.rv_course, "pk" + t, 1);
        assertEquals("共搜索到1条结果", text(courses, R.id.tv_addeasy_search_sum));
        assertEquals("Picked Course " + t, text(add, R.id.et_addeasy_course_name));
        // A reply for a keyword already cleared from the box leaves the list empty.
        Activity late = Robolectric.buildActivity(AddEasyProfessorActivity.class).setup().get();
        ((EditText) late.findViewById(R.id.et_addeasy_professor)).setText("prof " + t);
        ((EditText) late.findViewById(R.id.et_addeasy_professor)).setText("");
        // Idles until the loading layout is hidden, so the count below is checked after the reply
        // was handled rather than before it arrived.
        AppTestSupport.idleUntil(() -> late.findViewById(R.id.emptyLayout).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) late.findViewById(R.id.rv_professor)).getAdapter().getItemCount());
    }

    @Test
    public void j41_courseInfo_showsOnePagePerProfessor() {
        String me = user("13200000106", SCHOOL);
        String t = tag();
        // Each test passes its own commenter mobile, so each registers its own second account.
        String eaopenid = twoProfessorCourse(me, t, "13200000107");
        // Adds this user's own comment with like_type=0 and difficulty 3.0 on the first professor,
        // so page 0 holds two comments and page 1 none.
        AppTestSupport.post("/api/eaysa/comment_save", "openid=" + me + "&etopenid="
                + info(me, eaopenid).getAsJsonArray("teach_list").get(0).getAsJsonObject().get("etopenid").getAsString()
                + "&like_type=0&difficulty=3.0&comment=hard");
        EasyInfoActivity info = courseInfo(home(SCHOOL));
        assertEquals("IN" + t, text(info, R.id.tv_easy_info_nnumber));
        assertEquals("Info " + t, text(info, R.id.tv_easy_info_name));
        assertEquals("4units", text(info, R.id.tv_easy_info_units));
        // The header shows the current pager position out of the number of professors.
        assertEquals("课程教授(1/2)", text(info, R.id.tv_easy_info_professor_num));
        View first = page(info, 0);
        assertEquals("Alpha " + t, text(first, R.id.tv_easy_info_professor));
        // Only the commenter's like counts as a recommendation; the own comment with like_type=0
        // adds none, which is why the recommender list holds one row.
        assertEquals("1人推荐", text(first, R.id.tv_easy_info_like_sum));
        assertEquals("3.0", text(first, R.id.tv_easy_info_difficulty));
        // Difficulty 3.0 maps to progress 4 on the info seek bar, the inverse of the 1 + progress
        // / 2 rule on the add screen.
        assertEquals(4, ((SeekBar) first.findViewById(R.id.sb_easy_info_difficulty)).getProgress());
        assertEquals(2, laid(first, R.id.rv_evaluation).getAdapter().getItemCount());
        assertEquals(1, laid(first, R.id.rv_recommender).getAdapter().getItemCount());
        ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.vp_easyinfo)).setCurrentItem(1);
        // Moving the pager updates the header to 2/2.
        assertEquals("课程教授(2/2)", text(info, R.id.tv_easy_info_professor_num));
        assertEquals(View.VISIBLE, page(info, 1).findViewById(R.id.tv_easy_info_nocomments).getVisibility());
        // The variable first still refers to page 0's view, so this taps that page's second
        // comment and expects the commenter's user home.
        clickRow(laid(first, R.id.rv_evaluation), 1);
        assertEquals(UserHomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j42_likeThenDislikeComment_updatesTheRow() {
        String me = user("13200000108", SCHOOL);
        String t = tag();
        String eaopenid = twoProfessorCourse(me, t, "13200000109");
        EasyInfoActivity info = courseInfo(home(SCHOOL));
        // Rows are looked up afresh on every check, since the adapter rebinds them after each vote
        // and a held item view may be stale.
        firstRow(page(info, 0), R.id.rv_evaluation).findViewById(R.id.iv_evaluation_like).performClick();
        AppTestSupport.idleUntil(() -> text(firstRow(page(info, 0), R.id.rv_evaluation), R.id.tv_evaluation_agree_num).equals("1"));
        assertTrue(firstRow(page(info, 0), R.id.rv_evaluation).findViewById(R.id.iv_evaluation_like).isSelected());
        // Disliking after a like moves the vote: the oppose count rises to 1 and the agree count
        // drops back to 0.
        firstRow(page(info, 0), R.id.rv_evaluation).findViewById(R.id.iv_evaluation_dislike).performClick();
        AppTestSupport.idleUntil(() -> text(firstRow(page(info, 0), R.id.rv_evaluation), R.id.tv_evaluation_oppose_num).equals("1"));
        assertEquals("0", text(firstRow(page(info, 0), R.id.rv_evaluation), R.id.tv_evaluation_agree_num));
        JsonObject comment = info(me, eaopenid).getAsJsonArray("teach_list").get(0).getAsJsonObject()
                .getAsJsonArray("evaluation_list").get(0).getAsJsonObject();
        // The server's first comment reports type 0 after the dislike.
        assertEquals(0, comment.get("type").getAsInt());
    }

    @Test
    public void j43_allComments_listWithTotal_andLikeThere() {
        String me = user("13200000110", SCHOOL);
        String t = tag();
        twoProfessorCourse(me, t, "13200000111");
        EasyInfoActivity info = courseInfo(home(SCHOOL));
        // The all-comments link on page 0 opens the list screen for the first professor.
        page(info, 0).findViewById(R.id.tv_easy_evaluate_all).performClick();
        EasyEvaluationListActivity all = open(EasyEvaluationListActivity.class, next());
        // The decor view serves as the root, since firstRow takes a view rather than an activity.
        View root = all.getWindow().getDecorView();
        // The total label counts one comment, the commenter's, and also signals that loading
        // finished.
        AppTestSupport.idleUntil(() -> text(all, R.id.tv_evaluation_list_num).equals("共1条评价"));
        assertEquals("great", text(firstRow(root, R.id.rv_evaluation), R.id.tv_evaluation_comment));
        firstRow(root, R.id.rv_evaluation).findViewById(R.id.iv_evaluation_like).performClick();
        AppTestSupport.idleUntil(() -> text(firstRow(root, R.id.rv_evaluation), R.id.tv_evaluation_agree_num).equals("1"));
        // Tapping the whole row, not the like icon, opens the commenter's user home.
        firstRow(root, R.id.rv_evaluation).performClick();
        assertEquals(UserHomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j44_rateSecondProfessor_reloadsCoursePage() {
        String me = user("13200000112", SCHOOL);
        String t = tag();
        twoProfessorCourse(me, t, "13200000113");
        EasyInfoActivity info = courseInfo(home(SCHOOL));
        ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.vp_easyinfo)).setCurrentItem(1);
        page(info, 1).findViewById(R.id.tv_easy_info_evaluation).performClick();
        EasyEvaluationActivity rate = open(EasyEvaluationActivity.class, next());
        // Submitting with no text is refused with the content-required toast, and the screen stays
        // open.
        rightClick(rate);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // Row 1 of the rating screen's professor list selects the second professor, matching page
        // 1.
        clickRow(rate.findViewById(R.id.rv_professor), 1);
        rate.findViewById(R.id.tv_eavaluation_dislike).performClick();
        ((SeekBar) rate.findViewById(R.id.sb_eavaluation_difficulty)).setProgress(8);
        // Progress 8 gives 1 + 8 / 2 = 5.0.
        assertEquals("难度 5.0", text(rate, R.id.tv_eavaluation_difficulty));
        ((EditText) rate.findViewById(R.id.et_eavaluation_appraise)).setText("tough");
        rightClick(rate);
        AppTestSupport.idleUntil(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After the rating screen closes, the course page reloads and may rebuild its fragments,
        // so page 1 is looked up again until its difficulty reads 4.0.
        AppTestSupport.idleUntil(() -> page(info, 1) != null && text(page(info, 1), R.id.tv_easy_info_difficulty).equals("4.0"));
        View second = page(info, 1);
        assertEquals("课程教授(2/2)", text(info, R.id.tv_easy_info_professor_num));
        // By the same rule, 4.0 maps to progress (4.0 - 1) * 2 = 6.
        assertEquals(6, ((SeekBar) second.findViewById(R.id.sb_easy_info_difficulty)).getProgress());
        // The newest comment, "tough", sits at row 0.
        assertEquals("tough", text(laid(second, R.id.rv_evaluation).findViewHolderForAdapterPosition(0).itemView, R.id.tv_evaluation_comment));
    }

    @Test
    public void j45_joinGroup_opensChat_andGroupListGainsIt() {
        String me = user("13200000114", SCHOOL);
        String t = tag();
        String eaopenid = twoProfessorCourse(me, t, "13200000115");
        // The MainActivity is kept so its group list can be checked after joining.
        MainActivity main = home(SCHOOL);
        EasyInfoActivity info = courseInfo(main);
        rightClick(info);
        // The action button on the course page opens a dialog listing the professors; row 1 picks
        // the second professor before confirming.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.rv_dialog_recyclerView), 1);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Joining replies asynchronously. The chat intent is told apart from other started intents
        // by its data URI, and it is only peeked here so that next() can take it after.
        AppTestSupport.idleUntil(() -> {
            Intent chat = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return chat != null && chat.getData() != null;
        });
        Intent chat = next();
        // The target is resolved through the package manager, which also works for an intent that
        // names no component.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        // The chat's title is the course number, and its targetId is the group id.
        assertEquals("IN" + t, chat.getData().getQueryParameter("title"));
        String gopenid = chat.getData().getQueryParameter("targetId");
        // The server marks the second professor's entry as joined.
        assertEquals(1, info(me, eaopenid).getAsJsonArray("teach_list").get(1).getAsJsonObject().get("is_join").getAsInt());
        // The group list is the first ListView in MainActivity's view tree; a row counts when its
        // item's toString holds the course number.
        ListView groups = findList(main.getWindow().getDecorView());
        boolean listed = false;
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            listed |= groups.getAdapter().getItem(i).toString().contains("IN" + t);
        }
        assertTrue(listed);
        // The chat's targetId must equal the group openid the server stores for that professor.
        assertEquals(info(me, eaopenid).getAsJsonArray("teach_list").get(1).getAsJsonObject().get("gopenid").getAsString(), gopenid);
    }

    /**
     * Depth-first search in child order, root included, that returns the first ListView met, or
     * null when the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
