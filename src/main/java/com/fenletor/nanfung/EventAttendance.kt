/*
 * Sets up the application process: the base context gets an English-locale configuration, and
 * onCreate installs this object as the crash handler before the plugin host starts with its
 * logging plugin.
 */
package com.fenletor.nanfung

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import com.ralvato.appextensions.App
import language.Language
import logging.CrashLogger
import plugin.LoggingPlugin
import rib.PluginHost

class EventAttendance : Application(), Thread.UncaughtExceptionHandler {

    private val DEFAULT_HANDLER: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(App.loadConfiguration(base, Language.localeOf(Language.English)))
        // Below Lollipop, MultiDex is installed here, before any class outside the main dex is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered before the plugins start, so startup crashes also reach uncaughtException,
        // which logs and then calls App.restart.
        Thread.setDefaultUncaughtExceptionHandler(this)
        PluginHost.instance().addPlugin(LoggingPlugin())
        PluginHost.instance().start()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashLogger.log(e, "CRASH LOG")
        App.restart()
    }
}
