/*
 * Holds five composable blocks that are created once, in the static initializer, when the class is
 * first used. Each wraps one IconLambda entry through StyleOptions.lambdaInstance with a fixed
 * integer key and false as the last argument, so every reader of a field gets the same instance.
 */
package app.selector;

import app.ui2.StyleOptions;
import composables.ComposableBlock;

public abstract class SelectorComposableCache {
    public static final ComposableBlock iconComposable;
    public static final ComposableBlock labelComposable;
    public static final ComposableBlock backComposable;
    public static final ComposableBlock titleComposable;
    public static final ComposableBlock dividerComposable;

    static {
        iconComposable = StyleOptions.lambdaInstance(1494269352, IconLambda.RestartIcon, false);
        labelComposable = StyleOptions.lambdaInstance(-971166425, IconLambda.CreateEffectIcon, false);
        backComposable = StyleOptions.lambdaInstance(1229000927, IconLambda.CheckIcon, false);
        titleComposable = StyleOptions.lambdaInstance(1191727229, IconLambda.CloseIcon, false);
        dividerComposable = StyleOptions.lambdaInstance(386975646, IconLambda.RepeatIcon, false);
    }
}
