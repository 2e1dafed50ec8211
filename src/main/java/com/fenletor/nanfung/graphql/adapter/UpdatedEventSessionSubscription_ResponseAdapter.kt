package com.fenletor.nanfung.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import json.adapter.JsonAdapter
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription
import json.JsonReader
import json.JsonWriter

@Suppress("DEPRECATION")
object UpdatedEventSessionSubscription_ResponseAdapter {
  /**
   * Reads and writes the top-level payload of the subscription. It holds exactly one field, which
   * is parsed with the UpdatedEventSession adapter.
   */
  object Data : JsonAdapter<UpdatedEventSessionSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updatedEventSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.Data {
      var _updatedEventSession: UpdatedEventSessionSubscription.UpdatedEventSession? = null
      loop@ while (true) {
        // selectName returns the index of the next key within RESPONSE_NAMES. Any other result,
        // such as the end of the object, ends the loop, so the index order in this list must match
        // the when branches.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updatedEventSession =
              Adapters.obj(UpdatedEventSession, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing "updatedEventSession" key leaves the field null, and the !! then throws a
      // NullPointerException instead of building a partial Data.
      return UpdatedEventSessionSubscription.Data(
        updatedEventSession = _updatedEventSession!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.Data,
    ) {
      // toJson writes only the field name and value. The caller must already have opened the
      // enclosing object, because this method never calls beginObject or endObject.
      writer.name("updatedEventSession")
      Adapters.obj(UpdatedEventSession, false).toJson(writer, customScalarAdapters,
          value.updatedEventSession)
    }
  }

  /**
   * Adapter for one session record. RESPONSE_NAMES holds 28 keys, and each branch number in
   * fromJson is that key's position in this list. For example, "eventTickets" is 26 and
   * "priceTagClass" is 27.
   */
  object UpdatedEventSession : JsonAdapter<UpdatedEventSessionSubscription.UpdatedEventSession> {
    val RESPONSE_NAMES: List<String> = listOf("id", "eventId", "code", "eventCode",
        "nameEn", "nameZhHant", "nameZhHans", "profilePicPathEn", "profilePicPathZhHant",
        "profilePicPathZhHans", "organiserCode", "totalAttended", "totalParticipant", "eventDate",
        "startedAt", "endedAt", "maxQuotaPerSession", "quotaPerOrder", "minPerOrder", "priceClass",
        "eventSessionRemarkEn", "eventSessionRemarkZhHant", "eventSessionRemarkZhHans",
        "confirmationMessageEn", "confirmationMessageZhHant", "confirmationMessageZhHans",
        "eventTickets", "priceTagClass")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.UpdatedEventSession {
      var _id: Int? = null
      var _eventId: Int? = null
      var _code: String? = null
      var _eventCode: String? = null
      var _nameEn: String? = null
      var _nameZhHant: String? = null
      var _nameZhHans: String? = null
      var _profilePicPathEn: String? = null
      var _profilePicPathZhHant: String? = null
      var _profilePicPathZhHans: String? = null
      var _organiserCode: String? = null
      var _totalAttended: Int? = null
      var _totalParticipant: Int? = null
      var _eventDate: String? = null
      var _startedAt: String? = null
      var _endedAt: String? = null
      var _maxQuotaPerSession: Int? = null
      var _quotaPerOrder: Int? = null
      var _minPerOrder: Int? = null
      var _priceClass: String? = null
      var _eventSessionRemarkEn: String? = null
      var _eventSessionRemarkZhHant: String? = null
      var _eventSessionRemarkZhHans: String? = null
      var _confirmationMessageEn: String? = null
      var _confirmationMessageZhHant: String? = null
      var _confirmationMessageZhHans: String? = null
      var _eventTickets: List<UpdatedEventSessionSubscription.EventTicket>? = null
      var _priceTagClass: List<UpdatedEventSessionSubscription.PriceTagClass>? = null
      // Keys may arrive in any order, since each one is matched by index. If a key repeats, its
      // later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          1 -> _eventId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          2 -> _code = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eventCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _nameEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _nameZhHant = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _nameZhHans = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _profilePicPathEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _profilePicPathZhHant =
              Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _profilePicPathZhHans =
              Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _organiserCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _totalAttended = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          12 -> _totalParticipant = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          13 -> _eventDate = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _startedAt = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _endedAt = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _maxQuotaPerSession = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          17 -> _quotaPerOrder = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          18 -> _minPerOrder = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          19 -> _priceClass = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _eventSessionRemarkEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _eventSessionRemarkZhHant =
              Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _eventSessionRemarkZhHans =
              Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _confirmationMessageEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          24 -> _confirmationMessageZhHant =
              Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          25 -> _confirmationMessageZhHans =
              Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // This is one of only two fields read through nullable(). A JSON null or an absent key
          // both leave the value null, and it is passed on without !!. Each list element is still
          // parsed as a required object.
          26 -> _eventTickets =
              Adapters.nullable(Adapters.list(Adapters.obj(EventTicket,
              false))).fromJson(reader, customScalarAdapters)
          27 -> _priceTagClass =
              Adapters.nullable(Adapters.list(Adapters.obj(PriceTagClass,
              false))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field except eventTickets and priceTagClass uses !!, so a null or missing value in
      // any of them aborts the whole parse. One absent remark string, for example, fails the
      // entire session.
      return UpdatedEventSessionSubscription.UpdatedEventSession(
        id = _id!!,
        eventId = _eventId!!,
        code = _code!!,
        eventCode = _eventCode!!,
        nameEn = _nameEn!!,
        nameZhHant = _nameZhHant!!,
        nameZhHans = _nameZhHans!!,
        profilePicPathEn = _profilePicPathEn!!,
        profilePicPathZhHant = _profilePicPathZhHant!!,
        profilePicPathZhHans = _profilePicPathZhHans!!,
        organiserCode = _organiserCode!!,
        totalAttended = _totalAttended!!,
        totalParticipant = _totalParticipant!!,
        eventDate = _eventDate!!,
        startedAt = _startedAt!!,
        endedAt = _endedAt!!,
        maxQuotaPerSession = _maxQuotaPerSession!!,
        quotaPerOrder = _quotaPerOrder!!,
        minPerOrder = _minPerOrder!!,
        priceClass = _priceClass!!,
        eventSessionRemarkEn = _eventSessionRemarkEn!!,
        eventSessionRemarkZhHant = _eventSessionRemarkZhHant!!,
        eventSessionRemarkZhHans = _eventSessionRemarkZhHans!!,
        confirmationMessageEn = _confirmationMessageEn!!,
        confirmationMessageZhHant = _confirmationMessageZhHant!!,
        confirmationMessageZhHans = _confirmationMessageZhHans!!,
        eventTickets = _eventTickets,
        priceTagClass = _priceTagClass
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. Non-null adapters are used for every
     * field except the two lists, matching the rules in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.UpdatedEventSession,
    ) {
      writer.name("id")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("eventId")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("code")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("eventCode")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
      writer.name("nameEn")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
      writer.name("nameZhHant")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.nameZhHant)
      writer.name("nameZhHans")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.nameZhHans)
      writer.name("profilePicPathEn")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.profilePicPathEn)
      writer.name("profilePicPathZhHant")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.profilePicPathZhHant)
      writer.name("profilePicPathZhHans")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.profilePicPathZhHans)
      writer.name("organiserCode")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.organiserCode)
      writer.name("totalAttended")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.totalAttended)
      writer.name("totalParticipant")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.totalParticipant)
      writer.name("eventDate")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.eventDate)
      writer.name("startedAt")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.startedAt)
      writer.name("endedAt")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.endedAt)
      writer.name("maxQuotaPerSession")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.maxQuotaPerSession)
      writer.name("quotaPerOrder")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.quotaPerOrder)
      writer.name("minPerOrder")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.minPerOrder)
      writer.name("priceClass")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceClass)
      writer.name("eventSessionRemarkEn")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.eventSessionRemarkEn)
      writer.name("eventSessionRemarkZhHant")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.eventSessionRemarkZhHant)
      writer.name("eventSessionRemarkZhHans")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.eventSessionRemarkZhHans)
      writer.name("confirmationMessageEn")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessageEn)
      writer.name("confirmationMessageZhHant")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessageZhHant)
      writer.name("confirmationMessageZhHans")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessageZhHans)
      // A null list goes through the nullable wrapper, so it is written as a JSON null value
      // rather than dropped.
      writer.name("eventTickets")
      Adapters.nullable(Adapters.list(Adapters.obj(EventTicket,
          false))).toJson(writer, customScalarAdapters, value.eventTickets)
      writer.name("priceTagClass")
      Adapters.nullable(Adapters.list(Adapters.obj(PriceTagClass,
          false))).toJson(writer, customScalarAdapters, value.priceTagClass)
    }
  }

  /**
   * Adapter for one ticket inside eventTickets. Indices 0 to 9 are required, and indices 10 to 16
   * may be null.
   */
  object EventTicket : JsonAdapter<UpdatedEventSessionSubscription.EventTicket> {
    val RESPONSE_NAMES: List<String> = listOf("eventId", "sessionId", "ticketId",
        "ticketCode", "ticketEncodedCode", "memberCode", "memberName", "memberEmail", "memberPhone",
        "isShare", "shareMemberName", "shareMemberEmail", "shareMemberPhone", "isCheckedIn",
        "checkedInAt", "isCheckedOut", "checkedOutAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.EventTicket {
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
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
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
          // The share fields go through nullable adapters, so they keep null when isShare carries
          // no shared member data. They are not forced with !! at construction.
          10 -> _shareMemberName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _shareMemberEmail = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _shareMemberPhone = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _isCheckedIn = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // checkedInAt and checkedOutAt are read with nullableAnyAdapter. They therefore stay
          // untyped values, whatever JSON form arrives, rather than String like the other
          // timestamps in this file.
          14 -> _checkedInAt = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> _isCheckedOut = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _checkedOutAt = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only eventId through isShare are asserted non-null. The remaining seven fields pass
      // through as they are, null included.
      return UpdatedEventSessionSubscription.EventTicket(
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
      value: UpdatedEventSessionSubscription.EventTicket,
    ) {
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
      // The Any value is written back through nullableAnyAdapter, so its JSON form on output
      // depends on the runtime type held.
      Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedOut)
      writer.name("checkedOutAt")
      Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }

  /**
   * Adapter for one entry of priceTagClass. It has 14 keys, and every one is required when
   * parsing.
   */
  object PriceTagClass : JsonAdapter<UpdatedEventSessionSubscription.PriceTagClass> {
    val RESPONSE_NAMES: List<String> = listOf("id", "eventId", "priceTagId", "priceClassA",
        "priceClassB", "priceClassC", "priceClassD", "price", "priceTagRemarksEn",
        "priceTagRemarksTc", "priceTagRemarksSc", "priceTagNameEn", "priceTagNameZhHant",
        "priceTagNameZhHans")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.PriceTagClass {
      var _id: Int? = null
      var _eventId: Int? = null
      var _priceTagId: Int? = null
      var _priceClassA: Int? = null
      var _priceClassB: Int? = null
      var _priceClassC: Int? = null
      var _priceClassD: Int? = null
      var _price: Double? = null
      var _priceTagRemarksEn: String? = null
      var _priceTagRemarksTc: String? = null
      var _priceTagRemarksSc: String? = null
      var _priceTagNameEn: String? = null
      var _priceTagNameZhHant: String? = null
      var _priceTagNameZhHans: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          1 -> _eventId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          2 -> _priceTagId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          3 -> _priceClassA = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          4 -> _priceClassB = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          5 -> _priceClassC = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          6 -> _priceClassD = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          // price is the only Double in this file. A whole-number JSON value such as 100 is read
          // through doubleAdapter and becomes 100.0.
          7 -> _price = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _priceTagRemarksEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _priceTagRemarksTc = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _priceTagRemarksSc = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _priceTagNameEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _priceTagNameZhHant = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _priceTagNameZhHans = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any of the 14 fields being missing or null makes !! throw. That failure also fails the
      // enclosing session, because the list elements are read as non-null objects.
      return UpdatedEventSessionSubscription.PriceTagClass(
        id = _id!!,
        eventId = _eventId!!,
        priceTagId = _priceTagId!!,
        priceClassA = _priceClassA!!,
        priceClassB = _priceClassB!!,
        priceClassC = _priceClassC!!,
        priceClassD = _priceClassD!!,
        price = _price!!,
        priceTagRemarksEn = _priceTagRemarksEn!!,
        priceTagRemarksTc = _priceTagRemarksTc!!,
        priceTagRemarksSc = _priceTagRemarksSc!!,
        priceTagNameEn = _priceTagNameEn!!,
        priceTagNameZhHant = _priceTagNameZhHant!!,
        priceTagNameZhHans = _priceTagNameZhHans!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.PriceTagClass,
    ) {
      // The field order matches RESPONSE_NAMES, so output that is read back by fromJson maps each
      // key to the same index.
      writer.name("id")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("eventId")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("priceTagId")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.priceTagId)
      writer.name("priceClassA")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.priceClassA)
      writer.name("priceClassB")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.priceClassB)
      writer.name("priceClassC")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.priceClassC)
      writer.name("priceClassD")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.priceClassD)
      writer.name("price")
      Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceTagRemarksEn")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceTagRemarksEn)
      writer.name("priceTagRemarksTc")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceTagRemarksTc)
      writer.name("priceTagRemarksSc")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceTagRemarksSc)
      writer.name("priceTagNameEn")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceTagNameEn)
      writer.name("priceTagNameZhHant")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceTagNameZhHant)
      writer.name("priceTagNameZhHans")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.priceTagNameZhHans)
    }
  }
}
