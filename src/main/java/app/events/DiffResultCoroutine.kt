/*
 * Computes a RecyclerView diff from the interactor's stored session list to a newly loaded one. It
 * returns null when no list has been stored yet, so the first load has no diff.
 */
package app.events

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.nanfung.model.EventSession
import diff.InternalEventSessionsDiff

class DiffResultCoroutine(
    private val interactor: EventsInteractor,
    private val newSessions: List<EventSession>
) {
    suspend fun diff(): DiffUtil.DiffResult? {
        return interactor
            .eventSessions
            .get()
            ?.let { old ->
                DiffUtil.calculateDiff(
                    InternalEventSessionsDiff(old, newSessions)
                )
            }
    }
}
