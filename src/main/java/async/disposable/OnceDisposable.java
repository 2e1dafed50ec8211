/*
 * Gives subclasses a Disposable whose cleanup hook runs at most once, and always on the Android
 * main thread, whichever thread calls dispose.
 */
package async.disposable;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class OnceDisposable implements Disposable {
    /**
     * Store the disposed status flag
     */
    public final AtomicBoolean disposed = new AtomicBoolean();

    /**
     * Disposes once, running {@link #onDispose()} on the main thread.
     */
    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any concurrent callers through. isDisposed turns
        // true at once, even before a posted onDispose has run.
        if (disposed.compareAndSet(false, true)) {
            // On the main thread onDispose runs synchronously; on other threads it is posted with
            // zero delay.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                }, 0L, TimeUnit.NANOSECONDS);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    /**
     * Subclasses put their teardown here; it is called only on the main thread.
     */
    public abstract void onDispose();
}
