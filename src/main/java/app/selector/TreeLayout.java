/*
 * Arranges a tree of MarkerTag nodes on a Grid and draws it as a Jetpack Compose composable.
 * buildGrid recurses over children: a chain of single-child nodes fills one column, and any branch
 * places the children's grids side by side under an extra root row. DrawTree rebuilds the grid on
 * each full pass, finds the selected cell, sizes cells from the global scaling setting, and drives
 * expansion, shading and centering animations from one transition keyed on expanded. These values
 * feed TreeNodeLocator, TreeDragHandler and BottomDrawerContent. EyeIcon separately loads and
 * draws a vector icon.
 */
package app.selector;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.View;

import com.bravotec.cymevia.R;

import app.effects2.DefaultShape;
import app.effects2.DeferredAction;
import app.effects2.NodeCacheKey;

import java.util.ArrayList;

import app.actions.AppScreensKt;
import app.actions.StateLambda;

import app.preferences2.InteractionSettings;

import app.ui.NodeContent;

import org.xmlpull.v1.XmlPullParserException;

import app.expr.ui.DebugMessage2;

import app.animation.AnimationCallback;

import app.cache2.AppLogger;
import app.cache2.Grid;

public abstract class TreeLayout {

    /**
     * Base graphics cell height before scaling, 37.8. DrawTree divides the scaled value by 0.7 to
     * get the node row height, so at scale 1 a row is 54 tall and the graphics take 37.8 of it.
     */
    public static final float nodeSize = 0.7f * 54f;

    /**
     * Displays a tree model laid out on a grid of nodes.
     */
    public static final void DrawTree(final MarkerTag treeModel,
                  final MarkerTag selection, final MarkerTag viewed,
                  final ma.k_2 onSelect, final ma.k_2 onViewed, final boolean expanded,
                  final ma.k_2 onExpansionChange, final ma.p_2 DropDownContent,
                  p0.l_2 modifier, e0.i_2 composer, final int changed, final int defaults) {

        // Gathers per-parameter bits. Each parameter owns a three-bit slot: treeModel at bits 1-3
        // (mask 14), selection at bits 4-6 (mask 112), and so on, each mask being the previous one
        // shifted left by 3.
        int dirty;

        n6.b_2.B(treeModel, "treeModel");
        n6.b_2.B(onSelect, "onSelect");
        n6.b_2.B(onViewed, "onViewed");
        n6.b_2.B(onExpansionChange, "onExpansionChange");
        n6.b_2.B(DropDownContent, "DropDownContent");
        e0.x_2 composer_ = (e0.x_2) composer;
        composer_.Y(-1060953945);
        // For each slot, a set bit in defaults forces the slot to 6. A zero slot in changed
        // becomes 4 or 2, depending on the composer call. A non-zero slot is copied from changed.
        // Example: defaults 0, changed 0 and composer_.e(treeModel) false give dirty 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer_.e(treeModel) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same rule for selection, shifted by 3: 48 is 6<<3, 32 is 4<<3 and 16 is 2<<3.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer_.e(selection) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer_.e(viewed) ? 256 : 128;
        }
        // The lambda slots use composer_.g and expanded uses composer_.f instead of composer_.e,
        // but the slot values follow the same 6, 4, 2 pattern at higher shifts.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer_.g(onSelect) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer_.g(onViewed) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer_.f(expanded) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composer_.g(onExpansionChange) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= composer_.g(DropDownContent) ? 8388608 : 4194304;
        }
        // Kept in its own variable because it decides again below whether modifier2 is replaced by
        // p0.i_2.x.
        int modifierDefault = defaults & 256;
        if (modifierDefault != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= composer_.e(modifier) ? 67108864 : 33554432;
        }

        p0.l_2 modifier2 = modifier;
        // 191739611 keeps bit 0 plus the lowest and highest bit of every slot, and 38347922 is the
        // lowest bit of all nine slots (2+16+128+...+33554432). The test holds only when bit 0 of
        // changed is clear and each slot has its lowest bit set and highest bit clear, as the
        // values 2 and 6 do and 4 does not. Then, if composer_.y() is true, composer_.S() runs and
        // the body is bypassed.
        if ((dirty & 191739611) == 38347922 && composer_.y()) {
            composer_.S();
        } else {
            p0.i_2 modifierCompanion = p0.i_2.x;
            // modifier2 falls back to p0.i_2.x only when the caller's defaults request it.
            if (modifierDefault != 0) {
                modifier2 = modifierCompanion;
            }
            Object rememberedScope = l.a_2.k(composer_, 773894976, -492369756);
            b0.z companion = androidx.compose.ui.platform.n0_2.K;
            Object scope = rememberedScope == companion
                    ? l.a_2.e(h6.a_2.d0(composer_), composer_) : rememberedScope;
            composer_.r(false);
            ((e0.f0_2) scope).getClass();
            composer_.r(false);

            // All sizes scale together. At scale 1.5 the graphics cell is 192 wide and 56.7 tall,
            // the node row is 81 tall and the inner width is 172.8.
            float scaleFactor = ((InteractionSettings) composer_.k(AppScreensKt.uiSettingsLocal)).rememberGlobalScaling(composer_);
            float graphicsCellWidthDp = 128 * scaleFactor;
            float graphicsCellHeightDp = TreeLayout.nodeSize * scaleFactor;
            float nodeHeightDp = graphicsCellHeightDp / 0.7f;

            // innerCellWidth leaves 10% of the cell width as margin, and the centering X target
            // below subtracts half of that margin.
            float innerCellWidth = graphicsCellWidthDp * 0.9f;
            a1.a_2 density = (a1.a_2) composer_.k(androidx.compose.ui.platform.g1_2.i);
            View composerView = (View) composer_.k(androidx.compose.ui.platform.m0_2.f);

            // The Vector2 state at the origin is built only when composer_.B() returns the
            // sentinel companion. Otherwise the stored object is reused, and the same pattern
            // recurs for every state below.
            composer_.X(-492369756);
            Object captureTreeSelectionKey = composer_.B();
            if (captureTreeSelectionKey == companion) {
                captureTreeSelectionKey = g5.g_2.N0(new linalg.Vector2(0.0f, 0.0f));
                composer_.k0(captureTreeSelectionKey);
            }
            composer_.r(false);
            e0.b1_2 captureTreeSelectionState = (e0.b1_2) captureTreeSelectionKey;

            // Wrapping the sizes lets them go to composer_.e as keys for the listener below.
            b2.d_2 graphicsCellWidthState = new b2.d_2(graphicsCellWidthDp);
            b2.d_2 nodeHeightState = new b2.d_2(nodeHeightDp);

            composer_.X(1618982084);
            boolean captureStateChanged = composer_.e(captureTreeSelectionState);
            // Uses | rather than || so all three composer_.e calls run on every pass, keeping the
            // same sequence of calls whatever the results.
            boolean sizeChanged = composer_.e(graphicsCellWidthState) | captureStateChanged
                    | composer_.e(nodeHeightState);
            Object rememberedKeyListener = composer_.B();
            // The q.b_2 listener is rebuilt when any key call returns true or nothing was stored
            // yet, so a scale change replaces it with the new sizes.
            if (sizeChanged || rememberedKeyListener == companion) {
                rememberedKeyListener =
                        new q.b_2(graphicsCellWidthDp, nodeHeightDp, captureTreeSelectionState);
                composer_.k0(rememberedKeyListener);
            }
            composer_.r(false);
            // Draws with p0.i_2.x, not modifier2, so the caller's modifier does not reach this
            // canvas.
            DefaultShape.drawCanvas(modifierCompanion, (ma.k_2) rememberedKeyListener, composer_, 6);

            // Rebuilt from treeModel on every full pass, so tree changes appear without a separate
            // cache. The recursion visits every node.
            Grid grid = buildGrid(treeModel);

            composer_.X(-492369756);
            Object expandedNodeState = composer_.B();
            if (expandedNodeState == companion) {
                long zeroOffset = na.i_2.n(0.0f, 0.0f);
                expandedNodeState = g5.g_2.N0(new t0.c_2(zeroOffset));
                composer_.k0(expandedNodeState);
            }
            composer_.r(false);
            // gridOffset starts at offset (0, 0) and is shared with TreeNodeLocator,
            // TreeDragHandler and BottomDrawerContent.
            e0.b1_2 gridOffset = (e0.b1_2) expandedNodeState;

            // Two size states, each created once at 0 by 0.
            composer_.X(-492369756);
            Object intSizeKey = composer_.B();
            if (intSizeKey == companion) {
                long zeroSize = c1.c_2.f(0, 0);
                intSizeKey = g5.g_2.N0(new b2.g_2(zeroSize));
                composer_.k0(intSizeKey);
            }
            composer_.r(false);
            e0.b1_2 intSizeState = (e0.b1_2) intSizeKey;

            composer_.X(-492369756);
            Object intSizeKey2 = composer_.B();
            if (intSizeKey2 == companion) {
                long zeroSize2 = c1.c_2.f(0, 0);
                intSizeKey2 = g5.g_2.N0(new b2.g_2(zeroSize2));
                composer_.k0(intSizeKey2);
            }
            composer_.r(false);
            e0.b1_2 intSizeState2 = (e0.b1_2) intSizeKey2;

            // (dirty >> 15) & 14 moves the expanded slot (mask 458752, which is 14<<15) down to
            // bits 1-3, and then 48 is added.
            m.f1_2 transition = w.v0_2.A0(expanded, "size", composer_, (dirty >> 15) & 14 | 48, 0);

            composer_.X(-1338768149);
            m.j1_2 floatConverter = m.k1_2.a;

            composer_.X(-142660079);
            // Each animated value maps both transition.b() and transition.d() through the same
            // rule to get the two values passed to w.v0_2.S. Here true maps to 1 and false to 0,
            // giving expansionProgress.
            boolean boolean_scope = ((Boolean) transition.b()).booleanValue();

            composer_.X(-1388283993);
            float targetValue1 = boolean_scope ? 1.0f : 0.0f;
            composer_.r(false);
            Float f32 = targetValue1;
            boolean boolean_scope2 = ((Boolean) transition.d()).booleanValue();

            composer_.X(-1388283993);
            float targetValue2 = boolean_scope2 ? 1.0f : 0.0f;
            composer_.r(false);
            Float f5 = targetValue2;

            m.a1_2 animationScope1 = transition.c();
            Integer.valueOf(0).intValue();

            n6.b_2.B(animationScope1, "$this$null");

            composer_.X(-522164544);

            m.r0_2 animationSpecKeyframes2 = w.v0_2.s0(0.0f, null, 7);

            composer_.r(false);

            m.b1_2 expansionProgress = w.v0_2.S(
                    transition, f32, f5, animationSpecKeyframes2,
                    floatConverter, "FloatAnimation", composer_);
            composer_.r(false);

            composer_.r(false);

            composer_.X(-1338768149);

            composer_.X(-142660079);
            boolean boolean_scope3 = ((Boolean) transition.b()).booleanValue();
            composer_.X(1424796105);
            // shadeAlpha follows the same pattern, with 0.25 for true and 0 for false.
            float targetValue3 = boolean_scope3 ? 0.25f : 0.0f;
            composer_.r(false);
            Float f10 = targetValue3;
            boolean boolean_scope4 = ((Boolean) transition.d()).booleanValue();
            composer_.X(1424796105);
            float targetValue4 = boolean_scope4 ? 0.25f : 0.0f;
            composer_.r(false);
            Float f11 = targetValue4;

            m.a1_2 animationScope1_ = transition.c();
            Integer.valueOf(0).intValue();

            n6.b_2.B(animationScope1_, "$this$null");

            composer_.X(-522164544);
            m.r0_2 animationSpecKeyframes2_ = w.v0_2.s0(0.0f, null, 7);

            composer_.r(false);
            m.b1_2 shadeAlpha = w.v0_2.S(
                    transition, f10, f11, animationSpecKeyframes2_,
                    floatConverter, "FloatAnimation", composer_);

            composer_.r(false);
            composer_.r(false);

            composer_.X(184732935);

            m.j1_2 dpConverter = m.k1_2.c;

            composer_.X(-142660079);
            boolean boolean_scope5 = ((Boolean) transition.b()).booleanValue();
            composer_.X(-132977442);

            // A Dp value of 8 for true and 0 for false, animated with its own spec built from 0.1.
            float targetValue9 = !boolean_scope5 ? 0.0f : 8;

            composer_.r(false);

            b2.d_2 floatFormatter = new b2.d_2(targetValue9);
            boolean boolean_scope6 = ((Boolean) transition.d()).booleanValue();
            composer_.X(-132977442);
            float targetValue10 = !boolean_scope6 ? 0.0f : (float) 8;
            composer_.r(false);

            b2.d_2 floatFormatter2 = new b2.d_2(targetValue10);
            m.a1_2 animationScope1_target = transition.c();
            Integer.valueOf(0).intValue();

            n6.b_2.B(animationScope1_target, "$this$null");

            composer_.X(-575880366);
            m.r0_2 animationSpecKeyframes2_target = w.v0_2.s0(0.0f, new b2.d_2(0.1f), 3);
            composer_.r(false);

            w.v0_2.S(
                    transition, floatFormatter, floatFormatter2, animationSpecKeyframes2_target,
                    dpConverter, "DpAnimation", composer_);

            composer_.r(false);
            composer_.r(false);

            // animate centering
            b2.g_2 selectedOffset = findNodeOffset(grid, selection);
            // Falls back to cell (0, 0) when selection is null or absent from the grid, so
            // centering then targets the top-left cell.
            long selectedCell;
            if (selectedOffset != null) {
                selectedCell = selectedOffset.a;
            } else {
                selectedCell = c1.c_2.f(0, 0);
            }

            composer_.X(184732935);
            composer_.X(-142660079);
            boolean boolean_scope7 = ((Boolean) transition.b()).booleanValue();
            composer_.X(494138498);

            // For false, the X target shifts the selected column to the left edge and adds half
            // the inner margin. At scale 1, column 2 gives -(2*128) - (128-115.2)/2 = -262.4. For
            // true the target is 0. The upper 32 bits of selectedCell are multiplied by the cell
            // width, so they serve as the column.
            float targetValue11 = !boolean_scope7 ? -((int) (selectedCell >> 32) * graphicsCellWidthDp) - (graphicsCellWidthDp - innerCellWidth) / 2.0f : 0;

            composer_.r(false);

            b2.d_2 floatFormatter3 = new b2.d_2(targetValue11);
            boolean boolean_scope8 = ((Boolean) transition.d()).booleanValue();
            composer_.X(494138498);
            float targetValue12 = !boolean_scope8 ? -((int) (selectedCell >> 32) * graphicsCellWidthDp) - (graphicsCellWidthDp - innerCellWidth) / 2.0f : 0;
            composer_.r(false);

            b2.d_2 floatFormatter4 = new b2.d_2(targetValue12);
            m.a1_2 animationScope1_centerX = transition.c();
            Integer.valueOf(0).intValue();

            n6.b_2.B(animationScope1_centerX, "$this$null");

            composer_.X(-575880366);
            m.r0_2 animationSpecKeyframes2_centerX = w.v0_2.s0(0.0f, new b2.d_2(0.1f), 3);

            composer_.r(false);
            m.b1_2 centeringX = w.v0_2.S(
                    transition, floatFormatter3, floatFormatter4, animationSpecKeyframes2_centerX,
                    dpConverter, "centeringX", composer_);

            composer_.r(false);
            composer_.r(false);


            composer_.X(184732935);
            composer_.X(-142660079);
            boolean boolean_scope9 = ((Boolean) transition.b()).booleanValue();

            composer_.X(925055299);

            // The Y target works the same way per row. At scale 1, row 3 gives -(3*54) - (54-37.8)
            // = -178.2. For true it is 0.
            float targetValue13 = !boolean_scope9 ? -(b2.g_2.c(selectedCell) * nodeHeightDp) - (nodeHeightDp - graphicsCellHeightDp) : 0;

            composer_.r(false);

            b2.d_2 floatFormatter5 = new b2.d_2(targetValue13);
            boolean boolean_scope10 = ((Boolean) transition.d()).booleanValue();
            composer_.X(925055299);

            float targetValue14 = !boolean_scope10 ? -(b2.g_2.c(selectedCell) * nodeHeightDp) - (nodeHeightDp - graphicsCellHeightDp) : 0;

            composer_.r(false);
            b2.d_2 floatFormatter6 = new b2.d_2(targetValue14);
            m.a1_2 animationScope1_centerY = transition.c();
            Integer.valueOf(0).intValue();
            n6.b_2.B(animationScope1_centerY, "$this$null");

            composer_.X(-575880366);
            m.r0_2 animationSpecKeyframes2_centerY = w.v0_2.s0(0.0f, new b2.d_2(0.1f), 3);

            composer_.r(false);
            m.b1_2 centeringY = w.v0_2.S(
                    transition, floatFormatter5, floatFormatter6, animationSpecKeyframes2_centerY,
                    dpConverter, "centeringY", composer_);

            composer_.r(false);
            composer_.r(false);


            // A boolean state that starts false. The StateLambda built from it (code 20) becomes
            // EmptyEvaluator for BottomDrawerContent and is rebuilt only when composer_.e reports
            // the state changed.
            composer_.X(-492369756);
            Object expandedNodeId = composer_.B();
            if (expandedNodeId == companion) {
                expandedNodeId = g5.g_2.N0(Boolean.FALSE);
                composer_.k0(expandedNodeId);
            }
            composer_.r(false);

            e0.b1_2 expandedNodeIdState = (e0.b1_2) expandedNodeId;
            composer_.X(1157296644);
            boolean expandedNodeId_ = composer_.e(expandedNodeIdState);
            Object expandedNodeId_State = composer_.B();
            if (expandedNodeId_ || expandedNodeId_State == companion) {
                expandedNodeId_State = new StateLambda(expandedNodeIdState, 20);
                composer_.k0(expandedNodeId_State);
            }
            composer_.r(false);
            ma.a_2 EmptyEvaluator = (ma.a_2) expandedNodeId_State;

            composer_.X(-492369756);
            // Starts as null and is shared with TreeDragHandler and BottomDrawerContent.
            Object mousePositionState = composer_.B();
            if (mousePositionState == companion) {
                mousePositionState = g5.g_2.N0(null);
                composer_.k0(mousePositionState);
            }
            composer_.r(false);
            e0.b1_2 mousePositionState1 = (e0.b1_2) mousePositionState;

            composer_.X(-492369756);
            Object gridHolderState = composer_.B();
            if (gridHolderState == companion) {
                gridHolderState = g5.g_2.N0(grid);
                composer_.k0(gridHolderState);
            }
            composer_.r(false);
            e0.b1_2 gridHolderState1 = (e0.b1_2) gridHolderState;

            // Created once with the first grid, then overwritten with the fresh grid on every
            // pass. TreeNodeLocator holds this state rather than a grid, so it reads the current
            // layout even when it is not rebuilt.
            gridHolderState1.setValue(grid);

            composer_.X(-492369756);
            Object expandedState = composer_.B();
            if (expandedState == companion) {
                expandedState = g5.g_2.N0(expanded);
                composer_.k0(expandedState);
            }
            composer_.r(false);
            e0.b1_2 expandedState1 = (e0.b1_2) expandedState;

            // Written only when it differs from expanded, so an unchanged flag causes no state
            // write. TreeDragHandler reads this state because it keeps only the expanded value
            // from when it was first built.
            if (readBoolean(expandedState1) != expanded) {
                expandedState1.setValue(expanded);
            }

            // Ten keys, matching the loop bound of 10, so adding a key here also means raising
            // that bound. Sizes and scale are wrapped or boxed so they can be passed as keys.
            Object[] locatorKeys = {gridOffset, expansionProgress, captureTreeSelectionState, centeringX, centeringY,
                    new b2.d_2(graphicsCellWidthDp), new b2.d_2(nodeHeightDp), new b2.d_2(graphicsCellHeightDp),
                    scaleFactor, gridHolderState1};
            composer_.X(-568225417);
            boolean locatorKeysChanged = false;
            for (int i = 0; i < 10; i++) {
                locatorKeysChanged |= composer_.e(locatorKeys[i]);
            }
            Object rememberedLocator = composer_.B();
            // The locator is rebuilt whenever any key reports a change, so new sizes, animations
            // or scale reach it.
            if (locatorKeysChanged || rememberedLocator == companion) {
                rememberedLocator = new TreeNodeLocator(graphicsCellWidthDp, nodeHeightDp, graphicsCellHeightDp,
                        gridHolderState1, gridOffset, expansionProgress, captureTreeSelectionState, centeringX,
                        centeringY, scaleFactor);

                composer_.k0(rememberedLocator);
            }
            composer_.r(false);
            e0.b1_2 graphicsCellSizeState =
                    g5.g_2.W0(rememberedLocator, composer_);
            composer_.X(-492369756);
            // TreeDragHandler is built once and never rebuilt. It keeps the first onSelect,
            // onViewed, onExpansionChange and expanded it saw, and later values reach it only
            // through the states it holds.
            Object rememberedOnSelect2 = composer_.B();
            if (rememberedOnSelect2 == companion) {
                rememberedOnSelect2 = new TreeDragHandler(gridOffset, onSelect, onViewed, graphicsCellSizeState,
                        expandedState1, expanded, mousePositionState1, expandedNodeIdState, onExpansionChange);

                composer_.k0(rememberedOnSelect2);
            }
            composer_.r(false);
            TreeDragHandler dragHandler2 = (TreeDragHandler) rememberedOnSelect2;

            AppLogger.INSTANCE.d("Tree", new DescriptionLambda(selection, 0));

            // Packs the full grid size. At scale 1, 3 columns and 4 rows give 384 by 216.
            long packedSize = w.v0_2.f(grid.width * graphicsCellWidthDp, grid.height * nodeHeightDp);
            composer_.X(-83629487);

            // Collects the non-null nodes row by row for the debug log only. Empty cells and cells
            // without a node are skipped.
            ArrayList arrayList = new ArrayList<>();
            for (int row = 0; row < grid.height; row++) {
                for (int column = 0; column < grid.width; column++) {
                    Cell cellA = (Cell) grid.get(column, row);
                    if (cellA != null) {
                        MarkerTag node = cellA.node;
                        if (node != null) {
                            arrayList.add(node);
                        }
                    }
                }
            }

            AppLogger logger = AppLogger.INSTANCE;
            b2.f_2 floatFormatter7 = new b2.f_2(packedSize);
            composer_.X(1157296644);
            boolean fmt_ = composer_.e(floatFormatter7);
            Object logMessage_ = composer_.B();
            // The DebugMessage2 (code 5) is reused until packedSize changes.
            if (fmt_ || logMessage_ == companion) {
                logMessage_ = new DebugMessage2(packedSize, 5);
                composer_.k0(logMessage_);
            }

            composer_.r(false);
            logger.d("TreeDebug", (kotlin.jvm.functions.Function0) logMessage_);
            logger.d("TreeDebug", new DeferredAction(arrayList, selection, viewed));
            composer_.r(false);

            e0.s2_2 localColors = c0.n_2.a_3;
            // All four colors come from the object read through localColors. faintColor starts
            // from the same q() color as normalGraphicsColor, with 0.5 passed to u0.r_2.b.
            long faintColor = u0.r_2.b(((c0.m_2) composer_.k(localColors)).q(), 0.5f, 0.0f, 0.0f, 0.0f, 14);
            long selectedGraphicsColor = ((c0.m_2) composer_.k(localColors)).s();
            long normalGraphicsColor = ((c0.m_2) composer_.k(localColors)).q();
            long selectedGraphicsBackgroundColor = ((c0.m_2) composer_.k(localColors)).i();

            // Everything computed above, dirty included, goes to BottomDrawerContent, which
            // na.i_2.F wraps under key 298184849 for h6.a_2.h.
            BottomDrawerContent animationTimingContent = new BottomDrawerContent(transition,
                    modifier2, dragHandler2, 16, faintColor, packedSize, innerCellWidth,
                    graphicsCellHeightDp, shadeAlpha, EmptyEvaluator, grid, graphicsCellWidthDp,
                    nodeHeightDp, normalGraphicsColor, selectedGraphicsBackgroundColor, selection,
                    selectedGraphicsColor, viewed, expandedNodeIdState, DropDownContent, dirty,
                    mousePositionState1, gridOffset, expansionProgress, centeringX, centeringY);

            // (dirty >> 24) & 14 moves the modifier slot (mask 234881024, which is 14<<24) down to
            // bits 1-3, and then 3072 is added.
            h6.a_2.h(modifier2, null, false, na.i_2.F(composer_, 298184849, animationTimingContent),
                    composer_, (dirty >> 24) & 14 | 3072, 6);
        }
        // Runs after both branches. When composer_.t() is non-null, its d field gets a c0.a_2
        // holding every argument, with modifier2 in place of modifier.
        e0.o1_2 scope = composer_.t();
        if (scope != null) {
            scope.d = new c0.a_2(treeModel, selection, viewed, onSelect, onViewed, expanded,
                    onExpansionChange, DropDownContent, modifier2, changed, defaults);
        }
    }

    public static final float readFloat(final compose.runtime.internal.ReadableState state) {
        // Unboxes through Number, so any boxed numeric value works. A non-Number value throws
        // ClassCastException, and null throws NullPointerException.
        return ((Number) state.getValue()).floatValue();
    }

    public static final boolean readBoolean(final e0.b1_2 state) {
        // Auto-unboxing throws NullPointerException if the state holds null, and
        // ClassCastException for a non-Boolean value.
        return (Boolean) state.getValue();
    }

    public static final void EyeIcon(final CellLayout cellLayout,
                               e0.i_2 composer, final int changed) {
        // Loads ic_eye_20px as an ImageVector and draws it through DefaultShape.drawCanvas with a
        // NodeContent built from cellLayout and size 16. Any throwable, including the checked
        // XmlPullParserException, is rethrown unchanged through sneakyThrow.
        try {
            n6.b_2.B(cellLayout, "cellLayout");
            e0.x_2 composer2 = (e0.x_2) composer;
            composer2.Y(-295461577);
            float f = 16;
            composer2.X(44534090);
            e0.s2_2 localContext = androidx.compose.ui.platform.m0_2.b;
            Context context = (Context) composer2.k(localContext);
            composer2.k(androidx.compose.ui.platform.m0_2.a);
            Resources resources = ((Context) composer2.k(localContext)).getResources();
            n6.b_2.A(resources, "LocalContext.current.resources");
            Resources.Theme theme = context.getTheme();
            // Four keys: the resource id, resources, theme and configuration. The vector is parsed
            // again only when one of them changes or nothing was stored yet.
            Object[] objArr = {Integer.valueOf(R.drawable.ic_eye_20px), resources,
                    theme, resources.getConfiguration()};
            composer2.X(-568225417);
            boolean keysChanged = false;
            for (int i = 0; i < 4; i++) {
                keysChanged |= composer2.e(objArr[i]);
            }
            Object rememberedResId = composer2.B();
            if (keysChanged || rememberedResId == androidx.compose.ui.platform.n0_2.K) {
                TypedValue value = new TypedValue();
                // With resolveRefs true, TypedValue supplies changingConfigurations, which is
                // passed on to the loader.
                resources.getValue(R.drawable.ic_eye_20px, value, true);
                XmlResourceParser xml = resources.getXml(R.drawable.ic_eye_20px);
                n6.b_2.A(xml, "vectorResource$lambda$1");
                // skip ahead to the first start tag (2) or the end of the document (1)
                int next;
                do {
                    next = xml.next();
                } while (next != 2 && next != 1);
                // An XML document with no start tag stops at the end-document event and is
                // rejected here instead of reaching the loader.
                if (next != 2) {
                    throw new XmlPullParserException("No start tag found");
                }
                // The parser reaches the loader already positioned on the first start tag.
                rememberedResId = androidx.compose.ui.res.VectorResources_androidKt.loadVectorResourceInner(theme, resources, xml, value.changingConfigurations).getImageVector();
                composer2.k0(rememberedResId);
            }
            composer2.r(false);
            androidx.compose.ui.graphics.vector.ImageVector vectorImage2 = (androidx.compose.ui.graphics.vector.ImageVector) rememberedResId;

            composer2.r(false);
            y0.l1_2 painter = w.v0_2.q0(vectorImage2, composer2);

            DefaultShape.drawCanvas(p0.i_2.x,
                    new NodeContent(cellLayout, f, painter, 4), composer2, 6);

            e0.o1_2 recomposeScopeT = composer2.t();
            if (recomposeScopeT != null) {
                // As in DrawTree, a non-null composer_.t() gets an AnimationCallback (code 14)
                // holding cellLayout and changed.
                recomposeScopeT.d = new AnimationCallback(cellLayout, changed, 14);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final b2.g_2 findNodeOffset(Grid grid, MarkerTag node) {
        // Scans column by column, then row by row, and returns the first cell whose node matches
        // under n6.b_2.u, packed with c1.c_2.f(col, row). A null node or no match gives null, and
        // a full scan costs width times height.
        if (node == null) return null;
        for (int col = 0; col < grid.width; col++) {
            for (int row = 0; row < grid.height; row++) {
                Cell cellA = (Cell) grid.get(col, row);
                if (n6.b_2.u(cellA != null ? cellA.node : null, node)) {
                    long jL = c1.c_2.f(col, row);
                    return new b2.g_2(jL);
                }
            }
        }

        return null;
    }

    /**
     * Lays the tree out on a grid: a single chain of nodes becomes one column, otherwise the
     * grids of the children are placed side by side.
     */
    public static final Grid buildGrid(MarkerTag treeModel) {
        n6.b_2.B(treeModel, "treeModel");

        // Throws ClassCastException unless the root is a NodeCacheKey. The same cast is applied to
        // each node walked below.
        NodeCacheKey markerTagSingle = (NodeCacheKey) treeModel;

        MarkerTag markerTagItem = markerTagSingle;
        // First pass counts nodes while each has exactly one child, and a node with two or more
        // children sets height to -1. Example: A->B->C, with C a leaf, gives 3, while A->B with B
        // having two children gives -1.
        int height = 1;
        while (true) {
            NodeCacheKey current = (NodeCacheKey) markerTagItem;
            if (current.children().isEmpty()) {
                break;
            }

            boolean localHasSingle = current.children().size() == 1;
            if (localHasSingle) {
                height++;
                markerTagItem = (MarkerTag) da.t_2.D1((Iterable) current.children());
            } else {
                height = -1;
                break;
            }
        }

        if (height >= 1) {
            // One column and height rows, with every cell starting as null.
            Grid grid = new Grid(1, height, (x, y) -> null);

            // Second pass restarts from the root and fills rows 0 to height-1, top down.
            markerTagItem = treeModel;
            int row = 0;
            while (markerTagItem != null) {
                // The third argument is the count of nodes still to place, this one included: a
                // chain of 3 passes 3, 2 and 1 on rows 0, 1 and 2.
                Cell cellNew = new Cell(markerTagItem, 1, height, 2);

                int rows = grid.height;
                int width = grid.width;
                // Column is fixed at 0 and width is 1, so in practice this checks that row stays
                // inside the grid.
                if (row < 0 || width <= 0 || row >= rows) {
                    throw new IndexOutOfBoundsException("x=" + 0 + " y=" + row + " width="
                            + width + " height=" + rows);
                }

                int column = 0;
                // Cells are stored row-major, at index column + width * row.
                grid.cells.set(column + width * row, cellNew);

                NodeCacheKey current = (NodeCacheKey) markerTagItem;
                if (!current.children().isEmpty()) {
                    markerTagItem = (MarkerTag) da.t_2.D1((Iterable) current.children());
                } else {
                    markerTagItem = null;
                }
                // height is reused as the remaining count, which is why the bounds check reads
                // grid.height instead.
                height--;
                row++;
            }
            AppLogger.INSTANCE.d("Tree", new LayoutDescription(grid, treeModel, 0));
            return grid;
        }

        // General case: each child gets its own grid, and these are laid out left to right.
        na.t_2 totalWidth = new na.t_2();
        na.t_2 maxHeight = new na.t_2();
        ArrayList columnOwners = new ArrayList<>();

        Iterable children = (Iterable) markerTagSingle.children();
        ArrayList grids = new ArrayList<>(da.q_2.k1(children));

        int index = 0;

        for (Object child : children) {
            int nextIndex = index + 1;
            if (index < 0) {
                h6.a_2.e1();
                throw null;
            }

            MarkerTag g_info = (MarkerTag) child;
            Grid childGrid = buildGrid(g_info);
            for (int column = 0; column < childGrid.width; column++) {
                // Adds one ca.f_2 per column of the child grid, holding the child index and the
                // child's first column. Example: children 1 and 2 columns wide give (0,0), (1,1),
                // (1,1).
                columnOwners.add(new ca.f_2(index, totalWidth.x));
            }
            totalWidth.x += childGrid.width; // reserve columns for the child grid
            maxHeight.x = Math.max(maxHeight.x, childGrid.height); // keep max height
            grids.add(childGrid);

            index = nextIndex;
        }

        // Increments maxHeight.x itself, so the ColorPickerScreen below reads the height including
        // the root row. Example: child heights 2 and 3 give 4 rows.
        int rows = ++maxHeight.x; // one more row for the root
        // Cells come from the ColorPickerScreen callback (code 1), built from the root, both
        // counters, columnOwners and the child grids.
        Grid grid = new Grid(totalWidth.x, rows,
                new ColorPickerScreen(treeModel, totalWidth, maxHeight, columnOwners, grids, 1));
        // Logged with code 1, while the single-column path uses code 0.
        AppLogger.INSTANCE.d("Tree", new LayoutDescription(grid, treeModel, 1));

        return grid;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable propagates unchanged. The call site
        // infers a RuntimeException return and writes throw sneakyThrow(...), but that return is
        // never reached.
        throw (T) thrown;
    }
}
