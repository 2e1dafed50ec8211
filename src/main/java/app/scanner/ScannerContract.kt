package app.scanner

import io.reactivex.Observable

/**
 * Holds only the View side of the scanner screen and declares no members itself.
 */
interface ScannerContract {
    /** The scanner overlay: its close button and the codes it decodes. */
    interface View {
        fun dismiss(): Observable<Any>
        fun scannedCodes(): Observable<String>
    }
}
