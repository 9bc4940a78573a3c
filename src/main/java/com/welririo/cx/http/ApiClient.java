/*
 * Lazily builds one shared Retrofit instance and makes service proxies from it: create calls the
 * synchronized retrofit(), which on first use builds an OkHttp client with a header interceptor,
 * then Retrofit on Constant.API_URL with Gson conversion and RxJava2 call adapters.
 */
package com.welririo.cx.http;

import com.welririo.cx.NEWSApplication;
import com.yzp.common.client.data.Constant;
import com.yzp.common.client.utils.Tools;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on the API root. Every call carries the logged-in user's uid and token and
 * the device id as headers.
 */
public final class ApiClient {

    /**
     * Null until the first create call; only read and written inside the synchronized retrofit().
     */
    private static Retrofit retrofit;

    private ApiClient() {
    }

    public static <T> T create(Class<T> service) {
        // Each call makes a new proxy; the Retrofit and OkHttp instances underneath are shared.
        return retrofit().create(service);
    }

    /**
     * Synchronized so two threads calling create at once cannot both build a client; later calls
     * just take the lock and return the cached instance.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // header replaces any deviceid already on the request rather than adding a
                        // second one.
                        Request.Builder request = chain.request().newBuilder()
                                .header("deviceid", Tools.getDeviceId(NEWSApplication.getInstance()));
                        String uid = Tools.getUidorNull();
                        String token = Tools.getTokenorNull();
                        // Both values must be present: if either is null, neither header is sent
                        // and the request carries only the device id.
                        if (uid != null && token != null) {
                            request.header("uid", uid).header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.API_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
