/*
 * Holds one event ticket with its member, optional share holder and check-in and check-out state,
 * and converts GraphQL query and mutation results into it. Every overload goes through one shared
 * Gson instance, so a value carries over only where the source's JSON key matches a property name
 * here.
 */
package com.fenletor.nanfung.model

import com.google.gson.Gson
import com.fenletor.nanfung.graphql.CheckInMutation
import com.fenletor.nanfung.graphql.CheckOutMutation
import com.fenletor.nanfung.graphql.EventTicketsQuery

data class EventTicket(
    val eventId: Int,
    val sessionId: Int,
    val ticketId: Int,
    val ticketCode: String,
    val ticketEncodedCode: String,
    val memberCode: String,
    val memberName: String,
    val memberEmail: String,
    val memberPhone: String,
    val isShare: Boolean,
    val shareMemberName: String?,
    val shareMemberEmail: String?,
    val shareMemberPhone: String?,
    val isCheckedIn: Boolean?,
    val checkedInAt: Long?,
    val isCheckedOut: Boolean?,
    val checkedOutAt: Long?
) {
    // Builds tickets from GraphQL results by serialising them to JSON and parsing that back
    companion object {
        /**
         * Gson keeps no per-call state, so every overload below reuses this one instance.
         */
        private val gson = Gson()
        fun from(getEventTicket: EventTicketsQuery.GetEventTicket): EventTicket {

            return gson.fromJson(gson.toJson(getEventTicket), EventTicket::class.java)
        }
        fun from(getEventTickets: List<EventTicketsQuery.GetEventTicket>): List<EventTicket> {

            // Parsing into an array type keeps the element class despite generic erasure; an empty
            // input list gives an empty result.
            return gson.fromJson(gson.toJson(getEventTickets), Array<EventTicket>::class.java).toList()
        }

        fun from(checkIn: CheckInMutation.CheckIn): EventTicket {

            return gson.fromJson(gson.toJson(checkIn), EventTicket::class.java)
        }

        fun from(checkOut: CheckOutMutation.CheckOut): EventTicket {
            return gson.fromJson(gson.toJson(checkOut), EventTicket::class.java)
        }
    }
}
