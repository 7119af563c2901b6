/*
 * Column-scope content for one section of the export settings, chosen by mode: 0 shows a
 * resolution slider over items, and any other value shows a format selector built from items as
 * EncodingFormat entries. Both sections report the user's choice through an ExportSelectionHandler
 * bound to the view model and the SaveImageRequest, whose own mode matches the section, 0 or 1.
 */
package app.effect4;

import animation.ComposedLambda;

import app.compose.ColumnScope;
import app.delayed.IdAndString;
import app.effects2.EditorViewModel;
import app.effects2.EncodingFormat;
import app.effects2.SaveImageRequest;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;

import collections.CollectionUtils;

import common.Intrinsics;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;

import kotlin.Unit;

import functions.ResolutionContentFn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExportListContent extends AbstractLogMessage implements ResolutionContentFn {
    public final int mode;
    public final SaveImageRequest state;
    public final List items;
    public final EditorViewModel viewModel;

    public ExportListContent(SaveImageRequest saveImageRequest, List list, EditorViewModel editorViewModel, int i) {
        super(3);
        this.mode = i;
        this.state = saveImageRequest;
        this.items = list;
        this.viewModel = editorViewModel;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                ExportView((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            default:
                ExportView((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void ExportView(final ColumnScope columnScope, Composer composer, int i) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(columnScope, "$this$ExportView");
                // Skipping happens only when the changed bits masked with 81 equal 16 and the
                // composer allows it; then the earlier slider is kept. For example, i = 16 can
                // skip, while i = 17 gives 17 and recomposes.
                if ((i & 81) == 16) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                // The request's resolution is the slider's current value and items are passed
                // unchanged as its choices. The label lambda is wrapped under a fixed key so its
                // state stays tied to this call.
                ComposeHelpersKt.ResolutionSlider(state.resolution, items, (kotlin.jvm.functions.Function3) StyleOptions.composableLambda(composer, 613534246, new ComposedLambda(state, 14, viewModel)), new ExportSelectionHandler(viewModel, state, 0), composer, 448);
                return;
            default: {
                Intrinsics.checkNotNullParameter(columnScope, "$this$ExportView");
                if ((i & 81) == 16) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                SaveImageRequest saveImageRequest = state;
                String str = saveImageRequest.format;
                Iterable iterable = items;
                // The list is presized from items. Every element must be an EncodingFormat, or the
                // cast below throws ClassCastException.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    EncodingFormat encodingFormat = (EncodingFormat) it.next();
                    // Only id and displayName are kept, so the selector sees plain id and label
                    // pairs in the same order as items.
                    arrayList.add(new IdAndString(encodingFormat.id, encodingFormat.displayName));
                }
                // The request's format string is passed as the selector's current value.
                ComposeHelpersKt.FormatSelectView(str, arrayList, new ExportSelectionHandler(viewModel, saveImageRequest, 1), composer, 64);
                return;
            }
        }
    }
}
