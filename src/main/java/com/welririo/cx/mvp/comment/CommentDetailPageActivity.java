/*
 * Shows one comment and the replies to it. The comment that start() puts in the intent is drawn at
 * once in initViewsAndListener. initData then asks the server for the first page of replies by
 * that comment's id. The success callback uses replyAdapter and tvEmpty, so initViewsAndListener
 * must already have set them when a reply arrives. A returned comment replaces the header text,
 * and the returned replies replace the adapter's list.
 */
package com.welririo.cx.mvp.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.adapter.CommentsMuliteStateDetailAdapter;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.comic.CommentListEntity;
import com.welririo.cx.bean.comic.CommentReplyDetailEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import cartoon.service.ComicApi;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment and its replies.
 */
public class CommentDetailPageActivity extends BaseActivity {
    /**
     * Key for the Serializable comment; start() writes it and both initViewsAndListener and
     * initData read it back, so callers must pass a non-null comment or the getNick/getId calls
     * fail.
     */
    private static final String EXTRA_COMMENT = "comment";
    /**
     * Sent as text because IdPageRequest takes strings here; only page "1" is ever asked for, so
     * at most 50 replies are requested.
     */
    private static final String PAGE_SIZE = "50";

    private CommentsMuliteStateDetailAdapter replyAdapter;
    private TextView tvEmpty;

    /**
     * The chapter id is not needed to show a comment; callers may pass null.
     */
    public static void start(Context context, String chapterId, CommentListEntity comment) {
        Intent intent = new Intent(context, CommentDetailPageActivity.class);
        // The whole entity travels in the intent, which is what lets the header be filled before
        // any network call.
        intent.putExtra(EXTRA_COMMENT, comment);
        context.startActivity(intent);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_comment_detail);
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
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_replies);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new CommentsMuliteStateDetailAdapter(new ArrayList<>());
        recyclerView.setAdapter(replyAdapter);
        // Draws the passed-in comment right away, so the header is not blank while the reply
        // request is in flight.
        showComment((CommentListEntity) getIntent().getSerializableExtra(EXTRA_COMMENT));
    }

    @Override
    public void initData() {
        // The id is turned into a String by appending "", whatever its numeric type.
        CommentListEntity comment = (CommentListEntity) getIntent().getSerializableExtra(EXTRA_COMMENT);
        ApiClient.create(ComicApi.class)
                .getCommentDetail(new IdPageRequest(comment.getId() + "", "1", PAGE_SIZE))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CommentReplyDetailEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<CommentReplyDetailEntity> response) {
                        CommentReplyDetailEntity detail = response.getData();
                        // With no data the passed-in comment stays shown and the reply list stays
                        // empty as created.
                        if (detail == null) {
                            return;
                        }
                        // The server's copy only replaces the header when present; otherwise the
                        // intent copy remains.
                        if (detail.getComment() != null) {
                            showComment(detail.getComment());
                        }
                        // A null list becomes empty, so setNewData and isEmpty never see null; for
                        // example no replies leaves an empty list and shows tvEmpty.
                        List<CommentListEntity> replies = detail.getList() == null ? new ArrayList<>() : detail.getList();
                        replyAdapter.setNewData(replies);
                        tvEmpty.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only shows the error text; the header and list keep what they
                        // had.
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Looks the two views up by id on every call; used for both the intent copy and the server
     * copy, and the comment must be non-null.
     */
    private void showComment(CommentListEntity comment) {
        ((TextView) findViewById(R.id.tv_nick)).setText(comment.getNick());
        ((TextView) findViewById(R.id.tv_commentinfo)).setText(comment.getContent());
    }
}
