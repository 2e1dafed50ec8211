package app.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.events.EventsView
import com.fenletor.nanfung.ribs.root.RootView
import event.EventBuilder
import messagedialog.MessageDialogBuilder

/**
 * Supplies the events screen's context, root view, screen stack, selected-date stream and the
 * shared flag that reports an unauthorized session.
 */
class EventsBuilder(dependency: ParentComponent) : w6.m_2(dependency) {
    interface ParentComponent {
        fun getContext(): Context
        fun getRootView(): RootView
        fun getScreenStack(): ScreenStack
        fun getEventsDateStream(): q8.h_2<ib.g_2>
        fun getUnauthorizedSubject(): d6.d_2<Boolean>
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun b(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // Inflated without attaching to the parent; the layout's root must be an EventsView or
        // this cast throws.
        return inflater.inflate(R.layout.rib_events, parentViewGroup, false) as EventsView
    }

    /**
     * The component also satisfies the message dialog and event child builders, so those children
     * share this screen's dependencies.
     */
    interface Component:
            w6.e_2<EventsInteractor>,
            MessageDialogBuilder.ParentComponent,
            EventBuilder.Dependencies
}
