package app.channel

import app.internal.ChannelSymbol

/**
 * Shared marker symbols for offer, poll and enqueue results.
 */
public object ChannelResults {

    /**
     * Each symbol is one shared instance, so results can be compared by identity.
     */
    public val EMPTY: ChannelSymbol = ChannelSymbol("EMPTY")

    public val OFFER_SUCCESS: ChannelSymbol = ChannelSymbol("OFFER_SUCCESS")

    public val OFFER_FAILED: ChannelSymbol = ChannelSymbol("OFFER_FAILED")

    public val POLL_FAILED: ChannelSymbol = ChannelSymbol("POLL_FAILED")

    public val ENQUEUE_FAILED: ChannelSymbol = ChannelSymbol("ENQUEUE_FAILED")

    /**
     * Marks that the close handler has already run, so it is not run a second time.
     */
    public val ON_CLOSE_HANDLER_INVOKED: ChannelSymbol = ChannelSymbol("ON_CLOSE_HANDLER_INVOKED")

}
