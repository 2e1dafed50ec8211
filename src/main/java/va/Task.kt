/*
 * Holds a named task's cancel flag, its next run time (-1 while unset) and its queue; subclasses
 * supply runOnce.
 */
package va

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
  name: String,
  @JvmField val cancelable: Boolean = true
) {
  @JvmField val name: String = name

  abstract fun runOnce(): Long

  @JvmField var nextExecuteNanoTime = -1L

  @JvmField var queue: TaskQueue? = null

  override fun toString(): String = name
}
