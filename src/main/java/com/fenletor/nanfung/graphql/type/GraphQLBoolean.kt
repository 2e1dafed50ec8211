/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through a CustomScalarType descriptor.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
