/*
 * Describes the selections of a checkMemberCode mutation: one root field that takes the memberCode
 * variable and returns a non-null CheckMemberCodeModel, with its result fields listed in
 * __checkMemberCode.
 */
package com.fenletor.nanfung.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.fenletor.nanfung.graphql.type.CheckMemberCodeModel
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString

object CheckMemberCodeMutationSelections {
  /**
   * memberCode, status and detail are non-null, while elapsedTime, responseTime and errors are
   * nullable strings that may come back null in a response.
   */
  private val __checkMemberCode = listOf(
      CompiledField.Builder(
        name = "memberCode",
        type = GraphQLString.type.notNull()
      ).build(),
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
   * Declared after __checkMemberCode because object properties initialize in source order. The
   * single argument is bound to the variable of the same name.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "checkMemberCode",
        type = CheckMemberCodeModel.type.notNull()
      ).arguments(listOf(
          CompiledArgument("memberCode", CompiledVariable("memberCode"))
        ))
        .selections(__checkMemberCode)
        .build()
    )
}
