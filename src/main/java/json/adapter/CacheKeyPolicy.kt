package json.adapter

/**
 * keyFields and implements are accepted but not kept; only name reaches TypePolicy.
 */
class CacheKeyPolicy(
    name: kotlin.String,
    keyFields: List<kotlin.String> = listOf(),
    implements: List<kotlin.String> = listOf()
) : TypePolicy(name)

/**
 * A schema type, known by its name.
 */
open class TypePolicy(val name: kotlin.String)
