package va

class BlockTask(
    @JvmField val block: () -> Unit, tag: String, flag: Boolean, name: String, cancelable: Boolean)
    : Task(name, cancelable) {
    /**
     * Runs block on every call and always returns -1.
     */
    override fun runOnce(): Long {
        // block runs on the caller's thread; anything it throws propagates out of runOnce.
        block()
        return -1
    }
}
