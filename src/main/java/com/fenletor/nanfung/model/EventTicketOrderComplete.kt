/*
 * Converts a completed ticket order from a GraphQL mutation into this model by serializing it to
 * JSON with Gson and parsing it back.
 */
package com.fenletor.nanfung.model

import com.google.gson.Gson
import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation

data class EventTicketOrderComplete(

        val status: Int,
        val detail: String,
        val elapsedTime: String,
        val responseTime: String
) {
    companion object {

        private val gson = Gson()

        fun from(order: CompleteTicketOrderMutation.CompleteTicketOrder): EventTicketOrderComplete {
            // Values carry over only for JSON names that match these four properties, so a renamed
            // source property would arrive unset.
            return gson.fromJson(gson.toJson(order), EventTicketOrderComplete::class.java)
        }

        fun from(orders: List<CompleteTicketOrderMutation.CompleteTicketOrder>): List<EventTicketOrderComplete> {
            return gson.fromJson(gson.toJson(orders), Array<EventTicketOrderComplete>::class.java).toList()
        }
    }
}
