package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
    companion object {
        /**
         * GraphQL Float is named kotlin.Float here; the adapters read and write its values as
         * Double.
         */
        val type = CustomScalarType("Float", "kotlin.Float")
    }
}
