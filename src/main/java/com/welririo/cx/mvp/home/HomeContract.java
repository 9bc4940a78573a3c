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

/**
 * Contract between the home presenter and its view. Results reach the view only through the show
 * methods.
 */
public interface HomeContract {
    interface HomePresenter extends BaseComponent.MvpPresenter<HomeView> {

        void loadTabs(String token, String from);

        /**
         * action and curTab are passed as strings and decide how the loaded page is shown.
         */
        void loadChannelPage(String token, int page, String action, String curTab);

        void loadPreload();

        void loadBannerList(String token, String action, String filterName);

        void loadSites();

        void loadBannerDetail(String bannerId);
    }


    /**
     * Besides the show callbacks, the view supplies the lifecycle transformer that ends requests
     * on a given fragment event.
     */
    interface HomeView extends BaseComponent.MvpView {
        void showTabs(List<HomeTabEntity> homeTabEntities);

        void showBanners(List<BannerEntity> bannerEntities);

        void showFirstBanner(BannerEntity bannerEntity);

        void showBanner(BannerEntity bannerEntity);

        /**
         * Takes an untyped argument, so callers decide what error object is passed.
         */
        void showError(Object o);

        void showPreload(List<PreloadHomeModel> homeTabEntities);

        void showPreloadList(List<PreloadHomeModel> preloadLst);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event);
        void showSites(List<SiteInfo> siteInfoLst) ;

        void showBannerSlides(List<BannerEntity> bannerEntities);

        void showBannerItem(BannerEntity bannerEntity);

        void showTab(HomeTabEntity homeTabEntity);

        void showHistory(IndexHistoryEntity historyEntity);
    }
}
