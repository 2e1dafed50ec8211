/*
 * Input value pairing a price tag id with a quantity, serialized by PriceTagArgs_InputAdapter.
 */
package com.fenletor.nanfung.graphql.type

data class PriceTagArgs(
    val priceTagId: Int,
    val qty: Int
)
