/*
 * Converts the JSON result of the checkIn mutation into CheckInMutation.Data and its CheckIn
 * payload, and writes those values back in the same shape. Data reads the single checkIn field and
 * passes the nested object to the CheckIn adapter through obj, which opens and closes that inner
 * JSON object around the field reads. CheckIn collects each field into a local nullable variable
 * chosen by the field's index in RESPONSE_NAMES, then builds the result once the loop ends.
 * Writing goes the other way with a fixed field order, and no state is kept between calls.
 */
package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckInMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object CheckInMutation_ResponseAdapter {
  object Data: Adapter<CheckInMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so branch 0 below stays tied to
     * "checkIn"; reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckInMutation.Data {
      var _checkIn: CheckInMutation.CheckIn? = null
      // Reads names until selectName gives a result that is not a listed index, then leaves the
      // loop; a repeated checkIn name would overwrite the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checkIn = CheckIn.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _checkIn!! throws NullPointerException if the field never appeared, so a response without
      // checkIn cannot produce a Data.
      return CheckInMutation.Data(
        checkIn = _checkIn!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckInMutation.Data) {
      // Writes only a name and a value, so the caller must already have opened the enclosing JSON
      // object.
      writer.name("checkIn")
      CheckIn.obj(false).toJson(writer, customScalarAdapters, value.checkIn)
    }
  }

  object CheckIn: Adapter<CheckInMutation.CheckIn> {
    /**
     * Indexes here must match the when branches in fromJson: for example "isShare" sits at 9 and
     * is read by branch 9 with BooleanAdapter, and "checkedInAt" sits at 14 and is read by branch
     * 14 with NullableAnyAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("eventId", "sessionId", "ticketId", "ticketCode", "ticketEncodedCode", "memberCode", "memberName", "memberEmail", "memberPhone", "isShare", "shareMemberName", "shareMemberEmail", "shareMemberPhone", "isCheckedIn", "checkedInAt", "isCheckedOut", "checkedOutAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckInMutation.CheckIn {
      // Every field starts as null so that, when the object is built, a field that never arrived
      // can be told apart from one that was read.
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
      // The timestamp fields are read as Any? through NullableAnyAdapter. Their value keeps
      // whatever shape the reader produced and is never converted to a date here.
      var _checkedInAt: Any? = null
      var _isCheckedOut: Boolean? = null
      var _checkedOutAt: Any? = null
      // Each branch stores one field; the non-null Int, String and Boolean adapters serve fields
      // that must have a value, while the Nullable adapters also accept a JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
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
          14 -> _checkedInAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> _isCheckedOut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _checkedOutAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields 0 to 9 use !! and throw NullPointerException when missing, so a response without
      // memberEmail fails here; the share, check-in and check-out fields may stay null, whether
      // they were absent or sent as null.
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
     * Emits the fields in RESPONSE_NAMES order and writes nulls for the optional ones instead of
     * skipping them, so fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckInMutation.CheckIn) {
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
      writer.name("shareMemberName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareMemberName)
      writer.name("shareMemberEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareMemberEmail)
      writer.name("shareMemberPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareMemberPhone)
      writer.name("isCheckedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedIn)
      writer.name("checkedInAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedOut)
      writer.name("checkedOutAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }
}
