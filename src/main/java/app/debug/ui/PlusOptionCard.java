/*
 * Card body that lays out the Plus purchase option as a column. The column holds a localized
 * heading, a centered column, the padded title text and a product section for the monthly Plus
 * product. invoke first tries to skip, then opens the column's groups and reads density, layout
 * direction and view configuration from the composer. Next it emits or reuses the column layout
 * node and sets those values on it before any child is added. The view model, product details and
 * purchase callback captured at construction go straight to ProductDetailsSection.
 */
package app.debug.ui;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.g1_2;

import animation.AnimationHelpers;
import app.colorpicker.ChartUtils;
import app.compose.AlignmentCompanion;
import app.compose.CardScope;
import app.compose.ColumnMeasurer;
import app.compose.ColumnScope;
import app.compose.ModifierExtensions;
import app.compose.VerticalArrangement;
import app.imagefx.ui.UiUtilsKt;
import app.media.ModelContext;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import billing.IapViewModel;
import billing.products.ProductDetails;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import kotlin.Unit;
import functions.Evaluator;
import functions.ResolutionContentFn;
import geometry.Density;
import geometry.LayoutDirection;
import jvm.Intrinsics;
import lambdas.ComposableLambda;
import material.ComposeNodeFactory;
import material.TextComponent;
import measure.MeasurePolicy;
import node.LayoutComponents;
import node.LayoutNodeFactory;
import billing.Availability;
import runtime.ComposeRuntime;
import ui.ModifierCompanion;

public final class PlusOptionCard extends AbstractLogMessage implements ResolutionContentFn {
    public final ModelContext $context;
    public final String $title;
    public final IapViewModel $viewModel;
    public final ProductDetails $productDetails;
    public final String $subscriptionProductDetails;
    public final Evaluator $onPurchaseResult;
    public final int $repeatPickCount;

    /**
     * Each argument is stored unchanged. repeatPickCount is used only when building the flags
     * passed to ProductDetailsSection.
     */
    public PlusOptionCard(ModelContext modelContext, String title, IapViewModel iapViewModel, ProductDetails productDetails, String subscriptionProductDetails, Evaluator evaluator, int repeatPickCount) {
        super(3);
        this.$context = modelContext;
        this.$title = title;
        this.$viewModel = iapViewModel;
        this.$productDetails = productDetails;
        this.$subscriptionProductDetails = subscriptionProductDetails;
        this.$onPurchaseResult = evaluator;
        this.$repeatPickCount = repeatPickCount;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        CardScope cardScope = (CardScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Nothing changed since the last composition: skip this group
        if ((changed & 81) == 16) {
            Composer2 skippingComposer = (Composer2) composer;
            if (skippingComposer.skipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String title = this.$title;
        IapViewModel iapViewModel = this.$viewModel;
        ProductDetails productDetails = this.$productDetails;
        Evaluator evaluator = this.$onPurchaseResult;
        Composer2 columnComposer = (Composer2) composer;
        columnComposer.startReplaceableGroup(-483455358);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        VerticalArrangement arrangement = AlignmentCompanion.defaultAlignment;
        MeasurePolicy measurePolicy = ColumnMeasurer.columnMeasurePolicy(columnComposer);
        columnComposer.startReplaceableGroup(-1323940314);
        // These three values are read before startNode, so they are ready to set on the node right
        // after it is created or reused.
        Density density = (Density) columnComposer.consume(g1_2.e);
        LayoutDirection layoutDirection = (LayoutDirection) columnComposer.consume(g1_2.k);
        ViewConfiguration viewConfiguration = (ViewConfiguration) columnComposer.consume(g1_2.p);
        LayoutComponents.INSTANCE.getClass();
        ComposeNodeFactory constructor = LayoutNodeFactory.Constructor;
        ComposableLambda materializer = androidx.compose.ui.layout.a_2.k(companion);
        // The node may only be emitted through an ApplierImpl. If checkApplier returns, throw null
        // raises NullPointerException, so nothing is emitted into any other applier.
        if (!(columnComposer.applier instanceof ApplierImpl)) {
            ComposeRuntime.checkApplier();
            throw null;
        }
        columnComposer.startNode();
        // While inserting, a new node is built from the constructor. During recomposition the node
        // already at this position is used instead.
        if (columnComposer.inserting) {
            columnComposer.createNode(constructor);
        } else {
            columnComposer.useNode();
        }
        columnComposer.reusing = false;
        ComposeRuntime.setNodeValue(columnComposer, measurePolicy, LayoutNodeFactory.SetMeasurePolicy);
        ComposeRuntime.setNodeValue(columnComposer, density, LayoutNodeFactory.SetDensity);
        ComposeRuntime.setNodeValue(columnComposer, layoutDirection, LayoutNodeFactory.SetLayoutDirection);
        // Here the view configuration is set through createLayoutGuardNoLeak rather than a direct
        // setNodeValue call. The result goes, with the materializer and 2058660585, into
        // applyEffectNoComposer before any child is added.
        AnimationHelpers.applyEffectNoComposer(0, materializer, AnimationHelpers.createLayoutGuardNoLeak(columnComposer, viewConfiguration, LayoutNodeFactory.SetViewConfiguration, columnComposer), columnComposer, 2058660585);
        ColumnScope columnScope = ColumnScope.INSTANCE;
        ModelContext modelContext = this.$context;
        ChartUtils.SimpleText(0, columnComposer, modelContext.getString("plus_option_title"));
        // One spacing value of 16 is shared by the centered column's padding, the title padding
        // and the product section padding.
        float spacing = 16;
        UiUtilsKt.CenteredColumn(ModifierExtensions.padding(companion, spacing), columnComposer, 6);
        TextComponent.Text(title, UiUtilsKt.paddingAll(companion, spacing), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, columnComposer, 48, 0, 131068);
        // The flags combine a shifted, masked repeatPickCount with 12804678. With repeatPickCount
        // 1, 1 << 9 is 512 and 512 & 3670016 is 0, so 12804678 is passed unchanged. Only counts
        // whose shifted bits land inside the mask alter it. The product id is monthlyplus and the
        // tier is Availability.Plus.
        ComposeHelpersKt.ProductDetailsSection(columnScope, iapViewModel, productDetails, androidx.activity.g_2.m(new StringBuilder().append(modelContext.getString("buy_plus_button")).append(" - "), this.$subscriptionProductDetails, "/month"), "monthlyplus", Availability.Plus, evaluator, UiUtilsKt.paddingAll(companion, spacing), columnComposer, this.$repeatPickCount << 9 & 3670016 | 12804678, 0);
        // This is the last call on the column composer, made after every child has been emitted.
        AnimationHelpers.recordFlags(columnComposer, false, true, false, false);
        return Unit.INSTANCE;
    }
}
