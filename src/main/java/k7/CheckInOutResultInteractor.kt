/*
 * Drives the result screen shown after a ticket check-in or check-out. On activation it renders a
 * state holding the session, the ticket and the matching timestamp. Then, on the main coroutine
 * scope, it vibrates, plays a sound and tells the listener it is finished after five seconds; a
 * dismiss event from the presenter reports finished earlier. willResignActive releases any sound
 * still playing and cancels the scope, which also stops the timer.
 */
package k7

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import kotlinx.coroutines.CoroutineScope
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.uber.autodispose.AutoDispose
import checkinoutresult.CheckInOutResultState
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class CheckInOutResultInteractor : Interactor<
        CheckInOutResultInteractor.CheckInOutResultPresenter,
        CheckInOutResultRouter
        > (), CoroutineScope by MainScope() {

    lateinit var presenter: CheckInOutResultPresenter

    // These must be assigned before didBecomeActive, or reading them throws
    // UninitializedPropertyAccessException.
    lateinit var context: Context
    lateinit var eventSession: EventSession
    lateinit var ticket: EventTicket
    lateinit var listener: CheckInOutResultListener
    // Holds the player only while it is playing, so either completion or resignation releases it,
    // and the other then finds null.
    var mediaPlayer: MediaPlayer? = null

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        // Only the first dismiss event counts, and AutoDispose ends the subscription when the
        // interactor deactivates.
        presenter.dismiss()
            .take(1L)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                listener.onFinished()
            }

        val state = CheckInOutResultState(
            eventSession,
            ticket,
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(requireNotNull(requireNotNull(ticket.isCheckedIn).let {
                    when (it) {
                        true -> ticket.checkedInAt
                        false -> ticket.checkedOutAt
                    }
                }).toLong()),
                ZoneId.systemDefault()
            )
        )
        presenter.render(state)

        launch {
            val vibrator = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                when {
                    // VibrationEffect exists from API 26; older devices use the deprecated 150 ms
                    // call.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE)
                        )
                    }
                    else -> vibrator.vibrate(150)
                }
            }

            val mp = MediaPlayer.create(context.applicationContext, R.raw.check_in_out_sound).also {
                mediaPlayer = it
            }
            mp.start()
            // A finished player is released here and its reference cleared, so willResignActive
            // does not stop it again.
            mp.setOnCompletionListener {
                it.release()
                mediaPlayer = null
            }

            // Closes the screen after five seconds unless cancel() in willResignActive has already
            // ended this coroutine.
            delay(5000L)
            listener.onFinished()
        }
    }

    override fun willResignActive() {
        mediaPlayer?.apply {
            stop()
            reset()
            release()
        }.also {
            mediaPlayer = null
        }
        cancel()
    }

    interface CheckInOutResultPresenter {
        fun dismiss(): Observable<Any>

        fun render(
            data: CheckInOutResultState
        )
    }

    interface CheckInOutResultListener {
        fun onFinished()
    }
}
