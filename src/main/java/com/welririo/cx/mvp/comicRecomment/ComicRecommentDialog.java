/*
 * Bottom-sheet grid of recommended comics. initViewsAndListener builds a three-column grid with an
 * empty adapter, and initData then requests recommendations for the comic in the "id" argument and
 * fills that adapter. Tapping an item's child view opens that comic's detail page and closes the
 * sheet. initData's success callback writes into recommendAdapter, so initViewsAndListener must
 * have run first.
 */
package com.welririo.cx.mvp.comicRecomment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.adapter.LikeRvAdapter;
import com.welririo.cx.base.BaseBottomSheetFragment;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.RecommendComicEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.SpacesItemThreeNoHeadDecoration;

import cartoon.service.ComicApi;

import java.util.ArrayList;

/**
 * Bottom sheet of comics recommended after the comic in the "id" argument; a tap opens one.
 */
public class ComicRecommentDialog extends BaseBottomSheetFragment {
    private LikeRvAdapter recommendAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comic_recomment;
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // Relies on getView() being non-null, so this must run after the layout is inflated.
        RecyclerView recyclerView = getView().findViewById(R.id.rv_recomment);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Sets a 12 dp gap between items, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dp2px(getActivity(), 12.0F)));
        recommendAdapter = new LikeRvAdapter(new ArrayList<>(), getActivity());
        // position indexes the adapter's current data, so the item's id and title come from
        // whatever list setNewData last supplied.
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookListModel book = recommendAdapter.getItem(position);
            ComicDetaiActivity.startComicDetailWithTitle(getActivity(), book.getId() + "", book.getTitle());
            dismiss();
        });
        recyclerView.setAdapter(recommendAdapter);
    }

    @Override
    public void initData() {
        // getArguments() returns null when no arguments were set, which throws here; a missing
        // "id" key sends a null id.
        ApiClient.create(ComicApi.class)
                .getRecommendComics(new IdRequest(getArguments().getString("id")))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<RecommendComicEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<RecommendComicEntity> response) {
                        // A null payload or a null list leaves the grid as it was rather than
                        // clearing it.
                        if (response.getData() != null && response.getData().getList() != null) {
                            recommendAdapter.setNewData(response.getData().getList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Shows the exception's message as a toast, and that message can be null.
                        showToast(e.getMessage());
                    }
                });
    }
}
