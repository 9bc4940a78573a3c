/*
 * Shows a paged, pull-to-refresh list of the books in one tab, using the tab id and title that
 * start() puts in the intent. Refresh and onResume ask the presenter for page 1, and load-more
 * asks for mPage. The presenter answers through onRefreshSuccess and onLoadMoreSuccess, which
 * reset or advance mPage. Tapping a list item opens the book detail or the chapter reader.
 */
package com.welririo.cx.mvp.home.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welririo.cx.R;
import com.welririo.cx.adapter.HomeNewsRvAdapter;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.SpacesItemVerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 用于漫画分页显示
 */
public class HomeChannelActivity extends BaseActivity<HomeChannelPresenter> implements HomeChannelContract.HomeChannelView {

    /**
     * Intent extra keys, written by start() and read back in initViewsAndListener().
     */
    public  static  String EXTRA_TAB_ID = "tabid";
    public  static  String EXTRA_TITLE = "title";

    public static final String TAG_HOME_CHANNEL = "homechannel";
    public static final int REQUEST_CODE = 101;
    private HomeNewsRvAdapter mAdapter;
    /**
     * Next page that load-more will request. It starts at 2 because refresh and resume load page
     * 1. After page 1, load-more asks for 2, a successful load makes it 3, and a refresh sets it
     * back to 2.
     */
    private int mPage = 2;
    private List<BookListModel> mData;

    private String mTabId;
    private String mTitle;

    @Inject
    RxBus mBus;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;

    private void initRefreshListeners() {
        // Pulling down calls refresh() ("down", page 1), and pulling up calls loadMore() ("up",
        // mPage).
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // mPage only moves forward in onLoadMoreSuccess, so a failed or empty load-more asks for
        // the same page next time.
        presenter.loadPage(mTabId , "up" , mPage);
    }

    private void refresh() {
        presenter.loadPage(mTabId, "down", 1);
    }

    // 淡入显示顶部提示，结束后淡出
    private void showTopToast(final int count , boolean isAutoRefresh) {
        // When isAutoRefresh is true the toast keeps its current text; the count plays no part.
        if(!isAutoRefresh){
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        // Fades the bar in over 1000 ms, and once that animation stops, starts a 1000 ms fade-out.
        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast)
                .fadeIn()
                .duration(1000L)
                .start()
                .onStop(new com.github.florent37.viewanimator.AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast)
                                .fadeOut()
                                .duration(1000L)
                                .start();
                    }
                });
    }

    /**
     * context must be an Activity, or the cast below throws ClassCastException.
     */
    public static void start(Context context, String tabId, String title) {
        Intent intent = new Intent(context, HomeChannelActivity.class);
        // Both extras are read back once, in initViewsAndListener().
        intent.putExtra(EXTRA_TAB_ID, tabId);
        intent.putExtra(EXTRA_TITLE, title);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void dismissLoading() {
        // The null check matters because the binding's unbind() sets mPtrFrameLayout to null. The
        // method stops both the refresh spinner and the load-more spinner before the base class
        // handles the rest.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
        super.dismissLoading();
    }

    // 下拉取新数据成功
    @Override
    public void onRefreshSuccess(List<BookListModel> data) {
        // The page counter is reset even when the result is empty; in that case the list already
        // shown is kept.
        mPage = 2;
        mPtrFrameLayout.finishRefresh();

        if (data == null || data.size() == 0) {
            return;
        }
        mAdapter.setNewData(data);
    }

    // 上拉加载更多数据
    @Override
    public void onLoadMoreSuccess(List<BookListModel> data) {
        mPtrFrameLayout.finishLoadMore();
        // An empty page shows a toast and leaves mPage as it is.
        if (data == null || data.size() == 0) {
            showToast("没有更多数据");
            return;
        }
        mPage++;
        mAdapter.addData(data);
    }

    @Override
    public void initDagger() {
        HomeChannelInjector.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        // If the extras are missing, both values are null and a null tab id is passed to the
        // presenter.
        mTabId = getIntent().getStringExtra(EXTRA_TAB_ID);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mData = new ArrayList<>();
        title.setText(mTitle);
        // The adapter starts with the empty mData list; results later go in through setNewData and
        // addData.
        mAdapter = new HomeNewsRvAdapter(mData ,this);
        // Adds a 12dp gap between rows, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new SpacesItemVerDecoration(Tools.dp2px(this, 12F)));
        LinearLayoutManager layoutManagerFresh = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManagerFresh);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        initRefreshListeners();

        // Tapping the image or the content area opens the book detail. The read button opens the
        // last-read chapter if it has an id, otherwise the first chapter, and does nothing when
        // neither is known.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookListModel book = (BookListModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_home_image:
                case R.id.rl_home_content:
                    ComicDetaiActivity.startComicDetailWithTitle(HomeChannelActivity.this, book.getId()+"", book.getTitle());
                    break;
                case R.id.rl_home_read:
                    if (book != null && book.getLastReadChapter() != null && book.getLastReadChapter().getId() != null) {
                        ComicChapterActivity.start(HomeChannelActivity.this, book.getId(), book.getLastReadChapter().getId(), "", getPageName());
                    } else if (book != null && book.getFirstchapterid() != null) {
                        ComicChapterActivity.start(HomeChannelActivity.this, book.getId(), book.getFirstchapterid(), "", getPageName());
                    }
                    break;
            }
        });

        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running spinner when the screen is left, so it is not still spinning when the
        // user comes back.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 with direction "default", including the first time the
        // screen is shown.
        if (presenter != null) {
            presenter.loadPage(mTabId, "default", 1);
        }
    }

    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initComponent() {
        // The layout must contain every id that the binding class looks up, or the binding throws
        // when it runs.
        setContentView(R.layout.activity_home_more_detail);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
