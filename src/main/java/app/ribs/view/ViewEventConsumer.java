package app.ribs.view;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.customer_list.CustomerListView;
import com.fenletor.nanfung.ribs.event.EventView;
import com.fenletor.nanfung.ribs.events.EventsView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.TicketFormView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview.ZalraBexView;
import com.fenletor.nanfung.ribs.root.RootView;

import previewmodel.OrderRequest;
import k7.CheckInOutResultInteractor;
import org.threeten.bp.LocalDate;
import sessions.SessionsInteractor;
import language.Language;
import kotlin.NoWhenBranchMatchedException;
import zalrabex.CreateTicketOrderAction;
import zalrabex.ZalraBexInteractor;
import zalrabex.ZalraBexRouter;
import menu.MenuInteractor;
import event.MenuEvent;
import messagedialog.MessageDialogState;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer whose {@code kind} selects which view or interactor receives the value.
 */
public final class ViewEventConsumer<T> implements Consumer<T> {

	public final Object delegate;

	/**
	 * Fixed by the constructor used, and selects the branch in accept; each value must match the
	 * delegate's type, or the cast in accept fails.
	 */
	public final int kind;

	public ViewEventConsumer(CustomerListView delegate) {
		super();
		this.delegate = delegate;
		kind = 3;
	}

	public ViewEventConsumer(EventView delegate) {
		super();
		this.delegate = delegate;
		kind = 4;
	}

	public ViewEventConsumer(EventsView delegate) {
		super();
		this.delegate = delegate;
		kind = 5;
	}

	public ViewEventConsumer(TicketConfirmView delegate) {
		super();
		this.delegate = delegate;
		kind = 7;
	}

	public ViewEventConsumer(TicketFormView delegate) {
		super();
		this.delegate = delegate;
		kind = 8;
	}

	public ViewEventConsumer(ZalraBexView delegate) {
		super();
		this.delegate = delegate;
		kind = 10;
	}

	public ViewEventConsumer(RootView delegate) {
		super();
		this.delegate = delegate;
		kind = 12;
	}

	public ViewEventConsumer(CalendarInteractor.Listener delegate) {
		super();
		this.delegate = delegate;
		kind = 0;
	}

	public ViewEventConsumer(CalendarInteractor delegate) {
		super();
		this.delegate = delegate;
		kind = 1;
	}

	public ViewEventConsumer(ZalraBexInteractor delegate) {
		super();
		this.delegate = delegate;
		kind = 9;
	}

	public ViewEventConsumer(CheckInOutResultInteractor delegate) {
		super();
		this.delegate = delegate;
		kind = 11;
	}

	public ViewEventConsumer(SessionsInteractor delegate) {
		super();
		this.delegate = delegate;
		kind = 2;
	}

	public ViewEventConsumer(MenuInteractor.MenuPresenter delegate) {
		super();
		this.delegate = delegate;
		kind = 6;
	}

	@Override
	public final void accept(T value) {
		// Every branch casts delegate and value to the types its kind expects, so a value of the
		// wrong type throws ClassCastException.
		switch (kind) {
			case 0 -> ((CalendarInteractor.Listener) delegate).onDateSelected((LocalDate) value);
			case 1 -> {
				CalendarInteractor viewClicks = (CalendarInteractor) delegate;
				Intrinsics.checkNotNullParameter(viewClicks, "this$0");
				CalendarInteractor.Listener listener = viewClicks.listener;
				// An unset listener throws rather than being skipped; the listener must be
				// injected before any event arrives.
				if (listener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				listener.onDismiss();
			}
			case 2 -> {
				SessionsInteractor sessionsInteractor = (SessionsInteractor) delegate;
				Intrinsics.checkNotNullParameter(sessionsInteractor, "this$0");
				SessionsInteractor.Listener listener = sessionsInteractor.listener;
				if (listener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				listener.onClick();
			}
			case 3 -> {
				// Visibility codes: 0 shows the loading group and 8 removes it from layout.
				int isLoading;
				CustomerListView customerListView = (CustomerListView) delegate;
				Boolean bool = (Boolean) value;
				Intrinsics.checkNotNullParameter(customerListView, "this$0");
				Group loading = customerListView.getLoading();
				if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
					isLoading = 0;
				} else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
					isLoading = 8;
				} else {
					// A null value matches neither TRUE nor FALSE and throws.
					throw new NoWhenBranchMatchedException();
				}
				loading.setVisibility(isLoading);
			}
			case 4 -> {
				int isLoading2;
				EventView eventView = (EventView) delegate;
				Boolean bool2 = (Boolean) value;
				Intrinsics.checkNotNullParameter(eventView, "this$0");
				Group loading2 = eventView.getLoading();
				if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
					isLoading2 = 0;
				} else if (Intrinsics.areEqual(bool2, Boolean.FALSE)) {
					isLoading2 = 8;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading2.setVisibility(isLoading2);
			}
			case 5 -> {
				EventsView eventsView = (EventsView) delegate;
				Boolean bool3 = (Boolean) value;
				Intrinsics.checkNotNullParameter(eventsView, "this$0");
				SwipeRefreshLayout swipeRefreshLayout = eventsView.getSwipeRefreshLayout();
				// A null Boolean throws here instead of failing on unboxing in setRefreshing.
				Intrinsics.checkNotNullExpressionValue(bool3, "it");
				swipeRefreshLayout.setRefreshing(bool3);
			}
			case 6 -> ((MenuInteractor.MenuPresenter) delegate).sendEvent((MenuEvent) value);
			case 7 -> {
				int isLoading3;
				TicketConfirmView ticketConfirmView = (TicketConfirmView) delegate;
				Boolean bool4 = (Boolean) value;
				Intrinsics.checkNotNullParameter(ticketConfirmView, "this$0");
				Group loading3 = ticketConfirmView.getLoading();
				if (Intrinsics.areEqual(bool4, Boolean.TRUE)) {
					isLoading3 = 0;
				} else if (Intrinsics.areEqual(bool4, Boolean.FALSE)) {
					isLoading3 = 8;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading3.setVisibility(isLoading3);
			}
			case 8 -> {
				int isLoading4;
				TicketFormView ticketFormView = (TicketFormView) delegate;
				Boolean bool5 = (Boolean) value;
				Intrinsics.checkNotNullParameter(ticketFormView, "this$0");
				Group loading4 = ticketFormView.getLoading();
				if (Intrinsics.areEqual(bool5, Boolean.TRUE)) {
					isLoading4 = 0;
				} else if (Intrinsics.areEqual(bool5, Boolean.FALSE)) {
					isLoading4 = 8;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading4.setVisibility(isLoading4);
			}
			case 9 -> {
				ZalraBexInteractor zalraBexInteractor = (ZalraBexInteractor) delegate;
				OrderRequest ticketOrderRequest = (OrderRequest) value;
				Intrinsics.checkNotNullParameter(zalraBexInteractor, "this$0");
				// str stays null only if the switch throws, so each of the three languages selects
				// its own message field.
				String str = null;
				switch (Language.Companion.getCurrent()) {
					case English:
						str = zalraBexInteractor.getEventSession().getConfirmationMessageEn();
						break;
					case TraditionalChinese:
						str = zalraBexInteractor.getEventSession().getConfirmationMessageZhHant();
						break;
					case SimplifiedChinese:
						str = zalraBexInteractor.getEventSession().getConfirmationMessageZhHans();
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				// Null and empty messages both count as blank, but whitespace-only text does not.
				boolean isBlank = true;
				if (str != null && str.length() != 0) {
					isBlank = false;
				}
				if (isBlank) {
					// With no confirmation message the order is created immediately, with no
					// dialog.
					zalraBexInteractor.createTicketOrder(ticketOrderRequest.amount, ticketOrderRequest.note);
				} else {
					// Otherwise creation is deferred to the dialog's confirm button, which runs
					// CreateTicketOrderAction with the same request.
					ZalraBexRouter router = (ZalraBexRouter) zalraBexInteractor.getRouter();
					String string = zalraBexInteractor.getContext().getString(R.string.please_confirm);
					MessageDialogState.MessageDialogButton messageDialogButton = new MessageDialogState.MessageDialogButton(zalraBexInteractor.getContext().getString(R.string.confirm), new CreateTicketOrderAction(zalraBexInteractor, ticketOrderRequest));
					router.showAlert(new MessageDialogState(null, string, str, 3, null, new MessageDialogState.MessageDialogButton(zalraBexInteractor.getContext().getString(R.string.close), null), messageDialogButton));
				}
			}
			case 10 -> {
				int isLoading5;
				ZalraBexView zalraBexView = (ZalraBexView) delegate;
				Boolean bool6 = (Boolean) value;
				Intrinsics.checkNotNullParameter(zalraBexView, "this$0");
				Group loading5 = zalraBexView.getLoading();
				if (Intrinsics.areEqual(bool6, Boolean.TRUE)) {
					isLoading5 = 0;
				} else if (Intrinsics.areEqual(bool6, Boolean.FALSE)) {
					isLoading5 = 8;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading5.setVisibility(isLoading5);
			}
			case 11 -> {
				CheckInOutResultInteractor confirmDialogInteractor = (CheckInOutResultInteractor) delegate;
				Intrinsics.checkNotNullParameter(confirmDialogInteractor, "this$0");
				CheckInOutResultInteractor.CheckInOutResultListener listener = confirmDialogInteractor.listener;
				if (listener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				listener.onFinished();
			}
			// Kind 12 falls to default; any kind missing from the branches above also lands here
			// and fails the RootView cast.
			default -> {
				RootView rootView = (RootView) delegate;
				Boolean bool7 = (Boolean) value;
				Intrinsics.checkNotNullParameter(rootView, "this$0");
				// true shows back and title and hides the menu, false does the reverse; null
				// leaves all three views unchanged and does not throw.
				if (Intrinsics.areEqual((Object) bool7, (Object) true)) {
					rootView.getBack().setVisibility(0);
					rootView.getTitle().setVisibility(0);
					rootView.getMenu().setVisibility(8);
				} else if (Intrinsics.areEqual((Object) bool7, (Object) false)) {
					rootView.getBack().setVisibility(8);
					rootView.getTitle().setVisibility(8);
					rootView.getMenu().setVisibility(0);
				}
			}
		}
	}
}
