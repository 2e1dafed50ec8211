/*
 * Maps the Timestamp scalar to kotlin.Any, so its values have no fixed Kotlin type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Timestamp {
    companion object {
        val type = CustomScalarType("Timestamp", "kotlin.Any")
    }
}
