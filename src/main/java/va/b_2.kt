package va

class b_2(
    @JvmField val e: () -> Unit, tag: String, flag: Boolean, name: String, cancelable: Boolean)
    : a_2(name, cancelable) {
    /**
     * Runs e on every call and always returns -1.
     */
    override fun a(): Long {
        e()
        return -1
    }
}
