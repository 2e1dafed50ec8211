package rib

import plugin.RibsPlugin

/** Holds the app's plugins and starts them. */
object RibsHost {

    private val plugins = mutableListOf<RibsPlugin>()

    fun instance(): RibsHost = this

    fun addPlugin(plugin: RibsPlugin) {
        plugins.add(plugin)
    }

    fun start() {
        plugins.forEach(RibsPlugin::start)
    }
}
