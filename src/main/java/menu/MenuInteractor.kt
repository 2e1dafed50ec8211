/*
 * Drives the menu screen: on activation it subscribes to the presenter's click streams and the
 * date stream, forwarding close, logout and date taps to the parent's listener and cache taps to a
 * Glide cache clear. The presenter, context, date stream and listener must be assigned before
 * activation. Rx subscriptions end through autoDispose tied to this interactor. The clear-cache
 * coroutine runs in a main-thread scope that is cancelled when the interactor resigns.
 */
package menu

import android.content.Context
import com.fenletor.nanfung.BuildConfig
import image.cache.ImageCacheUtil
import com.bumptech.glide.Glide
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import event.MenuEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import app.ribs.view.ViewEventConsumer
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class MenuInteractor : Interactor<MenuInteractor.MenuPresenter, MenuRouter>(), CoroutineScope{

    /**
     * Coroutines launched from this interactor use the MainScope's main dispatcher, so clearCache
     * starts on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    // Implemented by parent rib
    lateinit var listener: MenuListener

    /**
     * These lateinit fields must be set before didBecomeActive, because reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: MenuPresenter

    internal lateinit var context: Context

    internal lateinit var eventsDate: Observable<LocalDate>

    /**
     * Close, logout and date clicks each take only their first emission, so the listener is called
     * at most once per stream while active.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {

        presenter.closeClicks()
            .take(1)
            .autoDispose(this)
            .subscribe { listener.onClose() }

        // The date is wrapped off the main thread and handed to the presenter on the main
        // thread, which formats it for display.
        eventsDate
            .observeOn(Schedulers.computation())
            .map { MenuEvent(date = it) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(ViewEventConsumer(presenter))

        // Taps within a second of an accepted one are dropped, so taps at 0 s, 0.4 s and 1.2 s
        // clear the cache twice.
        presenter.cachedImagesClicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .autoDispose(this)
            .subscribe { clearCache() }

        presenter.logoutClicks()
            .take(1)
            .autoDispose(this)
            .subscribe { listener.onLogout() }

        presenter.dateClicks()
            .take(1)
            .autoDispose(this)
            .subscribe { listener.onDateClick() }

        // Shows the app version and the current cache size once per activation, before any click
        // can arrive.
        presenter.sendEvent(
            MenuEvent(version = BuildConfig.VERSION_NAME,
                cachedImages = ImageCacheUtil.getCacheSizeText(context)))
    }

    override fun willResignActive() {
        // Cancels the MainScope, which stops any clear-cache coroutine that is still running.
        cancel()
    }

    // Memory cache is cleared on the main thread, the disk cache on a computation thread.
    fun clearCache() {
        launch {
            Glide.get(context.applicationContext).clearMemory()
            withContext(Schedulers.computation().asCoroutineDispatcher()) {
                Glide.get(context.applicationContext).clearDiskCache()
            }
            // withContext suspends until the disk clear ends, so this size is read afterwards,
            // back on the main thread.
            presenter.sendEvent(MenuEvent(cachedImages = ImageCacheUtil.getCacheSizeText(context)))
        }
    }

    interface MenuPresenter {
        fun cachedImagesClicks(): Observable<Any>
        fun closeClicks(): Observable<Any>
        fun dateClicks(): Observable<Any>
        fun logoutClicks(): Observable<Any>
        fun sendEvent(event: MenuEvent)
    }

    interface MenuListener {
        fun onDateClick()
        fun onLogout()
        fun onClose()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
