/*
 * Maps the GraphQL Int scalar to kotlin.Int through a CustomScalarType descriptor.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type = CustomScalarType("Int", "kotlin.Int")
    }
}
