package queries

import com.apollographql.apollo3.api.Operation
import com.jakewharton.rxrelay2.Relay
import com.apollographql.apollo3.api.ApolloResponse

import io.reactivex.Observable

interface QueryFactory {
    /**
     * Generic over the operation data, so a relay of D yields ApolloResponses of the same D.
     */
    fun <D : Operation.Data> connect(relay: Relay<D>): Observable<ApolloResponse<D>>
}
