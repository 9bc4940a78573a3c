/*
 * Checks RxBus behaviour: delivery by event class, buffering until items are requested,
 * main-thread delivery with error handling, and disposal of subscriptions kept per subscriber
 * class. Each test method runs on a fresh test instance and therefore a fresh bus. Robolectric
 * provides the main looper, whose queued work runs only when idle() is called.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {
    private final RxBus bus = new RxBus();

    @Test
    public void postReachesOnlySubscribersOfThatEventClass() {
        List<String> strings = new ArrayList<>();
        List<Number> numbers = new ArrayList<>();
        // Integer and Double both reach the Number subscription, so matching includes subclasses,
        // while the String subscription sees only the string.
        bus.toObservableFlow(String.class).subscribe(strings::add);
        bus.toObservableFlow(Number.class).subscribe(numbers::add);

        bus.post("refresh");
        bus.post(3);
        bus.post(2.5);

        assertEquals(List.of("refresh"), strings);
        assertEquals(List.of(3, 2.5), numbers);
    }

    @Test
    public void toObservableFiltersByClassAndBuffersWhatTheSubscriberCannotTakeYet() {
        // test(0) requests nothing, so posts are held back. The Integer never arrives, because it
        // is filtered out before the buffer.
        TestSubscriber<String> subscriber = bus.toObservable(String.class).test(0);

        bus.post("a");
        bus.post(1);
        bus.post("b");
        subscriber.assertNoValues();

        subscriber.request(5);
        subscriber.assertValues("a", "b");
    }

    @Test
    public void subscribeDeliversOnTheMainThreadAndHandsErrorsToTheLogger() throws Exception {
        List<Thread> threads = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        assertFalse(bus.hasObservers());
        bus.subscribe(String.class, s -> {
            threads.add(Thread.currentThread());
            if (s.equals("bad")) {
                throw new IllegalStateException(s);
            }
        }, errors::add);
        // the subscription reaches the bus on the io thread
        for (int i = 0; i < 1000 && !bus.hasObservers(); i++) {
            // Up to 1000 polls of 5 ms each, about 5 seconds in all.
            Thread.sleep(5);
        }
        assertTrue(bus.hasObservers());

        bus.post("ok");
        // Delivery is queued on the main looper, so the handler has not run until idle() drains
        // the queue.
        assertTrue(threads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), threads);

        bus.post("bad");
        shadowOf(Looper.getMainLooper()).idle();
        // A throwing handler sends its error to the error consumer and ends the subscription,
        // leaving no observers.
        assertEquals("bad", errors.get(0).getMessage());
        assertFalse(bus.hasObservers());
    }

    @Test
    public void removeSubscriptionDisposesEverySubscriptionOfThatSubscriberClass() {
        // Removing for a subscriber with nothing kept has no effect.
        bus.removeSubscription(this); // nothing kept yet
        Object otherSubscriber = new Object();
        Disposable first = bus.toObservableFlow(String.class).subscribe();
        Disposable second = bus.toObservableFlow(Integer.class).subscribe();
        Disposable other = bus.toObservableFlow(String.class).subscribe();
        bus.addSubscription(this, first);
        // A different instance of the same class shares the entry, because subscriptions are
        // grouped by the subscriber's class.
        bus.addSubscription(new RxBusTest(), second);
        bus.addSubscription(otherSubscriber, other);
        bus.removeSubscription(new Thread()); // a class with nothing kept

        bus.removeSubscription(this);
        assertTrue(first.isDisposed());
        assertTrue(second.isDisposed());
        assertFalse(other.isDisposed());

        // a later subscription of the same class gets a fresh container
        Disposable again = bus.toObservableFlow(String.class).subscribe();
        // Adding after a removal builds a new container, so the new subscription is not disposed
        // on arrival.
        bus.addSubscription(this, again);
        assertFalse(again.isDisposed());

        // Once both classes are removed, no subscription is left on the bus.
        bus.removeSubscription(otherSubscriber);
        bus.removeSubscription(this);
        assertFalse(bus.hasObservers());
    }
}
