package checkinout

import android.view.View
import android.view.ViewGroup
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutBuilder
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import com.ralvato.ribsextensions.extensions.ViewProviderExtended

/**
 * Provides the check-in/out screen for the session and mode set before it is pushed, and keeps the
 * built router.
 */
class CheckInOutViewProvider(private val builder: CheckInOutBuilder) : ViewProviderExtended() {

    var eventSession: EventSession? = null

    lateinit var mode: CheckInOutInteractor.Mode

    /**
     * eventSession and mode must both be set first: !! throws on a null session, and an unset
     * lateinit mode throws too.
     */
    override fun buildView(parentView: ViewGroup): View =
        builder.build(parentView, eventSession!!, mode).also { router = it }.view
}
