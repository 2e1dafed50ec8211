package va

import okhttp3.internal.concurrent.TaskQueue as c_2

abstract class a_2(
  name: String,
  @JvmField val d: Boolean = true
) {
  /**
   * toString returns this name.
   */
  @JvmField val c: String = name

  abstract fun a(): Long

  /**
   * Starts at -1.
   */
  @JvmField var b = -1L

  @JvmField var a: c_2? = null

  override fun toString(): String = c
}
