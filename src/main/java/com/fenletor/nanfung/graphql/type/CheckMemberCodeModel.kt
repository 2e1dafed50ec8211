/*
 * Holds the ObjectType descriptor that names the CheckMemberCodeModel GraphQL type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CheckMemberCodeModel {
    companion object {
        val type = ObjectType("CheckMemberCodeModel")
    }
}
