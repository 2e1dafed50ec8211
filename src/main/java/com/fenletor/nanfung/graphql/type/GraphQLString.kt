/*
 * Maps the GraphQL String scalar to kotlin.String through a CustomScalarType descriptor.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
