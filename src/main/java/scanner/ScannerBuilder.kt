package scanner

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.scanner.ScannerView
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder

/**
 * Builds the QR scanner overlay; the parent adds its view over the screen and detaches it when
 * [ScannerInteractor.ActionListener.onFinished] is called.
 */
class ScannerBuilder(dependency: Dependency) :
    ViewBuilder<ScannerView, ScannerRouter, ScannerBuilder.Dependency>(dependency) {

    /**
     * The view is inflated without attaching it to parentViewGroup, so the caller adds it, as
     * TicketFormRouter.attachScanner does.
     */
    fun build(parentViewGroup: ViewGroup): ScannerRouter {
        val view = createView(parentViewGroup)
        return ScannerRouter(view, ScannerInteractor(), ScannerComponentImpl(dependency, view))
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ScannerView =
        inflater.inflate(R.layout.rib_scanner, parentViewGroup, false) as ScannerView

    /**
     * The listener is fetched on each injection, once for every scanner built.
     */
    interface Dependency {
        fun listener(): ScannerInteractor.ActionListener
    }

    interface Component : InteractorBaseComponent<ScannerInteractor>
}
