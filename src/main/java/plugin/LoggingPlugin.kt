package plugin

import timber.log.Timber

/** Logging for the app: sends Timber's records to logcat. */
class LoggingPlugin {

    fun start() {
        // Plants only when no tree exists, so repeated starts never add duplicate log lines.
        if (Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
