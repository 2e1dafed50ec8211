/*
 * Binds a ScannerView's close button and code scanner fields to the child views with matching ids
 * under the given root, throwing if either view is missing or of another type.
 */
package com.fenletor.nanfung.ribs.scanner;

import android.view.View;

import butterknife.Unbinder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ralvato.widget.StatefulTintColorImageView;
import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class ScannerView_ViewBinding implements Unbinder {
    public ScannerView_ViewBinding(ScannerView scannerView, View view) {
        scannerView.closeButton = Utils.findRequiredViewAsType(view, R.id.view_scanner_close, "field 'closeButton'", StatefulTintColorImageView.class);
        scannerView.scannerView = Utils.findRequiredViewAsType(view, R.id.scannerView_scanner, "field 'scannerView'", CodeScannerView.class);
    }

    /**
     * Nothing is cleared here, so both fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
