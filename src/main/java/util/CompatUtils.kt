package util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import json.adapter.a0_2
import json.adapter.m_2
import json.adapter.p_2
import json.adapter.q_2
import json.adapter.s_2
import java.util.UUID
import kotlin.math.hypot
import kotlin.math.max

inline fun checkNonNegative(i: Int): Int {
    if (i < 0) {
        throw IllegalArgumentException()
    }
    return i
}

inline fun <T> requireNonNull(obj: T?, message: Any?): T {
    if (obj == null) {
        throw NullPointerException(message.toString())
    } else {
        return obj
    }
}

/**
 * Returns 0 when granted, -1 when the runtime check denies or no package is found, and -2 when the
 * app op is not allowed.
 */
fun checkAppPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    return if (context.checkPermission(permission, pid, uid) == -1) {
        -1
    } else {
        val opPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager.permissionToOp(permission)
        } else {
            null
        }

        if (opPermission == null) {
            0
        } else {
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                if (packageNames != null && packageNames.size > 0) {
                    packageName = packageNames[0]
                } else {
                    return -1
                }
            }

            // True here means the app op is not MODE_ALLOWED, which yields -2.
            val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                (appOpsManager.noteProxyOpNoThrow(
                    opPermission,
                    packageName
                ) != AppOpsManager.MODE_ALLOWED)
            } else {
                true
            }
            if (granted) -2 else 0
        }
    }
}

inline fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // Computed in double and converted back; for (0,0) to (3,4) this gives 5.
    return hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

inline fun Cursor.getColumnIndexSafe(column: String): Int {
    val index = getColumnIndex(column)
    if (index >= 0) {
        return index
    }

    // Falls back to the backquoted name, so "order" also matches "`order`"; throws if neither
    // exists.
    return getColumnIndexOrThrow("`$column`")
}

fun InputConnection?.setHintFromParent(
    editorInfo: EditorInfo,
    view: View
): InputConnection? {
    if (this != null) {
        if (editorInfo.hintText == null) {
            var parent: ViewParent? = view.parent
            // The nearest WithHint ancestor wins; an existing hint or a null connection is left as
            // is.
            while (parent is View) {
                if (parent is WithHint) {
                    editorInfo.hintText = parent.hint
                    break
                }

                parent = parent.parent
            }
        }
    }
    return this
}

fun <D : a0_2.a_2> a0_2<D>.parseResponse(
    reader: f2.e_2,
    customScalarAdapters: m_2
): b2.e_2<D> {
    val writer = f2.h_2()
    writer.j()
    serializeVariables(writer, customScalarAdapters)
    writer.h()
    val variables = s_2.a_2(
        writer.e() as Map<String, Any?>
    )
    val adapterContext = b2.b_2(
        variables,
        customScalarAdapters.b.b
    )
    val customScalarAdaptersWithVariables = m_2(
        customScalarAdapters.c.toMutableMap(),
        adapterContext
    )

    // Only the top-level "data", "errors" and "extensions" keys are kept; absent extensions become
    // an empty map, and data or errors stay null.
    return reader.use {
        it.j()
        var data: D? = null
        var errors: List<*>? = null
        var extensions: Map<String, Any?>? = null

        while (it.hasNext()) {
            when (it.X()) {
                "data" -> {
                    data = b2.c_2.b(adapter())
                        .fromJson(it, customScalarAdaptersWithVariables)
                }
                "errors" -> {
                    errors = e2.a_2.a(it)
                }
                "extensions" -> {
                    extensions = f2.a_2.a(it) as? Map<String, Any?>
                }
                else -> it.E()
            }
        }
        it.h()

        b2.e_2(
            UUID.randomUUID(),
            this,
            data,
            errors,
            extensions ?: emptyMap(),
            q_2.b,
            false
        )
    }
}

inline fun playAnimatorsTogether(set: AnimatorSet, animatorList: MutableList<Animator>) {
    // Adds a no-op animator as long as the latest-ending one: delays 100 and 0 with durations 300
    // and 250 give 400 ms. The given list is changed in place.
    val maxDuration = animatorList.fold(0L) { a, b -> max(a, (b.startDelay + b.duration)) }

    val emptyAnimator = ValueAnimator.ofInt(0, 0).apply {
        duration = maxDuration
    }

    animatorList.add(0, emptyAnimator)

    set.playTogether(animatorList)
}

inline fun m_2.withDeferredFragments(
    deferredFragmentIds: Set<p_2>
): m_2 {
    val adapterContext = b2.b_2(
        b.a,
        deferredFragmentIds
    )
    return m_2(c.toMutableMap(), adapterContext)
}

inline fun lerp(a: Float, b: Float, t: Float): Float {
    // t is not clamped: t=0 gives a, t=1 gives b, and a=0, b=10, t=1.5 gives 15.
    return (1.0f - t) * a + t * b
}

fun writeValue(writer: f2.f_2, value: Any?) {
    // Maps and lists recurse; map keys are written via toString, and unlisted types such as Float
    // throw.
    when (value) {
        null -> writer.B()
        is Map<*, *> -> {
            writer.j()
            value.forEach { entry ->
                writer.R(entry.key.toString()).let {
                    writeValue(writer, entry.value)
                }
            }
            writer.h()
        }
        is List<*> -> {
            writer.d()
            value.forEach {
                writeValue(writer, it)
            }
            writer.c()
        }
        is Boolean -> writer.S(value)
        is Int -> writer.A(value)
        is Long -> writer.z(value)
        is Double -> writer.I(value)
        is f2.d_2 -> writer.x(value)
        is String -> writer.Y(value)
        else -> throw IllegalStateException(
            "Cannot write $value to Json"
        )
    }
}

fun clamp(value:Int, min:Int, max:Int) : Int {
    // Expects min <= max; for example clamp(15, 0, 10) returns 10.
    return if(value < min) min else if (value > max) max else value
}
