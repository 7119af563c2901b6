/*
 * Runs one of many composable or layout bodies through a single three-argument callback, and
 * caseIndex picks the body. invoke handles cases 0, 3, 6 and 7 itself. It passes cases 1, 2, 4 and
 * 5 to createModifier, cases 11 and 12 to renderItem, and every other index to drawButtonContent.
 * Each helper switches on caseIndex again. Case 4 of createModifier builds a remembered
 * TextLayoutCache and wraps it in a new ComposeLambda with caseIndex 3, whose invoke later reads
 * that cache's minSize while measuring. Every body that starts a replaceable group ends it before
 * returning, and that pairing must hold.
 */
package animation;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.n0_2;

import alignment.AlignmentConstants;

import checks.Intrinsics;

import collections.EmptyList;

import composables.ComposableLambda;

import app.delayed.ComposableSlot;

import kotlin.Unit;

import app.effects2.DefaultShape;
import app.effects2.EditorViewModel2;
import app.effects2.EffectStatus;
import app.effects2.Notice;

import expr.NamedModality;

import textstyle.FontResolver;
import textstyle.FontResolverImpl;

import foundation.BoxLayouts;
import foundation.ChildAlignment;
import foundation.ToolSets;
import app.compose.WeightModifier;

import functions.Evaluator;
import functions.TriFunction;

import graphics.ColorStore;

import app.ui.FlowActionLambda;

import helpers.ExpressionParser;

import icons.Circle;

import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureScope;
import layout.Placeable;

import app.lazy.MaxSizeStates;

import billing.Availability;

import magnifier.MagnifierDefaults;
import magnifier.MagnifierFactory;
import magnifier.MagnifierSource;

import material.ColorScheme;
import material.ComposeNodeFactory;
import material.TextComponent;
import material.ThemeColors;
import material.ThemeLocals;
import material.ThemeLocals2;

import modifier.AlignmentValue;
import modifier.Modifier;
import modifier.ModifierCompanion;

import androidx.navigation.NavBackStackEntry;

import node.LayoutComponents;
import node.LayoutNodeFactory;

import rendering.ContentRenderer;

import requests.ObservableRequestSource;
import requests.RequestModifier;
import requests.RequestParent;
import requests.RequestSource;
import requests.RequestTarget;
import requests.Requester;

import app.media.AssetFiles;
import app.media.ModelContext;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ProvidedValue;
import compose.runtime.internal.ReadableState;

import runtimehelpers.ComposeRuntime;

import app.colorpicker.ChartUtils;

import sentinel.SlotMarker;

import style.TextAlignment;

import support.AbstractLambda;
import app.ui2.StyleOptions;

import app.jobs.TextLayoutCache;
import app.jobs.TextSizeMeasurer;

import textstyle.SpanStyle;
import textstyle.TextStyle;

import theme.ColorLocals;
import app.cymevia.ui.ListComponents;
import theme.Palette;

import transitions.AnimationScope;
import transitions.AnimationValue;

import units.Constraints;
import units.Density;
import units.IntSize;
import units.LayoutDirection;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Three-argument composable lambda; caseIndex selects which body runs on the captured value.
 */
public final class ComposeLambda extends AbstractLambda implements TriFunction {
    /**
     * Selects the body that invoke and its helpers run. It must match the runtime type of captured
     * for that case, or a cast throws ClassCastException.
     */
    public final int caseIndex;
    /**
     * Single value each body casts to its own type, such as an AnimationValue for case 0, a
     * TextLayoutCache for case 3 or a String for case 10.
     */
    public final Object captured;

    public ComposeLambda(int caseIndex, Object captured) {
        // Passes 3 as the arity to the base lambda, matching the three parameters of invoke.
        super(3);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared return value for every body that returns nothing meaningful. Only cases 0 and 3
        // and the modifier cases return something else.
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        switch (caseIndex) {
            case 0: {
                AnimationScope scope = (AnimationScope) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                // Case 0 ignores p3 apart from unboxing it. It returns the captured AnimationValue
                // unchanged inside an empty replaceable group, so the same state object comes back
                // on every call.
                Intrinsics.checkNotNullParameter(scope, "$this$animateFloat");
                Composer2 composer2 = (Composer2) composer;
                composer2.startReplaceableGroup(438406499);
                AnimationValue state = (AnimationValue) captured;
                // Closes the group opened two lines above. Removing either call would unbalance
                // the composer's group stack.
                composer2.end(false);
                return state;
            }
            case 1: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                // Cases 1, 2, 4 and 5 all forward to createModifier, which switches on caseIndex
                // again. Index 5 falls into that method's default branch.
                return createModifier(modifier, composer);
            }
            case 2: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                return createModifier(modifier, composer);
            }
            case 3: {
                // Measure block for the modifier built in createModifier case 4. Here captured is
                // that TextLayoutCache, and the three arguments are the measure scope, the child
                // and its incoming constraints.
                MeasureScope measureScope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                // Constraints are unwrapped to their packed long form so the static Constraints
                // helpers can read min and max width and height.
                long constraints = ((Constraints) p3).value;
                Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable, "measurable");
                // The result of this call is discarded, so it does not affect the constraints used
                // below.
                ToolSets.paddingValues(0.0f, 3);
                // minSize holds a width and height packed in one long. The width is the high 32
                // bits, which is why it is shifted right by 32, and the height is read through
                // IntSize.height.
                long sizeKey = ((TextLayoutCache) captured).minSize;
                // Each stored dimension is clamped into the incoming range and passed to
                // Constraints.copy. For example, a stored width of 120 with a width range of 0 to
                // 100 gives coerceIn(120, 0, 100) = 100, and a height of 40 with a range of 0 to
                // 300 stays 40. The child is then measured under the copied constraints.
                Placeable placeable = measurable.measure(Constraints.copy(constraints, ExpressionParser.coerceIn((int) (sizeKey >> 32), Constraints.minWidth(constraints), Constraints.maxWidth(constraints)), 0, ExpressionParser.coerceIn(IntSize.height(sizeKey), Constraints.minHeight(constraints), Constraints.maxHeight(constraints)), 0, 10));
                int width = placeable.width;
                int height = placeable.height;
                // The placeable goes into the placement block handed to layout. The reported size
                // is exactly the measured child's width and height, with no alignment lines.
                MeasureLambda measureLambda = new MeasureLambda(placeable, 5);
                return measureScope.layout(width, height, EmptyList.INSTANCE, measureLambda);
            }
            case 4: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                return createModifier(modifier, composer);
            }
            case 5: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                return createModifier(modifier, composer);
            }
            case 6: {
                // p1 supplies the composer of the node being updated, while p2 is the surrounding
                // composer. Both are needed below.
                Composer innerComposer = ((ProvidedValue) p1).composer;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(innerComposer, "$this$null");
                // The captured modifier is materialized against the outer composer p2. The result
                // is then written to the node through innerComposer.
                Modifier modifier = DefaultShape.materialize(composer, (Modifier) captured);
                Composer2 composer2 = (Composer2) innerComposer;
                composer2.startReplaceableGroup(509942095);
                LayoutComponents.Companion.getClass();
                // Sets the materialized modifier on the node via the LayoutNodeFactory setter,
                // inside its own replaceable group.
                ComposeRuntime.set(innerComposer, modifier, LayoutNodeFactory.setModifier);
                composer2.end(false);
                return unit;
            }
            case 7: {
                // Case 7 receives a navigation back-stack entry and only checks that it is
                // non-null. The screen content comes entirely from the captured EditorViewModel2.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                EditorViewModel2 viewModel = (EditorViewModel2) captured;
                // Renders the screen with the view model's model and its repository. The 72 is
                // passed through unchanged as the flags argument.
                ChartUtils.screen(viewModel.getModel(), viewModel.repository, composer, 72);
                return unit;
            }
            case 8:
                // Cases 8 to 10, 13 to 16, and any index without its own case share
                // drawButtonContent, which dispatches on caseIndex again.
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 9:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 10:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 11:
                // Cases 11 and 12 render lazy-list items. renderItem handles 11 explicitly and
                // sends 12 to its default branch.
                renderItem((MaxSizeStates) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 12:
                renderItem((MaxSizeStates) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 13:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 14:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 15:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 16:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            default:
                drawButtonContent((WeightModifier) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
        }
    }

    /**
     * Builds the modifier for cases 1, 2, 4 and 5. Each branch uses the same remember pattern:
     * read nextSlot, and only when a key changed or the slot still holds emptySlot compute a new
     * value and store it with updateValue. Otherwise the stored value is reused across
     * recompositions. The receiver modifier is only null-checked, except in the default branch,
     * which composes onto it.
     */
    public final Modifier createModifier(Modifier modifier, Composer composer) {
        // Marker that nextSlot returns for a slot never written. Comparing against it detects the
        // first composition.
        SlotMarker emptySlot = n0_2.K;
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        switch (caseIndex) {
            case 1: {
                Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                Composer2 composer2 = (Composer2) composer;
                composer2.startReplaceableGroup(-992853993);
                RequestParent parent = DefaultShape.defaultParent(composer2);
                composer2.startReplaceableGroup(1157296644);
                // The RequestModifier is recreated only when the parent differs from the one seen
                // last time. Otherwise the same instance is returned, keeping its identity stable.
                boolean changed = composer2.changed(parent);
                Object result = composer2.nextSlot();
                if (changed || result == emptySlot) {
                    result = new RequestModifier(parent);
                    composer2.updateValue(result);
                }
                composer2.end(false);
                RequestModifier requestModifier = (RequestModifier) result;
                RequestSource effect = (RequestSource) captured;
                // Only observable sources get an effect that observes them and is handed the
                // remembered requestModifier. A plain RequestSource gets no effect.
                if (effect instanceof ObservableRequestSource) {
                    ContentRenderer.ObserveEffect(effect, new EffectLambda(effect, 9, requestModifier), composer2);
                }
                // Ends the outer group opened with the first startReplaceableGroup in this branch.
                // The inner group was already closed after updateValue.
                composer2.end(false);
                return requestModifier;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                Composer2 composer2 = (Composer2) composer;
                composer2.startReplaceableGroup(-852052847);
                RequestParent parent = DefaultShape.defaultParent(composer2);
                composer2.startReplaceableGroup(1157296644);
                boolean changed = composer2.changed(parent);
                Object result = composer2.nextSlot();
                if (changed || result == emptySlot) {
                    // A Requester is remembered keyed on the parent, the same way as in case 1.
                    result = new Requester(parent);
                    composer2.updateValue(result);
                }
                composer2.end(false);
                Requester requester = (Requester) result;
                RequestTarget request = (RequestTarget) captured;
                requester.getClass();
                Intrinsics.checkNotNullParameter(request, "<set-?>");
                // The target is reassigned on every composition rather than remembered. A new
                // captured RequestTarget therefore takes effect without recreating the Requester.
                requester.target = request;
                composer2.end(false);
                return requester;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                Composer2 composer2 = (Composer2) composer;
                composer2.startReplaceableGroup(1582736677);
                // Density, font resolver and layout direction come from composition locals. Each
                // one is a key for the remembered values below.
                Density density = (Density) composer2.consume(g1_2.e);
                FontResolver fontResolver = (FontResolver) composer2.consume(g1_2.h);
                LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(g1_2.k);
                TextStyle style = (TextStyle) captured;
                composer2.startReplaceableGroup(511388516);
                // Resolving style defaults is redone only when the captured style or the layout
                // direction changes. The bitwise OR evaluates both changed calls, so both keys are
                // always recorded.
                boolean changed3 = composer2.changed(style) | composer2.changed(layoutDirection);
                Object result3 = composer2.nextSlot();
                if (changed3 || result3 == emptySlot) {
                    result3 = StyleOptions.resolveDefaults(style, layoutDirection);
                    composer2.updateValue(result3);
                }
                composer2.end(false);
                TextStyle resolvedStyle = (TextStyle) result3;
                composer2.startReplaceableGroup(511388516);
                boolean changed4 = composer2.changed(fontResolver) | composer2.changed(resolvedStyle);
                Object result4 = composer2.nextSlot();
                if (changed4 || result4 == emptySlot) {
                    SpanStyle spanStyle = resolvedStyle.spanStyle;
                    t1.u_2 fontFamily = spanStyle.fontFamily;
                    t1.i0_2 fontWeight = spanStyle.fontWeight;
                    // A missing weight falls back to t1.i0_2.D. A missing style gives 0 and a
                    // missing synthesis gives 1 before resolve is called.
                    if (fontWeight == null) {
                        fontWeight = t1.i0_2.D;
                    }
                    t1.c0_2 fontStyle = spanStyle.fontStyle;
                    int styleValue = fontStyle != null ? fontStyle.a : 0;
                    t1.d0_2 fontSynthesis = spanStyle.fontSynthesis;
                    // The font is resolved again only when the resolver or the resolved style
                    // changes. The result is a readable state whose value is the typeface.
                    result4 = ((FontResolverImpl) fontResolver).resolve(fontFamily, fontWeight, styleValue, fontSynthesis != null ? fontSynthesis.a : 1);
                    composer2.updateValue(result4);
                }
                composer2.end(false);
                ReadableState readableState = (ReadableState) result4;
                composer2.startReplaceableGroup(-492369756);
                // This slot has no keys, so the TextLayoutCache is built once with the first
                // inputs and kept. Later input changes are applied through the comparison below
                // instead of through a new instance.
                Object result5 = composer2.nextSlot();
                if (result5 == emptySlot) {
                    result5 = new TextLayoutCache(layoutDirection, density, fontResolver, style, readableState.getValue());
                    composer2.updateValue(result5);
                }
                composer2.end(false);
                TextLayoutCache measurer = (TextLayoutCache) result5;
                Object typeface = readableState.getValue();
                measurer.getClass();
                Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
                Intrinsics.checkNotNullParameter(density, "density");
                Intrinsics.checkNotNullParameter(fontResolver, "fontFamilyResolver");
                Intrinsics.checkNotNullParameter(resolvedStyle, "resolvedStyle");
                Intrinsics.checkNotNullParameter(typeface, "typeface");
                // The stored inputs are refreshed, and minSize is measured again, only when at
                // least one of the five inputs differs. Layout direction is compared by identity
                // and the others with areEqual. When nothing changed, the earlier measurement is
                // kept, which saves repeated text measurement on recomposition.
                if (layoutDirection != measurer.layoutDirection || !Intrinsics.areEqual(density, measurer.density) || !Intrinsics.areEqual(fontResolver, measurer.fontFamilyResolver) || !Intrinsics.areEqual(resolvedStyle, measurer.resolvedStyle) || !Intrinsics.areEqual(typeface, measurer.typeface)) {
                    measurer.layoutDirection = layoutDirection;
                    measurer.density = density;
                    measurer.fontFamilyResolver = fontResolver;
                    measurer.resolvedStyle = resolvedStyle;
                    measurer.typeface = typeface;
                    // minSize comes from measuring TextSizeMeasurer.sampleText with the resolved
                    // style. Case 3 later reads this value as the child's minimum size.
                    measurer.minSize = TextSizeMeasurer.measureTextSize(resolvedStyle, density, fontResolver, TextSizeMeasurer.sampleText, 1);
                }
                // The cache is captured by a new ComposeLambda with caseIndex 3, which becomes the
                // measure block. Because the cache is mutated in place, that block sees an updated
                // minSize on its next measure pass.
                Modifier then = androidx.compose.ui.layout.a_2.i(ModifierCompanion.INSTANCE, new ComposeLambda(3, measurer));
                composer2.end(false);
                return then;
            }
            default: {
                Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                Composer2 composer2 = (Composer2) composer;
                composer2.startReplaceableGroup(1980580247);
                Density density2 = (Density) composer2.consume(g1_2.e);
                composer2.startReplaceableGroup(-492369756);
                Object result6 = composer2.nextSlot();
                if (result6 == emptySlot) {
                    // An IntSize of zero is stored once as mutable state. It is shared by the
                    // content lambda and the magnifier factory built next.
                    result6 = ComposeRuntime.mutableStateOf(new IntSize(0L));
                    composer2.updateValue(result6);
                }
                composer2.end(false);
                Flag mutableState = (Flag) result6;
                FlowActionLambda content = new FlowActionLambda((MagnifierSource) captured, 3, mutableState);
                composer2.startReplaceableGroup(511388516);
                boolean changed5 = composer2.changed(mutableState) | composer2.changed(density2);
                Object result7 = composer2.nextSlot();
                if (changed5 || result7 == emptySlot) {
                    // The factory is rebuilt only when the state object or the density changes.
                    // The state is remembered without keys, so in practice density is the key that
                    // varies.
                    result7 = new MagnifierFactory(density2, mutableState, 1);
                    composer2.updateValue(result7);
                }
                composer2.end(false);
                Evaluator evaluator = (Evaluator) result7;
                m.i1_2 defaultSpec = MagnifierDefaults.animationSpec;
                Intrinsics.checkNotNullParameter(evaluator, "platformMagnifier");
                ComposedLambda composedLambda = new ComposedLambda(content, 3, evaluator);
                // Composes the receiver with a lambda combining the content built from the
                // captured MagnifierSource and the factory. l1_2.A is passed as the first extra
                // argument.
                Modifier composed = DefaultShape.composed(modifier, l1_2.A, composedLambda);
                composer2.end(false);
                return composed;
            }
        }
    }

    /**
     * Renders the content slot of buttons and dropdown items. Each case null-checks the receiver,
     * then either renders or calls skipToGroupEnd when the masked flags equal 16 and the composer
     * reports skipping.
     */
    public final void drawButtonContent(WeightModifier weightModifier, Composer composer, int i) {
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        switch (caseIndex) {
            case 8:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$DropdownMenuItem");
                // Skip the body when nothing changed and the composer allows skipping.
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    ((ComposableSlot) captured).render(composer, 0);
                    return;
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                    return;
                }
            case 9:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$Button");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    Circle.INSTANCE.getClass();
                    // The icon is looked up for the captured value. It is tinted with the current
                    // value of the palette's tint state, which is re-wrapped in a new ColorStore.
                    Object icon = AssetFiles.iconFor(captured, composer);
                    long colorValue = ((ColorStore) ((Palette) ((Composer2) composer).consume(ColorLocals.localColors)).tintState.getValue()).value;
                    ExpressionParser.icon(icon, null, "", new ColorStore(colorValue), 0.0f, composer, 392, 18);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$DropdownMenuItem");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // The text color comes from the color scheme's textColor. The text fills the
                    // width and gets TextAlignment(5).
                    long colorValue2 = ((ColorScheme) ((Composer2) composer).consume(ThemeLocals2.localColorScheme)).textColor();
                    Modifier padding = ToolSets.fillWidth();
                    TextComponent.Text((String) captured, padding, colorValue2, 0L, null, null, null, 0L, null, new TextAlignment(5), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$DropdownMenuItem");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // Shows the value of the captured map entry, with full width and the same
                    // TextAlignment(5) as case 10.
                    ListComponents.text((String) ((Map.Entry) captured).getValue(), ToolSets.fillWidth(), 0L, 0L, null, null, null, 0L, null, new TextAlignment(5), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            case 14:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$Button");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // Displays the list size minus one. A list of 3 shows "2", and an empty list
                    // shows "-1".
                    ListComponents.text(String.valueOf(((List) captured).size() - 1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            case 15:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$Button");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // The label is "Clear " followed by the captured value's toString.
                    ListComponents.text("Clear " + ((NamedModality) captured), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            case 16:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$Button");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // Shows the label of the captured EffectStatus.
                    TextComponent.Text(((EffectStatus) captured).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            default:
                Intrinsics.checkNotNullParameter(weightModifier, "$this$Button");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // Any index without its own case lands here and expects captured to be a
                    // Notice. The button shows the label of its OK action.
                    TextComponent.Text(((Notice) captured).okAction.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
        }
    }

    /**
     * Renders lazy-list items. Case 11 shows a section title, and every other index, in practice
     * 12, builds a box with a license line. Both skip through skipToGroupEnd under the same flag
     * test as drawButtonContent.
     */
    public final void renderItem(MaxSizeStates maxSizeStates, Composer composer, int i) {
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        switch (caseIndex) {
            case 11:
                Intrinsics.checkNotNullParameter(maxSizeStates, "$this$item");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    // The title text is looked up by the "changelog_title" key in the captured
                    // ModelContext.
                    ChartUtils.sectionTitle(0, composer, ((ModelContext) captured).getString("changelog_title"));
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
            default:
                Intrinsics.checkNotNullParameter(maxSizeStates, "$this$item");
                if ((i & 0x51) != 16 || !((Composer2) composer).getSkipping()) {
                    Modifier modifier = ToolSets.fillSize(ModifierCompanion.INSTANCE);
                    Availability access = (Availability) captured;
                    Composer2 composer2 = (Composer2) composer;
                    composer2.startReplaceableGroup(733328855);
                    // The box's measure policy uses the shared box alignment with false as its
                    // second argument.
                    MeasurePolicy measurePolicy = BoxLayouts.rememberMeasurePolicy(AlignmentConstants.boxAlignment, false, composer2);
                    composer2.startReplaceableGroup(-1323940314);
                    Density density = (Density) composer2.consume(g1_2.e);
                    LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(g1_2.k);
                    j2_2 viewConfiguration = (j2_2) composer2.consume(g1_2.p);
                    LayoutComponents.Companion.getClass();
                    ComposeNodeFactory factory = LayoutNodeFactory.constructor;
                    ComposableLambda materializerOf = androidx.compose.ui.layout.a_2.k(modifier);
                    // Node emission needs an ApplierImpl. With any other applier, invalidApplier
                    // runs and the throw keeps control from continuing.
                    if (!(composer2.applier instanceof ApplierImpl)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    // A new layout node is created only while inserting. During recomposition the
                    // existing node is reused, and the setters below update it.
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    composer2.reusing = false;
                    // Measure policy, density and layout direction are written onto the node in
                    // this order, followed by the view configuration inside the next call.
                    ComposeRuntime.set(composer2, measurePolicy, LayoutNodeFactory.setMeasurePolicy);
                    ComposeRuntime.set(composer2, density, LayoutNodeFactory.setDensity);
                    ComposeRuntime.set(composer2, layoutDirection, LayoutNodeFactory.setLayoutDirection);
                    // Runs the materialized modifier for the box's content together with the
                    // view-configuration guard, passing the listed constant as group key.
                    AnimationHelpers.applyEffectNoComposer(0, materializerOf, AnimationHelpers.createLayoutGuardNoLeak(composer2, viewConfiguration, LayoutNodeFactory.setViewConfiguration, composer2), composer2, 2058660585);
                    AlignmentValue alignment = AlignmentConstants.textAlignment;
                    // The text is aligned with the shared text alignment and padded by 32 on all
                    // sides.
                    Modifier padding = ContentRenderer.paddingAll(new ChildAlignment(alignment, false), 32);
                    TextStyle textStyle = ((ThemeColors) composer2.consume(ThemeLocals.localTheme)).textStyle;
                    // Locale.ROOT makes the upper-casing independent of the device locale, so an
                    // availability that prints as basic always shows as BASIC.
                    String upperCase = access.toString().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    TextComponent.Text("Your current license plan is: ".concat(upperCase), padding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65532);
                    // Called after the text so the text is emitted inside the box before these
                    // flags are recorded.
                    AnimationHelpers.recordFlags(composer2, false, true, false, false);
                    return;
                }
                ((Composer2) composer).skipToGroupEnd();
                return;
        }
    }
}
