/*
 * Sends the throwable and its message to Timber at error priority.
 */
package logging

import timber.log.Timber

/** Logs crashes. */
object CrashLogger {

    fun log(t: Throwable, message: String) {
        Timber.e(t, message)
    }
}
