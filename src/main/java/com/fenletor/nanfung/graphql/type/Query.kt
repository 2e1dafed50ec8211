/*
 * Holds the ObjectType descriptor for the GraphQL Query root type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
    companion object {
        val type = ObjectType("Query")
    }
}
