/*
 * Waits for a scanned code or a dismiss from the view and reports each through the listener.
 */
package scanner

import app.scanner.ScannerContract
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor

/**
 * Hands the first scanned code to [listener], or null when the overlay is closed first.
 */
class ScannerInteractor : Interactor<ScannerContract.View, ScannerRouter>() {

    lateinit var presenter: ScannerContract.View
    lateinit var listener: ActionListener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // take(1) ends this subscription after the first code, and autoDispose ends it when the
        // interactor is deactivated.
        presenter.scannedCodes()
            .take(1)
            .autoDispose(this)
            .subscribe { listener.onFinished(it) }

        // This stream is limited to one item separately from the code stream above.
        presenter.dismiss()
            .take(1)
            .autoDispose(this)
            .subscribe { listener.onFinished(null) }
    }

    interface ActionListener {
        fun onFinished(text: String?)
    }
}
