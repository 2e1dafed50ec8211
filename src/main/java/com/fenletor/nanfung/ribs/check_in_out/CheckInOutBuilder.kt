package com.fenletor.nanfung.ribs.check_in_out

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.root.RootView
import confirmdialog.ConfirmDialogRouter
import customerlist.CustomerListRouter
import messagedialog.MessageDialogRouter

class CheckInOutBuilder(
        dependency: Dependencies
) : w6.m_2(dependency) {

    override fun b(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // The layout root must be a CheckInOutView; the cast throws otherwise. It is not attached
        // to the parent here.
        return inflater.inflate(R.layout.rib_check_in_out, parentViewGroup, false) as CheckInOutView
    }

    interface Dependencies {

        val context: Context

        val rootView: RootView

        val screenStack: ScreenStack

        /**
         * Relays shared with the parent; values pushed here are seen by every subscriber.
         */
        val ticketFormEnabledStream: d6.d_2<Boolean>

        val offlineModeStream: d6.d_2<Boolean>

        val sessionListener: a2.b_2

        /**
         * Session updates that the interactor subscribes to while it is active.
         */
        val eventSessionStream: q8.h_2<EventSession>
    }

    /**
     * Also extends the dialog and customer list dependencies so child routers can be built from
     * this component.
     */
    interface Component : w6.e_2<CheckInOutInteractor>, ConfirmDialogRouter.ConfirmDialogDependency, MessageDialogRouter.MessageDialogDependency, CustomerListRouter.CustomerListDependency
}
