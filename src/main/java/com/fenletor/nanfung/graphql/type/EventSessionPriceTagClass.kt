/*
 * Holds the ObjectType descriptor that names the EventSessionPriceTagClass GraphQL type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EventSessionPriceTagClass {
    companion object {
        val type = ObjectType("EventSessionPriceTagClass")
    }
}
