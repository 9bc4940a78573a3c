/*
 * Tests of the chapter comment pages. open starts CommentPageActivity through its own static
 * starter, and comments waits until a list's adapter holds the expected number of rows, then
 * returns that adapter. The tests cover listing comments and opening a comment's replies,
 * rejecting an empty post, posting while logged in, and refusing a post while logged out.
 */
package com.welririo.cx.detail;

import static com.welririo.cx.detail.ComicDetailTest.tap;
import static com.welririo.cx.detail.ComicDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welririo.cx.R;
import com.welririo.cx.ServerTestBase;
import com.welririo.cx.adapter.CommentsMuliteStateDetailAdapter;
import com.welririo.cx.mvp.comment.CommentDetailPageActivity;
import com.welririo.cx.mvp.comment.CommentPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CommentTest extends ServerTestBase {

    static CommentPageActivity open(String chapterId, String comicId) {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Arguments go chapter id first, then comic id; for example, chapter 10101 of comic 101.
        CommentPageActivity.start(from, chapterId, comicId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CommentPageActivity.class, intent).setup().get();
    }

    static CommentsMuliteStateDetailAdapter comments(Activity page, int id, int count) {
        RecyclerView list = page.findViewById(id);
        // The wait is for an exact count, so a list that loads more or fewer rows than expected
        // fails at the 10 s limit rather than at an assertion.
        await(() -> list.getAdapter().getItemCount() == count);
        return (CommentsMuliteStateDetailAdapter) list.getAdapter();
    }

    @Test
    public void chapterCommentsListAndATapOpensTheReplies() {
        CommentPageActivity page = open("10101", "101");
        CommentsMuliteStateDetailAdapter list = comments(page, R.id.rv_comments, 2);
        assertEquals("画风好喜欢", list.getItem(0).getContent());
        assertEquals("开头就很燃！", list.getItem(1).getContent());

        tap(page.findViewById(R.id.rv_comments), 1, R.id.tv_commentinfo);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentDetailPageActivity.class.getName(), next.getComponent().getClassName());
        // The reply page is built from the intent the tap produced, so it receives the tapped
        // comment exactly as the app passes it.
        CommentDetailPageActivity detail = Robolectric.buildActivity(CommentDetailPageActivity.class, next).setup().get();
        assertEquals("开头就很燃！", text(detail, R.id.tv_commentinfo));
        assertEquals("同感！", comments(detail, R.id.rv_replies, 1).getItem(0).getContent());
    }

    @Test
    public void postingAddsTheCommentAndAnEmptyOneOnlyToasts() {
        login(READER, READER_PASSWORD);
        CommentPageActivity page = open("10102", "101");
        CommentsMuliteStateDetailAdapter list = comments(page, R.id.rv_comments, 1);
        // With an empty input the send only shows a toast, and the list stays at 1.
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        EditText input = page.findViewById(R.id.et_comment);
        input.setText("飞船好帅");
        page.findViewById(R.id.tv_send).performClick();
        await(() -> list.getItemCount() == 2);
        // The new comment shows first, under the logged-in reader's nickname, and the input is
        // cleared after sending.
        assertEquals("飞船好帅", list.getItem(0).getContent());
        assertEquals("漫画迷", list.getItem(0).getNick());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void noCommentsShowTheEmptyTextAndPostingLoggedOutIsRefused() {
        CommentPageActivity page = open("10202", "102");
        await(() -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.et_comment)).setText("喵");
        page.findViewById(R.id.tv_send).performClick();
        // await is used here because the refusal toast can appear only after the looper has run.
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, comments(page, R.id.rv_comments, 0).getItemCount());
    }
}
