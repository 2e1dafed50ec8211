/*
 * Defines a GraphQL query that fetches the event sessions for one date, each with its nested
 * tickets and price tags. When serializeVariables is called, the variables adapter writes this
 * object's variables into the request. The JSON response is read back through the response adapter
 * into the nested data classes below. rootField pairs the root selection set with the schema's
 * Query type, while document, name and id give the client the fixed text, name and identifier kept
 * in the companion object.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.adapter.EventSessionsQuery_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.EventSessionsQuery_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.EventSessionsQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

data class EventSessionsQuery(
    val date: Optional<Any?> = Optional.Absent
) : Query<EventSessionsQuery.Data> {

    /**
     * obj() wraps the generated Data adapter so it can read and write the whole JSON object under
     * the response's data key.
     */
    override fun adapter(): Adapter<Data> =
        EventSessionsQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and is typed as the schema's Query type, with
     * EventSessionsQuerySelections.root giving the selection tree beneath it.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.fenletor.nanfung.graphql.type.Query.type)
            .selections(EventSessionsQuerySelections.root)
            .build()

    data class Data(val getEventSessions: List<GetEventSession>) : Query.Data
    /**
     * Only eventTickets and priceTagClass may be null; every scalar field here is non-null.
     */
    data class GetEventSession(val id:Int,val eventId:Int,val code:String,val eventCode:String,val nameEn:String,val nameZhHant:String,val nameZhHans:String,val profilePicPathEn:String,val profilePicPathZhHant:String,val profilePicPathZhHans:String,val organiserCode:String,val totalAttended:Int,val totalParticipant:Int,val eventDate:String,val startedAt:String,val endedAt:String,val maxQuotaPerSession:Int,val quotaPerOrder:Int,val minPerOrder:Int,val priceClass:String,val eventSessionRemarkEn:String,val eventSessionRemarkZhHant:String,val eventSessionRemarkZhHans:String,val confirmationMessageEn:String,val confirmationMessageZhHant:String,val confirmationMessageZhHans:String,val eventTickets:List<EventTicket>?,val priceTagClass:List<PriceTagClass>?)
    /**
     * checkedInAt and checkedOutAt are Any? because they hold custom scalar values with no
     * specific Kotlin type. The share fields are nullable, in line with isShare being false when a
     * ticket is not shared.
     */
    data class EventTicket(val eventId:Int,val sessionId:Int,val ticketId:Int,val ticketCode:String,val ticketEncodedCode:String,val memberCode:String,val memberName:String,val memberEmail:String,val memberPhone:String,val isShare:Boolean,val shareMemberName:String?,val shareMemberEmail:String?,val shareMemberPhone:String?,val isCheckedIn:Boolean?,val checkedInAt:Any?,val isCheckedOut:Boolean?,val checkedOutAt:Any?)
    /**
     * The suffixes Tc and Sc on the remark fields, against ZhHant and ZhHans on the name fields,
     * are copied as written from the server field names in the document.
     */
    data class PriceTagClass(val id:Int,val eventId:Int,val priceTagId:Int,val priceClassA:Int,val priceClassB:Int,val priceClassC:Int,val priceClassD:Int,val price:Double,val priceTagRemarksEn:String,val priceTagRemarksTc:String,val priceTagRemarksSc:String,val priceTagNameEn:String,val priceTagNameZhHant:String,val priceTagNameZhHans:String)

    companion object {
        const val OPERATION_ID: String = "4d34633ae0fa7d7b77062aa0537f7814ed036119955efc55191379c63afe823d"
        // The dollar signs are escaped so Kotlin does not treat $date as a string template. The
        // fields are listed in the same order as the data class constructors.
        const val OPERATION_DOCUMENT: String = "query EventSessions(\$date: Timestamp) { getEventSessions(where: { eventDate: { equals: \$date }  } ) { id eventId code eventCode nameEn nameZhHant nameZhHans profilePicPathEn profilePicPathZhHant profilePicPathZhHans organiserCode totalAttended totalParticipant eventDate startedAt endedAt maxQuotaPerSession quotaPerOrder minPerOrder priceClass eventSessionRemarkEn eventSessionRemarkZhHant eventSessionRemarkZhHans confirmationMessageEn confirmationMessageZhHant confirmationMessageZhHans eventTickets { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } priceTagClass { id eventId priceTagId priceClassA priceClassB priceClassC priceClassD price priceTagRemarksEn priceTagRemarksTc priceTagRemarksSc priceTagNameEn priceTagNameZhHant priceTagNameZhHans } } }"
        const val OPERATION_NAME: String = "EventSessions"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EventSessionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
