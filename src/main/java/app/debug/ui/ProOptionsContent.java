/*
 * Holds two unrelated composable bodies chosen by classId. The first constructor sets 0 and builds
 * the Pro purchase card. The second sets 1 and builds a strip of marks inside a
 * BoxWithConstraints. The ten Object fields are shared slots whose meaning depends on classId, and
 * each branch casts them back to the types its own constructor stored. Both branches emit in the
 * same order: try to skip, open replaceable groups, read density, layout direction and view
 * configuration, start and create or reuse a layout node, set its values, then add children and
 * close the groups.
 */
package app.debug.ui;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.g1_2;

import alignment.AlignmentConstants;
import animation.AnimationHelpers;
import app.colorpicker.ChartUtils;
import app.compose.AlignmentCompanion;
import app.compose.BoxMeasurer;
import app.compose.BoxWithConstraintsScope;
import app.compose.CardScope;
import app.compose.ColumnMeasurer;
import app.compose.ColumnScope;
import app.compose.ConstraintsScope;
import app.compose.ModifierExtensions;
import app.compose.VerticalArrangement;
import app.export.FloatLogMessage;
import app.expr.ui.ParameterSets;
import app.imagefx.ui.UiUtilsKt;
import app.jobs.LazyScrollUtils;
import app.media.ModelContext;
import app.preferences2.ExpiryMode;
import app.selector.CustomMeasurePolicy;
import app.selector.DisplayItemAction;
import app.selector.ObserveOnceEffect;
import app.selector.ObserveUpdatesEffect;
import app.selector.VisibleItems;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import billing.BillingManager;
import billing.IapViewModel;
import billing.products.ProductDetails;
import collections.EmptyList;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ProvidedValue;
import compose.runtime.internal.ReadableState;
import kotlin.Unit;
import functions.ActionCallback;
import functions.Evaluator;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import geometry.Density;
import geometry.FloatFormatter;
import geometry.LayoutDirection;
import input.PointerInputModifiers;
import jvm.Intrinsics;
import lambdas.ComposableLambda;
import markers.Sentinel;
import material.ColorScheme;
import material.ComposeNodeFactory;
import material.TextComponent;
import material.ThemeLocals2;
import measure.MeasurePolicy;
import node.LayoutComponents;
import node.LayoutNodeFactory;
import billing.Availability;
import runtime.ComposeRuntime;
import app.cymevia.ui.NodeSetter;
import shapes.ShapeFactory;
import text.ExpressionParser;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;

import java.util.List;
import java.util.Map;

public final class ProOptionsContent extends AbstractLogMessage implements ResolutionContentFn {
    // Selects which of the two lambda bodies invoke runs
    public final int classId;
    /**
     * In the card branch this is the ModelContext used for strings. In the marks branch it is the
     * Modifier the box fills through matchParentSize.
     */
    public final Object $context;
    /**
     * Holds the card title for classId 0. For classId 1 it holds the scroll state, which is read
     * as a ReadableState and is the first remember key.
     */
    public final Object $title;
    public final Object $viewModel;
    public final Object $productDetails;
    /**
     * The monthly price text in branch 0. In branch 1 it is the touch state, which also keys the
     * one-shot effect.
     */
    public final Object $proProductDetails;
    public final Evaluator $onPurchaseResult;
    /**
     * In branch 0 it only shapes the section flags. In branch 1 it is the index of the mark that
     * pulses, and it is also a remember key.
     */
    public final int $repeatPickCount;
    /**
     * In branch 0 it is the expiry mode, which chooses between the one-time purchase section and
     * the notice. In branch 1 it is the list of marks.
     */
    public final Object $expiryModeLabel;
    public final Object $productDetailsOneTime;
    public final Object $proProductDetailsOneOff;

    /**
     * Card constructor: sets classId 0 and fills the slots with the context, texts, view model,
     * both product details and the purchase callback.
     */
    public ProOptionsContent(ModelContext modelContext, String title, IapViewModel iapViewModel, ProductDetails productDetails, String proProductDetails, Evaluator evaluator, int repeatPickCount, ExpiryMode expiryModeLabel, ProductDetails productDetailsOneTime, String proProductDetailsOneOff) {
        super(3);
        this.classId = 0;
        this.$context = modelContext;
        this.$title = title;
        this.$viewModel = iapViewModel;
        this.$productDetails = productDetails;
        this.$proProductDetails = proProductDetails;
        this.$onPurchaseResult = evaluator;
        this.$repeatPickCount = repeatPickCount;
        this.$expiryModeLabel = expiryModeLabel;
        this.$productDetailsOneTime = productDetailsOneTime;
        this.$proProductDetailsOneOff = proProductDetailsOneOff;
        int i2 = 5 ^ 0;
    }

    /**
     * Marks constructor: sets classId 1. The states go into slots named for the card branch, for
     * example centerState into $viewModel and itemsState into $productDetailsOneTime.
     */
    public ProOptionsContent(Modifier modifier, Flag scrollState, Flag touchState, Flag anchorState, Flag centerState, Flag progressState, Flag itemsState, int repeatPickCount, Evaluator evaluator, List list) {
        super(3);
        this.classId = 1;
        this.$context = modifier;
        this.$title = scrollState;
        this.$proProductDetails = touchState;
        this.$proProductDetailsOneOff = anchorState;
        this.$viewModel = centerState;
        this.$productDetails = progressState;
        this.$productDetailsOneTime = itemsState;
        this.$repeatPickCount = repeatPickCount;
        this.$onPurchaseResult = evaluator;
        this.$expiryModeLabel = list;
        int i2 = 7 | 2;
        int i3 = 1 << 4;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Integer zero = 0;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        int repeatPickCount = this.$repeatPickCount;
        // Any classId other than 0 runs the marks body. The final field is only ever set to 0 or
        // 1, by the two constructors.
        switch (this.classId) {
            case 0: {
                CardScope cardScope = (CardScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Nothing changed since the last composition: skip this group
                if ((changed & 81) == 16) {
                    Composer2 skippingComposer = (Composer2) composer;
                    if (skippingComposer.skipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // These casts rely on classId 0, so the slots hold the types the card constructor
                // stored. A mismatched slot would throw ClassCastException.
                ModelContext modelContext = (ModelContext) this.$context;
                String title = (String) this.$title;
                IapViewModel iapViewModel = (IapViewModel) this.$viewModel;
                ProductDetails productDetails = (ProductDetails) this.$productDetails;
                String proProductDetails = (String) this.$proProductDetails;
                Evaluator evaluator = this.$onPurchaseResult;
                ExpiryMode expiryMode = (ExpiryMode) this.$expiryModeLabel;
                ProductDetails productDetailsOneTime = (ProductDetails) this.$productDetailsOneTime;
                String proProductDetailsOneOff = (String) this.$proProductDetailsOneOff;
                Composer2 columnComposer = (Composer2) composer;
                // This is the same column emission as the Plus card. The difference is that view
                // configuration is set directly, and enableReusing and the materializer call come
                // before content group 2058660585 opens.
                columnComposer.startReplaceableGroup(-483455358);
                VerticalArrangement arrangement = AlignmentCompanion.defaultAlignment;
                MeasurePolicy measurePolicy = ColumnMeasurer.columnMeasurePolicy(columnComposer);
                columnComposer.startReplaceableGroup(-1323940314);
                Density density = (Density) columnComposer.consume(g1_2.e);
                LayoutDirection layoutDirection = (LayoutDirection) columnComposer.consume(g1_2.k);
                ViewConfiguration viewConfiguration = (ViewConfiguration) columnComposer.consume(g1_2.p);
                LayoutComponents.INSTANCE.getClass();
                ComposeNodeFactory constructor = LayoutNodeFactory.Constructor;
                ComposableLambda materializer = androidx.compose.ui.layout.a_2.k(companion);
                // If checkApplier returns, throw null raises NullPointerException, so no node
                // reaches another applier.
                if (!(columnComposer.applier instanceof ApplierImpl)) {
                    ComposeRuntime.checkApplier();
                    throw null;
                }
                columnComposer.startNode();
                if (columnComposer.inserting) {
                    columnComposer.createNode(constructor);
                } else {
                    columnComposer.useNode();
                }
                columnComposer.reusing = false;
                ComposeRuntime.setNodeValue(columnComposer, measurePolicy, LayoutNodeFactory.SetMeasurePolicy);
                ComposeRuntime.setNodeValue(columnComposer, density, LayoutNodeFactory.SetDensity);
                ComposeRuntime.setNodeValue(columnComposer, layoutDirection, LayoutNodeFactory.SetLayoutDirection);
                ComposeRuntime.setNodeValue(columnComposer, viewConfiguration, LayoutNodeFactory.SetViewConfiguration);
                columnComposer.enableReusing();
                materializer.invoke(new ProvidedValue(columnComposer), columnComposer, zero);
                columnComposer.startReplaceableGroup(2058660585);
                ColumnScope columnScope = ColumnScope.INSTANCE;
                ChartUtils.SimpleText(0, columnComposer, modelContext.getString("pro_option_title"));
                float spacing = 16;
                UiUtilsKt.CenteredColumn(ModifierExtensions.padding(companion, spacing), columnComposer, 6);
                TextComponent.Text(title, UiUtilsKt.paddingAll(companion, spacing), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, columnComposer, 48, 0, 131068);
                // The label is plain concatenation. For example, a price text of 4.99 gives the
                // buy_pro_button string followed by " - 4.99/month".
                String monthlyLabel = modelContext.getString("buy_pro_button") + " - " + proProductDetails + "/month";
                Availability proTier = Availability.Pro;
                Modifier monthlyModifier = UiUtilsKt.paddingEdges(companion, 0.0f, spacing, 0.0f, 0.0f, 13);
                // Computed once and shared by both sections. With repeatPickCount 1, 1 << 6 is 64
                // and 64 & 3670016 is 0, so the flags stay 12804678. The count changes them only
                // when its shifted bits reach the mask.
                int sectionFlags = repeatPickCount << 6 & 3670016 | 12804678;
                ComposeHelpersKt.ProductDetailsSection(columnScope, iapViewModel, productDetails, monthlyLabel, "monthlypro", proTier, evaluator, monthlyModifier, columnComposer, sectionFlags, 0);
                // The OR separator sits between the monthly section and whichever alternative
                // below is shown.
                TextComponent.Text("OR", columnScope.align(UiUtilsKt.paddingAll(companion, 0), AlignmentConstants.CenterHorizontally), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, columnComposer, 6, 0, 131068);
                // A Renewable expiry mode gets the notice instead of a second purchase button.
                // Every other mode, including null, gets the one-time section.
                if (expiryMode != ExpiryMode.Renewable) {
                    // Each branch opens its own keyed group, and the single endGroup after the if
                    // closes whichever one was opened. Both paths therefore leave the group depth
                    // the same.
                    columnComposer.startReplaceableGroup(-1982911826);
                    // The one-time section uses productDetailsOneTime and the one-off price
                    // followed by " once". It passes an empty product id, plus the same Pro tier,
                    // callback and flags as the monthly section.
                    ComposeHelpersKt.ProductDetailsSection(columnScope, iapViewModel, productDetailsOneTime, modelContext.getString("buy_pro_button") + " - " + proProductDetailsOneOff + " once", "", proTier, evaluator, UiUtilsKt.paddingEdges(companion, 0.0f, 0.0f, 0.0f, spacing, 7), columnComposer, sectionFlags, 0);
                } else {
                    columnComposer.startReplaceableGroup(-1982911553);
                    // The notice has padding both outside and inside a 2-unit border. The border
                    // uses the theme's outline colour, with corners rounded by the spacing value.
                    Modifier noticeModifier = UiUtilsKt.paddingAll(ParameterSets.border(UiUtilsKt.paddingAll(companion, spacing), 2, ((ColorScheme) columnComposer.consume(ThemeLocals2.LocalColorScheme)).outline(), ShapeFactory.roundedCorner(spacing)), spacing);
                    // The text embeds the one-off price and passes through ExpressionParser.parse
                    // before display.
                    TextComponent.Text(ExpressionParser.parse("\n        You have the option to move from your current subscription plan to a one time unlock of the Pro version for "
                            + proProductDetailsOneOff
                            + ".\n        \n        To do so, please cancel your subscription and wait for your plan to expire. \n        \n        Once you are back on the Free plan, you will have the option to purchase the one time unlock for the Pro version. \n    "),
                            noticeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, columnComposer, 0, 0, 131068);
                }
                columnComposer.endGroup(false);
                // Only the first null check sits inside this group. The second check follows after
                // the group closes.
                columnComposer.startReplaceableGroup(-1982911219);
                EmptyList emptyList = EmptyList.INSTANCE;
                BillingManager billingManager = iapViewModel.billingManager;
                // A missing product shows the keys of the billing manager's product details flow.
                // The flow is collected as state with an empty list as its initial value, and the
                // result is cast to Map.
                if (productDetails == null) {
                    TextComponent.Text("productDetailsSubscription is null! existing keys: " + ((Map) ComposeRuntime.collectAsState(billingManager.getProductDetailsFlow(), emptyList, null, columnComposer, 2).getValue()).keySet(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, columnComposer, 0, 0, 131070);
                }
                columnComposer.endGroup(false);
                if (productDetailsOneTime == null) {
                    TextComponent.Text("productDetailsOneTime is null! existing keys: " + ((Map) ComposeRuntime.collectAsState(billingManager.getProductDetailsFlow(), emptyList, null, columnComposer, 2).getValue()).keySet(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, columnComposer, 0, 0, 131070);
                }
                // This is the final call on the column composer in this branch, made after the
                // optional diagnostic texts.
                AnimationHelpers.recordFlags(columnComposer, false, true, false, false);
                return unit;
            }
            default: {
                // Marks body: runs inside BoxWithConstraints and draws only the marks whose
                // positions fall within one box width around the centre state.
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // Nothing changed since the last composition: skip this group
                if ((((changed & 14) == 0 ? changed | (((Composer2) composer).changed(boxScope) ? 4 : 2) : changed) & 91) == 18) {
                    Composer2 skippingComposer = (Composer2) composer;
                    if (skippingComposer.skipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // maxWidth comes from the box constraints. It sizes the visible window and also
                // keys the width side effect.
                float maxWidth = ((ConstraintsScope) boxScope).maxWidth();
                float rowHeight = 80;
                Modifier sizeModifier = ModifierExtensions.matchParentSize((Modifier) this.$context);
                // Eight keys decide whether the update effect is rebuilt: the six states,
                // repeatPickCount and the evaluator.
                Object[] keys = new Object[8];
                ReadableState scrollState = (ReadableState) this.$title;
                keys[0] = scrollState;
                Flag touchState = (Flag) this.$proProductDetails;
                keys[1] = touchState;
                Flag anchorState = (Flag) this.$proProductDetailsOneOff;
                keys[2] = anchorState;
                Flag centerState = (Flag) this.$viewModel;
                keys[3] = centerState;
                Flag progressState = (Flag) this.$productDetails;
                keys[4] = progressState;
                Flag itemsState = (Flag) this.$productDetailsOneTime;
                keys[5] = itemsState;
                keys[6] = repeatPickCount;
                Evaluator evaluator = this.$onPurchaseResult;
                keys[7] = evaluator;
                Composer2 boxComposer = (Composer2) composer;
                boxComposer.startReplaceableGroup(-568225417);
                boolean keysChanged = false;
                // Using |= rather than a short-circuit keeps all eight changed calls running on
                // every composition, even after an earlier key has reported a change.
                for (int i = 0; i < 8; i++) {
                    keysChanged |= boxComposer.changed(keys[i]);
                }
                Object updatesEffect = boxComposer.rememberedValue();
                Sentinel empty = androidx.compose.ui.platform.n0_2.K;
                // The effect is rebuilt when any key changed or when the remembered value equals
                // empty. Otherwise the earlier instance is reused.
                if (keysChanged || updatesEffect == empty) {
                    // The constructor order differs from the key order: itemsState and
                    // progressState come last here, followed by a null.
                    updatesEffect = new ObserveUpdatesEffect(scrollState, touchState, anchorState, centerState, repeatPickCount, evaluator, itemsState, progressState, null);
                    boxComposer.updateRememberedValue(updatesEffect);
                }
                boxComposer.endGroup(false);
                // The update effect and then the one-shot effect are chained as pointer input
                // handlers on the size modifier. The one-shot effect is recreated only when
                // touchState changes.
                Modifier updatesModifier = PointerInputModifiers.pointerInput(sizeModifier, unit, (SuspendFunction2) updatesEffect);
                boxComposer.startReplaceableGroup(1157296644);
                boolean touchChanged = boxComposer.changed(touchState);
                Object onceEffect = boxComposer.rememberedValue();
                if (touchChanged || onceEffect == empty) {
                    onceEffect = new ObserveOnceEffect(touchState, null);
                    boxComposer.updateRememberedValue(onceEffect);
                }
                boxComposer.endGroup(false);
                Modifier boxModifier = PointerInputModifiers.pointerInput(updatesModifier, unit, (SuspendFunction2) onceEffect);
                List marks = (List) this.$expiryModeLabel;
                boxComposer.startReplaceableGroup(733328855);
                Alignment boxAlignment = AlignmentConstants.CenterVertically;
                MeasurePolicy boxMeasurePolicy = BoxMeasurer.rememberBoxMeasurePolicy(boxAlignment, false, boxComposer);
                boxComposer.startReplaceableGroup(-1323940314);
                CompositionLocal densityLocal = g1_2.e;
                Density density = (Density) boxComposer.consume(densityLocal);
                CompositionLocal layoutDirectionLocal = g1_2.k;
                LayoutDirection layoutDirection = (LayoutDirection) boxComposer.consume(layoutDirectionLocal);
                CompositionLocal viewConfigurationLocal = g1_2.p;
                ViewConfiguration viewConfiguration = (ViewConfiguration) boxComposer.consume(viewConfigurationLocal);
                LayoutComponents.INSTANCE.getClass();
                ComposeNodeFactory constructor = LayoutNodeFactory.Constructor;
                ComposableLambda boxMaterializer = androidx.compose.ui.layout.a_2.k(boxModifier);
                // The applier check is made once here. Its result is reused for the row and for
                // every mark, because the same composer emits them.
                boolean validApplier = boxComposer.applier instanceof ApplierImpl;
                if (!validApplier) {
                    ComposeRuntime.checkApplier();
                    throw null;
                }
                boxComposer.startNode();
                if (boxComposer.inserting) {
                    boxComposer.createNode(constructor);
                } else {
                    boxComposer.useNode();
                }
                boxComposer.reusing = false;
                NodeSetter setMeasurePolicy = LayoutNodeFactory.SetMeasurePolicy;
                ComposeRuntime.setNodeValue(boxComposer, boxMeasurePolicy, setMeasurePolicy);
                NodeSetter setDensity = LayoutNodeFactory.SetDensity;
                ComposeRuntime.setNodeValue(boxComposer, density, setDensity);
                NodeSetter setLayoutDirection = LayoutNodeFactory.SetLayoutDirection;
                ComposeRuntime.setNodeValue(boxComposer, layoutDirection, setLayoutDirection);
                NodeSetter setViewConfiguration = LayoutNodeFactory.SetViewConfiguration;
                ComposeRuntime.setNodeValue(boxComposer, viewConfiguration, setViewConfiguration);
                boxComposer.enableReusing();
                boxMaterializer.invoke(new ProvidedValue(boxComposer), boxComposer, zero);
                boxComposer.startReplaceableGroup(2058660585);
                // The visible window is the center plus or minus half the width. For maxWidth 400
                // and center 1000 it runs from 800 to 1200. findVisibleItems receives the
                // positions and this range and returns the start and end indices used below. The
                // center state is read twice.
                List positions = (List) itemsState.getValue();
                float center = ((FloatFormatter) centerState.getValue()).value;
                float halfWidth = maxWidth / 2;
                VisibleItems visibleItems = LazyScrollUtils.findVisibleItems(positions, center - halfWidth, ((FloatFormatter) centerState.getValue()).value + halfWidth);
                // maxWidth wrapped in a FloatFormatter is the key for the remembered width
                // callback. The callback is recreated only when the width changes and is handed to
                // SideEffect on every composition.
                FloatFormatter widthKey = new FloatFormatter(maxWidth);
                boxComposer.startReplaceableGroup(1157296644);
                boolean widthChanged = boxComposer.changed(widthKey);
                Object widthEffect = boxComposer.rememberedValue();
                if (widthChanged || widthEffect == empty) {
                    widthEffect = new FloatLogMessage(3, maxWidth);
                    boxComposer.updateRememberedValue(widthEffect);
                }
                boxComposer.endGroup(false);
                UiUtilsKt.SideEffect((ActionCallback) widthEffect, boxComposer);
                int endIndex = visibleItems.endIndex;
                // Row and marks are emitted only when endIndex is 0 or above. Below 0 the box gets
                // no row child.
                if (endIndex >= 0) {
                    // The row is padded by the 80-unit rowHeight value and measured by a
                    // CustomMeasurePolicy built over the visible items.
                    Modifier rowModifier = ModifierExtensions.padding(companion, rowHeight);
                    CustomMeasurePolicy rowMeasurePolicy = new CustomMeasurePolicy(0, visibleItems);
                    boxComposer.startReplaceableGroup(-1323940314);
                    Density rowDensity = (Density) boxComposer.consume(densityLocal);
                    LayoutDirection rowLayoutDirection = (LayoutDirection) boxComposer.consume(layoutDirectionLocal);
                    ViewConfiguration rowViewConfiguration = (ViewConfiguration) boxComposer.consume(viewConfigurationLocal);
                    ComposableLambda rowMaterializer = androidx.compose.ui.layout.a_2.k(rowModifier);
                    if (!validApplier) {
                        ComposeRuntime.checkApplier();
                        throw null;
                    }
                    boxComposer.startNode();
                    if (boxComposer.inserting) {
                        boxComposer.createNode(constructor);
                    } else {
                        boxComposer.useNode();
                    }
                    boxComposer.reusing = false;
                    ComposeRuntime.setNodeValue(boxComposer, rowMeasurePolicy, setMeasurePolicy);
                    ComposeRuntime.setNodeValue(boxComposer, rowDensity, setDensity);
                    ComposeRuntime.setNodeValue(boxComposer, rowLayoutDirection, setLayoutDirection);
                    ComposeRuntime.setNodeValue(boxComposer, rowViewConfiguration, setViewConfiguration);
                    boxComposer.enableReusing();
                    rowMaterializer.invoke(new ProvidedValue(boxComposer), boxComposer, zero);
                    boxComposer.startReplaceableGroup(2058660585);
                    // subList's end is exclusive, so endIndex is bumped to include the last
                    // visible mark: start 2 and end 4 give subList(2, 5), which is marks 2, 3 and
                    // 4. marks needs at least endIndex + 1 entries and startIndex may not exceed
                    // that, or subList throws IndexOutOfBoundsException.
                    endIndex++;
                    // index starts at the first visible mark's position in marks. Comparing it
                    // with repeatPickCount therefore selects by list index, not by visible order.
                    int index = visibleItems.startIndex;
                    // Each element is cast to Engine as the loop reads it, so any other element
                    // type throws ClassCastException.
                    for (Engine engine : (List<Engine>) marks.subList(index, endIndex)) {
                        // Each mark is its own layout node, offset by its engine position and
                        // using the box alignment for its measure policy.
                        Modifier markModifier = ModifierExtensions.offsetBy(companion, engine.position);
                        MeasurePolicy markMeasurePolicy = AnimationHelpers.rememberPainter(boxComposer, 733328855, boxAlignment, false, boxComposer, -1323940314);
                        Density markDensity = (Density) boxComposer.consume(g1_2.e);
                        LayoutDirection markLayoutDirection = (LayoutDirection) boxComposer.consume(g1_2.k);
                        ViewConfiguration markViewConfiguration = (ViewConfiguration) boxComposer.consume(g1_2.p);
                        LayoutComponents.INSTANCE.getClass();
                        ComposeNodeFactory markConstructor = LayoutNodeFactory.Constructor;
                        ComposableLambda markMaterializer = androidx.compose.ui.layout.a_2.k(markModifier);
                        if (!validApplier) {
                            ComposeRuntime.checkApplier();
                            throw null;
                        }
                        boxComposer.startNode();
                        if (boxComposer.inserting) {
                            boxComposer.createNode(markConstructor);
                        } else {
                            boxComposer.useNode();
                        }
                        boxComposer.reusing = false;
                        ComposeRuntime.setNodeValue(boxComposer, markMeasurePolicy, LayoutNodeFactory.SetMeasurePolicy);
                        ComposeRuntime.setNodeValue(boxComposer, markDensity, LayoutNodeFactory.SetDensity);
                        ComposeRuntime.setNodeValue(boxComposer, markLayoutDirection, LayoutNodeFactory.SetLayoutDirection);
                        ComposeRuntime.setNodeValue(boxComposer, markViewConfiguration, LayoutNodeFactory.SetViewConfiguration);
                        boxComposer.enableReusing();
                        markMaterializer.invoke(new ProvidedValue(boxComposer), boxComposer, zero);
                        boxComposer.startReplaceableGroup(2058660585);
                        // A DisplayItemAction is remembered per engine and handed to SideEffect on
                        // each composition.
                        boxComposer.startReplaceableGroup(1157296644);
                        boolean engineChanged = boxComposer.changed(engine);
                        Object displayAction = boxComposer.rememberedValue();
                        if (engineChanged || displayAction == empty) {
                            displayAction = new DisplayItemAction(engine, 1);
                            boxComposer.updateRememberedValue(displayAction);
                        }
                        boxComposer.endGroup(false);
                        UiUtilsKt.SideEffect((ActionCallback) displayAction, boxComposer);
                        // Only the mark at the selected index pulses with the progress
                        engine.render(index == repeatPickCount ? UiUtilsKt.smoothStepClamped(0.5f, 0.2f, Math.abs(LazyScrollUtils.fractionOf(progressState) % 1 - 0.5f)) : 0.0f, boxComposer);
                        // These four closes balance what was opened for this mark, and the single
                        // true call matches this mark's startNode. Dropping or reordering one
                        // would shift every group that follows.
                        boxComposer.endGroup(false);
                        boxComposer.endGroup(true);
                        boxComposer.endGroup(false);
                        boxComposer.endGroup(false);
                        // Advancing index with each mark keeps it equal to that mark's position in
                        // marks.
                        index++;
                    }
                    // Closes the row's content group, the row node and the row's outer group, in
                    // reverse of their opening order.
                    boxComposer.endGroup(false);
                    boxComposer.endGroup(true);
                    boxComposer.endGroup(false);
                }
                // Runs whether or not the row was emitted, and is the last call on the box
                // composer.
                AnimationHelpers.recordFlags(boxComposer, false, true, false, false);
                return unit;
            }
        }
    }
}
