/*
 * Lets home-feed tests launch MainActivity under Robolectric, find the HomeDetailFragment nested
 * inside the "home" HomeIndexFragment, and reach that fragment's RecyclerView, adapter and header
 * views. startMain sets the home field, and list, feed, header and clickBanner all read it, so
 * startMain (or openHome) must run first. openHome then waits until the feed data, a dialog and
 * the site table have all arrived. The interaction helpers call frames, which advances the main
 * looper by half a second so layout and posted work finish before the caller asserts. read sends
 * blocking chapter requests so the server has history before a screen opens.
 */
package com.welririo.cx.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welririo.cx.R;
import com.welririo.cx.ServerTestBase;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.mvp.home.HomeDetailFragment;
import com.welririo.cx.mvp.home.HomeIndexFragment;
import com.welririo.cx.mvp.main.MainActivity;
import com.youth.banner.Banner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cartoon.service.ComicApi;

/** Opens the home feed in MainActivity as the app shows it, and reaches its views. */
abstract class HomeTestBase extends ServerTestBase {
    /**
     * Set by startMain and kept so subclasses can reach the activity's controller after setup.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    HomeDetailFragment home;

    /** Starts MainActivity as the launcher does and finds the home feed's fragment. */
    void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        HomeIndexFragment index = (HomeIndexFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // The child fragment may not be in the child manager right after setup, so this waits
        // until it holds at least one fragment.
        await(() -> !index.getChildFragmentManager().getFragments().isEmpty());
        // Only the first child fragment is taken as the feed.
        home = (HomeDetailFragment) index.getChildFragmentManager().getFragments().get(0);
    }

    /** Starts MainActivity and waits for the home feed's sections, its popup and its sites (a request each). */
    void openHome() {
        // Clearing earlier dialogs means getLatestDialog below can only see a dialog shown by this
        // start, not one left over from an earlier test.
        ShadowDialog.reset();
        startMain();
        // Each condition is filled by its own request, and they can finish in any order, so all
        // three are polled together.
        await(() -> feed().getData().size() > 0 && ShadowDialog.getLatestDialog() != null
                && ((TableLayout) header(R.id.net_list)).getChildCount() > 0);
    }

    RecyclerView list() {
        return home.getView().findViewById(R.id.swipe_target);
    }

    BaseQuickAdapter<?, ?> feed() {
        return (BaseQuickAdapter<?, ?>) list().getAdapter();
    }

    View header(int id) {
        return feed().getHeaderLayout().findViewById(id);
    }

    /** The view `id` of the item at `position` (header rows not counted), scrolled into place. */
    static View item(RecyclerView rv, int position, int id) {
        // Adapter positions count header views first. With one header, item position 0 becomes
        // adapter position 1.
        int adapterPosition = position + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(adapterPosition);
        // scrollToPosition only requests a layout, so the looper has to run before a holder exists
        // for that position.
        frames();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(adapterPosition);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the failure message names the item.
        assertNotNull("item " + position + " not laid out", holder);
        return holder.itemView.findViewById(id);
    }

    /** Taps the carousel page of the banner at `index` (auto-play stopped, as a finger on it does). */
    void clickBanner(int index) {
        Banner banner = (Banner) header(R.id.banner);
        // The feed is asked for twice at start (first show, then resume); an answer that lands
        // here sets the banners anew, back on their first page, so the page is chosen again.
        do {
            // Stopping auto-play inside the loop keeps the banner from moving on between setting
            // the page and checking it.
            banner.stop();
            // The caller's index is requested as item index + 1, and the loop condition checks for
            // that same value.
            banner.setCurrentItem(index + 1, false);
            frames();
        } while (banner.getCurrentItem() != index + 1);
        // The first child of ViewPager2 is its internal RecyclerView, whose view holders are the
        // visible pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
    }

    /** Lets layout passes, animations and debounced clicks run. */
    static void frames() {
        // idleFor moves the paused main looper's clock forward 500 ms and runs everything posted
        // within that window, so delays up to that length fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Pulls the list down to refresh, or up to load more, as a finger would start it. */
    static void pull(View refreshLayout, boolean up) {
        // Earlier posted work is settled first, so the pull starts from a finished layout. The
        // second frames call lets the pull's animation and callbacks run.
        frames();
        if (up) {
            ((SmartRefreshLayout) refreshLayout).autoLoadMore();
        } else {
            ((SmartRefreshLayout) refreshLayout).autoRefresh();
        }
        frames();
    }

    protected static void click(View view) {
        view.performClick();
        frames();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Reads one chapter through the app's API client, which the server records in this device's history. */
    static void read(String... chapterIds) {
        for (String id : chapterIds) {
            // blockingFirst waits for each response on the test thread, so every chapter has been
            // requested, in order, before the method returns.
            ApiClient.create(ComicApi.class).getBookChapters(new IdRequest(id)).blockingFirst();
        }
    }
}
