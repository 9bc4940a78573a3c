/*
 * Reader adapter that binds page pictures and end-of-chapter cards. A card carries a reward
 * button, an ad container and the like and collect views. Ad views come from the screen through
 * ReaderItemCallback: a view already built is moved into the card, otherwise the screen is asked
 * to load one for that adapter position. ReaderBindListener then receives the like and collect
 * views, with the position less any header rows. The collect view of the last bound card is kept
 * and returned by getCollectView.
 */
package com.welririo.cx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.db.ComicPicModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * The reader's pages: type 0 is a page picture, type 2 the card at the end of each chapter.
 */
public class ComicReaderRvAdapter extends BaseMultiItemQuickAdapter<ComicPicModel, BaseViewHolder> {

    private final Context context;
    private ReaderItemCallback readerItemCallback;
    private ReaderBindListener readerBindListener;
    private PAGRewardedAd rewardedAd;
    /**
     * Overwritten each time an end card is bound, so with several end cards it refers to whichever
     * card was bound last.
     */
    private ImageView collectView;

    public ComicReaderRvAdapter(List<ComicPicModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_reader_pic);
        addItemType(2, R.layout.item_reader_end);
        addChildClickViewIds(R.id.tv_createtopic, R.id.tv_lookall, R.id.ll_like, R.id.ll_collect, R.id.ll_share, R.id.look_video_btn);
    }

    /**
     * The reader hands back the list it already holds after changing it, so the same list also
     * refreshes the view.
     */
    @Override
    public void setNewData(List<ComicPicModel> data) {
        // Identity check: handing back the current list only triggers a full refresh. A different
        // list, or null, goes to the base adapter.
        if (data != null && data == getData()) {
            notifyDataSetChanged();
        } else {
            super.setNewData(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        if (helper.getItemViewType() == 2) {
            collectView = helper.getView(R.id.iv_topcollect);
            // The reward button is hidden whenever no rewarded ad is held.
            helper.setGone(R.id.look_video_btn, rewardedAd == null);
            FrameLayout adContainer = helper.getView(R.id.fl_reader_ad);
            // Emptied first, because a reused card view may still hold the ad view it showed for
            // an earlier chapter.
            adContainer.removeAllViews();
            // Cards of VIP items get neither an ad view nor a load request.
            if (!item.isVip() && readerItemCallback != null) {
                View adView = readerItemCallback.getAdView(item.getItemType());
                if (adView != null) {
                    // A View can have only one parent, so an ad view still attached elsewhere is
                    // detached first. Otherwise addView would throw an IllegalStateException.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adContainer.addView(adView);
                } else {
                    // Passes the raw adapter position, header rows included, unlike the position
                    // given to ReaderBindListener below.
                    readerItemCallback.onLoadAd(helper.getAdapterPosition());
                }
            }
            if (readerBindListener != null) {
                readerBindListener.onBind(helper.getView(R.id.iv_good), collectView,
                        helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        } else {
            ImageLoaderUtil.LoadImage(context, item.getUrl(), helper.getView(R.id.iv_reader_pic));
        }
    }

    public ImageView getCollectView() {
        return collectView;
    }

    public PAGRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    /**
     * Clearing it hides the reward button only when an end card is next bound, not at once.
     */
    public void resetRewardedAd() {
        rewardedAd = null;
    }

    public void setReaderItemCallback(ReaderItemCallback readerItemCallback) {
        this.readerItemCallback = readerItemCallback;
    }

    public void setReaderBindListener(ReaderBindListener readerBindListener) {
        this.readerBindListener = readerBindListener;
    }

    public interface ReaderItemCallback {
        View getAdView(int itemType);

        LinkedList<View> getAdViewList(int adSize);

        void onLoadAd(int position);
    }

    public interface ReaderBindListener {
        void onBind(View likeView, View collectView, int position);
    }
}
