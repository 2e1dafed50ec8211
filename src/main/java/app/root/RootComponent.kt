/*
 * Root dependency component: it injects RootInteractor and is the parent that the login, events,
 * menu and calendar builders depend on.
 */
package app.root

import app.events.EventsBuilder
import app.login.LoginBuilder
import menu.MenuBuilder
import app.ribs.view.CalendarBuilder
import com.uber.rib.core.InteractorBaseComponent

interface RootComponent :
    InteractorBaseComponent<RootInteractor>,
    LoginBuilder.LoginDependencies,
    EventsBuilder.ParentComponent,
    MenuBuilder.MenuParentComponent,
    CalendarBuilder.ParentComponent
