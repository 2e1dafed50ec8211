package com.ralvato.appextensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import java.util.Locale

/**
 * App-wide helpers: the locale the user picked, relaunching, and the permissions the manifest
 * asks for.
 */
class App {

    companion object {

        /** Preferences key of the picked locale (a language tag). */
        private const val KEY_LOCALE = "app_locale"

        private lateinit var base: Context

        /**
         * Used until loadConfiguration supplies the app's default, and whenever no locale has been
         * saved.
         */
        private var defaultLocale: Locale = Locale.ENGLISH

        /** The application context in the picked locale. */
        lateinit var context: Context
            private set

        /**
         * Read from preferences on every access, so a saved locale applies at the next withLocale
         * call.
         */
        private val locale: Locale
            get() = Preferences.get().getString(KEY_LOCALE, null)?.let(Locale::forLanguageTag) ?: defaultLocale

        /**
         * Called by the application with its base context: remembers it and returns it in the
         * picked locale, or in [default] while none is picked.
         */
        fun loadConfiguration(base: Context, default: Locale): Context {
            this.base = base
            // Must be set before withLocale, because locale reads Preferences, which opens the
            // preferences through App.context.
            this.context = base
            defaultLocale = default
            context = withLocale(base)
            return context
        }

        /** Returns [base] (e.g. an activity's) in the picked locale. */
        fun loadConfiguration(base: Context): Context = withLocale(base)

        private fun withLocale(base: Context): Context {
            val locale = locale
            // Also changes the JVM default locale, which formatters given no Locale use.
            Locale.setDefault(locale)
            // Copies base's configuration so that only the locale differs.
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            return base.createConfigurationContext(configuration)
        }

        /** Saves [locale] as the picked one; screens built afterwards use it. */
        fun setLocale(locale: Locale) {
            // commit = true writes synchronously, so the tag is stored before any relaunch or
            // restart that follows.
            Preferences.get().edit(commit = true) { putString(KEY_LOCALE, locale.toLanguageTag()) }
            context = withLocale(base)
        }

        /** Starts the launcher activity in a new task, so every screen is built again. */
        fun relaunch() {
            // Returns quietly when the package has no launcher activity.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // CLEAR_TASK together with NEW_TASK finishes the task's existing activities before the
            // launcher starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /** Relaunches the app in a fresh process (after a crash). */
        fun restart() {
            relaunch()
            // Must stay after relaunch(), because nothing runs once the process is killed.
            Process.killProcess(Process.myPid())
        }

        /** Permissions the manifest requests that are not granted yet. */
        val requiredPermissions: Array<String>
            get() = requestedPermissions.filter {
                when (it) {
                    // These two special permissions are not reported by checkSelfPermission, so
                    // each has its own check.
                    Manifest.permission.REQUEST_INSTALL_PACKAGES -> !canRequestPackageInstalls
                    Manifest.permission.SYSTEM_ALERT_WINDOW -> !canDrawOverlays
                    else -> ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
                }
            }.toTypedArray()

        val isGrantedRequiredPermissions: Boolean
            get() = requiredPermissions.isEmpty()

        private val requestedPermissions: Array<String>
            get() = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions ?: emptyArray()

        val canRequestPackageInstalls: Boolean
            get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

        /** Opens the system setting that lets this app install packages. */
        fun grantRequestPackageInstallsPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startSettings(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            }
        }

        val canDrawOverlays: Boolean
            get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

        /** Opens the system setting that lets this app draw over other apps. */
        fun grantDrawOverlaysPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            }
        }

        private fun startSettings(action: String) {
            // NEW_TASK is needed to start an activity from a context that is not an activity.
            context.startActivity(
                Intent(action, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
