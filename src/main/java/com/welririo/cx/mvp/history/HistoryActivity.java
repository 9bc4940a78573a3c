/*
 * Shows the reading history through HistoryPresenter, which initDagger injects through
 * appComponent. initData asks for page 1 with "down", and each pull-up asks for the current `page`
 * with "up". showBooks replaces the list and resets `page` to 2, while appendBooks adds a page and
 * advances `page` or marks the end. The Edit view toggles selection mode, whose flag lives in
 * adapter.selecting. Delete sends the chosen ids joined by commas, and showDeleteResult leaves
 * selection mode and reloads page 1.
 */
package com.welririo.cx.mvp.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.yzp.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading history: the comics read, newest first, more on pull-up; selected ones can be deleted.
 */
public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryContract.HistoryContractView {
    private SmartRefreshLayout refreshLayout;
    private TextView editView;
    private Button deleteButton;
    private HistoryRvAdapter adapter;
    /**
     * Page 1 comes with the first load, so the first pull-up asks for page 2.
     */
    private int page = 2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    /**
     * Leaving selection clears every row's flag so the next selection starts empty;
     * notifyDataSetChanged is needed because every row's check box visibility changes.
     */
    private void setSelecting(boolean selecting) {
        adapter.selecting = selecting;
        if (!selecting) {
            for (BookListModel book : adapter.getData()) {
                book.setIsSelect(false);
            }
        }
        editView.setText(selecting ? R.string.history_done : R.string.history_edit);
        deleteButton.setVisibility(selecting ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * While selecting, a tap toggles the row. Otherwise it opens the last chapter read, falls back
     * to the first chapter, and does nothing when neither id is present.
     */
    private void onItemClick(int position) {
        BookListModel book = adapter.getItem(position);
        if (adapter.selecting) {
            book.setIsSelect(!book.getIsSelect());
            adapter.notifyItemChanged(position);
        } else if (book.getLastReadChapter() != null && book.getLastReadChapter().getId() != null) {
            ComicChapterActivity.start(this, book.getId(), book.getLastReadChapter().getId(), "", "history");
        } else if (book.getFirstchapterid() != null) {
            ComicChapterActivity.start(this, book.getId(), book.getFirstchapterid(), "", "history");
        }
    }

    private void deleteSelected() {
        List<String> ids = new ArrayList<>();
        for (BookListModel book : adapter.getData()) {
            if (book.getIsSelect()) {
                // Ids become strings; for example ids 12 and 40 are sent as "12,40".
                ids.add(book.getId() + "");
            }
        }
        // With nothing selected only a toast is shown and no request is made.
        if (ids.isEmpty()) {
            showToast(getString(R.string.history_select_none));
            return;
        }
        presenter.deleteHistory(TextUtils.join(",", ids), Tools.getTokenorNull());
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_history);
    }

    @Override
    public void initDagger() {
        appComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        editView = findViewById(R.id.tv_edit);
        deleteButton = findViewById(R.id.btn_delete);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.rv_history);
        adapter = new HistoryRvAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-down refresh is turned off; the list only grows by load-more, and reloads happen
        // from code.
        refreshLayout.setEnableRefresh(false);
        // The lambda reads `page` when the pull happens, so it always asks for the current value.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadBookPage(Tools.getTokenorNull(), "", "", "up", page));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        editView.setOnClickListener(v -> setSelecting(!adapter.selecting));
        deleteButton.setOnClickListener(v -> deleteSelected());
    }

    @Override
    public void initData() {
        presenter.loadBookPage(Tools.getTokenorNull(), "", "", "down", 1);
    }

    @Override
    public void showBooks(List<BookListModel> books) {
        page = 2;
        adapter.setNewData(books);
        // Clears an earlier no-more-data state so load-more works again after a reload, for
        // example after a delete.
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void appendBooks(List<BookListModel> books) {
        // A null or empty page marks the end and leaves `page` unchanged.
        if (books == null || books.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // `page` advances only after a non-empty page; after page 2 arrives, the next pull asks
        // for page 3.
        page++;
        adapter.addData(books);
        refreshLayout.finishLoadMore();
    }

    /**
     * The server has dropped the selected comics: the first page is loaded again without them.
     */
    @Override
    public void showDeleteResult(Object object) {
        // Selection is left first so the reloaded rows come back without check boxes.
        setSelecting(false);
        presenter.loadBookPage(Tools.getTokenorNull(), "", "", "down", 1);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (refreshLayout != null) {
            // Ends a pending load-more as failed so its footer stops; the null check covers calls
            // made before refreshLayout is found.
            refreshLayout.finishLoadMore(false);
        }
    }
}
