package v9

import ba.b_2
import ba.c_2

internal open class a_2() : u9.a_2() {

  // Below API 24 the fallback implementation is used.
  override fun b(): c_2 {
    val sdk = a_3.a
    return when {
      // A null level, such as on a plain JVM, falls through to the other branch.
      sdk != null && sdk < 24 -> b_2()
      else -> ca.a_2()
    }
  }

  internal object a_3 {
    /** `null` on a non-Android JVM. */
    val a: Int? = run {
      try {
        // Reflection avoids a compile-time Android dependency; any failure or non-positive value
        // yields null.
        Class.forName("android.os.Build\$VERSION")
            .getField("SDK_INT")
            .get(null) as? Int
      } catch (_: Throwable) {
        null
      }?.takeIf { it > 0 }
    }
  }
}
