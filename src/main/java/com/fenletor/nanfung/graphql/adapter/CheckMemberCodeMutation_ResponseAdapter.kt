/*
 * Converts the JSON result of the checkMemberCode mutation into CheckMemberCodeMutation.Data and
 * its CheckMemberCode payload, and writes those values back in the same shape. Data reads the
 * single checkMemberCode field and hands the nested object to the CheckMemberCode adapter through
 * obj, which opens and closes that inner object. CheckMemberCode gathers six fields into locals by
 * their index in RESPONSE_NAMES and builds the result after the loop.
 */
package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckMemberCodeMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object CheckMemberCodeMutation_ResponseAdapter {
  object Data: Adapter<CheckMemberCodeMutation.Data> {
    /**
     * Index 0 here is what selectName returns for "checkMemberCode", matching the single branch
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkMemberCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckMemberCodeMutation.Data {
      var _checkMemberCode: CheckMemberCodeMutation.CheckMemberCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checkMemberCode = CheckMemberCode.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException through !! when the response held no checkMemberCode field.
      return CheckMemberCodeMutation.Data(
        checkMemberCode = _checkMemberCode!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckMemberCodeMutation.Data) {
      // No object is opened here, so the enclosing object must already be open in the writer.
      writer.name("checkMemberCode")
      CheckMemberCode.obj(false).toJson(writer, customScalarAdapters,
          value.checkMemberCode)
    }
  }

  object CheckMemberCode: Adapter<CheckMemberCodeMutation.CheckMemberCode> {
    /**
     * The when branches in fromJson rely on this order: for example, "status" at 1 is read as an
     * Int and "errors" at 5 as a nullable String.
     */
    val RESPONSE_NAMES: List<String> = listOf("memberCode", "status", "detail", "elapsedTime",
        "responseTime", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckMemberCodeMutation.CheckMemberCode {
      var _memberCode: String? = null
      var _status: Int? = null
      var _detail: String? = null
      var _elapsedTime: String? = null
      var _responseTime: String? = null
      var _errors: String? = null
      // Stops at the first selectName result outside 0 to 5; a field seen twice keeps its last
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _memberCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _detail = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _elapsedTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _responseTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // memberCode, status and detail are required and throw through !! if absent; elapsedTime,
      // responseTime and errors stay null when they are missing or null.
      return CheckMemberCodeMutation.CheckMemberCode(
        memberCode = _memberCode!!,
        status = _status!!,
        detail = _detail!!,
        elapsedTime = _elapsedTime,
        responseTime = _responseTime,
        errors = _errors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CheckMemberCodeMutation.CheckMemberCode) {
      // Writes all six fields in list order, including nulls for the optional ones.
      writer.name("memberCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
      writer.name("status")
      IntAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("detail")
      StringAdapter.toJson(writer, customScalarAdapters, value.detail)
      writer.name("elapsedTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.elapsedTime)
      writer.name("responseTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.responseTime)
      writer.name("errors")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errors)
    }
  }
}
