/*
 * Screen view that shows event sessions in a wrapping flexbox list, plus a date label and a title
 * label that it places into the enclosing RootView rather than into itself. onFinishInflate binds
 * the children, builds the adapter and creates both labels. onAttachedToWindow then finds the
 * RootView and constrains the labels into it, and onDetachedFromWindow removes them again. As
 * presenter target, showEvents pushes state into the labels and adapter. Session clicks leave
 * through sessionRelay, and appear signals leave through appearRelay, each exposed as a hidden
 * Observable. handleScreenEvents shows or hides the labels and emits the appear signal.
 */
package com.fenletor.nanfung.ribs.events

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.extensions.getColorFromAttr
import com.ralvato.ribsextensions.extensions.ViewProviderView
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.events.util.EventSessionsAdapter
import com.fenletor.nanfung.ribs.root.RootView
import com.jakewharton.rxrelay2.Relay
import io.reactivex.internal.operators.observable.ObservableHide
import app.ribs.view.ViewEventConsumer
import app.ribs.view.RelayFactory.createRelay
import org.threeten.bp.format.DateTimeFormatter
import io.reactivex.Observable
import app.events.EventsInteractor
import eventsstate.EventsViewState
import app.lifecycle.TargetCallback
import io.reactivex.functions.Consumer
import ui.lifecycle.ScreenEvent

class EventsView(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), EventsInteractor.Presenter, ViewProviderView {

	@BindView(R.id.recyclerView_events)
	lateinit var events: RecyclerView
	@BindView(R.id.swipeRefreshLayout_events)
	lateinit var swipeRefreshLayout: SwipeRefreshLayout

	/**
	 * Holds -1 until ButterKnife binds it in onFinishInflate; the adapter is built after binding,
	 * so it gets the resource height.
	 */
	@BindDimen(R.dimen.events_event_height)
	@JvmField
	var eventHeight: Int = -1

	@JvmField val appearRelay: Relay<Any> = createRelay<Any>()
	/**
	 * Hiding the relay means subscribers get a plain Observable and cannot cast it back to a Relay
	 * to push values.
	 */
	override val refreshStream: Observable<Any> get() = ObservableHide(appearRelay)
	override val loadingConsumer: Consumer<Boolean> get() = ViewEventConsumer(this)

	override val eventSessionStream: Observable<EventSession> get() = ObservableHide(sessionRelay)
	private lateinit var dateView: AppCompatTextView
	private lateinit var titleView: AppCompatTextView
	private lateinit var eventSessionsAdapter: EventSessionsAdapter

	private lateinit var dateFormatter: DateTimeFormatter
	private val sessionRelay: Relay<EventSession> = createRelay<EventSession>()

	private var rootView: RootView? = null

	override fun onFinishInflate() {
		super.onFinishInflate()
		ButterKnife.bind(this, this)
		// Must be set before showEvents runs, since date formatting uses it.
		dateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.events_displayDate_format))

		// Pull-to-refresh is routed to a TargetCallback built on this view.
		swipeRefreshLayout.setOnRefreshListener(TargetCallback(this))

		val layoutManager = FlexboxLayoutManager(context)
		layoutManager.flexDirection = FlexDirection.ROW
		layoutManager.flexWrap = FlexWrap.WRAP
		events.layoutManager = layoutManager
		// Tells RecyclerView that adapter content changes never change the list's own size, so it
		// can skip a relayout of itself.
		events.setHasFixedSize(true)

		// The adapter starts empty; items are parent-wide with the bound fixed height, and clicks
		// are forwarded into sessionRelay.
		eventSessionsAdapter = EventSessionsAdapter(
			context, emptyList(),
			ViewGroup.LayoutParams.MATCH_PARENT, eventHeight,
			object : EventSessionsAdapter.OnSessionClickListener {
				override fun onSessionClick(session: EventSession) {
					sessionRelay.accept(session)
				}
			}
		)
		events.setAdapter(eventSessionsAdapter)
		// No item animator, so updates dispatched from a diff apply without change animations.
		events.itemAnimator = null

		dateView = AppCompatTextView(context).apply {
			// Views created in code have no id, and ConstraintSet constraints address views by id,
			// so one is generated.
			id = View.generateViewId()
			maxLines = 1
			setTextColor(context.getColorFromAttr(R.attr.textColor60Pct))
			setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.events_date_textSize).toFloat())
		}
		titleView = AppCompatTextView(context).apply {
			id = View.generateViewId()
			maxLines = 1
			setTextColor(context.getColorFromAttr(R.attr.orange_80Pct))
			setText(R.string.event_attendance)
			setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.events_title_textSize).toFloat())
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Walk up the hierarchy to find the enclosing RootView
		var parent = this.parent
		// Climbs ancestors until the first RootView or the top of the hierarchy; if none is found
		// rootView stays null and the labels are never added.
		while (null !== parent) {
			this.rootView = parent as? RootView
			if (null != rootView) break
			parent = parent.parent
		}

		rootView?.let { rootView ->
			val textViewMargin = context.resources.getDimensionPixelSize(R.dimen.events_textView_margin)
			val navPrimarySpacing = context.resources.getDimensionPixelSize(R.dimen.navigationBar_margin_primary)
			val navSecondarySpacing = context.resources.getDimensionPixelSize(R.dimen.navigationBar_margin_secondary)

			// dateView and titleView link top to bottom between the root's top and the view
			// container, forming a vertical chain whose packed style is set on its head, dateView.
			rootView.addViewAndConstraints(dateView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT)) {
				leftToLeftOf(dateView, rootView)
				topToTopOf(dateView, rootView)
				rightToRightOf(dateView, rootView)
				bottomToTopOf(dateView, titleView)
				setMargin(dateView.id, ConstraintSet.LEFT, textViewMargin)
				setMargin(dateView.id, ConstraintSet.RIGHT, textViewMargin)
				setMargin(dateView.id, ConstraintSet.TOP, navPrimarySpacing)
				setVerticalChainStyle(dateView.id, ConstraintSet.CHAIN_PACKED)
			}
			rootView.addViewAndConstraints(titleView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT)) {
				leftToLeftOf(titleView, rootView)
				rightToRightOf(titleView, rootView)
				topToBottomOf(titleView, dateView)
				bottomToTopOf(titleView, rootView.findViewById<View>(R.id.viewGroup_viewContainer))
				setMargin(titleView.id, ConstraintSet.LEFT, textViewMargin)
				setMargin(titleView.id, ConstraintSet.RIGHT, textViewMargin)
				setMargin(titleView.id, ConstraintSet.BOTTOM, navSecondarySpacing)
			}
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Undoes the additions made in onAttachedToWindow, so reattaching does not add the labels
		// twice.
		rootView?.let { rootView ->
			rootView.removeView(dateView)
			rootView.removeView(titleView)
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun showEvents(state: EventsViewState) {
		// A null date, or no state date at all, leaves the current label text unchanged.
		state.date?.let(dateFormatter::format)?.let { dateView.text = it }
		state.sessionsState?.let { sessionsState ->
			eventSessionsAdapter.sessions = sessionsState.sessions
			// The new list is set first, so the adapter reads it when notified. A diff result
			// gives item-level updates; without one the whole list is refreshed.
			sessionsState.diffResult?.dispatchUpdatesTo(eventSessionsAdapter) ?: eventSessionsAdapter.notifyDataSetChanged()
		}
	}

	override fun handleScreenEvents(event: ScreenEvent) {
		// Any event other than APPEARED hides the labels, because they live in RootView and would
		// not be hidden along with this view.
		val visibleState = if (ScreenEvent.APPEARED == event) View.VISIBLE else View.GONE
		dateView.visibility = visibleState
		titleView.visibility = visibleState

		if (ScreenEvent.APPEARED == event)
			// Each appearance pushes one value into refreshStream.
			appearRelay.accept(AppearedSignal.Instance)
	}

	/**
	 * Single-value enum used only as the payload of the appear signal.
	 */
	enum class AppearedSignal { Instance }
}
