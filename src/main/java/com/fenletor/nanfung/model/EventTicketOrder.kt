/*
 * Holds a created ticket order with its price, member, status and payments, converted from the
 * create-order mutation result through one shared Gson instance by matching JSON keys to property
 * names.
 */
package com.fenletor.nanfung.model

import com.google.gson.Gson
import com.fenletor.nanfung.graphql.CreateTicketOrderMutation

data class EventTicketOrder(
    val orderCode: String,
    val finalPrice: Double,
    val memberCode: String,
    val memberName: String,
    val memberEmail: String,
    val status: Int,
    val detail: String,
    val elapsedTime: String,
    val responseTime: String,
    val paymentList: List<CreateTicketOrderMutation.PaymentList>
) {
    // Builds orders from GraphQL results by serialising them to JSON and parsing that back
    companion object {
        private val gson = Gson()
        fun from(order: CreateTicketOrderMutation.CreateTicketOrder): EventTicketOrder {

            return gson.fromJson(gson.toJson(order), EventTicketOrder::class.java)
        }
        fun from(orders: List<CreateTicketOrderMutation.CreateTicketOrder>): List<EventTicketOrder> {

            // The array class carries the element type through erasure, so each entry becomes an
            // order; an empty list gives an empty list.
            return gson.fromJson(gson.toJson(orders), Array<EventTicketOrder>::class.java).toList()
        }
    }
}
