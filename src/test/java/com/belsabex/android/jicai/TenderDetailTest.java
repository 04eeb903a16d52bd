/*
 * Robolectric tests of a tender's detail screen and the screens it leads to: winning result,
 * company, project, announcement and change notices, questions and clarifications. Each screen is
 * opened with an id extra and checked once its texts arrive from the test server. Follow-on
 * screens are reached by tapping and picked up with follow. Which supplier account logs in decides
 * whether clarifications are shown. The unfolding test pauses Robolectric's Choreographer and
 * steps frames one at a time to look at an animation partway through.
 */
package com.belsabex.android.jicai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.ExpandableTextView;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.user.activity.CompanyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * Tender detail and what it shows: winning result, company and project, announcement and
 * change notices, questions, clarifications.
 */
public class TenderDetailTest extends AppTestCase {

    /**
     * The same newline-joined window texts as the other test classes use. It is static so
     * TenderFilesTest can import it.
     */
    static String texts(Activity activity) {
        return String.join("\n", shownTexts(activity.getWindow().getDecorView()));
    }

    /** Taps the given view of a list's first row. */
    void tapInRow(RecyclerView list, int id) {
        // Only the first laid-out row is used.
        View row = list.getChildAt(0);
        // An id of 0 stands for the row itself; any other id names a view inside the row.
        tapShown(id == 0 ? row : row.findViewById(id));
    }

    @Test
    public void detailShowsWinningResultCompanyAndProject() {
        // This account is the winner shown on tender 4, which the company name check below depends
        // on.
        login("13800000002", "Supplier1234");
        ExclusiveDetailActivity detail = launch(ExclusiveDetailActivity.class, new Intent().putExtra("tender_id", "4"));
        waitUntil(() -> texts(detail).contains("申城机电设备有限公司"));
        assertTrue(texts(detail).contains("办公用品竞争性谈判采购"));

        tapShown(detail.findViewById(R.id.basic_company_view));
        // The company screen is started after asynchronous work, so the test waits for the intent
        // before it reads it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CompanyInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The first row of the detail's list holds the button that opens the project introduction.
        tapInRow(detail.findViewById(R.id.recycler_view), R.id.tv_btn);
        ProjectIntroductionDetailNewActivity project = follow(detail, ProjectIntroductionDetailNewActivity.class);
        waitUntil(() -> texts(project).contains("项目规模：5万平方米"));
    }

    @Test
    public void announcementAndChangeNoticesOpenTheirFiles() {
        ExclusiveDetailActivity detail = launch(ExclusiveDetailActivity.class, new Intent().putExtra("tender_id", "1"));
        waitUntil(() -> texts(detail).contains("办公楼钢材及水泥采购"));
        tapText(detail.getWindow().getDecorView(), "查看公告详情");
        AnnouncementDetailActivity notice = follow(detail, AnnouncementDetailActivity.class);
        // The file row's text puts four spaces between the file name and the download label,
        // exactly as matched here.
        waitUntil(() -> texts(notice).contains("招标文件.pdf    下载"));
        tapInRow(notice.findViewById(R.id.attach_file_list), 0);
        follow(notice, FileDisplayActivity.class);

        // The summary line shows the latest change notice, while the list opened next still holds
        // the earlier one.
        assertEquals("第二次变更公告", ((TextView) detail.findViewById(R.id.first_text)).getText().toString());
        tap(detail.findViewById(R.id.fourth_layout));
        ChangeAnnouncementListActivity changes = follow(detail, ChangeAnnouncementListActivity.class);
        waitUntil(() -> texts(changes).contains("第一次变更公告"));
        tapInRow(changes.findViewById(R.id.announcement_recycler_view), 0);
        ChangeAnnouncementDetailActivity change = follow(changes, ChangeAnnouncementDetailActivity.class);
        waitUntil(() -> texts(change).contains("线上开标"));
        assertTrue(texts(change).contains("变更公告.pdf    下载"));
    }

    @Test
    public void questionsListTheirFiles() {
        AskQuestionInfoActivity questions = launch(AskQuestionInfoActivity.class, new Intent().putExtra("tId", "1"));
        waitUntil(() -> texts(questions).contains("规格说明.pdf    下载"));
        assertTrue(texts(questions).contains("申城机电设备有限公司"));
        // The files of a question are a list nested inside the first question row.
        RecyclerView files = ((RecyclerView) questions.findViewById(R.id.askQuestionRv)).getChildAt(0).findViewById(R.id.list_files);
        tapInRow(files, 0);
        follow(questions, FileDisplayActivity.class);
    }

    @Test
    public void aLongQuestionUnfoldsGradually() {
        // The seeded question is replaced before launch with 15 copies of one line, so it opens
        // folded.
        server.records("questions").get(0).put("content", String.join("\n", Collections.nCopies(15, "螺纹钢直径是否可以使用18mm替代？")));
        AskQuestionInfoActivity questions = launch(AskQuestionInfoActivity.class, new Intent().putExtra("tId", "1"));
        ExpandableTextView question = ((RecyclerView) questions.findViewById(R.id.askQuestionRv)).getChildAt(0).findViewById(R.id.extv_content);
        // The folded height is read before any frame of the expansion runs.
        int folded = question.getHeight();
        // frames come one at a time, as on a phone
        ShadowChoreographer.setPaused(true);
        question.findViewById(R.id.expand_layout).performClick();
        // Ten frames stop the animation partway, and sixty more are expected to finish it.
        frames(10);
        int midway = question.getHeight();
        // touches wait until the animation is over
        assertTrue(question.onInterceptTouchEvent(null));
        frames(60);
        // Strict inequalities show the height grows in steps: folded, then midway, then fully
        // open.
        assertTrue(folded < midway && midway < question.getHeight());
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // With the Choreographer paused, each idle for one frame delay runs exactly one frame.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    @Test
    public void clarificationsOpenTheirDetail() {
        login("13800000003", "Supplier1234");
        // Account 3 has signed up for tender 1, so its clarifications are listed.
        ClearAnswerActivity list = launch(ClearAnswerActivity.class, new Intent().putExtra("clearanswer_id", "1"));
        waitUntil(() -> texts(list).contains("关于钢材规格的澄清"));
        tapInRow(list.findViewById(R.id.jc_ca_listview), 0);
        ClearAnswerDetailNewActivity detail = follow(list, ClearAnswerDetailNewActivity.class);
        waitUntil(() -> texts(detail).contains("关于钢材规格的澄清"));
    }

    @Test
    public void clarificationsOfATenderNotSignedUpForAreRefused() {
        login("13800000002", "Supplier1234");
        ClearAnswerActivity list = launch(ClearAnswerActivity.class, new Intent().putExtra("clearanswer_id", "1"));
        // Account 2 has not signed up for tender 1 and gets the no-access message instead of the
        // list.
        waitUntil(() -> texts(list).contains("暂无访问权限"));
    }
}
