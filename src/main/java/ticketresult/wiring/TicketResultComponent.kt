package ticketresult.wiring

import android.content.Context
import com.uber.rib.core.InteractorBaseComponent

interface TicketResultComponent {
    /** What the parent of the result screen supplies. */
    interface ComponentParent {
        fun provideContext(): Context
        /**
         * Supplies the listener that receives Back from the result screen.
         */
        fun provideTicketResultListener(): TicketResultInteractor.Listener
    }

    interface Component : InteractorBaseComponent<TicketResultInteractor>
}
