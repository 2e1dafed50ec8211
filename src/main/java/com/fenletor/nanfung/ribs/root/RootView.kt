package com.fenletor.nanfung.ribs.root

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.EventObservable
import app.ribs.view.ViewEventConsumer
import app.root.RootInteractor
import app.values.ValueObservable
import app.viewclicks.viewClicks
import butterknife.BindView
import butterknife.ButterKnife

class RootView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), RootInteractor.RootPresenter {

    @BindView lateinit var viewContainer: FrameLayout
    @BindView lateinit var rightButtons: LinearLayoutCompat
    @BindView lateinit var menu: View
    @BindView lateinit var back: View
    @BindView lateinit var title: AppCompatTextView

    /**
     * The sessions stream is driven by taps on the back view, and the events stream by taps on the
     * menu view.
     */
    override fun getSessions(): EventObservable<Any> = viewClicks(back)

    override fun getEvents(): EventObservable<Any> = viewClicks(menu)

    /**
     * Visibility of the navigation bar items is consumed by this view itself.
     */
    override fun getNavigationBarItemsVisibility(): ValueObservable<Boolean> =
            ViewEventConsumer(this)

    /**
     * Bound fields are only usable after this call; the click streams above must not be requested
     * earlier.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)

    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
