/*
 * Holds the ObjectType descriptor that names the CompleteTicketsOrderModel GraphQL type.
 */
package com.fenletor.nanfung.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CompleteTicketsOrderModel {
    companion object {
        val type = ObjectType("CompleteTicketsOrderModel")
    }
}
