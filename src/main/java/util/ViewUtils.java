/*
 * Static, stateless helpers for Material corner shapes, theme attribute lookup, colour blending,
 * media URI and size checks, and copying Apollo HTTP headers into OkHttp Headers.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;

import androidx.core.graphics.ColorUtils;

import com.apollographql.apollo3.api.http.HttpHeader;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CutCornerTreatment;

import okhttp3.Headers;

import java.util.List;

public class ViewUtils {
    // CornerFamily.CUT selects a cut corner; every other value falls back to a rounded one.
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // CornerFamily.ROUNDED and any unknown value both yield a rounded corner, so only
        // CornerFamily.CUT changes behaviour.
        if (cornerFamily == CornerFamily.ROUNDED) {
            return new RoundedCornerTreatment();
        }
        if (cornerFamily != CornerFamily.CUT) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    public static void checkArgument(boolean condition, String message) {
        // Unlike CommonUtils.checkState, a false condition throws IllegalArgumentException
        // carrying the given message.
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int resolveAttrData(Context context, int attr, int defaultValue) {
        // Returns the raw TypedValue data, whose meaning depends on the attribute's type, or
        // defaultValue when the theme lacks the attribute.
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        if (typedValue == null) {
            return defaultValue;
        }
        return typedValue.data;
    }

    public static int resolveViewAttr(View view, int attr) {
        // Throws when the attribute is unresolved, naming the view's canonical class in the error.
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static int blendColorAlpha(int baseColor, int overlayColor, float alphaFactor) {
        // Scales the overlay's alpha before compositing it over the base: alpha 200 with factor
        // 0.5 becomes 100; factors giving an alpha outside 0 to 255 make setAlphaComponent throw.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFactor)), baseColor);
    }

    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE on either side fails; otherwise at most 512 wide and 384 high passes,
        // so 512x384 is valid and 513x10 is not, while other negatives pass.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static final Headers buildHeaders(List<HttpHeader> list) {
        Headers.Builder builder = new Headers.Builder();
        // Builder.add appends, so header order and repeated names are kept.
        for (HttpHeader headerEntry : list) {
            builder.add(headerEntry.getName(), headerEntry.getValue());
        }
        return builder.build();
    }

    public static AbsoluteCornerSize createDefault() {
        // A zero absolute size gives square corners.
        return new AbsoluteCornerSize(0);
    }
}
