/*
 * Shows the detail tab of a comic: its description and counters, a placeholder when there are no
 * comments, a three-column grid of related books and one native ad placed mid-page. Setup reads
 * the comic id from the arguments, builds the grid, turns off the refresh layout and then requests
 * the ad. initData asks the presenter for the detail, and the results come back through
 * showBookDetail, showComments and showGuessLike. The comic id read during setup is the shared
 * state that every presenter call uses. On resume the detail and data are fetched again, but only
 * when the last visibility hint marked the fragment visible.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.welririo.cx.R;
import com.welririo.cx.adapter.LikeRvAdapter;
import com.welririo.cx.base.BaseFragment;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.GuessLikeResponse;
import com.welririo.cx.bean.comic.PreloadComicComment;
import com.welririo.cx.mvp.bookDetail.BookDetailContract;
import com.welririo.cx.mvp.bookDetail.BookDetailPresenter;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.MyRecycleview;
import com.yzp.common.client.widget.SpacesItemThreeNoHeadDecoration;

import app.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Comic detail fragment
 */
public class BookDetailFragment extends BaseFragment<BookDetailPresenter>
        implements BookDetailContract.BookDetailView {

    /**
     * Set from the arguments in initViewsAndListener; initData and onResume pass it to the
     * presenter, so they depend on it having been read first.
     */
    private String comicId;
    /**
     * Tag used by every Log.e call in the ad callbacks.
     */
    private static String TAG = "BookDetailFragment";

    @BindView(R.id.recycleview_like)
    MyRecycleview recycleviewLike;

    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    /**
     * Shown when the comment list is null or empty, and hidden otherwise (see showComments).
     */
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    private LinearLayoutManager linearLayoutManager;

    private boolean firstLoad;
    /**
     * Filled by initDagger through the app component.
     */
    @Inject
    RxBus rxBus;
    private List<PreloadComicComment> comments;
    /**
     * Backing list handed to the grid adapter; it has to exist before initLikeList builds the
     * adapter.
     */
    private List<BookListModel> books;
    private LikeRvAdapter likeAdapter;
    private boolean loading = false;
    private int pageIndex = 1;
    private int pageSize = 1;
    private int state;
    private int sourceType;
    /**
     * Holds the last setUserVisibleHint value and starts false, so onResume skips the refresh
     * until a hint of true arrives.
     */
    private boolean visibleToUser = false;
    private int refreshCount = 0;


    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int CONTENT_TYPE_C = 2;

    /**
     * Container that receives the ad network's logo view when one is supplied.
     */
    @BindView(R.id.tt_ad_logo)
    RelativeLayout ttAdLogo;
    /**
     * Holds the ad's media view and is the only view registered as the ad's click area.
     */
    @BindView(R.id.iv_listitem_video)
    FrameLayout videoView;
    /**
     * Whole ad block; it is hidden on a load error and registered as the ad's container view.
     */
    @BindView(R.id.mid_ad_view)
    RelativeLayout adView;
    @BindView(R.id.iv_listitem_icon)
    ImageView mIcon;
    @BindView(R.id.iv_listitem_dislike)
    ImageView mDislike;

    @BindView(R.id.tt_creative_btn)
    Button mCreativeButton;

    @BindView(R.id.tv_listitem_ad_title)
    TextView mTitle;

    @BindView(R.id.tv_listitem_ad_desc)
    TextView mDescription;


    /**
     * Requests one native ad and fills the mid-page ad views from it. On a load error the whole ad
     * block is hidden rather than left showing empty placeholders. An answer that comes after the
     * view is gone is dropped.
     */
    private void loadNativeAd() {

        PAGNativeRequest request = new PAGNativeRequest();
        // The request carries no extra settings, and the result arrives later on this listener,
        // possibly after the view has been destroyed.
        PAGNativeAd.loadAd("YOUR_PLACEMENT_ID", request, new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                if (getView() == null) return;
                adView.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded(final PAGNativeAd pagNativeAd) {
                if (getView() == null) return;

                final PAGNativeAdData adData = pagNativeAd.getNativeAdData();


                // The logo is added at the full size of its container; a null logo leaves the
                // container empty.
                if (ttAdLogo != null && adData.getAdLogoView() != null) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    ttAdLogo.addView(adData.getAdLogoView(), layoutParams);
                }
                mTitle.setText(adData.getTitle());
                mDescription.setText(adData.getDescription());

                PAGImageItem pagImageItem = adData.getIcon();
                if (pagImageItem != null && pagImageItem.getImageUrl() != null) {

                    // Glide loads the icon asynchronously; when there is no icon url, mIcon keeps
                    // whatever it showed before.
                    Glide.with(getContext())
                            .load(pagImageItem.getImageUrl())
                            .into(mIcon);

                }

                // Null or empty button text falls back to a fixed label, so the button is never
                // blank.
                mCreativeButton.setText(TextUtils.isEmpty(adData.getButtonText()) ? "下载" : adData.getButtonText());


                //可以被点击的view
                List<View> clickViews = new ArrayList<>();
                clickViews.add(videoView);

                //触发创意广告的view
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(mCreativeButton);

                // Registers adView as the container, the media frame as the click area, the button
                // as the creative action and mDislike as the dislike control; the listener only
                // logs events.
                pagNativeAd.registerViewForInteraction(adView, clickViews, creativeViews,
                        mDislike, new PAGNativeAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (adData != null) {
                                    Log.e(TAG, "ad title:" + adData.getTitle() + ",onAdClicked");
                                }
                            }

                            @Override
                            public void onAdShowed() {
                                if (adData != null) {
                                    Log.e(TAG, "ad title:" + adData.getTitle() + ",onAdShowed");
                                }
                            }

                            @Override
                            public void onAdDismissed() {
                                if (adData != null) {
                                    Log.e(TAG, "ad title:" + adData.getTitle() + ",onAdDismissed");
                                }
                            }
                        });

                View mediaView = adData.getMediaView();
                // Only a video media view exposes playback events, so other media views get no
                // listener.
                if(mediaView instanceof PAGVideoMediaView){
                    ((PAGVideoMediaView) mediaView).setVideoAdListener(new PAGVideoAdListener() {
                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "video onVideoError");
                        }
                        @Override
                        public void onVideoAdPlay() {
                            Log.e(TAG, "video onVideoAdPlay");
                        }
                        @Override
                        public void onVideoAdPaused() {
                            Log.e(TAG, "video onVideoAdPaused");
                        }
                        @Override
                        public void onVideoAdComplete() {
                            Log.e(TAG, "video onVideoAdComplete");
                        }
                    });
                }
                // A view can have only one parent, so a media view already attached elsewhere is
                // not re-added; clearing the frame first keeps at most one media view in it.
                if (null != mediaView && mediaView.getParent() == null) {
                    videoView.removeAllViews();
                    videoView.addView(mediaView);
                }

            }
        });
    }

    //初始化相关推荐列表
    private void initLikeList() {
        // Three books per row, with 12 dp converted to pixels as the gap between items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleviewLike.setLayoutManager(gridLayoutManager);
        recycleviewLike.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dp2px(getActivity(), 12.0F)));
        // The adapter starts on the fragment's books list; showGuessLike later replaces its data
        // through setNewData.
        likeAdapter = new LikeRvAdapter(books, getActivity());
        likeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel bookInfo = (BookListModel) adapter.getItem(position);

                // Tapping the cover or the item root opens that book's detail page, passing the id
                // as a string; taps on other child views do nothing here.
                switch (view.getId()) {
                    case R.id.iv_cover:
                    case R.id.ll_root:
                        ComicDetaiActivity.startComicDetailWithTitle(getActivity(), bookInfo.getId() + "", bookInfo.getTitle());
                        break;
                }
            }
        });
        recycleviewLike.setAdapter(likeAdapter);
    }

    private void initRefreshLayout() {

        // Both pull-to-refresh and load-more are off, so the layout only wraps the content.
        mPtrFrameLayout.setEnableRefresh(false);
        mPtrFrameLayout.setEnableLoadMore(false);
    }

    public static BookDetailFragment newInstance(String comicId) {
        Bundle args = new Bundle();
        // This key must match the one initViewsAndListener reads, or comicId ends up null.
        args.putString("mComicId", comicId);
        BookDetailFragment fragment = new BookDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onRetry() {
    }


    private void clearState() {
    }

    private void showTopToast(int count, boolean showCount) {
        // With showCount, the resource template receives the count as text, so a count of 5 fills
        // its placeholder with "5"; otherwise a fixed message is shown.
        if (showCount) {
            mTvToast.setText(String.format(getResources().getString(R.string.news_toast), count + ""));
        } else {
            mTvToast.setText("将为你减少此类内容");
        }

        mRlTopToast.setVisibility(View.VISIBLE);
        // The fade-in runs for 1000 ms and its stop callback starts a 1000 ms fade-out, so the
        // banner shows for about 2 s; afterwards the view is still VISIBLE, only faded out.
        ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000L).start().onStop(new AnimationListener.Stop() {

            @Override
            public void onStop() {
                ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000L).start();
            }
        });

    }


    /**
     * 推荐列表
     */
    @Override
    public void showGuessLike(GuessLikeResponse response) {
        if (response == null) {
            return;
        }
        // A null or empty list keeps what the grid already shows rather than clearing it.
        if (response.getList() != null && response.getList().size() != 0) {
            likeAdapter.setNewData(response.getList());
        }
        // The section heading is replaced only when the response supplies one.
        if (response.getName() != null) {
            tv_like.setText(response.getName());
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_detail;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void onDataReady(Object obj) {
    }

    @Override
    public void showComments(List<PreloadComicComment> commentDtoList) {
        if (commentDtoList != null && commentDtoList.size() != 0) {
            rlRootNocontent.setVisibility(View.GONE);
        } else {
            rlRootNocontent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBookDetail(BookListModel book) {
        if (book == null) {
            return;
        }
        tvDescribe.setText(book.getInfo());
        // Appending an empty string turns each count into text, so 1234 becomes "1234"; if a
        // getter returns an int, passing it straight to setText would look it up as a string
        // resource id instead.
        tvPopularity.setText(book.getNum_fav() + "");
        tvPoint.setText(book.getNum_love() + "");
        tvUpdate.setText(book.getNum_look() + "");
        // A starter that passes no title leaves the title bar to the loaded comic's title.
        TextView title = getActivity().findViewById(R.id.tv_title);
        if (title.length() == 0) {
            title.setText(book.getTitle());
        }

    }

    @Override
    public void initDagger() {
        // Fills the @Inject fields, such as rxBus, from the app-wide component.
        appComponent.inject(this);
    }

    @Override
    public void onExtraReady(Object obj) {
    }

    @Override
    public void initData() {
        // Without arguments there is no comic id, so nothing is requested.
        if (getArguments() == null) {
            return;
        }
        // Uses the comicId read in initViewsAndListener; if that method has not run yet, the id
        // passed here is null.
        presenter.loadDetail(comicId, Tools.getUidorNull(), Tools.getTokenorNull());

    }

    @Override
    public void initViewsAndListener() {
        // Expects the arguments set by newInstance; this id feeds every later presenter call.
        comicId = getArguments().getString("mComicId");
        comments = new ArrayList<>();
        firstLoad = true;
        // books has to be created before initLikeList hands it to the adapter.
        books = new ArrayList<>();
        tvLoading.setText("还没有评论，快来评论吧");
        initLikeList();
        initRefreshLayout();
        // The ad request goes out last, after the views it fills have been prepared.
        loadNativeAd();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only while marked visible, so resuming while hidden does not reload the
        // detail.
        if (visibleToUser) {
            presenter.refreshDetail(comicId, getActivity());
            presenter.refreshData(comicId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

}
