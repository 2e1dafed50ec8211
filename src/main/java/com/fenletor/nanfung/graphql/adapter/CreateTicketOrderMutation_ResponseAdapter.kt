/*
 * Converts the JSON response of the create-ticket-order mutation into CreateTicketOrderMutation
 * objects and back. Data reads the single top-level field and hands its object to
 * CreateTicketOrder. CreateTicketOrder in turn hands each element of paymentList to PaymentList,
 * so parsing descends three levels through nested adapters. Each fromJson fills nullable locals as
 * names arrive in any order, then builds the model once no more listed names come, throwing on any
 * required field that never arrived. Each toJson writes the same fields back in a fixed order.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.CreateTicketOrderMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public object CreateTicketOrderMutation_ResponseAdapter {
  public object Data : Adapter<CreateTicketOrderMutation.Data> {
    /**
     * The position of each name in this list is the number selectName returns for it, and the when
     * branches below rely on that. Reordering the list without renumbering the branches would
     * store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("createTicketOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTicketOrderMutation.Data {
      var _createTicketOrder: CreateTicketOrderMutation.CreateTicketOrder? = null
      // Runs once per recognised field, so fields may arrive in any order. Once selectName gives
      // anything other than a listed index, the else branch leaves the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the braces of the child object are consumed around
          // CreateTicketOrder.fromJson.
          0 -> _createTicketOrder = CreateTicketOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if the response carried no createTicketOrder field, so
      // a missing payload fails here instead of yielding a partial Data.
      return CreateTicketOrderMutation.Data(
        createTicketOrder = _createTicketOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateTicketOrderMutation.Data,
    ) {
      // Writes a bare name/value pair and opens no object itself, so this must be called while an
      // enclosing JSON object is already open.
      writer.name("createTicketOrder")
      CreateTicketOrder.obj().toJson(writer, customScalarAdapters,
          value.createTicketOrder)
    }
  }

  public object CreateTicketOrder : Adapter<CreateTicketOrderMutation.CreateTicketOrder> {
    /**
     * Eleven names, matched by indexes 0 to 10 in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("orderCode", "memberName", "finalPrice",
        "memberCode", "memberEmail", "status", "detail", "elapsedTime", "responseTime", "paymentList",
        "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTicketOrderMutation.CreateTicketOrder {
      // Every local starts null. Only status and detail must be set by the end, because they are
      // the two unwrapped with !! when the model is built.
      var _orderCode: String? = null
      var _memberName: String? = null
      var _finalPrice: Double? = null
      var _memberCode: String? = null
      var _memberEmail: String? = null
      var _status: Int? = null
      var _detail: String? = null
      var _elapsedTime: String? = null
      var _responseTime: String? = null
      var _paymentList: List<CreateTicketOrderMutation.PaymentList>? = null
      var _errors: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _orderCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _memberName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _finalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _memberCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _memberEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status and detail are read with the non-null IntAdapter and StringAdapter, so a JSON
          // null in either makes the read fail instead of storing null.
          5 -> _status = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _detail = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _elapsedTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _responseTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Chains three wrappers: each element is read as its own object through PaymentList, the
          // elements are collected into a list, and the whole list may be null. For example, null
          // gives null, and an array holding one object with value a and display A gives a
          // one-element list.
          9 -> _paymentList = PaymentList.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nullable fields pass through as read, so a field absent from the JSON and one sent as null
      // both end up null here.
      return CreateTicketOrderMutation.CreateTicketOrder(
        orderCode = _orderCode,
        memberName = _memberName,
        finalPrice = _finalPrice,
        memberCode = _memberCode,
        memberEmail = _memberEmail,
        status = _status!!,
        detail = _detail!!,
        elapsedTime = _elapsedTime,
        responseTime = _responseTime,
        paymentList = _paymentList,
        errors = _errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateTicketOrderMutation.CreateTicketOrder,
    ) {
      // Writes all eleven fields in list order. Nullable ones are emitted as JSON null rather than
      // skipped, so the output always carries every key.
      writer.name("orderCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderCode)
      writer.name("memberName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.memberName)
      writer.name("finalPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.finalPrice)
      writer.name("memberCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
      writer.name("memberEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.memberEmail)
      writer.name("status")
      IntAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("detail")
      StringAdapter.toJson(writer, customScalarAdapters, value.detail)
      writer.name("elapsedTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.elapsedTime)
      writer.name("responseTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.responseTime)
      writer.name("paymentList")
      PaymentList.obj().list().nullable().toJson(writer, customScalarAdapters, value.paymentList)
      writer.name("errors")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errors)
    }
  }

  /**
   * Reads one element of paymentList, in which both fields are required.
   */
  public object PaymentList : Adapter<CreateTicketOrderMutation.PaymentList> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "display")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTicketOrderMutation.PaymentList {
      var _value: String? = null
      var _display: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _display = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field is missing, !! throws, which fails the whole paymentList and with it the
      // enclosing read.
      return CreateTicketOrderMutation.PaymentList(
        value = _value!!,
        display = _display!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateTicketOrderMutation.PaymentList,
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("display")
      StringAdapter.toJson(writer, customScalarAdapters, value.display)
    }
  }
}
