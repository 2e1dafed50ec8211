/*
 * Theme helpers for drawables. They read a color state list from a styled attribute array across
 * API levels, check the theme's light flag, and tint a drawable from a theme attribute.
 */
package view.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.ralvato.widget.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTints {

    public static ColorStateList getColorStateList(
            final Context context, final TypedArray a, int index) {
        // TypedArray.getColorStateList is used from API 23 on; older releases resolve the resource
        // id through AppCompatResources, and id 0 means the attribute held no resource.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? a.getColorStateList(index)
                : AppCompatResources.getColorStateList(context, a.getResourceId(index, 0));
    }

    public static boolean isLightTheme(final Context context) {
        final TypedArray a =
                context.getTheme().obtainStyledAttributes(new int[]{R.attr.isLightTheme});

        // Defaults to false when the theme does not set the attribute. The array is recycled
        // before returning, after its one value has been read.
        final boolean isLightTheme = a.getBoolean(0, false);
        a.recycle();
        return isLightTheme;
    }

    public static Drawable tintDrawable(final Context context, final Drawable drawable,
            final int attr) {
        // wrap may return the same drawable or a wrapper. Callers must use the returned drawable,
        // since the tint is applied to it.
        final Drawable tintedDrawable = DrawableCompat.wrap(drawable);

        // Resolves attr against the context's theme. If no color list results, the wrapped
        // drawable comes back untinted.
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final ColorStateList colorStateList = getColorStateList(context, a, 0);
        a.recycle();
        if (colorStateList != null) {
            DrawableCompat.setTintList(tintedDrawable, colorStateList);
        }
        return tintedDrawable;
    }
}
