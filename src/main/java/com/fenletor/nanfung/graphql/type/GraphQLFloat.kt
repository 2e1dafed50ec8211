package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
    companion object {
        /**
         * GraphQL Float is mapped to kotlin.Float here, not Double, so wide values lose precision.
         */
        val type = CustomScalarType("Float", "kotlin.Float")
    }
}
