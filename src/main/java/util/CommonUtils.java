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
    /**
     * Unlike its name suggests, a false condition throws IllegalArgumentException, carrying no
     * message.
     */
    public static void checkState(boolean z4) {
        if (!z4) {
            throw new IllegalArgumentException();
        }
    }

    public static Observable<Object> viewClicks(View view) {
        // Rejects a null view up front rather than failing later when clicks are observed.
        Objects.requireNonNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    public static float distanceFloat(float f5, float f6, float f8, float f10) {
        return (float) Math.sqrt(((f8 - f5) * (f8 - f5)) + ((f10 - f6) * (f10 - f6)));
    }

    public static float distanceInt(int i4, int i5, int i6, int i7) {
        // The squared differences are computed in int and can overflow for large coordinates
        // before the square root.
        return (float) Math.sqrt(((i6 - i4) * (i6 - i4)) + ((i7 - i5) * (i7 - i5)));
    }

    public static boolean contentEquals(CharSequence lhs, CharSequence rhs) {
        // Identical references, including both null, are equal; exactly one null is unequal.
        if (lhs == rhs) {
            return true;
        }
        if (lhs != null && rhs != null) {
            int length = lhs.length();
            if (length == rhs.length()) {
                // Two Strings use String.equals; other sequence types are compared char by char.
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
    public static String stackTraceToString(Throwable th2) {
        // Checks the whole cause chain, so an unresolved host anywhere in it suppresses the trace.
        for (Throwable th3 = th2; th3 != null; th3 = th3.getCause()) {
            if (th3 instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th2.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static void appendObjectInfo(Object obj, StringBuilder sb2) {
        if (obj == null) {
            sb2.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf('.');
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb2.append(simpleName);
        sb2.append('{');
        // The opening brace is left unclosed, so the caller must append the closing part.
        sb2.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static TextView findTextViewByText(Toolbar toolbar, CharSequence text) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            // Non-TextView children are skipped; the first child whose text matches is returned,
            // or null if none.
            TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
            if (textView == null) {
                continue;
            }
            boolean equals = TextUtils.equals(textView.getText(), text);
            if (equals) {
                return textView;
            }
        }
        return null;
    }

    public static int sumOf(int[] iArr) {
        int result = 0;
        // The sum can overflow silently for large values; an empty array gives 0.
        for (int i : iArr) {
            result += i;
        }
        return result;
    }

    public static final String findValueIgnoreCase(List<HttpHeader> list, String name) {
        Object obj;
        Iterator<HttpHeader> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The first matching entry wins when a name occurs more than once.
            if (StringsKt.equals(((HttpHeader) obj).getName(), name, true)) {
                break;
            }
        }
        HttpHeader headerEntry = (HttpHeader) obj;
        if (headerEntry != null) {
            return headerEntry.getValue();
        }
        return null;
    }

    public static int roundHalfUp(float f5) {
        // Rounds halves away from zero, e.g. 2.5 gives 3 and -2.5 gives -3, via truncation toward
        // zero after shifting.
        return (int) ((f5 < 0.0f ? -0.5f : 0.5f) + f5);
    }

    public static boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
