/*
 * Tests of the comic detail screen against the server's catalogue. Screens are opened through the
 * app's own static starter, their loads are waited for with await, and list rows are tapped with
 * tap, which lays the list out first. The tests cover the detail tab's fields and recommendations,
 * tearing the screen down while a request is still pending, the chapter tab's ordering and paging
 * end, and opening the reader. Like counts are read back straight from the server with
 * serverChapter. CommentTest reuses tap and text.
 */
package com.welririo.cx.detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welririo.cx.R;
import com.welririo.cx.ServerTestBase;
import com.welririo.cx.adapter.ChapterDetailRvAdapter;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cartoon.service.ComicApi;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class ComicDetailTest extends ServerTestBase {

    /** The detail screen as the app opens it: the intent its static starter sends from a screen. */
    static ComicDetaiActivity open(String comicId, String title) {
        return launch(comicId, title).get();
    }

    static ActivityController<ComicDetaiActivity> launch(String comicId, String title) {
        // A plain activity acts as the caller, so the intent under test is exactly the one
        // startComicDetailWithTitle builds.
        Activity from = Robolectric.setupActivity(Activity.class);
        ComicDetaiActivity.startComicDetailWithTitle(from, comicId, title);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() runs the lifecycle through resume, so the screen is resumed and visible when
        // launch returns.
        return Robolectric.buildActivity(ComicDetaiActivity.class, intent).setup();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is missing from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps the view with this id in the row at this position. */
    public static void tap(RecyclerView list, int position, int id) {
        // The 100 ms of looper time lets the RecyclerView lay out its rows; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The chapter tab, opened by swiping to it, once its list has loaded. */
    static RecyclerView chapterTab(ComicDetaiActivity detail, int count) {
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        // await holds until the chapter adapter has exactly count items, which is 4 for comic 101.
        RecyclerView chapters = detail.findViewById(R.id.swipe_target);
        await(() -> chapters.getAdapter().getItemCount() == count);
        return chapters;
    }

    static ChapterListModel serverChapter(int index) {
        // Reads page 1 of comic 101, 20 per page, straight from the server without going through
        // the app's views, so like counts can be checked on the server side.
        return ApiClient.create(ComicApi.class).getChapterList(new IdPageRequest("101", "1", "20"))
                .blockingFirst().getData().get(index);
    }

    @Test
    public void detailTabShowsBookGuessLikeAndNoCommentsBlock() {
        ComicDetaiActivity detail = open("103", "剑与山海");
        // Waiting for a non-empty description ensures the detail response has been shown before
        // the fields are compared.
        await(() -> text(detail, R.id.tv_describe).length() > 0);
        assertEquals("剑与山海", text(detail, R.id.tv_title));
        assertEquals("少女剑客行走山海之间，斩妖除魔。", text(detail, R.id.tv_describe));
        assertEquals("1274", text(detail, R.id.tv_popularity));
        assertEquals("382", text(detail, R.id.tv_point));
        assertEquals("65838", text(detail, R.id.tv_update));
        RecyclerView like = detail.findViewById(R.id.recycleview_like);
        await(() -> like.getAdapter().getItemCount() == 4);
        await(() -> detail.findViewById(R.id.rl_root_nocontent).getVisibility() == View.VISIBLE);

        // Row 1 of the recommendations is expected to be comic 102; tapping its cover opens
        // another detail screen carrying that comic's id and title.
        tap(like, 1, R.id.iv_cover);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
        assertEquals("猫咪侦探社", next.getStringExtra(ComicDetaiActivity.EXTRA_TITLE));
    }

    @Test
    public void leavingBeforeTheAdAnswersKeepsTheAppRunning() {
        ActivityController<ComicDetaiActivity> detail = launch("101", "星河旅人");
        FragmentManager fragments = detail.get().getSupportFragmentManager();
        Fragment book = fragments.getFragments().get(0);
        // the detail tab's view is built again, which asks for the ad again, and the user leaves before it answers
        fragments.beginTransaction().detach(book).commitNow();
        fragments.beginTransaction().attach(book).commitNow();
        // The screen is torn down before the looper is idled, so the pending response arrives
        // after destroy. The test passes if nothing crashes and the fragment's view is gone.
        detail.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertNull(book.getView());
    }

    @Test
    public void chapterTabListsFlipsOrderAndOpensTheReader() {
        ComicDetaiActivity detail = open("101", "星河旅人");
        RecyclerView chapters = chapterTab(detail, 4);
        ChapterDetailRvAdapter adapter = (ChapterDetailRvAdapter) chapters.getAdapter();
        assertEquals(10101L, (long) adapter.getItem(0).getId());
        assertEquals("第1话 启程", adapter.getItem(0).getName());

        // The adapter's items are checked right after the click without idling, which relies on
        // the order toggle changing the adapter synchronously.
        detail.findViewById(R.id.rl_chapterorder).performClick();
        assertEquals("倒序", text(detail, R.id.tv_chapterorder));
        assertEquals(10104L, (long) adapter.getItem(0).getId());
        assertEquals(10101L, (long) adapter.getItem(3).getId());
        // Lets queued work run, such as click re-enabling, before the order is toggled back.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        detail.findViewById(R.id.rl_chapterorder).performClick();
        assertEquals("正序", text(detail, R.id.tv_chapterorder));
        assertEquals(10101L, (long) adapter.getItem(0).getId());

        // In normal order row 1 is chapter 10102, so the reader opens on book 101 at that chapter.
        tap(chapters, 1, R.id.tv_title);
        Intent reader = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(101L, reader.getLongExtra("bookid", 0));
        assertEquals(10102L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void pullUpPastTheLastPageSaysNoMoreAndKeepsTheList() {
        ComicDetaiActivity detail = open("101", "星河旅人");
        RecyclerView chapters = chapterTab(detail, 4);
        SmartRefreshLayout refresh = (SmartRefreshLayout) chapters.getParent();
        // All 4 chapters of comic 101 arrived with the first load, so the load-more adds none. The
        // app shows a dialog instead and keeps the list at 4.
        refresh.autoLoadMore();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> SweetAlertDialog.class.isInstance(ShadowDialog.getLatestDialog()));
        assertEquals("没有更多数据", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertEquals(4, chapters.getAdapter().getItemCount());
    }

    @Test
    public void likeCountsOnceWhenLoggedIn() {
        login(READER, READER_PASSWORD);
        ComicDetaiActivity detail = open("101", "星河旅人");
        RecyclerView chapters = chapterTab(detail, 4);
        // Logged in, the first tap raises the row's count from 19 to 20 at once, and await then
        // waits for the server's count to reach 20 too.
        tap(chapters, 0, R.id.iv_good);
        View row = chapters.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_goodnum)).getText().toString());
        await(() -> serverChapter(0).getNum_love() == 20);

        // A second tap is refused with a dialog, and neither the row nor the server count changes.
        tap(chapters, 0, R.id.iv_good);
        assertEquals("已经赞过了", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_goodnum)).getText().toString());
        assertEquals(20, (int) serverChapter(0).getNum_love());
    }

    @Test
    public void likeWhenLoggedOutOpensLogin() {
        ComicDetaiActivity detail = open("101", "星河旅人");
        RecyclerView chapters = chapterTab(detail, 4);
        tap(chapters, 0, R.id.iv_good);
        assertEquals(LoginByPasswordActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // 19 is the server's starting count, which shows the logged-out tap sent no like.
        assertEquals(19, (int) serverChapter(0).getNum_love());
    }
}
