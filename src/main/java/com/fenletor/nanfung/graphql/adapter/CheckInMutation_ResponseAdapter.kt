package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckInMutation
import json.JsonReader
import json.JsonWriter
import json.adapter.Adapters
import json.adapter.CustomScalarAdapters
import json.adapter.JsonAdapter

/**
 * Maps the JSON result of the check-in mutation onto CheckInMutation.Data and back. The read and
 * write sides share the same field names, so renaming a field means changing both.
 */
object CheckInMutation_ResponseAdapter {
  object Data: JsonAdapter<CheckInMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("checkIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckInMutation.Data {
      var _checkIn: CheckInMutation.CheckIn? = null
      while (true) {
        // selectName returns the index of the next name in RESPONSE_NAMES. Any other result ends
        // the loop, so the order of RESPONSE_NAMES must match the numbers used in the branches.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checkIn = Adapters.obj(CheckIn, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no checkIn field, the !! throws a NullPointerException instead of
      // building a Data with a missing value.
      return CheckInMutation.Data(
        checkIn = _checkIn!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckInMutation.Data) {
      writer.name("checkIn")
      Adapters.obj(CheckIn, false).toJson(writer, customScalarAdapters, value.checkIn)
    }
  }

  object CheckIn: JsonAdapter<CheckInMutation.CheckIn> {
    /**
     * The position of each name is its branch number below. For example, "ticketCode" is index 3,
     * and "checkedOutAt" is index 16. Inserting a name shifts every later index.
     */
    val RESPONSE_NAMES: List<String> = listOf("eventId", "sessionId", "ticketId", "ticketCode", "ticketEncodedCode", "memberCode", "memberName", "memberEmail", "memberPhone", "isShare", "shareMemberName", "shareMemberEmail", "shareMemberPhone", "isCheckedIn", "checkedInAt", "isCheckedOut", "checkedOutAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckInMutation.CheckIn {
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
      // The timestamp fields are read as Any? through nullableAnyAdapter. Their value keeps
      // whatever shape the reader produced and is never converted to a date here.
      var _checkedInAt: Any? = null
      var _isCheckedOut: Boolean? = null
      var _checkedOutAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key appears twice, the later value overwrites the earlier one, because each
          // branch simply reassigns its variable.
          0 -> _eventId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sessionId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          2 -> _ticketId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          3 -> _ticketCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _ticketEncodedCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _memberCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _memberName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _memberEmail = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _memberPhone = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _isShare = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _shareMemberName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _shareMemberEmail = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _shareMemberPhone = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _isCheckedIn = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _checkedInAt = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> _isCheckedOut = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _checkedOutAt = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first ten fields use !!, so a missing key fails the whole parse. The sharing fields
      // and the check-in and check-out fields may be absent or null and stay null.
      return CheckInMutation.CheckIn(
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

    /**
     * The fields are written in the same order as RESPONSE_NAMES. Null optional fields are still
     * written by name through the nullable adapters, not skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckInMutation.CheckIn) {
      writer.name("eventId")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("sessionId")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("ticketId")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.ticketId)
      writer.name("ticketCode")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.ticketCode)
      writer.name("ticketEncodedCode")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.ticketEncodedCode)
      writer.name("memberCode")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
      writer.name("memberName")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.memberName)
      writer.name("memberEmail")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.memberEmail)
      writer.name("memberPhone")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.memberPhone)
      writer.name("isShare")
      Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isShare)
      writer.name("shareMemberName")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.shareMemberName)
      writer.name("shareMemberEmail")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.shareMemberEmail)
      writer.name("shareMemberPhone")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.shareMemberPhone)
      writer.name("isCheckedIn")
      Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedIn)
      writer.name("checkedInAt")
      Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedOut)
      writer.name("checkedOutAt")
      Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }
}
