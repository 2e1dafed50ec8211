/*
 * Turns one GraphQL error into its message text, for joining error lists.
 */
package app.events

import com.apollographql.apollo3.api.Error

object ErrorMessageMapper: (Error) -> String {
    override fun invoke(p1: Error): String {
        return p1.message
    }
}
