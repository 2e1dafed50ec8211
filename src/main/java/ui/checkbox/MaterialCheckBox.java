package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ralvato.widget.R;

import i4.k_2;

import k4.c_2;

public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Row order must match the colors array built below: index 0 is checked and enabled, through
     * index 3, unchecked and disabled. ColorStateList uses the first row that matches, so
     * reordering rows changes which color is shown.
     */
    public static final int[][] CHECKBOX_STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked & enabled
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked & enabled
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked & disabled
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked & disabled
    };

    public boolean useMaterialThemeColors;
    public ColorStateList materialTintList;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(r4.a_2.a(context, attrs, R.attr.checkboxStyle, com.fenletor.nanfung.dev.R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);

        // This is the context handed to super, the one returned by r4.a_2.a, not the raw
        // constructor argument.
        Context context2 = getContext();

        TypedArray a =
                k_2.d(
                        context2,
                        attrs,
                        r3.a_2.p,
                        R.attr.checkboxStyle,
                        com.fenletor.nanfung.dev.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Indices 0 and 1 follow the order of the attribute array passed to k_2.d. Reordering that
        // array changes which values are read here.
        if (a.hasValue(0)) {
            l0.c_2.c(this, c_2.a(context2, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        // Recycle only after the last read; the TypedArray must not be touched afterwards.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied on attach only when the flag is set and l0.c_2.b returns null
        // for this view.
        if (useMaterialThemeColors && l0.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            l0.c_2.c(this, getMaterialThemeColorsTintList());
        } else {
            l0.c_2.c(this, null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached. Later calls return the same list even if the theme colors have
        // since changed.
        if (materialTintList == null) {
            int[][] states = CHECKBOX_STATES;
            int[] colors = new int[states.length];
            int materialColorControlActivated =
                    d.c_2.e(this, R.attr.colorControlActivated);
            int materialColorSurface = d.c_2.e(this, com.fenletor.nanfung.dev.R.attr.colorSurface);
            int materialColorOnSurface = d.c_2.e(this, com.fenletor.nanfung.dev.R.attr.colorOnSurface);

            // Checked and enabled
            colors[0] =
                    d.c_2.h(
                            materialColorSurface, materialColorControlActivated, 1f);
            // Unchecked and enabled
            colors[1] = d.c_2.h(materialColorSurface, materialColorOnSurface, 0.54f);
            // Checked and disabled
            colors[2] = d.c_2.h(materialColorSurface, materialColorOnSurface, 0.38f);
            // Unchecked and disabled
            colors[3] = d.c_2.h(materialColorSurface, materialColorOnSurface, 0.38f);

            materialTintList = new ColorStateList(states, colors);
        }

        return materialTintList;
    }
}
