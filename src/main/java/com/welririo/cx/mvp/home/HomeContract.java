/*
 * Declares the home screen's MVP contract: the presenter loads tabs, channel pages, a popup
 * banner, reading history, sites and banner details, and the view receives each result through a
 * matching show method. Banners, preload models and tabs each have both a single-item and a list
 * variant on the view side.
 */
package com.welririo.cx.mvp.home;

import androidx.annotation.NonNull;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.BannerEntity;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.IndexHistoryEntity;
import com.welririo.cx.bean.comic.PreloadHomeModel;
import com.welririo.cx.bean.comic.SiteInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public interface HomeContract {
    interface HomePresenter extends BaseComponent.MvpPresenter<HomeView> {

        void loadTabs(String tabId, String deviceId);

        /**
         * direction "up" loads the page without showing it; any other direction shows it.
         */
        void loadChannelPage(String direction, int page, String deviceId, String deviceInfo);

        void loadPopupBanner();

        void loadHistory(String uid, String deviceId, String token);

        void loadSites();

        void loadBannerDetail(String bannerId);
    }


    /**
     * Besides the base MvpView methods, implementers must return from bindUntilEvent a transformer
     * that ends a stream at the given FragmentEvent, which presenters can apply to their requests.
     */
    interface HomeView extends BaseComponent.MvpView {
        void showTabs(List<HomeTabEntity> homeTabEntities);

        void showBanners(List<BannerEntity> bannerEntities);

        void showCouponBanner(BannerEntity bannerEntity);

        void showBanner(BannerEntity bannerEntity);

        void showError(Object o);

        void showPreload(List<PreloadHomeModel> models);

        void showPreloadList(List<PreloadHomeModel> preloadLst);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event);
        void showSites(List<SiteInfo> siteInfoLst) ;

        void showBannerSlides(List<BannerEntity> bannerEntities);

        void showBannerItem(BannerEntity bannerEntity);

        void showTab(HomeTabEntity homeTabEntity);

        void showHistory(IndexHistoryEntity historyEntity);
    }
}
