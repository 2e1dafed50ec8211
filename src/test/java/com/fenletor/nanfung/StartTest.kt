/*
 * Checks under Robolectric that launch shows the login form with its menu button and
 * forgotten-password link, and that Login stays disabled until both username and password hold
 * text.
 */
package com.fenletor.nanfung

import com.fenletor.nanfung.dev.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppHarness() {

    @Test
    fun launchShowsLoginOverRootWithLoginDisabledUntilBothFieldsHoldText() {
        launch()
        assertTrue(shown(R.id.view_navigationBar_rightButton_menu))
        assertTrue(shown(R.id.textField_login_username))
        assertTrue(shown(R.id.textView_login_forget_password))
        assertFalse(view<android.view.View>(R.id.view_login_login).isEnabled)

        type(R.id.textField_login_username, "staff")
        // A username alone is not enough to enable Login.
        assertFalse(view<android.view.View>(R.id.view_login_login).isEnabled)
        type(R.id.textField_login_password, "password123")
        assertTrue(view<android.view.View>(R.id.view_login_login).isEnabled)
    }
}
