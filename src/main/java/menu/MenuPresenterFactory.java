package menu;

import com.fenletor.nanfung.ribs.menu.MenuView;

import javax.inject.Provider;

/**
 * Creates a new MenuRouter on every get. MenuComponent makes it a single instance by wrapping this
 * factory in DoubleCheck.
 */
public final class MenuPresenterFactory implements Provider {
    public final Provider<MenuInteractor> interactorProvider;
    public final Provider<MenuBuilder.MenuBuilderComponent> listenerProvider;
    public final Provider<MenuView> viewProvider;

    public MenuPresenterFactory(Provider<MenuBuilder.MenuBuilderComponent> provider, Provider<MenuView> provider2, Provider<MenuInteractor> provider3) {
        this.listenerProvider = provider;
        this.viewProvider = provider2;
        this.interactorProvider = provider3;
    }

    @Override
    public Object get() {
        // Arguments are read from the providers here and passed as view, interactor, component, in
        // the order MenuRouter's constructor takes them.
        MenuBuilder.MenuBuilderComponent component = this.listenerProvider.get();
        MenuView view = this.viewProvider.get();
        MenuInteractor interactor = this.interactorProvider.get();
        return new MenuRouter(view, interactor, component);
    }
}
