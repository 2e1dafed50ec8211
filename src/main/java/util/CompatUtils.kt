/*
 * Standalone helpers with no shared state: argument checks, a permission check that also consults
 * app-ops, small float math, a cursor column lookup, IME hint lookup through ancestor views,
 * padding an AnimatorSet, and a recursive JSON writer for plain maps, lists and scalars.
 */
package util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.core.content.PermissionChecker
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.UUID
import kotlin.math.hypot
import kotlin.math.max

/**
 * Zero passes; a negative value throws IllegalArgumentException with no message.
 */
inline fun checkNonNegative(i: Int): Int {
    if (i < 0) {
        throw IllegalArgumentException()
    }
    return i
}

/**
 * A null message yields the text "null" in the exception.
 */
inline fun <T> requireNonNull(obj: T?, message: Any?): T {
    if (obj == null) {
        throw NullPointerException(message.toString())
    } else {
        return obj
    }
}

/**
 * Returns PERMISSION_DENIED if the runtime check for this pid/uid fails. It returns
 * PERMISSION_GRANTED if the permission maps to no app-op. If the context has no package name, the
 * first package of the uid is used; with none, it returns PERMISSION_DENIED. Finally it notes the
 * app-op and returns PERMISSION_DENIED_APP_OP for any mode other than MODE_ALLOWED.
 */
fun checkAppPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    return if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
        PermissionChecker.PERMISSION_DENIED
    } else {
        val opPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager.permissionToOp(permission)
        } else {
            null
        }

        if (opPermission == null) {
            PermissionChecker.PERMISSION_GRANTED
        } else {
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                if (packageNames != null && packageNames.size > 0) {
                    packageName = packageNames[0]
                } else {
                    return PermissionChecker.PERMISSION_DENIED
                }
            }

            val notAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                (appOpsManager.noteProxyOpNoThrow(
                    opPermission,
                    packageName
                ) != AppOpsManager.MODE_ALLOWED)
            } else {
                true
            }
            if (notAllowed) PermissionChecker.PERMISSION_DENIED_APP_OP else PermissionChecker.PERMISSION_GRANTED
        }
    }
}

/**
 * Computed in double and narrowed, e.g. (0,0) to (3,4) gives 5.0.
 */
inline fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

/**
 * getColumnIndex returns -1 when the name is absent, so a backtick-quoted form is tried next, e.g.
 * order becomes `order`. If that is also absent, getColumnIndexOrThrow throws
 * IllegalArgumentException.
 */
inline fun Cursor.getColumnIndexSafe(column: String): Int {
    val index = getColumnIndex(column)
    if (index >= 0) {
        return index
    }

    return getColumnIndexOrThrow("`$column`")
}

/**
 * Acts only on a non-null connection whose EditorInfo has no hint yet. It climbs parents while
 * they are Views and copies the hint of the first WithHint ancestor. The receiver is returned
 * unchanged, so a caller can wrap super.onCreateInputConnection.
 */
fun InputConnection?.setHintFromParent(
    editorInfo: EditorInfo,
    view: View
): InputConnection? {
    if (this != null) {
        if (editorInfo.hintText == null) {
            var parent: ViewParent? = view.parent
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

inline fun playAnimatorsTogether(set: AnimatorSet, animatorList: MutableList<Animator>) {
    // Longest end time among the animators, e.g. delay 100 + 200 and delay 0 + 250 give 300. An
    // empty list gives 0.
    val maxDuration = animatorList.fold(0L) { a, b -> max(a, (b.startDelay + b.duration)) }

    val emptyAnimator = ValueAnimator.ofInt(0, 0).apply {
        duration = maxDuration
    }

    // Mutates the caller's list: a do-nothing animator spanning that whole length is placed first.
    animatorList.add(0, emptyAnimator)

    set.playTogether(animatorList)
}

/**
 * t=0 gives a and t=1 gives b; a=10, b=20, t=0.25 gives 12.5. t outside 0..1 extrapolates.
 */
inline fun lerp(a: Float, b: Float, t: Float): Float {
    return (1.0f - t) * a + t * b
}

/**
 * Map keys are written through toString and values recurse. Any other type, such as Float or
 * Short, throws IllegalStateException, possibly after part of the output has been written.
 */
fun writeValue(writer: JsonWriter, value: Any?) {
    when (value) {
        null -> writer.nullValue()
        is Map<*, *> -> {
            writer.beginObject()
            value.forEach { entry ->
                writer.name(entry.key.toString()).let {
                    writeValue(writer, entry.value)
                }
            }
            writer.endObject()
        }
        is List<*> -> {
            writer.beginArray()
            value.forEach {
                writeValue(writer, it)
            }
            writer.endArray()
        }
        is Boolean -> writer.value(value)
        is Int -> writer.value(value)
        is Long -> writer.value(value)
        is Double -> writer.value(value)
        is JsonNumber -> writer.value(value)
        is String -> writer.value(value)
        else -> throw IllegalStateException(
            "Cannot write $value to Json"
        )
    }
}

/**
 * Bounds are inclusive, e.g. clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
 */
fun clamp(value:Int, min:Int, max:Int) : Int {
    return if(value < min) min else if (value > max) max else value
}
