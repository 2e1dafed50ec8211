/*
 * Routes values emitted by Rx streams to calendar, session, menu, ticket, customer-list and root
 * views or interactors. Each of the thirteen constructors stores its delegate with a distinct kind
 * number, and accept switches on that number to cast the delegate and value back to their real
 * types. Loading cases map a Boolean onto a group's visibility. Listener cases ignore the value
 * and fire a callback. Kind 9 either creates a ticket order at once or asks for confirmation
 * through a dialog first.
 */
package app.ribs.view;

import android.view.Gravity;
import android.view.View;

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

	/**
	 * Held as Object, so accept relies on kind to cast it back to the type its constructor took;
	 * delegate and kind must always be set together.
	 */
	public final Object delegate;

	/**
	 * Ranges over 0 to 12; kind 12 (RootView) has no case label of its own and is reached through
	 * default.
	 */
	public final int kind;

	/**
	 * The kind numbers do not follow declaration order, so adding a delegate type needs an unused
	 * number and a matching case in accept.
	 */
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

	/**
	 * The value is cast per kind, so each stream must emit what its case expects: LocalDate for 0,
	 * MenuEvent for 6, OrderRequest for 9, and Boolean for 3, 4, 5, 7, 8, 10 and 12. Kinds 1, 2
	 * and 11 ignore the value.
	 */
	@Override
	public final void accept(T value) {
		switch (kind) {
			case 0 -> ((CalendarInteractor.Listener) delegate).onDateSelected((LocalDate) value);
			case 1 -> {
				CalendarInteractor calendarInteractor = (CalendarInteractor) delegate;
				Intrinsics.checkNotNullParameter(calendarInteractor, "this$0");
				CalendarInteractor.Listener listener = calendarInteractor.listener;
				// listener is assigned after construction, for example by
				// CalendarComponent.inject; an event arriving earlier throws
				// UninitializedPropertyAccessException naming the field instead of a bare
				// NullPointerException.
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
				// Same uninitialized-listener guard as kind 1; only the click callback fires,
				// whatever was emitted.
				if (listener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				listener.onClick();
			}
			case 3 -> {
				// VISIBLE shows the loading group and GONE removes it from layout.
				int visibility;
				CustomerListView customerListView = (CustomerListView) delegate;
				Boolean isLoading = (Boolean) value;
				Intrinsics.checkNotNullParameter(customerListView, "this$0");
				Group loading = customerListView.getLoading();
				// A null Boolean matches neither branch and throws NoWhenBranchMatchedException,
				// leaving the group's visibility unchanged.
				if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
					visibility = View.VISIBLE;
				} else if (Intrinsics.areEqual(isLoading, Boolean.FALSE)) {
					visibility = View.GONE;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading.setVisibility(visibility);
			}
			case 4 -> {
				int visibility;
				EventView eventView = (EventView) delegate;
				Boolean isLoading = (Boolean) value;
				Intrinsics.checkNotNullParameter(eventView, "this$0");
				Group loading = eventView.getLoading();
				// Same Boolean-to-visibility mapping and null behaviour as kind 3, applied to the
				// event screen's loading group.
				if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
					visibility = View.VISIBLE;
				} else if (Intrinsics.areEqual(isLoading, Boolean.FALSE)) {
					visibility = View.GONE;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading.setVisibility(visibility);
			}
			case 5 -> {
				EventsView eventsView = (EventsView) delegate;
				Boolean refreshing = (Boolean) value;
				Intrinsics.checkNotNullParameter(eventsView, "this$0");
				SwipeRefreshLayout swipeRefreshLayout = eventsView.getSwipeRefreshLayout();
				// A null value is rejected here before setRefreshing unboxes it; true or false
				// passes straight through to the spinner.
				Intrinsics.checkNotNullExpressionValue(refreshing, "it");
				swipeRefreshLayout.setRefreshing(refreshing);
			}
			// Forwards the MenuEvent unchanged to the presenter.
			case 6 -> ((MenuInteractor.MenuPresenter) delegate).sendEvent((MenuEvent) value);
			case 7 -> {
				int visibility;
				TicketConfirmView ticketConfirmView = (TicketConfirmView) delegate;
				Boolean isLoading = (Boolean) value;
				Intrinsics.checkNotNullParameter(ticketConfirmView, "this$0");
				Group loading = ticketConfirmView.getLoading();
				// Same mapping as kind 3, for the ticket confirmation loading group.
				if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
					visibility = View.VISIBLE;
				} else if (Intrinsics.areEqual(isLoading, Boolean.FALSE)) {
					visibility = View.GONE;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading.setVisibility(visibility);
			}
			case 8 -> {
				int visibility;
				TicketFormView ticketFormView = (TicketFormView) delegate;
				Boolean isLoading = (Boolean) value;
				Intrinsics.checkNotNullParameter(ticketFormView, "this$0");
				Group loading = ticketFormView.getLoading();
				// Same mapping as kind 3, for the ticket form loading group.
				if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
					visibility = View.VISIBLE;
				} else if (Intrinsics.areEqual(isLoading, Boolean.FALSE)) {
					visibility = View.GONE;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading.setVisibility(visibility);
			}
			case 9 -> {
				ZalraBexInteractor zalraBexInteractor = (ZalraBexInteractor) delegate;
				OrderRequest orderRequest = (OrderRequest) value;
				Intrinsics.checkNotNullParameter(zalraBexInteractor, "this$0");
				// confirmationMessage stays null only if the switch throws, so each of the three languages selects
				// its own message field.
				String confirmationMessage = null;
				switch (Language.Companion.getCurrent()) {
					case English:
						confirmationMessage = zalraBexInteractor.getEventSession().getConfirmationMessageEn();
						break;
					case TraditionalChinese:
						confirmationMessage = zalraBexInteractor.getEventSession().getConfirmationMessageZhHant();
						break;
					case SimplifiedChinese:
						confirmationMessage = zalraBexInteractor.getEventSession().getConfirmationMessageZhHans();
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				// Blank means only null or empty; a message of just spaces, say length 3, still
				// counts as present and leads to the dialog.
				boolean isBlank = true;
				if (confirmationMessage != null && confirmationMessage.length() != 0) {
					isBlank = false;
				}
				if (isBlank) {
					// With no message the order is created at once from the request's amount and
					// note.
					zalraBexInteractor.createTicketOrder(orderRequest.amount, orderRequest.note);
				} else {
					ZalraBexRouter router = (ZalraBexRouter) zalraBexInteractor.getRouter();
					String title = zalraBexInteractor.getContext().getString(R.string.please_confirm);
					// The confirm button carries a CreateTicketOrderAction bound to this
					// interactor and request, so the order waits for that button; the close button
					// is built with a null action.
					MessageDialogState.MessageDialogButton messageDialogButton = new MessageDialogState.MessageDialogButton(zalraBexInteractor.getContext().getString(R.string.confirm), new CreateTicketOrderAction(zalraBexInteractor, orderRequest));
					router.showAlert(new MessageDialogState(null, title, confirmationMessage, Gravity.LEFT, null, new MessageDialogState.MessageDialogButton(zalraBexInteractor.getContext().getString(R.string.close), null), messageDialogButton));
				}
			}
			case 10 -> {
				int visibility;
				ZalraBexView zalraBexView = (ZalraBexView) delegate;
				Boolean isLoading = (Boolean) value;
				Intrinsics.checkNotNullParameter(zalraBexView, "this$0");
				Group loading = zalraBexView.getLoading();
				// Same mapping as kind 3, for the ticket preview loading group.
				if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
					visibility = View.VISIBLE;
				} else if (Intrinsics.areEqual(isLoading, Boolean.FALSE)) {
					visibility = View.GONE;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				loading.setVisibility(visibility);
			}
			case 11 -> {
				CheckInOutResultInteractor resultInteractor = (CheckInOutResultInteractor) delegate;
				Intrinsics.checkNotNullParameter(resultInteractor, "this$0");
				// Same uninitialized-listener guard as kinds 1 and 2; onFinished fires for any
				// emitted value.
				CheckInOutResultInteractor.CheckInOutResultListener listener = resultInteractor.listener;
				if (listener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				listener.onFinished();
			}
			// Handles kind 12: true shows back and title and hides the menu, and false does the
			// reverse. Unlike the loading cases, null matches neither branch and changes nothing.
			default -> {
				RootView rootView = (RootView) delegate;
				Boolean showBack = (Boolean) value;
				Intrinsics.checkNotNullParameter(rootView, "this$0");
				if (Intrinsics.areEqual(showBack, true)) {
					rootView.getBack().setVisibility(View.VISIBLE);
					rootView.getTitle().setVisibility(View.VISIBLE);
					rootView.getMenu().setVisibility(View.GONE);
				} else if (Intrinsics.areEqual(showBack, false)) {
					rootView.getBack().setVisibility(View.GONE);
					rootView.getTitle().setVisibility(View.GONE);
					rootView.getMenu().setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
