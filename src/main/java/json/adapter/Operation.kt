/*
 * A GraphQL operation is an Executable whose data type is Operation.Data.
 */
package json.adapter

import com.apollographql.apollo3.api.Executable

interface Operation<D : Operation.Data> : Executable<D> {
    interface Data : Executable.Data
}
