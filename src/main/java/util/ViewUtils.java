package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import app.multipart.MultipartStrategy;

import color.ColorBlend;

import header.HeaderEntry;

import shadow.ShadowConfig;

import compat.ElevationUtils;

import theme.AttrResolver;

import shape.DefaultMultipart;
import shape.MultipartBuffer;
import shape.ShadowDrawable;
import shape.SimpleMultipart;

import http.Headers;

import java.util.List;

public class ViewUtils {
    // Mode 1 selects the simple variant; every other mode falls back to the default one.
    public static MultipartStrategy forMode(int i4) {
        // Mode 0 and any unknown mode both yield the default variant, so only mode 1 changes
        // behaviour.
        if (i4 == 0) {
            return new DefaultMultipart();
        }
        if (i4 != 1) {
            return new DefaultMultipart();
        }
        return new SimpleMultipart();
    }

    public static void checkArgument(boolean z4, String str) {
        if (!z4) {
            throw new IllegalArgumentException(str);
        }
    }

    public static int resolveAttrData(Context context, int i4, int i5) {
        TypedValue resolve = AttrResolver.resolve(context, i4);
        // Falls back to the caller's default when the attribute cannot be resolved from the theme.
        if (resolve == null) {
            return i5;
        }
        return resolve.data;
    }

    public static int resolveViewAttr(View view, int i4) {
        return AttrResolver.resolveInt(view.getContext(), i4, view.getClass().getCanonicalName());
    }

    public static boolean isMediaUri(Uri uri) {
        // True only for content URIs whose authority is exactly "media"; null gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static int blendColorAlpha(int i4, int i5, float f5) {
        // Scales the overlay colour's own alpha by the factor before compositing onto the base,
        // e.g. alpha 200 with factor 0.5 gives 100.
        return ColorBlend.composite(ColorBlend.withAlpha(i5, Math.round(Color.alpha(i5) * f5)), i4);
    }

    public static void setBackgroundAlpha(View view, float f5) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof ShadowDrawable) {
            ShadowDrawable shadowDrawable = (ShadowDrawable) drawable;
            ShadowDrawable.ShadowState state = shadowDrawable.state;
            // Refreshes only on a real change, which avoids redundant redraws when the same alpha
            // is set repeatedly.
            if (state.alpha != f5) {
                state.alpha = f5;
                shadowDrawable.refresh();
            }
        }
    }

    public static void updateOffsetFromParents(View view, ShadowDrawable drawable) {
        ShadowConfig config = drawable.state.config;
        // Does nothing when the drawable has no config or the config is disabled.
        if (config != null ? config.enabled : false) {
            // Accumulates the elevation of every ancestor view.
            float f5 = 0.0f;
            // Walks up only while the parent is a View, so the loop stops at the root's non-View
            // parent.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                f5 += ElevationUtils.getElevation((View) parent);
            }
            ShadowDrawable.ShadowState state = drawable.state;
            // As with alpha, the drawable is refreshed only when the summed elevation differs from
            // the stored offset.
            if (state.offset != f5) {
                state.offset = f5;
                drawable.refresh();
            }
        }
    }

    public static boolean isValidSize(int i4, int i5) {
        // Integer.MIN_VALUE marks an unknown dimension and is rejected; the upper bounds are 512
        // wide by 384 high, with no lower bound.
        return i4 != Integer.MIN_VALUE && i5 != Integer.MIN_VALUE && i4 <= 512 && i5 <= 384;
    }

    public static final Headers buildHeaders(List<HeaderEntry> list) {
        Headers.Builder builder = new Headers.Builder();
        // Entries are added in list order, so a repeated name is kept as several headers.
        for (HeaderEntry headerEntry : list) {
            builder.add(headerEntry.name, headerEntry.value);
        }
        return builder.build();
    }

    public static MultipartBuffer createDefault() {
        return new MultipartBuffer(0);
    }
}
