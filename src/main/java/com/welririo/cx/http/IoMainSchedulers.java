/*
 * Holds one reusable transformer that moves subscription to the io scheduler and delivery to the
 * Android main thread.
 */
package com.welririo.cx.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class IoMainSchedulers {

    private IoMainSchedulers() {
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> ObservableTransformer<T, T> ioMain() {
        // subscribeOn sets where the upstream work runs, observeOn where downstream callbacks run,
        // so observers can touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
