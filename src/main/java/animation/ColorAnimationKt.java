/*
 * Gives composables a color animation entry point. animateColorAsState forwards to animateColor,
 * which resolves defaults from a bit mask and caches a converter for the target color's ColorSpace
 * through the composer. It then hands everything to h_2.c, whose r2_2 it returns. Each X call is
 * balanced by a later r(false), and the pairs nest like brackets.
 */
package animation;

import androidx.compose.ui.platform.n0_2;

import compose.runtime.internal.i_2;
import compose.runtime.internal.r2_2;
import compose.runtime.internal.x_2;

import m.h_2;
import m.i1_2;
import m.j1_2;
import m.m_2;
import m.r0_2;

import ma.k_2;

import u0.r_2;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

import app.jobs.v0_2;

public abstract class ColorAnimationKt {

    /**
     * animateColor falls back to this spec when bit 2 of its defaults mask is set.
     */
    public static final r0_2 DefaultColorSpring = v0_2.s0(
            0.0F,
            null,
            7
    );

    public static final r2_2 animateColorAsState(
            long targetValue,
            i1_2 animationSpec,
            i_2 composer,
            int changed
    ) {
        x_2 composer2 = (x_2) composer;

        composer2.X(-1942442407);

        // A defaults value of 4 sets only the label bit. Because 4 & 2 and 4 & 8 are both 0, the
        // caller's spec and the null listener pass through unchanged, and the label becomes
        // "ColorAnimation".
        r2_2 animatedState = animateColor(
                targetValue,
                animationSpec,
                (k_2) null,
                composer2,
                (changed & 14) | ((changed << 3) & 7168) | 64,
                4
        );

        composer2.r(false);

        return animatedState;
    }

    public static final r2_2 animateColor(
            long targetValue,
            m_2 animationSpec,
            k_2 finishedListener,
            i_2 composer,
            int changed,
            int defaults
    ) {
        x_2 composer2 = (x_2) composer;

        composer2.X(-451899108);

        m_2 resolvedAnimationSpec = (defaults & 2) != 0 ?
                DefaultColorSpring :
                animationSpec;

        String label = (defaults & 4) != 0 ?
                "ColorAnimation" :
                null;

        k_2 resolvedFinishedListener = (defaults & 8) != 0 ?
                null :
                finishedListener;

        ColorSpace colorSpaceTag = r_2.f(targetValue);

        composer2.X(1157296644);

        // The converter is rebuilt from the target's color space, and passed to k0, when e reports
        // a change for that tag or B returns the n0_2.K sentinel. Otherwise the object B returned
        // is reused as the converter.
        boolean tagInputChanged = composer2.e(colorSpaceTag);
        Object typeConverterRecord = composer2.B();

        if (tagInputChanged || typeConverterRecord == n0_2.K) {
            j1_2 converter = (j1_2) androidx.activity.y_2.C.G(r_2.f(targetValue));

            typeConverterRecord = converter;
            composer2.k0(typeConverterRecord);
        }

        composer2.r(false);

        j1_2 typeConverter = (j1_2) typeConverterRecord;
        r_2 colorValue = new r_2(targetValue);

        r2_2 animatedState = h_2.c(
                colorValue,
                typeConverter,
                resolvedAnimationSpec,
                null,
                label,
                resolvedFinishedListener,
                composer2,
                ((changed << 6) & 458752) | (changed & 14) | 576 | ((changed << 6) & 57344),
                8
        );

        composer2.r(false);

        return animatedState;
    }
}
