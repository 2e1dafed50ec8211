package com.fenletor.nanfung.ribs.scanner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.EventObservable
import app.listeners.OnPaidClick
import app.login.DefaultScannerCallback
import app.relay.Relay
import app.relay.observable.RelayObservable
import app.ribs.view.ViewModelFactory
import app.scanner.ScannerContract
import app.viewclicks.viewClicks
import butterknife.BindView
import butterknife.ButterKnife
import checkinout.EditButtonListener
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.ralvato.widget.StatefulTintColorImageView

class ScannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), ScannerContract.View {

    val scannedCodeRelay: Relay<String> = ViewModelFactory.createViewModel()

    @BindView lateinit var scannerView: CodeScannerView
    @BindView lateinit var closeButton: StatefulTintColorImageView
    private lateinit var codeScanner: CodeScanner

    override fun dismiss(): EventObservable<Any> = viewClicks(closeButton)

    override fun scannedCodes(): EventObservable<String> = RelayObservable(scannedCodeRelay)

    /**
     * Scanning follows window attachment, starting on attach and stopping on detach.
     */
    fun setScanning(enabled: Boolean) {
        when {
            enabled -> codeScanner.m()
            !enabled -> codeScanner.b()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setScanning(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setScanning(false)
    }

    /**
     * The code scanner is created here, after binding, because it needs the bound scanner view;
     * setScanning before this would fail on the uninitialised lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // Configure the code scanner and its callbacks
        codeScanner = CodeScanner(context, scannerView).apply {
            h(-1)
            l(CodeScanner.E)
            g(1)
            m = 1
            e(true)
            j(false)
            i(OnPaidClick(this@ScannerView))
            p = DefaultScannerCallback.INSTANCE
        }
        // Taps on the scanner surface are handled by the edit button listener for this view.
        scannerView.setOnClickListener(EditButtonListener(this@ScannerView))
    }


    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
