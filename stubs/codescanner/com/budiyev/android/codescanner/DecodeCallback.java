// Stand-in for the camera QR scanner library (com.budiyev.android.codescanner), which is not served:
// only the members the app calls. See CodeScanner.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
