/*
 * Drives a search screen: a keyword comes from the edit box, or from its hint when the box is
 * empty, and is sent to the presenter as both a comic search and an engine search. The keyword is
 * also stored in a comma-separated history string kept by LocalDataManager. Presenter callbacks
 * come back through showHotSearch, showComicResults and showEngineResults. The hasResults flag
 * decides whether engine hits may replace what the comic search showed. Three adapters, for
 * history, results and the no-result suggestions, wrap lists created in initViewsAndListener and
 * refilled in place later.
 */
package com.welririo.cx.mvp.search.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.welririo.cx.R;
import com.welririo.cx.adapter.BookSerachRvAdapter;
import com.welririo.cx.adapter.ComicSerchHistoryRvAdapter;
import com.welririo.cx.adapter.SerachNoRvAdapter;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.bean.comic.AdsEntity;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ComicHotSearchEntity;
import com.welririo.cx.bean.comic.ComicSearchEntity;
import com.welririo.cx.bean.comic.EnginSearchEntity;
import com.welririo.cx.mvp.bookDetail.ComicDetaiActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.search.fragment.SearchComicPresenter;
import com.welririo.cx.mvp.search.fragment.SearchContract;
import com.welririo.cx.mvp.webdetail.CampaignActivity;
import com.welririo.cx.utils.EventTracker;
import com.welririo.cx.utils.KeyboardUtil;
import com.welririo.cx.utils.StatisticsUtil;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.utils.ImageLoaderUtil;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.MyRecycleview;
import com.yzp.common.client.widget.XCFlowLayout;

import app.bus.RxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity<SearchComicPresenter> implements SearchContract.SearchContractView {
    private static final String TAG = "SearchActivity";

    /**
     * Intent extra key whose string becomes the search box hint; when the box is left empty, both
     * the Enter key and the search button search this hint text instead.
     */
    public static final String HINT_WORD = "hint_word";
    @Inject
    RxBus mBus;
    @BindView(R.id.btn_tologin)
    Button btnTologin;

    @BindView(R.id.edt_search)
    EditText edtSearch;    //搜索输入框
    @BindView(R.id.my_recycle)
    MyRecycleview historymyRecycle;//搜索历史列表
    @BindView(R.id.iv_ad_search)
    ImageView ivAdSearch;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    private LinearLayoutManager historyLayoutManager;

    private LinearLayoutManager bookListLayoutManager;
    private LinearLayoutManager noContentLayoutManager;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;

    private BookSerachRvAdapter bookSearchAdapter;

    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    //搜索历史adapter
    private ComicSerchHistoryRvAdapter historyAdapter;
    private SerachNoRvAdapter noContentAdapter;
    /**
     * Backing list of historyAdapter; showHistoryList and resetHistoryView clear and refill this
     * same list instance and then notify the adapter, so it must not be replaced after
     * initHistoryView.
     */
    private List<String> historyKeywords;
    @BindView(R.id.rl_comic_history)
    RelativeLayout rlComicHistory;

    @BindView(R.id.rl_default_nocontent)
    RelativeLayout rlDefaultNocontent;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_nocontent)
    RelativeLayout rlSearchNocontent;
    @BindView(R.id.rl_search_right)
    RelativeLayout rlSearchRight;
    @BindView(R.id.rl_searchhistory)
    RelativeLayout rlSearchhistory;
    @BindView(R.id.rv_nocontent)
    RecyclerView rvNocontent;

    /**
     * Backing list handed to the horizontal no-result adapter; type-3 responses replace its
     * contents through setNewData.
     */
    private List<BookListModel> noContentList;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.tv_search)
    TextView tvSearch;//搜索按钮
    @BindView(R.id.tv_search_no_hot)
    TextView tvSearchNoHot;
    @BindView(R.id.tv_search_nocontent)
    TextView tvSearchNocontent;
    @BindView(R.id.tv_search_nocontent_relate)
    TextView tvSearchNocontentRelate;
    @BindView(R.id.tv_searchhistory)
    TextView tvSearchhistory;
    @BindView(R.id.tv_searchhot)
    TextView tvSearchhot;
    @Inject
    RxBus mRxBus;
    @BindView(R.id.view_line_hot)
    View viewLineHot;
    /**
     * In-memory copy of the persisted history string, with the newest entry first and every entry
     * followed by a comma, for example "b,a,c,".
     */
    String historyText;
    /**
     * Set by doSearch or a history tap before the requests go out, and reused as the label of the
     * analytics events in showComicResults.
     */
    private String keyword;//需要搜索的关键字
    @BindView(R.id.xcflayout_hot)
    XCFlowLayout xcflayoutHot;
    @BindView(R.id.xcflayout_no_hot)
    XCFlowLayout xcflayoutNoHot;

    private boolean searchFlag = false;
    /**
     * Set when a type-1 comic result or an engine result has been displayed. While it is true,
     * showEngineResults drops incoming engine hits; doSearch and history taps set it back to
     * false.
     */
    private boolean hasResults = false;
    /**
     * Ad from the latest hot-search response, or null when that response had no ad picture;
     * onAdClick returns at once on null.
     */
    private AdsEntity adEntity = null;

    private List<BookListModel> bookList;

    /**
     * Hot-search titles kept so a later type-3 (no match) response can show them again in the
     * no-result flow layout.
     */
    private List<BookListModel> hotList = null;

    private final String className = getClass().getSimpleName();

    private void clearHistory() {//清空搜索子项
        LocalDataManager.getInstance().clearComicHistory();
    }

    /**
     * Clears the stored history and then the in-memory string. Setting historyText to "" makes the
     * next doSearch take its empty-history branch instead of merging into the old entries.
     */
    private void resetHistoryView() {//清除搜索记录
        clearHistory();
        if (historyText != null)
            historyText = "";
        if (historyAdapter != null && historyAdapter.getData() != null && historyAdapter.getData().size() > 0) {
            historyKeywords.clear();
            historyAdapter.notifyDataSetChanged();
        }
        // Null-checked because the bound view may be absent if this runs outside the normal view
        // lifetime.
        if (rlComicHistory != null)
            rlComicHistory.setVisibility(View.GONE);
    }

    /**
     * Builds the vertical history list and then loads the saved history into it. loadHistory has
     * to run after the adapter is attached, because showHistoryList notifies historyAdapter.
     */
    private void initHistoryView() {
        historyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyAdapter = new ComicSerchHistoryRvAdapter(historyKeywords, this);
        historymyRecycle.setLayoutManager(historyLayoutManager);
        historymyRecycle.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String data = (String) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.con_root:
                    case R.id.tv_item_history:
                        // A history tap searches directly instead of calling doSearch, so history
                        // order stays as it was.
                        if (data != null && !Tools.isEmptyString(data)) {
                            keyword = data;
                            // Cleared before both requests here, whereas doSearch clears it after
                            // issuing them, so an engine response may still replace a non-type-1
                            // comic result.
                            hasResults = false;
                            edtSearch.setHint(data);
                            edtSearch.setText(data);
                            presenter.searchComics(data);
                            presenter.searchFromEngine(data);
                        }
                        break;
                }
            }
        });
        loadHistory();
    }

    /**
     * Horizontal list of suggested comics shown in the no-result panel; tapping a cover or row
     * opens its detail page.
     */
    private void initNoContentView() {
        noContentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        noContentAdapter = new SerachNoRvAdapter(noContentList, this);
        rvNocontent.setLayoutManager(noContentLayoutManager);
        rvNocontent.setAdapter(noContentAdapter);
        noContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel data = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_no_image:
                    case R.id.ll_no_search:
                        if (data != null && data.getId() != null)
                            ComicDetaiActivity.startComicDetailWithTitle(SearchActivity.this, data.getId() + "", data.getTitle());
                        break;
                }
            }
        });
    }

    /**
     * Result list for both comic hits and engine hits. Rows built by showEngineResults use
     * itemType 51 and are handled through the es_root click.
     */
    private void initBookListView() {
        bookListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bookSearchAdapter = new BookSerachRvAdapter(bookList, this);
        mRecyclerView.setLayoutManager(bookListLayoutManager);
        mRecyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel data = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.ll_root:
                        if (data != null && data.getId() != null) {
                            StatisticsUtil.onEvent(SearchActivity.this, "open_comic_detail", "", "open_detail_event");
                            EventTracker.trackEvent(SearchActivity.this, "open_comic_detail", "", "open_detail_event");
                            ComicDetaiActivity.startComicDetailWithTitle(SearchActivity.this, data.getId() + "", data.getTitle());
                        }
                        break;
                    case R.id.es_root:
                        // For engine rows the author field holds the engine source, copied there
                        // in showEngineResults, and that value is passed to CampaignActivity.
                        CampaignActivity.start(SearchActivity.this, data.getAuthor());
                        break;
                }
            }
        });
    }

    /**
     * Searches only on the ACTION_DOWN of Enter, so the matching ACTION_UP does not start a second
     * search. It returns false so the edit text still receives the key event.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtil.hideSoftKeyboard(SearchActivity.this);
                StatisticsUtil.onEvent(SearchActivity.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                EventTracker.trackEvent(SearchActivity.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                doSearch();
            }
        }
        return false;
    }

    /**
     * Clears the flow layout, then adds one fixed-height (32dp) tag per hot item; a null or empty
     * list leaves the layout empty. The margins are raw pixel values, not converted from dp.
     */
    private void showHotTags(final List<BookListModel> hotTags) {
        xcflayoutHot.removeAllViews();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dp2px(this, 32));
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;
        layoutParams.topMargin = 12;
        layoutParams.bottomMargin = 16;
        if (hotTags != null && hotTags.size() > 0) {
            for (int i = 0; i < hotTags.size(); i++) {
                // Copied to a final local so each click listener opens its own item rather than
                // the loop's last index.
                final int index = i;
                TextView textView = new TextView(this);
                textView.setText(hotTags.get(i).getTitle());
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dp2px(this, 32)));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                textView.setTextColor(this.getResources().getColor(R.color.text_212121));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startComicDetailWithTitle(SearchActivity.this, hotTags.get(index).getId() + "", hotTags.get(index).getTitle());
                    }
                });
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutHot.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Same tag building as showHotTags, but into the layout shown inside the no-result panel;
     * showComicResults calls it with hotList on a type-3 response.
     */
    private void showNoHotTags(final List<BookListModel> noHotTags) {
        xcflayoutNoHot.removeAllViews();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dp2px(this, 32));
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;
        layoutParams.topMargin = 12;
        layoutParams.bottomMargin = 16;
        if (noHotTags != null && noHotTags.size() > 0) {
            for (int i = 0; i < noHotTags.size(); i++) {
                final int index = i;
                TextView textView = new TextView(this);
                textView.setText(noHotTags.get(i).getTitle());
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dp2px(this, 32)));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                textView.setTextColor(this.getResources().getColor(R.color.text_212121));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startComicDetailWithTitle(SearchActivity.this, noHotTags.get(index).getId() + "", noHotTags.get(index).getTitle());
                    }
                });
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutNoHot.addView(textView, layoutParams);
            }
        }
    }

    private void loadHistory() {
        historyText = LocalDataManager.getInstance().getComicHistoryString();
        showHistoryList(historyText);
    }

    /**
     * String.split drops trailing empty parts, so "b,a," yields [b, a]. A string of only ","
     * yields an empty list and hides the history panel, the same as an empty string.
     */
    private void showHistoryList(String historyList) {
        if (!Tools.isEmptyString(historyList)) {
            List<String> stringList = Arrays.asList(historyList.split(","));
            if (stringList != null && stringList.size() > 0) {
                rlComicHistory.setVisibility(View.VISIBLE);
                historyKeywords.clear();
                historyKeywords.addAll(stringList);
                historyAdapter.notifyDataSetChanged();
            } else
                rlComicHistory.setVisibility(View.GONE);
        } else
            rlComicHistory.setVisibility(View.GONE);
    }

    /**
     * Shows either the result count, formatted into R.string.search_toast, or a fixed message. It
     * then fades the bar in over 1000 ms and starts a 1000 ms fade-out once the fade-in stops.
     */
    private void showToast(int count, boolean isResult) {
        if (isResult) {
            mTvToast.setText(String.format(getResources().getString(R.string.search_toast), count + ""));
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);

        ViewAnimator.animate(mRlTopToast).fadeIn()
             .duration(1000)
             .start()
             .onStop(new AnimationListener.Stop() {
                 @Override
                 public void onStop() {
                     ViewAnimator.animate(mRlTopToast).fadeOut()
                             .duration(1000)
                             .start();

                 }
             });

    }

    /**
     * Type 1 with a comic id opens the comic detail when chapterId is 0 and that chapter when it
     * is non-zero. A null chapterId does nothing.
     */
    private void onAdClick(AdsEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.getType() != null && entity.getType()==1  && entity.getDid() != null) {
            if (entity.getChapterId() != null && entity.getChapterId()==0) {
                //跳转漫画详情
                ComicDetaiActivity.startComicDetailWithTitle(this, entity.getDid() + "", "");//开始漫画详情
            } else if (entity.getChapterId() != null && entity.getChapterId()!=0) {
                ComicChapterActivity.start(this, entity.getDid(), entity.getChapterId(), "", getPageName());
            }
        } else if (entity.getType() != null && entity.getType()==2 && !Tools.isEmptyString(entity.getUrl())) {
        }else if(entity.getType() != null && entity.getType()==3 && !Tools.isEmptyString(entity.getUrl())){
        }
    }

    @Override
    public void showComicSuggestions(ComicSearchEntity searchEntity) {
    }


    /**
     * Hides the hot/history scroll area, the no-result panel, the related label and the result
     * panel first, then reveals what the response type needs. Type 1 is a direct match and sets
     * hasResults. Type 2 is related results with the name as a label. Type 3 means no match and
     * shows suggestions plus hot tags. Any other type leaves everything hidden.
     */
    @Override
    public void showComicResults(ComicSearchEntity searchEntity) {//展示漫画搜索界面
        if (searchEntity != null) {
            if (nestScrollview != null)
                nestScrollview.setVisibility(View.GONE);
            if (rlDefaultNocontent != null)
                rlDefaultNocontent.setVisibility(View.GONE);
            if (tvRelated != null)
                tvRelated.setVisibility(View.GONE);
            if (rlSearchRight != null)
                rlSearchRight.setVisibility(View.GONE);
            if (searchEntity.getType()==1) {
                hasResults = true;
                rlSearchRight.setVisibility(View.VISIBLE);
                bookSearchAdapter.setNewData(searchEntity.getList());
                StatisticsUtil.onEvent(SearchActivity.this, "comic_request_yes_1", keyword, "search_comic_event");
                EventTracker.trackEvent(SearchActivity.this, "comic_request_yes_1", keyword, "search_comic_event");
            } else if (searchEntity.getType() == 2) {
                rlSearchRight.setVisibility(View.VISIBLE);
                if (searchEntity.getName() != null && tvRelated != null) {
                    tvRelated.setVisibility(View.VISIBLE);
                    tvRelated.setText(searchEntity.getName());
                } else {
                    if (tvRelated != null)
                        tvRelated.setVisibility(View.GONE);
                }
                bookSearchAdapter.setNewData(searchEntity.getList());
                StatisticsUtil.onEvent(SearchActivity.this, "comic_request_yes_2", keyword, "search_comic_event");
                EventTracker.trackEvent(SearchActivity.this, "comic_request_yes_2", keyword, "search_comic_event");
            } else if (searchEntity.getType()==3) {
                if (rlDefaultNocontent != null)
                    rlDefaultNocontent.setVisibility(View.VISIBLE);

                // The scroll to the start happens before setNewData, so a second no-result search
                // does not open the suggestion row at the previous scroll offset.
                if (noContentAdapter != null && noContentAdapter.getData() != null && noContentAdapter.getData().size() > 0) {
                    /**滚动到顶部**/
                    if (rvNocontent != null)
                        rvNocontent.scrollToPosition(0);
                }
                noContentAdapter.setNewData(searchEntity.getList());

                // Only redrawn when hot search has already answered; otherwise the no-result tag
                // layout keeps whatever it had.
                if (hotList != null && hotList.size() > 0) {
                    showNoHotTags(hotList);
                }
                if (searchEntity.getName() != null) {
                    if (tvSearchNocontentRelate != null)
                        tvSearchNocontentRelate.setText(searchEntity.getName());
                }
                StatisticsUtil.onEvent(SearchActivity.this, "comic_request_yes_3", keyword, "search_comic_event");
                EventTracker.trackEvent(SearchActivity.this, "comic_request_yes_3", keyword, "search_comic_event");
            }
        } else {
            // A null response only logs the failure and leaves the current views unchanged.
            StatisticsUtil.onEvent(SearchActivity.this, "comic_request_no", keyword, "search_comic_event");
            EventTracker.trackEvent(SearchActivity.this, "comic_request_no", keyword, "search_comic_event");
        }
    }

    @Override
    public void showEngineResults(List<EnginSearchEntity> engineResults) {
        // Wraps engine hits as a type-1 response so showComicResults displays them in the normal
        // result list. An empty or null response becomes type 3 with an empty list and blank name,
        // which shows the no-result panel. For example, if the comic search answered with type 2
        // first, hasResults is still false, so the engine rows replace that list.
        ComicSearchEntity searchEntity = new ComicSearchEntity();
        searchEntity.setType(1);
        searchEntity.setName("搜索结果");

        List<BookListModel> books = new ArrayList<>();
        if (engineResults != null && engineResults.size()>0) {
            for (EnginSearchEntity engineResult : engineResults) {
                BookListModel entity = new BookListModel();
                entity.setTitle(engineResult.getTitle());
                entity.setAuthor(engineResult.getSource());
                entity.setInfo(engineResult.getIntro());
                entity.itemType=51;
                books.add(entity);
            }
        }else {
            searchEntity.setName("");
            searchEntity.setType(3);
        }

        searchEntity.setList(books);
        if (!hasResults) {//无结果
            showComicResults(searchEntity);
            // Set after the display so any further engine response is ignored until the next
            // search clears the flag.
            hasResults = true;
        }

    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initDagger() {
        appComponent.inject(this);
    }

    /**
     * Focuses the box and asks for the soft keyboard, then requests hot-search data, which arrives
     * through showHotSearch.
     */
    @Override
    public void initData() {
        edtSearch.requestFocus();
        // 打开软键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);
        presenter.loadHotSearch();
    }

    @Override
    public void initViewsAndListener() {
        // The lists are created before the init*View calls because each adapter is constructed
        // around one of them.
        bookList = new ArrayList<>();
        historyKeywords = new ArrayList<>();
        noContentList = new ArrayList<>();

        //设置历史信息
        initHistoryView();
        //设置书籍列表
        initBookListView();
        initNoContentView();
        //设置搜索框数据
        edtSearch.setHint(getIntent().getStringExtra(HINT_WORD));
        edtSearch.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));

        Tools.changeStatusBarTextColor(this, true);
    }

    /**
     * Keeps the hot list for later type-3 responses. The ad image is shown only when the ad has a
     * picture; otherwise the image is hidden and adEntity cleared, so tapping it does nothing.
     */
    @Override
    public void showHotSearch(ComicHotSearchEntity hotSearch) {
        if (hotSearch != null && hotSearch.getList() != null) {
            hotList = hotSearch.getList();
            showHotTags(hotSearch.getList());

        }
        if (hotSearch != null && hotSearch.getAd() != null && hotSearch.getAd().getPic() != null) {
            adEntity = hotSearch.getAd();
            if (ivAdSearch != null) {
                ivAdSearch.setVisibility(View.VISIBLE);
                ImageLoaderUtil.LoadImageNoCache(this, hotSearch.getAd().getPic(), ivAdSearch);
            }
        } else {
            adEntity = null;
            ivAdSearch.setVisibility(View.GONE);
        }
    }


    /**
     * Takes the text or, when empty, the hint, trims it and ignores blank input. It then moves the
     * keyword to the front of the history, saves the history, and fires both searches.
     */
    public void doSearch() {
        KeyboardUtil.hideSoftKeyboard(SearchActivity.this);
        if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
            keyword = edtSearch.getText().toString();
        } else {
            keyword = edtSearch.getHint().toString();
        }
        keyword = keyword.trim();
        if (Tools.isEmptyString(keyword))
            return;

        edtSearch.setHint(keyword);
        edtSearch.setText(keyword);
        if (!Tools.isEmptyString(keyword)) {
            // Prefixing "," to the history lets a whole-entry match of ",keyword," also find the
            // first entry, and stops "ab" from matching the entry "a".
            if (Tools.isEmptyString(historyText)) {//历史搜索信息为空
                String entry = keyword + ",";
                historyText = entry;
                LocalDataManager.getInstance().setComicHistoryString(entry);
            } else if (!Tools.isEmptyString(historyText) && !("," + historyText).contains("," + keyword + ",")) {
                String entry = keyword + ",";
                String newHistoryString = entry + historyText;
                historyText = newHistoryString;
                LocalDataManager.getInstance().setComicHistoryString(newHistoryString);
            } else {
                if (!Tools.isEmptyString(historyText)) {
                    // Worked example: history "b,a,c," and keyword "a". The indexOf in ",b,a,c,"
                    // is 2, which is also where "a" starts in the history, so the start is "b,",
                    // the rest is "a,c,", and the tail after "a," is "c,". The result is "a,b,c,".
                    String newStrStart = historyText.substring(0, ("," + historyText).indexOf("," + keyword + ","));
                    String newStrRest = historyText.substring(("," + historyText).indexOf("," + keyword + ","), historyText.length());
                    String newStrTail = newStrRest.substring(keyword.length() + 1, newStrRest.length());
                    String newString = newStrStart + newStrTail;
                    String newHistoryString = keyword + "," + newString;
                    historyText = newHistoryString;
                    LocalDataManager.getInstance().setComicHistoryString(newHistoryString);
                }
            }
            presenter.searchComics(keyword);
            presenter.searchFromEngine(keyword);
            // Cleared after both requests are issued; a response then shows until a type-1 or
            // engine result sets the flag again.
            hasResults = false;
        }
    }


    @Override
    public void initComponent() {
        setContentView(R.layout.fragment_detail_search);
    }

    @OnClick({R.id.tv_search, R.id.tv_back, R.id.iv_history_delete, R.id.iv_ad_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_search:
                onAdClick(adEntity);
                break;
            // Validates the same trimmed text or hint that doSearch will read again, so blank
            // input shows a prompt instead of searching silently.
            case R.id.tv_search:
                String data;
                if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                    data = edtSearch.getText().toString();
                } else {
                    data = edtSearch.getHint().toString();
                }
                data = data.trim();
                if (!Tools.isEmptyString(data)) {
                    StatisticsUtil.onEvent(SearchActivity.this, "click_search", data, "click_search_event");
                    EventTracker.trackEvent(SearchActivity.this, "click_search", data, "click_search_event");
                    doSearch();
                } else {
                    showToast("请输入内容");
                }
                break;
            // Clears storage, the in-memory string and the visible list together, and hides the
            // history panel.
            case R.id.iv_history_delete://清楚搜索记录
                resetHistoryView();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
