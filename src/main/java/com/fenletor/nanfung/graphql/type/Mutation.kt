/*
 * Holds the ObjectType descriptor for the GraphQL Mutation root type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
    companion object {
        val type = ObjectType("Mutation")
    }
}
