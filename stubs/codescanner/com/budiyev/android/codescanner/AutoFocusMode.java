// Stand-in for the camera QR scanner library (com.budiyev.android.codescanner), which is not served:
// only the members the app calls. No camera, so the mode is only stored. See CodeScanner.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
