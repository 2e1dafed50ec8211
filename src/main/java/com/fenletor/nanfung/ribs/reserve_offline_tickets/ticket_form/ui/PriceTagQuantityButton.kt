/*
 * Builds a row with a price label, a quantity text field and minus and plus image buttons from a
 * layout, and hands one optional QuantityChangeListener to a text watcher on the field and to
 * click listeners on both buttons. The order in init matters: the layout must be inflated before
 * ButterKnife binds, and binding must finish before listeners are attached, because the bound
 * fields are lateinit.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.textfield.TextInputEditText
import com.fenletor.nanfung.dev.R

import listeners.QuantityClickListener
import pricetagbutton.QuantityTextWatcher

class PriceTagQuantityButton @JvmOverloads constructor(
    context: Context,
    listener: QuantityChangeListener? = null,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, null, defStyleAttr) {

    @BindView(R.id.imageView_priceTag_minus_button) lateinit var minus: AppCompatImageView
    @BindView(R.id.imageView_priceTag_plus_button) lateinit var plus: AppCompatImageView
    @BindView(R.id.textView_priceTag) lateinit var priceTag: AppCompatTextView
    @BindView(R.id.textField_priceTag_qty) lateinit var qty: TextInputEditText

    init {
        // Set in code, so the row fills its parent's width and wraps its height by default.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.viewgroup_price_tag_quantity_button, this, true)
        // Binds with this view as both target and source, which fills the four lateinit fields
        // from the views just inflated.
        ButterKnife.bind(this, this)

        // The watcher and both click listeners get this view and the same listener, which may be
        // null.
        qty.addTextChangedListener(QuantityTextWatcher(this, listener))

        // 0 decreases the quantity, 1 increases it
        minus.setOnClickListener(QuantityClickListener(this, listener, 0))
        plus.setOnClickListener(QuantityClickListener(this, listener, 1))
    }

    /**
     * onChanged carries no value, so a receiver has to read the quantity from the view.
     */
    interface QuantityChangeListener {
        fun onChanged()
    }
}
