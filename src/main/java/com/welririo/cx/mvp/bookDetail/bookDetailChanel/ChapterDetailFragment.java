/*
 * Shows one comic's chapters as a vertical list, loading them through ChapterDetailPresenter and
 * getting results back through the view callbacks. The comic id arrives in the fragment arguments
 * under "newsid". Loads run only while setUserVisibleHint has marked the fragment visible. The
 * request type decides the path: "default" and "down" replace the list through showChapterList,
 * while "up" appends a page through appendChapters. Paging state lives in currentPage and display
 * order in isOrderReversed, and the adapter's own data list is reversed in place when the order
 * flips. Taps open a chapter, or like it and report the like through the presenter.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.welririo.cx.R;
import com.welririo.cx.adapter.ChapterDetailRvAdapter;
import com.welririo.cx.base.BaseFragment;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.utils.Tools;

import app.bus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ChapterDetailFragment extends BaseFragment<ChapterDetailPresenter> implements ChapterDetailContract.ChapterDetailView {
    public final static int STATE_LOADING = 2;
    public static final String TAG = "ChapterDetailFragment";
    public final static int STATE_ORDER_NORMAL = 0;
    public final static int STATE_ORDER_REVERSED = 1;
    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;
    private String comicId;
    private List<ChapterListModel> chapterList;
    private ChapterDetailRvAdapter chapterAdapter;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    private StaggeredGridLayoutManager layoutManager;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rl_chapterorder;
    private boolean isOrderReversed;
    @BindView(R.id.tv_chapterorder)
    TextView tv_chapterorder;
    private boolean isInitialized;
    /**
     * Next page number to request on load-more; showChapterList sets it to 2 after page 1 arrives,
     * and each non-empty appended page adds one.
     */
    private int currentPage=1;
    private int  pageSize= 1;
    /**
     * Mirrors the last setUserVisibleHint value; initData, loadMore and refreshChapters all check
     * it, so a fragment never marked visible sends no chapter request.
     */
    private boolean isVisibleToUser = false;
    @BindView(R.id.v_index)
    View vIndex;
    private int scrollPosition = 0;
    private String newTitle = "";
    @Inject
    RxBus rxBus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter_detail;
    }

    /**
     * On any message, puts the current chapter at the top of the list (offset 0); messages that
     * arrive before initViewsAndListener are ignored because layoutManager is still null.
     */
    Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(layoutManager != null)
            layoutManager.scrollToPositionWithOffset(findCurrentPosition(),0);
        }
    };

    // 查找当前章节在列表中的位置, 找不到时返回 0
    private int findCurrentPosition(){
        if(chapterAdapter != null && chapterAdapter.getItemCount() > 0){
            // Linear scan in adapter order, so after reverseOrder the returned index is the
            // position in the reversed list.
            for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
                if(chapterAdapter.getCurrentChapterId() == chapterAdapter.getItem(i).getId()){
                    return i;
                }
            }
        }
        return 0;
    }

    private void initRefreshLayout() {

        // Pull-down refresh is off; only the load-more footer is active, and it drives paging
        // through loadMore.
        mPtrFrameLayout.setEnableRefresh(false);

        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();

            }
        });

    }

    public static ChapterDetailFragment newInstance(String comicId) {
        Bundle args = new Bundle();
        // Stores only the comic id, under the key that initViewsAndListener reads back.
        args.putString("newsid", comicId);
        ChapterDetailFragment fragment = new ChapterDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideRefreshing() {
        super.hideRefreshing();
        // Also closes the load-more footer, because the presenter calls hideRefreshing on every
        // failed request and the spinner would otherwise keep running.
        if (mPtrFrameLayout != null)
            mPtrFrameLayout.finishLoadMore();
    }


    @OnClick(R.id.rl_chapterorder)
    public void toggleOrder() {
        // The flag is flipped first so the icon and label below reflect the new order;
        // reverseOrder then reverses the rows already shown, e.g. chapters 1,2,3 become 3,2,1.
        setOrderReversed(!isOrderReversed());
        if (!isOrderReversed()) {
            ivOreder2.setSelected(true);
            tv_chapterorder.setText("正序");
        } else {
            ivOreder2.setSelected(false);
            tv_chapterorder.setText("倒序");
        }
        reverseOrder();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showChapterList(List<ChapterListModel> chapters) {
        currentPage = 2; // 下次要拉第二页
        // An empty or null result leaves the rows already shown untouched.
        if (null == chapters || chapters.size() == 0){
        } else {
            chapterAdapter.setNewData(chapters);
            // Fresh data arrives in server order, so when the reversed flag is set it is reversed
            // again to keep the shown order matching the label.
            if (isOrderReversed()) reverseOrder();
        }
    }


    @Override
    public void appendChapters(List<ChapterListModel> chapters) {
        // Stops the footer spinner first, whether or not the page has rows.
        mPtrFrameLayout.finishLoadMore();
        if (null == chapters || chapters.size() == 0){
            showMessage("没有更多数据");
        } else {
            // The counter advances only when rows arrive, so after an empty reply the next
            // load-more asks for the same page again.
            currentPage++;
            chapterAdapter.addData(chapters);
        }
    }

    @Override
    public void showBookList(BookListModel bookList) {

    }

    @Override
    public void showDetail(Object data) {

    }


    /***
     * 滚动到底部
     */
    public void scrollToBottom() {
        if(chapterAdapter != null && chapterAdapter.getItemCount() > 0 && mRecyclerView != null){
            // The last index is count - 1; the guard keeps this from running on an empty list.
            mRecyclerView.scrollToPosition(chapterAdapter.getItemCount()-1);
        }
    }

    /***
     * 跳到当前章节位置
     */
    public void scrollToCurrent(){
        if(chapterAdapter != null && chapterAdapter.getCurrentIndex() >= 0  && mRecyclerView != null){
            // findCurrentPosition falls back to 0, so when the current chapter is not in the list
            // this scrolls to the top.
            mRecyclerView.smoothScrollToPosition(findCurrentPosition());
        }
    }

    @Override
    public void initDagger() {
        // Has the app component inject this fragment, which sets presenter and rxBus before they
        // are used.
        appComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        // Without arguments there is no comic id, so nothing loads.
        if(getArguments() == null)
            return;

        if (isVisibleToUser) {
            // Asks for page 1 with page size 10000 and type "default", which the presenter routes
            // to showChapterList.
            presenter.loadChapters(Tools.getDeviceId(getActivity()), comicId,"1", "10000" , "default");
        }
    }

    @Override
    public void initViewsAndListener() {

        // getArguments() must be non-null here, since it is read without a check.
        comicId = getArguments().getString("newsid");  //得到传递的id
        // getString returns null for an absent key, and newInstance stores only "newsid".
        newTitle =getArguments().getString("newTitle") ;          //得到标题
        isInitialized = true;
        chapterList = new ArrayList<>();
        chapterAdapter = new ChapterDetailRvAdapter(chapterList ,getActivity());
        // A one-column vertical staggered grid, so rows lay out as a plain list.
        layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chapterAdapter);
        layoutManager.scrollToPosition(0);
        initRefreshLayout();

        chapterAdapter.setOnChapterChangeListener(new ChapterDetailRvAdapter.OnChapterChangeListener() {
            @Override
            public void onChapterChanged(int index) {
                scrollToCurrent();
            }
        });
        chapterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterListModel item = (ChapterListModel)adapter.getItem(position);
                switch (view.getId()) {
                    // Tapping the row or its title opens the chapter reader for this comic and
                    // chapter.
                    case R.id.rl_root:
                    case R.id.tv_title:
                        // comicId must be a decimal number here, or Long.parseLong throws
                        // NumberFormatException.
                        ComicChapterActivity.start(getActivity(), Long.parseLong(comicId), item.getId(),"",getPageName());
                        break;
                    case R.id.iv_good:
                        // Liking needs a login; without one, the login screen opens instead.
                        if (LocalDataManager.getInstance().isLogin()) {
                            View like = view;
                            ViewGroup parent = (ViewGroup) view.getParent();
                            TextView goodNum = parent.findViewById(R.id.tv_goodnum);
                            // The icon's selected state marks a row already liked, so a second tap
                            // only shows a message.
                            if (!like.isSelected()){
                                like.setSelected(true);
                                if (null != item && null != item.getNum_love()) {
                                    // The count and like flag change locally before the request is
                                    // sent, and the count view is found as a sibling through the
                                    // icon's parent.
                                    item.setNum_love(item.getNum_love() + 1);
                                    item.setIf_love(1);
                                    if (null != goodNum)
                                        goodNum.setText("" + item.getNum_love());
                                }

                                if (null != item && null != item.getId()) {

                                    // Reports the like by chapter id; the presenter passes any
                                    // returned reward data to showDetail.
                                    presenter.receiveCoupon(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(), "" + item.getId());
                                }
                            } else {
                                showMessage("已经赞过了");
                            }

                        } else {
                            Intent intent = new Intent(getActivity(), LoginByPasswordActivity.class);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });

    }


    public boolean isOrderReversed() {
        return isOrderReversed;
    }



    public void loadMore() {
        if (isVisibleToUser) {
            // Type "up" makes the presenter call appendChapters with page currentPage, e.g. page 2
            // right after the first list has loaded.
            presenter.loadChapters(Tools.getDeviceId(getActivity()),comicId, "" + currentPage, "10000" , "up");
        } else {
            // While hidden no request is made, so the footer is closed here or it would keep
            // spinning.
            if (null != mPtrFrameLayout) {
                mPtrFrameLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshChapters() {
        if (isVisibleToUser) {
            // Type "down" is not "up", so the result replaces the list like the first load and
            // resets currentPage.
            presenter.loadChapters(Tools.getDeviceId(getActivity()), comicId,"1", "10000" , "down");
        }
    }

    public void reverseOrder() {
        // Reverses the adapter's own data list in place and redraws every row; empty or missing
        // data is left alone.
        if (null != chapterAdapter && null != chapterAdapter.getData() && chapterAdapter.getData().size() > 0) {
            Collections.reverse(chapterAdapter.getData());
            chapterAdapter.notifyDataSetChanged();
        }
    }

    public void setOrderReversed(boolean orderReversed) {
        isOrderReversed = orderReversed;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for the visibility checks before each load; setting it does not start a load.
        this.isVisibleToUser = isVisibleToUser;
    }

    private void updateChapterState(int status, boolean animate) {
    }

    public void updateItem(int id){
        try {
            if (null != chapterAdapter) {
                // Sets the current chapter and redraws all rows; findCurrentPosition and
                // scrollToCurrent then match against this id.
                chapterAdapter.setCurrentChapterId(id);
                chapterAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

}
