package ticket.form;

import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.TicketFormView;

import ticket.form.model.NextRequest;
import io.reactivex.functions.Function;

public final class MemberIdFunction implements Function {
    public final int mode;
    public final TicketFormView view;

    /**
     * Mode 0 maps to a {@link NextRequest} built from the member id text;
     * any other mode maps to the member id text itself.
     */
    public MemberIdFunction(final TicketFormView view,
                            final int mode) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * The member id text is read fresh each time, so the value emitted is the field's content at
     * event time, not at construction.
     */
    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                // String.valueOf turns a null text into the string "null" rather than failing.
                return new NextRequest(String.valueOf(view.getMemberIdTextField().getText()),
                        view.quantityButtons);
            default:
                return String.valueOf(view.getMemberIdTextField().getText());
        }
    }
}
