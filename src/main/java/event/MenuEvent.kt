package event

import org.threeten.bp.LocalDate

/**
 * What the menu shows; a null field leaves that text unchanged.
 */
data class MenuEvent(val date: LocalDate? = null, val version: String? = null, val cachedImages: String? = null)
