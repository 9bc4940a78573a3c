/*
 * Shows the comic channel home with a search bar over a tab strip and one pager page holding a
 * HomeDetailFragment. initViewsAndListener pads the header below the status bar, loads the search
 * hint, then builds the single tab and pager and hooks their listeners. The header's transparency,
 * passed to setHeaderAlpha as 0 to 255, switches between a light theme (white tab text and search
 * icon over a clear header) and a dark theme used when the header is fully opaque or a later page
 * is shown. Tapping the search field or its container opens SearchActivity with the current hint.
 */
package com.welririo.cx.mvp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welririo.cx.R;
import com.welririo.cx.adapter.ChannelGengXinPagerAdapter;
import com.welririo.cx.base.BaseFragment;
import com.welririo.cx.bean.comic.GengXinChannelModel;
import com.welririo.cx.mvp.search.main.SearchActivity;
import com.welririo.cx.utils.SpUtils;
import com.welririo.cx.utils.StringUtils;
import com.yzp.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.bus.RxBus;

/**
 * 漫画频道RView
 */

public class HomeIndexFragment extends BaseFragment {
    private static final String TAG = "MyWatchFmFragment";
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.iv_Search)
    ImageView ivSearch;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.rl_tablayout)
    RelativeLayout rlTablayout;
    @Inject
    RxBus mRxBus;
    /**
     * Holds each tab's built-in TextView, filled in setupTabs; the theme methods loop over it, so
     * they need setupTabs to have run first.
     */
    List<TextView> tabTextViews;

    //将Log标签与子类名同步
    private final String logTag = getClass().getSimpleName();
    private List<BaseFragment> fragments;
    private ChannelGengXinPagerAdapter pagerAdapter;

    /**
     * An empty Bundle is still set so initData's null-arguments check passes and the network
     * warning can run.
     */
    public static HomeIndexFragment newInstance() {
        Bundle args = new Bundle();
        HomeIndexFragment fragment = new HomeIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the "hit_words" string set from shared preferences; with an empty set the hint from
     * the layout stays.
     */
    private void updateSearchHint() {
        Set<String> hintWords = SpUtils.getInstance().getStringSet("hit_words", new HashSet<String>());
        if (hintWords.size() > 0) {
            edtSearch.setHint(StringUtils.joinWords(hintWords));
        }
    }

    int statusBarHeight = 0;
    private boolean isLoaded = false;
    private boolean isRefreshing = false;
    /**
     * Last alpha applied to the header, kept so returning to page 0 or restyling tab 0 restores
     * the matching theme; exactly 255 means the dark theme.
     */
    private double lastAlpha = 0;


    @Override
    public void onInvisible() {
        super.onInvisible();
        refreshData(false, true);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Only a resumed fragment refreshes with infront true, so a visibility change while not
        // resumed makes no call.
        if (this.isResumed()) {
            refreshData(true, true);
        }
    }

    public void refreshData(boolean infront, boolean showError) {
    }

    /**
     * The inflated root only supplies the TextView; the TextView itself becomes the tab's custom
     * view, which the theme methods later cast back to TextView.
     */
    private void styleTab(TabLayout.Tab tab) {
        RelativeLayout tabRoot = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.textview_tab, null);
        TextView view = tabRoot.findViewById(R.id.tv_tab);
        view.setTextSize(24f);
        view.setText(tab.getText());
        view.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        //设置第一个tab的颜色
        if (tab.getPosition() == 0 && lastAlpha != 255.0) {
            view.setTextColor(Color.WHITE);//设置tab选中字体的颜色
        } else {
            view.setTextColor(getResources().getColor(R.color.colorTextColor));
        }
        tab.setCustomView(view);
    }

    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        // With no connection only a toast is shown and setup carries on.
        if (!Tools.isConnected(getActivity())) {
            showToast(getResources().getString(R.string.warning_neterror));
        }

    }

    private void applyDarkTabStyle(TextView view) {
        view.setTextColor(getResources().getColor(R.color.colorTextColor));
        view.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
    }

    private void applyLightTabStyle(TextView view) {
        view.setTextColor(Color.WHITE);
        view.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeindex;
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        List<GengXinChannelModel> list = new ArrayList<>();
        list.add(new GengXinChannelModel(1,""));
        statusBarHeight = Tools.getStatusHeight(getActivity());
        FrameLayout.LayoutParams tablayoutparams = (FrameLayout.LayoutParams) rlTablayout.getLayoutParams();
        // The header is pushed below the status bar and grown by the same amount so its own
        // content keeps its height; e.g. a 56 px header with a 63 px status bar gets 63 px top
        // padding and becomes 119 px tall. When no status bar height is reported, 40 dp is used
        // instead.
        if (statusBarHeight > 0) {
            rlTablayout.setPadding(0, statusBarHeight, 0, 0);
            tablayoutparams.height = tablayoutparams.height + statusBarHeight;
            rlTablayout.setLayoutParams(tablayoutparams);
        } else {
            rlTablayout.setPadding(0, Tools.dp2px(getActivity(), 40), 0, 0);
            tablayoutparams.height = tablayoutparams.height + Tools.dp2px(getActivity(), 40);
            rlTablayout.setLayoutParams(tablayoutparams);
        }
        updateSearchHint();
        // pagerAdapter is still null here, so this call fails the check and has no effect; the
        // light theme comes from setupTabs instead.
        setHeaderAlpha(0d);
        setupTabs(list);
    }

    /**
     * 设置导航条的透明度
     *
     * @param alpha
     */
    public void setHeaderAlpha(double alpha) {
        // The alpha is applied only while the current page is a HomeDetailFragment; if looking up
        // that page throws, it is applied anyway.
        try {
            if (pagerAdapter != null &&
                    pagerAdapter.getItem(this.currentPage) != null &&
                    pagerAdapter.getItem(this.currentPage) instanceof HomeDetailFragment) {
                lastAlpha = alpha;
                updateTabAlpha(alpha);
            }
        } catch (Exception ex) {
            lastAlpha = alpha;
            updateTabAlpha(alpha);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateTabAlpha(double alpha) {
        if (alpha == 255) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        // The header and search icon get a white background whose alpha is the value truncated to
        // int, e.g. 127.8 becomes 127.
        rlTablayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置TitleBar 透明
        ivSearch.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置search 透明
    }

    /**
     * Index of the selected pager page, updated by the page-change listener and read by
     * setHeaderAlpha.
     */
    private int currentPage = 0;

    void setupTabs(List<GengXinChannelModel> channelModels) {
        fragments = new ArrayList<>();
        fragments.add(HomeDetailFragment.newInstanceWithId("1"));
        pagerAdapter = new ChannelGengXinPagerAdapter(getChildFragmentManager(), fragments, channelModels);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(mViewpager, true);//给TabLayout设置关联ViewPager对象，两者就实现了联动关系。
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tabTextViews = new ArrayList<>();
        // Assumes the TabLayout's first child is the strip of tab views and that child 1 of each
        // tab view is its TextView; a different internal layout makes these casts fail.
        for (int i = 0; i < ((LinearLayout) tablayout.getChildAt(0)).getChildCount(); i++) {
            TextView tabTextView = (TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(i)).getChildAt(1);
            tabTextViews.add(tabTextView);
        }
        applyLightTheme();
        //Tab监听设置
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                currentPage = index;
                //设置第一个tab的颜色
                if (index == 0) {
                    updateTabAlpha(lastAlpha);
                } else {
                    applyDarkTheme();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only the selected tab carries the styled custom view; unselecting removes it so the tab
        // falls back to its plain TextView.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 was already selected before the listener was set, so it is styled here directly.
        styleTab(tablayout.getTabAt(0));
    }

    public static void startSearch(Context context, String word) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.HINT_WORD, word);//搜索的占位符
        context.startActivity(intent);
    }

    private void applyDarkTheme() {
        for (TextView tabTextView : tabTextViews) {
            tabTextView.setTextColor(getResources().getColor(R.color.colorTextColor));
            tabTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_normal);
        }
        ivSearch.setImageResource(R.mipmap.nav_top_search_b);
        // Tab 0 may carry a custom TextView from styleTab that the loop does not reach, so it is
        // recolored separately.
        if(tablayout.getTabAt(0).getCustomView()!=null) {
            applyDarkTabStyle((TextView) tablayout.getTabAt(0).getCustomView());
        }
    }

    private void applyLightTheme() {
        for (TextView tabTextView : tabTextViews) {
            tabTextView.setTextColor(Color.WHITE);
            tabTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextSize);
        }
        if(tablayout.getTabAt(0).getCustomView()!=null) {
        applyLightTabStyle((TextView) tablayout.getTabAt(0).getCustomView());
        }
        ivSearch.setImageResource(R.mipmap.nav_top_search_w);
    }

    @OnClick({R.id.rl_search, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_search:
            case R.id.rl_search:
                // Both the field and its container open search with the hint shown, i.e. the
                // joined preference words or the layout's default.
                startSearch(getActivity(), edtSearch.getHint().toString());
                break;
        }
    }
}
