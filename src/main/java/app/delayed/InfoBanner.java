/*
 * Content that draws one fixed explanatory text, coloured from a theme value read through
 * c0.n_2.a_3, padded by 16 and limited in width by maxWidth.
 */
package app.delayed;

import app.animation.AnimationUpdate;
import app.menu.DropdownMenuField;

import compose.runtime.internal.o1_2;
import compose.runtime.internal.s2_2;
import compose.runtime.internal.x_2;

import app.compose.a1_2;
import app.compose.b0_2;
import app.compose.b1_2;

import app.cymevia.ui.n7_2;

public final class InfoBanner extends ComposableSlot {
    public final float maxWidth;

    public InfoBanner() {
        super();
        // Read in render as the third argument of the b1_2 applied through modifier.m.
        maxWidth = 400;
    }

    @Override
    public final void render(e0.i_2 composer, int changed) {
        x_2 impl = (x_2) composer;
        impl.Y(1237532225);
        // If changed & 0xe is 0, it is widened with 4 when impl.e(this) is true or 2 otherwise;
        // for example changed 0 with impl.e false gives 2, and 2 & 0xb = 2, so impl.y() decides
        // whether impl.S() runs instead of drawing.
        if ((((changed & 0xe) == 0 ? (impl.e(this) ? 4 : 2) | changed : changed) & 0xb) == 2 && impl.y()) {
            impl.S();
        } else {
            s2_2 colorsLocal = c0.n_2.a_3;
            long textColor = ((c0.m_2) impl.k(colorsLocal)).k();
            p0.i_2 modifierCompanion = p0.i_2.x;
            // 16 is used both for v.g_2.a in the inner modifier and as the padding around the
            // text.
            float spacing = 16;
            p0.l_2 modifier = DropdownMenuField.padding(e5.a_2.z(androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.draw.a_2.b(modifierCompanion, v.g_2.a(spacing)), 0.6F),
                    ((c0.m_2) impl.k(colorsLocal)).s()), spacing);
            float width = this.maxWidth;
            b0_2 fillDefaults = a1_2.a;
            n6.b_2.B(modifier, "$this$widthIn");
            n7_2.b("You can either load images and videos or LabCodes. LabCodes ressemble QR Codes and allow you to store all the information needed to restore your current image, similarly to a Bookmark.",
                    modifier.m(new b1_2(0, 0.0F, width, 0.0F, 10)), textColor, 0L, null, null, null, 0L, null,
                    new z1.l_2(5), 0L, 0, false, 0, 0, null, null, impl, 0, 0, 130552);
        }
        // impl.t() may return null; only a non-null result gets its d field set to an
        // AnimationUpdate holding this slot, changed and tag 8.
        o1_2 scope = impl.t();
        if (scope != null) {
            scope.d = new AnimationUpdate(this, changed, 8);
        }
    }

    /**
     * Nothing to release.
     */
    @Override
    public final void release() {}
}
