package dialogs

import androidx.preference.PreferenceDialogFragmentCompat

/**
 * Dialog registered for the TimePickerPreference; it only closes.
 */
class TimePickerDialogFragment : PreferenceDialogFragmentCompat() {
    /**
     * Neither a positive nor a negative close writes anything back.
     */
    override fun onDialogClosed(positiveResult: Boolean) {}
}
