/*
 * Routes the menu RIB, tying its view and interactor to the builder component.
 */
package menu

import com.uber.rib.core.ViewRouter
import com.fenletor.nanfung.ribs.menu.MenuView

class MenuRouter(
    view: MenuView,
    interactor: MenuInteractor,
    component: MenuBuilder.MenuBuilderComponent
) : ViewRouter<MenuView, MenuInteractor>(view, interactor, component)
