package com.fenletor.nanfung.ribs.check_in_out

import android.content.Context
import checkinout.CheckInOutAction
import checkinout.CheckInOutRouter
import checkinoutmodel.SessionModel
import com.fenletor.nanfung.model.EventSession
import confirmdialog.ConfirmDialogContract
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import messagedialog.MessageDialogContract

/**
 * Coroutines run in MainScope and are cancelled together in h.
 */
class CheckInOutInteractor : w6.d_2<CheckInOutInteractor.Presenter, CheckInOutRouter>(), CoroutineScope by MainScope() {

    lateinit var presenter: Presenter

    lateinit var eventSession: EventSession

    lateinit var context: Context

    private var navigator: a2.b_2? = null

    lateinit var mode: Mode

    private lateinit var eventSessionObservable: q8.h_2<EventSession>

    private var activeSignal: d6.d_2<Boolean>? = null

    private lateinit var startSignal: v8.b_2<Boolean>

    private lateinit var activeScanner: v8.b_2<Boolean>

    override fun c(bundle: w6.b_2?) {
        // Both signals are taken from the presenter before the subscriptions that may use them are
        // made.
        startSignal = presenter.startSignal()
        activeScanner = presenter.activeScanner()

        presenter.scanResults()
                .k(1L, TimeUnit.SECONDS)
                .f(s8.a_2.a())
                .d(CheckInOutAction(this, 0))
                .f(l9.a_2.a)
                .b(u6.e_2(a9.a_2(u6.c_2(this))))
                .a(CheckInOutAction(this, 1))

        eventSessionObservable.b(u6.e_2(a9.a_2(u6.c_2(this)))).a(CheckInOutAction(this, 2))

        // Must run after mode and eventSession are set, or the lateinit reads throw.
        presenter.showSession(SessionModel(mode, eventSession))
    }

    override fun h() {
        // Cancels all coroutines started in this scope.
        cancel()
    }

    interface Presenter {

        fun showSession(sessionModel: SessionModel)

        fun scanResults(): q8.h_2<String>

        fun startSignal(): v8.b_2<Boolean>

        fun activeScanner(): v8.b_2<Boolean>
    }

    inner class CancelListener : MessageDialogContract.Listener {
        override fun onCancel() {

            f().dismissMessageScreen()
            // Turns scanning back on after the dialog closes.
            activeScanner.accept(true)
        }
    }

    inner class ConfirmListener : ConfirmDialogContract.ConfirmListener {
        override fun onConfirm() {

            f().dismissTicketScreen()
            // Turns scanning back on after the ticket screen is dismissed.
            activeScanner.accept(true)
        }
    }

    enum class Mode {
        CheckIn, CheckOut
    }
}
