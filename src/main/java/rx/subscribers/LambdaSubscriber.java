/*
 * Wraps four callbacks as a Reactive Streams subscriber that can also be disposed. The object is
 * itself an AtomicReference holding the upstream Subscription. onSubscribe stores it once, and
 * cancel, dispose and each terminal event swap in the CANCELLED marker. After that, isDisposed
 * reports true and later signals are dropped or sent to RxJavaPlugins. Non-fatal errors thrown by
 * the callbacks are routed to onError or RxJavaPlugins.onError rather than being thrown back
 * upstream.
 */
package rx.subscribers;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class LambdaSubscriber<T>
        extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Subscription> onSubscribe;

    public LambdaSubscriber(
            Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Consumer<? super Subscription> onSubscribe
    ) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onError(Throwable e) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // The subscriber is marked terminated before the callback runs, so a second onError or
            // onComplete sees CANCELLED and never reaches the callbacks.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onError.accept(e);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                // Both the original error and the callback's own failure are kept together in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(e, throwable));
            }
        } else {
            // After termination or cancellation there is no callback left for the error, so it
            // goes to the global handler instead of being lost.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        // A completion after termination or cancellation is silently ignored, unlike a late error.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // setOnce refuses a second subscription or one arriving after cancellation, and in that
        // case nothing below runs.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                // The callback receives this wrapper rather than the raw subscription, so its
                // request and cancel calls go through this object.
                this.onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                subscription.cancel();
                onError(e);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void request(long n) {
        get().request(n);
    }
}
