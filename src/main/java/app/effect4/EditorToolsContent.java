/*
 * Composable body that lays out the editor's tool panel: a fixed-width, vertically scrolling
 * column holding two cards and a rounded row of basic tools. It looks up the generator, art,
 * style, wonder and basics groups in the EffectGroupList by name, remembering each lookup so it
 * reruns only when a different list is passed. It hands the groups, view model, read-only flag,
 * title and index to EffectPanelContent and EffectGroupListContent. The basics row shows adjust,
 * rotate, crop and eraser items when those effects exist, and the rotate and crop icons are built
 * once into static caches. The composer's groups and nodes must be opened and closed in exactly
 * the order written.
 */
package app.effect4;

import androidx.compose.ui.platform.ViewConfiguration;

import alignment.AlignmentConstants;

import animation.AnimationHelpers;

import app.colorpicker.ChartUtils;
import app.compose.Arrangements;
import app.compose.BoxMeasure;
import app.compose.ColumnLayout;
import app.compose.ColumnMeasure;
import app.compose.HorizontalAlignModifier;
import app.compose.SizeModifiers;
import app.compose.VerticalArrangement;
import app.effects2.Effect;
import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;
import app.effects2.EffectGroupList;
import app.expr.ui.ToolIcons;
import app.imagefx.ui.UiUtilsKt;
import app.jobs.IconCache;
import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;

import billing.BillingDialogs;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.PathBuilder;

import composables.ComposableLambda;

import kotlin.Unit;

import functions.SuspendFunction2;

import graphics.ColorStore;
import graphics.SolidColorBrush;

import java.util.LinkedHashMap;

import markers.EmptyMarker;

import measure.MeasurePolicy;

import app.cymevia.ui.NodeSetter;

import runtime.ComposeRuntime;

import shapes.RoundedShapes;

import theme.ColorScheme;
import theme.ComposeNodeFactory;
import theme.ThemeLocals2;

import tools.LightTools;

import uicore.Alignment;
import uicore.Modifier;
import uicore.ModifierCompanion;

import uinode.UiNode;
import uinode.UiNodeCompanion;

import units.Density;
import units.LayoutDirection;

import vectors.ImageVectorBuilder;
import vectors.VectorImage;

/**
 * Captured inputs for one composition of the panel. padding is used as the column's width, model
 * supplies every group lookup, extra is used only as the eraser item's icon, and readOnly, title
 * and index are only forwarded to the two card contents.
 */
public final class EditorToolsContent extends AbstractLogMessage implements SuspendFunction2 {
    public final float padding;
    public final EffectGroupList model;
    public final EditorViewModel viewModel;
    public final boolean readOnly;
    public final String title;
    public final int index;
    public final Object extra;

    public EditorToolsContent(float f, EffectGroupList effectGroupList, EditorViewModel editorViewModel, boolean z, String str, int i, Object obj) {
        super(2);
        this.padding = f;
        this.model = effectGroupList;
        this.viewModel = editorViewModel;
        this.readOnly = z;
        this.title = str;
        this.index = i;
        this.extra = obj;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Skipping is allowed only when the changed bits masked with 11 equal 2 and the composer
        // reports that it may skip; the earlier output is then kept. For example, 2 & 11 = 2 can
        // skip, while 3 & 11 = 3 always recomposes.
        if ((((Number) i).intValue() & 11) == 2) {
            Composer2 composer2 = (Composer2) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The column gets a fixed width of padding and scrolls vertically; rememberScrollState
        // keeps the scroll position across recompositions.
        Modifier m = LightTools.verticalScroll(SizeModifiers.width(companion, padding), LightTools.rememberScrollState(composer));
        EffectGroupList effectGroupList = model;
        EditorViewModel editorViewModel = viewModel;
        boolean isReadOnly = readOnly;
        String titleText = title;
        int indexValue = index;
        Object extraIcon = extra;
        Composer2 composerImpl = (Composer2) composer;
        // Opens the column's group. Every start here has a matching end or closing call further
        // down, and adding or removing one out of order breaks the composer's slot table.
        composerImpl.startReplaceableGroup(-483455358);
        VerticalArrangement arrangement = Arrangements.start;
        MeasurePolicy columnPolicy = ColumnMeasure.measurePolicy(composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals before
        // the node exists. They are written into the node below so the column measures with the
        // current values.
        CompositionLocal localDensity = androidx.compose.ui.platform.g1_2.e;
        Density density = (Density) composerImpl.consume(localDensity);
        CompositionLocal localLayoutDirection = androidx.compose.ui.platform.g1_2.k;
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(localLayoutDirection);
        CompositionLocal localViewConfiguration = androidx.compose.ui.platform.g1_2.p;
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.consume(localViewConfiguration);
        UiNode.companion.getClass();
        ComposeNodeFactory composeNodeFactory = UiNodeCompanion.constructor;
        ComposableLambda content = androidx.compose.ui.layout.a_2.k(m);
        // Layout nodes can only be emitted under ApplierImpl. Otherwise invalidApplier is called,
        // and the throw stops the method before any node is started.
        boolean validApplier = composerImpl.applier instanceof ApplierImpl;
        if (!validApplier) {
            ComposeRuntime.invalidApplier();
            throw null;
        }
        composerImpl.startNode();
        // On first composition at this position the factory builds a new node. On recomposition
        // the existing node is reused, so its state and children survive.
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory);
        } else {
            composerImpl.useNode();
        }
        composerImpl.nodeExpected = false;
        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
        // Each value is applied to the node through its matching setter, in the order measure
        // policy, density, layout direction; view configuration follows in the next call.
        ComposeRuntime.update(composerImpl, columnPolicy, setMeasurePolicy);
        NodeSetter setDensity = UiNodeCompanion.setDensity;
        ComposeRuntime.update(composerImpl, density, setDensity);
        NodeSetter setLayoutDirection = UiNodeCompanion.setLayoutDirection;
        ComposeRuntime.update(composerImpl, layoutDirection, setLayoutDirection);
        NodeSetter setViewConfiguration = UiNodeCompanion.setViewConfiguration;
        ColumnLayout.emitContent(0, content, AnimationHelpers.createLayoutGuardNoLeak(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585, 1157296644);
        // Remember pattern: findGroup runs only when a different effectGroupList is passed, or
        // when the slot still holds the empty marker on first composition; otherwise the cached
        // group is reused. For example, recomposing with the same list skips the lookup, while
        // passing a new list reruns it.
        boolean changed = composerImpl.changed(effectGroupList);
        Object cached = composerImpl.rememberedValue();
        EmptyMarker empty = androidx.compose.ui.platform.n0_2.K;
        if (changed || cached == empty) {
            cached = effectGroupList.findGroup("generator");
            composerImpl.updateRememberedValue(cached);
        }
        composerImpl.end(false);
        EffectGroup generatorGroup = (EffectGroup) cached;
        // The same cached lookup repeats for art, style and wonder, each in its own group with the
        // same key. Each group keeps its cache in a separate slot because the groups sit at
        // different positions.
        composerImpl.startReplaceableGroup(1157296644);
        boolean changed2 = composerImpl.changed(effectGroupList);
        Object cached2 = composerImpl.rememberedValue();
        if (changed2 || cached2 == empty) {
            cached2 = effectGroupList.findGroup("art");
            composerImpl.updateRememberedValue(cached2);
        }
        composerImpl.end(false);
        EffectGroup artGroup = (EffectGroup) cached2;
        composerImpl.startReplaceableGroup(1157296644);
        boolean changed3 = composerImpl.changed(effectGroupList);
        Object cached3 = composerImpl.rememberedValue();
        if (changed3 || cached3 == empty) {
            cached3 = effectGroupList.findGroup("style");
            composerImpl.updateRememberedValue(cached3);
        }
        composerImpl.end(false);
        EffectGroup styleGroup = (EffectGroup) cached3;
        composerImpl.startReplaceableGroup(1157296644);
        boolean changed4 = composerImpl.changed(effectGroupList);
        Object cached4 = composerImpl.rememberedValue();
        if (changed4 || cached4 == empty) {
            cached4 = effectGroupList.findGroup("wonder");
            composerImpl.updateRememberedValue(cached4);
        }
        composerImpl.end(false);
        EffectGroup wonderGroup = (EffectGroup) cached4;
        Alignment centerHorizontally = AlignmentConstants.centerHorizontally;
        HorizontalAlignModifier alignModifier = new HorizontalAlignModifier(centerHorizontally);
        // Both cards keep the card's defaults but for the modifier: the surface colour, elevation 1.
        long cardColor = ((c0.m_2) composerImpl.k(c0.n_2.a_3)).u();
        // The first card, padded by 4, holds EffectPanelContent with the generator, style, art and
        // wonder groups plus the view model, read-only flag, title and index. The fixed key given
        // to composableLambda ties its remembered state to this call site.
        w.v0_2.d(UiUtilsKt.paddingAll(alignModifier, 4), null, cardColor, 1.0f,
                StyleOptions.composableLambda(composerImpl, -1372315229, new EffectPanelContent(editorViewModel, generatorGroup, isReadOnly, titleText, indexValue, styleGroup, artGroup, wonderGroup)), composerImpl,
                0, 0);
        HorizontalAlignModifier alignModifier2 = new HorizontalAlignModifier(centerHorizontally);
        // The second card, padded by 8, holds EffectGroupListContent, which also receives the
        // whole list. Both cards use the same colour, computed once above.
        w.v0_2.d(UiUtilsKt.paddingAll(alignModifier2, 8), null, cardColor, 1.0f,
                StyleOptions.composableLambda(composerImpl, -89808116, new EffectGroupListContent(effectGroupList, generatorGroup, styleGroup, artGroup, wonderGroup, isReadOnly, titleText, editorViewModel, indexValue)), composerImpl,
                0, 0);
        // Row modifier, applied in chain order: 8 of outer padding, full width, the rounded 24
        // shape, a background of the scheme's content colour copied with alpha 0.125, then 4 of
        // inner padding around the items.
        Modifier rowModifier = UiUtilsKt.paddingAll(BillingDialogs.background(androidx.compose.ui.draw.a_2.b(SizeModifiers.fillMaxWidth(UiUtilsKt.paddingAll(companion, 8)), RoundedShapes.rounded(24)), ColorStore.copy(((ColorScheme) composerImpl.consume(ThemeLocals2.localColorScheme)).contentColor(), 0.125f, 0.0f, 0.0f, 0.0f, 14)), 4);
        composerImpl.startReplaceableGroup(693286680);
        // Row policy: items are packed from the start and centred vertically.
        MeasurePolicy rowPolicy = BoxMeasure.measurePolicy(Arrangements.start, AlignmentConstants.centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        Density density2 = (Density) composerImpl.consume(localDensity);
        LayoutDirection layoutDirection2 = (LayoutDirection) composerImpl.consume(localLayoutDirection);
        ViewConfiguration viewConfiguration2 = (ViewConfiguration) composerImpl.consume(localViewConfiguration);
        ComposableLambda content2 = androidx.compose.ui.layout.a_2.k(rowModifier);
        // The applier check reuses the earlier result, since the same composer and applier serve
        // the whole call.
        if (!validApplier) {
            ComposeRuntime.invalidApplier();
            throw null;
        }
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory);
        } else {
            composerImpl.useNode();
        }
        composerImpl.nodeExpected = false;
        // The row's measure policy and the three locals are passed with their setters in one call,
        // matching the separate updates made for the column.
        ColumnLayout.emitContent(0, content2, AnimationHelpers.createMultiLayoutGuard(composerImpl, rowPolicy, setMeasurePolicy, composerImpl, density2, setDensity, composerImpl, layoutDirection2, setLayoutDirection, composerImpl, viewConfiguration2, setViewConfiguration, composerImpl), composerImpl, 2058660585, 1157296644);
        boolean changed5 = composerImpl.changed(effectGroupList);
        Object cached5 = composerImpl.rememberedValue();
        if (changed5 || cached5 == empty) {
            cached5 = effectGroupList.findGroup("basics");
            composerImpl.updateRememberedValue(cached5);
        }
        composerImpl.end(false);
        EffectGroup basicsGroup = (EffectGroup) cached5;
        // The side effect receives basicsGroup before the null check below, so it may receive
        // null.
        UiUtilsKt.SideEffect(new SideEffectGroup(basicsGroup, 1), composerImpl);
        // Without a basics group the row is left empty; the closing calls at the end still run.
        if (basicsGroup != null) {
            composerImpl.startReplaceableGroup(1157296644);
            boolean changed6 = composerImpl.changed(effectGroupList);
            Object cached6 = composerImpl.rememberedValue();
            // The four tool lookups are keyed on effectGroupList, not on basicsGroup, so they
            // rerun only when a different list is passed. A name missing from effectsByName yields
            // null and hides that tool.
            LinkedHashMap effectsByName = basicsGroup.effectsByName;
            if (changed6 || cached6 == empty) {
                cached6 = (Effect) effectsByName.get("eraser");
                composerImpl.updateRememberedValue(cached6);
            }
            composerImpl.end(false);
            Effect eraser = (Effect) cached6;
            composerImpl.startReplaceableGroup(1157296644);
            boolean changed7 = composerImpl.changed(effectGroupList);
            Object cached7 = composerImpl.rememberedValue();
            if (changed7 || cached7 == empty) {
                cached7 = (Effect) effectsByName.get("rotate");
                composerImpl.updateRememberedValue(cached7);
            }
            composerImpl.end(false);
            Effect rotate = (Effect) cached7;
            composerImpl.startReplaceableGroup(1157296644);
            boolean changed8 = composerImpl.changed(effectGroupList);
            Object cached8 = composerImpl.rememberedValue();
            if (changed8 || cached8 == empty) {
                cached8 = (Effect) effectsByName.get("crop");
                composerImpl.updateRememberedValue(cached8);
            }
            composerImpl.end(false);
            Effect crop = (Effect) cached8;
            composerImpl.startReplaceableGroup(1157296644);
            boolean changed9 = composerImpl.changed(effectGroupList);
            Object cached9 = composerImpl.rememberedValue();
            if (changed9 || cached9 == empty) {
                cached9 = (Effect) effectsByName.get("adjust");
                composerImpl.updateRememberedValue(cached9);
            }
            composerImpl.end(false);
            Effect adjust = (Effect) cached9;
            // Receives eraser and rotate after their lookups; either may be null.
            UiUtilsKt.SideEffect(new IconResources(eraser, rotate, 1), composerImpl);
            // Each optional item sits in its own group with a distinct key, so a tool appearing or
            // vanishing does not shift the slots of the items after it.
            composerImpl.startReplaceableGroup(-622433711);
            if (adjust != null) {
                // The row shows its items in the order adjust, rotate, crop, eraser, whatever the
                // order of effectsByName.
                ChartUtils.EffectItem(adjust, basicsGroup, editorViewModel, ToolIcons.adjust(), composerImpl, 584);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-622433555);
            if (rotate != null) {
                VectorImage rotateIcon = BillingDialogs.rotateLeftIcon;
                // The rotate icon is built the first time it is needed and stored in a static
                // field, so every later composition and every panel instance reuses the same
                // VectorImage.
                if (rotateIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.RotateLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = vector.VectorConstants.defaultFillType;
                    SolidColorBrush brush = new SolidColorBrush(ColorStore.black);
                    // The path commands trace the icon outline with a black solid fill; each close
                    // ends one sub-shape before the next moveTo.
                    PathBuilder path = new PathBuilder();
                    path.moveTo(7.11f, 8.53f);
                    path.lineTo(5.7f, 7.11f);
                    path.curveTo(4.8f, 8.27f, 4.24f, 9.61f, 4.07f, 11.0f);
                    path.horizontalLineToRelative(2.02f);
                    path.curveToRelative(0.14f, -0.87f, 0.49f, -1.72f, 1.02f, -2.47f);
                    path.close();
                    path.moveTo(6.09f, 13.0f);
                    path.lineTo(4.07f, 13.0f);
                    path.curveToRelative(0.17f, 1.39f, 0.72f, 2.73f, 1.62f, 3.89f);
                    path.lineToRelative(1.41f, -1.42f);
                    path.curveToRelative(-0.52f, -0.75f, -0.87f, -1.59f, -1.01f, -2.47f);
                    path.close();
                    path.moveTo(7.1f, 18.32f);
                    path.curveToRelative(1.16f, 0.9f, 2.51f, 1.44f, 3.9f, 1.61f);
                    path.lineTo(11.0f, 17.9f);
                    path.curveToRelative(-0.87f, -0.15f, -1.71f, -0.49f, -2.46f, -1.03f);
                    path.lineTo(7.1f, 18.32f);
                    path.close();
                    path.moveTo(13.0f, 4.07f);
                    path.lineTo(13.0f, 1.0f);
                    path.lineTo(8.45f, 5.55f);
                    path.lineTo(13.0f, 10.0f);
                    path.lineTo(13.0f, 6.09f);
                    path.curveToRelative(2.84f, 0.48f, 5.0f, 2.94f, 5.0f, 5.91f);
                    path.reflectiveCurveToRelative(-2.16f, 5.43f, -5.0f, 5.91f);
                    path.verticalLineToRelative(2.02f);
                    path.curveToRelative(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                    path.reflectiveCurveToRelative(-3.05f, -7.44f, -7.0f, -7.93f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, brush);
                    rotateIcon = builder.build();
                    BillingDialogs.rotateLeftIcon = rotateIcon;
                }
                // Adjust, rotate and crop pass the same flags, 584, while the eraser below passes
                // 4680.
                ChartUtils.EffectItem(rotate, basicsGroup, editorViewModel, rotateIcon, composerImpl, 584);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-622433393);
            if (crop != null) {
                VectorImage cropIcon = IconCache.cropIcon;
                // Uses the same lazy static caching as the rotate icon, stored in
                // IconCache.cropIcon.
                if (cropIcon == null) {
                    ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Crop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType2 = vector.VectorConstants.defaultFillType;
                    SolidColorBrush brush2 = new SolidColorBrush(ColorStore.black);
                    PathBuilder path2 = new PathBuilder();
                    path2.moveTo(17.0f, 15.0f);
                    path2.horizontalLineToRelative(2.0f);
                    path2.verticalLineTo(7.0f);
                    path2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path2.horizontalLineTo(9.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.horizontalLineToRelative(8.0f);
                    path2.verticalLineToRelative(8.0f);
                    path2.close();
                    path2.moveTo(7.0f, 17.0f);
                    path2.verticalLineTo(1.0f);
                    path2.horizontalLineTo(5.0f);
                    path2.verticalLineToRelative(4.0f);
                    path2.horizontalLineTo(1.0f);
                    path2.verticalLineToRelative(2.0f);
                    path2.horizontalLineToRelative(4.0f);
                    path2.verticalLineToRelative(10.0f);
                    path2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.horizontalLineToRelative(10.0f);
                    path2.verticalLineToRelative(4.0f);
                    path2.horizontalLineToRelative(2.0f);
                    path2.verticalLineToRelative(-4.0f);
                    path2.horizontalLineToRelative(4.0f);
                    path2.verticalLineToRelative(-2.0f);
                    path2.horizontalLineTo(7.0f);
                    path2.close();
                    ImageVectorBuilder.addPath(builder2, path2.nodes, brush2);
                    cropIcon = builder2.build();
                    IconCache.cropIcon = cropIcon;
                }
                ChartUtils.EffectItem(crop, basicsGroup, editorViewModel, cropIcon, composerImpl, 584);
            }
            composerImpl.end(false);
            if (eraser != null) {
                // The eraser item uses extra as its icon and, unlike the three items before it, is
                // not wrapped in a keyed group.
                ChartUtils.EffectItem(eraser, basicsGroup, editorViewModel, extraIcon, composerImpl, 4680);
            }
        }
        // These two identical calls close the row and then the column, the reverse of the order in
        // which they were opened.
        AnimationHelpers.recordFlags(composerImpl, false, true, false, false);
        AnimationHelpers.recordFlags(composerImpl, false, true, false, false);
        return Unit.INSTANCE;
    }
}
