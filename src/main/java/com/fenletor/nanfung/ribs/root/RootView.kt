package com.fenletor.nanfung.ribs.root

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import app.ribs.view.ViewEventConsumer
import app.root.RootInteractor
import io.reactivex.functions.Consumer
import util.CommonUtils.viewClicks
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R

/**
 * Acts as the root presenter: a container for child screens plus a navigation bar with back, menu,
 * title and right-side buttons. Back and menu taps are exposed as observables, and a consumer is
 * handed out for nav bar item visibility. The views are bound in onFinishInflate, so these streams
 * must be requested only after inflation.
 */
class RootView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR), RootInteractor.RootPresenter {

    /**
     * ButterKnife assigns these fields in onFinishInflate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.viewGroup_viewContainer) lateinit var viewContainer: FrameLayout
    @BindView(R.id.viewGroup_navigationBar_rightButtons) lateinit var rightButtons: LinearLayoutCompat
    @BindView(R.id.view_navigationBar_rightButton_menu) lateinit var menu: View
    @BindView(R.id.view_navigationBar_back) lateinit var back: View
    @BindView(R.id.view_navigationBar_title) lateinit var title: AppCompatTextView

    /**
     * The back clicks stream is driven by taps on the back view, and the menu clicks stream by taps
     * on the menu view.
     */
    override fun getBackClicks(): Observable<Any> = viewClicks(back)

    override fun getMenuClicks(): Observable<Any> = viewClicks(menu)

    /**
     * Each call creates a new ViewEventConsumer for this view, and that class decides how the
     * Boolean it receives is applied.
     */
    override fun getNavigationBarItemsVisibility(): Consumer<Boolean> =
            ViewEventConsumer(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)

    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
