/*
 * A radio button that can tint itself with colours taken from the current theme. The constructor
 * reads a tint and a use-theme-colours flag from styled attributes. The flag takes effect when the
 * view is attached or when setUseMaterialThemeColors is called. The theme-based ColorStateList is
 * built once and cached in tintList.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g0_2;

import b3.c_2;

import com.bravotec.cymevia.R;

import dd.z;

import app.colorpicker.a1_2;
import app.colorpicker.h0_2;

public final class MaterialRadioButton extends g0_2
{
    /**
     * Rows cover enabled and checked, enabled and unchecked, disabled and checked, and disabled
     * and unchecked; a negated attribute means that state must be absent. The colours array built
     * below follows the same row order.
     */
    public static final int[][] ENABLED_STATE_SETS = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean materialThemeColors;

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Applies theme colours only when the flag is set and c_2.a reports null for this view.
        if (this.materialThemeColors && c_2.a(this) == null)
            this.setUseMaterialThemeColors(true);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs)
    {
        super(z.k0(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = this.getContext();
        TypedArray attributes = h0_2.f2(themedContext, attrs, n5.a_2.n, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0))
            c_2.c(this, a1_2.p0(themedContext, attributes, 0));

        this.materialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray is recycled once both values are read, as Android requires.
        attributes.recycle();
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.materialThemeColors = useMaterialThemeColors;
        c_2.c(this, useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList()
    {
        // Built on first use and then kept, so the three theme attributes are resolved only once
        // per view.
        if (this.tintList == null)
        {
            int colorControlActivated = p7.g0_2.w(this, R.attr.colorControlActivated);
            int colorOnSurface = p7.g0_2.w(this, R.attr.colorOnSurface);
            int colorSurface = p7.g0_2.w(this, R.attr.colorSurface);
            int[] colors = new int[]{p7.g0_2.K(1.0F, colorSurface, colorControlActivated), p7.g0_2.K(0.54F, colorSurface, colorOnSurface), p7.g0_2.K(0.38F, colorSurface, colorOnSurface), p7.g0_2.K(0.38F, colorSurface, colorOnSurface)};
            this.tintList = new ColorStateList(ENABLED_STATE_SETS, colors);
        }

        return this.tintList;
    }
}
