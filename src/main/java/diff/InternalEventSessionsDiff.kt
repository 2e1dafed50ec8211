package diff

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.nanfung.model.EventSession

/** Compares two session lists: a session keeps its place by id and is redrawn when any field changed. */
class InternalEventSessionsDiff(
    private val oldSessions: List<EventSession>,
    private val newSessions: List<EventSession>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldSessions.size

    override fun getNewListSize(): Int = newSessions.size

    /**
     * Matching by id lets a changed session update in place instead of being removed and
     * re-inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldSessions[oldItemPosition].id == newSessions[newItemPosition].id

    /**
     * Uses EventSession equality, so any field change redraws the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldSessions[oldItemPosition] == newSessions[newItemPosition]
}
