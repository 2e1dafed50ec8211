/*
 * Handles the three streams that the ticket form interactor subscribes to, with kind choosing the
 * branch. Session updates are stored on the interactor and rendered, and scan clicks restart the
 * scanner. Next requests are turned into an order mutation that CreateTicketOrderCoroutine runs.
 */
package ticket.form

import com.fenletor.nanfung.graphql.CreateTicketOrderMutation
import com.fenletor.nanfung.graphql.type.PriceTagArgs
import com.fenletor.nanfung.model.EventSession
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import ticket.form.model.NextRequest
import ticket.form.model.TicketFormState

/**
 * kind selects the stream handled: 0 event session updates, 1 scan clicks, anything else next
 * requests.
 */
class TicketFormConsumer(val interactor: TicketFormInteractor, val kind: Int) : Consumer<Any> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val session = t as EventSession
                // Runs on the interactor's main scope, so the session is stored and the view
                // updated on the main thread whatever thread the session arrived on.
                interactor.launch {
                    interactor.eventSession = session
                    interactor.presenter.render(TicketFormState(session))
                }
            }

            1 -> {
                with(interactor) {
                    // Detach runs before attach, so each click starts the scanner afresh.
                    router.detachScanner()
                    router.attachScanner()
                }
            }

            else -> {
                val request = t as NextRequest
                val priceTags = mutableListOf<PriceTagArgs>()
                request.items.forEach {
                    // toInt throws on text that is not a whole number. Only positive counts become
                    // price tags: quantities 2, 0 and 1 give two tags with counts 2 and 1.
                    val ticketCount = it.button.qty.text.toString().toInt()
                    if (ticketCount > 0) {
                        priceTags.add(PriceTagArgs(it.priceTagId, ticketCount))
                    }
                }
                val mutation = CreateTicketOrderMutation(false, interactor.eventSession.code, interactor.eventSession.eventCode, request.memberId.trim(), priceTags)
                // The quote is fetched on the interactor's main scope; its result moves the router.
                interactor.launch { CreateTicketOrderCoroutine(interactor, request.items, mutation)() }
            }
        }
    }
}
