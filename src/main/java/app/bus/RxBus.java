/*
 * A process-wide event bus: post pushes any object into one shared subject, and toObservable,
 * toObservableFlow or subscribe give each listener only the events of the class it asks for.
 * Because the subject is a PublishSubject, a listener sees only events posted after it subscribes.
 * addSubscription groups the returned Disposables by subscriber class name, so removeSubscription
 * can dispose them together when that subscriber goes away.
 */
package app.bus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

/**
 * 自定义RxBus
 */
public class RxBus {
    /**
     * toSerialized makes onNext calls from several threads arrive one at a time, as the Rx
     * contract requires.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();
    /**
     * Created lazily on the first add and keyed by class name, so two live instances of one class
     * share a single CompositeDisposable.
     */
    private HashMap<String, CompositeDisposable> subscriptions;
    /**
     * volatile keeps the double-checked lock in getInstance from handing another thread a partly
     * built instance.
     */
    private static volatile RxBus instance;

    /**
     * 利用DCL（双重检查单例模式）初始化RxBus
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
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
    public void addSubscription(Object o, Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        // Example: two instances of the same activity both add under one key, and removing for
        // either one disposes the subscriptions of both.
        String key = o.getClass().getName();
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).add(subscription);
        } else {
            CompositeDisposable subscriptionList = new CompositeDisposable();
            subscriptionList.add(subscription);
            subscriptions.put(key, subscriptionList);
        }
    }

    public boolean hasObservers() {
        return subject.hasObservers();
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
    public <T> Flowable<T> toObservable(Class<T> tClass) {
        // BUFFER queues events a slow subscriber has not consumed yet, without bound, instead of
        // dropping them. ofType both filters and casts, so subclasses of tClass also pass.
        return subject
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(tClass);
    }

    /**
     * 订阅指定事件
     */
    public <T> Observable<T> toObservableFlow(Class<T> eventType) {
        // A plain Observable applies no backpressure, so a slow consumer gets no buffering policy
        // here.
        return subject.ofType(eventType);
    }

    /**
     * 自定义订阅,默认切换到主线程
     */
    public <T> Disposable subscribe(Class<T> aClass, Consumer<T> onNext, Consumer<Throwable> onErrorLogger) {
        // A PublishSubject emits on the thread that calls post, so subscribeOn only moves the
        // subscribe call itself; observeOn is what delivers onNext and errors on the main thread.
        // An error ends this subscription.
        return toObservable(aClass)
                .subscribeOn(Schedulers.io())//被订阅者线程
                .observeOn(AndroidSchedulers.mainThread())//订阅者线程
                .subscribe(onNext, onErrorLogger);
    }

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
        // The key is removed as well, because a disposed CompositeDisposable disposes anything
        // added to it later.
        subscriptions.remove(key);
    }
}
