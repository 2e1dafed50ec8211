/*
 * Emits Unit.INSTANCE for each click on one view. Subscribing installs a new click listener,
 * replacing any earlier one, so only the latest subscriber receives clicks; disposing a
 * subscription removes the listener from the view.
 */
package ui.clicks;

import android.os.Looper;
import kotlin.Unit;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

public final class ViewClickObservable extends Observable<Object> {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StringBuilder stringBuilder = new StringBuilder("Expected to be called on the main thread but was ");
            stringBuilder.append(Thread.currentThread().getName());
            // onSubscribe must come before onError under the Observable contract, so an
            // already-empty disposable is handed over first.
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(stringBuilder.toString()));
        } else {
            ClickListener clickListener = new ClickListener(view, observer);
            // The observer gets the disposable before the listener is attached, so it can dispose
            // before any click arrives.
            observer.onSubscribe(clickListener);
            view.setOnClickListener(clickListener);
        }
    }

    public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Object> observer;

        public ClickListener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            // A click arriving after dispose but before the listener is removed is dropped.
            if (!isDisposed()) {
                this.observer.onNext(Unit.INSTANCE);
            }
        }
    }
}
