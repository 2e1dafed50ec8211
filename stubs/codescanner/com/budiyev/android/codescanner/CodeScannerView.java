// Stand-in for the camera QR scanner library (com.budiyev.android.codescanner), which is not served:
// a plain view where the camera preview would be. A caller (a test, the start command) hands it a
// decoded text through simulateDecode, which goes to the CodeScanner built on this view.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private CodeScanner codeScanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    /** Hands a decoded text to the scanner of this view; false when it did not reach a decode callback. */
    public boolean simulateDecode(String text) {
        return codeScanner != null && codeScanner.simulateDecode(text);
    }
}
