// Stand-in for the camera QR scanner library (com.budiyev.android.codescanner), which is not served:
// only the members the app calls. See CodeScanner.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    ErrorCallback SUPPRESS = thrown -> {
    };

    void onError(Throwable thrown);
}
