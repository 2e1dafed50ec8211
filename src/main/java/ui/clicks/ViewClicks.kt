package ui.clicks

import android.view.View
import io.reactivex.Observable

/**
 * Extension form of [util.CommonUtils.viewClicks]: one item per click on this view.
 */
fun View.viewClicks(): Observable<Any> = ViewClickObservable(this)
