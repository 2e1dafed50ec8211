/*
 * Checkbox that applies the Material theme overlay to its context and can tint its button from
 * theme colors. The constructor reads buttonTint and the useMaterialThemeColors flag from XML
 * attributes. onAttachedToWindow applies the theme tint only if the flag is set and no tint is
 * present. The theme tint list is built once from colorControlActivated, colorSurface and
 * colorOnSurface and kept in materialTintList for later calls.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.ralvato.widget.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * ColorStateList uses the first state set that matches, and getMaterialThemeColorsTintList
     * fills its colors at the same indexes, so rows and colors must stay in step. A negative
     * attribute means that state must be absent.
     */
    public static final int[][] CHECKBOX_STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked & enabled
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked & enabled
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked & disabled
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked & disabled
    };

    /**
     * Read from XML in the constructor and updated by setUseMaterialThemeColors.
     */
    public boolean useMaterialThemeColors;
    /**
     * Cache for the theme tint, which stays null until it is first built.
     */
    public ColorStateList materialTintList;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        // The context is wrapped before super runs, so the view is built with the checkbox theme
        // overlay applied.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, com.fenletor.nanfung.dev.R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);

        // This is the context handed to super, the one returned by MaterialThemeOverlay.wrap, not
        // the raw constructor argument.
        Context themedContext = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialCheckBox,
                        R.attr.checkboxStyle,
                        com.fenletor.nanfung.dev.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // The index constants follow the order of the attribute array passed above. Reordering that
        // array changes which values are read here.
        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, a, R.styleable.MaterialCheckBox_buttonTint));
        }
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // The TypedArray is recycled once both values are read and must not be used after this.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied on attach only when the flag is set and getButtonTintList returns
        // null for this view.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            // A tint set from XML or from code before attach is kept, because this branch runs
            // only when no tint is present.
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes any button tint, including one set from the buttonTint
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Theme colors are resolved only on the first call, so later theme changes do not alter
        // the cached list.
        if (materialTintList == null) {
            int[][] states = CHECKBOX_STATES;
            int[] colors = new int[states.length];
            // layer draws the second color over the first at the given alpha. At 1f the activated
            // color is used as is, at 0.54f on-surface shows at 54 percent opacity over surface,
            // and 0.38f does the same at 38 percent.
            int materialColorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            int materialColorSurface = MaterialColors.getColor(this, com.fenletor.nanfung.dev.R.attr.colorSurface);
            int materialColorOnSurface = MaterialColors.getColor(this, com.fenletor.nanfung.dev.R.attr.colorOnSurface);

            // Checked and enabled
            colors[0] =
                    MaterialColors.layer(
                            materialColorSurface, materialColorControlActivated, 1f);
            // Unchecked and enabled
            colors[1] = MaterialColors.layer(materialColorSurface, materialColorOnSurface, 0.54f);
            // Checked and disabled
            colors[2] = MaterialColors.layer(materialColorSurface, materialColorOnSurface, 0.38f);
            // Unchecked and disabled
            colors[3] = MaterialColors.layer(materialColorSurface, materialColorOnSurface, 0.38f);

            // Each colors[i] pairs with states[i].
            materialTintList = new ColorStateList(states, colors);
        }

        return materialTintList;
    }
}
