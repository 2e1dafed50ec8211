/*
 * Converts the check-out mutation's JSON response to and from Kotlin objects. Data reads the
 * top-level checkOut key and hands the nested object to CheckOut, which fills one local per field
 * and builds the result once the loop over keys ends. Each fromJson matches keys with selectName
 * against its RESPONSE_NAMES list, so the numbered branches depend on that list's order. The
 * toJson methods write names and values in the same fixed order, and the obj() wrapper supplies
 * the braces around the nested object. Fields read with non-null adapters are required, and
 * construction fails if one was never seen.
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
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.CheckOutMutation

object CheckOutMutation_ResponseAdapter {
  /**
   * Adapter for the response root, whose only field is checkOut, and that field must be present.
   */
  object Data: Adapter<CheckOutMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckOutMutation.Data {
      var _checkOut: CheckOutMutation.CheckOut? = null

      // Keeps reading keys until selectName gives a result with no branch below, which breaks out
      // of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the CheckOut adapter so the braces of the nested object are consumed
          // around its fields.
          0 -> _checkOut = CheckOut.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response had no checkOut key, _checkOut is still null and !! throws
      // NullPointerException here.
      return CheckOutMutation.Data(
         checkOut = _checkOut!!
      )
    }

    /**
     * Writes only the key and the nested object; the enclosing braces of the root are not written
     * here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckOutMutation.Data) {
      writer.name("checkOut")
      CheckOut.obj().toJson(writer, customScalarAdapters, value.checkOut)
    }

    /**
     * The single entry sits at index 0, which is what the when branch in fromJson matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkOut")
  }

  /**
   * Reads and writes the seventeen fields of the checkOut object.
   */
  object CheckOut: Adapter<CheckOutMutation.CheckOut> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckOutMutation.CheckOut {
      // Every local starts as null, so after the loop a null marks a key that never appeared or,
      // for the nullable ones, a JSON null.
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

      while (true) {
        // selectName gives the key's position in RESPONSE_NAMES; for example "ticketCode" is at
        // position 3, so its value goes through the 3 branch into _ticketCode.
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
          // From here on the adapters accept JSON null, and these fields reach the constructor
          // without !!, so a missing or null value stays null.
          10 -> _shareMemberName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _shareMemberEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _shareMemberPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _isCheckedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // checkedInAt and checkedOutAt are read as untyped values and kept as whatever
          // NullableAnyAdapter produces.
          14 -> _checkedInAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> _isCheckedOut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _checkedOutAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The first ten fields, eventId through isShare, are asserted non-null, so a response
      // missing any of them throws NullPointerException here.
      return CheckOutMutation.CheckOut(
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
     * Writes every field, nullable ones included, so a null value comes out as an explicit JSON
     * null and is not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckOutMutation.CheckOut) {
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

    /**
     * Order must match the numbered branches in fromJson; inserting a name in the middle shifts
     * every later index and sends values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("eventId", "sessionId", "ticketId", "ticketCode", "ticketEncodedCode", "memberCode", "memberName", "memberEmail", "memberPhone", "isShare", "shareMemberName", "shareMemberEmail", "shareMemberPhone", "isCheckedIn", "checkedInAt", "isCheckedOut", "checkedOutAt")
  }
}
