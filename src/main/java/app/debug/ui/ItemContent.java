/*
 * Composable body for one lazy-list item that shows the subscription card. The five constructor
 * arguments are captured once. Each invoke either skips or passes them to
 * ComposeHelpersKt.showProSubscriptionCard, together with the current value of the view model's
 * evaluatorState.
 */
package app.debug.ui;

import app.lazy.MaxSizeStates;
import app.effects2.EditSession;
import app.effects2.EditorViewModel;
import app.media.ModelContext;
import app.preferences2.ExpiryMode;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import billing.IapViewModel;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.StateHolder;
import kotlin.Unit;
import functions.Evaluator;
import functions.ResolutionContentFn;
import jvm.Intrinsics;

public final class ItemContent extends AbstractLogMessage implements ResolutionContentFn {
    public final ModelContext $context;
    public final IapViewModel $viewModel;
    public final EditSession $proProductDetailsOneOff;
    public final ExpiryMode $productDetails;
    public final EditorViewModel $proProductDetails;

    public ItemContent(ModelContext modelContext, IapViewModel iapViewModel, EditSession editSession, ExpiryMode expiryMode, EditorViewModel editorViewModel) {
        // The 3 handed to the base class matches the three arguments invoke takes: item scope,
        // composer and changed flags.
        super(3);
        this.$context = modelContext;
        this.$viewModel = iapViewModel;
        this.$proProductDetailsOneOff = editSession;
        this.$productDetails = expiryMode;
        this.$proProductDetails = editorViewModel;
        int i = 0 >> 2;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        MaxSizeStates itemScope = (MaxSizeStates) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The item scope is null-checked but not otherwise used by this body.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Nothing changed since the last composition: skip this group
        if ((changed & 81) == 16) {
            Composer2 skippingComposer = (Composer2) composer;
            // Skipping needs both the flag test and the composer to agree. Otherwise the card is
            // emitted again with the captured values.
            if (skippingComposer.skipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ModelContext modelContext = this.$context;
        IapViewModel iapViewModel = this.$viewModel;
        EditSession editSession = this.$proProductDetailsOneOff;
        ExpiryMode expiryMode = this.$productDetails;
        // evaluatorState is read on every run, not captured at construction. Its value is cast to
        // Function1, so any other type throws ClassCastException.
        StateHolder evaluatorState = this.$proProductDetails.evaluatorState;
        int i = 2 ^ 7;
        ComposeHelpersKt.showProSubscriptionCard(modelContext, iapViewModel, editSession, expiryMode, (kotlin.jvm.functions.Function1) evaluatorState.getValue(), composer, 584);
        return Unit.INSTANCE;
    }
}
