/*
 * Maps the app's current locale to one of three languages, and maps each language back to a
 * locale.
 */
package language

import androidx.core.os.ConfigurationCompat
import com.ralvato.appextensions.App
import java.util.Locale

/** The languages the app offers. */
enum class Language {
    English,
    TraditionalChinese,
    SimplifiedChinese;

    companion object {

        /** The language of the app's current locale. */
        @JvmStatic
        fun current(): Language {
            val locale = ConfigurationCompat.getLocales(App.context.resources.configuration)[0]
            return when {
                // Any locale other than Chinese counts as English. Chinese is Simplified for
                // mainland China or the Hans script and Traditional otherwise, so zh-TW gives
                // TraditionalChinese.
                locale.language != "zh" -> English
                locale.country == "CN" || locale.script == "Hans" -> SimplifiedChinese
                else -> TraditionalChinese
            }
        }

        val current: Language
            get() = current()

        /**
         * Each Chinese language maps back to one regional locale, so a zh-TW user's language comes
         * back as zh-HK.
         */
        fun toLocale(language: Language): Locale = when (language) {
            English -> Locale.ENGLISH
            TraditionalChinese -> Locale("zh", "HK")
            SimplifiedChinese -> Locale("zh", "CN")
        }

        fun localeOf(language: Language): Locale = toLocale(language)
    }
}
