/*
 * Describes, as compiled selections, the fields a checkIn mutation asks for and the variables it
 * passes. root holds a single checkIn field whose arguments are bound to the operation's eventId,
 * sessionId and ticketCode variables, and whose sub-selections come from the private __checkIn
 * list of EventTicket fields.
 */
package com.fenletor.nanfung.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.fenletor.nanfung.graphql.type.EventTicket
import com.fenletor.nanfung.graphql.type.GraphQLBoolean
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString
import com.fenletor.nanfung.graphql.type.Timestamp

object CheckInMutationSelections {
  /**
   * Lists seventeen EventTicket fields. The first ten, from eventId to isShare, are wrapped in
   * notNull(). The three shareMember fields and the four check-in and check-out status and
   * timestamp fields are nullable, so the response may carry null for them.
   */
  private val __checkIn = listOf(
      CompiledField.Builder(
        name = "eventId",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "sessionId",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "ticketId",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "ticketCode",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "ticketEncodedCode",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "memberCode",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "memberName",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "memberEmail",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "memberPhone",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isShare",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "shareMemberName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "shareMemberEmail",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "shareMemberPhone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isCheckedIn",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "checkedInAt",
        type = Timestamp.type
      ).build(),
      CompiledField.Builder(
        name = "isCheckedOut",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "checkedOutAt",
        type = Timestamp.type
      ).build()
    )

  /**
   * This must stay declared after __checkIn, because object properties initialize in source order;
   * moving root above it would hand selections() a list that is still null. Each CompiledArgument
   * maps an argument name to the variable of the same name, so renaming a variable in the
   * operation requires changing it here too.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "checkIn",
        type = EventTicket.type.notNull()
      ).arguments(listOf(
          CompiledArgument("eventId", CompiledVariable("eventId")),
          CompiledArgument("sessionId", CompiledVariable("sessionId")),
          CompiledArgument("ticketCode", CompiledVariable("ticketCode"))
        ))
        .selections(__checkIn)
        .build()
    )
}
