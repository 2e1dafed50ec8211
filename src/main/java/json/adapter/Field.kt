package json.adapter

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

/**
 * Builds a CompiledField from the arguments of its constructor, which Apollo keeps internal.
 */
fun Field(
    name: String,
    type: CompiledType,
    alias: String? = null,
    condition: List<CompiledCondition> = emptyList(),
    arguments: List<CompiledArgument> = emptyList(),
    selections: List<CompiledSelection> = emptyList()
): CompiledField = CompiledField.Builder(name, type)
    .alias(alias)
    .condition(condition)
    .arguments(arguments)
    .selections(selections)
    .build()
