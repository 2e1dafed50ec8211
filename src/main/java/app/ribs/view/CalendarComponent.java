package app.ribs.view;

import com.fenletor.nanfung.ribs.calendar.CalendarView;

import time.DateTime;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import rib.Interactor;

import java.util.Objects;

public final class CalendarComponent implements DialogParentComponent.Component {

	public Provider<DialogParentComponent.Component> builderProvider;

	public Provider<CalendarView> calendarViewProvider;

	public final DialogParentComponent.Parent parentComponent;

	public Provider<DialogRouter> presenterProvider;

	public Provider<ViewClicks.Router> routerProvider;

	public final DateTime listener;

	public CalendarComponent(
		DialogParentComponent.Parent parentComponent,
		ViewClicks interactor,
		CalendarView view,
		DateTime listener,
		CalendarComponent$Builder builder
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
		// routerProvider wraps the view provider, so router and secondaryRouter receive the same
		// CalendarView instance.
		routerProvider = cachedInstanceIfInstanceList;
		// builderProvider returns this component, so the DialogRouter gets the same component that
		// builds it.
		builderProvider = new InstanceFactory(this);
		InstanceFactory instanceFactory = new InstanceFactory(Objects.requireNonNull(interactor, "instance cannot be null"));
		Provider provider = builderProvider;

		Provider cachedInstanceIfInstanceList2 = new CalendarViewFactory(provider, calendarViewProvider, instanceFactory);
		if (!(cachedInstanceIfInstanceList2 instanceof DoubleCheck)) {
			// DoubleCheck caches the first DialogRouter, so every get() returns that same
			// instance.
			cachedInstanceIfInstanceList2 = new DoubleCheck(cachedInstanceIfInstanceList2);
		}
		presenterProvider = cachedInstanceIfInstanceList2;
	}

	@Override
	public void injectMembers(Interactor interactor) {
		ViewClicks viewPresenter = (ViewClicks) interactor;
		// router and secondaryRouter come from the same cached provider and so refer to the same
		// object.
		viewPresenter.router = (ViewClicks.Router) routerProvider.get();
		viewPresenter.secondaryRouter = routerProvider.get();
		ViewClicks.Listener listener = parentComponent.getListener();
		// A null listener from the parent fails injection here, not later on the first click.
		Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
		viewPresenter.listener = listener;
		// dateListener is the DateTime given at construction, not a callback.
		viewPresenter.dateListener = this.listener;
		return;
	}
}
