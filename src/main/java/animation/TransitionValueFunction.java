/*
 * Three-argument function that takes an a1_2 and a composer and returns an m.b0_2 animation value.
 * Variant 0 uses the b of the enter source's spec for PreEnter to Visible, and of the exit
 * source's spec for Visible to PostExit. It falls back to AnimationDefaults.springDefault when
 * that value is absent. Any other variant always returns springDefault. Both variants place the
 * lookup between composer2.X with a variant-specific key and composer2.r(false).
 */
package animation;

import animation.e0_2;
import animation.f0_2;
import animation.j0_2;
import animation.y_2;
import m.a1_2;

public final class TransitionValueFunction extends na.j_2 implements ma.o_2 {

    public final int variant;
    public final e0_2 enterSource;
    public final f0_2 exitSource;

    /**
     * Variant 0 gets the enter and exit lookup. Any other value takes the fixed-default branch.
     */
    public TransitionValueFunction(e0_2 enterSource, f0_2 exitSource, int variant) {
        super(3);
        this.variant = variant;
        this.enterSource = enterSource;
        this.exitSource = exitSource;
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        int i = variant;
        if (i == 0) {
            a1_2 animationScope = (a1_2) obj;
            e0.i_2 composer = (e0.i_2) obj2;
            ((Number) obj3).intValue();
            return resolveTransitionValue(animationScope, composer);
        } else {
            a1_2 animationScope = (a1_2) obj;
            e0.i_2 composer = (e0.i_2) obj2;
            ((Number) obj3).intValue();
            return resolveTransitionValue(animationScope, composer);
        }
    }

    public final m.b0_2 resolveTransitionValue(a1_2 target, e0.i_2 composer) {
        int i = variant;
        f0_2 exit = exitSource;
        e0_2 enter = enterSource;
        y_2 postExit = y_2.PostExit;
        m.b0_2 animationValue;
        if (i == 0) {
            n6.b_2.B(target, "$this$animateFloat");
            e0.x_2 composer2 = (e0.x_2) composer;
            composer2.X(-57153604);
            y_2 visible = y_2.Visible;
            y_2 preEnter = y_2.PreEnter;
            // target.a is tested with (PreEnter, Visible) and then with (Visible, PostExit). Any
            // other outcome gets springDefault.
            if (target.a(preEnter, visible)) {
                j0_2 fadeSpec = enter.a.a;
                // A missing j0_2 or a null b both fall back to springDefault.
                animationValue = (fadeSpec == null || (animationValue = fadeSpec.b) == null) ? AnimationDefaults.springDefault : animationValue;
            } else if (target.a(visible, postExit)) {
                j0_2 fadeSpec2 = exit.a.a;
                animationValue = (fadeSpec2 == null || (animationValue = fadeSpec2.b) == null) ? AnimationDefaults.springDefault : animationValue;
            } else {
                animationValue = AnimationDefaults.springDefault;
            }
            composer2.r(false);
            return animationValue;
        } else {
            n6.b_2.B(target, "$this$animateFloat");
            e0.x_2 composer2 = (e0.x_2) composer;
            composer2.X(-53984035);
            y_2 visible = y_2.Visible;
            y_2 preEnter = y_2.PreEnter;
            if (target.a(preEnter, visible)) {
                // Only getClass() is called on enter.a or exit.a here. The result is springDefault
                // on every path.
                enter.a.getClass();
            } else if (target.a(visible, postExit)) {
                exit.a.getClass();
            }
            animationValue = AnimationDefaults.springDefault;
            composer2.r(false);
            return animationValue;
        }
    }
}
