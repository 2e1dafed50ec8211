/*
 * Pairs a session with the check-in or check-out mode to use for it.
 */
package checkinoutmodel

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor

data class SessionModel(val mode: CheckInOutInteractor.Mode, val session: EventSession)
