/*
 * Home tab page: a pull-to-refresh six-column grid of comic sections under one inflated header,
 * which holds an image carousel, an ad image, a horizontal reading-history strip and a grid of
 * site shortcuts. It asks the presenter for data in initData, refreshOnResume and reloadHome, and
 * the presenter answers through the show* callbacks, which fill the header widgets and the home
 * adapter. Clicks on carousel slides, the ad image, the coupon image and popup dialogs all go
 * through handleBannerClick, which picks a screen from the banner's type and ids. Several fields
 * pass state between callbacks: firstBanner and lastBanner feed the popup dialog, tabList feeds
 * showTab's rebuild, and visibleToUser gates reloadHome.
 */
package com.welririo.cx.mvp.home;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.welririo.cx.R;
import com.welririo.cx.adapter.HomeHistoryRvAdapter;
import com.welririo.cx.adapter.HomeWithHeadMultipleItemAdapter;
import com.welririo.cx.adapter.diffutil.DiffCallback;
import com.welririo.cx.base.BaseFragment;
import com.welririo.cx.bean.comic.BannerEntity;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.IndexHistoryEntity;
import com.welririo.cx.bean.comic.PreloadHomeModel;
import com.welririo.cx.bean.comic.SiteInfo;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.decoration.GridSectionMultiAvgGapItemDecoration;
import com.welririo.cx.mvp.history.HistoryActivity;
import com.welririo.cx.mvp.home.channel.HomeChannelActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.welririo.cx.mvp.preview.ComicPreviewFragment;
import com.welririo.cx.mvp.signed.SignedActivity;
import com.welririo.cx.mvp.webdetail.CampaignActivity;
import com.welririo.cx.utils.DeviceInfoUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.utils.ImageLoaderUtil;
import com.yzp.common.client.utils.ScreenUtil;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.ChildRuleDialog;
import com.yzp.common.client.widget.GlideImageLoader;
import com.yzp.common.client.widget.RegisterDialog;
import com.yzp.common.client.widget.RoundedImagView6;
import com.yzp.common.client.widget.SpacesItemHerDecoration;

import app.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HomeDetailFragment extends BaseFragment<HomeIndexPresenter> implements HomeContract.HomeView{
    private static final String TAG = "HomeDetailFragment";

    /**
     * Position values; only POSITION_TWO is used here, stored as the "position" argument by
     * newInstance.
     */
    public static final int POSITION_ZERO = 0;
    public static final int POSITION_ONE = 1;
    public static final int POSITION_TWO = 2;


    private RelativeLayout historySection;
    private TextView historyTitle;
    private RelativeLayout historyMoreLayout;
    private RecyclerView historyRecycler;
    private TableLayout siteTable;
    private RelativeLayout siteLayout;
    private RelativeLayout siteMoreLayout;
    private List<BookListModel> historyList;
    private HomeHistoryRvAdapter historyAdapter;
    private List<SiteInfo> siteList;
    @Inject
    RxBus mRxBus;
    @BindView(R.id.iv_getcouponway)
    ImageView ivGetcouponway;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;

    private View headerView;
    private List<PreloadHomeModel> homeModels;
    private List<BookListModel> cachedBooks;

    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private HomeWithHeadMultipleItemAdapter homeAdapter;
    private LinearLayoutManager linearLayoutManager;


    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;


    private Banner headerBanner;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    GridSectionMultiAvgGapItemDecoration gridDecoration;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    private AnimationDrawable loadingAnimation;
    private boolean loaded = false;
    private boolean visibleToUser = false;
    /**
     * Scroll distance in pixels at which the parent header alpha reaches its full value of 255;
     * alphaValue grows linearly from 0 up to this point.
     */
    private int scrollThreshold = 220;
    /**
     * Running sum of every vertical scroll delta since the listener was added.
     */
    private int scrollOffset = 0;
    private double alphaValue = 0.0;
    private BannerEntity couponBanner = null;
    private ImageView adBanner;
    private BannerEntity adBannerEntity = null;
    private List<HomeTabEntity> tabList = null;
    private BannerEntity firstBanner;
    private BannerEntity lastBanner;
    private ComicPreviewFragment previewFragment;

    private void onHistoryClick(View view) {
        HistoryActivity.start(getActivity());
    }

    /**
     * Shows the full site list, replacing the first-eight preview, then hides the "more" control
     * so the grid can't be refilled twice.
     */
    private void onSiteMoreClick(View view) {
        fillSiteGrid(siteList);
        view.setVisibility(View.GONE);
    }

    private void onSiteClick(SiteInfo site, View view) {
        CampaignActivity.start(getActivity(), site.getDomain());
    }

    /**
     * Both factories set arguments, which initData needs: without a Bundle it returns before any
     * loading starts.
     */
    public static HomeDetailFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("newsid", "1");
        args.putInt("position", POSITION_TWO);
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeDetailFragment newInstanceWithId(String newsId) {
        Bundle args = new Bundle();
        args.putString("newsid", newsId);
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the reader at the given chapter when both ids parse as longs; if either parse fails
     * (for example the text "null"), it falls back to the comic detail page with the raw id and
     * title.
     */
    private void openComicDetail(String chapterId, String comicId, String comicTitle) {
        try {
            ComicChapterActivity.start(getActivity(), Long.parseLong(comicId), Long.parseLong(chapterId), "", getPageName());
        } catch (Exception e) {
            ComicDetaiActivity.startComicDetailWithTitle(getActivity(), comicId, comicTitle);
        }
    }

    /**
     * Builds rows of four site cells, starting a new TableRow at indexes 0, 4, 8 and so on. The
     * list must not be empty, since row stays null until the first item. For example, 11 sites
     * give rows of 4, 4 and 3, and the last row gets one empty filler cell.
     */
    private void fillSiteGrid(List<SiteInfo> sites) {
        siteTable.removeAllViews();
        TableRow row = null;
        for (int i = 0; i < sites.size(); i++) {
            if (i % 4 == 0) {
                row = new TableRow(getContext());
                row.setGravity(Gravity.CENTER);
                siteTable.addView(row);
            }
            row.addView(createSiteItem(sites.get(i)));
        }
        // pad the last row to four cells
        if (sites.size() % 4 == 1) {
            row.addView(View.inflate(getContext(), R.layout.home_add_empty, null));
            row.addView(View.inflate(getContext(), R.layout.home_add_empty, null));
            row.addView(View.inflate(getContext(), R.layout.home_add_empty, null));
        }
        if (sites.size() % 4 == 2) {
            row.addView(View.inflate(getContext(), R.layout.home_add_empty, null));
            row.addView(View.inflate(getContext(), R.layout.home_add_empty, null));
        }
        if (sites.size() % 4 == 3) {
            row.addView(View.inflate(getContext(), R.layout.home_add_empty, null));
        }
    }


    @Override
    public void showSites(List<SiteInfo> sites) {
        // A null or empty list leaves the site section hidden and keeps the previous siteList.
        if (sites == null || sites.size() == 0) {
            return;
        }
        siteLayout.setVisibility(View.VISIBLE);
        siteList = sites;
        // More than eight sites shows only the first two rows plus the "more" control. For
        // example, 11 sites show 8 first; tapping "more" runs onSiteMoreClick, which lays out all
        // 11. siteList keeps the full list for that later call.
        if (sites.size() > 8) {
            siteMoreLayout.setVisibility(View.VISIBLE);
            fillSiteGrid(siteList.subList(0, 8));
        } else {
            siteMoreLayout.setVisibility(View.GONE);
            fillSiteGrid(sites);
        }
    }


    /**
     * Pull-to-refresh lands here. Only a visible page reloads the channel page in "down" mode plus
     * the history; a hidden page just stops the spinner, so it doesn't keep spinning with no
     * request behind it.
     */
    public void reloadHome() {
        if (visibleToUser){
            presenter.loadChannelPage("down", 1, Tools.getDeviceId(getActivity()), DeviceInfoUtils.getDeviceInfo(getActivity()));
            presenter.loadHistory(Tools.getUidorNull(), Tools.getDeviceId(getActivity()), Tools.getTokenorNull());
        }else {
            if (mPtrFrameLayout!=null){
                mPtrFrameLayout.finishRefresh();
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Views may already be unbound when the presenter calls back, hence the null checks.
        if (mPtrFrameLayout != null)
            mPtrFrameLayout.finishRefresh();
        if (rlLoading != null){
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanner(BannerEntity banner) {
        // lastBanner is what the dialog's confirm button acts on, so it is set before any dialog
        // opens.
        lastBanner = banner;
        // A popup of tantype 1 with a picture opens the dialog with that picture. Anything else,
        // including null, falls back to the first carousel slide saved by showBannerSlides; if
        // that call hasn't happened yet, no dialog opens.
        if (banner != null && banner.getTantype() == 1 && !Tools.isEmptyString(banner.getPic())) {
            if (!Tools.isEmptyString(banner.getPic())) {
                showRegisterDialog(banner.getPic());
            }
        } else {
            showFirstBannerDialog();
        }
    }

    @Override
    public void showTabs(List<HomeTabEntity> tabs) {
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        tabList = tabs;
    }

    @Override
    public void showBanners(List<BannerEntity> banners) {
        List<String> banner_item = new ArrayList<>();
        // The loading layer is hidden even when the list turns out to be empty.
        if (rlLoading != null)
            rlLoading.setVisibility(View.GONE);
        if (null == banners || banners.size() <= 0) {
            return;
        }
        for (BannerEntity item : banners) {
            banner_item.add(item.getPic());
        }
        // The URLs are gathered first so the carousel gets plain image addresses, while clicks
        // still use the full entities by position.
        cachedBooks.clear();
        if (banner_item.size() > 0) {
            ScreenUtil.setBanner(getContext(), headerBanner);
            headerBanner.setAdapter(new GlideImageLoader(banner_item));
            headerBanner.start();

            // The header is added only when the adapter has none, so repeated banner loads on
            // refresh don't stack copies of headerView.
            if (homeAdapter.getHeaderLayoutCount() < 1) {
                homeAdapter.addHeaderView(headerView);
            }
        }
        // The listener captures this call's list; a slide's position indexes straight into it, so
        // the carousel and the list keep the same order.
        headerBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {//轮播位置点击操作
                if (banners.size() < 1) {
                    return;
                }
                handleBannerClick(banners.get(position));
            }
        });

    }

    @Override
    public void showCouponBanner(BannerEntity banner) {
        // The entity is kept so a tap on the coupon image (onViewClicked) can route it through
        // handleBannerClick; with no picture the image is hidden instead.
        if (banner != null && banner.getPic() != null) {
            couponBanner = banner;
            ivGetcouponway.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoadImage(getActivity(), banner.getPic(), ivGetcouponway);
        } else {
            ivGetcouponway.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPreload(List<PreloadHomeModel> models) {
        // The refresh spinner stops even for an empty result; an empty or null result keeps the
        // current grid data.
        mPtrFrameLayout.finishRefresh();
        if (models == null || models.size() == 0) {
            return;
        }
        homeAdapter.setNewData(models);
    }

    /**
     * Shows the register dialog for the first carousel slide and makes that slide the dialog's
     * confirm target.
     */
    private void showFirstBannerDialog() {
        if (firstBanner != null) {
            showRegisterDialog(firstBanner.getPic());
            lastBanner = firstBanner;
        }
    }

    private LinearLayout createSiteItem(SiteInfo site) {
        LinearLayout siteItem = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_site_item, null);
        AppCompatImageView icon = (RoundedImagView6) siteItem.findViewById(R.id.siteIconView);
        // Icons whose text starts with "http" load remotely, center-cropped and disk-cached for
        // both source and transformed images; any other value shows the bundled launcher image.
        if (site.getIcon().startsWith("http"))
            Glide.with(getContext())
                    .load(site.getIcon()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);
        else {
            icon.setImageResource(R.mipmap.ic_lanucher);
        }
        ((TextView) siteItem.findViewById(R.id.site_name)).setText(site.getName());
        // Each cell captures its own SiteInfo, so a tap opens the campaign screen with that site's
        // domain.
        siteItem.setOnClickListener((v) -> onSiteClick(site, v));
        return siteItem;
    }

    /**
     * Routes a banner by type. Type 1 with a comic id opens the detail page when chapterId is 0
     * and the reader at that chapter when it is non-zero; a null chapterId does nothing. For
     * example, type 1, did 42, chapterId 0 opens the detail page for "42". Type 7 opens sign-in
     * when logged in and the password login otherwise. Other types, and a null banner, do nothing.
     * Each branch also needs an attached activity.
     */
    private void handleBannerClick(BannerEntity banner) {
        if (banner == null) {
            return;
        }
        if ((banner.getType() != null && banner.getType() == 1) && (banner.getDid() != null)) {
            if (banner.getChapterId() != null && banner.getChapterId() == 0 && getActivity() != null)
                ComicDetaiActivity.startComicDetailWithTitle(getActivity(), banner.getDid() + "", "");
            else if (banner.getChapterId() != null && banner.getChapterId() != 0 && getActivity() != null)
                ComicChapterActivity.start(getActivity(), banner.getDid(), banner.getChapterId(), "", getPageName());
        } else if ((banner.getType() != null && banner.getType() == 2) && !Tools.isEmptyString(banner.getUrl()) && getActivity() != null) {
            // no action for type 2
        } else if ((banner.getType() != null && banner.getType() == 3) && !Tools.isEmptyString(banner.getUrl()) && getActivity() != null) {
            // no action for type 3
        } else if (banner.getType() != null && banner.getType() == 7 && getActivity() != null) {
            // The login state decides the target, so a logged-out user reaches the login screen
            // instead of the sign-in page.
            if (LocalDataManager.getInstance().isLogin()) {
                SignedActivity.start(getActivity());
            } else {
                LoginByPasswordActivity.start(getActivity());
            }
        }
    }

    /**
     * The loading image's drawable must be an AnimationDrawable, or the cast throws; the reference
     * is kept in a field.
     */
    private void startLoadingAnimation() {
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
    }

    /**
     * Must run after initHomeList, since later banner callbacks add headerView to homeAdapter. The
     * site views are looked up before initHistoryList, because that method attaches the site
     * "more" listener.
     */
    private void initHeaderView() {
        headerView = View.inflate(getActivity(), R.layout.news_home_headerview, null);
        historySection = (RelativeLayout) headerView.findViewById(R.id.rl_b_top);
        historyMoreLayout = (RelativeLayout) headerView.findViewById(R.id.rl_b_more);
        historyTitle = (TextView) headerView.findViewById(R.id.tv_b_title);
        adBanner = (ImageView) headerView.findViewById(R.id.iv_ad_banner);

        historyRecycler = (RecyclerView) headerView.findViewById(R.id.rv_b_history);
        headerBanner = (Banner) headerView.findViewById(R.id.banner);
        // Carousel slides advance every 3000 ms.
        headerBanner.setLoopTime(3000);

        if (getActivity() != null && adBanner != null) {
            // Sizes the ad image through ScreenUtil before any picture is loaded into it.
            ScreenUtil.setOneAdHeightPhoto(getActivity(), adBanner);
        }

        siteTable = (TableLayout) headerView.findViewById(R.id.net_list);
        siteMoreLayout = (RelativeLayout) headerView.findViewById(R.id.rl_b_more_site);
        siteLayout = (RelativeLayout) headerView.findViewById(R.id.rl_b_site);

        initHistoryList();
        // The listener reads adBannerEntity when tapped, so it uses whatever showBannerItem stored
        // most recently, or null, which handleBannerClick ignores.
        adBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBannerClick(adBannerEntity);
            }
        });
    }

    private void initHistoryList() {
        // A horizontal strip with a 12 dp gap between history cards.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        historyRecycler.setLayoutManager(layout);
        historyRecycler.addItemDecoration(new SpacesItemHerDecoration(Tools.dp2px(getActivity(), 12)));

        historyAdapter = new HomeHistoryRvAdapter(historyList, getActivity());
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel bookItem = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.ll_item:
                        // A tap on a card resumes at the last-read chapter when one is known,
                        // otherwise at the first chapter; with neither it does nothing.
                        // "homehistory" is passed as the source tag.
                        if (bookItem != null && bookItem.getLastReadChapter() != null && bookItem.getLastReadChapter().getId() != null)
                            ComicChapterActivity.start(getActivity(), bookItem.getId(), bookItem.getLastReadChapter().getId(), "", "homehistory");
                        else if (bookItem != null && bookItem.getFirstchapterid() != null) {
                            ComicChapterActivity.start(getActivity(), bookItem.getId(), bookItem.getFirstchapterid(), "", "homehistory");
                        }
                        break;
                }
            }
        });

        historyRecycler.setAdapter(historyAdapter);
        // Both "more" listeners are set here, so siteMoreLayout must already be found by
        // initHeaderView.
        historyMoreLayout.setOnClickListener(this::onHistoryClick);
        siteMoreLayout.setOnClickListener(this::onSiteMoreClick);
    }

    private void initHomeList() {
        homeAdapter = new HomeWithHeadMultipleItemAdapter(R.layout.item_home_top, homeModels, getActivity());
        // The grid has six spans so section items can share rows: type 8 takes 2 spans (three per
        // row), type 9 takes 3 (two per row), and every other type takes the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        gridDecoration = new GridSectionMultiAvgGapItemDecoration();
        GridSectionMultiAvgGapItemDecoration.Config config = new GridSectionMultiAvgGapItemDecoration.
                Config(8, 12, 12, 12);
        // Both grid item types 8 and 9 get the same spacing config, and every other item gets the
        // 12 spacing set below.
        gridDecoration.addConfig(9, config);
        gridDecoration.addConfig(8, config);
        gridDecoration.setSpacing(12);
        mRecyclerView.addItemDecoration(gridDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(homeAdapter);
        // The diff callback lets setDiffNewData in showTab update only the changed items instead
        // of replacing everything.
        homeAdapter.setDiffCallback(new DiffCallback());
        homeAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int type, int position) {
                int viewType = homeAdapter.getData().get(position).getItemType();
                if (viewType == 8) {
                    return 2;
                } else if (viewType == 9) {
                    return 3;
                } else
                    return 6;
            }
        });
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // map the scroll distance to a header alpha between 0 and 255
                scrollOffset += dy;
                // For example, with the threshold of 220 an offset of 110 gives rate 0.5 and alpha
                // 127.5; 300 gives 255, and a negative offset gives 0.
                if (scrollOffset < 0) {
                    alphaValue = 0;
                } else if (scrollOffset >= 0 && scrollOffset <= scrollThreshold) {
                    double rate = (double) scrollOffset / (double) scrollThreshold;
                    alphaValue = rate * 255;
                } else {
                    alphaValue = 255;
                }
                // Only real movement is reported. The parent must be a HomeIndexFragment, or the
                // cast throws.
                if (dy != 0) {
                    ((HomeIndexFragment) getParentFragment()).setHeaderAlpha(alphaValue);
                }
            }
        });
        homeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreloadHomeModel feedItem = (PreloadHomeModel) adapter.getItem(position);
                switch (view.getId()) {
                    // "Change" asks the presenter to reload the tab in the section header, passing
                    // the tab id and device id.
                    case R.id.btn_home_change:
                        if (feedItem != null && feedItem.getHeader() != null) {
                            presenter.loadTabs(((HomeTabEntity) feedItem.getHeader()).getId(), Tools.getDeviceId(getActivity())
                            );
                        }

                        break;
                    case R.id.btn_home_more:
                        // Unlike the other cases, this one has no null guard on feedItem or its
                        // header before the cast.
                        HomeChannelActivity.start(getActivity(), ((HomeTabEntity) feedItem.getHeader()).getId(), ((HomeTabEntity) feedItem.getHeader()).getName());
                        break;
                    case R.id.iv_cover:
                    case R.id.tv_title:
                        // Covers and titles open the reader at the last-read chapter, then the
                        // first chapter; with neither but a known id, the detail page opens
                        // instead. openComicDetail also falls back to the detail page when an id
                        // does not parse.
                        if (feedItem != null && feedItem.getBean() != null && ((BookListModel) feedItem.getBean()).getLastReadChapter() != null && ((BookListModel) feedItem.getBean()).getLastReadChapter().getId() != null)
                            openComicDetail(((BookListModel) feedItem.getBean()).getLastReadChapter().getId() + "", ((BookListModel) feedItem.getBean()).getId() + "", ((BookListModel) feedItem.getBean()).getTitle());
                        else if (feedItem != null && feedItem.getBean() != null && ((BookListModel) feedItem.getBean()).getFirstchapterid() != null)
                            openComicDetail(((BookListModel) feedItem.getBean()).getFirstchapterid() + "", ((BookListModel) feedItem.getBean()).getId() + "", ((BookListModel) feedItem.getBean()).getTitle());
                        else if (feedItem != null && feedItem.getBean() != null && ((BookListModel) feedItem.getBean()).getId() != null)
                            ComicDetaiActivity.startComicDetailWithTitle(getActivity(), ((BookListModel) feedItem.getBean()).getId() + "", ((BookListModel) feedItem.getBean()).getTitle());
                        break;
                }
            }
        });


    }

    private void initRefresh() {
        // Only pull-down refresh is used; load-more is turned off.
        mPtrFrameLayout.setEnableLoadMore(false);
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadHome();
            }
        });
    }


    @Override
    public void initDagger() {
        appComponent.inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_homedetail;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        // Without arguments nothing loads at all, which is why both factories always set a Bundle.
        if (getArguments() == null) {
            return;
        }
        checkNetworkState();
        // Offline, the no-network layer set by checkNetworkState stays up and no request is made;
        // the retry button runs this method again.
        if (!Tools.isConnected(getActivity())) {
            showToast("网络加载失败");
            return;
        }
        // Three requests go out: the popup banner, the sites and the channel page in "default"
        // mode; their results come back through the show* callbacks.
        presenter.loadPopupBanner();
        presenter.loadSites();
        presenter.loadChannelPage("default", 1, Tools.getDeviceId(getActivity()), DeviceInfoUtils.getDeviceInfo(getActivity()));
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViewsAndListener() {
        // The lists must exist before the adapters built from them, and initHomeList must run
        // before initHeaderView, which calls initHistoryList.
        homeModels = new ArrayList<>();
        historyList = new ArrayList<>();
        cachedBooks = new ArrayList<>();
        startLoadingAnimation();
        initHomeList();
        initRefresh();
        initHeaderView();
    }

    @Override
    public void handleMessage(String message) {

    }


    @Override
    public void showError(Object message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a refresh that is still running when the page pauses.
        if (mPtrFrameLayout != null)
            mPtrFrameLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_getcouponway, R.id.iv_neterror_ag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_getcouponway:
                // A null couponBanner, when no coupon was loaded, makes the handler return without
                // action.
                handleBannerClick(couponBanner);
                break;
            case R.id.iv_neterror_ag:
                // Retry reruns the full initial load, including the network check.
                initData();
                break;
        }
    }

    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        // Reloads history and the default channel page only while the fragment is resumed.
        if (isResumed()) {
            presenter.loadHistory(Tools.getUidorNull(), Tools.getDeviceId(getActivity()), Tools.getTokenorNull());
            presenter.loadChannelPage("default", 1, Tools.getDeviceId(getActivity()), DeviceInfoUtils.getDeviceInfo(getActivity()));
        }
    }

    @Override
    public void showPreloadList(List<PreloadHomeModel> models) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for reloadHome, which skips the network calls when this page is not the visible
        // one.
        this.visibleToUser = isVisibleToUser;
    }

    void checkNetworkState() {
        if (!Tools.isConnected(getActivity())) {
            // With no connection the loading layer is hidden so the no-network layer shows
            // instead.
            rlLoading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            rlRootNonet.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons only dismiss the dialog, and touches outside don't close it. Any exception
     * while building or showing it is caught and dropped, so nothing appears.
     */
    public void showChildRuleDialog(String title, String content) {
        try {
            ChildRuleDialog rule_dialog = new ChildRuleDialog(getActivity(), title, content);
            rule_dialog.setCanceledOnTouchOutside(false);
            rule_dialog.setListener(new ChildRuleDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    if (rule_dialog != null && rule_dialog.isShowing()) {
                        rule_dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    if (rule_dialog != null && rule_dialog.isShowing()) {
                        rule_dialog.dismiss();
                    }
                }
            });
            rule_dialog.show();
        } catch (Exception e) {
        }

    }

    public void showRegisterDialog(String pic) {
        try {
            RegisterDialog register_dialog = new RegisterDialog(getActivity(), pic);
            register_dialog.setCanceledOnTouchOutside(false);
            register_dialog.setListener(new RegisterDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    if (register_dialog != null && register_dialog.isShowing()) {
                        register_dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    if (register_dialog != null && register_dialog.isShowing()) {
                        // Confirm acts on lastBanner, set by showBanner or showFirstBannerDialog,
                        // before dismissing the dialog.
                        handleBannerClick(lastBanner);
                        register_dialog.dismiss();
                    }
                }
            });
            register_dialog.show();
        } catch (Exception e) {

        }

    }


    @Override
    public void showBannerSlides(List<BannerEntity> banners) {
        if (null == banners || banners.size() <= 0) {
            return;
        }
        // Only the first slide is kept, as the fallback popup used by showFirstBannerDialog.
        firstBanner = banners.get(0);
    }

    @Override
    public void showBannerItem(BannerEntity banner) {
        if (banner != null && banner.getPic() != null) {
            // Kept for the ad image's click listener; without a picture the ad is hidden.
            adBannerEntity = banner;
            adBanner.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoadImage(getActivity(), banner.getPic(), adBanner);
        } else {
            adBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTab(HomeTabEntity tabDetail) {
        // It needs a refreshed tab, a tab list from showTabs and an adapter that already has data;
        // otherwise the grid is left as it is.
        if (tabDetail == null || tabList == null || tabList.size() <= 0 || homeAdapter == null || homeAdapter.getData() == null || homeAdapter.getData().size() <= 0)
            return;
        // rebuild the list, swapping in the refreshed tab
        List<PreloadHomeModel> models = new ArrayList<>();
        // Each tab becomes one header model, one type-16 model per book (tagged with the tab's id)
        // and one type-24 model. For example, tabs with 3 and 4 books give 2 + 7 + 2 = 11 models.
        // The tab matching by id is replaced in tabList and used for this pass, so later rebuilds
        // keep it too.
        for (HomeTabEntity item : tabList) {
            if (item.getId().equals(tabDetail.getId())) {
                // set replaces an element without changing the list's size, so it doesn't break
                // the for-each loop.
                tabList.set(tabList.indexOf(item), tabDetail);
                item = tabDetail;
            }
            PreloadHomeModel modelItem = new PreloadHomeModel(false, item);
            models.add(modelItem);
            for (BookListModel bookItem : item.getList()) {
                bookItem.setCategoryType(item.getId());
                PreloadHomeModel bookModelItem = new PreloadHomeModel(bookItem, 16);
                models.add(bookModelItem);
            }
            PreloadHomeModel adModelItem = new PreloadHomeModel(false, item);
            adModelItem.itemType = 24;
            models.add(adModelItem);
        }
        // Hands the rebuilt list to the adapter's diff update, which uses the DiffCallback set in
        // initHomeList.
        homeAdapter.setDiffNewData(models);

    }

    @Override
    public void showHistory(IndexHistoryEntity ihist) {
        // The strip shows only when there are more than three entries: 3 entries hide it, 4 show
        // it.
        if (ihist == null || ihist.getList() == null || ihist.getList().size() <= 3) {
            historySection.setVisibility(View.GONE);
            return;
        }
        historySection.setVisibility(View.VISIBLE);
        if (historyTitle != null && ihist.getName() != null) {
            historyTitle.setText(ihist.getName());
        }
        historyAdapter.setNewData(ihist.getList());
    }

}
