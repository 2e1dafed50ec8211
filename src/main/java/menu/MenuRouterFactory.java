/*
 * Provider that builds a MenuRouter on each get from its component, view and interactor providers.
 * Constructor order is component, view, interactor, while get passes view, interactor, component
 * to MenuRouter. MenuComponent wraps it in DoubleCheck.
 */
package menu;

import com.fenletor.nanfung.ribs.menu.MenuView;

import javax.inject.Provider;

public final class MenuRouterFactory implements Provider {
    public final Provider<MenuInteractor> interactorProvider;
    public final Provider<MenuBuilder.MenuBuilderComponent> componentProvider;
    public final Provider<MenuView> viewProvider;

    public MenuRouterFactory(Provider<MenuBuilder.MenuBuilderComponent> componentProvider, Provider<MenuView> viewProvider, Provider<MenuInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        MenuBuilder.MenuBuilderComponent component = this.componentProvider.get();
        MenuView view = this.viewProvider.get();
        MenuInteractor interactor = this.interactorProvider.get();
        return new MenuRouter(view, interactor, component);
    }
}
