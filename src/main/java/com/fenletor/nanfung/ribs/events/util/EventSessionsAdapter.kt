/*
 * Shows a list of event sessions in a RecyclerView: onCreateViewHolder builds each row as an
 * EventViewHolder sized for a Flexbox layout, and onBindViewHolder fills it. Binding picks the
 * image path, name and remark that match Language.current(), loads the image through Glide with
 * cropping and rounded corners, and fills the time and attendance text from string formats. Each
 * row's click goes to a QuantityClickListener that is given the session and a weak reference to
 * this adapter.
 */
package com.fenletor.nanfung.ribs.events.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import image.cache.GlideRequestBuilder
import image.cache.GlideRequestManager
import java.lang.ref.WeakReference
import language.Language
import listeners.QuantityClickListener

class EventSessionsAdapter(
    private val context: Context,
    var sessions: List<EventSession>,
    private val itemWidth: Int,
    private val itemHeight: Int,
    val listener: OnSessionClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction and reused for every row; getDimensionPixelSize rounds the
     * dimension to whole pixels for RoundedCorners.
     */
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.cornerRadius_primary)

    override fun getItemCount(): Int {
        // An empty list yields no rows. Assigning a new list to sessions does not notify the
        // adapter by itself, so the caller has to signal the change.
        return sessions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns EventViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder is EventViewHolder) {
            val session = sessions[position]
            val language = Language.current()
            val requests: GlideRequestManager = Glide.with(context) as GlideRequestManager
            // As an expression this when must cover every Language value, so the three branches
            // here and those for name and remark must be kept in step.
            val path = when (language) {
                Language.English -> session.profilePicPathEn
                Language.TraditionalChinese -> session.profilePicPathZhHant
                Language.SimplifiedChinese -> session.profilePicPathZhHans
            }
            val builder = requests.asDrawable() as GlideRequestBuilder<Drawable>
            builder.load(path)
            // Glide applies transformations in order, so the image is first cropped to fill the
            // view and then has its corners rounded; in the reverse order the crop could cut off
            // the rounded corners.
            builder.transform(CenterCrop(), RoundedCorners(cornerRadius)).into(holder.imageView)

            holder.time.text =
                context.getString(R.string.event_time_format, session.startedAt, session.endedAt)
            holder.name.text = when (language) {
                Language.English -> session.nameEn
                Language.TraditionalChinese -> session.nameZhHant
                Language.SimplifiedChinese -> session.nameZhHans
            }
            holder.remark.text = when (language) {
                Language.English -> session.eventSessionRemarkEn
                Language.TraditionalChinese -> session.eventSessionRemarkZhHant
                Language.SimplifiedChinese -> session.eventSessionRemarkZhHans
            }
            holder.participants.text = context.getString(
                R.string.event_num_of_attended_format,
                session.totalAttended,
                session.totalParticipant
            )
            // The click listener reaches the adapter only through a weak reference, so a listener
            // that is kept alive does not keep the adapter strongly reachable.
            val reference = WeakReference(this)
            holder.itemView.setOnClickListener(QuantityClickListener(reference, session))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.viewholder_events_event, parent, false)
        val lp = FlexboxLayoutManager.LayoutParams(itemWidth, itemHeight)
        // With a basis of 0.5, Flexbox gives each item half the line's main size in place of
        // itemWidth when that size is exact; a 1000 px wide list puts two 500 px items per row,
        // and itemHeight stays fixed.
        lp.flexBasisPercent = 0.5f
        itemView.layoutParams = lp
        return EventViewHolder(itemView)
    }

    interface OnSessionClickListener {

        fun onSessionClick(session: EventSession)
    }

    class EventViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.imageView_events_event)
        lateinit var imageView: AppCompatImageView
        @BindView(R.id.textView_events_event_name)
        lateinit var name: AppCompatTextView
        @BindView(R.id.textView_events_remark)
        lateinit var remark: AppCompatTextView
        @BindView(R.id.textView_events_event_time)
        lateinit var time: AppCompatTextView
        @BindView(R.id.textView_events_event_participants)
        lateinit var participants: AppCompatTextView

        init {
            ButterKnife.bind(this, itemView)
            // Stores the holder on its root view so that code holding only the view can get back
            // to the bound fields.
            itemView.tag = this
        }
    }
}
