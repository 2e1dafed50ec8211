package styleables

import com.fenletor.nanfung.dev.R

/**
 * Attribute sets of the takisoft picker preferences, in the index order they read.
 */
object PickerStyleables {
    /**
     * JvmField exposes these as static fields to Java, without getters.
     */
    @JvmField val datePickerAttrs: IntArray = R.styleable.DatePickerPreference
    @JvmField val timePickerAttrs: IntArray = R.styleable.TimePickerPreference
}
