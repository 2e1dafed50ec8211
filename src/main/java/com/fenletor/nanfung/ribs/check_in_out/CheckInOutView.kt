/*
 * Shows the check-in/out screen and reads codes from the camera scanner or from the typed text
 * field. Both sources are merged into one stream for the interactor. showSession stores the mode
 * and fills in the event title and time. While the view is attached, the camera runs and the
 * navigation bar title of the nearest RootView ancestor is changed. The old title is restored when
 * the view is detached. The scanner and bindings are set up in onFinishInflate, before the other
 * methods use them.
 */
package com.fenletor.nanfung.ribs.check_in_out

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import checkinout.ViewClickListener
import checkinout.CheckInOutCodeReader
import checkinout.CheckInOutViewConsumer
import checkinoutmodel.SessionModel
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor.Mode
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.ui.TextField
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import language.Language
import util.CommonUtils
import util.bindClearCallback

class CheckInOutView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), CheckInOutInteractor.Presenter {

    @BindView(R.id.scannerView_checkInOut)
    lateinit var scannerView: CodeScannerView

    @BindView(R.id.view_checkInOut_enter)
    lateinit var enter: View

    @BindView(R.id.group_checkInOut_loading)
    lateinit var loading: Group

    @BindView(R.id.textField_checkInOut)
    lateinit var textField: TextField

    @BindView(R.id.textView_checkInOut_event_title)
    lateinit var eventTitle: AppCompatTextView

    @BindView(R.id.textView_checkInOut_event_time)
    lateinit var eventTime: AppCompatTextView

    /**
     * Receives codes from the scanner's decode callback and is exposed only through scanResults.
     */
    @JvmField val scannedCodes: Relay<String> = PublishRelay.create()

    private lateinit var codeScanner: CodeScanner

    private lateinit var mode: Mode

    /**
     * merge gives an Observable of the shared supertype, so it is cast back to Observable<String>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun scanResults(): Observable<String> {
        // Codes typed in and confirmed with the enter button, merged with the codes from the scanner
        val enteredCodes = CommonUtils.viewClicks(enter).map(CheckInOutCodeReader(this, 1)).doOnNext(CheckInOutViewConsumer(this, 2))
        // Both sources stay subscribed at the same time.
        return Observable.merge(enteredCodes, scannedCodes.hide()) as Observable<String>
    }

    override fun loadingConsumer(): Consumer<Boolean> = CheckInOutViewConsumer(this, 1)

    override fun activeScanner(): Consumer<Boolean> = CheckInOutViewConsumer(this, 0)

    /**
     * Starting the preview opens the camera. Releasing resources frees it, so the camera is held
     * only while scanning is active.
     */
    fun setScannerActive(active: Boolean) {
        if (active) codeScanner.startPreview() else codeScanner.releaseResources()
    }

    override fun showSession(sessionModel: SessionModel) {
        // The mode is kept for onAttachedToWindow, so showSession must run before the view is
        // attached.
        mode = sessionModel.mode

        val session = sessionModel.session
        eventTime.text = context.getString(R.string.event_time_format, session.startedAt, session.endedAt)
        // The when covers each Language case, so a session name is always chosen for the current
        // language.
        eventTitle.text = when (Language.current()) {
            Language.English -> session.nameEn
            Language.TraditionalChinese -> session.nameZhHant
            Language.SimplifiedChinese -> session.nameZhHans
        }
    }

    private var navigationTitle: AppCompatTextView? = null
    private var originalTitle: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setScannerActive(true)

        // The loop climbs the parent chain and stops at the first RootView. If there is none, the
        // title is left unchanged and navigationTitle stays null.
        var parent: ViewParent? = parent
        var rootView: RootView?
        while (parent != null) {
            rootView = parent as? RootView
            if (rootView != null) {

                rootView.findViewById<AppCompatTextView>(R.id.view_navigationBar_title)?.let {
                    // The previous title is saved so that onDetachedFromWindow can put it back.
                    originalTitle = it.text.toString()
                    it.setText(when (mode) {
                        Mode.CheckIn -> R.string.check_in
                        Mode.CheckOut -> R.string.check_out
                    })
                    navigationTitle = it
                }

                break
            }
            parent = parent.parent
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setScannerActive(false)

        // The title is restored and the reference cleared, so a later detach without an attach
        // leaves the title alone.
        navigationTitle?.setText(originalTitle)
        navigationTitle = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)

        // ClearTextAction empties the field when the clear callback fires.
        textField bindClearCallback ClearTextAction

        // In SINGLE scan mode the preview stops after a decode. Scanning resumes only when the
        // scanner consumer is given true again, which calls startPreview.
        codeScanner = CodeScanner(context, scannerView)
        with(codeScanner) {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false

            // Decoded results go through this reader, which is given this view.
            decodeCallback = CheckInOutCodeReader(this@CheckInOutView, 0)

            // Scanner errors are ignored and do not reach the code stream.
            errorCallback = ErrorCallback.SUPPRESS
        }

        // A tap on the scanner area goes to a listener that is given this view.
        scannerView.setOnClickListener(ViewClickListener(this))
    }

    companion object {

        val initialState = 0
    }
}
