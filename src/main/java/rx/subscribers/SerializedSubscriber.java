/*
 * Sits between an upstream and a downstream subscriber and hands itself to the downstream as its
 * Subscription. The AtomicInteger value is a work-in-progress counter. onNext emits only when it
 * moves the counter from 0 to 1, while onError and onComplete increment it. The terminal signal is
 * therefore sent at once when idle, or by the running onNext when it finishes. Requests made
 * before the upstream arrives are held in requested and forwarded once it is set. After
 * termination, done keeps cancel from reaching the upstream.
 */
package rx.subscribers;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SerializedSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
    public final AtomicThrowable errors = new AtomicThrowable();
    public final AtomicReference<Subscription> upstream = new AtomicReference<>();
    public final AtomicLong requested = new AtomicLong();
    /**
     * Guards onSubscribe so only the first upstream subscription is accepted.
     */
    public final AtomicBoolean once = new AtomicBoolean();
    public volatile boolean done;
    public final Subscriber<? super T> downstream;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (this.once.compareAndSet(false, true)) {
            // Downstream receives this object before the upstream is stored, so a request made
            // inside its onSubscribe is held in requested and forwarded by deferredSetOnce.
            downstream.onSubscribe(this);
            SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
        } else {
            subscription.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onNext(T t) {
        Subscriber<? super T> subscriber = this.downstream;
        AtomicThrowable error = this.errors;
        if (get() == 0 && compareAndSet(0, 1)) {
            subscriber.onNext(t);
            // A non-zero result means a terminal signal arrived during this onNext and was held
            // back. For example, onNext moves the counter 0 to 1, onComplete's getAndIncrement
            // sees 1 and leaves 2, and this decrement leaves 1, so completion is delivered here.
            if (decrementAndGet() != 0) {
                // terminate returns the collected error, or null when none was added, and that
                // null selects onComplete.
                Throwable terminated = error.terminate();
                if (terminated != null) {
                    subscriber.onError(terminated);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        this.done = true;
        Subscriber<? super T> subscriber = this.downstream;
        AtomicThrowable error = this.errors;
        // addThrowable fails once errors has been terminated, so an error arriving after a
        // terminal signal was delivered goes to RxJavaPlugins.
        if (error.addThrowable(e)) {
            if (getAndIncrement() == 0) {
                subscriber.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        this.done = true;
        Subscriber<? super T> subscriber = this.downstream;
        AtomicThrowable error = this.errors;
        if (getAndIncrement() == 0) {
            Throwable terminated = error.terminate();
            if (terminated != null) {
                subscriber.onError(terminated);
            } else {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public void request(long n) {
        // A zero or negative amount cancels the upstream and sends the downstream an
        // IllegalArgumentException instead of passing the request on.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
            return;
        }
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
    }

    @Override
    public void cancel() {
        // Once a terminal signal has arrived, cancel leaves the upstream alone.
        if (!this.done) {
            SubscriptionHelper.cancel(this.upstream);
        }
    }
}
