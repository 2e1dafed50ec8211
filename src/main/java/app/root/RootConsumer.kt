package app.root

import io.reactivex.functions.Consumer

/** Handles the root interactor's subscriptions; [action] selects which one. */
internal class RootConsumer(
    private val owner: RootInteractor,
    private val action: Int
) : Consumer<Any> {
    /**
     * Action 0 pops a screen, 1 attaches the overlay, anything else expects a Boolean and logs out
     * when it is true.
     */
    override fun accept(res: Any) {
        when (action) {
            0 -> owner.router.screenStack.popScreen()
            1 -> owner.router.attachOverlay()
            else -> if (res as Boolean) owner.logout()
        }
    }
}
