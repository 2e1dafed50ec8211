/*
 * A custom menu layout that implements MenuInteractor.MenuPresenter. onFinishInflate binds the
 * widgets, builds the date formatter from a string resource, attaches LanguageListener, and checks
 * the radio button for the current language. sendEvent then fills the date, version and
 * cached-images rows from each MenuEvent. The click observables expose taps on the date, close,
 * logout and cached-images views to the interactor.
 */
package com.fenletor.nanfung.ribs.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ralvato.widget.FlexboxRadioGroup
import com.ralvato.widget.StatefulTintColorImageView
import com.fenletor.nanfung.dev.R
import org.threeten.bp.format.DateTimeFormatter
import language.Language
import menu.MenuInteractor
import event.MenuEvent
import ui.clicks.viewClicks

class MenuView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), MenuInteractor.MenuPresenter {

    /**
     * This is assigned only in onFinishInflate, so a dated event that arrives before inflation
     * throws an UninitializedPropertyAccessException.
     */
    lateinit var dateFormatter: DateTimeFormatter

    @BindView(R.id.textView_menu_date_value) lateinit var date: AppCompatTextView
    @BindView(R.id.radioGroup_menu_language) lateinit var languages: FlexboxRadioGroup
    @BindView(R.id.textView_menu_version_value) lateinit var version: AppCompatTextView
    @BindView(R.id.view_menu_close) lateinit var close: StatefulTintColorImageView
    @BindView(R.id.textView_menu_cachedImages_value) lateinit var cachedImages: AppCompatTextView
    @BindView(R.id.view_menu_logout) lateinit var logout: AppCompatTextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)

        // The pattern is read from a string resource, so the date format can differ by resource
        // configuration.
        dateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.events_displayDate_format))
        languages.listener = LanguageListener()
        // The when expression has no else branch, so it compiles only while it covers every
        // Language value. It yields the radio button id to check for the current language.
        when(Language.current()) {
            Language.English -> R.id.radioButton_menu_eng
            Language.TraditionalChinese -> R.id.radioButton_menu_tc
            Language.SimplifiedChinese -> R.id.radioButton_menu_sc
        }.let { languages.checkNoEvent(it) }
    }

    /**
     * Each MenuEvent field that is null leaves its row unchanged. A partial event therefore
     * updates only the rows it carries.
     */
    override fun sendEvent(viewModel: MenuEvent) {
        viewModel.date?.let { date.text = dateFormatter.format(it) }
        viewModel.version?.let { version.text = it }
        viewModel.cachedImages?.let { cachedImages.text = it }
    }

    override fun dateClicks() = date.viewClicks()
    override fun closeClicks() = close.viewClicks()
    override fun logoutClicks() = logout.viewClicks()
    override fun cachedImagesClicks() = cachedImages.viewClicks()
}
