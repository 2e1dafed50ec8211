package json.adapter

/**
 * keyFields and implements are accepted but not kept; only name reaches TypePolicy.
 */
class CacheKeyPolicy(
    name: kotlin.String,
    keyFields: List<kotlin.String> = listOf(),
    implements: List<kotlin.String> = listOf()
) : TypePolicy(name)
