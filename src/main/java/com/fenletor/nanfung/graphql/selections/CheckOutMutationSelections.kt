/*
 * Describes the selections of a checkOut mutation. Its field list matches
 * CheckInMutationSelections entry for entry, with the same names, types and nullability, and it
 * uses the same eventId, sessionId and ticketCode arguments. Only the root field name, checkOut,
 * differs, so a change to one EventTicket list has to be mirrored in the other to keep them
 * matching.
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

object CheckOutMutationSelections {
  /**
   * Of these seventeen fields, eventId through isShare are non-null. The shareMember contact
   * fields, isCheckedIn, checkedInAt, isCheckedOut and checkedOutAt may be null, and the two
   * timestamps are typed as Timestamp.
   */
  private val __checkOut = listOf(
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
   * Kept below __checkOut because object properties initialize from top to bottom. The field
   * returns a non-null EventTicket, and each of the three arguments refers to the operation
   * variable of the same name, so the variable names declared by the mutation must match these
   * strings.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "checkOut",
        type = EventTicket.type.notNull()
      ).arguments(listOf(
          CompiledArgument("eventId", CompiledVariable("eventId")),
          CompiledArgument("sessionId", CompiledVariable("sessionId")),
          CompiledArgument("ticketCode", CompiledVariable("ticketCode"))
        ))
        .selections(__checkOut)
        .build()
    )
}
