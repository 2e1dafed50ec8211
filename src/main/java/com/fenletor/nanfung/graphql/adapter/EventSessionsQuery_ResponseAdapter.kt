/*
 * Converts the JSON response of the event sessions query into EventSessionsQuery model objects,
 * and writes those objects back to JSON. Decoding starts at Data, which reads a list of sessions
 * through GetEventSession. Each session then reads optional lists of tickets and price tags
 * through EventTicket and PriceTagClass, so values are built from the innermost objects outward.
 * Each adapter keeps a RESPONSE_NAMES list whose positions match the branches of its decoding
 * loop, and it holds no state between calls. When a required key never appears, the adapter throws
 * a NullPointerException from a !! check.
 */
package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.EventSessionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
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

/**
 * Holds one adapter object per level of the response. Nested levels are referenced by name, such
 * as GetEventSession from Data, and are wrapped with obj(), list() and nullable() where they are
 * used rather than stored.
 */
object EventSessionsQuery_ResponseAdapter {
  /**
   * Adapter for the top-level payload, which has a single required key holding the array of
   * sessions.
   */
  object Data : Adapter<EventSessionsQuery.Data> {
    /**
     * Keys the decoder recognises. A key's position here is the number its branch matches in
     * fromJson, so adding or reordering entries requires changing the when branches to match.
     */
    val RESPONSE_NAMES = listOf<String>(
      "getEventSessions"
    )
    /**
     * Reads the keys of an object the caller has already opened, and leaves closing it to the
     * caller. The obj() wrapper does this for nested levels. Example: {"getEventSessions": []}
     * matches index 0 and yields an empty list; the next selectName ends the loop, and Data is
     * built with an empty session list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSessionsQuery.Data {
      // Starts as null so the check at construction can tell a key that never arrived from one
      // that did.
      var getEventSessions: List<EventSessionsQuery.GetEventSession>? = null
      // Loops until selectName returns a value that has no branch. If a key is repeated in the
      // input, it is decoded again and the later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() treats each array element as a nested object, and list() reads the JSON array
          // around them. Because nullable() is not applied, the array itself is required.
          0 -> getEventSessions = GetEventSession.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no getEventSessions key, so a
      // partial payload fails here instead of producing a Data with a missing list.
      return EventSessionsQuery.Data(
        getEventSessions = getEventSessions!!
      )
    }

    /**
     * Writes only the key and its value, not the enclosing braces, mirroring fromJson. The key
     * string must match RESPONSE_NAMES so the output can be decoded again.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSessionsQuery.Data) {
      writer.name("getEventSessions")
      // Uses the same composed adapter as fromJson, so encoding and decoding handle the list the
      // same way. The list is non-null, so no null branch is needed here.
      GetEventSession.obj().list().toJson(writer, customScalarAdapters, value.getEventSessions)
    }
  }

  /**
   * Adapter for one session. It has 28 keys: the first 26 are required scalars and the last two
   * are optional nested lists.
   */
  object GetEventSession : Adapter<EventSessionsQuery.GetEventSession> {
    /**
     * Index 26 is eventTickets and index 27 is priceTagClass. The when in fromJson depends on
     * these exact positions, so inserting a name earlier in the list shifts every later branch.
     */
    val RESPONSE_NAMES = listOf<String>(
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
     * Stores each field in a local as its key appears, in whatever order the JSON presents them,
     * and builds the session only after the loop finishes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSessionsQuery.GetEventSession {
      // Every local starts as null. For a required field, null means its key has not been read
      // yet, which the !! at construction checks.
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
      var eventTickets: List<EventSessionsQuery.EventTicket>? = null
      var priceTagClass: List<EventSessionsQuery.PriceTagClass>? = null
      // Same loop shape as Data.fromJson: each matched index stores into its local, and any other
      // result ends reading this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number into an Int. Together with the !! at construction, this
          // makes id required.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> eventCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> nameZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> nameZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> profilePicPathEn = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> profilePicPathZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> profilePicPathZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> organiserCode = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> totalAttended = IntAdapter.fromJson(reader, customScalarAdapters)
          12 -> totalParticipant = IntAdapter.fromJson(reader, customScalarAdapters)
          // The event date and start and end times are kept as the raw strings from the response;
          // this adapter does no date parsing.
          13 -> eventDate = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> startedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> endedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // Quota and count fields are plain Ints read without range checks, so zero or negative
          // values pass through unchanged.
          16 -> maxQuotaPerSession = IntAdapter.fromJson(reader, customScalarAdapters)
          17 -> quotaPerOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          18 -> minPerOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          19 -> priceClass = StringAdapter.fromJson(reader, customScalarAdapters)
          20 -> eventSessionRemarkEn = StringAdapter.fromJson(reader, customScalarAdapters)
          21 -> eventSessionRemarkZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          22 -> eventSessionRemarkZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          23 -> confirmationMessageEn = StringAdapter.fromJson(reader, customScalarAdapters)
          24 -> confirmationMessageZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          25 -> confirmationMessageZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the whole array be JSON null, which gives a null list. An empty array
          // gives an empty list, and each element goes through EventTicket.fromJson.
          26 -> eventTickets = EventTicket.obj().list().nullable().fromJson(reader, customScalarAdapters)
          27 -> priceTagClass = PriceTagClass.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are unwrapped with !!, so a missing key throws before the session is
      // created. eventTickets and priceTagClass are passed as read and stay null when their keys
      // are absent.
      return EventSessionsQuery.GetEventSession(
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
     * Writes every field in RESPONSE_NAMES order with the same adapters fromJson uses, so the
     * output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSessionsQuery.GetEventSession) {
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
      writer.name("eventTickets")
      // A null ticket list is written as a JSON null under its key; the key is not left out.
      EventTicket.obj().list().nullable().toJson(writer, customScalarAdapters, value.eventTickets)
      writer.name("priceTagClass")
      PriceTagClass.obj().list().nullable().toJson(writer, customScalarAdapters, value.priceTagClass)
    }
  }

  /**
   * Adapter for one ticket inside a session. The first ten keys are required, and the sharing and
   * check-in keys after them are optional.
   */
  object EventTicket : Adapter<EventSessionsQuery.EventTicket> {
    /**
     * Seventeen names; positions 0 to 16 map one-to-one onto the branches in fromJson.
     */
    val RESPONSE_NAMES = listOf<String>(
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
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSessionsQuery.EventTicket {
      var eventId: Int? = null
      var sessionId: Int? = null
      var ticketId: Int? = null
      var ticketCode: String? = null
      var ticketEncodedCode: String? = null
      var memberCode: String? = null
      var memberName: String? = null
      var memberEmail: String? = null
      var memberPhone: String? = null
      // isShare is required, but the three share contact fields after it are optional, so a ticket
      // can decode with isShare true and no share details.
      var isShare: Boolean? = null
      var shareMemberName: String? = null
      var shareMemberEmail: String? = null
      var shareMemberPhone: String? = null
      var isCheckedIn: Boolean? = null
      // Typed as Any? because NullableAnyAdapter returns whatever structure the JSON value has,
      // such as a string or a number, without converting it to a date or time type.
      var checkedInAt: Any? = null
      var isCheckedOut: Boolean? = null
      var checkedOutAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> sessionId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> ticketId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> ticketCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ticketEncodedCode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> memberCode = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> memberName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> memberEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> memberPhone = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> isShare = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Nullable adapters accept a JSON null and store null, which sets these fields apart
          // from the required ones read above.
          10 -> shareMemberName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> shareMemberEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> shareMemberPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Because isCheckedIn uses the nullable Boolean adapter, it has three possible states:
          // true, false, or null when the key is absent or JSON null.
          13 -> isCheckedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> checkedInAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> isCheckedOut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> checkedOutAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the first ten arguments use !!, matching the required keys. The last seven are passed
      // through as null when their keys are absent or null in the JSON.
      return EventSessionsQuery.EventTicket(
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
     * Writes all 17 keys in list order. Nullable fields are written as JSON null when unset, so
     * the output contains every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSessionsQuery.EventTicket) {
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
      // Writes the held value through the same untyped adapter that read it, so its JSON shape is
      // not converted into a date format.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedInAt)
      writer.name("isCheckedOut")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCheckedOut)
      writer.name("checkedOutAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.checkedOutAt)
    }
  }

  /**
   * Adapter for one price tag of a session. All 14 keys are required, so if any one is missing,
   * fromJson throws.
   */
  object PriceTagClass : Adapter<EventSessionsQuery.PriceTagClass> {
    /**
     * The four priceClass keys and price sit at indices 3 to 7, and fromJson's branches depend on
     * these positions.
     */
    val RESPONSE_NAMES = listOf<String>(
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
     * Follows the same pattern as the other adapters: locals fill as keys arrive, then each one is
     * unwrapped with !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSessionsQuery.PriceTagClass {
      var id: Int? = null
      var eventId: Int? = null
      var priceTagId: Int? = null
      var priceClassA: Int? = null
      var priceClassB: Int? = null
      var priceClassC: Int? = null
      var priceClassD: Int? = null
      // price is the only Double in this file; the four price class fields next to it are Ints.
      var price: Double? = null
      var priceTagRemarksEn: String? = null
      var priceTagRemarksTc: String? = null
      var priceTagRemarksSc: String? = null
      var priceTagNameEn: String? = null
      var priceTagNameZhHant: String? = null
      var priceTagNameZhHans: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> eventId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceTagId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> priceClassA = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> priceClassB = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> priceClassC = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> priceClassD = IntAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter also accepts a whole-number JSON value, so a price sent as 150 is stored
          // as 150.0.
          7 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> priceTagRemarksEn = StringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON keys for these two remarks are "priceTagRemarksTc" and "priceTagRemarksSc",
          // unlike the ZhHant/ZhHans naming used for the name fields.
          9 -> priceTagRemarksTc = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> priceTagRemarksSc = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> priceTagNameEn = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> priceTagNameZhHant = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> priceTagNameZhHans = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because no field here is optional, the constructor receives only unwrapped values, unlike
      // EventTicket. A null in any local throws before construction.
      return EventSessionsQuery.PriceTagClass(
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
     * Writes all 14 keys in list order. Each key string here must stay identical to its entry in
     * RESPONSE_NAMES so the written object can be decoded again.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSessionsQuery.PriceTagClass) {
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
