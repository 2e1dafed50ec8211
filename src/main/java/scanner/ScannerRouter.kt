/*
 * Router of the scanner overlay; it adds no routing beyond its ViewRouter base.
 */
package scanner

import com.fenletor.nanfung.ribs.scanner.ScannerView
import com.uber.rib.core.ViewRouter

class ScannerRouter(
    view: ScannerView,
    interactor: ScannerInteractor,
    component: ScannerBuilder.Component
) : ViewRouter<ScannerView, ScannerInteractor>(view, interactor, component)
