package com.fenletor.nanfung.ribs.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R

class RadioButton(context: Context, attrs: AttributeSet?) : com.ralvato.widget.RadioButton(
    context,
    attrs,
    0
) {
    @BindView(R.id.textView_radioButton)
    lateinit var textView: AppCompatTextView
    private var text: String? = null

    init {
        // Inflated before binding so that R.id.textView_radioButton exists when ButterKnife looks it
        // up.
        LayoutInflater.from(context)
            .inflate(R.layout.viewgroup_radio_button, this, true)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RadioButton,
                0,
                0
            )

            typedArray.getString(R.styleable.RadioButton_android_text)?.let {
                text = it
            }

            typedArray.recycle()
        }

        ButterKnife.bind(this, this)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // text is set only from the XML attribute; without it, the label stays empty.
        textView.text = text
    }
}
