/*
 * Describes the selections of a completeTicketOrder mutation: one root field that takes six
 * variables and returns a non-null CompleteTicketsOrderModel, from which five status fields are
 * read.
 */
package com.fenletor.nanfung.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.fenletor.nanfung.graphql.type.CompleteTicketsOrderModel
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString

object CompleteTicketOrderMutationSelections {
  /**
   * status and detail are non-null, while elapsedTime, responseTime and errors are nullable
   * strings. Unlike the checkMemberCode list, this one has no memberCode field.
   */
  private val __completeTicketOrder = listOf(
      CompiledField.Builder(
        name = "status",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "detail",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "elapsedTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "responseTime",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "errors",
        type = GraphQLString.type
      ).build()
    )

  /**
   * This must follow __completeTicketOrder, since object properties initialize in source order.
   * The six arguments, isComplete through sessionId, are each bound to the variable of the same
   * name, so these strings must match the names the operation declares.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "completeTicketOrder",
        type = CompleteTicketsOrderModel.type.notNull()
      ).arguments(listOf(
          CompiledArgument("isComplete", CompiledVariable("isComplete")),
          CompiledArgument("orderCode", CompiledVariable("orderCode")),
          CompiledArgument("orderRNN", CompiledVariable("orderRNN")),
          CompiledArgument("paymentMethod", CompiledVariable("paymentMethod")),
          CompiledArgument("sessionCode", CompiledVariable("sessionCode")),
          CompiledArgument("sessionId", CompiledVariable("sessionId"))
        ))
        .selections(__completeTicketOrder)
        .build()
    )
}
