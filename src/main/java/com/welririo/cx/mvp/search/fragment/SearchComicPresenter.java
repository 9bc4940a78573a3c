/*
 * Runs the search screen's network work and hands results to the view: a keyword comic search
 * whose items get a list view type, a hot-search list, and a web-engine search whose HTML page is
 * scraped on the device. When scraping finds no result cards, the page is sent to the server for
 * extraction instead. Each of the four public request methods first stores getView() in mView, and
 * the callbacks later read that field. Requests are composed with the view's bindLifecycle()
 * transformer.
 */
package com.welririo.cx.mvp.search.fragment;

import android.os.Build;
import android.util.Log;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.ExtractSearchResultData;
import com.welririo.cx.bean.api.KeywordQueryRequest;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ComicHotSearchEntity;
import com.welririo.cx.bean.comic.ComicSearchEntity;
import com.welririo.cx.bean.comic.EnginSearchEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.welririo.cx.utils.StringUtils;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.data.Constant;

import cartoon.service.ComicApi;
import site.SearchSite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jsoup.nodes.Element;

public class SearchComicPresenter extends BasePresenter<SearchContract.SearchContractView> implements SearchContract.SearchPresenter {
    /**
     * Shared by every callback; parseEngineResults reads it without setting it, so it relies on
     * searchFromEngine having stored the view first.
     */
    private SearchContract.SearchContractView mView;

    @Inject
    public SearchComicPresenter() {
    }

    // Sets the list item view type according to the result type; items that fail are dropped.
    private static ComicSearchEntity resolveItemTypes(ResponseDateT<ComicSearchEntity> result) throws Exception {
        if (result != null && result.getData() != null && result.getData().getType() != null) {
            // Types 1 and 2 map every item to view type 5, and type 3 maps to 19. Any other type
            // leaves the list unchanged, so its items keep their existing itemType.
            if (result.getData().getType() == 1 || result.getData().getType() == 2) {
                Iterator<BookListModel> iterator = result.getData().getList().iterator();
                while (iterator.hasNext()) {
                    try {
                        iterator.next().itemType = 5;
                    } catch (Exception e) {
                        // A null entry makes the assignment throw. next() has already returned
                        // that entry, so remove() drops exactly it and iteration carries on.
                        iterator.remove();
                    }
                }
            } else if (result.getData().getType() == 3) {
                Iterator<BookListModel> iterator = result.getData().getList().iterator();
                while (iterator.hasNext()) {
                    try {
                        iterator.next().itemType = 19;
                    } catch (Exception e) {
                        iterator.remove();
                    }
                }
            }
        }
        // The returned data object becomes the value emitted by the map step in searchComics.
        return result.getData();
    }


    @Override
    public void searchFromEngine(String key) {
        Log.i("yandex","search from engine |"+key+"|");
        mView = getView();
        // The key is URL-encoded with the platform default charset and appended to the base search
        // address, followed by fixed query parameters.
        String url = Constant.SEARCH_ENGINE + URLEncoder.encode(key, Charset.defaultCharset())
                + "&lr=11514&search_source=yacom_desktop_common";
        Log.i("yandex url", url);
        // The page is fetched on an IO thread and parsed on the main thread. Fetch errors only
        // print a stack trace, so the view gets no error callback.
        StringUtils.fetchHtml(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mView.bindLifecycle()).subscribe(document -> parseEngineResults(document), e -> logError(e));
    }

    @Override
    public void loadHotSearch() {
        mView=getView();
        ApiClient.create(ComicApi.class).getHotSearch().compose(IoMainSchedulers.ioMain()).compose(mView.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT<ComicHotSearchEntity>>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseDateT<ComicHotSearchEntity> result) {
                // Null responses are ignored, and onError is empty, so a failed load simply shows
                // no hot-search list.
                if(result!=null&&result.getData()!=null){
                    mView.showHotSearch(result.getData());
                }
            }
        });
    }

    // Parses the engine result page; falls back to server-side extraction when nothing is found.
    private void parseEngineResults(org.jsoup.nodes.Document document) throws Exception {
        if (document == null) {
            Log.e("yandex", "no res");
            return;
        }
        List<EnginSearchEntity> entities = new ArrayList<>();
        ArrayList<Element> elements = document.getElementsByClass("serp-item serp-item_card ");
        // On devices below API 24 nothing is parsed and no fallback runs, so the view receives no
        // engine results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (Iterator<Element> iterator = elements.stream().iterator(); iterator.hasNext();) {
                Element element = iterator.next();
                // Each card needs a title, a link and a snippet. If any is missing, get(0) throws,
                // and the catch skips only that card.
                try {
                    Element titleElement = element.getElementsByClass("OrganicTitleContentSpan").get(0);
                    Element urlElement = element.getElementsByClass("organic__greenurl").get(0);
                    Element textElement = element.getElementsByClass("OrganicTextContentSpan").get(0);
                    Log.i("yandex", titleElement.text() + "  " + urlElement.attribute("href").getValue() + "  " + textElement.text());
                    EnginSearchEntity entity = new EnginSearchEntity();
                    entity.setTitle(titleElement.text());
                    entity.setSource(urlElement.attribute("href").getValue());
                    entity.setIntro(textElement.text());
                    entities.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // One parsed card is enough to show local results. Only an empty list sends the whole
            // page HTML to extractEngineResults.
            if (entities.size() > 0) {
                mView.showEngineResults(entities);
                return;
            }
            extractEngineResults(document.html());
        }
    }

    private static void logError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    @Override
    public void extractEngineResults(String html) {
      mView = getView();
        ExtractSearchResultData request = new ExtractSearchResultData();
        // The request carries the raw HTML tagged with SearchSite.BING's value, and the server
        // does the extraction.
        request.setSite(SearchSite.BING.getValue());
        request.setHtml(html);
        ApiClient.create(ComicApi.class)
                .extractSearchResults(request)
                .compose(IoMainSchedulers.ioMain()).compose(mView.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<EnginSearchEntity>>>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseDateT<List<EnginSearchEntity>> result) {
                            // The data is passed on without a null check, so the view must accept
                            // a null or empty list.
                            mView.showEngineResults(result.getData());
                    }
                });
    }

    @Override
    public void searchComics(String key) {
        Log.i("search ...", "..." + key);
        mView = getView();
        ApiClient.create(ComicApi.class)
                .searchByKeyword(new KeywordQueryRequest(key, 1, 20))
                .compose(IoMainSchedulers.ioMain()).compose(mView.bindLifecycle())
                .map(rs -> SearchComicPresenter.resolveItemTypes(rs))
                .compose(mView.bindLifecycle())
                .subscribe(new BaseObserver<ComicSearchEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ComicSearchEntity result) {
                        // A null or empty list shows nothing and gives no message, unlike a failed
                        // request, which reaches showError.
                        if (result.getList() != null && result.getList().size() > 0) {
                            mView.showComicResults(result);
                        }
                    }
                });
    }
}
