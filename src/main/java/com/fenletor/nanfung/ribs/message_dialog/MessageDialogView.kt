/*
 * Shows a message dialog whose icon, title, message, sub message and two buttons are filled from a
 * MessageDialogState, and hides each part the state leaves null. ButterKnife binds the views once
 * inflation finishes, so render and the click streams may be used only after that. Button taps
 * reach callers as observables built from the bound buttons.
 */
package com.fenletor.nanfung.ribs.message_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import util.CommonUtils.viewClicks
import messagedialog.MessageDialogContract
import messagedialog.MessageDialogState
import io.reactivex.Observable
import com.fenletor.nanfung.dev.R

class MessageDialogView(context: Context, attributeSet: AttributeSet?) :
  ConstraintLayout(context, attributeSet, 0), MessageDialogContract.Presenter {

  @BindView(R.id.imageView_messageDialog_icon)
  lateinit var icon: AppCompatImageView

  @BindView(R.id.textView_messageDialog_title)
  lateinit var title: AppCompatTextView

  @BindView(R.id.textView_messageDialog_message)
  lateinit var message: AppCompatTextView

  @BindView(R.id.textView_messageDialog_subMessage)
  lateinit var subMessage: AppCompatTextView

  @BindView(R.id.view_messageDialog_negative)
  lateinit var negativeButton: AppCompatTextView

  @BindView(R.id.view_messageDialog_positive)
  lateinit var positiveButton: AppCompatTextView

  /**
   * Both click streams read the bound button fields, so they must be requested after
   * onFinishInflate.
   */
  override fun positiveClicks(): Observable<Any> = viewClicks(positiveButton)

  override fun negativeClicks(): Observable<Any> = viewClicks(negativeButton)

  override fun render(state: MessageDialogState) {
    state.icon?.let {
      icon.setImageResource(it)
    } ?: run {
      icon.visibility = View.GONE
    }

    state.title?.let {
      title.text = it
    } ?: run {
      title.visibility = View.GONE
    }

    state.message?.let {
      message.text = it
    } ?: run {
      message.visibility = View.GONE
    }

    // any given gravity left-aligns the message, otherwise it is centered
    state.messageGravity?.let {
      message.gravity = Gravity.LEFT
    } ?: run {
      message.gravity = Gravity.CENTER
    }

    // Unlike the parts above, the sub message is set visible or gone on every render, and an empty
    // string counts as absent.
    if (!state.subMessage.isNullOrEmpty()) {
      subMessage.visibility = View.VISIBLE
      subMessage.text = state.subMessage
    } else {
      subMessage.visibility = View.GONE
    }

    // Because also returns the button state itself, the button is hidden only when that state is
    // null; a present state with null text leaves the button visible with its current label.
    state.negativeButton?.also {
      it.text?.let {
        negativeButton.text = it
      }
    } ?: run {
      negativeButton.visibility = View.GONE
    }

    state.positiveButton?.also {
      it.text?.let {
        positiveButton.text = it
      }
    } ?: run {
      positiveButton.visibility = View.GONE
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)
  }
}
