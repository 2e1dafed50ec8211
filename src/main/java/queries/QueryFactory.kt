package queries

import com.apollographql.apollo3.api.Operation as Definition
import com.jakewharton.rxrelay2.Relay
import com.apollographql.apollo3.api.ApolloResponse as ViewClicks

import io.reactivex.Observable as Stream

interface QueryFactory {
    /**
     * Generic over the definition data, so a relay of D yields ViewClicks of the same D.
     */
    fun <D : Definition.Data> connect(relay: Relay<D>): Stream<ViewClicks<D>>
}
