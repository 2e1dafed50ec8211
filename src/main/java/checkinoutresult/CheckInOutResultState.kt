/*
 * Bundles a session, one ticket and a zoned time into a single immutable value with data-class
 * equality.
 */
package checkinoutresult

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import org.threeten.bp.ZonedDateTime

data class CheckInOutResultState(val eventSession: EventSession, val ticket: EventTicket, val time: ZonedDateTime)
