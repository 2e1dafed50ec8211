package app.ribs.view;

import com.fenletor.nanfung.ribs.calendar.CalendarView;

import org.threeten.bp.LocalDate;

import javax.inject.Provider;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;

import com.uber.rib.core.Interactor_MembersInjector;

import java.util.Objects;

public final class CalendarComponent implements CalendarBuilder.Component {

	public Provider<CalendarBuilder.Component> builderProvider;

	public Provider<CalendarView> calendarViewProvider;

	public final CalendarBuilder.ParentComponent parentComponent;

	public Provider<CalendarRouter> presenterProvider;

	public Provider<CalendarInteractor.Presenter> routerProvider;

	public final LocalDate listener;

	public CalendarComponent(
		CalendarBuilder.ParentComponent parentComponent,
		CalendarInteractor interactor,
		CalendarView view,
		LocalDate listener
	) {
		super();
		this.parentComponent = parentComponent;
		this.listener = listener;
		// A null view fails here with the message "instance cannot be null".
		calendarViewProvider = new InstanceFactory(Objects.requireNonNull(view, "instance cannot be null"));
		// Providers are wrapped in a DoubleCheck unless they already are one.
		Provider cachedInstanceIfInstanceList = calendarViewProvider;
		if (!(cachedInstanceIfInstanceList instanceof DoubleCheck)) {
			cachedInstanceIfInstanceList = new DoubleCheck(cachedInstanceIfInstanceList);
		}
		// routerProvider wraps the view provider, so both presenter fields receive the same
		// CalendarView instance.
		routerProvider = cachedInstanceIfInstanceList;
		// builderProvider returns this component, so the CalendarRouter gets the same component that
		// builds it.
		builderProvider = new InstanceFactory(this);
		InstanceFactory instanceFactory = new InstanceFactory(Objects.requireNonNull(interactor, "instance cannot be null"));
		Provider provider = builderProvider;

		Provider cachedInstanceIfInstanceList2 = new CalendarRouterFactory(provider, calendarViewProvider, instanceFactory);
		if (!(cachedInstanceIfInstanceList2 instanceof DoubleCheck)) {
			// DoubleCheck caches the first CalendarRouter, so every get() returns that same
			// instance.
			cachedInstanceIfInstanceList2 = new DoubleCheck(cachedInstanceIfInstanceList2);
		}
		presenterProvider = cachedInstanceIfInstanceList2;
	}

	@Override
	public void inject(CalendarInteractor interactor) {
		CalendarInteractor viewPresenter = interactor;
		// The base and own presenter come from the same cached provider and so refer to the same
		// object.
		Interactor_MembersInjector.injectPresenter(viewPresenter, routerProvider.get());
		viewPresenter.presenter = routerProvider.get();
		CalendarInteractor.Listener listener = parentComponent.getCalendarListener();
		// A null listener from the parent fails injection here, not later on the first click.
		Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
		viewPresenter.listener = listener;
		// selectedDate is the date given at construction, not a callback.
		viewPresenter.selectedDate = this.listener;
		return;
	}
}
