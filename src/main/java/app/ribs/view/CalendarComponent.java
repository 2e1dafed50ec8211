package app.ribs.view;

import com.fenletor.nanfung.ribs.calendar.CalendarView;

import org.threeten.bp.LocalDate;

import javax.inject.Provider;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;

import com.uber.rib.core.Interactor_MembersInjector;

import java.util.Objects;

public final class CalendarComponent implements CalendarBuilder.Component {

	public Provider<CalendarBuilder.Component> componentProvider;

	public Provider<CalendarView> calendarViewProvider;

	public final CalendarBuilder.ParentComponent parentComponent;

	public Provider<CalendarRouter> routerProvider;

	public Provider<CalendarInteractor.Presenter> presenterProvider;

	public final LocalDate selectedDate;

	public CalendarComponent(
		CalendarBuilder.ParentComponent parentComponent,
		CalendarInteractor interactor,
		CalendarView view,
		LocalDate selectedDate
	) {
		super();
		this.parentComponent = parentComponent;
		this.selectedDate = selectedDate;
		// A null view fails here with the message "instance cannot be null".
		calendarViewProvider = new InstanceFactory(Objects.requireNonNull(view, "instance cannot be null"));
		// Providers are wrapped in a DoubleCheck unless they already are one.
		Provider cachedViewProvider = calendarViewProvider;
		if (!(cachedViewProvider instanceof DoubleCheck)) {
			cachedViewProvider = new DoubleCheck(cachedViewProvider);
		}
		// presenterProvider wraps the view provider, so both presenter fields receive the same
		// CalendarView instance.
		presenterProvider = cachedViewProvider;
		// componentProvider returns this component, so the CalendarRouter gets the same component that
		// builds it.
		componentProvider = new InstanceFactory(this);
		InstanceFactory interactorProvider = new InstanceFactory(Objects.requireNonNull(interactor, "instance cannot be null"));

		Provider cachedRouterProvider = new CalendarRouterFactory(componentProvider, calendarViewProvider, interactorProvider);
		if (!(cachedRouterProvider instanceof DoubleCheck)) {
			// DoubleCheck caches the first CalendarRouter, so every get() returns that same
			// instance.
			cachedRouterProvider = new DoubleCheck(cachedRouterProvider);
		}
		routerProvider = cachedRouterProvider;
	}

	@Override
	public void inject(CalendarInteractor interactor) {
		// The base and own presenter come from the same cached provider and so refer to the same
		// object.
		Interactor_MembersInjector.injectPresenter(interactor, presenterProvider.get());
		interactor.presenter = presenterProvider.get();
		CalendarInteractor.Listener listener = parentComponent.getCalendarListener();
		// A null listener from the parent fails injection here, not later on the first click.
		Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
		interactor.listener = listener;
		// selectedDate is the date given at construction, not a callback.
		interactor.selectedDate = this.selectedDate;
	}
}
