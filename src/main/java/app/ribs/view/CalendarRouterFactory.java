/*
 * Provider that builds a CalendarRouter from three injected providers. Each get() pulls the
 * component, view and interactor, checks each for null, then passes them to the router constructor
 * in view, interactor, component order.
 */
package app.ribs.view;

import com.fenletor.nanfung.ribs.calendar.CalendarView;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarRouterFactory implements Provider<CalendarRouter> {

  public final Provider<CalendarBuilder.Component> component;

  public final Provider<CalendarView> view;

  public final Provider<CalendarInteractor> interactor;

  public CalendarRouterFactory(
    Provider<CalendarBuilder.Component> component,
    Provider<CalendarView> view,
    Provider<CalendarInteractor> interactor
  ) {
    this.component = component;
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public CalendarRouter get() {
    // All three providers are queried before any null check, so each get() calls every upstream
    // provider once, even when an earlier one returned null.
    CalendarBuilder.Component component = this.component.get();
    CalendarView view = this.view.get();
    CalendarInteractor interactor = this.interactor.get();
    Intrinsics.checkNotNullParameter(component, "component");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(interactor, "interactor");
    // Returns a new CalendarRouter each time; CalendarComponent wraps this factory in a DoubleCheck
    // so that one instance is shared.
    return new CalendarRouter(view, interactor, component);
  }
}
