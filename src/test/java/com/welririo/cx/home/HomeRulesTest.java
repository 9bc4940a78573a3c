/*
 * Tests of home's rules: when the history row shows, what each banner type and the coupon entry
 * open, which popup a logged-in reader gets, and how a channel page's refresh resets paging. Data
 * is changed directly through ApiClient, and controller.pause().resume() brings home back to the
 * foreground so it reloads.
 */
package com.welririo.cx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.home.channel.HomeChannelActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.welririo.cx.mvp.signed.SignedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cartoon.service.ComicApi;

public class HomeRulesTest extends HomeTestBase {

    @Test
    public void historyRowOnFirstOpenNeedsMoreThanThreeComics() {
        // With four comics read the history row shows; after one of them is deleted, the three
        // left hide it.
        read("10101", "10201", "10301", "10401");
        openHome();
        await(() -> header(R.id.rl_b_top).getVisibility() == View.VISIBLE);
        RecyclerView history = (RecyclerView) header(R.id.rv_b_history);
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("深夜食堂物语", ((TextView) item(history, 0, R.id.tv_name)).getText().toString());

        // coming back to home refreshes the row: three comics hide it
        ApiClient.create(ComicApi.class).deleteHistory(new IdRequest("104")).blockingFirst();
        controller.pause().resume();
        await(() -> header(R.id.rl_b_top).getVisibility() == View.GONE);
    }

    @Test
    public void bannerTypesOpenDetailChapterLoginOrSigning() {
        openHome();
        // Banner 1 leads to the reader at comic 102's chapter 10201, while banner 0 opens a detail
        // screen.
        clickBanner(1);
        Intent chapter = started(main);
        assertEquals(ComicChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(102L, chapter.getLongExtra("bookid", 0));
        assertEquals(10201L, chapter.getLongExtra("captid", 0));

        click(header(R.id.iv_ad_banner));
        Intent detail = started(main);
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));

        // While logged out, the coupon entry sends the user to the login screen.
        click(home.getView().findViewById(R.id.iv_getcouponway));
        assertEquals(LoginByPasswordActivity.class.getName(), started(main).getComponent().getClassName());

        // a logged-in reader gets no register popup from the server; the first popup picture shows instead
        login(READER, READER_PASSWORD);
        // Home is opened again after login, so the popup is requested as the logged-in reader.
        openHome();
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.iv_register_pic));
        // Tapping the picture both dismisses the popup and starts the signing screen.
        assertFalse(popup.isShowing());
        assertEquals(SignedActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void channelRefreshReplacesListAndRestartsPaging() {
        openHome();
        // On the first load, position 4 is the second tab's header, because 1 header and 3 books
        // come before it.
        click(item(list(), 4, R.id.btn_home_more));
        HomeChannelActivity channel = Robolectric.buildActivity(HomeChannelActivity.class, started(main)).setup().get();
        RecyclerView pages = channel.findViewById(R.id.swipe_target);
        View pull = channel.findViewById(R.id.mPtrFrameLayout);
        await(() -> pages.getAdapter().getItemCount() == 3);
        pull(pull, true);
        await(() -> pages.getAdapter().getItemCount() == 4);
        // A pull-down refresh brings the list back to the first 3 items, and the next load-more
        // again adds just 1, which shows paging restarted.
        pull(pull, false);
        await(() -> pages.getAdapter().getItemCount() == 3);
        pull(pull, true);
        await(() -> pages.getAdapter().getItemCount() == 4);
    }
}
