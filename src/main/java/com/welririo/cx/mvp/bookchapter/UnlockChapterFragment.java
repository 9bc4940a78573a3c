/*
 * Locked-chapter overlay. The activity hands in the chapter and a hint through setChapterInfo,
 * before or after the views exist, and showChapterInfo writes them out once both are present. The
 * unlock button sends a buy request for the chapter, or opens password login when the user is not
 * logged in. A "200" reply passes the returned data as an order id to the activity's
 * handleUnlockResult; other codes and failures show a toast. Closing and unlocking cast
 * getActivity() to ComicChapterActivity, so the fragment works only inside that activity.
 */
package com.welririo.cx.mvp.bookchapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.OrderRequest;
import com.welririo.cx.bean.db.DBChapters;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.utils.ToastUtil;

import cartoon.service.ComicApi;

/**
 * Shows over the reader when the chapter is locked; the unlock button buys the chapter with the
 * user's reading coupons.
 */
public class UnlockChapterFragment extends Fragment {

    private String signName;
    private DBChapters chapter;
    private TextView tvTitle;
    private TextView tvHint;

    public static UnlockChapterFragment newInstance() {
        return new UnlockChapterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unlock_chapter, container, false);
        tvTitle = view.findViewById(R.id.tv_unlock_title);
        tvHint = view.findViewById(R.id.tv_unlock_hint);
        view.findViewById(R.id.tv_unlock_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ComicChapterActivity) getActivity()).closeUnlockPage();
            }
        });
        view.findViewById(R.id.btn_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlock();
            }
        });
        // Shows any chapter that setChapterInfo supplied before the views were created.
        showChapterInfo();
        return view;
    }

    /**
     * If this runs before onCreateView, the values are stored and shown once the views are
     * inflated.
     */
    public void setChapterInfo(String signName, DBChapters chapter) {
        this.signName = signName;
        this.chapter = chapter;
        showChapterInfo();
    }

    private void showChapterInfo() {
        // A null tvTitle means the views do not exist yet. tvHint is assigned in the same step, so
        // checking tvTitle covers both.
        if (tvTitle != null && chapter != null) {
            tvTitle.setText(chapter.getName());
            tvHint.setText(signName);
        }
    }

    private void unlock() {
        // There is nothing to buy until setChapterInfo has supplied a chapter.
        if (chapter == null) {
            return;
        }
        if (!LocalDataManager.getInstance().isLogin()) {
            LoginByPasswordActivity.start(getActivity());
            return;
        }
        // This request has no lifecycle binding, so the reply can arrive after the fragment is
        // detached. Both callbacks check isAdded first for that reason.
        ApiClient.create(ComicApi.class)
                .buyComicChapter(new OrderRequest(chapter.getId() + ""))
                .compose(IoMainSchedulers.ioMain())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT response) {
                        if (!isAdded()) {
                            return;
                        }
                        if ("200".equals(response.getCode())) {
                            // A null payload becomes an empty order id; otherwise its string form
                            // is used, so 12345 becomes "12345".
                            String orderId = response.getData() == null ? "" : String.valueOf(response.getData());
                            ((ComicChapterActivity) getActivity()).handleUnlockResult(1, orderId);
                        } else {
                            ToastUtil.showToast(getActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isAdded()) {
                            ToastUtil.showToast(getActivity(), "网络加载失败");
                        }
                    }
                });
    }
}
