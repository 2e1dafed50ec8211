/*
 * Hosts the RIB tree in a portrait-only activity and manages the soft keyboard and permissions
 * around it. Each ACTION_DOWN judges whether the keyboard is up from the gap below the visible
 * frame, and hides it when the touch is outside the focused text field. onResume requests
 * App.requiredPermissions until all are granted, and the permission callback hands install-package
 * and overlay permissions to App's grant helpers.
 */
package com.fenletor.nanfung

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvato.appextensions.App
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.root.RootView
import com.uber.rib.core.ViewRouter
import com.uber.rib.core.RibActivity
import app.root.ComponentImpl
import app.root.RootInteractor

/**
 * Hosts the root.
 */
class RootActivity : RibActivity() {

    /**
     * Attach base context with the loaded app configuration.
     */
    override fun attachBaseContext(newBase: Context) {

        super.attachBaseContext(App.loadConfiguration(newBase))
    }

    /**
     * Gap recorded while the keyboard was judged down, so a fixed bottom inset is subtracted from
     * later gaps.
     */
    private var keyboardBaseline = 0

    // System bar heights
    val statusBarHeight: Int by lazy(StatusBarHeight)

    /**
     * Both heights are computed once on first read; their sum is the gap above which the keyboard
     * counts as up.
     */
    val navigationBarHeight: Int by lazy(NavigationBarHeight)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {

            // Check if keyboard is up
            val root = window.decorView
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            // Pixels between the decor view's bottom and the visible frame's bottom, e.g. 1920 and
            // 1100 give 820.
            val h = Math.abs(root.bottom - r.bottom)

            val keyboardOffset = when {
                // Example: bars of 63 and 126 make the threshold 189; a gap of 820 with baseline 0
                // gives offset 820, while a gap of 126 becomes the new baseline and gives 0.
                h > (statusBarHeight + navigationBarHeight) -> h - keyboardBaseline
                else -> {
                    keyboardBaseline = h                    // Count keyboard baseline
                    0
                }
            }

            // Keyboard is up, hide it if touch position is outside edit layout's area
            if (keyboardOffset > 0) {
                val focusedView = currentFocus
                val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // With nothing focused the keyboard is toggled rather than hidden.
                when {
                    focusedView != null -> {
                        val hideKeyboard = when (focusedView) {
                            is EditText -> {
                                // Check if TextInputEditText whose parent is TextInputLayout
                                val parent = when {
                                    // For a Material text field the hit area is the
                                    // TextInputLayout two levels up, so touches on its outline
                                    // keep the keyboard.
                                    focusedView is TextInputEditText && focusedView.parent.parent is TextInputLayout -> {
                                        focusedView.parent.parent as TextInputLayout
                                    }
                                    else -> focusedView
                                }
                                val coor = intArrayOf(0, 0)
                                parent.getLocationOnScreen(coor)
                                val valueLeft = coor[0]
                                val valueTop = coor[1]
                                val valueRight = valueLeft + parent.width
                                val valueBottom = valueTop + parent.height

                                (ev.rawX > valueLeft && ev.rawX < valueRight && ev.rawY > valueTop && ev.rawY < valueBottom).not()
                            }
                            else -> true
                        }
                        if (hideKeyboard) {
                            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                            // Every path ends in the same super call, so the touch is always
                            // delivered.
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                    else -> imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun getSystemService(name: String): Any? {
        return super.getSystemService(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate, where RibActivity creates the router.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty array, as delivered for a cancelled request, falls back to every permission the
        // manifest declares.
        when (permissions.isNotEmpty()) {
            true -> permissions
            else -> packageManager
                    .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                    .requestedPermissions
        }!!.let {
            // If install permission is missing, its grant helper is called and the overlay check
            // is skipped.
            if (it.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                if (App.canRequestPackageInstalls.not()) {
                    return App.grantRequestPackageInstallsPermission()
                }
            }
            if (it.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                if (App.canDrawOverlays.not()) {
                    return App.grantDrawOverlaysPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the request repeats until App reports all granted; request code
        // 1 is never checked in the callback.
        if (App.isGrantedRequiredPermissions.not()) {
            App.requiredPermissions.let {
                ActivityCompat.requestPermissions(this, it, 1)
            }
        }
    }

    /**
     * Setup root component.
     */
    public override fun createRouter(parentViewGroup: ViewGroup): ViewRouter<*, *> {
        // The root view is inflated without attaching it to parentViewGroup; build wires the
        // component from these four inputs.
        val component = ComponentImpl.Builder().run {
            ribRootComponent(RootDependencyImpl())              // Parent dependency
            ribRootInteractor(RootInteractor())                 // Interactor
            ribRootView(LayoutInflater                          // RIB view
                    .from(parentViewGroup.context)
                    .inflate(R.layout.rib_root, parentViewGroup, false) as RootView)
            ribRootActivity(this@RootActivity)                  // RibActivity
            build()                                             // Build component tree
        }
        return component.routerProvider.get()
    }
}
