/*
 * Loads the home screen's data through ComicApi calls and hands the results to the view. Each
 * request method creates the API client, applies IoMainSchedulers.ioMain(), ties the subscription
 * to the view's lifecycle, and calls view methods from a BaseObserver. mView is read from
 * getView() at the start of each load and is shared by that load's callbacks. loadChannelPage does
 * the most work: it reshapes the recommendation response into one flat list of tab headers and
 * book rows, plus banners with empty defaults.
 */
package com.welririo.cx.mvp.home;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.api.PageRequestBase;
import com.welririo.cx.bean.api.RequestBase;
import com.welririo.cx.bean.api.TanBannerEntity;
import com.welririo.cx.bean.comic.BannerEntity;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.HomeMutilEntity;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.IndexHistoryEntity;
import com.welririo.cx.bean.comic.PreloadHomeModel;
import com.welririo.cx.bean.comic.PreloadHomeMutilEntity;
import com.welririo.cx.bean.comic.SiteInfo;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.welririo.cx.utils.JsonUtils;
import com.welririo.cx.utils.SpUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yzp.common.client.bean.ResponseDateT;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Function;
import cartoon.service.ComicApi;

public class HomeIndexPresenter extends BasePresenter<HomeContract.HomeView>
        implements HomeContract.HomePresenter {
    private static final String TAG = "AboutTaPresenter";
    private HomeContract.HomeView mView;

    @Inject
    public HomeIndexPresenter() {
    }

    @Override
    public void loadTabs(String tabId, String deviceId) {
        // Skips the request when no view is attached, because the callbacks below report straight
        // to mView.
        if (!isViewAttached()) {
            return;
        }
        mView = getView();
        IdRequest idRequest = new IdRequest();
        idRequest.setId(tabId);
        ApiClient.create(ComicApi.class)
                .getExchangeTab(idRequest)
                .compose(IoMainSchedulers.ioMain())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<HomeTabEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only a failure hides the loading indicator; the success path just calls
                        // showTab with the data, which may be null.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<HomeTabEntity> response) {
                        mView.showTab(response.getData());
                    }
                });
    }

    @Override
    public void loadChannelPage(final String direction, int page, String deviceId, String deviceInfo) {
        if (!isViewAttached()) {
            return;
        }
        mView = getView();
        ApiClient.create(ComicApi.class)
                .getHomeRecommendations()
                .compose(IoMainSchedulers.ioMain())
                .map(new Function<ResponseDateT<HomeMutilEntity>, ResponseDateT<PreloadHomeMutilEntity>>() {
                    @Override
                    public ResponseDateT<PreloadHomeMutilEntity> apply(ResponseDateT<HomeMutilEntity> response) throws Exception {
                        PreloadHomeMutilEntity preloadHomeMutilEntity = new PreloadHomeMutilEntity();
                        List<PreloadHomeModel> tabList = new ArrayList<>();
                        // Rows are built only when the tab list is non-empty; otherwise
                        // homeTabList stays unset and the flat list stays empty. Two tabs holding
                        // 3 and 2 books give 7 rows in this order: header, 3 books, header, 2
                        // books.
                        if (response != null && response.getData() != null && response.getData().getTab() != null && response.getData().getTab().size() > 0) {
                            List<HomeTabEntity> homeChannles = response.getData().getTab();
                            preloadHomeMutilEntity.setHomeTabList(homeChannles);
                            for (HomeTabEntity bean : homeChannles) {
                                PreloadHomeModel tab = new PreloadHomeModel(true, bean);
                                // add tag
                                tabList.add(tab);

                                // getList() is iterated with no null check, so a tab with a null
                                // list throws inside map and the error goes to onError.
                                for (BookListModel book : bean.getList()) {
                                    // Each book is tagged with the id of the tab it belongs to,
                                    // and every book row is built with the value 16.
                                    book.setCategoryType(bean.getId());
                                    PreloadHomeModel preloadHomeModel = new PreloadHomeModel(book, 16);
                                    tabList.add(preloadHomeModel);
                                }
                            }
                        }
                        // A missing recommend list becomes an empty list, and missing
                        // recommend_heng or recommend_piao become empty BannerEntity objects, so
                        // showBanners, showBannerItem and showCouponBanner never receive null.
                        if (response != null && response.getData() != null && response.getData().getRecommend() != null) {
                            preloadHomeMutilEntity.setRecommend(response.getData().getRecommend());
                        } else {
                            preloadHomeMutilEntity.setRecommend(new ArrayList<>());
                        }
                        preloadHomeMutilEntity.setTab(tabList);
                        if (response != null && response.getData() != null && response.getData().getRecommend_heng() != null) {
                            preloadHomeMutilEntity.setRecommend_heng(response.getData().getRecommend_heng());
                        } else {
                            preloadHomeMutilEntity.setRecommend_heng(new BannerEntity());
                        }
                        if (response != null && response.getData() != null && response.getData().getRecommend_piao() != null) {
                            preloadHomeMutilEntity.setRecommend_piao(response.getData().getRecommend_piao());
                        } else {
                            preloadHomeMutilEntity.setRecommend_piao(new BannerEntity());
                        }
                        if (response != null && response.getData() != null && response.getData().getHintWords() != null) {
                            // Hint words are stored under "hit_words" only when the response has
                            // them; otherwise the value already stored is left as it is.
                            SpUtils.getInstance().put("hit_words", response.getData().getHintWords());
                        }

                        ResponseDateT<PreloadHomeMutilEntity> preloadResponse = new ResponseDateT<>();
                        preloadResponse.setData(preloadHomeMutilEntity);
                        // Copies msg and code from the server response, so the observer sees the
                        // same status on the reshaped result.
                        preloadResponse.setMsg(response.getMsg());
                        preloadResponse.setCode(response.getCode());
                        return preloadResponse;
                    }
                }).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<PreloadHomeMutilEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<PreloadHomeMutilEntity> response) {
                        // Results for direction "up" are dropped; any other direction pushes all
                        // five parts to the view. getHomeTabList() is null when the response had
                        // no tabs.
                        if (!direction.equals("up")) {
                            mView.showTabs(response.getData().getHomeTabList());
                            mView.showPreload(response.getData().getTab());
                            mView.showBanners(response.getData().getRecommend());
                            mView.showBannerItem(response.getData().getRecommend_heng());
                            mView.showCouponBanner(response.getData().getRecommend_piao());
                        }
                    }
                });
    }

    @Override
    public void loadPopupBanner() {
        mView = getView();
        ApiClient.create(ComicApi.class)
                .getTanBanner()
                .compose(IoMainSchedulers.ioMain())
                .compose(mView.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<TanBannerEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<TanBannerEntity> response) {
                        if (response != null && response.getData() != null) {
                            TanBannerEntity bannerEntity = response.getData();

                            // Turns the TanBannerEntity into a BannerEntity by writing it to JSON
                            // and reading it back, so only fields with matching JSON names carry
                            // over.
                            BannerEntity entity = JsonUtils.fromJson(JsonUtils.toJson(bannerEntity), BannerEntity.class);
                            mView.showBannerSlides(bannerEntity.getTanPics());
                            mView.showBanner(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void loadHistory(String uid, String deviceId, String token) {
        if (!isViewAttached()) {
            return;
        }
        mView = getView();
        ApiClient.create(ComicApi.class)
                .getIndexHistory(new PageRequestBase(1,8))
                .compose(IoMainSchedulers.ioMain())
                .map(response -> setListItemType(response))
                .compose(mView.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<IndexHistoryEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<IndexHistoryEntity> response) {
                        mView.showHistory(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Expects non-null data with a non-null list; otherwise this throws inside map, and the empty
     * onError means nothing is shown.
     */
    private static ResponseDateT<IndexHistoryEntity> setListItemType(ResponseDateT<IndexHistoryEntity> rep) throws Exception {
        for (BookListModel bookListModel : rep.getData().getList()){
            bookListModel.itemType = 25;
        }
        return rep;
    }

    @Override
    public void loadSites() {
        mView = getView();
        ApiClient.create(ComicApi.class)
                .getSearchSites(new RequestBase())
                .compose(IoMainSchedulers.ioMain())
                .compose(mView.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<SiteInfo>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<SiteInfo>> response) {
                        // A null response or null data is skipped, so showSites only ever gets a
                        // list.
                        if (response != null && response.getData() != null) {
                            mView.showSites(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void loadBannerDetail(String bannerId) {
        mView = getView();
    }
}
