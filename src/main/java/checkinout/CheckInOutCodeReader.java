/*
 * Bridges the check-in view to two callbacks: apply ignores its input and returns the text field's
 * current contents, and onDecoded forwards the text of each decoded scan to the view's
 * scannedCodes.
 */
package checkinout;

import android.text.Editable;

import com.budiyev.android.codescanner.DecodeCallback;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutView;

import io.reactivex.functions.Function;

import com.google.zxing.Result;

public final class CheckInOutCodeReader implements Function, DecodeCallback {
    public final CheckInOutView target;

    public CheckInOutCodeReader(CheckInOutView checkInOutView, int i) {
        this.target = checkInOutView;
    }

    @Override
    public Object apply(Object o) {
        // A null Editable falls through to the empty string, so the caller always receives a
        // non-null String, e.g. "" for a field with no Editable.
        Editable text = this.target.getTextField().getText();
        if (text != null) {
            String s = text.toString();
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    @Override
    public void onDecoded(Result scanEvent) {
        this.target.scannedCodes.accept(scanEvent.getText());
    }
}
