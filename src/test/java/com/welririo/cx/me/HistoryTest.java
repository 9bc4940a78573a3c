/*
 * Checks the history screen against reads the server has recorded. openHistory logs in as the
 * reader, requests the first chapter of comics 101, 102 and 103 in that order, and opens history
 * from the me tab. Tests read titles straight from the adapter and get rows through a manual
 * layout pass. They cover newest-first order, a load-more that finds nothing further, opening the
 * reader from a row, and deleting a selection in edit mode.
 */
package com.welririo.cx.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welririo.cx.R;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.history.HistoryActivity;
import com.welririo.cx.mvp.history.HistoryRvAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cartoon.service.ComicApi;

public class HistoryTest extends MeTestBase {
    HistoryActivity history;
    RecyclerView list;

    /** The reader read the first chapter of 101, 102 and 103 in turn, then opens history from the me tab. */
    private void openHistory() {
        login(READER, READER_PASSWORD);
        // The chapters are read in this order, so comic 103 is the newest and comes first in the
        // expected titles, and 102 sits in the middle.
        for (String chapter : new String[]{"10101", "10201", "10301"}) {
            ApiClient.create(ComicApi.class).getBookChapters(new IdRequest(chapter)).blockingFirst();
        }
        click(openMe().findViewById(R.id.cv_history));
        history = next(main.get(), HistoryActivity.class);
        list = history.findViewById(R.id.rv_history);
        // The rows arrive through a request made after the screen starts, so the test waits until
        // the adapter has any.
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    private String titles() {
        StringBuilder titles = new StringBuilder();
        HistoryRvAdapter adapter = (HistoryRvAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every title is followed by ';', so three items read "a;b;c;" and an empty list gives
            // "".
            titles.append(adapter.getItem(i).getTitle()).append(';');
        }
        return titles.toString();
    }

    private View row(int position) {
        // The list is measured and laid out by hand at 480x800 so view holders exist for the first
        // rows. A position that does not fit in 800 pixels gets no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void historyListsReadComicsNewestFirstLoadsMoreAndOpensTheReader() {
        openHistory();
        assertEquals("剑与山海;猫咪侦探社;星河旅人;", titles());
        assertEquals("读到：第1话 启程", text(row(0), R.id.tv_read));

        SmartRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // The two seconds give the load-more request and its callbacks time to run before the
        // loading flag is polled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> !refresh.isLoading());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's finish animation
        // After a load-more that finds no further page, the classic footer shows the "nothing
        // more" string, and the titles below stay the same three.
        assertEquals(history.getString(R.string.srl_footer_nothing), text(refresh.getRefreshFooter().getView(), R.id.srl_classics_title));
        assertEquals("剑与山海;猫咪侦探社;星河旅人;", titles());

        // Row 1 is the middle entry, comic 102, read at chapter 10201 in openHistory, and both ids
        // must reach the reader's intent.
        click(row(1));
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(102L, reader.getLongExtra("bookid", 0));
        assertEquals(10201L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void deleteRemovesOnlyTheSelectedComicsAndNeedsASelection() {
        openHistory();
        click(history.findViewById(R.id.tv_edit));
        View delete = history.findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Pressing delete with nothing selected only shows the prompt toast.
        click(delete);
        assertEquals("请选择要删除的漫画", ShadowToast.getTextOfLatestToast());

        // Selecting rows 0 and 2 (comics 103 and 101) leaves only the middle comic after deletion.
        click(row(0));
        click(row(2));
        click(delete);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("猫咪侦探社;", titles());
        // Once the delete succeeds, edit mode ends and the delete button is hidden again.
        assertEquals(View.GONE, delete.getVisibility());
    }
}
