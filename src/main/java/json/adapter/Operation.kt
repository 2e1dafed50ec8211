package json.adapter

import com.apollographql.apollo3.api.Executable as Definition

/**
 * Marker contract for operations whose result data type is D.
 */
interface Operation<D : Operation.Data> : Definition<D> {
    interface Data : Definition.Data
}
