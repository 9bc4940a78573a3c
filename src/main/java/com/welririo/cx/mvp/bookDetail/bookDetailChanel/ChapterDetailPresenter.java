/*
 * Runs the chapter screen's three requests through ComicApi and sends each result back to the
 * view. Each request is composed with IoMainSchedulers.ioMain and the view's lifecycle binding.
 * Every failure only calls hideRefreshing on the view. Chapter pages are tagged with itemType 4
 * before delivery, and the type argument chooses whether they replace the shown list or extend it.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.bean.comic.CouponRewardEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import cartoon.service.ComicApi;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Function;

public class ChapterDetailPresenter extends BasePresenter<ChapterDetailContract.ChapterDetailView> implements
		ChapterDetailContract.Presenter {
	private static final String TAG = "ChapterDetailPresenter";

	@Inject
	public ChapterDetailPresenter() {
	}

	/**
	 * Reassigned from getView() at the start of each request and read in every callback, so a
	 * later call replaces the view that an earlier pending callback will use.
	 */
	private ChapterDetailContract.ChapterDetailView view;

	@Override
	public void loadBookDetail(String deviceid, String uid, String comicId) {
		view = getView();
		ApiClient.create(ComicApi.class)
				.getBookDetail(new IdRequest(comicId))
				.compose(IoMainSchedulers.ioMain())
				.compose(view.bindLifecycle())
				.subscribe(new BaseObserver<ResponseDateT>() {
					@Override
					public void onFailure(Throwable error) {
						view.hideRefreshing();
					}

					@Override
					public void onSuccess(ResponseDateT response) {
						// Passes the response's data object through as it is; the fragment's
						// showDetail takes any Object.
						view.showDetail(response.getData());
					}
				});
	}

	@Override
	public void receiveCoupon(String deviceid, String uid, String token, String chapterId) {
		view = getView();
		ApiClient.create(ComicApi.class)
				.likeChapter(new IdRequest(chapterId))
				.compose(IoMainSchedulers.ioMain())
				.compose(view.bindLifecycle())
				.subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
					@Override
					public void onFailure(Throwable error) {
						view.hideRefreshing();
					}

					@Override
					public void onSuccess(ResponseDateT<CouponRewardEntity> response) {
						// A reply without data is dropped, so showDetail never receives null from
						// this path.
						if (null != response.getData())
							view.showDetail(response.getData());
					}
				});
	}


	@Override
	public void loadChapters(String deviceId, String comicId, String page, String pageSize, String type) {
		view = getView();
		ApiClient.create(ComicApi.class)
				.getChapterList(new IdPageRequest(comicId, page, pageSize))
				.compose(IoMainSchedulers.ioMain())
				.map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
					@Override
					public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> listResponseDateT) throws Exception {
						// A null data list throws here, so the stream fails instead of reaching
						// onSuccess.
						for (ChapterListModel item : listResponseDateT.getData()){
							// Each row gets view type 4 before the adapter sees it.
							item.itemType = 4;
						}
						return listResponseDateT;
					}
				})
				.compose(view.bindLifecycle())
				.subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
					@Override
					public void onFailure(Throwable error) {
						view.hideRefreshing();
					}

					@Override
					public void onSuccess(ResponseDateT<List<ChapterListModel>> responseDateT) {
						// Anything other than "up" replaces the list: "default" and "down" go to
						// showChapterList, while "up" goes to appendChapters.
						if (!type.equals("up")) {
							view.showChapterList(responseDateT.getData());
						} else {
							view.appendChapters(responseDateT.getData());
						}
					}
				});
	}
}
