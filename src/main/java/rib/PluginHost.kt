package rib

import plugin.LoggingPlugin

/** Holds the app's plugins and starts them. */
object PluginHost {

    private val plugins = mutableListOf<LoggingPlugin>()

    fun instance(): PluginHost = this

    fun addPlugin(plugin: LoggingPlugin) {
        plugins.add(plugin)
    }

    /**
     * Starts plugins in the order they were added; a plugin added later needs another start call.
     */
    fun start() {
        plugins.forEach(LoggingPlugin::start)
    }
}
