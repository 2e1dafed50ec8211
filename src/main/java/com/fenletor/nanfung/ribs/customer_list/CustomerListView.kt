/*
 * A ConstraintLayout that presents one event session's tickets in a wrapping grid and acts as the
 * presenter for CustomerListInteractor. render takes each CustomerListUiState and shows either a
 * filter result or the session's full list, re-filtered by any text already in the search field.
 * The search field's watcher runs the same match on every keystroke against allTickets, which only
 * render fills. onFinishInflate binds the views and builds the adapter, so it must run before
 * either path. While attached, the view takes over the enclosing RootView's navigation title and
 * search button; on detach it restores the title and hides the button.
 */
package com.fenletor.nanfung.ribs.customer_list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.customer_list.util.CustomerListAdapter
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.ui.TextField

import app.ribs.view.ViewEventConsumer
import app.ribs.view.RelayFactory

import checkinout.ViewClickListener

import customerlist.CustomerListInteractor
import customerlist.HeightAnimatorListener

import io.reactivex.internal.operators.observable.ObservableHide

import language.Language
import util.bindClearCallback

import customerlist.model.CustomerListUiState

import io.reactivex.Observable

import ui.clicks.viewClicks

import io.reactivex.functions.Consumer

class CustomerListView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), CustomerListInteractor.CustomerListPresenter {

    /**
     * Stays -1 until ButterKnife.bind runs in onFinishInflate, which happens before the adapter
     * reads it.
     */
    @BindDimen(R.dimen.customerList_event_ticket_height)
    @JvmField var eventTicketHeight = -1

    @BindView(R.id.recyclerView_customerList)
    lateinit var customerList: RecyclerView

    @BindView(R.id.textView_customerList_event_participants)
    lateinit var eventParticipants: AppCompatTextView

    @BindView(R.id.textView_customerList_event_participants_title)
    lateinit var eventParticipantsTitle: AppCompatTextView

    @BindView(R.id.textView_customerList_event_time)
    lateinit var eventTime: AppCompatTextView

    @BindView(R.id.textView_customerList_event_title)
    lateinit var eventTitle: AppCompatTextView

    private lateinit var customerListAdapter: CustomerListAdapter

    /**
     * The latest full ticket list from the session; every search filters this list, so a query
     * typed before the first render matches nothing.
     */
    private var allTickets = listOf<EventTicket>()
    private var filteredTickets = allTickets

    @BindView(R.id.group_customerList_loading)
    lateinit var loading: Group

    @BindView(R.id.textField_customerList_search)
    lateinit var searchTextField: TextField

    @BindView(R.id.textInputLayout_customerList_search)
    lateinit var searchView: TextInputLayout

    @BindView(R.id.imageView_customerList_refresh_icon)
    lateinit var refreshButton: AppCompatImageView

    /**
     * Text the navigation title had at attach time, written back on detach.
     */
    private var savedTitle: String? = null
    private var navigationTitle: AppCompatTextView? = null
    private var searchButton: View? = null
    /**
     * When true, animateHeightThenHide leaves the view visible after the animation ends.
     */
    @JvmField var keepVisible = false

    /**
     * Chooses the title and search-button state on attach; only render changes it, setting it to
     * false once a filter mode arrives.
     */
    private var showingCustomerList = true

    private val ticketClickSubject = RelayFactory.createRelay<EventTicket>()

    /**
     * ObservableHide wraps the relay so subscribers get a plain Observable and cannot push tickets
     * into it.
     */
    override val ticketClicks: Observable<EventTicket> get() = ObservableHide(ticketClickSubject)

    override fun render(uiState: CustomerListUiState) {
        // Without a session the call returns and leaves every view as it was.
        val session = uiState.session ?: return
        eventTime.text = context.getString(R.string.event_time_format, session.startedAt, session.endedAt)
        // The when is an expression with no else branch, so each Language value needs its own name
        // field here.
        eventTitle.text = when (Language.current()) {
            Language.English -> session.nameEn
            Language.TraditionalChinese -> session.nameZhHant
            Language.SimplifiedChinese -> session.nameZhHans
        }
        if (uiState.filterMode != null) {
            showingCustomerList = false
            // Filter mode hides the navigation search button and shows the search-result title.
            searchButton?.isVisible = false
            navigationTitle?.setText(R.string.search_result)
            uiState.ticketListState?.tickets?.let {
                customerListAdapter.tickets = it
                customerListAdapter.filterMode = uiState.filterMode
                // dispatchUpdatesTo returns Unit, so the elvis falls back to a full rebind only
                // when the state carries no update callback.
                uiState.ticketListState.updateCallback?.dispatchUpdatesTo(customerListAdapter)
                    ?: customerListAdapter.notifyDataSetChanged()
            }
        } else {
            eventParticipantsTitle.isVisible = true
            eventParticipants.text = context.getString(
                R.string.event_num_of_attended_format,
                session.totalAttended,
                session.totalParticipant
            )
            session.eventTickets?.let { eventTickets ->
                allTickets = eventTickets
                // Empty text shows every ticket. Other text re-runs the search on the new list, so
                // results stay filtered after a refresh. If the field's text is null, the adapter
                // is left unchanged even though allTickets was replaced.
                searchTextField.text?.let { text ->
                    if (text.isEmpty()) {
                        customerListAdapter.tickets = eventTickets
                        uiState.ticketListState?.updateCallback?.dispatchUpdatesTo(customerListAdapter)
                            ?: customerListAdapter.notifyDataSetChanged()
                    } else {
                        // Re-apply the current search query to the refreshed ticket list
                        text.toString()
                            .run {
                                // The same match as the search field's: phone and share phone as
                                // substrings, name, email and share email ignoring case. The result
                                // is stored so the next refresh filters the same way.
                                allTickets.filter { it.memberPhone.contains(this) || it.memberName.contains(this, ignoreCase = true) || it.memberEmail.contains(this, ignoreCase = true) || it.shareMemberEmail?.contains(this, ignoreCase = true) == true || it.shareMemberPhone?.contains(this) == true }
                            }.also { filteredTickets = it }
                            .run { customerListAdapter.tickets = this }
                        // A full rebind, because the new filtered list comes with no diff.
                        customerListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Runs an int animation from `from` to `to` over 500 ms and passes each frame to
     * HeightAnimatorListener. When keepVisible is false, view must be non-null, since the end
     * listener dereferences it with !! to set it INVISIBLE.
     */
    fun animateHeightThenHide(view: View?, from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 500
            addUpdateListener(HeightAnimatorListener(view))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (keepVisible.not()) {
                        view!!.visibility = View.INVISIBLE
                    }
                }
            })
        }.run {
            // The AnimatorSet applies its accelerate-decelerate interpolator to the value animator
            // it plays, then starts at once.
            AnimatorSet().apply {
                interpolator = AccelerateDecelerateInterpolator()
                play(this@run)
                start()
            }
        }
    }

    /**
     * Each read builds a new ViewEventConsumer around this view.
     */
    override val loadingConsumer: Consumer<Boolean> get() = ViewEventConsumer(this)

    override val refreshEvents: Observable<Any> get() {
        // Each read returns a new click stream for the refresh icon.
        return refreshButton.viewClicks()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Walk up the hierarchy to the enclosing RootView that hosts the navigation bar
        var viewParent: ViewParent? = parent
        var root: ViewGroup? = null
        // Checks each ancestor in turn and stops at the first RootView. If none is found, root
        // ends as null and nothing is taken over.
        while (viewParent != null) {
            root = viewParent as? RootView
            if (root != null) break
            viewParent = viewParent.parent
        }
        root?.let { rootView ->
            rootView.findViewById<AppCompatTextView>(R.id.view_navigationBar_title)?.let {
                // Captured before the text is replaced, so onDetachedFromWindow can put it back.
                savedTitle = it.text.toString()
                if (showingCustomerList) {
                    it.setText(R.string.customer_list)
                } else {
                    it.setText(R.string.search_result)
                }
                navigationTitle = it
            }
            rootView.findViewById<View>(R.id.view_navigationBar_rightButton_search)?.let {
                searchButton = it
                // In filter mode the button is only recorded, not shown or wired, so render and
                // detach can still hide it.
                if (showingCustomerList) {
                    it.isVisible = true
                    it.setOnClickListener(ViewClickListener(this))
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener means the shared button no longer calls back into this detached
        // view.
        navigationTitle?.text = savedTitle
        searchButton?.isVisible = false
        searchButton?.setOnClickListener(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must come first: every following line uses bound views or the bound eventTicketHeight.
        ButterKnife.bind(this, this)
        val eventTickets = listOf<EventTicket>()
        customerList.layoutManager = FlexboxLayoutManager(context).apply {
            // A row direction combined with WRAP: tickets flow left to right onto new lines.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        // setHasFixedSize tells RecyclerView that content changes will not resize the list itself.
        customerList.setHasFixedSize(true)
        // Starts empty; render supplies tickets later. Cells fill the parent's width and use the
        // bound ticket height, and clicks go to the ticket relay.
        customerListAdapter = CustomerListAdapter(
            context,
            eventTickets,
            null,
            ViewGroup.LayoutParams.MATCH_PARENT,
            eventTicketHeight,
            object : CustomerListAdapter.OnTicketClickListener {
                override fun onTicketClick(ticket: EventTicket) {
                    ticketClickSubject.accept(ticket)
                }
            }
        )
        customerList.adapter = customerListAdapter
        // With no item animator, the frequent full rebinds from searching redraw at once.
        customerList.itemAnimator = null
        searchTextField.bindClearCallback { it.text.clear() }
        searchTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (s.toString()
                    .takeIf { it.isEmpty() }
                    ?.let { allTickets }
                    ?: s.toString()
                        .run {
                            allTickets.filter { it.memberPhone.contains(this) || it.memberName.contains(this, ignoreCase = true) || it.memberEmail.contains(this, ignoreCase = true) || it.shareMemberEmail?.contains(this, ignoreCase = true) == true || it.shareMemberPhone?.contains(this) == true }
                        }.also { filteredTickets = it })
                    .run { customerListAdapter.tickets = this }
                customerListAdapter.notifyDataSetChanged()
            }
        })
    }

}
