/*
 * Wires the reader activity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and attaches debounced click listeners, and unbind undoes all of it. Most
 * views get only a lookup. Twelve also forward taps: eleven call onClickView with the tapped view,
 * and the download-retry view calls onViewClicked with no argument. The tappable views are also
 * kept in this binding's own fields, so unbind can remove their listeners after the activity's
 * fields are cleared. Binding runs on the UI thread, and unbind works only once.
 */
package com.welririo.cx.mvp.bookchapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welririo.cx.R;
import com.yzp.common.client.widget.custom.ReaderMenuLayout;

public class ComicChapterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ComicChapterActivity target;

    /**
     * Views that carry listeners are held here because four of them (detail page, lock close,
     * share and retry) have no activity field, and the rest lose theirs before the listeners are
     * removed.
     */
    private View acChapterView;
    private View adPiaoView;
    private View backView;
    private View backColorView;
    private View collectView;
    private View commentView;
    private View detailView;
    private View settingView;
    private View detailpageView;
    private View lockCloseView;
    private View sharetopView;
    private View downloadedRetryView;

    /**
     * Searches the whole window's decor view for every id, so the activity's content view must
     * already be set or the required lookups throw.
     */
    @UiThread
    public ComicChapterActivity_ViewBinding(ComicChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicChapterActivity_ViewBinding(final ComicChapterActivity target, View source) {
        this.target = target;

        // Reused holder for each view that both fills an activity field and gets a click listener.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
        target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
        target.mRLloading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRLloading'", RelativeLayout.class);
        target.mSeekbar_Light = Utils.findRequiredViewAsType(source, R.id.sb_light_seekbar, "field 'mSeekbar_Light'", SeekBar.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'mRecycleView'", RecyclerView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'menuLayout'", ReaderMenuLayout.class);
        target.rlChapterLightBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_light_bottom, "field 'rlChapterLightBottom'", RelativeLayout.class);
        target.rlAdPiao = Utils.findRequiredViewAsType(source, R.id.rl_ad_piao, "field 'rlAdPiao'", RelativeLayout.class);
        // Two-step form: the raw View is kept for the listener, then cast for the activity field.
        // The description names both uses, so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.rl_ac_chapter, "field 'rlAcChapter' and method 'onClickView'");
        target.rlAcChapter = Utils.castView(view, R.id.rl_ac_chapter, "field 'rlAcChapter'", RelativeLayout.class);
        acChapterView = view;
        // DebouncingOnClickListener ignores further clicks until the main looper re-enables it, so
        // a double tap inside one frame reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every tappable view shares onClickView, and the tapped view passed here is the
                // only clue to which control fired.
                target.onClickView(p0);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
        target.rlRootPiao = Utils.findRequiredViewAsType(source, R.id.rl_root_piao, "field 'rlRootPiao'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // chapterRecycleView binds swipe_target while mRecycleView binds rv_chapters, so these are
        // two separate lists.
        target.chapterRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'chapterRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_ad_piao, "field 'ivAdPiao' and method 'onClickView'");
        target.ivAdPiao = Utils.castView(view, R.id.iv_ad_piao, "field 'ivAdPiao'", ImageView.class);
        adPiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_color, "field 'ivBackColor' and method 'onClickView'");
        target.ivBackColor = Utils.castView(view, R.id.iv_back_color, "field 'ivBackColor'", ImageView.class);
        backColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.ivChapterLeft = Utils.findRequiredViewAsType(source, R.id.iv_chapter_left, "field 'ivChapterLeft'", ImageView.class);
        target.ivChapterRight = Utils.findRequiredViewAsType(source, R.id.iv_chapter_right, "field 'ivChapterRight'", ImageView.class);
        // ivCollect binds iv_topcollect and takes no taps itself; only its container rl_collect is
        // made clickable.
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_topcollect, "field 'ivCollect'", ImageView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
        target.ivRewardComment = Utils.findRequiredViewAsType(source, R.id.iv_reward_comment, "field 'ivRewardComment'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
        target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
        target.rlChapterBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_bottom, "field 'rlChapterBottom'", RelativeLayout.class);
        target.rlChapterorder = Utils.findRequiredViewAsType(source, R.id.rl_chapterorder, "field 'rlChapterorder'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClickView'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClickView'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onClickView'");
        target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClickView'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
        target.tvChapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tvChapterorder'", TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvDownloaded = Utils.findRequiredViewAsType(source, R.id.tv_downloaded, "field 'tvDownloaded'", TextView.class);
        target.tvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'tvLoadingTitle'", TextView.class);
        target.tvTopgengxin = Utils.findRequiredViewAsType(source, R.id.tv_topgengxin, "field 'tvTopgengxin'", TextView.class);
        target.tvToptitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvToptitle'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_unlockchapter, "field 'frameLayout'", FrameLayout.class);
        // These views only trigger onClickView and have no activity field, so the lookup
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_detailpage, "method 'onClickView'");
        detailpageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lock_close, "method 'onClickView'");
        lockCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sharetop, "method 'onClickView'");
        sharetopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The retry button calls onViewClicked without the view, so that handler cannot tell which
        // view fired and needs no id check.
        view = Utils.findRequiredView(source, R.id.iv_downloaded_retry, "method 'onViewClicked'");
        downloadedRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * target is cleared first, so a second call throws IllegalStateException even if a later step
     * of the first call failed.
     */
    @Override
    @CallSuper
    public void unbind() {
        ComicChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the view tree be collected while the activity object
        // lives on. Code that reads these fields after unbind gets null.
        target.mTitle = null;
        target.mLoading = null;
        target.mLoadingText = null;
        target.mRLloading = null;
        target.mSeekbar_Light = null;
        target.mRecycleView = null;
        target.menuLayout = null;
        target.rlChapterLightBottom = null;
        target.rlAdPiao = null;
        target.rlAcChapter = null;
        target.rlTop = null;
        target.rlRootNonet = null;
        target.rlRootPiao = null;
        target.rlRoot = null;
        target.chapterRecycleView = null;
        target.ivAdPiao = null;
        target.ivBack = null;
        target.ivBackColor = null;
        target.ivChapterLeft = null;
        target.ivChapterRight = null;
        target.ivCollect = null;
        target.ivComment = null;
        target.ivDetail = null;
        target.ivError = null;
        target.ivMore = null;
        target.ivOreder2 = null;
        target.ivRewardComment = null;
        target.ivSetting = null;
        target.rlActionbar = null;
        target.rlChapter = null;
        target.rlChapterBottom = null;
        target.rlChapterorder = null;
        target.rlCollect = null;
        target.rlComment = null;
        target.rlDetail = null;
        target.rlSetting = null;
        target.tvCatalogue = null;
        target.tvChapterorder = null;
        target.tvCollect = null;
        target.tvDownloaded = null;
        target.tvLoadingTitle = null;
        target.tvTopgengxin = null;
        target.tvToptitle = null;
        target.frameLayout = null;

        // Each anonymous listener holds the activity, so it is detached here. Otherwise a view
        // that outlives the binding would keep the activity reachable.
        acChapterView.setOnClickListener(null);
        acChapterView = null;
        adPiaoView.setOnClickListener(null);
        adPiaoView = null;
        backView.setOnClickListener(null);
        backView = null;
        backColorView.setOnClickListener(null);
        backColorView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        detailpageView.setOnClickListener(null);
        detailpageView = null;
        lockCloseView.setOnClickListener(null);
        lockCloseView = null;
        sharetopView.setOnClickListener(null);
        sharetopView = null;
        downloadedRetryView.setOnClickListener(null);
        downloadedRetryView = null;
    }
}
