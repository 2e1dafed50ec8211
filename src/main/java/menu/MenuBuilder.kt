package menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.menu.MenuView
import io.reactivex.Observable
import org.threeten.bp.LocalDate

class MenuBuilder(
    parent: MenuBuilder.MenuParentComponent
): ViewBuilder<MenuView, MenuRouter, MenuBuilder.MenuParentComponent>(parent) {

    /**
     * The rib_menu root must be a MenuView, or this cast throws.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MenuView =
        inflater.inflate(R.layout.rib_menu, parentViewGroup, false) as MenuView

    /**
     * Supplies the context, the listener for close, date and logout taps, and the date stream shown
     * by the menu.
     */
    interface MenuParentComponent {
        fun getContext(): Context
        fun getMenuListener(): MenuInteractor.MenuListener
        fun getEventsDateStream(): Observable<LocalDate>
    }

    /**
     * Builds the menu RIB: its view, interactor and component; the component's router is returned.
     */
    fun build(parentViewGroup: ViewGroup): MenuRouter =
        MenuComponent(dependency, MenuInteractor(), createView(parentViewGroup)).routerProvider.get()

    interface MenuBuilderComponent : InteractorBaseComponent<MenuInteractor>
}
