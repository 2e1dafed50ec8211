/*
 * Dependency component for the menu. The constructor wires providers for the view, presenter,
 * component and router, and inject fills a MenuInteractor's fields from them and from the parent
 * component. The presenter provider wraps the same view instance, so the view serves as presenter.
 * The router provider builds a MenuRouter from this component, the view and the interactor given
 * here, wrapped in DoubleCheck.
 */
package menu;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;

import com.fenletor.nanfung.ribs.menu.MenuView;

import java.util.Objects;

import javax.inject.Provider;

import com.uber.rib.core.Interactor_MembersInjector;

public final class MenuComponent implements MenuBuilder.MenuBuilderComponent {
    public Provider<MenuRouter> routerProvider;
    public Provider<MenuInteractor.MenuPresenter> presenterProvider;
    public Provider<MenuBuilder.MenuBuilderComponent> componentProvider;
    public final MenuBuilder.MenuParentComponent parent;
    public Provider<MenuView> viewProvider;

    public MenuComponent(MenuBuilder.MenuParentComponent menuParentComponent, MenuInteractor menuInteractor, MenuView menuView) {
        this.parent = menuParentComponent;
        // A null view or interactor fails at construction with NullPointerException.
        Objects.requireNonNull(menuView, "instance cannot be null");
        Provider viewFactory = new InstanceFactory<>(menuView);
        this.viewProvider = viewFactory;
        // Wrap in a caching provider unless it already is one
        this.presenterProvider = !(viewFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewFactory) : viewFactory;
        // The component hands itself to the router.
        this.componentProvider = new InstanceFactory<>(this);
        Objects.requireNonNull(menuInteractor, "instance cannot be null");
        // This interactor goes to the router; inject's argument is a separate parameter.
        InstanceFactory interactorFactory = new InstanceFactory<>(menuInteractor);
        Provider routerFactory = new MenuRouterFactory(
                this.componentProvider,
                this.viewProvider,
                interactorFactory);
        this.routerProvider = !(routerFactory instanceof DoubleCheck) ? new DoubleCheck<>(routerFactory) : routerFactory;
    }

    @Override
    public void inject(MenuInteractor menuInteractor) {
        // The presenter is set twice, through the RIB members injector and directly on the field,
        // from the same provider.
        Interactor_MembersInjector.injectPresenter(menuInteractor, this.presenterProvider.get());
        menuInteractor.presenter = this.presenterProvider.get();
        // Every parent value is required, so a null fails here with NullPointerException rather
        // than later.
        menuInteractor.context = Objects.requireNonNull(this.parent.getContext(), "Cannot return null from a non-@Nullable component method");
        menuInteractor.eventsDate = Objects.requireNonNull(this.parent.getEventsDateStream(), "Cannot return null from a non-@Nullable component method");
        menuInteractor.listener = Objects.requireNonNull(this.parent.getMenuListener(), "Cannot return null from a non-@Nullable component method");
    }
}
