/*
 * Converts the JSON payload of the updatedEventSession subscription to and from typed Kotlin
 * objects, with one Adapter object for each level of the response. Data reads the top-level field
 * and passes it to UpdatedEventSession, which passes each element of its two optional arrays to
 * EventTicket or PriceTagClass. Each nested adapter is wrapped by obj(false), which opens and
 * closes the object's braces around the inner call. Every fromJson collects values into local
 * nullable variables while selectName matches keys, then builds the result with !! on the required
 * fields. Every toJson writes the same keys back in RESPONSE_NAMES order, and none of the objects
 * holds mutable state.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Silences deprecation warnings for all code inside this object and has no effect at run time.
 */
@Suppress("DEPRECATION")
object UpdatedEventSessionSubscription_ResponseAdapter {
  /**
   * Adapter for the top-level result, which carries exactly one field. Its fromJson reads names
   * without calling beginObject, so the reader must already be inside the surrounding object. Its
   * toJson writes only the name and value, so the caller must supply the braces.
   */
  object Data : Adapter<UpdatedEventSessionSubscription.Data> {
    /**
     * The index of each name in this list is the number selectName returns and the when below
     * matches, so this order and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatedEventSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.Data {
      var _updatedEventSession: UpdatedEventSessionSubscription.UpdatedEventSession? = null
      // Reads keys until selectName returns a number with no branch. A repeated key overwrites the
      // earlier value. For example, the key updatedEventSession gives 0 and fills the variable.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) places beginObject and endObject around UpdatedEventSession.fromJson and
          // reads straight from the stream without buffering it first.
          0 -> _updatedEventSession =
              UpdatedEventSession.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, the !! throws NullPointerException, so a payload without
      // updatedEventSession fails here instead of yielding a Data with a missing value.
      return UpdatedEventSessionSubscription.Data(
        updatedEventSession = _updatedEventSession!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.Data,
    ) {
      // The key is written first, then the nested object goes through the same obj(false) wrapper,
      // which emits the braces that UpdatedEventSession.toJson itself leaves out.
      writer.name("updatedEventSession")
      UpdatedEventSession.obj(false).toJson(writer, customScalarAdapters,
          value.updatedEventSession)
    }
  }

  /**
   * Adapter for a single event session that reads 28 keys: 26 are required, and the two arrays,
   * eventTickets and priceTagClass, are optional.
   */
  object UpdatedEventSession : Adapter<UpdatedEventSessionSubscription.UpdatedEventSession> {
    /**
     * Positions map to the when branches, so "minPerOrder" at index 18 is handled by branch 18 and
     * "priceTagClass" at 27 by the last branch. Inserting a name shifts every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "eventId", "code", "eventCode",
        "nameEn", "nameZhHant", "nameZhHans", "profilePicPathEn", "profilePicPathZhHant",
        "profilePicPathZhHans", "organiserCode", "totalAttended", "totalParticipant", "eventDate",
        "startedAt", "endedAt", "maxQuotaPerSession", "quotaPerOrder", "minPerOrder", "priceClass",
        "eventSessionRemarkEn", "eventSessionRemarkZhHant", "eventSessionRemarkZhHans",
        "confirmationMessageEn", "confirmationMessageZhHant", "confirmationMessageZhHans",
        "eventTickets", "priceTagClass")

    /**
     * Reads one session object whose braces were opened by the obj wrapper in Data.fromJson, and
     * returns once selectName yields no listed index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.UpdatedEventSession {
      // Each variable starts as null, so after the loop a null means the key never arrived. Keys
      // may come in any order because selectName matches by name, not by position.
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
      // eventDate, startedAt and endedAt are kept as the raw JSON strings, and no date parsing
      // happens in this adapter.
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
      // These two list variables are the only ones in this method allowed to stay null in the
      // result.
      var _eventTickets: List<UpdatedEventSessionSubscription.EventTicket>? = null
      var _priceTagClass: List<UpdatedEventSessionSubscription.PriceTagClass>? = null
      // The loop ends on the first selectName result outside 0..27. For example, "eventCode" gives
      // 3 and is stored in _eventCode.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eventCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _nameZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _nameZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _profilePicPathEn = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _profilePicPathZhHant =
              StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _profilePicPathZhHans =
              StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _organiserCode = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _totalAttended = IntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _totalParticipant = IntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _eventDate = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _startedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _endedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _maxQuotaPerSession = IntAdapter.fromJson(reader, customScalarAdapters)
          17 -> _quotaPerOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          18 -> _minPerOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          19 -> _priceClass = StringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _eventSessionRemarkEn = StringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _eventSessionRemarkZhHant =
              StringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _eventSessionRemarkZhHans =
              StringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _confirmationMessageEn = StringAdapter.fromJson(reader, customScalarAdapters)
          24 -> _confirmationMessageZhHant =
              StringAdapter.fromJson(reader, customScalarAdapters)
          25 -> _confirmationMessageZhHans =
              StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element with the obj-wrapped EventTicket adapter.
          // nullable() lets a JSON null stand for the whole list and gives null rather than an
          // empty list.
          26 -> _eventTickets =
              EventTicket.obj(false).list().nullable()
              .fromJson(reader, customScalarAdapters)
          // Has the same shape as eventTickets: a JSON null or an array in which every element is
          // a full PriceTagClass object.
          27 -> _priceTagClass =
              PriceTagClass.obj(false).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException when its key was absent, so a session missing
      // minPerOrder, for example, fails as a whole. eventTickets and priceTagClass are passed
      // without !! and stay null when absent.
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
     * Writes all 28 keys in RESPONSE_NAMES order but not the enclosing braces, which come from the
     * caller's obj wrapper. fromJson does not need this order on input.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.UpdatedEventSession,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("eventId")
      IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("eventCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
      writer.name("nameEn")
      StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
      writer.name("nameZhHant")
      StringAdapter.toJson(writer, customScalarAdapters, value.nameZhHant)
      writer.name("nameZhHans")
      StringAdapter.toJson(writer, customScalarAdapters, value.nameZhHans)
      writer.name("profilePicPathEn")
      StringAdapter.toJson(writer, customScalarAdapters, value.profilePicPathEn)
      writer.name("profilePicPathZhHant")
      StringAdapter.toJson(writer, customScalarAdapters, value.profilePicPathZhHant)
      writer.name("profilePicPathZhHans")
      StringAdapter.toJson(writer, customScalarAdapters, value.profilePicPathZhHans)
      writer.name("organiserCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.organiserCode)
      writer.name("totalAttended")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalAttended)
      writer.name("totalParticipant")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalParticipant)
      writer.name("eventDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventDate)
      writer.name("startedAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.startedAt)
      writer.name("endedAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.endedAt)
      writer.name("maxQuotaPerSession")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxQuotaPerSession)
      writer.name("quotaPerOrder")
      IntAdapter.toJson(writer, customScalarAdapters, value.quotaPerOrder)
      writer.name("minPerOrder")
      IntAdapter.toJson(writer, customScalarAdapters, value.minPerOrder)
      writer.name("priceClass")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceClass)
      writer.name("eventSessionRemarkEn")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSessionRemarkEn)
      writer.name("eventSessionRemarkZhHant")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSessionRemarkZhHant)
      writer.name("eventSessionRemarkZhHans")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSessionRemarkZhHans)
      writer.name("confirmationMessageEn")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessageEn)
      writer.name("confirmationMessageZhHant")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessageZhHant)
      writer.name("confirmationMessageZhHans")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessageZhHans)
      // Through nullable(), a null list is written as a JSON null, while an empty list is written
      // as an empty array, so the two stay distinct on output.
      writer.name("eventTickets")
      EventTicket.obj(false).list().nullable()
          .toJson(writer, customScalarAdapters, value.eventTickets)
      writer.name("priceTagClass")
      PriceTagClass.obj(false).list().nullable()
          .toJson(writer, customScalarAdapters, value.priceTagClass)
    }
  }

  /**
   * Adapter for one element of eventTickets. The first ten keys, from eventId through isShare, are
   * required, and the last seven may be absent or JSON null.
   */
  object EventTicket : Adapter<UpdatedEventSessionSubscription.EventTicket> {
    /**
     * Indices 0 to 9 here are read with non-null adapters and 10 to 16 with nullable ones, so
     * moving a name across that boundary changes whether a null is accepted.
     */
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
      // For example, the key isShare gives index 9 and is read with BooleanAdapter, while
      // isCheckedIn gives 13 and is read with NullableBooleanAdapter, so a JSON null there stores
      // null without failing.
      loop@ while (true) {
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
          // The Nullable adapters accept a JSON null and return null, whereas the String and
          // Boolean adapters above are used only for required fields.
          10 -> _shareMemberName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _shareMemberEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _shareMemberPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _isCheckedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // checkedInAt and checkedOutAt are read with NullableAnyAdapter. They therefore stay
          // untyped values, whatever JSON form arrives, rather than String like the other
          // timestamps in this file.
          14 -> _checkedInAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> _isCheckedOut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _checkedOutAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required fields use !!, while nullable ones are passed as they are, so a ticket with no
      // share or check-in data still builds.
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

    /**
     * Nullable fields are written even when null, as explicit JSON nulls, so every one of the 17
     * keys appears in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.EventTicket,
    ) {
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
      // The Any value is written back through NullableAnyAdapter, so its JSON form on output
      // depends on the runtime type held.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedOut)
      writer.name("checkedOutAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }

  /**
   * Adapter for one element of priceTagClass, in which all 14 keys are required.
   */
  object PriceTagClass : Adapter<UpdatedEventSessionSubscription.PriceTagClass> {
    /**
     * The remark keys end in Tc and Sc, while the name keys end in ZhHant and ZhHans. selectName
     * matches exact strings, so each key must be spelled as listed.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "eventId", "priceTagId", "priceClassA",
        "priceClassB", "priceClassC", "priceClassD", "price", "priceTagRemarksEn",
        "priceTagRemarksTc", "priceTagRemarksSc", "priceTagNameEn", "priceTagNameZhHant",
        "priceTagNameZhHans")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatedEventSessionSubscription.PriceTagClass {
      // priceClassA to priceClassD are read as Ints with IntAdapter, separately from the Double
      // price.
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
      // Any selectName result outside 0..13 ends the loop. For example, "priceTagNameEn" gives 11.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _priceTagId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _priceClassA = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _priceClassB = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _priceClassC = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _priceClassD = IntAdapter.fromJson(reader, customScalarAdapters)
          // price is the only Double in this file. A whole-number JSON value such as 100 is read
          // through DoubleAdapter and becomes 100.0.
          7 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _priceTagRemarksEn = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _priceTagRemarksTc = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _priceTagRemarksSc = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _priceTagNameEn = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _priceTagNameZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _priceTagNameZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing key among the 14 throws NullPointerException at its !!. The exception propagates
      // out through the list adapter and UpdatedEventSession.fromJson, so one incomplete price tag
      // makes the whole session fail to parse.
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

    /**
     * Writes the 14 keys in list order with the matching adapter for each, so price goes out
     * through DoubleAdapter and the four price classes through IntAdapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatedEventSessionSubscription.PriceTagClass,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("eventId")
      IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("priceTagId")
      IntAdapter.toJson(writer, customScalarAdapters, value.priceTagId)
      writer.name("priceClassA")
      IntAdapter.toJson(writer, customScalarAdapters, value.priceClassA)
      writer.name("priceClassB")
      IntAdapter.toJson(writer, customScalarAdapters, value.priceClassB)
      writer.name("priceClassC")
      IntAdapter.toJson(writer, customScalarAdapters, value.priceClassC)
      writer.name("priceClassD")
      IntAdapter.toJson(writer, customScalarAdapters, value.priceClassD)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceTagRemarksEn")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceTagRemarksEn)
      writer.name("priceTagRemarksTc")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceTagRemarksTc)
      writer.name("priceTagRemarksSc")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceTagRemarksSc)
      writer.name("priceTagNameEn")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceTagNameEn)
      writer.name("priceTagNameZhHant")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceTagNameZhHant)
      writer.name("priceTagNameZhHans")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceTagNameZhHans)
    }
  }
}
