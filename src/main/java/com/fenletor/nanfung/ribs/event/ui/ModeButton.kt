package com.fenletor.nanfung.ribs.event.ui

import com.fenletor.nanfung.dev.R.styleable as ModeButtonStyleables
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
		// The layout is inflated into this view before binding, so the bound fields resolve
		// against the inflated children.
		LayoutInflater.from(context).inflate(R.layout.viewgroup_event_mode_button, this, true)
		setBackgroundResource(R.drawable.mode_button_background)
		ButterKnife.bind(this, this)

		attrs?.let { attr ->
			val styledAttr = context.obtainStyledAttributes(attr, ModeButtonStyleables.ModeButton, 0, 0)
			// Attribute index 0 is the icon and index 1 the title; an absent attribute keeps the
			// layout's default.
			styledAttr.getDrawable(0)?.let(icon::setImageDrawable)
			styledAttr.getString(1)?.let { title.text = it }
			styledAttr.recycle()
		}
	}
}
