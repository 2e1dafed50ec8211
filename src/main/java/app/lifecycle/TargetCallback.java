/*
 * Adapts one target object to RxJava Predicate and Function plus scanner, pull-to-refresh and
 * calendar listeners. Only apply selects behaviour by role; test compares by equals for every
 * role. onDecoded, onRefresh and onDateSelected go by target's type alone and push values into
 * relays on the target view. apply turns form fields into a Boolean or a request object.
 */
package app.lifecycle;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.Result;

import com.fenletor.nanfung.graphql.CreateTicketOrderMutation;
import com.fenletor.nanfung.ribs.calendar.CalendarView;
import com.fenletor.nanfung.ribs.events.EventsView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview.ZalraBexView;
import com.fenletor.nanfung.ribs.scanner.ScannerView;

import ticketstate.PaymentRequest;

import com.budiyev.android.codescanner.DecodeCallback;

import app.ribs.forget_password.ForgotPasswordInteractor;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import previewmodel.OrderRequest;

import org.threeten.bp.LocalDate;

import java.util.List;

/**
 * Serves several callback roles. The constructor picks role and target, and each method casts
 * target, assuming the matching constructor was used.
 */
public final class TargetCallback implements Predicate, DecodeCallback, SwipeRefreshLayout.OnRefreshListener, Function, OnDateSelectedListener {
    /**
     * Set by the constructors: 0 plain target, 1 calendar, 2 events, 3 forgot password, 4 ticket
     * confirm, 5 ZalraBexView, 6 scanner. apply treats every code but 3 and 4 as 5.
     */
    public final int role;
    public final Object target;


    @Override
    public boolean test(Object obj) {
        switch (this.role) {
            default:
                // ChainAssembler uses this for non-comparable targets: an event matches only if it
                // equals target. A null obj throws NullPointerException.
                return obj.equals(this.target);
        }
    }

    @Override
    public void onDecoded(Result scanEvent) {
        ScannerView scannerView = (ScannerView) this.target;
        // Only the decoded text is forwarded.
        scannerView.scannedCodeRelay.accept(scanEvent.getText());
    }

    /**
     * Pull to refresh (EventsView constructor) signals the list like a re-appearing screen does.
     */
    @Override
    public void onRefresh() {
        EventsView eventsView = (EventsView) this.target;
        eventsView.appearRelay.accept(EventsView.AppearedSignal.Instance);
    }

    /**
     * A picked day (CalendarView constructor) is pushed as a LocalDate; CalendarDay months start at 0.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay day, boolean selected) {
        // Deselections are dropped.
        if (selected) {
            CalendarView calendarView = (CalendarView) this.target;
            calendarView.selectedDateRelay.accept(LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()));
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.role) {
            case 3:
                ForgotPasswordInteractor forgotPasswordInteractor = (ForgotPasswordInteractor) this.target;
                CharSequence charSequence = (CharSequence) obj;
                // Yields true only for non-empty text that fully matches the platform email
                // pattern.
                return !TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
            case 4:
                TicketConfirmView ticketConfirmView = (TicketConfirmView) this.target;
                String referenceNumber = String.valueOf(ticketConfirmView.getReferenceNumberTextField().getText());
                List<CreateTicketOrderMutation.PaymentList> list = ticketConfirmView.paymentList;
                // Without a payment list, or when the selected entry's value is null, the value is
                // empty. selectedPaymentIndex must be a valid index whenever the list is set.
                String value = "";
                if (list != null) {
                    value = ((CreateTicketOrderMutation.PaymentList) list.get(ticketConfirmView.selectedPaymentIndex)).getValue();
                    if (value == null) {
                        value = "";
                    }
                }
                return new PaymentRequest(referenceNumber, value);
            // Expects the ZalraBexView constructor. Text that is not a number makes
            // parseDouble throw NumberFormatException.
            default:
                ZalraBexView zalraBexView = (ZalraBexView) this.target;
                // Text 12.5 in the to-be-paid field gives amount 12.5. The remark is passed as
                // typed.
                return new OrderRequest(Double.parseDouble(String.valueOf(zalraBexView.getToBePaidTextField().getText())), String.valueOf(zalraBexView.getRemarkTextField().getText()));
        }
    }

    /**
     * Role 2: onRefresh signals this view.
     */
    public TargetCallback(EventsView eventsView) {
        this.role = 2;
        this.target = eventsView;
    }

    /**
     * Role 1: onDateSelected forwards picked days.
     */
    public TargetCallback(CalendarView calendarView) {
        this.role = 1;
        this.target = calendarView;
    }

    /**
     * Role 6: onDecoded forwards scan text.
     */
    public TargetCallback(ScannerView scannerView) {
        this.role = 6;
        this.target = scannerView;
    }

    /**
     * Role 4: apply builds a PaymentRequest.
     */
    public TargetCallback(TicketConfirmView ticketConfirmView) {
        this.role = 4;
        this.target = ticketConfirmView;
    }


    /**
     * Role 5, also apply's default: builds an OrderRequest.
     */
    public TargetCallback(ZalraBexView zalraBexView) {
        this.role = 5;
        this.target = zalraBexView;
    }


    /**
     * Role 0 for equality tests. Overloads are chosen by static type, so a view passed as Object
     * lands here.
     */
    public TargetCallback(Object event) {
        this.role = 0;
        this.target = event;
    }

    /**
     * Role 3: apply validates an email.
     */
    public TargetCallback(ForgotPasswordInteractor forgotPasswordInteractor) {
        this.role = 3;
        this.target = forgotPasswordInteractor;
    }
}
