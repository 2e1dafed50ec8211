/*
 * Builds a full-width row with a price tag title and a quantity, entirely in code. The init block
 * sets its layout params, inflates its own layout into itself and binds both text views, so
 * callers can set their text right after construction.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R

class PriceTagQuantity constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, null, defStyle) {

    @BindView(R.id.textView_priceTag_title) lateinit var priceTag: AppCompatTextView
    @BindView(R.id.textView_priceTag_qty) lateinit var qty: AppCompatTextView

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.viewgroup_price_tag_quantity, this, true)
        ButterKnife.bind(this, this)
    }
}
