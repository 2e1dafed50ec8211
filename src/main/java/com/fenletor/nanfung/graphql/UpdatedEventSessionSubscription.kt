/*
 * Describes a GraphQL subscription that takes an event date and an optional session id and
 * receives updated event sessions, each with its tickets and price tags. The operation class hands
 * id, name and document text to the Apollo runtime and delegates JSON work to generated adapters:
 * the variables adapter writes date and sessionId outward, and the response adapter reads each
 * incoming payload into Data, which nests UpdatedEventSession, EventTicket and PriceTagClass.
 * rootField ties the same shape to a selection tree. The companion constants are shared by every
 * instance, so all instances report the same id, name and document.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.adapter.UpdatedEventSessionSubscription_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.UpdatedEventSessionSubscription_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.UpdatedEventSessionSubscriptionSelections
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional.Absent is the library's marker for a variable that was not given, which differs from
 * Optional.Present(null); date has no default and must always be supplied.
 */
data class UpdatedEventSessionSubscription(
    val date: String,
    val sessionId: Optional<Int?> = Optional.Absent
) : Subscription<UpdatedEventSessionSubscription.Data> {
    override fun id(): String = OPERATION_ID

    override fun name() = OPERATION_NAME

    override fun document() = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this instance's date and sessionId through the generated variables adapter, so
        // the names it writes must match $date and $sessionId in OPERATION_DOCUMENT.
        UpdatedEventSessionSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads a whole JSON object for each subscription
     * payload.
     */
    override fun adapter(): Adapter<Data> = UpdatedEventSessionSubscription_ResponseAdapter.Data.obj()

    /**
     * Builds a root field named "data" of the schema's Subscription type and attaches the
     * generated selection set, giving the runtime the same field tree that the document text
     * spells out.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.fenletor.nanfung.graphql.type.Subscription.type
    ).selections(selections = UpdatedEventSessionSubscriptionSelections.root).build()

    /**
     * Each event the server pushes becomes one Data, holding exactly one non-null
     * updatedEventSession.
     */
    data class Data(
        val updatedEventSession: UpdatedEventSession
    ) : Subscription.Data

    /**
     * The property order follows the document's selection order; eventTickets and priceTagClass
     * may be null as whole lists, while their elements are non-null.
     */
    data class UpdatedEventSession(
        val id: Int,
        val eventId: Int,
        val code: String,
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
        val priceTagClass: List<PriceTagClass>?
    )

    /**
     * The share and check-in fields are nullable, and checkedInAt and checkedOutAt are typed Any?
     * instead of a specific type.
     */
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
        val checkedInAt: Any?,
        val isCheckedOut: Boolean?,
        val checkedOutAt: Any?
    )

    /**
     * price is the only Double, and every other numeric field is an Int.
     */
    data class PriceTagClass(
        val id: Int,
        val eventId: Int,
        val priceTagId: Int,
        val priceClassA: Int,
        val priceClassB: Int,
        val priceClassC: Int,
        val priceClassD: Int,
        val price: Double,
        val priceTagRemarksEn: String,
        val priceTagRemarksTc: String,
        val priceTagRemarksSc: String,
        val priceTagNameEn: String,
        val priceTagNameZhHant: String,
        val priceTagNameZhHans: String
    )

    companion object {
        const val OPERATION_ID: String = "f683f399a51793bfeab8b1b42022075e0594f7bb49b59ae27179c8b982bacbf3"
        const val OPERATION_NAME: String = "UpdatedEventSession"
        // The raw string uses ${'$'} to put a literal dollar sign before each variable name,
        // because a raw string cannot escape it any other way.
        const val OPERATION_DOCUMENT: String =
            """subscription UpdatedEventSession(${'$'}date: String!, ${'$'}sessionId: Int) { updatedEventSession(eventDate: ${'$'}date, sessionId: ${'$'}sessionId) { id eventId code eventCode nameEn nameZhHant nameZhHans profilePicPathEn profilePicPathZhHant profilePicPathZhHans organiserCode totalAttended totalParticipant eventDate startedAt endedAt maxQuotaPerSession quotaPerOrder minPerOrder priceClass eventSessionRemarkEn eventSessionRemarkZhHant eventSessionRemarkZhHans confirmationMessageEn confirmationMessageZhHant confirmationMessageZhHans eventTickets { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } priceTagClass { id eventId priceTagId priceClassA priceClassB priceClassC priceClassD price priceTagRemarksEn priceTagRemarksTc priceTagRemarksSc priceTagNameEn priceTagNameZhHant priceTagNameZhHans } } }"""
    }
}
