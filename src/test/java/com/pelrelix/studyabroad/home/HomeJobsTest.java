/*
 * Holds the home-tab tests and the static helpers that EasyJobsTest imports. The helpers cover
 * server seeding through AppTestSupport.post (user, course, note), reading views (text), forced
 * layout (measure, clickRow), synthetic gestures (touch, loadMore, pullDown) and navigation (next,
 * open, home). Navigation works by letting a click start an activity, taking that intent with
 * next() and building its target with open(). Waits for asynchronous replies go through
 * AppTestSupport.idleUntil. Each test seeds the server first and only then opens a screen, so the
 * first load already sees the seeded rows.
 */
package com.pelrelix.studyabroad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.data.index.IndexSearchBean;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoActivity;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.ProfessorInfoActivity;
import com.pelrelix.studyabroad.ui.home.school.HomeSchoolActivity;
import com.pelrelix.studyabroad.ui.home.search.HomeSearchActivity;
import com.pelrelix.studyabroad.view.EmptyLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.freshProcess();
    }

    /** A logged-in user bound (on the server) to the named school; returns the openid. */
    static String user(String mobile, String school) {
        // Logging in yields the openid that every later server call passes; the school list is
        // then searched by English name.
        String openid = AppTestSupport.loginAs(mobile);
        JsonArray schools = AppTestSupport.post("/api/user/schoole_list", "openid=" + openid).getAsJsonArray("data");
        for (int i = 0; i < schools.size(); i++) {
            JsonObject s = schools.get(i).getAsJsonObject();
            // Every school whose name_en equals the argument is bound; if none match, nothing is
            // bound and the home header will not show that school.
            if (s.get("name_en").getAsString().equals(school)) {
                AppTestSupport.post("/api/user/schoole_bind_secend", "openid=" + openid + "&sopenid=" + s.get("sopenid").getAsString());
            }
        }
        return openid;
    }

    static JsonObject course(String openid, String name, String number, String prof) {
        // Every course is created with difficulty 3.0; callers read eaopenid from the returned
        // data object.
        return AppTestSupport.post("/api/eaysa/add_eaysa", "openid=" + openid + "&eaysa_name=" + name + "&number=" + number
                + "&teach_name=" + prof + "&difficulty=3.0").getAsJsonObject("data");
    }

    static void note(String openid, String title) {
        // Notes get fixed content and labels, and only the title varies.
        AppTestSupport.post("/api/user_note/info_save", "openid=" + openid + "&title=" + title + "&content=c&label=a,b");
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The view must exist and be a TextView; otherwise a NullPointerException or
        // ClassCastException fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView laidOut(Activity a, int id) {
        return measure(a.findViewById(id));
    }

    static RecyclerView measure(RecyclerView rv) {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind view holders for
        // the rows that fit, which the tests need before finding rows by adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static void clickRow(RecyclerView rv, int position) {
        // Scrolling first and laying out again brings the target position on screen, so rows past
        // the first screen get a view holder too.
        rv.scrollToPosition(position);
        measure(rv);
        // A position with no bound holder makes this throw instead of clicking nothing.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0, so each call adds one event to
        // a gesture built by the caller.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Scrolls a list to its end and pulls up, as a user does to load the next page. */
    static void loadMore(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // Scrolls far past any real length to reach the end of the list before the drag.
        rv.scrollBy(0, 100000);
        View refresh = a.findViewById(R.id.refreshLayout);
        // An upward drag on the refresh layout, from y 300 to 0 and then release, is the pull-up
        // that asks for the next page.
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 300);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 200);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 0);
        touch(refresh, MotionEvent.ACTION_UP, 100, 0);
    }

    /** A pull down on a refresh layout whose list is at its top. */
    static void pullDown(View layout) {
        // A downward drag from y 300 to 900 is the pull that triggers a refresh when the list is
        // at its top.
        touch(layout, MotionEvent.ACTION_DOWN, 300, 300);
        touch(layout, MotionEvent.ACTION_MOVE, 300, 600);
        touch(layout, MotionEvent.ACTION_MOVE, 300, 900);
        touch(layout, MotionEvent.ACTION_UP, 300, 900);
    }

    static Intent next() {
        // Removes and returns the oldest started intent not yet taken, or null if there is none,
        // so each call consumes one navigation.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails fast when the click started another screen; otherwise builds the target with
        // setup, which creates, starts and resumes it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static MainActivity home(String school) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header shows the school name only after the index loads, so a match means the home
        // data is in place.
        AppTestSupport.idleUntil(() -> text(main, R.id.tv_home_school_name).equals(school));
        return main;
    }

    @Test
    public void j15_homeTab_showsIndex_andOpensEachDetail() {
        String me = user("13200000001", "Boston University");
        // Course numbers get a time suffix so both courses here are new on each run.
        String number = "HM" + System.nanoTime() % 100000;
        course(me, "Home Course", number, "Prof Homer");
        course(me, "Home Course2", number + "b", "Prof Homer");
        note(me, "HomeNote" + number);
        MainActivity main = home("Boston University");
        // The index read straight from the server is the reference for what the home tab shows.
        JsonObject index = AppTestSupport.post("/api/index/index", "openid=" + me).getAsJsonObject("data");
        JsonArray easy = index.getAsJsonArray("easya_list");
        assertEquals(easy.get(0).getAsJsonObject().get("number").getAsString(), text(main, R.id.tv_esay_course));
        assertEquals("难度" + easy.get(0).getAsJsonObject().get("difficulty").getAsString(), text(main, R.id.tv_esay_degree));
        RecyclerView rv = laidOut(main, R.id.rv_home);
        ViewGroup pile = main.findViewById(R.id.pl_esay);
        // The card pile holds one child per course in easya_list.
        assertEquals(easy.size(), pile.getChildCount());
        // A point 5 pixels right of the front card's right edge, at y 70, lands on the card behind
        // it. Tapping there brings the next course forward, and one second of idle lets that
        // settle before its number is read.
        float behind = pile.getChildAt(0).getRight() + 5;
        touch(pile, MotionEvent.ACTION_DOWN, behind, 70);
        touch(pile, MotionEvent.ACTION_UP, behind, 70);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JsonObject second = easy.get(1).getAsJsonObject();
        assertEquals(second.get("number").getAsString(), text(main, R.id.tv_esay_course));
        // A tap at x 40 hits the front card, now the second course, and opens its course page.
        touch(pile, MotionEvent.ACTION_DOWN, 40, 70);
        touch(pile, MotionEvent.ACTION_UP, 40, 70);
        assertEquals(second.get("eaopenid").getAsString(), next().getStringExtra("eaopenid"));

        RecyclerView profs = main.findViewById(R.id.rv_professor);
        // The first professor row shows the index's first teach_list name and opens
        // ProfessorInfoActivity.
        clickRow(profs, 0);
        String firstProf = index.getAsJsonArray("teach_list").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(firstProf, text(profs.getChildAt(0), R.id.tv_proessor_nickname));
        assertEquals(ProfessorInfoActivity.class.getName(), next().getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<IndexRep.DataBean.NoteListBean> notes = ((BaseQuickAdapter<IndexRep.DataBean.NoteListBean, ?>) rv.getAdapter()).getData();
        assertEquals("HomeNote" + number, notes.get(0).getTitle());
        // Adapter position 1, not 0, is expected to carry the first note's nopenid, so the list's
        // rows are offset by one from its data.
        clickRow(rv, 1);
        assertEquals(notes.get(0).getNopenid(), next().getStringExtra("nopenid"));
    }

    @Test
    public void j15_serverRefusal_showsMessage_andRetryReloads() {
        String me = user("13200000002", "Boston University");
        AppPreferencesHelper prefs = AppPreferencesHelper.getAppPreferencesHelper(RuntimeEnvironment.getApplication());
        // An openid the server does not know makes the index request fail, and the server's
        // message appears in the empty layout.
        prefs.setOpenId("gone");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EmptyLayout empty = main.findViewById(R.id.emptyLayout);
        AppTestSupport.idleUntil(() -> text(main, R.id.tv_empty_msg).startsWith("用户不存在"));
        // The real openid is restored before the empty layout is tapped, which retries the load.
        prefs.setOpenId(me);
        empty.performClick();
        AppTestSupport.idleUntil(() -> empty.getVisibility() == View.GONE);
        assertEquals("Boston University", text(main, R.id.tv_home_school_name));
        // A note added after the load is only seen after the pull-down refresh.
        note(me, "Pulled" + me);
        RecyclerView rv = laidOut(main, R.id.rv_home);
        pullDown(main.findViewById(R.id.refreshLayout));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<IndexRep.DataBean.NoteListBean, ?> notes = (BaseQuickAdapter<IndexRep.DataBean.NoteListBean, ?>) rv.getAdapter();
        // The refreshed data must lead with the new note.
        AppTestSupport.idleUntil(() -> !notes.getData().isEmpty() && notes.getData().get(0).getTitle().equals("Pulled" + me));
    }

    @Test
    public void j16_switchSchool_filtersBindsAndReloadsHome() {
        String me = user("13200000003", "Boston University");
        MainActivity main = home("Boston University");
        main.findViewById(R.id.ll_home_school).performClick();
        HomeSchoolActivity school = open(HomeSchoolActivity.class, next());
        RecyclerView rv = school.findViewById(R.id.rv_school);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        int all = rv.getAdapter().getItemCount();
        ((EditText) school.findViewById(R.id.et_home_school_search)).setText("NEW YORK");
        // Filtering is local and immediate: uppercase "NEW YORK" leaves exactly one school without
        // any wait.
        assertEquals(1, rv.getAdapter().getItemCount());
        school.findViewById(R.id.tv_home_school_search_cancle).performClick();
        // Cancel restores the full list.
        assertEquals(all, rv.getAdapter().getItemCount());
        ((EditText) school.findViewById(R.id.et_home_school_search)).setText("new york");
        // Lowercase input matches the same school, so the filter ignores case; picking it binds
        // the school, closes the screen and reloads home.
        clickRow(rv, 0);
        AppTestSupport.idleUntil(school::isFinishing);
        AppTestSupport.idleUntil(() -> text(main, R.id.tv_home_school_name).equals("New York University"));
        JsonObject user = AppTestSupport.post("/api/index/index", "openid=" + me).getAsJsonObject("data");
        // The server's index confirms the binding.
        assertEquals("New York University", user.get("school_name").getAsString());
    }

    @Test
    public void j17_globalSearch_mixesCoursesProfessorsNotes_andOpensEach() {
        String me = user("13200000004", "Columbia University");
        String kw = "Qz" + System.nanoTime() % 100000;
        course(me, kw + " Course", "CU" + kw, "Prof " + kw);
        note(me, kw + " note");
        MainActivity main = home("Columbia University");
        main.findViewById(R.id.iv_home_school_search).performClick();
        HomeSearchActivity search = open(HomeSearchActivity.class, next());
        ViewGroup hot = search.findViewById(R.id.tfl_home_hotword);
        AppTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        ((EditText) search.findViewById(R.id.et_home_search)).setText(kw);
        RecyclerView rv = search.findViewById(R.id.rv_home);
        // One course, its professor and one note match the keyword, three rows in all.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        @SuppressWarnings("unchecked")
        List<IndexSearchBean> rows = ((BaseQuickAdapter<IndexSearchBean, ?>) rv.getAdapter()).getData();
        // Item types 4, 3 and 2 order the rows as course, professor, note, as the clicks below
        // confirm by the screens they open.
        assertEquals(4, rows.get(0).getItemType());
        assertEquals(3, rows.get(1).getItemType());
        assertEquals(2, rows.get(2).getItemType());
        assertEquals(View.VISIBLE, search.findViewById(R.id.refreshLayout).getVisibility());
        clickRow(rv, 0);
        assertEquals(EasyInfoActivity.class.getName(), next().getComponent().getClassName());
        clickRow(rv, 1);
        assertEquals(ProfessorInfoActivity.class.getName(), next().getComponent().getClassName());
        clickRow(rv, 2);
        assertEquals(NoteInfoActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j17_hotWordPagingNoResultAndCancel() {
        String me = user("13200000005", "Columbia University");
        String kw = "Pg" + System.nanoTime() % 100000;
        for (int i = 0; i < 11; i++) {
            note(me, kw + " " + i);
        }
        // A direct search for kw comes first, so kw can appear among the hot words.
        AppTestSupport.post("/api/index/search_list", "openid=" + me + "&keyword=" + kw + "&type=1&page=1&per_page=10");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)).setup().get();
        ViewGroup hot = search.findViewById(R.id.tfl_home_hotword);
        AppTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        // The variable at stays -1 if kw is not a hot word; getChildAt(-1) then yields null and
        // the click fails.
        int at = -1;
        for (int i = 0; i < hot.getChildCount(); i++) {
            // Each hot-word tag is a group whose first child is the label text.
            if (((TextView) ((ViewGroup) hot.getChildAt(i)).getChildAt(0)).getText().toString().equals(kw)) {
                at = i;
            }
        }
        RecyclerView rv = search.findViewById(R.id.rv_home);
        // A one-element array lets the anonymous observer count full data changes.
        int[] pages = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages[0]++;
            }
        });
        hot.getChildAt(at).performClick();
        EditText box = search.findViewById(R.id.et_home_search);
        assertEquals(kw, box.getText().toString());
        // the tap sends page 1 twice (the box's text watcher and the tag itself): both replies first
        AppTestSupport.idleUntil(() -> pages[0] == 2);
        // The first page holds ten of the eleven notes, and loading more brings the eleventh.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(search, R.id.rv_home);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 11);

        box.setText(kw + "none");
        AppTestSupport.idleUntil(() -> search.findViewById(R.id.ll_home_search_nodata).getVisibility() == View.VISIBLE);
        // With no results, the list's refresh layout is hidden as well.
        assertFalse(search.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE);
        search.findViewById(R.id.tv_home_search_cancle).performClick();
        // Cancel clears the box, shows the hot words again and empties the list.
        assertEquals("", box.getText().toString());
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
