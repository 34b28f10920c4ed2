/*
 * Robolectric tests that drive the app's note screens end to end against a test server. Each test
 * first seeds data through HTTP helpers that post form bodies or a multipart upload and return the
 * ids the server assigns. It then builds activities, clicks views, hands back activity results and
 * checks both what the screens show and what the server reports afterwards. setUp runs before
 * every test, and AppTestSupport.loginAs picks the account that later requests and screens act
 * for, so the order of loginAs calls inside a test decides which user owns each note. Most helpers
 * idle after acting, so the assertions that follow see the UI after its pending work has run.
 */
package com.pelrelix.studyabroad.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;
import com.pelrelix.studyabroad.data.index.note.NoteListRep;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.home.note.NoteActivity;
import com.pelrelix.studyabroad.ui.home.note.add.NoteAddActivity;
import com.pelrelix.studyabroad.ui.home.note.add.course.NoteAddCourseActivity;
import com.pelrelix.studyabroad.ui.home.note.add.tag.NoteAddTagActivity;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.ui.pictureview.PictureViewActivity;
import com.pelrelix.studyabroad.ui.home.note.list.NoteListFragment;
import com.pelrelix.studyabroad.ui.home.note.serch.NoteSearchActivity;
import com.pelrelix.studyabroad.ui.mine.note.download.DownloadNoteActivity;
import com.pelrelix.studyabroad.ui.mine.note.mynote.MyNoteActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.LubanHelp;
import com.pelrelix.studyabroad.view.dialog.NoteUploadaFileDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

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
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

/**
 * Each test logs in with phone numbers no other test uses, and puts its own label in titles, tags
 * and course names (j18, j31, ...). Searches and newest-first checks therefore only have to match
 * that test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from whatever state freshProcess sets up
        // rather than from what an earlier test left behind.
        AppTestSupport.freshProcess();
    }

    /**
     * Encodes a value for an application/x-www-form-urlencoded body with UTF-8; for example "J28
     * Chemistry" becomes "J28+Chemistry" and the comma in "a,b" becomes "%2C".
     */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * Fails unless the reply's code is 1. The whole reply is used as the assertion message, so a
     * failing test shows the server's message. The same object is returned so callers can chain
     * straight into its data.
     */
    private static JsonObject ok(JsonObject reply) {
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply;
    }

    /** A course + professor pair of the user's school, posted as AddEasyActivity posts it. */
    private static String course(String openid, String name, String number, String teach) {
        // Sends difficulty as 0.0 and returns data.etopenid, the id that a note save accepts as
        // etopenid (see j28); chooseCourse only finds courses posted this way for the same user.
        return ok(AppTestSupport.post("/api/eaysa/add_eaysa", "openid=" + openid + "&eaysa_name=" + enc(name)
                + "&number=" + enc(number) + "&teach_name=" + enc(teach) + "&difficulty=0.0"))
                .getAsJsonObject("data").get("etopenid").getAsString();
    }

    /**
     * Content is always "content of " + title, which j20 asserts word for word. imgs is a
     * comma-separated list of URLs, or "" for none, and label is a comma-separated tag list. Notes
     * are never anonymous here, and the returned value is data.nopenid.
     */
    private static String publish(String openid, String title, String imgs, String label) {
        return ok(AppTestSupport.post("/api/user_note/info_save", "openid=" + openid + "&title=" + enc(title)
                + "&content=" + enc("content of " + title) + "&imgs=" + enc(imgs) + "&label=" + enc(label)
                + "&is_anonymous=0")).getAsJsonObject("data").get("nopenid").getAsString();
    }

    /**
     * Builds a multipart/form-data body by hand with two parts, openid and file, and returns
     * data.file. That value is the URL later passed to publish as imgs.
     */
    private static String upload(String openid, String name, byte[] bytes) {
        try {
            // Every part starts with "--" plus this boundary; the closing delimiter adds "--" at
            // the end as well.
            String b = "----notetest";
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.SERVER.baseUrl() + "/api/upload/upload").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
            try (OutputStream out = c.getOutputStream()) {
                // A blank line (CRLF CRLF) ends the part headers. The file part carries only a
                // Content-Disposition with the file name and no Content-Type.
                out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"openid\"\r\n\r\n" + openid + "\r\n--" + b
                        + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                // The CRLF before the closing delimiter belongs to the delimiter, so the uploaded
                // body ends exactly at the last file byte.
                out.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection.getInputStream throws IOException for error statuses. An upload
            // the server refuses therefore surfaces as the IllegalStateException below, not as a
            // failed ok() check.
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return ok(new JsonParser().parse(in).getAsJsonObject()).getAsJsonObject("data").get("file").getAsString();
            }
        } catch (IOException e) {
            // Wraps the checked exception so tests can call upload without declaring IOException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike the other helpers it does not call ok(), because j27 and the deleted-note test read
     * msg from a failed reply. j18 calls it 40 times with an empty openid and then expects
     * read_num 40.
     */
    private static JsonObject info(String openid, String nopenid) {
        return AppTestSupport.post("/api/person/note_info", "openid=" + openid + "&nopenid=" + nopenid);
    }

    /**
     * Tests treat element 0 as the top of the user's list: the pinned note in j26, otherwise the
     * newest.
     */
    private static JsonArray myNotes(String openid) {
        return ok(AppTestSupport.post("/api/user_note/index", "openid=" + openid)).getAsJsonArray("data");
    }

    /**
     * Fills every pixel with random RGB so the result is a real decodable JPEG of the given size.
     * Seeding with the width makes the bytes repeat for the same width.
     */
    private static byte[] jpeg(int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(w);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // nextInt also sets the top byte, which TYPE_INT_RGB ignores.
                img.setRGB(x, y, r.nextInt());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The condition holds at once, so any waiting comes only from what idleUntil does before its
     * first check.
     */
    private static void idle() {
        AppTestSupport.idleUntil(() -> true);
    }

    /**
     * Takes the next started activity off the application's list, so each call returns a different
     * intent. Fails when nothing was started.
     */
    private static Intent started() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Compares class names only; extras and actions are checked by the callers.
     */
    private static void assertStarted(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /**
     * Builds the target activity from the captured intent, so extras such as a note id reach it.
     * setup() carries it through create, start and resume.
     */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertStarted(cls, intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent an activity started for a result (also taken off the application's list). */
    private static Intent forResult(Activity from) {
        // The activity's shadow records the request together with its request code. The
        // application list is popped as well, so a later started() does not return this intent
        // again.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent;
    }

    /**
     * request must be the intent returned by forResult, so that its request code is delivered to
     * from's onActivityResult along with the child's result code and data.
     */
    private static void result(Activity from, Intent request, Activity child) {
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static View click(Activity activity, int id) {
        // Waits until the view exists, because some views only appear after data loads or a tab
        // switch. The returned view lets callers check later state such as isSelected in j23.
        AppTestSupport.idleUntil(() -> activity.findViewById(id) != null);
        View view = activity.findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Works for EditText as well, since EditText is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        idle();
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given string.
     * It returns the first match or null, so "确定" must be a button's full label.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // Checking instanceof in the loop condition keeps leaf views from being cast; they simply
        // fall through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives the dialog shown last. After a tap opens a second dialog (j27's confirm), that second
     * one is returned.
     */
    private static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps an item of the action sheet on top; returns how many items it offered. */
    private static int sheet(int position) {
        // Finds the first ListView in the top dialog's window, builds the row view via the adapter
        // and passes position as both position and id. Counts used below: 5 report reasons in j24,
        // 3 options for the empty image slot and 2 for a later slot in j29.
        ListView list = listIn(dialog().getWindow().getDecorView());
        int count = list.getAdapter().getCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return count;
    }

    private static String toast() {
        // Returns null before any toast, which is why the attachment test checks for null before
        // startsWith.
        return ShadowToast.getTextOfLatestToast();
    }

    private static MainActivity main() {
        // A fresh MainActivity per call. j27 keeps one instance so that both the note list and My
        // Notes stay open.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static NoteActivity noteScreen() {
        click(main(), R.id.tv_home_note);
        return next(NoteActivity.class);
    }

    /**
     * The mine tab is selected first, because the entry views are only found after that switch;
     * click waits for the entry to appear.
     */
    private static <T extends Activity> T mineEntry(int entry, Class<T> cls) {
        MainActivity main = main();
        click(main, R.id.tv_main_mine);
        click(main, entry);
        return next(cls);
    }

    private static NoteInfoActivity infoScreen(String nopenid) {
        // A bare Activity is enough to host the static start call. The title turning non-empty
        // marks a loaded note, so this helper cannot be used for a deleted note (see
        // readNote_deletedNoteShowsServerMessage).
        NoteInfoActivity.start(Robolectric.buildActivity(Activity.class).create().get(), nopenid);
        NoteInfoActivity screen = next(NoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(screen, R.id.tv_note_info_title).length() > 0);
        return screen;
    }

    private static NoteAddActivity addScreen() {
        NoteAddActivity.start(Robolectric.buildActivity(Activity.class).create().get());
        return next(NoteAddActivity.class);
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /**
     * Picks the NoteListFragment whose "type" argument matches: "1" gives the newest list and
     * "hot" the hot list in j18. The fragment's view must already exist.
     */
    private static RecyclerView list(NoteActivity screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteListFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rv_easy);
            }
        }
        throw new AssertionError("no list " + type);
    }

    private static RecyclerView.ViewHolder row(Activity activity, int id, int position) {
        return row((RecyclerView) activity.findViewById(id), position);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Without a measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null. Only positions that fit in 1080x1920 get
        // holders.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Opens the course picker for a result, searches by keyword, waits until more than position
     * results arrive, taps that row and hands the result back to the form.
     */
    private static void chooseCourse(NoteAddActivity add, String keyword, int position) {
        click(add, R.id.ll_note_add_course);
        Intent request = forResult(add);
        NoteAddCourseActivity courses = Robolectric.buildActivity(NoteAddCourseActivity.class, request).setup().get();
        type(courses, R.id.et_addeasy_course, keyword);
        AppTestSupport.idleUntil(() -> adapter(courses, R.id.rv_course).getData().size() > position);
        click(row(courses, R.id.rv_course, position).itemView);
        result(add, request, courses);
    }

    private static void fill(NoteAddActivity add, String title, String content) {
        type(add, R.id.et_note_add_title, title);
        type(add, R.id.et_note_add_content, content);
    }

    /**
     * The first note is read 40 times by an anonymous viewer before the second is published. So
     * the second leads the newest tab while the first leads the hot tab.
     */
    @Test
    public void j18_browseNotes_newestAndHotTabs() {
        String other = AppTestSupport.loginAs("13300000181");
        String read = publish(other, "j18 much read", "", "j18tag");
        for (int i = 0; i < 40; i++) {
            info("", read);
        }
        publish(other, "j18 newest", "", "j18tag");
        // A second account browses, so none of the notes seen belong to the viewer.
        AppTestSupport.loginAs("13300000180");
        NoteActivity screen = noteScreen();
        BaseQuickAdapter<?, ?> newest = (BaseQuickAdapter<?, ?>) list(screen, "1").getAdapter();
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) list(screen, "hot").getAdapter();
        AppTestSupport.idleUntil(() -> newest.getData().size() > 0 && hot.getData().size() > 0);
        assertEquals("j18 newest", ((NoteListRep.DataBean) newest.getItem(0)).getTitle());
        assertEquals("j18 much read", ((NoteListRep.DataBean) hot.getItem(0)).getTitle());
        assertEquals(40, ((NoteListRep.DataBean) hot.getItem(0)).getRead_num());
        // The newest tab is selected when the screen opens; tapping hot moves the selection.
        assertTrue(screen.findViewById(R.id.tv_note_new).isSelected());
        click(screen, R.id.tv_note_hot);
        assertTrue(screen.findViewById(R.id.tv_note_hot).isSelected());
    }

    @Test
    public void j19_searchNotes_hotWordAndTypedKeyword() {
        String other = AppTestSupport.loginAs("13300000191");
        publish(other, "j19 thermodynamics summary", "", "j19heat");
        // Thirty searches by another user for the tag j19heat make it the first chip among the hot
        // words.
        for (int i = 0; i < 30; i++) {
            AppTestSupport.post("/api/index/search_list", "openid=" + other + "&type=2&keyword=j19heat");
        }
        AppTestSupport.loginAs("13300000190");
        click(noteScreen(), R.id.ll_note_search);
        NoteSearchActivity search = next(NoteSearchActivity.class);
        TagFlowLayout hot = search.findViewById(R.id.tfl_saey_hotword);
        AppTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        assertNotNull(byText(hot.getChildAt(0), "j19heat"));
        // Tapping the chip puts its word in the search field and runs that search.
        click(hot.getChildAt(0));
        BaseQuickAdapter<?, ?> results = adapter(search, R.id.rv_easy);
        AppTestSupport.idleUntil(() -> results.getData().size() > 0);
        assertEquals("j19heat", text(search, R.id.et_easy_search));
        assertEquals("j19 thermodynamics summary", ((IndexSearchListRep.DataBean.NoteListBean) results.getItem(0)).getTitle());
        type(search, R.id.et_easy_search, "thermodynamics");
        // A hidden emptyLayout together with a visible refreshLayout means results are shown;
        // "thermodynamics" matches exactly one note.
        AppTestSupport.idleUntil(() -> search.findViewById(R.id.emptyLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(1, results.getData().size());
        click(row(search, R.id.rv_easy, 0).itemView);
        assertStarted(NoteInfoActivity.class, started());
    }

    @Test
    public void j20_readNote_fromListRow_showsContentAndImages() {
        String other = AppTestSupport.loginAs("13300000201");
        String base = AppTestSupport.SERVER.baseUrl() + "/files/";
        // Two comma-separated image URLs give two entries in the note's image list.
        publish(other, "j20 lecture photos", base + "gen_ff0000.png," + base + "gen_00ff00.png", "j20");
        AppTestSupport.loginAs("13300000200");
        NoteActivity screen = noteScreen();
        RecyclerView newest = list(screen, "1");
        AppTestSupport.idleUntil(() -> newest.getAdapter().getItemCount() > 0);
        click(row(newest, 0).itemView);
        NoteInfoActivity note = next(NoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(note, R.id.tv_note_info_title).length() > 0);
        assertEquals("j20 lecture photos", text(note, R.id.tv_note_info_title));
        assertEquals("content of j20 lecture photos", text(note, R.id.tv_note_info_content));
        // This open is the note's first read, so the count is 1 and downloads are still 0.
        assertEquals("1次阅读", text(note, R.id.tv_note_info_read_num));
        assertEquals("0次下载", text(note, R.id.tv_note_info_download_num));
        // The time shows as a date followed by hours and minutes, for example "2020-01-31 09:05"
        // in shape.
        assertTrue(text(note, R.id.tv_note_info_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(2, adapter(note, R.id.rv_imgs).getData().size());
        assertEquals(View.VISIBLE, row(note, R.id.rv_imgs, 1).itemView.findViewById(R.id.iv_note_info_icon).getVisibility());
    }

    @Test
    public void j20_upperCaseImageName_showsAsPictureAndOpensInTheViewer() {
        String me = AppTestSupport.loginAs("13300000202");
        String url = AppTestSupport.SERVER.baseUrl() + "/files/gen_ff0000.PNG";
        NoteInfoActivity note = infoScreen(publish(me, "j20 scan", url, ""));
        View icon = row(note, R.id.rv_imgs, 0).itemView.findViewById(R.id.iv_note_info_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        click(icon);
        Intent viewer = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(url, viewer.getStringArrayListExtra(PictureViewActivity.PICTUREVIEW_URLLIST).get(0));
    }

    @Test
    public void j21_openAttachment_downloadsToCacheThenOpensIt() {
        String other = AppTestSupport.loginAs("13300000211");
        // The bytes only start like a PDF; the checks are on their length and on the MIME type of
        // the intent that opens them.
        byte[] pdf = "%PDF-1.4 j21 slides".getBytes(StandardCharsets.UTF_8);
        String url = upload(other, "j21slides.pdf", pdf);
        AppTestSupport.loginAs("13300000210");
        NoteInfoActivity note = infoScreen(publish(other, "j21 slides", url, ""));
        View file = row(note, R.id.rv_imgs, 0).itemView.findViewById(R.id.ll_note_file);
        assertEquals(View.VISIBLE, file.getVisibility());
        click(file);
        // peek does not consume the intent, so started() below can still take it.
        AppTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The downloaded copy sits in the cache directory under AppUtils.getFileName(url) and has
        // the same length as the upload.
        assertEquals(pdf.length, new File(AppUtils.getCacheFilePath(), AppUtils.getFileName(url)).length());
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void j22_playVideo_startsThePlayer() {
        String other = AppTestSupport.loginAs("13300000221");
        // Eight bytes that form the start of an MP4 box header, enough for an upload named .mp4.
        String url = upload(other, "j22.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AppTestSupport.loginAs("13300000220");
        NoteInfoActivity note = infoScreen(publish(other, "j22 lab video", url, ""));
        assertEquals(View.VISIBLE, note.findViewById(R.id.rl_note_info_video).getVisibility());
        click(note, R.id.rl_note_info_video);
        Intent play = started();
        assertStarted(GiraffePlayerActivity.class, play);
        assertEquals(url, play.getStringExtra("url"));
        // The player is given the uploaded URL and asked for full screen only.
        assertTrue(play.getBooleanExtra("fullScreenOnly", false));
    }

    @Test
    public void j23_collectAndUncollect_flipsIconAndServer() {
        String other = AppTestSupport.loginAs("13300000231");
        String id = publish(other, "j23 note", "", "");
        String me = AppTestSupport.loginAs("13300000230");
        NoteInfoActivity note = infoScreen(id);
        // The icon's selected state follows the server: is_collect becomes 1 after the first tap
        // and 0 after the second.
        View collect = click(note, R.id.iv_note_info_collect);
        AppTestSupport.idleUntil(collect::isSelected);
        assertEquals(1, info(me, id).getAsJsonObject("data").get("is_collect").getAsInt());
        click(collect);
        AppTestSupport.idleUntil(() -> !collect.isSelected());
        assertEquals(0, info(me, id).getAsJsonObject("data").get("is_collect").getAsInt());
    }

    @Test
    public void j24_reportNote_withAReason() {
        String other = AppTestSupport.loginAs("13300000241");
        AppTestSupport.loginAs("13300000240");
        NoteInfoActivity note = infoScreen(publish(other, "j24 spam", "", ""));
        click(note, R.id.iv_note_info_more);
        click(dialog().findViewById(R.id.tv_note_report));
        // The reason sheet offers five entries; the second is tapped, and the test waits for the
        // success toast.
        assertEquals(5, sheet(1));
        AppTestSupport.idleUntil(() -> "举报成功".equals(toast()));
    }

    @Test
    public void j25_encryptAndDecryptOwnNote() {
        String me = AppTestSupport.loginAs("13300000250");
        String id = publish(me, "j25 mine", "", "");
        // The more dialog is opened on the user's own note, so the encrypt entry is offered.
        click(infoScreen(id), R.id.iv_note_info_more);
        Dialog more = dialog();
        TextView label = more.findViewById(R.id.tv_note_encryption);
        assertEquals("加密", label.getText().toString());
        click(more.findViewById(R.id.ll_note_encryption));
        AppTestSupport.idleUntil(() -> "取消加密".equals(label.getText().toString()));
        // Encrypting sets is_pay to 2 and decrypting sets it back to 0, while the same dialog's
        // label flips between the two texts.
        assertEquals(2, info(me, id).getAsJsonObject("data").get("is_pay").getAsInt());
        click(more.findViewById(R.id.ll_note_encryption));
        AppTestSupport.idleUntil(() -> "加密".equals(label.getText().toString()));
        assertEquals(0, info(me, id).getAsJsonObject("data").get("is_pay").getAsInt());
    }

    @Test
    public void j26_pinAndUnpinOwnNote() {
        String me = AppTestSupport.loginAs("13300000260");
        // The older note is pinned, so it tops myNotes despite the newer one; unpinning restores
        // newest-first order.
        String id = publish(me, "j26 older", "", "");
        publish(me, "j26 newer", "", "");
        click(infoScreen(id), R.id.iv_note_info_more);
        Dialog more = dialog();
        TextView label = more.findViewById(R.id.tv_note_top);
        click(more.findViewById(R.id.ll_note_top));
        AppTestSupport.idleUntil(() -> "取消置顶".equals(label.getText().toString()));
        assertEquals("j26 older", myNotes(me).get(0).getAsJsonObject().get("title").getAsString());
        click(more.findViewById(R.id.ll_note_top));
        AppTestSupport.idleUntil(() -> "置顶".equals(label.getText().toString()));
        assertEquals("j26 newer", myNotes(me).get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void j27_deleteOwnNote_listsDropItAndMyTotal() {
        String me = AppTestSupport.loginAs("13300000270");
        publish(me, "j27 keep", "", "");
        String id = publish(me, "j27 delete", "", "");
        // One MainActivity opens both the note list and My Notes, and the test never reopens
        // either. The checks after the delete therefore show that both lists update while still
        // open.
        MainActivity main = main();
        click(main, R.id.tv_home_note);
        RecyclerView newest = list(next(NoteActivity.class), "1");
        click(main, R.id.tv_main_mine);
        click(main, R.id.ll_mine_my_note);
        MyNoteActivity mine = next(MyNoteActivity.class);
        AppTestSupport.idleUntil(() -> adapter(mine, R.id.rv_note).getData().size() == 2 && newest.getAdapter().getItemCount() > 0);
        assertEquals("共2篇笔记", text(mine, R.id.tv_note_total_num));
        // Before the delete, the note to be removed is the newest one in the public list.
        assertEquals(id, ((NoteListRep.DataBean) ((BaseQuickAdapter<?, ?>) newest.getAdapter()).getItem(0)).getNopenid());
        click(row(mine, R.id.rv_note, 0).itemView);
        NoteInfoActivity note = next(NoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(note, R.id.tv_note_info_title).length() > 0);
        click(note, R.id.iv_note_info_more);
        click(dialog().findViewById(R.id.ll_note_delete));
        // The delete entry opens a confirm dialog, which is now the latest dialog.
        View confirm = dialog().getWindow().getDecorView();
        assertNotNull(byText(confirm, "是否删除?"));
        click(byText(confirm, "确定"));
        AppTestSupport.idleUntil(note::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(1, adapter(mine, R.id.rv_note).getData().size());
        assertEquals("共1篇笔记", text(mine, R.id.tv_note_total_num));
        assertTrue(((BaseQuickAdapter<?, ?>) newest.getAdapter()).getData().stream().noneMatch(n -> id.equals(((NoteListRep.DataBean) n).getNopenid())));
        // The server answers the deleted id with this message instead of data.
        assertEquals("笔记不存在或已删除", info(me, id).get("msg").getAsString());
    }

    @Test
    public void j28_editOwnNote_prefilledFormSavesAndNoteReloads() {
        String me = AppTestSupport.loginAs("13300000280");
        String pair = course(me, "J28 Chemistry", "CHEM 280", "Prof Curie");
        // Saved directly with a course, two tags, anonymous=1 and no imgs, so the note screen
        // hides its image list.
        String id = ok(AppTestSupport.post("/api/user_note/info_save", "openid=" + me + "&title=j28+draft&content=first"
                + "&label=a28,b28&is_anonymous=1&etopenid=" + pair)).getAsJsonObject("data").get("nopenid").getAsString();
        NoteInfoActivity note = infoScreen(id);
        assertEquals(View.GONE, note.findViewById(R.id.rv_imgs).getVisibility());
        click(note, R.id.iv_note_info_more);
        click(dialog().findViewById(R.id.ll_note_edit));
        NoteAddActivity edit = next(NoteAddActivity.class);
        assertEquals("j28 draft", text(edit, R.id.et_note_add_title));
        assertEquals("first", text(edit, R.id.et_note_add_content));
        assertEquals("J28 Chemistry", text(edit, R.id.tv_note_add_course));
        assertEquals("私密笔记", text(edit, R.id.tv_note_add_type));
        assertEquals(2, ((TagFlowLayout) edit.findViewById(R.id.tfl_note_tag)).getChildCount());
        // The image list holds one entry more than the photos chosen, the slot that adds a photo.
        // Here 0 photos give 1 entry; after one pick it is 2.
        assertEquals(1, adapter(edit, R.id.rv_image).getData().size());
        type(edit, R.id.et_note_add_title, "j28 final");
        click(row(edit, R.id.rv_image, 0).itemView);
        // Item 1 of the slot's sheet is the album pick, as j29 shows with ACTION_PICK.
        sheet(1);
        Intent pick = forResult(edit);
        Uri photo = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/2801");
        // The content URI is registered with the shadow resolver, so the activity can read the
        // JPEG bytes from it.
        shadowOf(edit.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(50, 40)));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        AppTestSupport.idleUntil(() -> adapter(edit, R.id.rv_image).getData().size() == 2);
        click(edit, R.id.layout_right);
        AppTestSupport.idleUntil(edit::isFinishing);
        AppTestSupport.idleUntil(() -> "j28 final".equals(text(note, R.id.tv_note_info_title)));
        assertEquals(View.VISIBLE, note.findViewById(R.id.rv_imgs).getVisibility());
        JsonObject saved = info(me, id).getAsJsonObject("data");
        // After the edit the note has one image URL, so the saved imgs string equals the first
        // item shown.
        assertEquals(saved.get("imgs").getAsString(), adapter(note, R.id.rv_imgs).getItem(0));
        assertEquals("a28,b28", saved.get("label").getAsString());
        // Tags and the private setting loaded into the form survive the save unchanged.
        assertEquals(1, saved.get("is_anonymous").getAsInt());
    }

    @Test
    public void j29_publishWithPhotos_albumAndCamera_fromMyNotes() throws Exception {
        String me = AppTestSupport.loginAs("13300000290");
        course(me, "J29 Biology", "BIO 290", "Prof Darwin");
        // Camera permission is granted beforehand, so the camera option starts the capture intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyNoteActivity mine = mineEntry(R.id.ll_mine_my_note, MyNoteActivity.class);
        AppTestSupport.idleUntil(() -> mine.findViewById(R.id.pb_empty_loading).getVisibility() == View.GONE);
        assertEquals("共0篇笔记", text(mine, R.id.tv_note_total_num));
        click(mine, R.id.tv_note_add);
        NoteAddActivity add = next(NoteAddActivity.class);
        fill(add, "j29 cells", "mitosis drawings");
        click(row(add, R.id.rv_image, 0).itemView);
        // With no photos yet the slot offers three options; item 1 is the album pick.
        assertEquals(3, sheet(1));
        Intent pick = forResult(add);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri first = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/2901");
        Uri second = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/2902");
        shadowOf(add.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(jpeg(900, 700)));
        shadowOf(add.getContentResolver()).registerInputStream(second, new ByteArrayInputStream(jpeg(40, 30)));
        Intent picked = new Intent();
        // Two URIs in one ClipData stand for a multi-select; with the slot, the image list then
        // has 3 entries.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        picked.setClipData(clip);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        BaseQuickAdapter<?, ?> images = adapter(add, R.id.rv_image);
        AppTestSupport.idleUntil(() -> images.getData().size() == 3);
        click(row(add, R.id.rv_image, 2).itemView);
        // Once photos exist the trailing slot offers two options; item 0 is the camera.
        assertEquals(2, sheet(0));
        Intent camera = forResult(add);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to EXTRA_OUTPUT, so the test writes a JPEG to the cache file named by
        // that URI's last segment and then returns no data intent.
        Files.write(new File(AppUtils.getCacheFilePath(), output.getLastPathSegment()).toPath(), jpeg(60, 80));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        AppTestSupport.idleUntil(() -> images.getData().size() == 4);
        click(add, R.id.ll_note_add_type);
        sheet(1);
        // Item 1 of the type sheet marks the note private, which is saved as is_anonymous 1.
        assertEquals("私密笔记", text(add, R.id.tv_note_add_type));
        chooseCourse(add, "J29 Biology", 0);
        click(add, R.id.layout_right);
        AppTestSupport.idleUntil(add::isFinishing);
        assertEquals("上传成功", toast());
        AppTestSupport.idleUntil(() -> text(mine, R.id.tv_note_total_num).equals("共1篇笔记"));
        JsonObject saved = myNotes(me).get(0).getAsJsonObject();
        assertEquals("j29 cells", saved.get("title").getAsString());
        assertEquals(1, saved.get("is_anonymous").getAsInt());
        // With three photos the server reports ext "img" and stores three comma-separated URLs.
        assertEquals("img", saved.get("ext").getAsString());
        String[] urls = info(me, saved.get("nopenid").getAsString()).getAsJsonObject("data").get("imgs").getAsString().split(",");
        assertEquals(3, urls.length);
        // Files in LubanHelp's directory show that the picked photos were processed before upload.
        assertTrue(new File(LubanHelp.getPath()).list().length > 0);
    }

    @Test
    public void j30_publishWithRecordedVideo() throws Exception {
        String me = AppTestSupport.loginAs("13300000300");
        course(me, "J30 Dance", "DAN 300", "Prof Pina");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(noteScreen(), R.id.tv_note_add);
        NoteAddActivity add = next(NoteAddActivity.class);
        fill(add, "j30 routine", "recorded in class");
        click(row(add, R.id.rv_image, 0).itemView);
        // Item 2 of the first slot's sheet records a video, with a 60 second limit asked of the
        // recorder.
        sheet(2);
        Intent record = forResult(add);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        assertEquals(60, record.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        Uri output = record.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(AppUtils.getCacheFilePath(), output.getLastPathSegment()).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(add).receiveResult(record, Activity.RESULT_OK, null);
        // Once a video is attached the video panel replaces the image grid.
        AppTestSupport.idleUntil(() -> add.findViewById(R.id.rl_note_add_video).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.rv_image).getVisibility());
        chooseCourse(add, "J30 Dance", 0);
        click(add, R.id.layout_right);
        AppTestSupport.idleUntil(add::isFinishing);
        JsonObject saved = myNotes(me).get(0).getAsJsonObject();
        assertEquals("video", saved.get("ext").getAsString());
        assertTrue(info(me, saved.get("nopenid").getAsString()).getAsJsonObject("data").get("imgs").getAsString().endsWith(".mp4"));
    }

    @Test
    public void j31_chooseTags_atMostFiveOldestDropsOut() {
        String me = AppTestSupport.loginAs("13300000310");
        // Publishing a note with five j31 tags makes them searchable from the tag screen.
        publish(me, "j31 tagged", "", "j31a,j31b,j31c,j31d,j31e");
        NoteAddActivity add = addScreen();
        click(add, R.id.ll_note_add_tag);
        Intent request = forResult(add);
        NoteAddTagActivity tags = Robolectric.buildActivity(NoteAddTagActivity.class, request).setup().get();
        type(tags, R.id.et_note_tag_search, "j31");
        BaseQuickAdapter<?, ?> found = adapter(tags, R.id.rv_tag);
        // The search returns six entries, the typed keyword itself first and then the five tags.
        AppTestSupport.idleUntil(() -> found.getData().size() == 6);
        assertEquals("j31", found.getItem(0));
        for (int i = 0; i < 6; i++) {
            click(row(tags, R.id.rv_tag, i).itemView);
        }
        // Six taps with at most five allowed push out the first tag chosen. The repeated tap on
        // row 3 then leaves four chips, and the result lists them newest first, as the next
        // assertion shows.
        click(row(tags, R.id.rv_tag, 3).itemView);
        TagFlowLayout chosen = tags.findViewById(R.id.tfl_note_tag);
        assertEquals(4, chosen.getChildCount());
        click(tags, R.id.layout_right);
        assertEquals(Arrays.asList("j31e", "j31d", "j31b", "j31a"), shadowOf(tags).getResultIntent().getStringArrayListExtra("mTagSelected"));
        result(add, request, tags);
        TagFlowLayout onForm = add.findViewById(R.id.tfl_note_tag);
        assertEquals(4, onForm.getChildCount());
        // Tags on the form are shown wrapped in #...#.
        assertNotNull(byText(onForm.getChildAt(0), "#j31e#"));
    }

    @Test
    public void j32_linkCourseAndProfessor() {
        String me = AppTestSupport.loginAs("13300000320");
        course(me, "J32 Optics", "PHY 320", "Prof Newton");
        // The same course posted twice with different professors gives two search rows.
        course(me, "J32 Optics", "PHY 320", "Prof Huygens");
        NoteAddActivity add = addScreen();
        click(add, R.id.ll_note_add_course);
        Intent request = forResult(add);
        NoteAddCourseActivity courses = Robolectric.buildActivity(NoteAddCourseActivity.class, request).setup().get();
        type(courses, R.id.et_addeasy_course, "J32 Optics");
        AppTestSupport.idleUntil(() -> adapter(courses, R.id.rv_course).getData().size() == 2);
        assertEquals("共搜索到2条结果", text(courses, R.id.tv_addeasy_search_sum));
        View second = row(courses, R.id.rv_course, 1).itemView;
        assertEquals("Prof Huygens", ((TextView) second.findViewById(R.id.note_add_teach_name)).getText().toString());
        click(second);
        // The picker returns the chosen DataBean as the serializable extra "Course", and the form
        // shows its course name.
        EasyaTeachSeachRep.DataBean chosen = (EasyaTeachSeachRep.DataBean) shadowOf(courses).getResultIntent().getSerializableExtra("Course");
        assertEquals("Prof Huygens", chosen.getTeach_name());
        result(add, request, courses);
        assertEquals("J32 Optics", text(add, R.id.tv_note_add_course));
    }

    @Test
    public void j33_uploadHelp_opensAndCloses() {
        AppTestSupport.loginAs("13300000330");
        click(noteScreen(), R.id.iv_note_prompt);
        Dialog help = dialog();
        assertTrue(help instanceof NoteUploadaFileDialog && help.isShowing());
        click(help.findViewById(R.id.tv_dialog_close));
        // The close view dismisses the help dialog.
        assertTrue(!help.isShowing());
    }

    @Test
    public void j34_myNotes_listTotalAndAddEntry() {
        String me = AppTestSupport.loginAs("13300000340");
        publish(me, "j34 first", "", "");
        publish(me, "j34 second", "", "");
        MyNoteActivity mine = mineEntry(R.id.ll_mine_my_note, MyNoteActivity.class);
        AppTestSupport.idleUntil(() -> adapter(mine, R.id.rv_note).getData().size() == 2);
        assertEquals("共2篇笔记", text(mine, R.id.tv_note_total_num));
        // My Notes lists newest first, so the second note published is row 0.
        assertEquals("j34 second", ((TextView) row(mine, R.id.rv_note, 0).itemView.findViewById(R.id.tv_note_name)).getText().toString());
        click(mine, R.id.tv_note_add);
        assertStarted(NoteAddActivity.class, started());
    }

    @Test
    public void j35_collectedNotes_reloadWhenOneIsUncollected() {
        String other = AppTestSupport.loginAs("13300000351");
        String a = publish(other, "j35 a", "", "");
        String b = publish(other, "j35 b", "", "");
        String me = AppTestSupport.loginAs("13300000350");
        // Both notes are collected through the API; the collected list opens from the mine entry
        // ll_mine_download_note.
        AppTestSupport.post("/api/user_note/add_collect", "openid=" + me + "&nopenid=" + a);
        AppTestSupport.post("/api/user_note/add_collect", "openid=" + me + "&nopenid=" + b);
        DownloadNoteActivity collected = mineEntry(R.id.ll_mine_download_note, DownloadNoteActivity.class);
        AppTestSupport.idleUntil(() -> adapter(collected, R.id.rv_note).getData().size() == 2);
        assertEquals("共2篇笔记", text(collected, R.id.tv_note_total_num));
        click(row(collected, R.id.rv_note, 0).itemView);
        NoteInfoActivity note = next(NoteInfoActivity.class);
        AppTestSupport.idleUntil(() -> note.findViewById(R.id.iv_note_info_collect).isSelected());
        // Uncollecting inside the note screen makes the still-open collected list reload down to
        // one note and update its total.
        click(note, R.id.iv_note_info_collect);
        AppTestSupport.idleUntil(() -> adapter(collected, R.id.rv_note).getData().size() == 1);
        assertEquals("共1篇笔记", text(collected, R.id.tv_note_total_num));
    }

    @Test
    public void publish_checksTitleThenContentThenCourse() {
        String me = AppTestSupport.loginAs("13300000400");
        NoteAddActivity add = addScreen();
        // Each failed save shows a toast in this order: title, then content, then course. The form
        // stays open and nothing reaches the server.
        click(add, R.id.layout_right);
        assertEquals("请输入笔记标题", toast());
        type(add, R.id.et_note_add_title, "untitled?");
        click(add, R.id.layout_right);
        assertEquals("请输入笔记内容", toast());
        type(add, R.id.et_note_add_content, "some text");
        click(add, R.id.layout_right);
        assertEquals("请选择关联课程", toast());
        assertTrue(!add.isFinishing());
        assertEquals(0, myNotes(me).size());
    }

    @Test
    public void report_otherReasonMayNotBeEmpty() {
        String other = AppTestSupport.loginAs("13300000411");
        AppTestSupport.loginAs("13300000410");
        NoteInfoActivity note = infoScreen(publish(other, "report me", "", ""));
        click(note, R.id.iv_note_info_more);
        click(dialog().findViewById(R.id.tv_note_report));
        // Item 4, the last of the five reasons, opens a dialog for typing a reason instead of
        // reporting at once.
        sheet(4);
        Dialog reason = dialog();
        click(reason.findViewById(R.id.tv_dialog_confirm));
        assertEquals("举报理由不能为空", toast());
        // An empty reason only shows a toast, and the dialog stays open for input.
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_dialog_content)).setText("copied from my notes");
        click(reason.findViewById(R.id.tv_dialog_confirm));
        AppTestSupport.idleUntil(() -> "举报成功".equals(toast()));
        assertTrue(!reason.isShowing());
    }

    @Test
    public void search_noResultShowsPanel_cancelBringsHotWordsBack() {
        AppTestSupport.loginAs("13300000420");
        click(noteScreen(), R.id.ll_note_search);
        NoteSearchActivity search = next(NoteSearchActivity.class);
        type(search, R.id.et_easy_search, "zzqx-nothing-matches");
        // A query with no match shows the no-data panel and hides the results.
        AppTestSupport.idleUntil(() -> search.findViewById(R.id.ll_easy_search_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        // Cancel clears the field, brings the hot words back and hides the no-data panel.
        click(search, R.id.tv_easy_search_cancle);
        assertEquals("", text(search, R.id.et_easy_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tfl_saey_hotword).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_easy_search_nodata).getVisibility());
    }

    @Test
    public void attachment_downloadErrorToasts_cachedFileOpensWithoutDownload() throws Exception {
        String other = AppTestSupport.loginAs("13300000431");
        String url = AppTestSupport.SERVER.baseUrl() + "/files/missing-notes.docx";
        AppTestSupport.loginAs("13300000430");
        NoteInfoActivity note = infoScreen(publish(other, "broken link", url, ""));
        View file = row(note, R.id.rv_imgs, 0).itemView.findViewById(R.id.ll_note_file);
        click(file);
        // The server returns 404 for this file, so the download fails with a toast and nothing is
        // opened.
        AppTestSupport.idleUntil(() -> toast() != null && toast().startsWith("HTTP 404"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Once a file with the URL's name is in the cache, the tap opens it at once with the .docx
        // file's MIME type.
        Files.write(new File(AppUtils.getCacheFilePath(), "missing-notes.docx").toPath(), new byte[]{1, 2, 3});
        click(file);
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/msword", open.getType());
    }

    @Test
    public void readNote_deletedNoteShowsServerMessage() {
        String me = AppTestSupport.loginAs("13300000440");
        String id = publish(me, "gone soon", "", "");
        AppTestSupport.post("/api/user_note/info_del", "openid=" + me + "&nopenid=" + id);
        NoteInfoActivity.start(Robolectric.buildActivity(Activity.class).create().get(), id);
        NoteInfoActivity note = next(NoteInfoActivity.class);
        // The empty layout shows the server's message, a newline and the app's retry string, and
        // the title stays blank.
        AppTestSupport.idleUntil(() -> byText(note.findViewById(R.id.emptyLayout), "笔记不存在或已删除\n" + note.getString(R.string.empty_retry)) != null);
        assertEquals("", text(note, R.id.tv_note_info_title));
    }

    @Test
    public void myNotes_scrollingToTheEndLoadsTheNextPage() {
        String me = AppTestSupport.loginAs("13300000450");
        // Twelve notes make the first page hold 10 and leave 2 for the next request.
        for (int i = 1; i <= 12; i++) {
            publish(me, "page note " + i, "", "");
        }
        MyNoteActivity mine = mineEntry(R.id.ll_mine_my_note, MyNoteActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rv_note);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("共12篇笔记", text(mine, R.id.tv_note_total_num));
        rv.measure(0, 0);
        // A 600 pixel high layout makes the list scrollable, and the large scrollBy reaches its
        // end, which loads the next page.
        rv.layout(0, 0, 1080, 600);
        rv.scrollBy(0, 100000);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        // The last of 12 entries is the oldest note, "page note 1", since the list runs newest
        // first.
        assertEquals("page note 1", ((TextView) row(rv, 11).itemView.findViewById(R.id.tv_note_name)).getText().toString());
    }
}
