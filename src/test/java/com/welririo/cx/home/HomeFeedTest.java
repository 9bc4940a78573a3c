/*
 * Tests of the home feed, built on HomeTestBase's helpers. sections() flattens the feed adapter
 * into one line of text per tab, so a whole feed layout can be compared in a single assertion. The
 * tests cover the first load with its banners, site table and popup; pull-to-refresh with each
 * section's swap and the channel's paging; where each tap leads; and the offline screen with its
 * retry.
 */
package com.welririo.cx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.PreloadHomeModel;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.home.channel.HomeChannelActivity;
import com.welririo.cx.mvp.main.MainActivity;
import com.welririo.cx.mvp.webdetail.CampaignActivity;
import com.youth.banner.Banner;
import com.yzp.common.client.widget.RegisterDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

public class HomeFeedTest extends HomeTestBase {

    /** The feed as text: a line per tab with its books' titles; "[ad]" marks an ad slot. */
    String sections() {
        StringBuilder out = new StringBuilder();
        // Each feed item is a book, an ad slot of item type 24, or a tab header. A header starts a
        // new line with its name and a colon.
        for (Object o : feed().getData()) {
            PreloadHomeModel m = (PreloadHomeModel) o;
            // For example, a header followed by two books and an ad slot gives "\nName: T1 T2
            // [ad]".
            out.append(m.getBean() != null ? " " + ((BookListModel) m.getBean()).getTitle()
                    : m.getItemType() == 24 ? " [ad]" : "\n" + ((HomeTabEntity) m.getHeader()).getName() + ":");
        }
        return out.toString();
    }

    @Test
    public void feedShowsTabsBannersSitesAndPopup() {
        openHome();
        // The first load has no ad slots, only three books per tab.
        assertEquals("\n热门推荐: 星河旅人 猫咪侦探社 剑与山海\n新作速递: 花开那年 怪兽公寓 极速车神", sections());
        assertEquals(3, ((Banner) header(R.id.banner)).getRealCount());
        assertEquals(View.VISIBLE, header(R.id.iv_ad_banner).getVisibility());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.iv_getcouponway).getVisibility());
        assertEquals(View.GONE, header(R.id.rl_b_top).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        TableLayout sites = (TableLayout) header(R.id.net_list);
        // The site table starts with 2 rows. The more button adds a third row of 4 sites and then
        // hides itself.
        assertEquals(2, sites.getChildCount());
        click(header(R.id.rl_b_more_site));
        assertEquals(3, sites.getChildCount());
        assertEquals(4, ((TableRow) sites.getChildAt(2)).getChildCount());
        assertEquals(View.GONE, header(R.id.rl_b_more_site).getVisibility());

        // the hint words the feed stored are the search bar's hint from the next start on
        TextView search = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.edt_search);
        assertEquals(new HashSet<>(Arrays.asList("星河旅人", "猫咪侦探社", "怪兽公寓")),
                new HashSet<>(Arrays.asList(search.getHint().toString().split(" "))));
    }

    @Test
    public void pullRefreshSwapAndMorePages() {
        openHome();
        read("10102", "10201", "10301", "10401");
        pull(home.getView().findViewById(R.id.mPtrFrameLayout), false);
        // The history row appears only after the pull refresh and lists the 4 comics that read was
        // given.
        await(() -> header(R.id.rl_b_top).getVisibility() == View.VISIBLE);
        assertEquals(4, ((RecyclerView) header(R.id.rv_b_history)).getAdapter().getItemCount());

        // each section's swap keeps the other's: A, then B, then A again
        click(item(list(), 0, R.id.btn_home_change));
        await(() -> sections().contains("[ad]"));
        assertEquals("\n热门推荐: 深夜食堂物语 机械之心 星河旅人 [ad]\n新作速递: 花开那年 怪兽公寓 极速车神 [ad]", sections());
        // Position 5 is the second tab's header, because 1 header, 3 books and 1 ad come before
        // it.
        click(item(list(), 5, R.id.btn_home_change));
        await(() -> sections().contains("新作速递: 星河旅人"));
        assertEquals("\n热门推荐: 深夜食堂物语 机械之心 星河旅人 [ad]\n新作速递: 星河旅人 花开那年 怪兽公寓 [ad]", sections());
        click(item(list(), 0, R.id.btn_home_change));
        await(() -> sections().contains("热门推荐: 星河旅人"));
        assertEquals("\n热门推荐: 星河旅人 猫咪侦探社 剑与山海 [ad]\n新作速递: 星河旅人 花开那年 怪兽公寓 [ad]", sections());

        // The first tab's more button opens its channel page, titled with the tab's name.
        click(item(list(), 0, R.id.btn_home_more));
        Intent more = started(main);
        assertEquals(HomeChannelActivity.class.getName(), more.getComponent().getClassName());
        HomeChannelActivity channel = Robolectric.buildActivity(HomeChannelActivity.class, more).setup().get();
        assertEquals("热门推荐", ((TextView) channel.findViewById(R.id.title)).getText().toString());
        RecyclerView pages = channel.findViewById(R.id.swipe_target);
        // The channel starts with 3 items and has 5 after one load-more. A second load-more adds
        // none and shows a toast instead.
        await(() -> pages.getAdapter().getItemCount() == 3);
        pull(channel.findViewById(R.id.mPtrFrameLayout), true);
        await(() -> pages.getAdapter().getItemCount() == 5);
        pull(channel.findViewById(R.id.mPtrFrameLayout), true);
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, pages.getAdapter().getItemCount());
    }

    @Test
    public void tapsOpenComicChapterSiteAndBanner() {
        openHome();
        read("10102", "10201", "10302", "10401");
        // Pausing and resuming brings home back to the foreground, and the test relies on that to
        // load the history row instead of using a pull.
        controller.pause().resume();
        await(() -> header(R.id.rl_b_top).getVisibility() == View.VISIBLE);

        // a listed comic resumes at its last read chapter
        click(item(list(), 1, R.id.iv_cover));
        Intent chapter = started(main);
        assertEquals(ComicChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(101L, chapter.getLongExtra("bookid", 0));
        assertEquals(10102L, chapter.getLongExtra("captid", 0));

        click(item((RecyclerView) header(R.id.rv_b_history), 1, R.id.ll_item));
        chapter = started(main);
        assertEquals(ComicChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(103L, chapter.getLongExtra("bookid", 0));
        assertEquals(10302L, chapter.getLongExtra("captid", 0));

        // The second site in the first row opens the in-app web page at the server's site/2 path.
        click(((TableRow) ((TableLayout) header(R.id.net_list)).getChildAt(0)).getChildAt(1));
        Intent site = started(main);
        assertEquals(CampaignActivity.class.getName(), site.getComponent().getClassName());
        assertEquals(root + "site/2", site.getStringExtra(CampaignActivity.EXTRA_URL));

        clickBanner(0);
        Intent detail = started(main);
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
        // the banner passes no title: the detail shows the loaded comic's
        TextView title = Robolectric.buildActivity(ComicDetaiActivity.class, detail).setup().get().findViewById(R.id.tv_title);
        await(() -> "星河旅人".equals(title.getText().toString()));
    }

    @Test
    public void offlineShowsNoNetworkAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the app take its offline path; the original info is
        // kept so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        startMain();
        frames();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.rl_root_nonet).getVisibility());
        assertTrue(ShadowToast.showedToast("网络加载失败"));

        shadowOf(cm).setActiveNetworkInfo(online);
        click(home.getView().findViewById(R.id.iv_neterror_ag));
        // 8 items means 2 tab headers and 6 books, the same layout as the first load.
        await(() -> feed().getData().size() == 8);
        assertEquals(View.GONE, home.getView().findViewById(R.id.rl_root_nonet).getVisibility());
    }
}
