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
import checkinout.EditButtonListener
import checkinout.ScanFilter
import checkinout.ScanSignal
import checkinoutmodel.SessionModel
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor.Mode
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.ui.TextField
import util.Language
import util.clear

class CheckInOutView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), CheckInOutInteractor.Presenter {

    @BindView
    lateinit var scannerView: CodeScannerView

    @BindView
    lateinit var enter: View

    @BindView
    lateinit var loading: Group

    @BindView
    lateinit var textField: TextField

    @BindView
    lateinit var eventTitle: AppCompatTextView

    @BindView
    lateinit var eventTime: AppCompatTextView

    /**
     * Receives raw codes from the scanner callback set up in onFinishInflate.
     */
    private val scannedCodes: d6.d_2<String> = e7.g_2.a()

    private lateinit var codeScanner: CodeScanner

    private lateinit var mode: Mode

    @Suppress("UNCHECKED_CAST")
    override fun scanResults(): q8.h_2<String> {
        // Codes typed in and confirmed with the enter button, merged with the codes from the scanner
        val enteredCodes = d9.j_2(d.e_2.c(enter), ScanFilter(this, 1)).d(ScanSignal(this, 2))
        // Two sources are merged, so maxConcurrency of 2 lets both stay subscribed at the same
        // time.
        val sources = d9.g_2(arrayOf(enteredCodes, d9.h_2(scannedCodes)))
        val mapper = x8.a_2.a
        val bufferSize = q8.d_2.a
        x8.b_2.a(2, "maxConcurrency")
        x8.b_2.a(bufferSize, "bufferSize")
        val source: Any = sources
        // A source that can yield its value directly is handled without subscribing; a null value
        // gives an empty stream.
        val merged: q8.h_2<*> = if (source is y8.b_2<*>) {
            val value = source.call()
            if (value == null) d9.e_2.h else d9.m_2(value, mapper)
        } else {
            d9.f_2(sources, mapper, false, 2, bufferSize)
        }
        return merged as q8.h_2<String>
    }

    override fun startSignal(): v8.b_2<Boolean> = ScanSignal(this, 1)

    override fun activeScanner(): v8.b_2<Boolean> = ScanSignal(this, 0)

    fun setScannerActive(active: Boolean) {
        if (active) codeScanner.m() else codeScanner.b()
    }

    override fun showSession(sessionModel: SessionModel) {
        // Stored here because onAttachedToWindow reads it to pick the title, so showSession must
        // run before the view is attached or the lateinit read throws.
        mode = sessionModel.mode

        val session = sessionModel.session
        eventTime.text = context.getString(R.string.event_time_format, session.startedAt, session.endedAt)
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

        // Walks up the parent chain to the first RootView; if none is found the title is left
        // unchanged.
        var parent: ViewParent? = parent
        var rootView: RootView?
        while (parent != null) {
            rootView = parent as? RootView
            if (rootView != null) {

                rootView.findViewById<AppCompatTextView>(R.id.view_navigationBar_title)?.let {
                    // The current title is kept so onDetachedFromWindow can put it back.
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

        // Restores the title saved on attach and drops the reference so the detached view does not
        // keep the title view.
        navigationTitle?.setText(originalTitle)
        navigationTitle = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must come before the scanner is built, since CodeScanner needs scannerView.
        ButterKnife.a(this, this)

        textField clear ClearTextAction

        // The scanner is only created here, so setScannerActive must not run before inflation has
        // finished.
        codeScanner = CodeScanner(context, scannerView)
        with(codeScanner) {
            h(-1)
            l(CodeScanner.E)
            g(1)
            m = 1
            e(true)
            j(false)

            // Decoded results go through this filter, which is given this view.
            i(ScanFilter(this@CheckInOutView, 0))

            p = w6.c_2.k
        }

        scannerView.setOnClickListener(EditButtonListener(this))
    }

    companion object {

        val initialState = 0
    }
}
