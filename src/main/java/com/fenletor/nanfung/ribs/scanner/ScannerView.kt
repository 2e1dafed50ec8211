/*
 * Runs a camera code scanner whose camera is held only while the view is attached. Inflation binds
 * the views and builds a CodeScanner over the scanner surface, attaching to the window starts the
 * preview, and detaching releases the camera. Decode results go to a TargetCallback for this view,
 * and scannedCodes publishes the relay's values as a read-only stream. Taps on the close button
 * form the dismiss stream.
 */
package com.fenletor.nanfung.ribs.scanner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import app.lifecycle.TargetCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.jakewharton.rxrelay2.Relay
import io.reactivex.internal.operators.observable.ObservableHide
import app.ribs.view.RelayFactory
import app.scanner.ScannerContract
import util.CommonUtils.viewClicks
import butterknife.BindView
import butterknife.ButterKnife
import checkinout.ViewClickListener
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.ScanMode
import com.fenletor.nanfung.dev.R
import com.ralvato.widget.StatefulTintColorImageView

class ScannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR), ScannerContract.View {

    /**
     * The relay is public and exposed as a field, so outside code can push scanned strings into
     * it. A relay never terminates, so subscribers keep receiving values until they unsubscribe.
     */
    @JvmField val scannedCodeRelay: Relay<String> = RelayFactory.createRelay()

    @BindView(R.id.scannerView_scanner) lateinit var scannerView: CodeScannerView
    @BindView(R.id.view_scanner_close) lateinit var closeButton: StatefulTintColorImageView
    private lateinit var codeScanner: CodeScanner

    override fun dismiss(): Observable<Any> = viewClicks(closeButton)

    /**
     * ObservableHide hides the relay's identity, so subscribers cannot cast the stream back to a
     * Relay and push values into it.
     */
    override fun scannedCodes(): Observable<String> = ObservableHide(scannedCodeRelay)

    /**
     * codeScanner is only assigned in onFinishInflate, so calling this earlier throws.
     */
    fun setScanning(enabled: Boolean) {
        when {
            enabled -> codeScanner.startPreview()
            !enabled -> codeScanner.releaseResources()
        }
    }

    /**
     * Attachment comes after inflation, so codeScanner already exists when the preview starts
     * here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setScanning(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setScanning(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // Configure the code scanner and its callbacks
        codeScanner = CodeScanner(context, scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            // In SINGLE mode the preview stops after the first decoded code until it is started
            // again.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
            decodeCallback = TargetCallback(this@ScannerView)
            // SUPPRESS discards scanner errors, so camera or decode failures reach no subscriber.
            errorCallback = ErrorCallback.SUPPRESS
        }
        // Taps on the scanner surface are handled by the view click listener for this view.
        scannerView.setOnClickListener(ViewClickListener(this@ScannerView))
    }


    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
