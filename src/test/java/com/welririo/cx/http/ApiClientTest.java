package com.welririo.cx.http;

import static org.junit.Assert.assertEquals;

import com.welririo.cx.ServerTestBase;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.comic.UserInfoEntity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.data.LocalDataManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import cartoon.service.ComicApi;

public class ApiClientTest extends ServerTestBase {

    private ResponseDateT<UserInfoEntity> userInfo() {
        AtomicReference<ResponseDateT<UserInfoEntity>> result = new AtomicReference<>();
        ApiClient.create(ComicApi.class).getUserInfo()
                .compose(IoMainSchedulers.ioMain())
                .subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<UserInfoEntity> response) {
                        result.set(response);
                    }
                });
        await(() -> result.get() != null);
        return result.get();
    }

    /** Requests carry the stored login, so the server answers for that user, and refuses once it is cleared. */
    @Test
    public void requestsCarryTheLoggedInUser() {
        login(READER, READER_PASSWORD);
        ResponseDateT<UserInfoEntity> info = userInfo();
        assertEquals("200", info.getCode());
        assertEquals(Integer.valueOf(2), info.getData().getCoupon_num());

        LocalDataManager.getInstance().clearLoginInfo();
        assertEquals("401", userInfo().getCode());
    }
}
