/*
 * Injects a scanner interactor with the scanner view as its presenter and with the listener that
 * the parent's dependency supplies.
 */
package scanner

import com.fenletor.nanfung.ribs.scanner.ScannerView
import com.uber.rib.core.Interactor_MembersInjector

class ScannerComponentImpl(
    private val dependency: ScannerBuilder.Dependency,
    private val view: ScannerView
) : ScannerBuilder.Component {

    override fun inject(interactor: ScannerInteractor) {
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.listener = dependency.listener()
    }
}
