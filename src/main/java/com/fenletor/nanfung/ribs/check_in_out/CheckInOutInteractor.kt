/*
 * Coordinates the check-in/out screen while it is attached. On activation it takes the loading and
 * scanner consumers from the presenter and subscribes to scanned or entered codes and to session
 * updates. It then shows the current session. The two listeners close a child screen and switch
 * the scanner back on, so they depend on didBecomeActive having run first.
 */
package com.fenletor.nanfung.ribs.check_in_out

import android.content.Context
import checkinout.CheckInOutEventConsumer
import checkinout.CheckInOutRouter
import checkinoutmodel.SessionModel
import com.apollographql.apollo3.ApolloClient
import com.fenletor.nanfung.model.EventSession
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import k7.CheckInOutResultInteractor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import messagedialog.MessageDialogContract

/**
 * Coroutines run in MainScope and are cancelled together in willResignActive.
 */
class CheckInOutInteractor : Interactor<CheckInOutInteractor.Presenter, CheckInOutRouter>(), CoroutineScope by MainScope() {

    lateinit var presenter: Presenter

    lateinit var eventSession: EventSession

    lateinit var context: Context

    lateinit var apolloClient: ApolloClient

    lateinit var mode: Mode

    lateinit var eventSessionObservable: Observable<EventSession>

    lateinit var unauthorized: Relay<Boolean>

    lateinit var loading: Consumer<Boolean>

    private lateinit var activeScanner: Consumer<Boolean>

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        // These are read before any subscription starts because the consumers below and the inner
        // listeners call them through the lateinit fields.
        loading = presenter.loadingConsumer()
        activeScanner = presenter.activeScanner()

        // throttleFirst passes the first code in each one-second window. For codes at 0.0s, 0.4s
        // and 1.2s, only 0.0s and 1.2s go through. The first consumer runs on the main thread and
        // the second on the io scheduler. AutoDispose ends the subscription when the interactor
        // deactivates.
        presenter.scanResults()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CheckInOutEventConsumer(this, 0))
                .observeOn(Schedulers.io())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(CheckInOutEventConsumer(this, 1))

        eventSessionObservable.`as`(AutoDispose.autoDisposable(this)).subscribe(CheckInOutEventConsumer(this, 2))

        presenter.showSession(SessionModel(mode, eventSession))
    }

    override fun willResignActive() {
        // This cancels only the MainScope coroutines; the Rx subscriptions are disposed separately
        // by AutoDispose.
        cancel()
    }

    interface Presenter {

        fun showSession(sessionModel: SessionModel)

        fun scanResults(): Observable<String>

        fun loadingConsumer(): Consumer<Boolean>

        fun activeScanner(): Consumer<Boolean>
    }

    /**
     * Dismissing the message screen re-enables scanning through the presenter's scanner consumer.
     */
    inner class MessageDialogListener : MessageDialogContract.Listener {
        override fun onDismiss() {

            router.dismissMessageScreen()
            activeScanner.accept(true)
        }
    }

    /**
     * Closing the ticket result screen likewise turns the scanner back on.
     */
    inner class ResultListener : CheckInOutResultInteractor.CheckInOutResultListener {
        override fun onFinished() {

            router.dismissTicketScreen()
            activeScanner.accept(true)
        }
    }

    enum class Mode {
        CheckIn, CheckOut
    }
}
