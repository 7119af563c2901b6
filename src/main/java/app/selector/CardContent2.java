/*
 * Composes the body of a card. It draws a centred box holding a padded, square image, then the
 * caller's content lambda, then, depending on the load state, an action surface. The image uses
 * the given placeholder and a side length equal to cornerSize. The content lambda gets the column
 * scope, the card's key and adjusted change flags built from this.flags. A Complex load state adds
 * a surface that runs onRetry with the key and navigator, and a Simple one adds a surface that
 * runs onLoadFail with the key. Any other state adds no surface. All UI work goes through the
 * composer passed in, in the strict group and node order that composition needs.
 */
package app.selector;

import alignment.AlignmentConstants;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;
import animation.AnimationHelpers;
import app.compose.BoxDefaults;
import app.compose.BoxMeasure;
import app.compose.CardScope;
import app.compose.ColumnScope;
import app.compose.SizeModifiers;
import app.effects2.DefaultShape;
import app.effects2.DeferredAction;
import app.expr.ui.MediaGridKt;
import app.imagefx.ui.UiUtilsKt;
import androidx.navigation.NavController;
import app.render.MultiTask;
import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import compose.runtime.internal.Applier;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import kotlin.Unit;
import expr.ExprNode;
import factories.ComposeNodeFactory;
import functions.Evaluator;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import lambdas.ComposableLambda;
import layoutnode.LayoutComponents;
import layoutnode.LayoutNodeFactory;
import measure.MeasurePolicy;
import modifier.Modifier;
import modifier.ModifierCompanion;
import runtime.ComposeRuntime;
import unit.Density;
import unit.LayoutDirection;

public final class CardContent2 extends AbstractLogMessage implements ResolutionContentFn {
    public final float cornerSize;
    public final Object key;
    public final SuspendFunction2 placeholder;
    public final ExprNode image;
    public final kotlin.jvm.functions.Function4 content;
    public final int flags;
    /**
     * The value is compared only with Parameter.Complex and Parameter.Simple, and any other value,
     * including null, shows no action surface.
     */
    public final Parameter loadState;
    public final Evaluator onRetry;
    public final NavController navigator;
    public final Evaluator onLoadFail;

    public CardContent2(ExprNode image, SuspendFunction2 suspendFunction2, float f, kotlin.jvm.functions.Function4 quadFunction, Object obj, int i, Parameter parameterKind, Evaluator evaluator, NavController navController, Evaluator evaluator2) {
        super(3);
        this.image = image;
        this.placeholder = suspendFunction2;
        this.cornerSize = f;
        this.content = quadFunction;
        this.key = obj;
        this.flags = i;
        this.loadState = parameterKind;
        this.onRetry = evaluator;
        this.navigator = navController;
        this.onLoadFail = evaluator2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope cardScope = (CardScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // The card scope must be non-null, and a null receiver fails here before any composition
        // work.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        Composer2 skippingComposer;
        // The body is skipped only when the masked flags equal 16 and the composer also reports it
        // may skip. Otherwise the full layout is emitted again.
        if ((iIntValue & 81) == 16 && (skippingComposer = (Composer2) composer).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ExprNode image = this.image;
            SuspendFunction2 placeholder = this.placeholder;
            Composer2 composer2 = (Composer2) composer;
            composer2.startGroup(693286680);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The box layout uses the default box alignment with centre alignment, and the
            // composer is passed so the policy can be remembered between compositions.
            MeasurePolicy measurePolicy = BoxMeasure.createMeasurePolicy(BoxDefaults.DefaultAlignment, AlignmentConstants.Center, composer2);
            composer2.startGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals so
            // the new layout node matches its host.
            Density density = (Density) composer2.consume(g1_2.e);
            LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(g1_2.k);
            j2_2 viewConfiguration = (j2_2) composer2.consume(g1_2.p);
            LayoutComponents.INSTANCE.getClass();
            ComposeNodeFactory composeNodeFactory = LayoutNodeFactory.constructor;
            ComposableLambda composableLambdaMaterialize = androidx.compose.ui.layout.a_2.k(modifierCompanion);
            // A node can only be emitted through the expected applier type, so any other applier
            // raises an error here before beginNode.
            if (!(composer2.applier instanceof Applier)) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer2.beginNode();
            // On first composition a new layout node is inserted from the factory, and on later
            // passes the existing node is reused in place.
            if (composer2.inserting) {
                composer2.insertNode(composeNodeFactory);
            } else {
                composer2.useExistingNode();
            }
            composer2.reusing = false;
            // The measure policy, density and layout direction are set on the node each pass, so a
            // change in any of them updates the node.
            ComposeRuntime.setNodeValue(composer2, measurePolicy, LayoutNodeFactory.setMeasurePolicy);
            ComposeRuntime.setNodeValue(composer2, density, LayoutNodeFactory.setDensity);
            ComposeRuntime.setNodeValue(composer2, layoutDirection, LayoutNodeFactory.setLayoutDirection);
            AnimationHelpers.applyEffectNoComposer(0, composableLambdaMaterialize, AnimationHelpers.createLayoutGuardNoLeak(composer2, viewConfiguration, LayoutNodeFactory.setViewConfiguration, composer2), composer2, 2058660585);
            ColumnScope columnScope = ColumnScope.INSTANCE;
            // The same 8-unit padding is used around the image and around each action surface.
            float f = 8;
            Modifier paddedModifier = UiUtilsKt.paddingAll(modifierCompanion, f);
            float cornerSize = this.cornerSize;
            // Width and height both take cornerSize, so the image is a square of that side, e.g.
            // 64 gives 64 by 64 after the 8-unit padding is applied.
            MediaGridKt.showImage(image, null, 0, placeholder, SizeModifiers.height(SizeModifiers.width(paddedModifier, cornerSize), cornerSize), composer2, 28680, 6);
            int flags = this.flags;
            // Flag bits are repacked for the content call and the value 6 is always set, e.g.
            // flags 0 gives 6, and flags 8 gives 64 | 6 | 64 = 70.
            Integer contentFlags = flags >> 12 & 0x380 | ((flags & 8) << 3 | 6 | flags << 3 & 0x70);
            Object key = this.key;
            // The content lambda is called with the column scope as receiver and the card key, so
            // callers draw their own rows below the image.
            this.content.invoke(columnScope, key, composer2, contentFlags);
            Parameter loadState = this.loadState;
            // Each branch opens a group with its own key, so switching between load states swaps
            // that part of the tree instead of mixing the slots.
            if (Intrinsics.areEqual(loadState, Parameter.Complex)) {
                composer2.startGroup(792876010);
                // The retry surface wraps onRetry, the key and the navigator in a deferred action,
                // so the handler runs only when the surface is pressed.
                DefaultShape.ActionSurface(new DeferredAction(this.onRetry, key, this.navigator, 6), UiUtilsKt.paddingAll(modifierCompanion, f), false, null, null, ItemCardSingletons.COMPLEX_ACTION_CONTENT, composer2, 196656, 28);
            } else if (Intrinsics.areEqual(loadState, Parameter.Simple)) {
                composer2.startGroup(792876347);
                // The failure surface hands onLoadFail and the key to a task object that runs when
                // the surface is pressed.
                DefaultShape.ActionSurface(new MultiTask(this.onLoadFail, 1, key), UiUtilsKt.paddingAll(modifierCompanion, f), false, null, null, ItemCardSingletons.SIMPLE_ACTION_CONTENT, composer2, 196656, 28);
            } else {
                composer2.startGroup(792876591);
            }
            // This closes the node and box groups opened above, and the final endGroup closes the
            // group for the load-state branch.
            AnimationHelpers.recordFlags(composer2, false, false, true, false);
            composer2.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
