/*
 * Robolectric tests that drive SearchActivity end to end. Each test enters search the way the home
 * screen does, waits for the hot tags, then types keywords and presses Enter through search(). It
 * then checks the result list, the history string kept by LocalDataManager and the Intents the
 * activity starts. The controller field always holds the controller of the SearchActivity opened
 * last, so a test can end that activity and open a fresh one to see what was stored. Conditions
 * that one looper pass may not settle are polled with await, or with step where racing answers can
 * overwrite each other.
 */
package com.welririo.cx.search;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welririo.cx.R;
import com.welririo.cx.ServerTestBase;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.home.HomeIndexFragment;
import com.welririo.cx.mvp.main.MainActivity;
import com.welririo.cx.mvp.search.main.SearchActivity;
import com.welririo.cx.mvp.webdetail.CampaignActivity;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.widget.XCFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class SearchTest extends ServerTestBase {
    /**
     * Hot titles in the order the server lists them; tests compare tag text by index, the tag
     * count and the whole no-result suggestion list against it.
     */
    private static final List<String> HOT = Arrays.asList("星河旅人", "深夜食堂物语", "花开那年", "怪兽公寓", "极速车神");
    /**
     * Set by start() on every opening, so pause().stop().destroy() on it always ends the activity
     * opened last.
     */
    private ActivityController<SearchActivity> controller;

    @Test
    public void opensFromHomeWithHotTagsAndAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeSearch = main.findViewById(R.id.edt_search);
        homeSearch.performClick();
        // Robolectric only records the Intent a click starts, so the test takes it from the home
        // activity and launches SearchActivity with it by hand.
        SearchActivity a = start(shadowOf(main).getNextStartedActivity());
        // The hint the home bar shows is carried into the search box.
        assertEquals(homeSearch.getHint().toString(), edit(a).getHint().toString());
        XCFlowLayout tags = a.findViewById(R.id.xcflayout_hot);
        // The hot tags arrive from the server after the activity is up, so the test waits until
        // all of them are laid out.
        await(() -> tags.getChildCount() == HOT.size());
        assertEquals(HOT.get(1), ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        assertDetail(a, "104", "深夜食堂物语");
        View ad = a.findViewById(R.id.iv_ad_search);
        assertEquals(View.VISIBLE, ad.getVisibility());
        click(ad);
        // The search banner opens the comic detail too, but with an empty title.
        assertDetail(a, "106", "");
    }

    @Test
    public void historyKeepsKeywordsNewestFirst() {
        SearchActivity a = open("");
        // Each entry ends with a comma and the newest comes first, so the stored string goes 星河旅人,
        // then 旅人,星河旅人, then 猫咪侦探社,旅人,星河旅人, and ends as 旅人,猫咪侦探社,星河旅人, when 旅人 comes again.
        for (String keyword : Arrays.asList("星河旅人", "旅人", "猫咪侦探社", "旅人")) {
            search(a, keyword);
        }
        // a repeated keyword moves to the front; one inside another is its own entry
        assertEquals("旅人,猫咪侦探社,星河旅人,", LocalDataManager.getInstance().getComicHistoryString());
        // Destroying and reopening proves the list below is read back from storage, not kept by
        // the old screen.
        controller.pause().stop().destroy();
        a = open("");
        RecyclerView list = a.findViewById(R.id.my_recycle);
        // Same keywords in the same order, without the empty piece after the last comma.
        assertEquals(Arrays.asList("旅人", "猫咪侦探社", "星河旅人"), adapter(list).getData());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_comic_history).getVisibility());
        item(list, 1, R.id.tv_item_history).performClick();
        assertEquals("猫咪侦探社", edit(a).getText().toString());
        // A lambda captures only effectively final locals, and a is reassigned above and below.
        SearchActivity s = a;
        await(() -> shows(s, 5, "猫咪侦探社"));
        // Deleting hides the block and empties both the list and the stored string; the reopening
        // below checks that this persists.
        click(a.findViewById(R.id.iv_history_delete));
        assertEquals(View.GONE, a.findViewById(R.id.rl_comic_history).getVisibility());
        assertTrue(adapter(list).getData().isEmpty());
        controller.pause().stop().destroy();
        a = open("");
        assertEquals(View.GONE, a.findViewById(R.id.rl_comic_history).getVisibility());
        assertEquals("", LocalDataManager.getInstance().getComicHistoryString());
    }

    @Test
    public void searchesTypedTextOrHintAndRejectsBlank() {
        SearchActivity a = open("机械之心");
        // With an empty box the button searches the hint and writes it into the box.
        click(a.findViewById(R.id.tv_search));
        assertEquals("机械之心", edit(a).getText().toString());
        await(() -> shows(a, 5, "机械之心"));
        search(a, "猫咪侦探社");
        await(() -> shows(a, 5, "猫咪侦探社"));
        // Text of only spaces counts as blank: the button answers with a toast and runs no search.
        edit(a).setText("   ");
        click(a.findViewById(R.id.tv_search));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Enter with blank text adds nothing either, so history holds only the two real keywords,
        // newest first.
        search(a, "   ");
        assertEquals("猫咪侦探社,机械之心,", LocalDataManager.getInstance().getComicHistoryString());
    }

    @Test
    public void comicResultsByType() {
        SearchActivity a = open("");
        RecyclerView results = a.findViewById(R.id.swipe_target);
        TextView related = a.findViewById(R.id.tv_related);
        search(a, "星河旅人");
        // An exact title match puts that comic first and hides the related-comics label.
        await(() -> shows(a, 5, "星河旅人") && related.getVisibility() == View.GONE);
        item(results, 0, R.id.ll_root).performClick();
        assertDetail(a, "101", "星河旅人");
        // types 2 and 3 leave the screen to a later web answer: check them as they come
        search(a, "怪兽");
        step(() -> shows(a, 5, "怪兽公寓") && related.getVisibility() == View.VISIBLE
                && related.getText().toString().equals("与“怪兽”相关的漫画"));
        // A keyword matching no comic shows the no-content panel, whose suggestions equal the hot
        // list and whose text quotes the keyword.
        search(a, "无此漫画");
        RecyclerView suggested = a.findViewById(R.id.rv_nocontent);
        TextView relate = a.findViewById(R.id.tv_search_nocontent_relate);
        step(() -> titles(suggested).equals(HOT) && relate.getText().toString().equals("没有找到“无此漫画”，看看大家都在搜"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_default_nocontent).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_search_right).getVisibility());
        assertEquals(HOT.size(), ((XCFlowLayout) a.findViewById(R.id.xcflayout_no_hot)).getChildCount());
        item(suggested, 2, R.id.ll_no_search).performClick();
        assertDetail(a, "106", "花开那年");
    }

    @Test
    public void webResultsFromEnginePage() {
        SearchActivity a = open("");
        RecyclerView results = a.findViewById(R.id.swipe_target);
        search(a, "星河");
        // A partial keyword brings engine results, whose rows carry item type 51 instead of the
        // comic rows' 5.
        step(() -> shows(a, 51, "星河旅人"));
        BookListModel hit = (BookListModel) adapter(results).getData().get(0);
        // Web rows keep the hit's link, made absolute with the server root, in the author field
        // and the snippet in info.
        assertEquals(root + "comic/101", hit.getAuthor());
        assertEquals("少年驾驶旧飞船穿越星河，寻找失散的家人。", hit.getInfo());
        // A web row opens CampaignActivity with that link instead of the comic detail.
        item(results, 0, R.id.es_root).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(root + "comic/101", next.getStringExtra(CampaignActivity.EXTRA_URL));
        // a page without result cards goes to search/extract, whose links show instead
        search(a, "无此漫画");
        step(() -> shows(a, 51, "星云漫画"));
        assertEquals(root + "site/1", ((BookListModel) adapter(results).getData().get(0)).getAuthor());
    }

    /** Opens search the way the home search bar does and waits for the hot search. */
    private SearchActivity open(String hint) {
        // A plain Activity is enough as host, since only the Intent it records is used.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HomeIndexFragment.startSearch(host, hint);
        SearchActivity a = start(shadowOf(host).getNextStartedActivity());
        await(() -> ((XCFlowLayout) a.findViewById(R.id.xcflayout_hot)).getChildCount() > 0);
        return a;
    }

    private SearchActivity start(Intent intent) {
        // setup() creates, starts and resumes the activity; the previous controller is replaced,
        // not destroyed, so tests that reopen end it first.
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        return controller.get();
    }

    /** A click through the binding's debouncer, which lets the next click through once the looper runs. */
    private static EditText edit(Activity a) {
        return a.findViewById(R.id.edt_search);
    }

    /** Types the keyword and presses Enter. */
    private static void search(Activity a, String keyword) {
        edit(a).setText(keyword);
        // Both halves of the Enter press are sent, as a hardware keyboard sends them.
        edit(a).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit(a).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        // Every row must be a BookListModel; any other bean would make the cast throw.
        for (Object o : adapter(rv).getData()) {
            titles.add(((BookListModel) o).getTitle());
        }
        return titles;
    }

    /** The result list is shown and its first entry has this item type and title. */
    private static boolean shows(Activity a, int itemType, String title) {
        // False until the results panel is visible, the list is not empty and its first row has
        // the given type and title; here type 5 marks comic rows and 51 web rows.
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        List<?> data = adapter(rv).getData();
        return a.findViewById(R.id.rl_search_right).getVisibility() == View.VISIBLE && !data.isEmpty()
                && ((BookListModel) data.get(0)).getItemType() == itemType && title.equals(((BookListModel) data.get(0)).getTitle());
    }

    /** The view of the row at this position, after the list has been laid out. */
    private static View item(RecyclerView rv, int position, int id) {
        // RecyclerView binds view holders only during layout, so this 1080 by 1920 pass makes the
        // row exist; for a row not laid out findViewHolderForAdapterPosition gives null and the
        // lookup below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void assertDetail(Activity a, String id, String title) {
        // Each call takes the next started Intent off the queue, so consecutive checks see
        // consecutive launches.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
        assertEquals(title, next.getStringExtra(ComicDetaiActivity.EXTRA_TITLE));
    }

    /**
     * Like await, but runs the main looper one task at a time: the comic and web answers race,
     * and a later one may replace what an earlier one showed.
     */
    private static void step(BooleanSupplier condition) {
        // At most 1000 rounds: an idle looper means a 10 ms sleep so network answers can be
        // posted, else exactly one task runs and the condition is checked before the next,
        // catching a screen a later answer would replace; the final assert fails if it never held.
        ShadowLooper looper = shadowOf(getMainLooper());
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            if (looper.isIdle()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
