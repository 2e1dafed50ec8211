/*
 * Defines a GraphQL query, as an Apollo Kotlin Query, that fetches one event session by id along
 * with its tickets and price tags. The query object carries the optional id variable:
 * serializeVariables passes it to the variables adapter, and adapter() supplies the response
 * adapter that parses the reply into Data. The nested data classes mirror the selection set in
 * OPERATION_DOCUMENT, with Data holding GetEventSession, which holds lists of EventTicket and
 * PriceTagClass. The companion constants provide the id, name and document text that the methods
 * return.
 */
package com.fenletor.nanfung.graphql

import com.fenletor.nanfung.graphql.adapter.EventSessionQuery_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.EventSessionQuery_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.EventSessionQuerySelections
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional

/**
 * The id defaults to Optional.Absent, which leaves the variable out, whereas
 * Optional.Present(null) sends an explicit null. Two instances with equal ids compare equal
 * because this is a data class.
 */
data class EventSessionQuery(
  val id: Optional<Int?> = Optional.Absent
) : Query<EventSessionQuery.Data> {
  /**
   * Returns the fixed hex identifier from the companion, not the session id held in the id
   * property.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes the id variable to the JSON writer; the variables adapter decides how an Absent value
   * is handled.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EventSessionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Wraps the generated Data adapter as an object adapter, with false turning off buffering of the
   * response object.
   */
  override fun adapter(): Adapter<Data> = EventSessionQuery_ResponseAdapter.Data.obj(
      false)

  /**
   * Describes the root of the response as a field named "data" of the schema's Query type, with no
   * arguments, and takes its nested fields from the generated selections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.fenletor.nanfung.graphql.type.Query.type).arguments(emptyList<CompiledArgument>())
        .selections(EventSessionQuerySelections.root).build()
  }

  /**
   * The root response holds a single non-nullable getEventSession.
   */
  data class Data(
    val getEventSession: GetEventSession
  ) : Query.Data

  /**
   * Text fields come in En, ZhHant and ZhHans variants. eventTickets and priceTagClass are
   * nullable lists, so a null list is different from an empty one.
   */
  data class GetEventSession(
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
   * The share fields and the check-in and check-out fields are nullable. checkedInAt and
   * checkedOutAt are typed Any?, so they hold whatever value the response adapter reads.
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
   * Each price is a Double. Its remarks use En, Tc and Sc suffixes, while its names use En, ZhHant
   * and ZhHans.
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
    const val OPERATION_ID: String =
        "1d3ca76e3f9a9b11afe909fa25600aa69b8eefb5469f421d248b6a8a38a4db1c"

    // The selection list must stay in step with the fields of the data classes above, because the
    // response adapter maps each selected field to a constructor property.
    const val OPERATION_DOCUMENT: String = "query EventSession(\$id: Int) { getEventSession(where: { id: \$id } ) { id eventId code eventCode nameEn nameZhHant nameZhHans profilePicPathEn profilePicPathZhHant profilePicPathZhHans organiserCode totalAttended totalParticipant eventDate startedAt endedAt maxQuotaPerSession quotaPerOrder minPerOrder priceClass eventSessionRemarkEn eventSessionRemarkZhHant eventSessionRemarkZhHans confirmationMessageEn confirmationMessageZhHant confirmationMessageZhHans eventTickets { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } priceTagClass { id eventId priceTagId priceClassA priceClassB priceClassC priceClassD price priceTagRemarksEn priceTagRemarksTc priceTagRemarksSc priceTagNameEn priceTagNameZhHant priceTagNameZhHans } } }"

    // Matches the operation name declared in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "EventSession"
  }
}
