package app.bus;

import io.reactivex.b0_2;
import io.reactivex.disposables.b_2;
import io.reactivex.disposables.c_2;
import io.reactivex.l_2;
import io.reactivex.subjects.e_2;
import io.reactivex.subjects.i_2;

import java.util.HashMap;

import z.g_2;

/**
 * 自定义RxBus
 */
public class RxBus {
    private final i_2<Object> subject = e_2.o8().m8();
    private HashMap<String, b_2> subscriptions;
    /**
     * volatile is needed for the double-checked lock, so no thread sees a partly built instance
     * through the unlocked first check.
     */
    private static volatile RxBus instance;

    /**
     * 利用DCL（双重检查单例模式）初始化RxBus
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 按订阅者的类名保存订阅，便于之后统一取消
     */
    public void addSubscription(Object o, c_2 subscription) {
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        // Keyed by class name, so all instances of one class share a single container.
        String key = o.getClass().getName();
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).c(subscription);
        } else {
            b_2 subscriptionList = new b_2();
            subscriptionList.c(subscription);
            subscriptions.put(key, subscriptionList);
        }
    }

    public boolean hasObservers() {
        return subject.k8();
    }

    /**
     * 默认构造
     */
    public RxBus() {
    }

    /**
     * 发送事件
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * 订阅指定事件，处理不过来的事件会被缓存（BUFFER）
     */
    public <T> l_2<T> toObservable(Class<T> tClass) {
        return subject
                .W6(io.reactivex.b_2.BUFFER)
                .q4(tClass);
    }

    /**
     * 订阅指定事件
     */
    public <T> b0_2<T> toObservableFlow(Class<T> eventType) {
        return subject.e4(eventType);
    }

    /**
     * 自定义订阅,默认切换到主线程
     */
    public <T> c_2 subscribe(Class<T> aClass, g_2<T> onNext, g_2<Throwable> onErrorLogger) {
        return toObservable(aClass)
                .n6(io.reactivex.schedulers.b_2.d())//被订阅者线程
                .n4(io.reactivex.android.schedulers.a_2.c())//订阅者线程
                .i6(onNext, onErrorLogger);
    }

    /**
     * Disposes every subscription stored under the object's class name, including those added by
     * other instances of that class.
     */
    public void removeSubscription(Object o) {
        if (subscriptions == null) {
            return;
        }
        String key = o.getClass().getName();
        if (!subscriptions.containsKey(key)) {
            return;
        }
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).dispose();
        }
        subscriptions.remove(key);
    }
}
