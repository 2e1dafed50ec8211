package queries

import json.adapter.Definition
import json.adapter.Relay
import json.adapter.ViewClicks

import streams.Stream

interface QueryFactory {
    /**
     * Generic over the definition data, so a relay of D yields ViewClicks of the same D.
     */
    fun <D : Definition.DefinitionData> connect(relay: Relay<D>): Stream<ViewClicks<D>>
}
