/*
 * Lists a chapter's comments and posts new ones. The chapterId and comicId from the intent are
 * read in initViewsAndListener and are used by both loadComments and postComment, so they must be
 * set before initData makes the first load. loadComments fetches page 1 of up to 50 comments and
 * replaces the list. postComment sends the trimmed text; when the server answers with code "200"
 * it clears the box and calls loadComments again, so the new comment appears from the server. A
 * child click on a row opens CommentDetailPageActivity with that comment.
 */
package com.welririo.cx.mvp.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.adapter.CommentsMuliteStateDetailAdapter;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.ChapterIdPageRequest;
import com.welririo.cx.bean.api.CommentCreateRequest;
import com.welririo.cx.bean.comic.CommentListEntity;
import com.welririo.cx.bean.comic.CouponRewardEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import cartoon.service.ComicApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter's comments, with a box to post one. Tapping a comment opens its replies.
 */
public class CommentPageActivity extends BaseActivity {
    /**
     * The two keys are written by start() and read once in initViewsAndListener; the values are
     * passed to the requests unchecked, including when they are null.
     */
    private static final String EXTRA_CHAPTER_ID = "chapterId";
    private static final String EXTRA_COMIC_ID = "comicId";
    /**
     * An int here because ChapterIdPageRequest takes numbers; only page 1 is ever requested.
     */
    private static final int PAGE_SIZE = 50;

    private String chapterId;
    private String comicId;
    private CommentsMuliteStateDetailAdapter commentAdapter;
    private EditText etComment;
    private TextView tvEmpty;

    public static void start(Context context, String chapterId, String comicId) {
        Intent intent = new Intent(context, CommentPageActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_COMIC_ID, comicId);
        context.startActivity(intent);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_comment_page);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initViewsAndListener() {
        chapterId = getIntent().getStringExtra(EXTRA_CHAPTER_ID);
        comicId = getIntent().getStringExtra(EXTRA_COMIC_ID);
        etComment = findViewById(R.id.et_comment);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentsMuliteStateDetailAdapter(new ArrayList<>());
        // Every child click except one on iv_good opens the detail screen; a click on iv_good does
        // nothing in this listener.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() != R.id.iv_good) {
                // chapterId is passed along, but CommentDetailPageActivity.start does not put it
                // in its intent.
                CommentDetailPageActivity.start(this, chapterId, commentAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(commentAdapter);
        findViewById(R.id.tv_send).setOnClickListener(v -> postComment());
    }

    @Override
    public void initData() {
        // Only the first load happens here; later reloads come from a successful post.
        loadComments();
    }

    private void loadComments() {
        ApiClient.create(ComicApi.class)
                .getComments(new ChapterIdPageRequest(chapterId, comicId, 1, PAGE_SIZE))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<CommentListEntity>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<CommentListEntity>> response) {
                        // Null data is turned into an empty list, which shows the empty label
                        // instead of failing on isEmpty.
                        List<CommentListEntity> comments = response.getData() == null ? new ArrayList<>() : response.getData();
                        // The list is replaced, not appended to, so the reload after a post does
                        // not duplicate comments already shown.
                        commentAdapter.setNewData(comments);
                        tvEmpty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    private void postComment() {
        // The text is trimmed, so input made only of spaces counts as empty and sends nothing.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.comment_input_empty));
            return;
        }
        // CommentCreateRequest takes comicId before chapterId, the reverse of
        // ChapterIdPageRequest; each call keeps its constructor's order.
        ApiClient.create(ComicApi.class)
                .createComment(new CommentCreateRequest(comicId, chapterId, content))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<CouponRewardEntity> response) {
                        // The code is compared as a string; any other code shows the server
                        // message and keeps the typed text for another try.
                        if ("200".equals(response.getCode())) {
                            etComment.setText("");
                            // The list is reloaded from the server instead of inserting the new
                            // comment locally.
                            loadComments();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a network failure the typed text is kept in the box.
                        showToast(e.getMessage());
                    }
                });
    }
}
