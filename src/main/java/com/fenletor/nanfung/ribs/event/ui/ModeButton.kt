/*
 * Compound button that inflates its own layout into itself, sets its background, binds the icon
 * and title children, and then applies the optional icon and title from XML attributes.
 */
package com.fenletor.nanfung.ribs.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R

class ModeButton(
	context: Context,
	attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

	@BindView(R.id.imageView_event_mode_button)
	lateinit var icon: AppCompatImageView

	@BindView(R.id.textView_event_mode_button)
	lateinit var title: AppCompatTextView

	init {
		LayoutInflater.from(context).inflate(R.layout.viewgroup_event_mode_button, this, true)
		setBackgroundResource(R.drawable.mode_button_background)
		// Binding must come after inflation, because the bound children exist only once the layout
		// has been inflated into this view.
		ButterKnife.bind(this, this)

		attrs?.let { attr ->
			val styledAttr = context.obtainStyledAttributes(attr, R.styleable.ModeButton, 0, 0)
			// An absent attribute keeps the layout's default.
			styledAttr.getDrawable(R.styleable.ModeButton_modeIcon)?.let(icon::setImageDrawable)
			styledAttr.getString(R.styleable.ModeButton_modeTitle)?.let { title.text = it }
			// Recycling releases the typed array, so every attribute read has to happen before
			// this call.
			styledAttr.recycle()
		}
	}
}
