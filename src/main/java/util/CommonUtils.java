/*
 * Stateless static helpers for argument checks, view click streams, point distances, text and
 * header matching, stack trace text, object labels and rounding; no method here calls another, so
 * each stands alone.
 */
package util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.apollographql.apollo3.api.http.HttpHeader;

import kotlin.text.StringsKt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;

import ui.clicks.ViewClickObservable;

public class CommonUtils {
    public static void checkState(boolean condition) {
        // A false condition throws IllegalArgumentException with no message.
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static Observable<Object> viewClicks(View view) {
        // A null view fails here with the message "view == null" before any observable is built.
        Objects.requireNonNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    public static float distanceFloat(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
    }

    public static float distanceInt(int x1, int y1, int x2, int y2) {
        // Differences and squares are computed in int before the square root, so squares past
        // Integer.MAX_VALUE wrap; (0,0) to (3,4) gives 5.
        return (float) Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
    }

    /**
     * The same reference, including both null, is equal; one null or differing lengths is not;
     * otherwise chars are compared one by one, so a String and a StringBuilder with the same text
     * match.
     */
    public static boolean contentEquals(CharSequence lhs, CharSequence rhs) {
        if (lhs == rhs) {
            return true;
        }
        if (lhs != null && rhs != null) {
            int length = lhs.length();
            if (length == rhs.length()) {
                if (lhs instanceof String && rhs instanceof String) {
                    return lhs.equals(rhs);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (lhs.charAt(i) != rhs.charAt(i)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    // Returns an empty string when the failure was caused by an unresolved host.
    public static String stackTraceToString(Throwable throwable) {
        // Walks the whole cause chain, so an UnknownHostException wrapped at any depth still gives
        // the empty string.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static void appendObjectInfo(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last dot of the
        // binary name is used, e.g. com.a.Foo$1 gives Foo$1.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastDot = simpleName.lastIndexOf('.');
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        // Appends the name, an opening brace and the identity hash in hex, with nothing after it.
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static TextView findTextViewByText(Toolbar toolbar, CharSequence text) {
        // Only direct children are checked and the first TextView with equal text wins; null when
        // none match.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            TextView textView = child instanceof TextView ? (TextView) child : null;
            if (textView == null) {
                continue;
            }
            if (TextUtils.equals(textView.getText(), text)) {
                return textView;
            }
        }
        return null;
    }

    /**
     * An empty array sums to 0, and totals past Integer.MAX_VALUE wrap.
     */
    public static int sumOf(int[] values) {
        int result = 0;
        for (int value : values) {
            result += value;
        }
        return result;
    }

    public static final String findValueIgnoreCase(List<HttpHeader> list, String name) {
        HttpHeader header;
        Iterator<HttpHeader> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                header = null;
                break;
            }
            header = it.next();
            // Names match ignoring case and the first match wins, so "content-type" finds a
            // "Content-Type" header; no match returns null.
            if (StringsKt.equals(header.getName(), name, true)) {
                break;
            }
        }
        if (header != null) {
            return header.getValue();
        }
        return null;
    }

    public static int roundHalfUp(float value) {
        // Adds 0.5 toward the value's sign and truncates toward zero, so halves round away from
        // zero: 2.5 gives 3, -2.5 gives -3, -2.4 gives -2.
        return (int) ((value < 0.0f ? -0.5f : 0.5f) + value);
    }

    public static boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
