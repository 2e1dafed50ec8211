/*
 * Turns the JSON response of the event-tickets query into EventTicketsQuery objects and back. Data
 * reads the getEventTickets array and passes each element to GetEventTicket, which gathers
 * seventeen fields in any order and then builds one ticket. Ten fields are required, and a missing
 * one causes a NullPointerException through !!. The sharing and check-in fields may be missing or
 * null. toJson walks the same structure in reverse, writing every field in a fixed order.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.EventTicketsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public object EventTicketsQuery_ResponseAdapter {
  public object Data : Adapter<EventTicketsQuery.Data> {
    /**
     * Index 0 of this one-name list is what branch 0 below matches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getEventTickets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventTicketsQuery.Data {
      var _getEventTickets: List<EventTicketsQuery.GetEventTicket>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each element as a separate JSON object, and list() collects them. Neither
          // the list nor its elements are nullable, so an empty array yields an empty list while a
          // null array is not accepted.
          0 -> _getEventTickets = GetEventTicket.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without getEventTickets fails here through !! rather than producing Data with
      // no tickets.
      return EventTicketsQuery.Data(
        getEventTickets = _getEventTickets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventTicketsQuery.Data,
    ) {
      writer.name("getEventTickets")
      // Writes the ticket list as a JSON array with one object per ticket.
      GetEventTicket.obj().list().toJson(writer, customScalarAdapters,
          value.getEventTickets)
    }
  }

  public object GetEventTicket : Adapter<EventTicketsQuery.GetEventTicket> {
    /**
     * Seventeen names. Each position from 0 to 16 matches a branch number in fromJson, so this
     * order and the when must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventId", "sessionId", "ticketId",
        "ticketCode", "ticketEncodedCode", "memberCode", "memberName", "memberEmail", "memberPhone",
        "isShare", "shareMemberName", "shareMemberEmail", "shareMemberPhone", "isCheckedIn",
        "checkedInAt", "isCheckedOut", "checkedOutAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventTicketsQuery.GetEventTicket {
      // Locals start null so the code can later tell a field that never arrived from one that did;
      // only the first ten are checked.
      var _eventId: Int? = null
      var _sessionId: Int? = null
      var _ticketId: Int? = null
      var _ticketCode: String? = null
      var _ticketEncodedCode: String? = null
      var _memberCode: String? = null
      var _memberName: String? = null
      var _memberEmail: String? = null
      var _memberPhone: String? = null
      var _isShare: Boolean? = null
      var _shareMemberName: String? = null
      var _shareMemberEmail: String? = null
      var _shareMemberPhone: String? = null
      var _isCheckedIn: Boolean? = null
      var _checkedInAt: Any? = null
      var _isCheckedOut: Boolean? = null
      var _checkedOutAt: Any? = null
      while(true) {
        // Indexes 0 to 9 use non-null adapters, so a JSON null in any of them fails the read;
        // indexes 10 to 16 accept null.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sessionId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _ticketId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _ticketCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _ticketEncodedCode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _memberCode = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _memberName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _memberEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _memberPhone = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _isShare = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _shareMemberName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _shareMemberEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _shareMemberPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _isCheckedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // checkedInAt and checkedOutAt are read as untyped values by NullableAnyAdapter. The
          // model therefore holds whatever JSON value arrived, such as a string, number or nested
          // map, without conversion.
          14 -> _checkedInAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> _isCheckedOut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _checkedOutAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // eventId through isShare are unwrapped with !!. One missing required key, for example
      // memberPhone, throws NullPointerException and no ticket is built. The remaining seven
      // fields stay null when absent.
      return EventTicketsQuery.GetEventTicket(
        eventId = _eventId!!,
        sessionId = _sessionId!!,
        ticketId = _ticketId!!,
        ticketCode = _ticketCode!!,
        ticketEncodedCode = _ticketEncodedCode!!,
        memberCode = _memberCode!!,
        memberName = _memberName!!,
        memberEmail = _memberEmail!!,
        memberPhone = _memberPhone!!,
        isShare = _isShare!!,
        shareMemberName = _shareMemberName,
        shareMemberEmail = _shareMemberEmail,
        shareMemberPhone = _shareMemberPhone,
        isCheckedIn = _isCheckedIn,
        checkedInAt = _checkedInAt,
        isCheckedOut = _isCheckedOut,
        checkedOutAt = _checkedOutAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventTicketsQuery.GetEventTicket,
    ) {
      // Fields go out in the same order as RESPONSE_NAMES. No object is opened here, so the caller
      // must already be inside one, as obj() arranges in Data.toJson.
      writer.name("eventId")
      IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("sessionId")
      IntAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("ticketId")
      IntAdapter.toJson(writer, customScalarAdapters, value.ticketId)
      writer.name("ticketCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.ticketCode)
      writer.name("ticketEncodedCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.ticketEncodedCode)
      writer.name("memberCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
      writer.name("memberName")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberName)
      writer.name("memberEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberEmail)
      writer.name("memberPhone")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberPhone)
      writer.name("isShare")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isShare)
      // The share fields are written as JSON null when their value is null, so their keys are
      // always present in the output.
      writer.name("shareMemberName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.shareMemberName)
      writer.name("shareMemberEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.shareMemberEmail)
      writer.name("shareMemberPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.shareMemberPhone)
      writer.name("isCheckedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isCheckedIn)
      writer.name("checkedInAt")
      // Whatever value fromJson stored for checkedInAt is written back unchanged through
      // NullableAnyAdapter.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isCheckedOut)
      writer.name("checkedOutAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }
}
