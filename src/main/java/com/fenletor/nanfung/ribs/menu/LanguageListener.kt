/*
 * Maps the checked radio button of a language group to a locale, applies it, and relaunches the
 * app.
 */
package com.fenletor.nanfung.ribs.menu

import com.ralvato.appextensions.App
import com.ralvato.widget.IRadioButton
import com.ralvato.widget.IRadioGroup
import com.fenletor.nanfung.dev.R
import language.Language

/**
 * Switches the app locale to the checked language and relaunches the app.
 */
internal class LanguageListener : IRadioGroup.Listener {

    override fun onCheckedChanged(radioGroup: IRadioGroup, previous: IRadioButton?, current: IRadioButton?) {
        // A null current button is ignored, so no locale change and no relaunch happen.
        current ?: return
        // Any other button id throws IllegalStateException through error(), before any locale is
        // set.
        when (current.viewId) {
            R.id.radioButton_menu_eng -> Language.toLocale(language = Language.English)
            R.id.radioButton_menu_sc -> Language.toLocale(language = Language.SimplifiedChinese)
            R.id.radioButton_menu_tc -> Language.toLocale(language = Language.TraditionalChinese)
            else -> error(message = "not supported yet")
        }.let(App.Companion::setLocale)

        // The relaunch runs only after setLocale has returned.
        App.relaunch()
    }
}
