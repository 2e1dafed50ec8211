/*
 * Callable that forwards a stored request's amount and note to the interactor's order creation.
 */
package zalrabex

import previewmodel.OrderRequest

class CreateTicketOrderAction(
    private val interactor: ZalraBexInteractor,
    private val request: OrderRequest
) : () -> Unit {
    override fun invoke() {
        interactor.createTicketOrder(request.amount, request.note)
    }
}
