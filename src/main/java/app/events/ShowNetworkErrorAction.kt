package app.events

class ShowNetworkErrorAction(
    private val error: h2.a_2,
    private val interactor: EventsInteractor
): Function0<Unit> {
    override fun invoke() {
        // Only HTTP errors with status 401 raise the unauthorized flag; every other error does
        // nothing.
        when (error) {
            is h2.b_2 -> {
                when(error.h) {
                    401 -> {
                        interactor.unauthorized.accept(true)
                    }
                }
            }
        }
    }
}
