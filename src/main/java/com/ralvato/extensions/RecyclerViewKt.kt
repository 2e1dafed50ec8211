@file:JvmName("RecyclerViewKt")

package com.ralvato.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Refreshes the RecyclerView this method is called on, triggering an OnBindViewHolder for the
 * current set of items managed by the adapter.
 *
 * This is most useful when whatever data the objects represent is displayed in a fashion that
 * may be changed separately from notifying the adapter of any changes to the object indices.
 */
fun RecyclerView.redraw() {
    val adapter = adapter
    // Setting the same adapter again makes the RecyclerView rebind the visible items instead of
    // relying on item change notifications.
    setAdapter(adapter)
}
