package com.ralvato.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose tint (app:tint, a colour state list) follows its state. */
open class StatefulTintColorImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
