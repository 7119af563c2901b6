/*
 * Builds the export dialog's layout by driving the composer directly. It opens a column node,
 * emits a title, then opens a scrollable box node and places an action dialog inside it. Each node
 * follows the same steps: open a group, read density, layout direction and view configuration from
 * composition locals, create or reuse the node, set those values on it, and then run its content.
 * Apart from choosing the title and header texts from the request, the stored values are only
 * handed on to the dialog's content lambdas and actions.
 */
package app.effect4;

import android.content.Context;

import androidx.compose.ui.platform.j2_2;

import alignment.AlignmentConstants;

import animation.AnimationHelpers;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.ExportTarget;
import app.effects2.SaveImageRequest;
import app.imagefx.ui.UiUtilsKt;
import app.media.ModelContext;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;

import compose.ComposeRuntime;

import composables.ComposableLambda;

import kotlin.Unit;

import drawing.Backgrounds;

import functions.SuspendFunction2;

import java.io.File;
import java.util.List;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.VerticalArrangement;

import app.cymevia.ui.NodeSetter;

import measure.MeasurePolicy;

import modifier.Modifier;
import modifier.ModifierCompanion;

import node.LayoutNodeFactory;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.SwitchLambda;

import scroll.ScrollModifiers;

import shape.RoundedShapes;

import themes.ColorScheme;
import themes.ComposeNodeFactory;
import themes.ThemeLocals2;

import units.Density;
import units.LayoutDirection;

/**
 * Composable body of the export dialog. It draws a rounded column with a title, then a scrollable
 * box holding the action dialog. One class serves both share and save, and
 * request.outputDestination picks the texts.
 */
public final class ShareDialogContent extends AbstractLogMessage implements SuspendFunction2 {
    public final SaveImageRequest state;
    public final ModelContext resources;
    public final float elevation;
    /**
     * Handed only to the SwitchLambda that fills the dialog's first content slot.
     */
    public final File imageFile;
    public final EditorViewModel viewModel;
    /**
     * Handed only to the kind-0 ExportListContent.
     */
    public final List shareTargets;
    /**
     * Handed only to the kind-1 ExportListContent.
     */
    public final List saveTargets;
    /**
     * Used only by SaveExportAction.
     */
    public final Context context;

    public ShareDialogContent(SaveImageRequest saveImageRequest, ModelContext modelContext, float f, File file, EditorViewModel editorViewModel, List list, List list2, Context context) {
        super(2);
        this.state = saveImageRequest;
        this.resources = modelContext;
        this.elevation = f;
        this.imageFile = file;
        this.viewModel = editorViewModel;
        this.shareTargets = list;
        this.saveTargets = list2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bits of the flag argument hold its change state; a value of 2 there with a
        // skipping composer means nothing changed, so the whole body is skipped to the group end.
        if ((((Number) obj2).intValue() & 11) != 2 || !((Composer2) composer).isSkipping()) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The column's modifier is the companion clipped to a shape rounded by 16.
            Modifier clipped = androidx.compose.ui.draw.a_2.b(modifier, RoundedShapes.rounded(16));
            Composer2 c2 = (Composer2) composer;
            c2.startReplaceableGroup(-483455358);
            VerticalArrangement arrangement = Arrangements.DEFAULT;
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(c2);
            c2.startReplaceableGroup(-1323940314);
            CompositionLocal densityLocal = androidx.compose.ui.platform.g1_2.e;
            Density density = (Density) c2.consume(densityLocal);
            CompositionLocal layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
            LayoutDirection layoutDirection = (LayoutDirection) c2.consume(layoutDirectionLocal);
            CompositionLocal viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
            j2_2 viewConfiguration = (j2_2) c2.consume(viewConfigurationLocal);
            ComposeNodeFactory factory = LayoutNodeFactory.CONSTRUCTOR;
            ComposableLambda columnContent = androidx.compose.ui.layout.a_2.k(clipped);
            // The applier type is checked once here and reused for the box below. If
            // invalidApplier ever returns, throw null raises a NullPointerException, so layout
            // never proceeds with another applier.
            boolean hasApplier = c2.applier instanceof ApplierImpl;
            if (!hasApplier) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            c2.startReusableNode();
            // While inserting, a fresh layout node is created; on recomposition the node already
            // at this position is reused, and nodeExpected is cleared either way.
            if (c2.inserting) {
                c2.createNode(factory);
            } else {
                c2.useNode();
            }
            c2.nodeExpected = false;
            NodeSetter setMeasurePolicy = LayoutNodeFactory.SET_MEASURE_POLICY;
            ComposeRuntime.setNodeValue(c2, measurePolicy, setMeasurePolicy);
            NodeSetter setDensity = LayoutNodeFactory.SET_DENSITY;
            ComposeRuntime.setNodeValue(c2, density, setDensity);
            NodeSetter setLayoutDirection = LayoutNodeFactory.SET_LAYOUT_DIRECTION;
            ComposeRuntime.setNodeValue(c2, layoutDirection, setLayoutDirection);
            NodeSetter setViewConfiguration = LayoutNodeFactory.SET_VIEW_CONFIGURATION;
            // Measure policy, density and layout direction are set on the column node first; this
            // call receives the view-configuration setter together with the column content.
            AnimationHelpers.applyEffectNoComposer(0, columnContent, AnimationHelpers.createLayoutGuardNoLeak(c2, viewConfiguration, setViewConfiguration, c2), c2, 2058660585);
            SaveImageRequest request = this.state;
            ExportTarget exportTarget = request.outputDestination;
            ExportTarget share = ExportTarget.Share;
            // Only ExportTarget.Share selects the share title key; any other destination,
            // including null, selects the save title.
            String str = exportTarget == share ? "share_image_dialog_title" : "save_image_dialog_title";
            ChartUtils.TitleText(0, c2, this.resources.getString(str));
            // The background from the current colour scheme is added before scrolling is applied,
            // with the scroll state obtained through the composer.
            Modifier boxModifier = ScrollModifiers.scrollable(Backgrounds.background(modifier, ((ColorScheme) c2.consume(ThemeLocals2.LOCAL_COLOR_SCHEME)).getBackground(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), ScrollModifiers.rememberState(c2));
            c2.startReplaceableGroup(733328855);
            // Children of the box are aligned to the bottom end.
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentConstants.BOTTOM_END, false, c2);
            c2.startReplaceableGroup(-1323940314);
            // The box reads the same three locals again rather than reusing the column's values.
            Density boxDensity = (Density) c2.consume(densityLocal);
            LayoutDirection boxLayoutDirection = (LayoutDirection) c2.consume(layoutDirectionLocal);
            j2_2 boxViewConfiguration = (j2_2) c2.consume(viewConfigurationLocal);
            ComposableLambda boxContent = androidx.compose.ui.layout.a_2.k(boxModifier);
            if (!hasApplier) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            c2.startReusableNode();
            if (c2.inserting) {
                c2.createNode(factory);
            } else {
                c2.useNode();
            }
            c2.nodeExpected = false;
            // All four node values are set on the box in one call, together with the box content.
            AnimationHelpers.applyEffectNoComposer(0, boxContent, AnimationHelpers.createMultiLayoutGuard(c2, boxPolicy, setMeasurePolicy, c2, boxDensity, setDensity, c2, boxLayoutDirection, setLayoutDirection, c2, boxViewConfiguration, setViewConfiguration, c2), c2, 2058660585);
            // The stored elevation is used here as the dialog's padding amount.
            Modifier padded = UiUtilsKt.padding(modifier, this.elevation);
            EditorViewModel editorViewModel;
            // The header is "Share" for the share destination and "Save to File" otherwise. All
            // three content lambdas get the same request and view model: the first also gets the
            // image file, and the other two get the share list (kind 0) and the save list (kind
            // 1). SaveExportAction receives the context.
            ComposeHelpersKt.ActionDialog(null, request.outputDestination == share ? "Share" : "Save to File",
                    StyleOptions.composableLambda(c2, -2077924958, new SwitchLambda(request, this.imageFile, editorViewModel = this.viewModel, 2)),
                    StyleOptions.composableLambda(c2, 1215986467, new ExportListContent(request, this.shareTargets, editorViewModel, 0)),
                    StyleOptions.composableLambda(c2, 214930596, new ExportListContent(request, this.saveTargets, editorViewModel, 1)), null, new SaveExportAction(editorViewModel, this.context), false, new DismissAction(editorViewModel),
                    padded, c2, 805334400, 161);
            AnimationHelpers.recordFlags(c2, false, true, false, false);
            AnimationHelpers.recordFlags(c2, false, true, false, false);
        } else {
            ((Composer2) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
