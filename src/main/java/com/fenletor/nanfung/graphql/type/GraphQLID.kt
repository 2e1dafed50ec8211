/*
 * Maps the GraphQL ID scalar to kotlin.String, so IDs are handled as text.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
    companion object {
        val type = CustomScalarType("ID", "kotlin.String")
    }
}
