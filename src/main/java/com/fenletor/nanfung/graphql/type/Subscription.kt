/*
 * Holds the ObjectType descriptor for the GraphQL Subscription root type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Subscription {
    companion object {
        val type = ObjectType("Subscription")
    }
}
