package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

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
    // Mode 1 selects the simple variant; every other mode falls back to the default one.
    public static CornerTreatment forMode(int i4) {
        // Mode 0 and any unknown mode both yield the default variant, so only mode 1 changes
        // behaviour.
        if (i4 == 0) {
            return new RoundedCornerTreatment();
        }
        if (i4 != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    public static void checkArgument(boolean z4, String str) {
        if (!z4) {
            throw new IllegalArgumentException(str);
        }
    }

    public static int resolveAttrData(Context context, int i4, int i5) {
        TypedValue resolve = MaterialAttributes.resolve(context, i4);
        // Falls back to the caller's default when the attribute cannot be resolved from the theme.
        if (resolve == null) {
            return i5;
        }
        return resolve.data;
    }

    public static int resolveViewAttr(View view, int i4) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), i4, view.getClass().getCanonicalName());
    }

    public static boolean isMediaUri(Uri uri) {
        // True only for content URIs whose authority is exactly "media"; null gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static int blendColorAlpha(int i4, int i5, float f5) {
        // Scales the overlay colour's own alpha by the factor before compositing onto the base,
        // e.g. alpha 200 with factor 0.5 gives 100.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(i5, Math.round(Color.alpha(i5) * f5)), i4);
    }

    public static boolean isValidSize(int i4, int i5) {
        // Integer.MIN_VALUE marks an unknown dimension and is rejected; the upper bounds are 512
        // wide by 384 high, with no lower bound.
        return i4 != Integer.MIN_VALUE && i5 != Integer.MIN_VALUE && i4 <= 512 && i5 <= 384;
    }

    public static final Headers buildHeaders(List<HttpHeader> list) {
        Headers.Builder builder = new Headers.Builder();
        // Entries are added in list order, so a repeated name is kept as several headers.
        for (HttpHeader headerEntry : list) {
            builder.add(headerEntry.getName(), headerEntry.getValue());
        }
        return builder.build();
    }

    public static AbsoluteCornerSize createDefault() {
        return new AbsoluteCornerSize(0);
    }
}
