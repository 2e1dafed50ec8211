package dialogs

import androidx.preference.PreferenceDialogFragmentCompat

/**
 * Dialog registered for the DatePickerPreference; it only closes.
 */
class DatePickerDialogFragment : PreferenceDialogFragmentCompat() {
    /**
     * Neither a positive nor a negative close writes anything back.
     */
    override fun onDialogClosed(positiveResult: Boolean) {}
}
