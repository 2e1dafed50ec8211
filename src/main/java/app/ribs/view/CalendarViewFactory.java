package app.ribs.view;

import com.fenletor.nanfung.ribs.calendar.CalendarView;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarViewFactory implements Provider {

  public final Provider<DialogParentComponent.Component> component;

  public final Provider<CalendarView> view;

  public final Provider<DialogInteractor> interactor;

  public CalendarViewFactory(
    Provider<DialogParentComponent.Component> component,
    Provider<CalendarView> view,
    Provider<DialogInteractor> interactor
  ) {
    this.component = component;
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public Object get() {
    // All three providers are resolved on every call; the null checks follow so that a null from
    // any provider fails with its argument name.
    DialogParentComponent.Component component = this.component.get();
    CalendarView view = this.view.get();
    DialogInteractor interactor = this.interactor.get();
    Intrinsics.checkNotNullParameter(component, "component");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(interactor, "interactor");
    // Returns a new DialogRouter each time; CalendarComponent wraps this factory in a DoubleCheck
    // so that one instance is shared.
    return new DialogRouter(view, interactor, component);
  }
}
