package app.events

/**
 * Turns a response error into its message text for joining into one dialog.
 */
object ResponseDataMapper: (b2.r_2) -> String {
    override fun invoke(p1: b2.r_2): String {
        return p1.a
    }
}
