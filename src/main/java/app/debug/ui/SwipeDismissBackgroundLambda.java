/*
 * Draws the background behind a swipe-to-dismiss item. While a drag direction exists, it fills the
 * width with a colour animated from the current dismiss value and places an icon on the side
 * chosen by the direction. It also animates a float between 0.75 and 1.0, depending on whether the
 * value is Default, and applies it to the icon's modifier. Mode chooses between two near-identical
 * bodies that differ in the icon built for one direction and in the icon renderer. Both bodies
 * read the shared swipe state each time they compose. Each vector icon they build is cached in a
 * static field and rebuilt only while that field is null.
 */
package app.debug.ui;

import alignment.AlignmentConstants;
import layout.LayoutKt;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;
import kotlin.NoWhenBranchMatchedException;
import animation.AnimationHelpers;
import animation.ColorAnimationKt;
import app.compose.SizeModifiers;
import app.compose.WeightModifier;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.NodeUpdater;
import compose.runtime.internal.PathBuilder;
import compose.runtime.internal.ReadableState;
import composition.ComposeRuntime;
import kotlin.Unit;
import billing.BillingDialogs;
import functions.ResolutionContentFn;
import graphics.ColorStore;
import graphics.SolidColorBrush;
import icons.IconSet;
import intrinsics.Intrinsics;
import lambdas.ComposableLambda;
import material.DismissDirection;
import material.DismissValue;
import material.IconComponents;
import measure.MeasurePolicy;
import metrics.Density;
import metrics.LayoutDirection;
import motion.FloatAnimation;
import nodes.LayoutComponents;
import nodes.LayoutNodeFactory;
import shared.SharedComposables;
import app.imagefx.ui.UiUtilsKt;
import theme.ComposeNodeFactory;
import theme.IconRenderer;
import uicore.Alignment;
import uicore.Modifier;
import uicore.ModifierCompanion;
import vectors.ImageVector;
import vectors.ImageVectorBuilder;
import java.util.ArrayList;

public final class SwipeDismissBackgroundLambda extends AbstractLogMessage implements ResolutionContentFn {
    /**
     * Zero selects the done-icon body; any other value selects the input-icon body.
     */
    public final int mode;
    /**
     * Queried for dismissDirection() and currentValue() on every composition; the lambda keeps it
     * for its whole life.
     */
    public final y.h0_2 swipeState;

    public SwipeDismissBackgroundLambda(y.h0_2 swipeState, int i) {
        super(3);
        this.mode = i;
        this.swipeState = swipeState;
    }

    /**
     * Unboxes the receiver scope, the composer and the changed flags for drawBackground; both
     * switch arms make the same call.
     */
    @Override // functions.ResolutionContentFn
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                drawBackground((WeightModifier) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                drawBackground((WeightModifier) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }

    public final void drawBackground(WeightModifier weightModifier, Composer composer, int i) {
        // Branch for every non-zero mode; the mode 0 body begins after this block.
        if (this.mode != 0) {
            // A null receiver fails here, reported under the name $this$SwipeToDismiss.
            Intrinsics.checkNotNullParameter(weightModifier, "$this$SwipeToDismiss");
            // Skipping needs bit 4 set and bits 0 and 6 clear (i & 81 == 16), plus a composer that
            // reports skipping. For example, 16 or 48 can skip, while 17 or 80 cannot.
            if ((i & 81) == 16) {
                Composer2 composer2 = (Composer2) composer;
                if (composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
            }
            DismissDirection dismissDirection = this.swipeState.dismissDirection();
            // With no drag direction, the method returns without emitting any node.
            if (dismissDirection != null) {
                long j = ColorStore.Neutral;
                // Colour by value ordinal: 0 keeps Neutral, 1 picks Success, 2 picks Danger, and
                // any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = ((DismissValue) this.swipeState.currentValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        j = ColorStore.Success;
                    } else {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        j = ColorStore.Danger;
                    }
                }
                // animateColor is given the new target on each composition, and its state is read
                // below for the background.
                ReadableState animateColor = ColorAnimationKt.animateColor(j, null, null, composer, 0, 14);
                Alignment start = AlignmentConstants.Start;
                // Direction ordinal 0 moves the content to End, ordinal 1 keeps Start, and any
                // other ordinal throws.
                int ordinal2 = dismissDirection.ordinal();
                if (ordinal2 == 0) {
                    start = AlignmentConstants.End;
                } else if (ordinal2 != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                int ordinal3 = dismissDirection.ordinal();
                ImageVector icon;
                // Ordinal 1 uses IconSet.endIcon(); ordinal 0 uses the cached input icon, building
                // it first if the cache is null.
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    icon = IconSet.endIcon();
                } else {
                    icon = SharedComposables.inputIcon;
                    if (icon == null) {
                        // The vector is built only while SharedComposables.inputIcon is null and
                        // is then stored there, so later compositions reuse the same ImageVector.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Input", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        SolidColorBrush brush = new SolidColorBrush(ColorStore.Black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // The path is two closed contours, each started by moveTo and ended by
                        // close, and painted with a solid Black brush.
                        pathBuilder.moveTo(21.0f, 3.01f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineTo(9.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(4.99f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.verticalLineToRelative(14.03f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(15.0f);
                        pathBuilder.horizontalLineTo(1.0f);
                        pathBuilder.verticalLineToRelative(4.01f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 1.98f, 2.0f, 1.98f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.88f, 2.0f, -1.98f);
                        pathBuilder.verticalLineToRelative(-14.0f);
                        pathBuilder.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0f, 16.0f);
                        pathBuilder.lineToRelative(4.0f, -4.0f);
                        pathBuilder.lineToRelative(-4.0f, -4.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineTo(1.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(10.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush);
                        // The result of build() is both cached and used for this composition.
                        icon = SharedComposables.inputIcon = builder.build();
                    }
                }
                // The target is 0.75 while the current value is Default and 1.0 for every other
                // value; the animated state is read when the icon is drawn.
                ReadableState animateFloat = FloatAnimation.animateFloat(this.swipeState.currentValue() == DismissValue.Default ? 0.75f : 1.0f, null, composer, 30);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The chain is a full-width modifier, then the animated colour as background, then
                // padding of 20 through paddingDefault.
                Modifier m = UiUtilsKt.paddingDefault(BillingDialogs.background(SizeModifiers.fillMaxWidth(modifierCompanion), ((u0.r_2) animateColor.getValue()).a), 20, 0.0f, 2);
                Composer2 composer3 = (Composer2) composer;
                // The measure policy is built from the alignment chosen above. It must exist
                // before startNode because updateSet writes it into the node below.
                MeasurePolicy rememberPainter = AnimationHelpers.rememberPainter(composer3, 733328855, start, false, composer3, -1323940314);
                Density density = (Density) composer3.consume(g1_2.e);
                LayoutDirection layoutDirection = (LayoutDirection) composer3.consume(g1_2.k);
                j2_2 viewConfiguration = (j2_2) composer3.consume(g1_2.p);
                LayoutComponents.NodeConstructor.getClass();
                ComposeNodeFactory composeNodeFactory = LayoutNodeFactory.Constructor;
                ComposableLambda materializerOf = LayoutKt.materializerOf(m);
                // Without an ApplierImpl the node cannot be created, so unsupportedApplier is
                // called and control does not continue.
                if (!(composer3.applier instanceof ApplierImpl)) {
                    ComposeRuntime.unsupportedApplier();
                    throw null;
                }
                composer3.startNode();
                // When inserting, a new node comes from LayoutNodeFactory.Constructor; otherwise
                // the existing one is reused.
                if (composer3.inserting) {
                    composer3.createNode(composeNodeFactory);
                } else {
                    composer3.useNode();
                }
                composer3.reusing = false;
                // All four node properties are written before endNode closes the node, so they are
                // set before the children are materialised.
                ComposeRuntime.updateSet(composer3, rememberPainter, LayoutNodeFactory.SetMeasurePolicy);
                ComposeRuntime.updateSet(composer3, density, LayoutNodeFactory.SetDensity);
                ComposeRuntime.updateSet(composer3, layoutDirection, LayoutNodeFactory.SetLayoutDirection);
                ComposeRuntime.updateSet(composer3, viewConfiguration, LayoutNodeFactory.SetViewConfiguration);
                composer3.endNode();
                // The materializer applies the padded, coloured modifier after the node is closed;
                // then a replaceable group is opened for the icon.
                materializerOf.invoke(new NodeUpdater(composer3), composer3, Integer.valueOf(0));
                composer3.startReplaceableGroup(2058660585);
                // The icon is drawn with IconRenderer.Icon and a fixed content description, and
                // the animated float is applied through the modifier.
                IconRenderer.Icon(icon, "Localized description", androidx.compose.ui.draw.a_2.i(modifierCompanion, ((Number) animateFloat.getValue()).floatValue()), 0L, composer3, 48, 8);
                AnimationHelpers.recordFlags(composer3, false, true, false, false);
                return;
            }
            return;
        }
        // Mode 0 body: it uses the same guard, colour, alignment and animation steps as above. It
        // differs only in the icon for direction ordinal 0 and in drawing with
        // IconComponents.Icon.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$SwipeToDismiss");
        // The same skip rule applies: flags 16 with a skipping composer skip, while 17 does not.
        if ((i & 81) == 16) {
            Composer2 composer4 = (Composer2) composer;
            if (composer4.isSkipping()) {
                composer4.skipToGroupEnd();
                return;
            }
        }
        DismissDirection dismissDirection2 = this.swipeState.dismissDirection();
        // A null direction ends the method with nothing emitted.
        if (dismissDirection2 != null) {
            long j2 = ColorStore.Neutral;
            // Ordinal 0 keeps Neutral, 1 gives Success, 2 gives Danger, and any other ordinal
            // throws.
            int ordinal4 = ((DismissValue) this.swipeState.currentValue()).ordinal();
            if (ordinal4 != 0) {
                if (ordinal4 == 1) {
                    j2 = ColorStore.Success;
                } else {
                    if (ordinal4 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    j2 = ColorStore.Danger;
                }
            }
            ReadableState animateColor2 = ColorAnimationKt.animateColor(j2, null, null, composer, 0, 14);
            Alignment start2 = AlignmentConstants.Start;
            int ordinal5 = dismissDirection2.ordinal();
            // Direction ordinal 0 places the content at End and ordinal 1 at Start.
            if (ordinal5 == 0) {
                start2 = AlignmentConstants.End;
            } else if (ordinal5 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            int ordinal6 = dismissDirection2.ordinal();
            ImageVector icon2;
            if (ordinal6 != 0) {
                if (ordinal6 != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                icon2 = IconSet.endIcon();
            } else {
                // The done icon is cached in BillingDialogs.doneIcon and built only while that
                // field is null.
                icon2 = BillingDialogs.doneIcon;
                if (icon2 == null) {
                    ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    SolidColorBrush brush2 = new SolidColorBrush(ColorStore.Black);
                    // The path nodes are listed directly instead of through a PathBuilder, with
                    // y0.h_2.c as the last node.
                    ArrayList list = new ArrayList();
                    list.add(new y0.l_2(9.0f, 16.2f));
                    list.add(new y0.k_2(4.8f, 12.0f));
                    list.add(new y0.s_2(-1.4f, 1.4f));
                    list.add(new y0.k_2(9.0f, 19.0f));
                    list.add(new y0.k_2(21.0f, 7.0f));
                    list.add(new y0.s_2(-1.4f, -1.4f));
                    list.add(new y0.k_2(9.0f, 16.2f));
                    list.add(y0.h_2.c);
                    ImageVectorBuilder.addPath(builder2, list, brush2);
                    icon2 = builder2.build();
                    // Storing the built vector means the node list above is created only when the
                    // cache is null, not on every composition.
                    BillingDialogs.doneIcon = icon2;
                }
            }
            // Same target rule: 0.75 for Default, 1.0 otherwise.
            ReadableState animateFloat2 = FloatAnimation.animateFloat(this.swipeState.currentValue() == DismissValue.Default ? 0.75f : 1.0f, null, composer, 30);
            ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
            // As in the other body, padding of 20 through paddingDefault follows the full-width
            // coloured background.
            Modifier m2 = UiUtilsKt.paddingDefault(BillingDialogs.background(SizeModifiers.fillMaxWidth(modifierCompanion2), ((u0.r_2) animateColor2.getValue()).a), 20, 0.0f, 2);
            Composer2 composer5 = (Composer2) composer;
            // The measure policy is created before startNode because updateSet writes it into the
            // node.
            MeasurePolicy rememberPainter2 = AnimationHelpers.rememberPainter(composer5, 733328855, start2, false, composer5, -1323940314);
            Density density2 = (Density) composer5.consume(g1_2.e);
            LayoutDirection layoutDirection2 = (LayoutDirection) composer5.consume(g1_2.k);
            j2_2 viewConfiguration2 = (j2_2) composer5.consume(g1_2.p);
            LayoutComponents.NodeConstructor.getClass();
            ComposeNodeFactory composeNodeFactory2 = LayoutNodeFactory.Constructor;
            ComposableLambda materializerOf2 = LayoutKt.materializerOf(m2);
            if (!(composer5.applier instanceof ApplierImpl)) {
                ComposeRuntime.unsupportedApplier();
                throw null;
            }
            // The node is created when inserting and reused otherwise; reusing is then cleared
            // before the properties are set.
            composer5.startNode();
            if (composer5.inserting) {
                composer5.createNode(composeNodeFactory2);
            } else {
                composer5.useNode();
            }
            composer5.reusing = false;
            ComposeRuntime.updateSet(composer5, rememberPainter2, LayoutNodeFactory.SetMeasurePolicy);
            ComposeRuntime.updateSet(composer5, density2, LayoutNodeFactory.SetDensity);
            ComposeRuntime.updateSet(composer5, layoutDirection2, LayoutNodeFactory.SetLayoutDirection);
            ComposeRuntime.updateSet(composer5, viewConfiguration2, LayoutNodeFactory.SetViewConfiguration);
            // endNode closes the node before the materializer applies the modifier and the icon
            // group opens.
            composer5.endNode();
            materializerOf2.invoke(new NodeUpdater(composer5), composer5, Integer.valueOf(0));
            composer5.startReplaceableGroup(2058660585);
            // Unlike the other body, this one draws through IconComponents.Icon; the animated
            // float is read here on each composition.
            IconComponents.Icon(icon2, "Localized description", androidx.compose.ui.draw.a_2.i(modifierCompanion2, ((Number) animateFloat2.getValue()).floatValue()), 0L, composer5, 48, 8);
            AnimationHelpers.recordFlags(composer5, false, true, false, false);
        }
    }
}
