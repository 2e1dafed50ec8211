/*
 * Holds one event session's names, pictures, remarks and messages in three languages, along with
 * its quotas, attendance counts and tickets. It also builds sessions from three GraphQL result
 * types. Each converter writes the result with one shared Gson instance and parses it back, so
 * values carry over only where names match.
 */
package com.fenletor.nanfung.model

import com.google.gson.Gson
import com.fenletor.nanfung.graphql.EventSessionQuery
import com.fenletor.nanfung.graphql.EventSessionsQuery
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription

/**
 * Property names must equal the GraphQL field names, because conversion matches by JSON key rather
 * than by type.
 */
data class EventSession(
    val id: Int,
    val code: String,
    val eventId: Int,
    val eventCode: String,
    val nameEn: String,
    val nameZhHant: String,
    val nameZhHans: String,
    val profilePicPathEn: String,
    val profilePicPathZhHant: String,
    val profilePicPathZhHans: String,
    val organiserCode: String,
    val totalAttended: Int,
    val totalParticipant: Int,
    val eventDate: String,
    val startedAt: String,
    val endedAt: String,
    val maxQuotaPerSession: Int,
    val quotaPerOrder: Int,
    val minPerOrder: Int,
    val priceClass: String,
    val eventSessionRemarkEn: String,
    val eventSessionRemarkZhHant: String,
    val eventSessionRemarkZhHans: String,
    val confirmationMessageEn: String,
    val confirmationMessageZhHant: String,
    val confirmationMessageZhHans: String,
    val eventTickets: List<EventTicket>?,
    val priceTagClass: List<EventSessionsQuery.PriceTagClass>?
) {
    // Converts GraphQL results by serialising them to JSON and reading them back as EventSession
    companion object {
        /**
         * Shared by all three converters, since a Gson instance can be reused across calls.
         */
        private val gson = Gson()

        fun from(getEventSessions: List<EventSessionsQuery.GetEventSession>): List<EventSession> {
            // The list is parsed as an array and then copied to a List, so an empty input gives an
            // empty list.
            return gson.fromJson(gson.toJson(getEventSessions), Array<EventSession>::class.java).toList()
        }

        fun from(getEventSession: EventSessionQuery.GetEventSession): EventSession {
            return gson.fromJson(gson.toJson(getEventSession), EventSession::class.java)
        }

        /**
         * A subscription update yields the same type as a fetched session.
         */
        fun from(updatedEventSession: UpdatedEventSessionSubscription.UpdatedEventSession): EventSession {
            return gson.fromJson(gson.toJson(updatedEventSession), EventSession::class.java)
        }
    }
}
