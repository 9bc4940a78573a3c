package com.welririo.cx.mvp.bookchapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.welririo.cx.NEWSApplication;
import com.welririo.cx.R;
import com.welririo.cx.adapter.ChapterDetailRvAdapter;
import com.welririo.cx.adapter.ComicReaderRvAdapter;
import com.welririo.cx.adapter.CommentsMuliteStateDetailAdapter;
import com.welririo.cx.adapter.base.ScrollLinearLayoutManager;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.bean.comic.ActStatus;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ChapterAdEntity;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.bean.comic.CommentListEntity;
import com.welririo.cx.bean.comic.CouponRewardEntity;
import com.welririo.cx.bean.db.ComicPicModel;
import com.welririo.cx.bean.db.DBChapters;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.comicRecomment.ComicRecommentDialog;
import com.welririo.cx.mvp.comment.CommentDetailPageActivity;
import com.welririo.cx.mvp.comment.CommentPageActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.welririo.cx.mvp.signed.SignedActivity;
import com.welririo.cx.notice.LastReadComic;
import com.welririo.cx.notice.NoticeServiceHelper;
import com.welririo.cx.utils.EventTracker;
import com.welririo.cx.utils.DeviceInfoUtils;
import com.welririo.cx.utils.SpUtils;
import com.welririo.cx.widget.ReaderTouchListener;
import com.welririo.cx.widget.StatParamKeys;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.utils.DateUtils;
import com.yzp.common.client.utils.ImageLoaderUtil;
import com.yzp.common.client.utils.ScreenUtil;
import com.yzp.common.client.utils.ToastUtil;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.CollectDialog;
import com.yzp.common.client.widget.CommentCouponDialog;
import com.yzp.common.client.widget.CouponGetDialog;
import com.yzp.common.client.widget.CouponRuleDialog;
import com.yzp.common.client.widget.MyRecycleview;
import com.yzp.common.client.widget.SpacesItemFourNoHeadDecoration;
import com.yzp.common.client.widget.UnCollectDialog;
import com.yzp.common.client.widget.custom.ReaderMenuLayout;

import app.bus.RxBus;
import event.ChapterRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class ComicChapterActivity extends BaseActivity<ComicChapterPresenter> implements ComicChapterContract.ComicChapterView,View.OnClickListener {

    public static final String TAG = "ComicChapterActivity";
    public static final String CHAPTER_TYPE = "chapter";
    public static final String SHARE_TYPE = "share";
    public static final String LIKE_VIEW_NAME = "iv_good";

    private final static int STATE_NONE = 0;
    private final static int STATE_ACTIVE = 1;
    public static int sReadMode = 1;
    private DBChapters currentChapter;
    private ComicRecommentDialog recommendDialog;
    private Long comicId;
    private String adBgUrl;
    private DBChapters displayedChapter;
    private LinkedList<View> cachedViews;
    private LinkedList<ComicPicModel> picList;
    private LinkedList<DBChapters> chapterHistory;
    private NoticeServiceHelper.NoticeBinder noticeBinder;

    public static String NEXT_CHAPTER_TITLE_KEY = "next_chapter_title";
    private ComicReaderRvAdapter readerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ScrollLinearLayoutManager scrollLayoutManager;
    private ChapterDetailRvAdapter chapterAdapter;

    @Inject
    RxBus rxBus;
    private ArrayList<ChapterListModel> chapterList;
    private CommentCouponDialog commentCouponDialog;
    private View emptyView;

    ImageView ivHeaderCover;
    ImageView ivLetBack;
    RelativeLayout rlPageBottom;
    ImageView ivLightIcon;
    ConstraintLayout clMenuPanel;
    ConstraintLayout clLightPanel;
    ConstraintLayout clChapterTop;
    ConstraintLayout clChapterBottom;
    FrameLayout flAdContainer;
    FrameLayout flBannerContainer;
    TextView tvRewardHint;
    Button btnAction;

    @OnClick({R.id.tv_detailpage, R.id.rl_ac_chapter, R.id.rl_setting, R.id.rl_detail, R.id.rl_comment, R.id.iv_ad_piao, R.id.rl_collect, R.id.iv_lock_close, R.id.iv_back, R.id.iv_back_color,R.id.iv_sharetop})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_color:
                submitReadRecord();
                finish();
                break;
            case R.id.tv_detailpage:
            case R.id.rl_detail:
                ComicDetaiActivity.startComicDetail(this, comicId + "");
                break;
            case R.id.rl_comment:
                if (currentChapter != null && currentChapter.getId() != null && currentChapter.getComicId() != null) {
                    CommentPageActivity.start(this, currentChapter.getId() + "", currentChapter.getComicId() + "");
                }
                break;
            case R.id.rl_setting:
                rlChapterLightBottom.setVisibility(View.VISIBLE);
                if (menuLayout != null && menuLayout.isShow()) {
                    menuLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_ac_chapter:
                presenter.loadChapterList(Tools.getDeviceId(this), comicId + "", "1", "1000000000", "");
                presenter.loadBookDetail(comicId + "", CHAPTER_TYPE);
                break;
            case R.id.iv_ad_piao:
                showPopupAd();
                break;
            case R.id.rl_collect:
                toggleCollect(readerAdapter.getCollectView());
                break;
            case R.id.iv_lock_close:
                if (rlRootPiao != null) rlRootPiao.setVisibility(View.GONE);
                break;
            case R.id.iv_sharetop:
                shareBook();
                break;
        }
    }


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.tv_loading)
    TextView mLoadingText;
    @BindView(R.id.rl_loading)
    RelativeLayout mRLloading;
    @BindView(R.id.sb_light_seekbar)
    SeekBar mSeekbar_Light;

    @BindView(R.id.rv_chapters)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_menu)
    ReaderMenuLayout menuLayout;
    @BindView(R.id.rl_chapter_light_bottom)
    RelativeLayout rlChapterLightBottom;
    @BindView(R.id.rl_ad_piao)
    RelativeLayout rlAdPiao;
    @BindView(R.id.rl_ac_chapter)
    RelativeLayout rlAcChapter;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_root_piao)
    RelativeLayout rlRootPiao;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.swipe_target)
    RecyclerView chapterRecycleView;
    @BindView(R.id.iv_ad_piao)
    ImageView ivAdPiao;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_color)
    ImageView ivBackColor;
    @BindView(R.id.iv_chapter_left)
    ImageView ivChapterLeft;
    @BindView(R.id.iv_chapter_right)
    ImageView ivChapterRight;
    @BindView(R.id.iv_topcollect)
    ImageView ivCollect;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;
    @BindView(R.id.iv_reward_comment)
    ImageView ivRewardComment;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.rl_chapter_bottom)
    RelativeLayout rlChapterBottom;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rlChapterorder;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    @BindView(R.id.tv_chapterorder)
    TextView tvChapterorder;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_downloaded)
    TextView tvDownloaded;
    @BindView(R.id.tv_loading_title)
    TextView tvLoadingTitle;
    @BindView(R.id.tv_topgengxin)
    TextView tvTopgengxin;
    @BindView(R.id.tv_toptitle)
    TextView tvToptitle;

    private int readCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 阅读顺序，正序或倒序
     */
    public void setReverseOrder(boolean reverseOrder) {
        isReverseOrder = reverseOrder;

    }

    public boolean isReverseOrder() {
        return isReverseOrder;
    }

    private final int DIRECTION_PREV = 0x01, DIRECTION_NEXT = 0x02;
    // 1 上翻，2 下翻
    private int loadDirection = DIRECTION_NEXT;
    private boolean isReverseOrder = false ;

    private ServiceConnection noticeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof NoticeServiceHelper.NoticeBinder) {
                noticeBinder = (NoticeServiceHelper.NoticeBinder) binder;
                if (comicId != 0L && lastReadChapterId != 0L && bookModel != null
                        && !TextUtils.isEmpty(bookModel.getTitle()) && !TextUtils.isEmpty(bookModel.getPic())
                        && !TextUtils.isEmpty(lastChapterTitle)) {
                    noticeBinder.updateLastRead(String.valueOf(comicId), String.valueOf(lastReadChapterId), bookModel.getTitle(), lastChapterTitle, bookModel.getPic());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            noticeBinder = null;
        }
    };



    @BindView(R.id.fl_unlockchapter)
    FrameLayout frameLayout;
    UnlockChapterFragment unlockFragment;


    /**
     * 客户端检测网络状况
     */
    void checkNetwork() {
        if (!Tools.isConnected(this)) {
            if (mRLloading != null) mRLloading.setVisibility(View.GONE);
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.GONE);
        }
    }

    /**
     * 切换目录的正序或倒序
     */
    public void toggleOrder() {
        // 更新阅读顺序
        setReverseOrder(!isReverseOrder());
        if (!isReverseOrder()) {
            ivOreder2.setSelected(true);
            tvChapterorder.setText("章节倒序");
        } else {
            tvChapterorder.setText("章节正序");
            ivOreder2.setSelected(false);
        }

        reverseChapterList();

    }

    public String getBigPic() {
        return coverBigPic;
    }


    private int findChapterPosition(Long id) {
        for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
            if (id.intValue() == chapterAdapter.getItem(i).getId().intValue()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onChapterLoaded(DBChapters chapter) {
        if (rlRootNonet != null) rlRootNonet.setVisibility(View.GONE);
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            displayChapter(chapter);
        } else {
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
        }

    }

    public boolean isChapterUnlocked() {
        return isChapterUnlocked;
    }

    public void setChapterUnlocked(boolean chapterUnlocked) {
        isChapterUnlocked = chapterUnlocked;
    }

    @Override
    public void onBookLoaded(BookListModel book, String type) {
        if (type.equals(ComicChapterActivity.CHAPTER_TYPE)) {
            if (book != null && book.getLastReadChapter() != null && book.getLastReadChapter().getId() != null) {
                if (chapterAdapter != null) {
                    chapterAdapter.setCurrentChapterId(book.getLastReadChapter().getId());
                    chapterAdapter.setCurrentPosition(findChapterPosition(book.getLastReadChapter().getId()));
                    chapterAdapter.notifyDataSetChanged();
                }
                if (chapterRecycleView != null && chapterRecycleView.getLayoutManager() != null) {
                    ((GridLayoutManager) chapterRecycleView.getLayoutManager()).scrollToPositionWithOffset(chapterAdapter.getCurrentPosition(), 0);
                }
            }
        }

        this.bookModel = book;

        if (bookModel != null) {

            if (bookModel.getIfend() == 1) {
                if (tvToptitle != null) tvToptitle.setText(getString(R.string.finish));
                if (tvTopgengxin != null && bookModel.getLastchapter() != null)
                    tvTopgengxin.setText("共" + bookModel.getLastchapter() + "话");
            } else {
                if (tvToptitle != null) tvToptitle.setText("连载中");
                if (tvTopgengxin != null && bookModel.getLastchapter() != null)
                    tvTopgengxin.setText("更新至" + bookModel.getLastchapter() + "话");
            }

            if (bookModel.getIf_fav() != null) {
                ivCollect.setSelected(bookModel.getIf_fav() == 1);
                collectState = bookModel.getIf_fav();

            }

            if (!TextUtils.isEmpty(bookModel.getBigpic())) {
                coverBigPic = bookModel.getBigpic();
            }
            if (noticeBinder != null && lastReadChapterId != 0 && !TextUtils.isEmpty(lastChapterTitle)) {
                noticeBinder.updateLastRead(String.valueOf(comicId), String.valueOf(lastReadChapterId), bookModel.getTitle(), lastChapterTitle, bookModel.getPic());
            }
        }
    }

    @OnClick(R.id.iv_downloaded_retry)
    public void onViewClicked() {
        initData();
    }

    private ChapterAdEntity chapterAdEntity;
    private BookListModel bookModel;
    private String coverBigPic;

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_chapter);
    }

    @Override
    public void initDagger() {
        appComponent.inject(this);
    }

    @Override
    public void showTitle(String text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void initToolbar() {

    }


    private void initPlaceholder() {

    }

    private boolean isProcessing = false;
    private boolean isUnlockSuccess = false;

    public void handleUnlockResult(Integer retcode, String orderid) {
        if (!Tools.isEmptyString(orderid)) {
            if(rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
            if (retcode==1) {
                //解锁成功
                if (frameLayout != null) frameLayout.setVisibility(View.GONE);
                // the unlocked chapter replaces its preview, which has the same id
                lastLoadedChapter = null;
                shouldResetList = true;
                shouldScrollToTop = true;

                if (presenter != null) {
                    presenter.queryOrder(orderid, Tools.getDeviceId(this), DeviceInfoUtils.getChannel(this));
                }

            } else if (retcode==0) {
                //解锁中
                if (!this.isProcessing) {
                   markProcessing(orderid);
                } else {
                    ToastUtil.showToast(this, "正在处理，请稍后");
                }
            }
        } else {
            if ( frameLayout!= null) frameLayout.setVisibility(View.GONE);
            if (rlRootNonet!=null)rlRootNonet.setVisibility(View.VISIBLE);
        }
    }

    private void markProcessing(String orderId) {
        this.isProcessing = true;
        this.isUnlockSuccess = false;
    }


    @Override
    public void onNextChapter(DBChapters chapter) {
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            displayChapter(chapter);
        } else {
            showToast("没有下一话");
        }

    }

    @Override
    public void onPreviousChapter(DBChapters chapter) {
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            displayChapter(chapter);
        } else {
            showToast("没有上一话");
        }
    }

    @Override
    public void onChapterListLoaded(List<ChapterListModel> list) {
        if (list != null && list.size() != 0) {
            if (chapterAdapter != null) {
                chapterAdapter.setNewData(list);
            }
            rlChapterBottom.setVisibility(View.VISIBLE);
            if (menuLayout != null && menuLayout.isShow()) {
                menuLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void toggleMenu() {
        if (menuLayout != null && !menuLayout.isShow()) {
            menuLayout.setVisibility(View.VISIBLE);
        } else if (menuLayout != null) {
            if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                rlChapterBottom.setVisibility(View.GONE);
            }
            menuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChapterAdLoaded(ChapterAdEntity entity) {
        if (rlRootPiao != null) rlRootPiao.setVisibility(View.VISIBLE);
        if (entity != null && entity.getPic() != null) {
            chapterAdEntity = entity;
            if (ivAdPiao != null) {
                ImageLoaderUtil.LoadImage(this, entity.getPic(), ivAdPiao);
            }
        } else {
            chapterAdEntity = null;
            if (rlRootPiao != null) rlRootPiao.setVisibility(View.GONE);
        }
    }

    public void closeUnlockPage() {
        if (readerAdapter != null && readerAdapter.getData() != null && readerAdapter.getData().size() > 0) {
            frameLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }


    private void updateMenuVisibility() {
        try {
            if (!mRecycleView.canScrollVertically(-1)) {
                // 如果无法再向上滑动，说明已经到达列表顶部
                if (menuLayout != null && !menuLayout.isShow()) {
                    menuLayout.setVisibility(View.VISIBLE);
                }
            } else if (!mRecycleView.canScrollVertically(1)) {
                // 如果无法再向下滑动，说明已经到达列表底部
                if (menuLayout != null && !menuLayout.isShow()) {
                    menuLayout.setVisibility(View.VISIBLE);

                }
            } else {
                if (menuLayout != null && menuLayout.isShow()) {
                    menuLayout.setVisibility(View.GONE);
                    rlChapterLightBottom.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            if (menuLayout != null && menuLayout.isShow()) {
                menuLayout.setVisibility(View.GONE);
                rlChapterLightBottom.setVisibility(View.GONE);
            }
        }

    }

    // 在视图的随机位置模拟一次点击
    private void simulateClick(View view, float x, float y) {
        long downTime = System.currentTimeMillis();
        Random random = new Random(downTime);
        Rect rect = new Rect();
        view.getHitRect(rect);
        int clickX = random.nextInt(rect.width()) + rect.left;
        int clickY = random.nextInt(rect.height()) + rect.top;
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, clickX, clickY, 0));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null && view.getHeight() > 0 && view.getWidth() > 0) {
                    MotionEvent event = MotionEvent.obtain(downTime, System.currentTimeMillis(), MotionEvent.ACTION_UP, clickX, clickY, 0);
                    view.dispatchTouchEvent(event);
                }
            }
        }, 50L);
    }


    private String resumeTime;


    public static void start(Context context, Long bookid, Long chapterId, String adUrl, String signName) {
        Intent intent = new Intent(context, ComicChapterActivity.class);
        intent.putExtra("bookid", bookid);
        intent.putExtra("captid", chapterId);
        intent.putExtra("captitle", adUrl);
        intent.putExtra("signname", signName);

        ((Activity) context).startActivity(intent);
    }


    @Override
    public void initData() {


        checkNetwork();
        if (!Tools.isConnected(this)) {
            showToast("网络加载失败");
            return;
        }

        presenter.loadChapter(Tools.getDeviceId(this), "default");
        presenter.loadBookDetail(comicId + "", SHARE_TYPE);
        presenter.loadReadRecord(comicId + "", Tools.getUidorNull(), Tools.getDeviceId(this));
        presenter.loadChapterAd(DeviceInfoUtils.getChannel(this));


    }




    @Override
    public void initViewsAndListener() {

        cachedViews = new LinkedList<>();
        picList = new LinkedList<>();
        chapterHistory = new LinkedList<>();
        adBgUrl = getIntent().getStringExtra("ad_bg");
        comicId = getIntent().getLongExtra("bookid", 0);
        initialChapterId = (int) getIntent().getLongExtra("captid", 0);
        signName = getIntent().getStringExtra("signname");
        presenter.init(this, initialChapterId);

        mRLloading.setVisibility(View.VISIBLE);
        mLoadingText.setText("正在加载,请稍后...");
        loadNativeAd();
        hideSystemUi();
        mLoading.setImageResource(R.drawable.header_animator);
        ((AnimationDrawable) mLoading.getDrawable()).start();
        initReader();
        initBrightnessBar();
        initStatusBar();
        mRLloading.setOnClickListener(null);


        initChapterList();
        initUnlockFragment();

        initPlaceholder();
        updateCommentIcon();

    }

    private void initChapterList() {

        chapterList = new ArrayList<>();
        chapterAdapter = new ChapterDetailRvAdapter(chapterList, this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        chapterRecycleView.setLayoutManager(layoutManager);
        chapterRecycleView.addItemDecoration(new SpacesItemFourNoHeadDecoration(14));

        chapterRecycleView.setLayoutManager(layoutManager);
        chapterRecycleView.setAdapter(chapterAdapter);

        chapterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                ChapterListModel chapterModel = chapterAdapter.getItem(position);

                if (chapterModel != null && chapterModel.getId() != null) {
                    if (isChapterUnlocked) {
                        isAdWatched = true;
                        shouldResetList = true;
                        shouldScrollToTop = true;
                        if ("1".equals(chapterModel.getChapter())) {
                            // 如果是第一话，处理逻辑
                            isNonFirstChapter = false;
                            chapterAdapter.setCurrentChapterId(chapterModel.getId());
                            chapterAdapter.notifyDataSetChanged();
                            presenter.setChapterId(chapterModel.getId());

                            presenter.loadChapter(Tools.getDeviceId(ComicChapterActivity.this), "default");
                        } else {
                            // 处理其它话章节的逻辑
                            isNonFirstChapter = true;
                            chapterAdapter.setCurrentChapterId(chapterModel.getId());
                            chapterAdapter.notifyDataSetChanged();
                            presenter.setChapterId(chapterModel.getId());

                            presenter.loadChapter(Tools.getDeviceId(ComicChapterActivity.this), "default");
                            upSwipeCount = 0;
                            downSwipeCount = 0;
                        }
                    } else {
                        isAdWatched = false;
                        showToast("看完视频解锁下一话~");
                    }
                }

                if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                }


            }

        });


        rlChapterorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrder();
            }
        });


    }


    /**
     * 获取章节详情
     *
     * @param signName
     */
    @Override
    public void onChapterDetail(String signName, DBChapters chapter) {
        dismissLoading();
        mRLloading.setVisibility(View.GONE);
        //解锁参数赋值

        if (chapter != null && chapter.getId() != null) {
            frameLayout.setVisibility(View.VISIBLE);
            unlockFragment.setChapterInfo(signName, chapter);

        }
    }

    private void updateCommentIcon() {
        try {
            ActStatus actStatus = (ActStatus) NEWSApplication.getCache(false, "act_key");
            if (actStatus != null) {


                if (((ActStatus) NEWSApplication.getCache(false, "act_key")).getComment() != null && ((ActStatus) NEWSApplication.getCache(false, "act_key")).getComment() == 1) {
                    if (ivComment != null) ivComment.setImageResource(R.mipmap.icon_read_comment01);
                } else {
                    if (ivComment != null) ivComment.setImageResource(R.mipmap.icon_read_comment);
                }
            }
        } catch (Exception e) {
            if (ivComment != null) ivComment.setImageResource(R.mipmap.icon_read_comment);

        }

    }

    //初始化亮度条
    private void initBrightnessBar() {

        rlChapterLightBottom.setVisibility(View.GONE);

        mSeekbar_Light.setProgress(ScreenUtil.getScreenBrightness(this));
        mSeekbar_Light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ScreenUtil.setScreenBrightness(ComicChapterActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void initStatusBar() {//状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           setTranslucentStatus(true);
        }
    }

    private void initUnlockFragment() {
        unlockFragment = UnlockChapterFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(frameLayout.getId(), unlockFragment).
                setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

        frameLayout.setVisibility(View.GONE);
    }


    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    private void initReader() {

        readerAdapter = new ComicReaderRvAdapter(picList, this);
        scrollLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(scrollLayoutManager);
        mRecycleView.setAdapter(readerAdapter);
        mRecycleView.setOnTouchListener(new ReaderTouchListener(this, new ReaderTouchListener.ReaderTouchCallback() {

            @Override
            public void onTap(int x, int y) {
                if (rlChapterBottom != null && rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                } else if (rlChapterBottom != null && rlChapterLightBottom.getVisibility() == View.VISIBLE) {
                    rlChapterLightBottom.setVisibility(View.GONE);
                } else {
                    presenter.onReaderTap(0.5f, 0.5f);
                }
            }

            @Override
            public void onLongPress() {
            }
        }));


        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                onScrollIdle(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy < 0) {
                    isScrollingDown = true;
                } else if (dy > 0) {
                    isScrollingDown = false;
                }

            }
        });

        readerAdapter.setReaderItemCallback(new ComicReaderRvAdapter.ReaderItemCallback() {
            @Override
            public View getAdView(int itemType) {
                return adLayoutView;
            }

            @Override
            public LinkedList<View> getAdViewList(int adSize) {
                return cachedViews;
            }

            @Override
            public void onLoadAd(int position) {
                loadNativeAd();
            }
        });
        readerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ComicPicModel comicPicModel = readerAdapter.getItem(position);

                if (readerAdapter.getItemViewType(position) == 2) {
                    switch (view.getId()) {
                        case R.id.tv_createtopic:
                        case R.id.tv_lookall:
                            if (currentChapter != null && currentChapter.getId() != null && currentChapter.getComicId() != null) {
                                CommentPageActivity.start(ComicChapterActivity.this, currentChapter.getId() + "", currentChapter.getComicId() + "");
                            }

                            break;
                        case R.id.ll_like:
                            ImageView tvLike = null;
                            if (view.getParent() != null) {
                                tvLike = ((ViewGroup) view.getParent()).findViewById(R.id.iv_good);
                            }


                            if (LocalDataManager.getInstance().isLogin()) {
                                if (tvLike != null && !tvLike.isSelected()) {
                                    tvLike.setSelected(true);
                                    if (chapterHistory != null && chapterHistory.size() > position) {
                                        chapterHistory.get(position).setIf_love(1);
                                    }
                                    if (presenter != null && currentChapter != null && currentChapter.getId() != null) {
                                        presenter.likeChapter(Tools.getDeviceId(ComicChapterActivity.this), Tools.getUidorNull(), Tools.getTokenorNull(), currentChapter.getId() + "");
                                    }
                                } else {
                                    showToast("已经赞过了");
                                }
                            } else {
                                Intent intent = new Intent(ComicChapterActivity.this, LoginByPasswordActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case R.id.ll_collect:
                            ImageView tvcollect = null;
                            if (view.getParent() != null) {
                                tvcollect = ((ViewGroup) view.getParent()).findViewById(R.id.iv_topcollect);
                            }
                            toggleCollect(tvcollect);
                            break;
                        case R.id.ll_share:
                            shareBook();

                            break;
                        case R.id.look_video_btn:


                            if (comicPicModel.getIsShowBtn() != null && comicPicModel.getIsShowBtn() == -1) {

                            } else {
                                //判断广告是否已经缓存加载成功
                                if (readerAdapter.getRewardedAd() != null) {
                                    readerAdapter.resetRewardedAd();
                                    if (chapterHistory != null && chapterHistory.size() > 0) {
                                        //判断上翻或者下翻
                                        if (loadDirection == DIRECTION_PREV) {
                                            currentChapter = chapterHistory.getFirst();
                                        } else if (loadDirection == DIRECTION_NEXT) {
                                            currentChapter = chapterHistory.getLast();
                                        }
                                    }
                                    showRewardAd(readerAdapter.getRewardedAd());
                                }
                            }

                            break;
                    }
                }
            }
        });

        readerAdapter.setReaderBindListener(new ComicReaderRvAdapter.ReaderBindListener() {
            @Override
            public void onBind(View likeView, View collectView, int position) {
                if (chapterHistory != null && chapterHistory.size() > position) {
                    DBChapters dbChapters = chapterHistory.get(position);
                    if (dbChapters != null) {
                        if (chapterHistory.get(position).getIf_love() != null) {
                            if (chapterHistory.get(position).getIf_love() == 1) {
                                likeView.setSelected(true);
                            } else {
                                likeView.setSelected(false);
                            }
                        }
                        collectView.setSelected(collectState == 1);
                        ivCollect.setSelected(collectState == 1);
                    }
                }
            }
        });

    }

    private void showRewardAd(PAGRewardedAd rewardAd) {
        rewardAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem rewardItem) {
                isChapterUnlocked = true;
                isAdWatched = true;
                if (isAdWatched) {
                    // 加载下一章或上一章
                    if (loadDirection == DIRECTION_PREV) {
                        loadPreviousChapterAd();
                    } else if (loadDirection == DIRECTION_NEXT) {
                        loadNextChapterAd();
                    }
                }

            }

            @Override
            public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
                isAdWatched = false;
                showToast("看完视频解锁下一话~");
            }
        });
        rewardAd.show(this);


    }

    private boolean isAdEnabled = true;


    public void disableAd() {
        isAdEnabled = false;
    }

    public void reverseChapterList() {
        Collections.reverse(chapterAdapter.getData());
        chapterAdapter.notifyDataSetChanged();
    }

    private void submitReadRecord() {
        if (signName != null && displayedChapter != null) {
            switch (signName) {
                case "gengxin"://更新——上报阅读章节
                    rxBus.post(new ChapterRecord(displayedChapter.getId(), displayedChapter.getName()));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 加载下一章
     */
    private void loadNextChapter() {
        if (currentChapter == null) {
            return;
        }
        int nextChapterId = currentChapter.getId_next();
        if (nextChapterId != 0) {
            if (isChapterUnlocked) {
                presenter.setChapterId(nextChapterId);
                presenter.loadChapter(Tools.getDeviceId(this), "up");
            }
        } else {
            showRecommendDialog();
        }
    }

    private void showRecommendDialog() {
        try {
            if (recommendDialog == null) {
                recommendDialog = new ComicRecommentDialog();  // 初始化Fragment
            }
            if (bookModel != null && bookModel.getId() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bookModel.getId() + "");
                recommendDialog.setArguments(bundle);
                if (!recommendDialog.isAdded() && getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName()) == null) {
                    recommendDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                }
            }

        } catch (Exception e) {

        }

    }

    private void loadPreviousChapter() {
        if (currentChapter == null) {
            return;
        }
        int previousChapterId = currentChapter.getId_last();
        if (previousChapterId != 0) {
            if (isChapterUnlocked) {
                presenter.setChapterId(previousChapterId);
                presenter.loadChapter(Tools.getDeviceId(this), "down");
            }
        } else {
            showToast("没有上一章了");
        }
    }

    /**
     * 看完广告后加载下一章
     */
    private void loadNextChapterAd() {
        if (currentChapter == null) {
            return;
        }
        int nextChapterId = currentChapter.getId_next();
        if (nextChapterId != 0) {
            if (isChapterUnlocked) {
                presenter.setChapterId(nextChapterId);
                presenter.loadChapterAfterAd("up", Tools.getDeviceId(this), DeviceInfoUtils.getChannel(this));
            }
        } else {
            showRecommendDialog();
        }
    }

    private void loadPreviousChapterAd() {
        if (currentChapter == null) {
            return;
        }
        int previousChapterId = currentChapter.getId_last();
        if (previousChapterId != 0) {
            if (isChapterUnlocked) {
                presenter.setChapterId(previousChapterId);
                presenter.loadChapterAfterAd("down", Tools.getDeviceId(this), DeviceInfoUtils.getChannel(this));
            }
        } else {
            showToast("没有上一章了");
        }
    }


    private int upSwipeCount = 0;
    private int downSwipeCount = 0;
    /**
     * 章节是否解锁
     */
    private boolean isChapterUnlocked = true;


    private boolean isScrollingDown = false;
    private boolean shouldScrollToTop = false;
    private boolean isNonFirstChapter = false;
    /**
     * 看完广告
     */
    private boolean isAdWatched = true;

    /**
     * 上/下翻重置阅读列表
     */
    private boolean shouldResetList = false;

    private void onScrollIdle(RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                isAdWatched = true;
                if (!mRecycleView.canScrollVertically(-1)) {
                    // 处理上翻
                    upSwipeCount++;
                    if (upSwipeCount > 1) {
                        if (isChapterUnlocked) {
                            //上翻
                            loadDirection = DIRECTION_PREV;

                            loadPreviousChapter();
                        } else {
                            showToast("看完视频解锁下一话~");
                        }

                    }
                } else if (!mRecycleView.canScrollVertically(1)) {
                    // 处理下翻
                    downSwipeCount++;

                    if (downSwipeCount > 1) {
                        if (isChapterUnlocked) {
                            //下翻
                            loadDirection = DIRECTION_NEXT;

                            loadNextChapter();
                        } else {
                            showToast("看完视频解锁下一话~");
                        }
                    }
                }

                //当前显示章节
                int firstVisibleItem = 0;
                int lastVisibleItem = 0;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //判断是当前layoutManager是否为LinearLayoutManager
                // 如果是LinearLayoutManager说明可以获取第一个可见view的位置和最后一个可见view的位置
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                }

                if (isScrollingDown) {
                    currentChapter = chapterHistory.get(firstVisibleItem);
                } else {
                    currentChapter = chapterHistory.get(lastVisibleItem);
                }
                if (currentChapter != null && currentChapter.getName() != null) {
                    showTitle(currentChapter.getName());
                    showSubtitle(currentChapter.getName());
                }
            } catch (Exception e) {
            }

        }
        return;
    }

    private DBChapters lastLoadedChapter;

    /**
     * 已阅读章节数
     */
    private int readChapterCount = 0;
    /**
     * 阅读列表中的章节数
     */
    private int chapterLoadCount = 0;
    private Long lastReadChapterId = 0L;
    private String lastChapterTitle = "";
    private View adLayoutView = null;
    private boolean isVipChapter = false;

    private void displayChapter(DBChapters chapter) {
        if (chapter != null) {
            isNewChapter = true;
            if (lastLoadedChapter == null) {
                lastLoadedChapter = chapter;
            } else if (lastLoadedChapter.getId().equals(chapter.getId())) {
                isNewChapter = false;
            } else {
                lastLoadedChapter = chapter;
            }
            if (!isNewChapter) {
                return;
            }
            currentChapter = chapter;
            displayedChapter = chapter;
            if (currentChapter.getName() != null) {
                showTitle(currentChapter.getName());
                showSubtitle(currentChapter.getName());
            }
            if (currentChapter != null && currentChapter.getPiclist() != null && currentChapter.getPiclist().size() > 0) {
                readChapterCount++;
                chapterLoadCount++;
                if (shouldResetList) {
                    chapterLoadCount = 1;
                    chapterHistory.clear();
                    picList.clear();
                    shouldResetList = false;
                }
                List<ComicPicModel> chapterPics = currentChapter.getPiclist();
                if ((currentChapter.getIfvipuser() != null && currentChapter.getIfvipuser() == 1) || (currentChapter.getIfshowad() != null && currentChapter.getIfshowad() == 0)) {
                    isVipChapter = true;
                } else {
                    isVipChapter = false;
                }

                //章节末尾追加尾部条目
                ComicPicModel endPic = new ComicPicModel();
                endPic.setItemType(2);
                endPic.setVip(isVipChapter);
                endPic.setAdType(-1);
                chapterPics.add(endPic);

                if (comicId != 0 && lastReadChapterId != 0 && bookModel != null && !TextUtils.isEmpty(bookModel.getTitle()) && !TextUtils.isEmpty(bookModel.getPic()) && !TextUtils.isEmpty(lastChapterTitle)) {
                    LastReadComic lastReadComic = new LastReadComic(String.valueOf(comicId), String.valueOf(lastReadChapterId), bookModel.getTitle(), lastChapterTitle, bookModel.getPic());
                    SpUtils.getInstance().putString(NoticeServiceHelper.SP_LAST_COMIC_DATA, new Gson().toJson(lastReadComic));
                }
                //区分上翻
                if (loadDirection == DIRECTION_PREV) {
                    picList.addAll(0, chapterPics);
                    //上翻列表刷新还是用setNewData
                    readerAdapter.setNewData(picList);
                    //上翻后，要保持当前阅读位置
                    mRecycleView.scrollToPosition(chapterPics.size() - 1);
                    for (ComicPicModel model : chapterPics) {
                        chapterHistory.add(0, currentChapter);
                    }
                } else if (loadDirection == DIRECTION_NEXT) {

                    //添加下一章需要先删除最上面一章,漫画页数
                    if (chapterHistory != null && chapterHistory.size() > 0 && picList != null && picList.size() > 0) {

                        DBChapters rmChap = chapterHistory.getFirst();
                        if (picList.size() == chapterHistory.size()) {
                            Integer idNext = rmChap.getId_next();
                            if (chapterLoadCount > 5) {
                                int rmCount = 0;
                                for (DBChapters model : chapterHistory) {
                                    if (model.getId_next() == idNext) {
                                        rmCount++;
                                    }
                                }
                                for (int i = 0; i < rmCount; i++) {
                                    chapterHistory.remove();
                                    picList.remove();
                                }
                                chapterLoadCount--;
                            }
                        }
                    }

                    picList.addAll(chapterPics);
                    readerAdapter.setNewData(picList);
                    if (shouldScrollToTop) {
                        mRecycleView.scrollToPosition(0);
                        shouldScrollToTop = false;
                    } else {
                        if (chapterLoadCount >= 5) {
                            if (picList.size() - chapterPics.size() > 0) {
                                mRecycleView.scrollToPosition(picList.size() - chapterPics.size() - 1);
                            }
                        }

                    }


                    for (ComicPicModel model : chapterPics) {
                        chapterHistory.add(currentChapter);
                    }
                }

                lastReadChapterId = currentChapter.getId();
                lastChapterTitle = currentChapter.getName();

                if (noticeBinder != null && bookModel != null && !TextUtils.isEmpty(bookModel.getPic()) && !TextUtils.isEmpty(bookModel.getTitle())) {
                    noticeBinder.updateLastRead(String.valueOf(comicId), String.valueOf(lastReadChapterId), bookModel.getTitle(), lastChapterTitle, bookModel.getPic());

                }

                releaseImageMemory();
            }
            loadDirection = DIRECTION_NEXT;
            mRLloading.setVisibility(View.GONE);
            presenter.loadUnlockInfo(currentChapter.getId() + "", this);

        }
    }


    private void releaseImageMemory() {
        // 清理Glide的缓存
        clearGlideMemory(this);
    }

    public void clearGlideMemory(Context context) {

        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CouponRuleDialog couponRuleDialog;

    private void showCouponRule(String title, String rule) {
        try {
            if (couponRuleDialog != null && couponRuleDialog.isShowing()) {
                couponRuleDialog.dismiss();
                couponRuleDialog = null;
            }
            couponRuleDialog = new CouponRuleDialog(this, title, rule);
            couponRuleDialog.setCanceledOnTouchOutside(false);
            couponRuleDialog.setListener(new CouponRuleDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                }

                @Override
                public void OnClickCancel() {
                    couponRuleDialog.dismiss();
                    if (LocalDataManager.getInstance().isLogin()) {
                        SignedActivity.start(ComicChapterActivity.this);
                    } else {
                        LoginByPasswordActivity.start(ComicChapterActivity.this);
                    }
                    couponRuleDialog.dismiss();
                }
            });
            if (!this.isFinishing()) {
                couponRuleDialog.show();
            }
        } catch (Exception e) {
        }
    }

    private void showPopupAd() {
        if (chapterAdEntity != null) {
            String desp = "";
            if (!Tools.isEmptyString(chapterAdEntity.getTantext())) {
                desp = chapterAdEntity.getTantext();
            }
            String title = "";
            if (!Tools.isEmptyString(chapterAdEntity.getTitle())) {
                title = chapterAdEntity.getTitle();
            }
            showCouponRule(title, desp);
        }

    }


    /**
     * 组装阅读统计参数
     *
     * @param adClick
     */
    private void reportReadStats(int adClick) {

        try {
            Map<String, String> params = new HashMap<>();
            params.put(StatParamKeys.KEY_UID, Tools.getUidorNull());
            params.put(StatParamKeys.KEY_DEVICE_ID, Tools.getDeviceId(this));

            if (currentChapter != null && currentChapter.getComicId() != null) {
                params.put(StatParamKeys.KEY_COMIC_ID, currentChapter.getComicId() + "");
            }
            if (currentChapter != null && currentChapter.getId() != null) {
                params.put(StatParamKeys.KEY_CHAPTER_ID, currentChapter.getId() + "");
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void showCouponReward(Object reward) {
        if (reward instanceof CouponRewardEntity) {
            CouponRewardEntity couponRewardEntity = (CouponRewardEntity) reward;
            if (couponRewardEntity != null) {
                if (couponRewardEntity.getCoupon() != 0) {
                    new CouponGetDialog.Builder(this).setTitle("点赞成功").setCouponNum(couponRewardEntity.getCoupon() + "").build().showDialog();
                }

            }
        }

    }
    @Override
    public void showCouponDialog(Long increase,Long total) {
       try {
           if (increase > 0) {
               String titleDialog="恭喜看视频\n获得"+increase+"张阅读券";
               String desp = "我的阅读券" + total + "张";


               if (commentCouponDialog != null && commentCouponDialog.isShowing()) {
                   commentCouponDialog.dismiss();
                   commentCouponDialog = null;
               }
               commentCouponDialog = new CommentCouponDialog(this, titleDialog, desp);
               commentCouponDialog.setCanceledOnTouchOutside(false);
               commentCouponDialog.setListener(new CommentCouponDialog.onClickListener() {
                   @Override
                   public void OnClickConfirm() {
                   }

                   @Override
                   public void OnClickCancel() {
                       commentCouponDialog.dismiss();
                   }
               });
               if (!this.isFinishing()) {
                   commentCouponDialog.show();
               }
           }
       }catch (Exception e){

       }
    }


    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    private boolean isNewChapter = true;
    private int initialChapterId;


    @Override
    protected void onDestroy() {
        if (comicId != 0 && lastReadChapterId != 0 && bookModel != null && !TextUtils.isEmpty(bookModel.getTitle()) && !TextUtils.isEmpty(bookModel.getPic()) && !TextUtils.isEmpty(lastChapterTitle)) {
            LastReadComic lastReadComic = new LastReadComic(String.valueOf(comicId), String.valueOf(lastReadChapterId), bookModel.getTitle(), lastChapterTitle, bookModel.getPic());
            SpUtils.getInstance().putString(NoticeServiceHelper.SP_LAST_COMIC_DATA, new Gson().toJson(lastReadComic));
        }
        if (chapterHistory != null) {
            chapterHistory.clear();
            chapterHistory = null;
        }
        if (picList != null) {
            picList.clear();
            picList = null;
        }
        if (chapterList != null) {
            chapterList.clear();
            chapterList = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && menuLayout != null && menuLayout.isShow()) {
            if (menuLayout != null && menuLayout.isShow()) {
                menuLayout.setVisibility(View.GONE);
            }
            return false;
        }


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitReadRecord();
            if (collectState == 0) {
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收藏状态，1 为已收藏
     */
    private int collectState = 0;

    @Override
    public void showCollectSuccess(Object data) {
        ToastUtil.showToast(this, R.string.collectSucess);
    }

    @Override
    public void onRequestComplete() {

    }

    private void showCollectDialog() {
        CollectDialog dialog = new CollectDialog(this, "是否收藏该漫画", "收藏后才会收到更新提醒哦！");

        dialog.setCanceledOnTouchOutside(false);// 触摸外部不消失
        dialog.setListener(new CollectDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (currentChapter != null) {
                    presenter.addCollect(Tools.getDeviceId(ComicChapterActivity.this), currentChapter.getComicId() + "");

                }
                dialog.dismiss();
                finish();

            }

            @Override
            public void OnClickCancel() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    private void showUnCollectDialog(ImageView collectView) {
        String content = getString(R.string.uncollectContent);
        String cancelText = getString(R.string.uncollectCancle);
        String confirmText = getString(R.string.uncollectConfirm);
        UnCollectDialog dialog = new UnCollectDialog(this, cancelText, confirmText, content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new UnCollectDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                dialog.dismiss();
            }

            @Override
            public void OnClickCancel() {
                if (collectView != null) {
                    collectView.setSelected(false);
                }
                collectState = 0;
                ivCollect.setSelected(false);
                if (currentChapter != null) {
                    presenter.cancelCollect(Tools.getDeviceId(ComicChapterActivity.this), currentChapter.getComicId() + "");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void toggleCollect(ImageView collectView) {
        if (collectView == null) {
            if (ivCollect.isSelected()) {
                showUnCollectDialog(collectView);
            } else {
                collectState = 1;
                ivCollect.setSelected(true);
                if (currentChapter != null) {
                    presenter.addCollect(Tools.getDeviceId(this), currentChapter.getComicId() + "");
                }
            }
        } else if (collectView.isSelected()) {
            showUnCollectDialog(collectView);
        } else {
            collectState = 1;
            collectView.setSelected(true);
            ivCollect.setSelected(true);
            if (currentChapter != null) {
                presenter.addCollect(Tools.getDeviceId(this), currentChapter.getComicId() + "");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String pauseTime = DateUtils.getTime();
        if (!TextUtils.isEmpty(resumeTime) && readChapterCount != 0) {
            long diff = DateUtils.getTimeSpan(pauseTime, resumeTime, 1000);
            EventTracker.onEvent(this, "read_time", "阅读" + readChapterCount + "章，阅读时长" + diff + "秒", "", "action_comice_read_time");
        }
        NoticeServiceHelper.unbind(this, noticeServiceConnection);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = DateUtils.getTime();
        EventTracker.onEvent(this, "jump_read_detail", "", signName, "action_comice_chapter");
        NoticeServiceHelper.bind(this, noticeServiceConnection);

    }

    private void shareBook() {
        if (bookModel != null) {
            String title = "";
            if (!Tools.isEmptyString(bookModel.getTitle())) {
                title = bookModel.getTitle();
            }
            String pic = "";
            if (bookModel.getPic() != null) {
                pic = bookModel.getPic();
            }
            String info = "";
            if (bookModel.getInfo() != null) {
                info = bookModel.getInfo();
            }


            String bookId = "";
            if (bookModel != null && bookModel.getId() != null) {
                bookId = bookModel.getId() + "";
            }

        }

    }


    private void loadNativeAd() {
        PAGNativeRequest request = new PAGNativeRequest();
        PAGNativeAd.loadAd("YOUR_NATIVE_AD_SLOT_ID", request, new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println(code);
            }

            @Override
            public void onAdLoaded(PAGNativeAd ad) {
                final PAGNativeAdData adData = ad.getNativeAdData();
                if (adData == null) {
                    return;
                }
                RelativeLayout adView = (RelativeLayout) LayoutInflater.from(ComicChapterActivity.this).inflate(R.layout.new_api_listitem_pangle_feed_ad_view, null);
                ImageView ivDislike = adView.findViewById(R.id.iv_listitem_dislike);
                TextView tvTitle = adView.findViewById(R.id.tv_listitem_ad_title);
                TextView tvDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
                FrameLayout MediaViewContainer = adView.findViewById(R.id.iv_listitem_video);
                ImageView logoView = adView.findViewById(R.id.iv_listitem_icon);
                Button creativeButton = adView.findViewById(R.id.tt_creative_btn);
                RelativeLayout logoLayout = adView.findViewById(R.id.tt_ad_logo);

                //PAGLogo的添加代码
                if (logoLayout != null && adData.getAdLogoView() != null) {
                    //获取到LogoView.并添加到布局容器中
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    logoLayout.addView(adData.getAdLogoView(), params);
                }

                //可以被点击的view
                List<View> clickViewList = new ArrayList<>();
                //触发创意广告的view（点击下载或拨打电话）
                List<View> creativeViewList = new ArrayList<>();


                clickViewList.add(MediaViewContainer);
                creativeViewList.add(creativeButton);

                tvTitle.setText(adData.getTitle());
                tvDescription.setText(adData.getDescription());

                //广告图标
                PAGImageItem logoIcon = adData.getIcon();
                if (logoIcon != null && logoIcon.getImageUrl() != null) {
                    Glide.with(ComicChapterActivity.this).load(logoIcon.getImageUrl()).into(logoView);
                }

                String buttonText = adData.getButtonText();
                if (TextUtils.isEmpty(buttonText)) {
                    creativeButton.setText("下载");
                } else {
                    creativeButton.setText(adData.getButtonText());
                }

                //调用PAGNativeAd对象的registerView方法，注册可点击的view.
                ad.registerViewForInteraction(adView, clickViewList, creativeViewList, ivDislike, new PAGNativeAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        if (adData != null) {
                            Log.e(TAG, "ad title:" + adData.getTitle() + ",onAdShowed");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (adData != null) {
                            Log.e(TAG, "ad title:" + adData.getTitle() + ",onAdClicked");
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        if (adData != null) {
                            Log.e(TAG, "ad title:" + adData.getTitle() + ",onAdDismissed");
                        }
                    }
                });

                View videoView = adData.getMediaView();
                if (videoView instanceof PAGVideoMediaView) {
                    ((PAGVideoMediaView) videoView).setVideoAdListener(new PAGVideoAdListener() {
                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "video onVideoError");
                        }

                        @Override
                        public void onVideoAdPlay() {
                            Log.e(TAG, "video onVideoAdPlay");
                        }

                        @Override
                        public void onVideoAdComplete() {
                            Log.e(TAG, "video onVideoAdComplete");

                        }

                        @Override
                        public void onVideoAdPaused() {
                            Log.e(TAG, "video onVideoAdPaused");
                        }
                    });
                }
                adLayoutView = adView;
                if (videoView != null && videoView.getParent() == null) {
                    MediaViewContainer.removeAllViews();
                    MediaViewContainer.addView(videoView);
                }


            }
        });
    }


    private CommentsMuliteStateDetailAdapter commentAdapter;
    private String signName = "";

    public void initCommentList(MyRecycleview recycleView) {

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(commentAdapter);

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListEntity commentEntity = (CommentListEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_root:
                    case R.id.tv_nick:
                    case R.id.tv_commentinfo:
                        if (commentEntity != null) {
                            CommentDetailPageActivity.start(ComicChapterActivity.this, null, commentEntity);
                        }
                        break;
                    case R.id.iv_good:
                        ImageView tvLike = null;
                        if (view.getParent() != null) {
                            tvLike = ((ViewGroup) view.getParent()).findViewById(R.id.iv_good);
                        }
                        TextView tvLikeNum = null;
                        if (view.getParent() != null) {
                            tvLikeNum = ((ViewGroup) view.getParent()).findViewById(R.id.tv_zan_num);
                        }

                        if (LocalDataManager.getInstance().isLogin()) {
                            if (tvLike != null && !tvLike.isSelected()) {
                                tvLike.setSelected(true);
                                if (commentEntity != null && commentEntity.getLike_count() != null) {
                                    commentEntity.setLike_count(commentEntity.getLike_count() + 1);
                                    ((CommentListEntity) adapter.getItem(position)).setHas_like(1);
                                    if (tvLikeNum != null) tvLikeNum.setText(commentEntity.getLike_count() + "");

                                }


                                if (commentEntity != null && commentEntity.getId() != null) {
                                    presenter.likeComment(Tools.getUidorNull(), Tools.getTokenorNull(), commentEntity.getId() + "");

                                }
                            } else {
                                ToastUtil.showToast(ComicChapterActivity.this, "已经赞过了");
                            }
                        } else {
                            Intent intent = new Intent(ComicChapterActivity.this, LoginByPasswordActivity.class);
                            startActivity(intent);

                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showMessage(String s) {

    }


    public static class BatteryReceiver extends BroadcastReceiver {
        public BatteryListener listener;

        public void setListener(BatteryListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取电池电量信息
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

            // 调用回调接口传递数据
            listener.onBatteryChanged(level, scale, status);

        }

        // 定义回调接口
        public interface BatteryListener {
            void onBatteryChanged(int level, int scale, int status);
        }
    }
}
