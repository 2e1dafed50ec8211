/*
 * Applies emitted values to the check-in view, with one consumer class serving several streams.
 * The item type T is unchecked, so each id must be wired to a stream whose items match the type
 * its branch casts to.
 */
package checkinout;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutView;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;

/**
 * id 0 sets scanning, 1 shows or hides the loading group, and anything else clears the text
 * field.
 */
public final class CheckInOutViewConsumer<T> implements Consumer<T> {
    public final int id;
    public final CheckInOutView target;

    public CheckInOutViewConsumer(CheckInOutView checkInOutView, int id) {
        this.id = id;
        this.target = checkInOutView;
    }

    @Override
    public final void accept(T o) {
        switch (this.id) {
            case 0: {
                // A non-Boolean item throws ClassCastException before the scanner state is
                // touched.
                Boolean b = (Boolean) o;
                this.target.setScannerActive(b);
                return;
            }
            case 1: {
                Boolean b = (Boolean) o;
                Group loading = this.target.getLoading();
                int visibility;
                if (Boolean.TRUE.equals(b)) {
                    visibility = View.VISIBLE;
                } else {
                    // Only TRUE and FALSE are expected, so a null item matches neither and throws
                    // NoWhenBranchMatchedException instead of changing visibility.
                    if (!Boolean.FALSE.equals(b)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // GONE rather than INVISIBLE, so the hidden loading group takes no layout
                    // space.
                    visibility = View.GONE;
                }
                loading.setVisibility(visibility);
                return;
            }
            default:
                // The item's value is ignored for this id, and every emission clears the field.
                this.target.getTextField().setText(null);
                return;
        }
    }
}
