/*
 * Converts the JSON response of an event-session query into EventSessionQuery model objects and
 * writes those objects back to JSON, with one adapter object per nested level. Data reads the
 * single getEventSession field and hands its nested object to GetEventSession. GetEventSession in
 * turn passes the optional eventTickets and priceTagClass arrays to EventTicket and PriceTagClass,
 * each wrapped in obj(), list() and nullable(). Every fromJson gathers fields into local nullable
 * variables in whatever order the reader yields them, then builds the model and forces required
 * fields with !!. Every toJson writes name-value pairs in RESPONSE_NAMES order.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.EventSessionQuery

/**
 * Holds no mutable state: its nested adapters are singletons whose only fields are constant name
 * lists, so the same instances serve every read and write.
 */
object EventSessionQuery_ResponseAdapter {
  /**
   * @see [com.fenletor.nanfung.graphql.EventSessionQuery.Data]
   */
  object Data : Adapter<EventSessionQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns, so the when branches in
     * fromJson depend on it: inserting a name ahead of getEventSession would shift it to 1 and
     * send it to the else branch, which ends the read early.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getEventSession"
    )

    /**
     * Loops on selectName until it yields anything but 0, reading the nested object through
     * GetEventSession.obj(), which opens and closes the JSON object around
     * GetEventSession.fromJson. For {"getEventSession": {...}} the first call gives 0 and fills
     * the local, and the next call gives another value and stops the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSessionQuery.Data {
      // Starts null so that a response without getEventSession can be detected; the !! below turns
      // that case into a NullPointerException rather than a model with no session.
      var getEventSession: EventSessionQuery.GetEventSession? = null
      // Each branch is a plain assignment, so a repeated getEventSession name is read again and
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            getEventSession = GetEventSession.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSessionQuery.Data(
        getEventSession = getEventSession!!
      )
    }

    /**
     * Writes only the name and the nested object, not braces for Data itself, so the caller must
     * have begun an object on the writer before calling and must end it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventSessionQuery.Data,
    ) {
      writer.name("getEventSession")
      // The obj() wrapper encloses the session's fields in their own object, because
      // GetEventSession.toJson writes only bare name-value pairs.
      GetEventSession.obj().toJson(writer, customScalarAdapters, value.getEventSession)
    }
  }

  /**
   * @see [com.fenletor.nanfung.graphql.EventSessionQuery.GetEventSession]
   */
  object GetEventSession : Adapter<EventSessionQuery.GetEventSession> {
    /**
     * Index order here must match the numbered branches of fromJson, and it is also the order
     * toJson writes fields in. For example, index 26 is eventTickets and 27 is priceTagClass, the
     * only two names whose values may end up null.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "eventId",
      "code",
      "eventCode",
      "nameEn",
      "nameZhHant",
      "nameZhHans",
      "profilePicPathEn",
      "profilePicPathZhHant",
      "profilePicPathZhHans",
      "organiserCode",
      "totalAttended",
      "totalParticipant",
      "eventDate",
      "startedAt",
      "endedAt",
      "maxQuotaPerSession",
      "quotaPerOrder",
      "minPerOrder",
      "priceClass",
      "eventSessionRemarkEn",
      "eventSessionRemarkZhHant",
      "eventSessionRemarkZhHans",
      "confirmationMessageEn",
      "confirmationMessageZhHant",
      "confirmationMessageZhHans",
      "eventTickets",
      "priceTagClass"
    )

    /**
     * Each recognised name is parsed with the adapter for its declared type: IntAdapter for ids
     * and counts, StringAdapter for text. This includes eventDate, startedAt and endedAt, which
     * stay unparsed strings here. Fields may arrive in any order because matching is by name, not
     * by position in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSessionQuery.GetEventSession {
      // Every local starts null so that an absent field stays detectable until the model is
      // constructed.
      var id: Int? = null
      var eventId: Int? = null
      var code: String? = null
      var eventCode: String? = null
      var nameEn: String? = null
      var nameZhHant: String? = null
      var nameZhHans: String? = null
      var profilePicPathEn: String? = null
      var profilePicPathZhHant: String? = null
      var profilePicPathZhHans: String? = null
      var organiserCode: String? = null
      var totalAttended: Int? = null
      var totalParticipant: Int? = null
      var eventDate: String? = null
      var startedAt: String? = null
      var endedAt: String? = null
      var maxQuotaPerSession: Int? = null
      var quotaPerOrder: Int? = null
      var minPerOrder: Int? = null
      var priceClass: String? = null
      var eventSessionRemarkEn: String? = null
      var eventSessionRemarkZhHant: String? = null
      var eventSessionRemarkZhHans: String? = null
      var confirmationMessageEn: String? = null
      var confirmationMessageZhHant: String? = null
      var confirmationMessageZhHans: String? = null
      // These two lists are the only optional fields of a session: no !! is applied to them below,
      // so both a JSON null and a missing name leave them null.
      var eventTickets: List<EventSessionQuery.EventTicket>? = null
      var priceTagClass: List<EventSessionQuery.PriceTagClass>? = null
      while (true) {
        // A name seen twice overwrites the earlier value, since each branch simply assigns.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            code = StringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
            eventCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
            nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
          5 ->
            nameZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          6 ->
            nameZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          7 ->
            profilePicPathEn = StringAdapter.fromJson(reader, customScalarAdapters)
          8 ->
            profilePicPathZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          9 ->
            profilePicPathZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          10 ->
            organiserCode = StringAdapter.fromJson(reader, customScalarAdapters)
          11 ->
            totalAttended = IntAdapter.fromJson(reader, customScalarAdapters)
          12 ->
            totalParticipant = IntAdapter.fromJson(reader, customScalarAdapters)
          13 ->
            eventDate = StringAdapter.fromJson(reader, customScalarAdapters)
          14 ->
            startedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          15 ->
            endedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          16 ->
            maxQuotaPerSession = IntAdapter.fromJson(reader, customScalarAdapters)
          17 ->
            quotaPerOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          18 ->
            minPerOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          19 ->
            priceClass = StringAdapter.fromJson(reader, customScalarAdapters)
          20 ->
            eventSessionRemarkEn = StringAdapter.fromJson(reader, customScalarAdapters)
          21 ->
            eventSessionRemarkZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          22 ->
            eventSessionRemarkZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          23 ->
            confirmationMessageEn = StringAdapter.fromJson(reader, customScalarAdapters)
          24 ->
            confirmationMessageZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          25 ->
            confirmationMessageZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a JSON array whose elements are each parsed by EventTicket inside their own
          // object braces; nullable() lets the whole array be null.
          26 ->
            eventTickets =
                EventTicket.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Same shape as eventTickets but with PriceTagClass as the element adapter; an empty
          // array gives an empty list, which is distinct from null.
          27 ->
            priceTagClass =
                PriceTagClass.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when its field was never seen. A response lacking,
      // say, minPerOrder therefore fails here, after the whole object has been consumed, not at
      // the point where the gap occurs.
      return EventSessionQuery.GetEventSession(
        id = id!!,
        eventId = eventId!!,
        code = code!!,
        eventCode = eventCode!!,
        nameEn = nameEn!!,
        nameZhHant = nameZhHant!!,
        nameZhHans = nameZhHans!!,
        profilePicPathEn = profilePicPathEn!!,
        profilePicPathZhHant = profilePicPathZhHant!!,
        profilePicPathZhHans = profilePicPathZhHans!!,
        organiserCode = organiserCode!!,
        totalAttended = totalAttended!!,
        totalParticipant = totalParticipant!!,
        eventDate = eventDate!!,
        startedAt = startedAt!!,
        endedAt = endedAt!!,
        maxQuotaPerSession = maxQuotaPerSession!!,
        quotaPerOrder = quotaPerOrder!!,
        minPerOrder = minPerOrder!!,
        priceClass = priceClass!!,
        eventSessionRemarkEn = eventSessionRemarkEn!!,
        eventSessionRemarkZhHant = eventSessionRemarkZhHant!!,
        eventSessionRemarkZhHans = eventSessionRemarkZhHans!!,
        confirmationMessageEn = confirmationMessageEn!!,
        confirmationMessageZhHant = confirmationMessageZhHant!!,
        confirmationMessageZhHans = confirmationMessageZhHans!!,
        eventTickets = eventTickets,
        priceTagClass = priceTagClass
      )
    }

    /**
     * Writes all 28 fields in RESPONSE_NAMES order with the same adapters fromJson uses. A value
     * read and written back keeps its names, though not necessarily the field order of the
     * original JSON.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventSessionQuery.GetEventSession,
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
      // When value.eventTickets is null, nullable() writes a JSON null under the name rather than
      // omitting it, because the name is written unconditionally just before.
      writer.name("eventTickets")
      EventTicket.obj().list().nullable().toJson(writer, customScalarAdapters, value.eventTickets)
      writer.name("priceTagClass")
      PriceTagClass.obj().list().nullable().toJson(writer, customScalarAdapters, value.priceTagClass)
    }
  }

  /**
   * @see [com.fenletor.nanfung.graphql.EventSessionQuery.EventTicket]
   */
  object EventTicket : Adapter<EventSessionQuery.EventTicket> {
    /**
     * Seventeen names, indices 0 to 16; the ones from shareMemberName (10) onward are read through
     * nullable adapters, and those before are required.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "eventId",
      "sessionId",
      "ticketId",
      "ticketCode",
      "ticketEncodedCode",
      "memberCode",
      "memberName",
      "memberEmail",
      "memberPhone",
      "isShare",
      "shareMemberName",
      "shareMemberEmail",
      "shareMemberPhone",
      "isCheckedIn",
      "checkedInAt",
      "isCheckedOut",
      "checkedOutAt"
    )

    /**
     * Identity and member fields (indices 0 to 9) are required and forced with !! below. The
     * share, check-in and check-out fields may be JSON null or absent, and in either case they
     * reach the model as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSessionQuery.EventTicket {
      var eventId: Int? = null
      var sessionId: Int? = null
      var ticketId: Int? = null
      var ticketCode: String? = null
      var ticketEncodedCode: String? = null
      var memberCode: String? = null
      var memberName: String? = null
      var memberEmail: String? = null
      var memberPhone: String? = null
      // isShare is read with the non-null BooleanAdapter, unlike isCheckedIn and isCheckedOut, so
      // it is the only one of the three flags that must be present and non-null.
      var isShare: Boolean? = null
      var shareMemberName: String? = null
      var shareMemberEmail: String? = null
      var shareMemberPhone: String? = null
      var isCheckedIn: Boolean? = null
      // Typed Any? because the value goes through NullableAnyAdapter, which keeps whatever JSON
      // shape arrives without converting it to a date or number type; consumers must check the
      // runtime type before use.
      var checkedInAt: kotlin.Any? = null
      var isCheckedOut: Boolean? = null
      var checkedOutAt: kotlin.Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            sessionId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            ticketId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 ->
            ticketCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
            ticketEncodedCode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 ->
            memberCode = StringAdapter.fromJson(reader, customScalarAdapters)
          6 ->
            memberName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 ->
            memberEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          8 ->
            memberPhone = StringAdapter.fromJson(reader, customScalarAdapters)
          9 ->
            isShare = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter returns null for a JSON null instead of failing, which matches
          // the nullable model field.
          10 ->
            shareMemberName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 ->
            shareMemberEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 ->
            shareMemberPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 ->
            isCheckedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 ->
            checkedInAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 ->
            isCheckedOut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 ->
            checkedOutAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: a ticket object with isShare true and no checkedInAt key leaves checkedInAt
      // null, which is passed through as is, while a missing ticketCode makes ticketCode!! throw.
      return EventSessionQuery.EventTicket(
        eventId = eventId!!,
        sessionId = sessionId!!,
        ticketId = ticketId!!,
        ticketCode = ticketCode!!,
        ticketEncodedCode = ticketEncodedCode!!,
        memberCode = memberCode!!,
        memberName = memberName!!,
        memberEmail = memberEmail!!,
        memberPhone = memberPhone!!,
        isShare = isShare!!,
        shareMemberName = shareMemberName,
        shareMemberEmail = shareMemberEmail,
        shareMemberPhone = shareMemberPhone,
        isCheckedIn = isCheckedIn,
        checkedInAt = checkedInAt,
        isCheckedOut = isCheckedOut,
        checkedOutAt = checkedOutAt
      )
    }

    /**
     * Nullable fields with no value are still written, as JSON null, so all seventeen names appear
     * in the output, just as all 28 do for GetEventSession.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventSessionQuery.EventTicket,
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
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedOut)
      writer.name("checkedOutAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }

  /**
   * @see [com.fenletor.nanfung.graphql.EventSessionQuery.PriceTagClass]
   */
  object PriceTagClass : Adapter<EventSessionQuery.PriceTagClass> {
    /**
     * Fourteen names, all required: unlike the other nested adapters, PriceTagClass has no
     * optional field, so any missing key fails construction.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "eventId",
      "priceTagId",
      "priceClassA",
      "priceClassB",
      "priceClassC",
      "priceClassD",
      "price",
      "priceTagRemarksEn",
      "priceTagRemarksTc",
      "priceTagRemarksSc",
      "priceTagNameEn",
      "priceTagNameZhHant",
      "priceTagNameZhHans"
    )

    /**
     * Reads ids, four priceClass integers and the texts with non-null adapters; price is the only
     * field parsed as Double, and every other number uses IntAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSessionQuery.PriceTagClass {
      var id: Int? = null
      var eventId: Int? = null
      var priceTagId: Int? = null
      var priceClassA: Int? = null
      var priceClassB: Int? = null
      var priceClassC: Int? = null
      var priceClassD: Int? = null
      var price: Double? = null
      var priceTagRemarksEn: String? = null
      var priceTagRemarksTc: String? = null
      var priceTagRemarksSc: String? = null
      var priceTagNameEn: String? = null
      var priceTagNameZhHant: String? = null
      var priceTagNameZhHans: String? = null
      // The same loop as in the other adapters: selectName gives the index into RESPONSE_NAMES,
      // and any result without a branch stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            priceTagId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 ->
            priceClassA = IntAdapter.fromJson(reader, customScalarAdapters)
          4 ->
            priceClassB = IntAdapter.fromJson(reader, customScalarAdapters)
          5 ->
            priceClassC = IntAdapter.fromJson(reader, customScalarAdapters)
          6 ->
            priceClassD = IntAdapter.fromJson(reader, customScalarAdapters)
          // price is held as a Double, so arithmetic on it is subject to binary floating-point
          // rounding; for example, 0.1 + 0.2 is not exactly 0.3.
          7 ->
            price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 ->
            priceTagRemarksEn = StringAdapter.fromJson(reader, customScalarAdapters)
          9 ->
            priceTagRemarksTc = StringAdapter.fromJson(reader, customScalarAdapters)
          10 ->
            priceTagRemarksSc = StringAdapter.fromJson(reader, customScalarAdapters)
          11 ->
            priceTagNameEn = StringAdapter.fromJson(reader, customScalarAdapters)
          12 ->
            priceTagNameZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          13 ->
            priceTagNameZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! turns an absent key into a NullPointerException, which propagates out through
      // list() and fails the enclosing GetEventSession read as well.
      return EventSessionQuery.PriceTagClass(
        id = id!!,
        eventId = eventId!!,
        priceTagId = priceTagId!!,
        priceClassA = priceClassA!!,
        priceClassB = priceClassB!!,
        priceClassC = priceClassC!!,
        priceClassD = priceClassD!!,
        price = price!!,
        priceTagRemarksEn = priceTagRemarksEn!!,
        priceTagRemarksTc = priceTagRemarksTc!!,
        priceTagRemarksSc = priceTagRemarksSc!!,
        priceTagNameEn = priceTagNameEn!!,
        priceTagNameZhHant = priceTagNameZhHant!!,
        priceTagNameZhHans = priceTagNameZhHans!!
      )
    }

    /**
     * Mirrors fromJson field for field, with no nullable adapters, since every value of
     * PriceTagClass is required.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventSessionQuery.PriceTagClass,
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
      // price goes out through DoubleAdapter, the same adapter that read it, so it is written as a
      // JSON number rather than a string.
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
