/*
 * Drives ComicChapterActivity against the test server. The tests cover chapter pages, the menu,
 * the catalogue, loading neighbouring chapters by dragging past either end, unlocking a locked
 * chapter with coupons, favourites, likes and a retry after losing the network. start goes through
 * ComicChapterActivity.start on a bare host and builds the reader from the recorded intent; open
 * also waits for the pages and the top title. Page counts show what has loaded: comic 102 gives 4
 * items per chapter, so one, two and three chapters read 4, 8 and 12. Server state is read back
 * with blocking ApiClient calls to confirm effects beyond the screen.
 */
package com.welririo.cx.reader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.detail.ComicDetailTest;
import com.welririo.cx.ServerTestBase;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.comic.PreviewComicChapterEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.comicRecomment.ComicRecommentDialog;
import com.welririo.cx.mvp.comment.CommentPageActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.welririo.cx.notice.NoticeServiceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.bus.RxBus;
import cartoon.service.ComicApi;
import event.ChapterRecord;

public class ReaderTest extends ServerTestBase {

    /** Starts the reader from a screen as the app does. */
    static ComicChapterActivity start(long comicId, long chapterId, String signName) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ComicChapterActivity.start(host, comicId, chapterId, "", signName);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from the recorded intent gives the reader the comic and chapter ids the start
        // method put in.
        return Robolectric.buildActivity(ComicChapterActivity.class, intent).setup().get();
    }

    /** Starts the reader and waits for the chapter's pages. */
    static ComicChapterActivity open(long comicId, long chapterId, String signName) {
        ComicChapterActivity reader = start(comicId, chapterId, signName);
        // the pages and the comic's details come with requests of their own
        await(() -> count(reader) > 0 && ((TextView) reader.findViewById(R.id.tv_toptitle)).length() > 0);
        return reader;
    }

    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static RecyclerView pages(Activity reader) {
        return reader.findViewById(R.id.rv_chapters);
    }

    static int count(Activity reader) {
        return pages(reader).getAdapter().getItemCount();
    }

    static String title(Activity reader) {
        return ((TextView) reader.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A finger drag on the pages, held still before lifting so the list settles without a fling. */
    static void drag(Activity reader, float dy) {
        RecyclerView rv = pages(reader);
        long t = SystemClock.uptimeMillis();
        float x = rv.getWidth() / 2f, y = rv.getHeight() / 2f;
        // The finger goes down, moves by dy, and then stays at the same point until 2000 ms before
        // lifting at 2100 ms. With no movement right before the lift, the list sees no velocity
        // and does not fling. A negative dy drags upward at the bottom, and a positive one pulls
        // down at the top.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    static void scrollTo(Activity reader, int position) {
        pages(reader).scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
    }

    /** A view of the card at the end of the chapter that ends at position. */
    static View endCard(Activity reader, int position, int id) {
        scrollTo(reader, position);
        // This works only for a position that is laid out after the scroll. Otherwise there is no
        // holder for it.
        return pages(reader).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up land at (100, 100) within the view, 50 ms apart, which is short enough to
        // count as a tap rather than a press or drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** One press of the back key, as the system delivers it. */
    static void back(Activity a) {
        // An activity acts on back at the key-up that follows a tracked key-down, so both events
        // are sent.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static PreviewComicChapterEntity preview(String chapterId) {
        // Fetches the server's current preview of a chapter, so tests can check its lock and
        // coupon fields after actions in the reader.
        return ApiClient.create(ComicApi.class).getChapterPreview(new IdRequest(chapterId)).blockingFirst().getData();
    }

    @Test
    public void readerShowsChapterMenuCatalogueAndKeepsLastRead() {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to NoticeService now returns the real service's binder, so the notification
        // checked later is posted to NotificationManager.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NoticeServiceHelper.NoticeService.class),
                Robolectric.setupService(NoticeServiceHelper.NoticeService.class).onBind(null));
        List<ChapterRecord> records = new ArrayList<>();
        // Collects every ChapterRecord posted on the bus during the test, and exactly one is
        // expected by the time the reader is left.
        RxBus.getInstance().toObservableFlow(ChapterRecord.class).subscribe(records::add);

        ComicChapterActivity reader = open(102, 10201, "gengxin");
        assertEquals(4, count(reader));
        assertEquals("第1话 启程", title(reader));
        // The first tap on the pages shows the menu and the second hides it again.
        tap(pages(reader));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_menu).getVisibility());
        tap(pages(reader));
        assertEquals(View.GONE, reader.findViewById(R.id.rl_menu).getVisibility());

        click(reader, R.id.rl_ac_chapter);
        RecyclerView catalogue = reader.findViewById(R.id.swipe_target);
        // the chapter list and the last read chapter come with requests of their own, in either order
        await(() -> catalogue.getAdapter().getItemCount() == 3 && reader.findViewById(R.id.rl_chapter_bottom).isShown()
                && catalogue.findViewHolderForAdapterPosition(0) != null
                && catalogue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title).isSelected());
        TextView name = catalogue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("第1话 启程", name.getText().toString());
        // The title view must be wider than the text "第1话" alone, so the name has room beyond that
        // short part.
        assertTrue(name.getWidth() > name.getPaint().measureText("第1话"));
        // Row 1 is the second chapter. Clicking it swaps the reader to that chapter, which again
        // has 4 items.
        catalogue.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_root).performClick();
        await(() -> title(reader).equals("第2话 相遇"));
        assertEquals(4, count(reader));

        click(reader, R.id.rl_comment);
        // started reads the recorded intent without launching the screen, so the reader stays in
        // front for the next click.
        assertEquals(CommentPageActivity.class.getName(), started(reader));
        click(reader, R.id.rl_detail);
        assertEquals(ComicDetaiActivity.class.getName(), started(reader));
        // The coupon icon appears only after its own request, and tapping it shows the rule
        // dialog.
        await(() -> reader.findViewById(R.id.rl_root_piao).getVisibility() == View.VISIBLE);
        click(reader, R.id.iv_ad_piao);
        TextView ruleTitle = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals("阅读券怎么领", ruleTitle.getText().toString());

        // The last-read record is stored in the "sp_data" preferences after a delay, so the test
        // waits until it names 10202, the chapter reached through the catalogue.
        await(() -> app.getSharedPreferences("sp_data", Context.MODE_PRIVATE).getString("SP_LAST_COMIC_DATA", "").contains("10202"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification's text names the second chapter.
        assertTrue(shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text").contains("第2话"));
        assertEquals(View.GONE, reader.findViewById(R.id.fl_unlockchapter).getVisibility());

        back(reader);
        assertTrue(reader.isFinishing());
        // Across the whole session, including the chapter change, exactly one ChapterRecord has
        // been posted by the time back finishes.
        assertEquals(1, records.size());
    }

    @Test
    public void backLeavesAtOnceAndALaterLockedChapterUnlocksWithCoupons() {
        login(READER, READER_PASSWORD);
        ComicChapterActivity reader = open(101, 10102, "home");
        back(reader);
        // Back finishes even when logged in. The activity object is still used afterwards to drive
        // the locked-chapter part.
        assertTrue(reader.isFinishing());

        // At the last item, two upward drags ask for the following chapter, 10103. It is locked,
        // so the unlock page shows and the list grows to 6 items.
        scrollTo(reader, count(reader) - 1);
        drag(reader, -300);
        drag(reader, -300);
        View unlockPage = reader.findViewById(R.id.fl_unlockchapter);
        await(() -> unlockPage.getVisibility() == View.VISIBLE);
        assertEquals("第3话 风暴", ((TextView) reader.findViewById(R.id.tv_unlock_title)).getText().toString());
        assertEquals(6, count(reader));

        click(reader, R.id.btn_unlock);
        // After the unlock the list reads 4 items, and the server's preview of 10103 reports lock
        // 0 and coupon 1.
        await(() -> count(reader) == 4);
        assertEquals(View.GONE, unlockPage.getVisibility());
        assertEquals(0, (int) preview("10103").getLock());
        assertEquals(1, (int) preview("10103").getCoupon());
    }

    @Test
    public void nextAndPreviousChaptersStopAtTheEnds() {
        ComicChapterActivity reader = open(102, 10202, "home");
        // Starting at 10202, two downward drags at the top load 10201 in front, so the list grows
        // to 8 and the title becomes the first chapter's.
        drag(reader, 300);
        drag(reader, 300);
        await(() -> count(reader) == 8);
        assertEquals("第1话 启程", title(reader));

        scrollTo(reader, 0);
        drag(reader, 300);
        // At the first chapter, another pull down only shows the no-previous-chapter toast, and no
        // items are added.
        assertEquals("没有上一章了", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(reader));

        scrollTo(reader, 7);
        // At item 7, the end of the second chapter, two upward drags append the third chapter,
        // making 12 items.
        drag(reader, -300);
        drag(reader, -300);
        await(() -> count(reader) == 12);
        scrollTo(reader, 11);
        drag(reader, -300);
        // Dragging past the last chapter adds no pages. It opens ComicRecommentDialog under the
        // tag "ComicChapterActivity".
        await(() -> reader.getSupportFragmentManager().findFragmentByTag("ComicChapterActivity") instanceof ComicRecommentDialog);
        assertEquals(12, count(reader));
        RecyclerView recommended = reader.getSupportFragmentManager().findFragmentByTag("ComicChapterActivity")
                .getView().findViewById(R.id.rv_recomment);
        await(() -> recommended.getAdapter().getItemCount() > 0);
        ComicDetailTest.tap(recommended, 0, R.id.ll_root);
        assertEquals(ComicDetaiActivity.class.getName(), started(reader));
    }

    @Test
    public void favouriteAddsAndConfirmedUnfavouriteRemoves() {
        ComicChapterActivity reader = open(102, 10201, "home");
        ComicApi api = ApiClient.create(ComicApi.class);
        click(reader, R.id.rl_collect);
        // The favourite is confirmed on the server through the book detail's if_fav flag, not only
        // by the icon.
        await(() -> api.getBookDetail(new IdRequest("102")).blockingFirst().getData().getIf_fav() == 1);
        assertTrue(reader.findViewById(R.id.iv_topcollect).isSelected());

        click(reader, R.id.rl_collect);
        // In this dialog btn_dialog_confirm leaves the favourite in place, and only
        // btn_dialog_cancel removes it, as the assertions show.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(reader.findViewById(R.id.iv_topcollect).isSelected());
        click(reader, R.id.rl_collect);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(reader.findViewById(R.id.iv_topcollect).isSelected());
        await(() -> api.getBookDetail(new IdRequest("102")).blockingFirst().getData().getIf_fav() == 0);
    }

    @Test
    public void likeNeedsLoginAndCountsOnce() {
        ComicChapterActivity reader = open(102, 10201, "home");
        // Item 3 is the end card of the 4-item chapter. While logged out, its like button starts
        // the login screen.
        endCard(reader, 3, R.id.ll_like).performClick();
        assertEquals(LoginByPasswordActivity.class.getName(), started(reader));

        login(READER, READER_PASSWORD);
        endCard(reader, 3, R.id.ll_like).performClick();
        assertTrue(endCard(reader, 3, R.id.iv_good).isSelected());
        ComicApi api = ApiClient.create(ComicApi.class);
        // One like raises the first chapter's server count to 23, read from page 1 with a page
        // size of 20.
        await(() -> api.getChapterList(new IdPageRequest("102", "1", "20")).blockingFirst().getData().get(0).getNum_love() == 23);
        shadowOf(getMainLooper()).idle();

        endCard(reader, 3, R.id.ll_like).performClick();
        // A second like is refused with a toast, and the server count stays at 23.
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        assertEquals(23, (int) api.getChapterList(new IdPageRequest("102", "1", "20")).blockingFirst().getData().get(0).getNum_love());
    }

    @Test
    public void unlockIsRefusedWithoutCouponsAndCloseLeavesThePage() {
        // The guest account is the one whose unlock the server refuses for lack of coupons.
        login(GUEST, GUEST_PASSWORD);
        ComicChapterActivity reader = open(101, 10103, "home");
        View unlockPage = reader.findViewById(R.id.fl_unlockchapter);
        await(() -> unlockPage.getVisibility() == View.VISIBLE);

        click(reader, R.id.btn_unlock);
        await(() -> "阅读券不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, unlockPage.getVisibility());
        assertEquals(1, (int) preview("10103").getLock());

        click(reader, R.id.tv_unlock_close);
        assertEquals(View.GONE, unlockPage.getVisibility());
        // Closing the unlock page hides it and leaves 2 items.
        assertEquals(2, count(reader));
    }

    @Test
    public void withoutConnectionTheRetryLoadsAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored for the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the reader shows its no-network layout and the failure toast at
        // once, without waiting on any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        ComicChapterActivity reader = start(102, 10201, "home");
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_root_nonet).getVisibility());
        assertEquals("网络加载失败", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network restored, retry loads the chapter's 4 items and hides the no-network
        // layout.
        click(reader, R.id.iv_downloaded_retry);
        await(() -> count(reader) == 4);
        assertEquals(View.GONE, reader.findViewById(R.id.rl_root_nonet).getVisibility());
    }
}
