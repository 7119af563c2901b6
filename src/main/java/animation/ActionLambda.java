/*
 * Routes one callback argument to one of many unrelated behaviours, chosen by a case index fixed
 * at construction, with three untyped slots whose meaning that index decides. invoke switches on
 * the index. For some values it forwards to createEffect, rename, onError or applyLayer, which
 * switch on the same index again, so a case number must agree in both places. The behaviours cover
 * scroll stepping and scroll-to-index, text-field value updates, selection highlighting, keyboard
 * editing with undo and redo, semantics, view attachment, navigation entries, disposable effects,
 * channel draining on failure, export naming, colour mapping and world-view updates. The fields
 * are final and nothing here reassigns them, so an instance keeps one behaviour. Each branch casts
 * its slots, so wrong argument types fail only when invoked.
 */
package animation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

import androidx.activity.SyntheticOutline;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.graphics.AndroidGraphicsKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.google.android.gms.internal.measurement.LinkedNode;
import com.bravotec.cymevia.MainActivity;
import com.bravotec.pap2.ui.world.CompositeLayer;
import com.bravotec.pap2.ui.world.LayerTextureView;
import com.bravotec.pap2.ui.world.WorldViewState;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

import checks.Intrinsics;

import functions.Evaluator;
import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherDefaults;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

import reflect.Property;

import util.ExpressionParser;

import plot.geometry.Bounds2D;
import plot.geometry.IntervalTickGenerator;
import plot.geometry.SingleTickGenerator;
import app.cache2.Dimension;

import compose.runtime.internal.DisposableEffectResult;
import compose.runtime.internal.DisposableEffectScope;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;

import interop.AndroidViews;

import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.SaveImageRequest;
import app.effects2.SourceImage;
import app.effects2.CreateVideoRequest;
import app.effects2.PropertyBinding;
import app.effects2.ImageFormats;
import app.effects2.BookmarkDeletionJob;
import app.effects2.ShaderEngine;
import app.effects2.EffectGroup;
import app.effects2.RangePacking;

import state.MutableValue;
import app.state.DisposableEffectHandle;
import app.state.ParagraphLayout;

import app.animation.ScrollRequest;
import app.animation.LazyListState;
import app.animation.RunOnDefaultSuspend;
import app.animation.AnimationController;

import app.dispatch.ScrollConfig;
import app.dispatch.ScrollAnimator;

import app.flow.FlowChannel;

import app.ui.PageEvictor;
import app.ui.CleanupTask;
import app.ui.FlowActionLambda;
import app.ui.EditCommand;

import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.ui2.CancelFlag;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;

import app.jobs.TextFieldState;
import app.jobs.TextLayoutHolder;
import app.jobs.TextInputSession;
import app.jobs.UndoBuffer;
import app.jobs.ParagraphUtils;
import app.jobs.TextCommand;

import app.flow2.CommandContext;
import app.flow2.SelectionState;

import app.dispatch2.SwitchLambda;
import app.dispatch2.EffectCallbacks;

import app.effect4.ExportCoroutine;

import app.cache2.AppLogger;
import app.actions.StateLambda;
import app.expr.ui.MediaGridKt;
import app.compose.ComposeLambda;
import app.cymevia.ui.Defaults;
import app.colorpicker.ChartUtils;
import app.imagefx.ui.UiUtilsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import app.navigation.NavigatorLookup;
import androidx.navigation.compose.ComposeNavigator;
import app.units.Density;
import linalg.Mat3;
import app.draw.DrawScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelResult.Closed;
import app.flowhelpers.ChannelHolder;
import app.suggestions.SuggestionsUpdater;
import app.builders.ColorFilters;
import app.textinput.TextFieldValue;
import app.textinput.OffsetMapping;
import app.textinput.SuggestionConfig;
import app.textinput.SuggestionSource;
import app.textinput.TextInsert;
import app.text.AnnotatedString;
import app.text.TextLayoutResult;
import app.text.MultiParagraph;
import app.text.ParagraphIntrinsicsInfo;
import app.text.ParagraphInfo;
import app.text.Paragraph;
import app.text.TextRange;
import app.graphics.Canvas;
import app.graphics.Paint;
import app.graphics.PathWrapper;
import app.graphics.PathOps;
import app.graphics.ShapeHolder;
import androidx.compose.ui.graphics.ImageBitmap;
import app.graphics.GraphicsLayerScope;
import app.semantics.SemanticsPropertyReceiver;
import app.semantics.SemanticsProperties;
import app.semantics.PropertySetter;
import app.semantics.SemanticsActions;
import app.semantics.AccessibilityAction;
import app.semantics.SemanticsConfiguration;
import app.semantics.SemanticsPropertyKey;
import effects.rotate.BoundsSupplier;
import app.cache.Task;

import expr.ExprMatcher;
import expr.Conversions;
import expr.ConstantExpr;
import expr.Environment2;
import expr.NumericValue;
import expr.ExprNode;
import expr.NodeChange;
import expr.NodeHolder2;
import expr.DescribedNode;
import expr.ParameterProperties;
import expr.ExprTraverser;
import expr.DataType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Single-argument lambda whose behaviour is selected by {@code caseIndex}.
 */
public final class ActionLambda extends AbstractLogMessage implements Evaluator {
    /**
     * Selects the branch in invoke and in each helper method. Index 11 has no case of its own in
     * invoke. It reaches the default branch there, as does any value above 27, and so takes
     * onError's undelivered-element path.
     */
    public final int caseIndex;
    /**
     * The primary slot, typed by caseIndex. It holds a ScrollConfig for 3, a LazyListState for 4,
     * a TextFieldState for 6, a TextCommand for 8 and a list of SourceImage for 18. Each branch
     * casts it, so a mismatched object fails with ClassCastException when invoked, not when
     * constructed.
     */
    public final Object state;
    /**
     * The second slot, also typed by caseIndex. It holds a ScrollAnimator for 3, a CoroutineScope
     * for 4, the TextFieldValue to highlight for 6, the TextInputSession for 8 and a fallback
     * value for 23. Case 23 allows it to be null.
     */
    public final Object extra1;
    /**
     * The third slot, typed by caseIndex. It holds the Job to cancel for 3, the ScrollRequest for
     * 4, the OffsetMapping for 6, a CancelFlag for 8 and the Environment2 used for type conversion
     * in 23.
     */
    public final Object extra2;

    /**
     * Builds the navigation-transition instance for index 15. The visibility flag goes to extra1,
     * the back-stack state to state and the navigator to extra2, matching the reads in
     * createEffect's case 15. The argument order differs from the field order, so swapping these
     * assignments would break the casts there.
     */
    public ActionLambda(Flag visible, ReadableState backStack, ComposeNavigator composeNavigator) {
        super(1);
        this.caseIndex = 15;
        this.extra1 = visible;
        this.state = backStack;
        this.extra2 = composeNavigator;
    }

    /**
     * Builds the layer instance for index 10. Scale goes to state, alpha to extra1 and the
     * transform-origin flag to extra2, which is the layout applyLayer's default branch reads.
     * Index 0 expects alpha in state and scale in extra1, so the two layouts cannot be mixed.
     */
    public ActionLambda(Flag transformOrigin, MutableValue scale, MutableValue alpha) {
        super(1);
        this.caseIndex = 10;
        this.extra2 = transformOrigin;
        this.state = scale;
        this.extra1 = alpha;
    }

    /**
     * General constructor for every other index. The caller must place objects in state, extra1
     * and extra2 in the positions the chosen branch casts.
     */
    public ActionLambda(Object state, Object extra1, Object extra2, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.state = state;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * Runs the branch chosen by caseIndex on the single argument, whose type also depends on the
     * index. Most branches return Unit.INSTANCE. Indices 1, 2, 4, 14, 15, 24, 26 and 27 can return
     * something else: an effect result, a Boolean, a back-stack entry or null, null, or a boxed
     * colour. Callers of those indices must read the result.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Indices 0 and 10 both reach applyLayer, which tells them apart by re-reading
            // caseIndex. The two expect different slot layouts.
            case 0:
                applyLayer((GraphicsLayerScope) obj);
                return Unit.INSTANCE;
            // Indices 1, 2, 15 and 24 each return the DisposableEffectResult built by
            // createEffect, whose own switch picks the behaviour. Index 24 lands in its default
            // branch.
            case 1:
                return createEffect((DisposableEffectScope) obj);
            case 2:
                return createEffect((DisposableEffectScope) obj);
            case 3: {
                // Scroll step. The incoming delta is flipped unless reverseDirection is set, then
                // handed to the animator. The amount it reports as consumed is flipped back before
                // the comparison. With reverseDirection false, a delta of 10 becomes -10. If the
                // animator consumes -6, the check sees 6 < 10 and cancels.
                float delta = ((Number) obj).floatValue();
                float sign = ((ScrollConfig) this.state).reverseDirection ? 1.0f : -1.0f;
                float delta2 = sign * delta;
                float consumed = ((ScrollAnimator) this.extra1).consume(delta2);
                // The test compares magnitudes against the original delta, so it measures any
                // shortfall whichever way the scroll goes.
                if (Math.abs(sign * consumed) < Math.abs(delta)) {
                    // Cancelling the Job from extra2 passes a CancellationException whose message
                    // records both values, for example (6.0 < 10.0). A full consumption leaves the
                    // job running.
                    Job job = (Job) this.extra2;
                    String message = "Scroll animation cancelled because scroll was not consumed (" + (sign * consumed) + " < " + delta + ")";
                    CancellationException cancellationException = new CancellationException(message);
                    // initCause(null) fixes the cause as null, so any later initCause on this
                    // exception throws IllegalStateException instead of attaching another cause.
                    cancellationException.initCause(null);
                    job.cancel(cancellationException);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Scroll-to-index guard. Valid indices run from 0 to itemCount minus 1. With 5
                // items, index 5 or -1 throws IllegalArgumentException with the message "Can't
                // scroll to index 5, it is out of bounds [0, 5)".
                int index = ((Number) obj).intValue();
                LazyListState lazyListState = (LazyListState) this.state;
                boolean inBounds = true;
                if (index < 0 || index >= lazyListState.itemCount()) {
                    inBounds = false;
                }
                if (!inBounds) {
                    StringBuilder sb = new StringBuilder("Can't scroll to index ");
                    sb.append(index);
                    sb.append(", it is out of bounds [0, ");
                    String message2 = sb.append(((LazyListState) this.state).itemCount()).append(')').toString();
                    message2.toString();
                    throw new IllegalArgumentException(message2);
                }
                // The scroll runs in a coroutine launched in the scope from extra1, given the
                // request and the index. True is returned once the launch is made, without waiting
                // for the scroll to finish.
                ColorFilters.launch$default((CoroutineScope) this.extra1, null, 0, new RunOnDefaultSuspend((ScrollRequest) this.extra2, index, null), 3);
                return true;
            }
            case 5: {
                // Text-field update. The whole value, text plus selection, is stored first, then
                // the text alone is compared with the last text seen. The text flag is updated
                // either way, but the callback in state runs only on a real text change. A
                // selection-only change, such as moving the caret inside abc, stores the new value
                // without calling it.
                TextFieldValue newTextFieldValueState = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(newTextFieldValueState, "newTextFieldValueState");
                ((Flag) this.extra1).setValue(newTextFieldValueState);
                Flag flag2 = (Flag) this.extra2;
                boolean textChanged = !Intrinsics.areEqual((String) flag2.getValue(), newTextFieldValueState.annotatedString.text);
                String newText = newTextFieldValueState.annotatedString.text;
                flag2.setValue(newText);
                if (textChanged) {
                    ((Evaluator) this.state).invoke(newText);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Draw-behind pass for a text field. It paints the selection highlight first, then
                // the text. Nothing at all is drawn while getLayoutResult returns null.
                DrawScope drawBehind = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                TextFieldState textFieldState = (TextFieldState) this.state;
                TextLayoutHolder textLayoutHolder = textFieldState.getLayoutResult();
                if (textLayoutHolder != null) {
                    TextFieldValue value = (TextFieldValue) this.extra1;
                    OffsetMapping offsetMapping = (OffsetMapping) this.extra2;
                    Canvas canvas = drawBehind.getDrawContext().getCanvas();
                    Intrinsics.checkNotNullParameter(canvas, "canvas");
                    Intrinsics.checkNotNullParameter(value, "value");
                    Intrinsics.checkNotNullParameter(offsetMapping, "offsetMapping");
                    TextLayoutResult textLayoutResult = textLayoutHolder.layoutResult;
                    Intrinsics.checkNotNullParameter(textLayoutResult, "textLayoutResult");
                    Paint selectionPaint = textFieldState.selectionPaint;
                    Intrinsics.checkNotNullParameter(selectionPaint, "selectionPaint");
                    // The selection is a packed range. A collapsed one, with start equal to end,
                    // is a caret and gets no highlight, but the text is still painted.
                    long textFieldSelection = value.selection;
                    if (!TextRange.isCollapsed(textFieldSelection)) {
                        // Both ends are mapped from original offsets into the transformed text
                        // that the layout measured. Min and max are used, so a backwards selection
                        // maps the same as a forwards one. If both ends map to one offset, the
                        // highlight is skipped.
                        int originalToTransformed = offsetMapping.originalToTransformed(TextRange.getMin(textFieldSelection));
                        int originalToTransformed2 = offsetMapping.originalToTransformed(TextRange.getMax(textFieldSelection));
                        if (originalToTransformed != originalToTransformed2) {
                            MultiParagraph multiParagraph = textLayoutResult.multiParagraph;
                            multiParagraph.getClass();
                            // The transformed range must satisfy 0 <= start <= end <= laid-out
                            // text length. Otherwise an IllegalArgumentException names both ends
                            // and the length, for example "Start(2) or End(9) is out of range
                            // [0..7), or start > end!".
                            boolean startInRange = originalToTransformed >= 0 && originalToTransformed <= originalToTransformed2;
                            ParagraphIntrinsicsInfo intrinsics = multiParagraph.intrinsics;
                            if (!(startInRange && originalToTransformed2 <= intrinsics.annotatedString.text.length())) {
                                StringBuilder sb2 = new StringBuilder("Start(");
                                sb2.append(originalToTransformed);
                                sb2.append(") or End(");
                                sb2.append(originalToTransformed2);
                                sb2.append(") is out of range [0..");
                                sb2.append(intrinsics.annotatedString.text.length());
                                sb2.append("), or start > end!");
                                throw new IllegalArgumentException(sb2.toString());
                            }
                            PathWrapper selectionPath;
                            if (originalToTransformed != originalToTransformed2) {
                                ArrayList paragraphInfoList = multiParagraph.paragraphInfoList;
                                // Starts at the paragraph holding the transformed start and walks
                                // forward, adding each paragraph's share of the range to one
                                // combined path.
                                int paragraphIndex = ParagraphUtils.findParagraphByIndex(originalToTransformed, paragraphInfoList);
                                selectionPath = AndroidGraphicsKt.newPath();
                                int size = paragraphInfoList.size();
                                for (; paragraphIndex < size; paragraphIndex++) {
                                    ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfoList.get(paragraphIndex);
                                    int startIndex = paragraphInfo.startIndex;
                                    // A paragraph beginning at or after the end offset holds none
                                    // of the range, so the walk stops there. With paragraphs
                                    // starting at 0, 5 and 12 and a range from 3 to 8, the first
                                    // two are visited and the one at 12 ends the loop.
                                    if (startIndex >= originalToTransformed2) {
                                        break;
                                    }
                                    // A paragraph whose start equals its end is empty and adds no
                                    // shape.
                                    if (startIndex != paragraphInfo.endIndex) {
                                        // Global offsets become this paragraph's local offsets
                                        // before its layout is asked for a selection shape. The
                                        // local pair is checked against the paragraph's own text
                                        // length. A violation raises AssertionError, unlike the
                                        // IllegalArgumentException of the global check.
                                        int localStart = paragraphInfo.toLocalIndex(originalToTransformed);
                                        int localEnd = paragraphInfo.toLocalIndex(originalToTransformed2);
                                        Paragraph paragraph = paragraphInfo.paragraph;
                                        paragraph.getClass();
                                        boolean localStartInRange = localStart >= 0 && localStart <= localEnd;
                                        CharSequence charSequence = paragraph.charSequence;
                                        if (!localStartInRange || localEnd > charSequence.length()) {
                                            StringBuilder sb3 = new StringBuilder("Start(");
                                            sb3.append(localStart);
                                            sb3.append(") or End(");
                                            sb3.append(localEnd);
                                            sb3.append(") is out of Range(0..");
                                            sb3.append(charSequence.length());
                                            sb3.append("), or start > end!");
                                            throw new AssertionError(sb3.toString());
                                        }
                                        // The platform Layout fills a fresh Path with the
                                        // selection shape for the local range. The shape is
                                        // shifted down by the paragraph's top padding when that
                                        // padding is non-zero and the path is not empty. It is
                                        // then translated by the paragraph's top so it sits in
                                        // place within the whole text.
                                        Path path = new Path();
                                        ParagraphLayout paragraphLayout = paragraph.layout;
                                        paragraphLayout.getClass();
                                        paragraphLayout.textLayout.getSelectionPath(localStart, localEnd, path);
                                        int topPadding = paragraphLayout.topPadding;
                                        if (topPadding != 0 && !path.isEmpty()) {
                                            path.offset(0.0f, topPadding);
                                        }
                                        PathWrapper paragraphPath = new PathWrapper(path);
                                        long offset = StyleOptions.offset(0.0f, paragraphInfo.top);
                                        // The matrix is reset before the translation is set, so no
                                        // earlier transform is combined with this one. The
                                        // transformed path is then appended to the combined
                                        // selection path.
                                        Matrix matrix = paragraphPath.matrix;
                                        matrix.reset();
                                        matrix.setTranslate(t0.c_2.d(offset), t0.c_2.e(offset));
                                        paragraphPath.internalPath.transform(matrix);
                                        PathOps.addPath(selectionPath, paragraphPath);
                                    }
                                }
                            } else {
                                selectionPath = AndroidGraphicsKt.newPath();
                            }
                            // The combined path is drawn with the field's selection paint. The
                            // text is painted afterwards, so the glyphs sit on top of the
                            // highlight.
                            canvas.drawPath(selectionPath, selectionPaint);
                        }
                    }
                    // Runs whether or not a highlight was drawn, as long as a layout result
                    // exists.
                    StyleOptions.paintText(canvas, textLayoutResult);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Suggestion update. The list goes to SuggestionsUpdater together with the
                // configuration in state, the callback in extra1 and the source held in the x
                // field of the holder in extra2.
                List suggestions = (List) obj;
                Intrinsics.checkNotNullParameter(suggestions, "it");
                SuggestionsUpdater.apply(suggestions, (SuggestionConfig) this.state, (Evaluator) this.extra1, (SuggestionSource) ((BitmapInfoHolder) this.extra2).x);
                return Unit.INSTANCE;
            }
            case 8: {
                // Keyboard editing command. The TextCommand in state is dispatched by its ordinal,
                // so reordering that enum changes which branch runs. The context provides the
                // text, the current and original selection, both layout forms and the pending
                // selection state.
                CommandContext commandExecutionContext = (CommandContext) obj;
                Intrinsics.checkNotNullParameter(commandExecutionContext, "$this$commandExecutionContext");
                int ordinal = ((TextCommand) this.state).ordinal();
                AnnotatedString text = commandExecutionContext.text;
                TextLayoutHolder textLayoutHolder = commandExecutionContext.textLayoutHolder;
                TextLayoutResult textLayout = commandExecutionContext.textLayout;
                SelectionState selectionState = commandExecutionContext.selectionState;
                switch (ordinal) {
                    // Word-backward move. Pending is cleared first, and on empty text nothing else
                    // changes. A caret moves by word. A ranged selection instead collapses to its
                    // left edge: min in left-to-right text, max in right-to-left text. A selection
                    // from 2 to 7 in left-to-right text leaves the caret at 2.
                    case 0: {
                        EditCommand editCommand = EditCommand.WORD_BACKWARD;
                        selectionState.pending = null;
                        if (text.text.length() > 0) {
                            if (TextRange.isCollapsed(commandExecutionContext.selection)) {
                                editCommand.invoke(commandExecutionContext);
                            } else {
                                boolean ltr = commandExecutionContext.isLtr();
                                long selection = commandExecutionContext.selection;
                                int min = ltr ? TextRange.getMin(selection) : TextRange.getMax(selection);
                                commandExecutionContext.setSelection(min, min);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    // Word-forward mirrors the backward case. A ranged selection collapses to its
                    // right edge, max in left-to-right text and min in right-to-left text, so 2 to
                    // 7 left-to-right becomes a caret at 7.
                    case 1: {
                        EditCommand editCommand2 = EditCommand.WORD_FORWARD;
                        selectionState.pending = null;
                        if (text.text.length() > 0) {
                            if (TextRange.isCollapsed(commandExecutionContext.selection)) {
                                editCommand2.invoke(commandExecutionContext);
                            } else {
                                boolean ltr2 = commandExecutionContext.isLtr();
                                long selection2 = commandExecutionContext.selection;
                                int max = ltr2 ? TextRange.getMax(selection2) : TextRange.getMin(selection2);
                                commandExecutionContext.setSelection(max, max);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    // Ordinals 2 to 9 delegate plain caret moves to the context. They return
                    // directly and skip the selection-extension step after the switch.
                    case 2:
                        commandExecutionContext.moveLeft();
                        return Unit.INSTANCE;
                    case 3:
                        commandExecutionContext.moveRight();
                        return Unit.INSTANCE;
                    case 4:
                        commandExecutionContext.moveUp();
                        return Unit.INSTANCE;
                    case 5:
                        commandExecutionContext.moveDown();
                        return Unit.INSTANCE;
                    case 6:
                        commandExecutionContext.moveLineStart();
                        return Unit.INSTANCE;
                    case 7:
                        commandExecutionContext.moveLineEnd();
                        return Unit.INSTANCE;
                    case 8:
                        commandExecutionContext.moveDocStart();
                        return Unit.INSTANCE;
                    case 9:
                        commandExecutionContext.moveDocEnd();
                        return Unit.INSTANCE;
                    // Ordinals 10 to 13 place a collapsed caret at an offset found in the -1 or +1
                    // direction. Ordinals 10 and 11 use the layout result, 12 and 13 the layout
                    // holder. Each needs non-empty text and a non-null layout; otherwise the
                    // selection stays as it was.
                    case 10:
                        if (text.text.length() > 0 && textLayout != null) {
                            int findOffset = commandExecutionContext.findOffset(textLayout, -1);
                            commandExecutionContext.setSelection(findOffset, findOffset);
                        }
                        return Unit.INSTANCE;
                    case 11:
                        if (text.text.length() > 0 && textLayout != null) {
                            int findOffset2 = commandExecutionContext.findOffset(textLayout, 1);
                            commandExecutionContext.setSelection(findOffset2, findOffset2);
                        }
                        return Unit.INSTANCE;
                    case 12:
                        if (text.text.length() > 0 && textLayoutHolder != null) {
                            int findOffsetHolder = commandExecutionContext.findOffsetHolder(textLayoutHolder, -1);
                            commandExecutionContext.setSelection(findOffsetHolder, findOffsetHolder);
                        }
                        return Unit.INSTANCE;
                    case 13:
                        if (text.text.length() > 0 && textLayoutHolder != null) {
                            int findOffsetHolder2 = commandExecutionContext.findOffsetHolder(textLayoutHolder, 1);
                            commandExecutionContext.setSelection(findOffsetHolder2, findOffsetHolder2);
                        }
                        return Unit.INSTANCE;
                    // Collapses to offset 0. With empty text the selection is left alone, though
                    // pending is still cleared.
                    case 14:
                        selectionState.pending = null;
                        if (text.text.length() > 0) {
                            commandExecutionContext.setSelection(0, 0);
                        }
                        return Unit.INSTANCE;
                    case 15:
                        commandExecutionContext.selectAll();
                        return Unit.INSTANCE;
                    // Ordinals 16 to 18 go to the session's selection manager for copy, paste and
                    // cut.
                    case 16:
                        ((TextInputSession) this.extra1).selectionManager.copy(false);
                        return Unit.INSTANCE;
                    case 17:
                        ((TextInputSession) this.extra1).selectionManager.paste();
                        return Unit.INSTANCE;
                    case 18:
                        ((TextInputSession) this.extra1).selectionManager.cut();
                        return Unit.INSTANCE;
                    // Ordinals 19 to 24 ask the context for the edit list of a paragraph, line or
                    // document boundary command and apply it to the session. A null list applies
                    // nothing.
                    case 19: {
                        List selectionsFor = commandExecutionContext.selectionsFor(EditCommand.PARAGRAPH_START);
                        if (selectionsFor != null) {
                            ((TextInputSession) this.extra1).apply(selectionsFor);
                        }
                        return Unit.INSTANCE;
                    }
                    case 20: {
                        List selectionsFor2 = commandExecutionContext.selectionsFor(EditCommand.PARAGRAPH_END);
                        if (selectionsFor2 != null) {
                            ((TextInputSession) this.extra1).apply(selectionsFor2);
                        }
                        return Unit.INSTANCE;
                    }
                    case 21: {
                        List selectionsFor3 = commandExecutionContext.selectionsFor(EditCommand.LINE_START);
                        if (selectionsFor3 != null) {
                            ((TextInputSession) this.extra1).apply(selectionsFor3);
                        }
                        return Unit.INSTANCE;
                    }
                    case 22: {
                        List selectionsFor4 = commandExecutionContext.selectionsFor(EditCommand.LINE_END);
                        if (selectionsFor4 != null) {
                            ((TextInputSession) this.extra1).apply(selectionsFor4);
                        }
                        return Unit.INSTANCE;
                    }
                    case 23: {
                        List selectionsFor5 = commandExecutionContext.selectionsFor(EditCommand.DOCUMENT_START);
                        if (selectionsFor5 != null) {
                            ((TextInputSession) this.extra1).apply(selectionsFor5);
                        }
                        return Unit.INSTANCE;
                    }
                    case 24: {
                        List selectionsFor6 = commandExecutionContext.selectionsFor(EditCommand.DOCUMENT_END);
                        if (selectionsFor6 != null) {
                            ((TextInputSession) this.extra1).apply(selectionsFor6);
                        }
                        return Unit.INSTANCE;
                    }
                    // Selects from 0 to the text length, so text abc becomes 0 to 3.
                    case 25:
                        selectionState.pending = null;
                        if (text.text.length() > 0) {
                            commandExecutionContext.setSelection(0, text.text.length());
                        }
                        return Unit.INSTANCE;
                    // Ordinals 26 to 41 break out of the switch instead of returning. After their
                    // move, the step below rebuilds the selection from the original start and the
                    // new end, turning each move into a selection change anchored at the original
                    // start.
                    case 26:
                        commandExecutionContext.deleteBackward();
                        break;
                    case 27:
                        commandExecutionContext.deleteForward();
                        break;
                    case 28:
                        if (text.text.length() > 0 && textLayout != null) {
                            int findOffset3 = commandExecutionContext.findOffset(textLayout, -1);
                            commandExecutionContext.setSelection(findOffset3, findOffset3);
                        }
                        break;
                    case 29:
                        if (text.text.length() > 0 && textLayout != null) {
                            int findOffset4 = commandExecutionContext.findOffset(textLayout, 1);
                            commandExecutionContext.setSelection(findOffset4, findOffset4);
                        }
                        break;
                    case 30:
                        if (text.text.length() > 0 && textLayoutHolder != null) {
                            int findOffsetHolder3 = commandExecutionContext.findOffsetHolder(textLayoutHolder, -1);
                            commandExecutionContext.setSelection(findOffsetHolder3, findOffsetHolder3);
                        }
                        break;
                    case 31:
                        if (text.text.length() > 0 && textLayoutHolder != null) {
                            int findOffsetHolder4 = commandExecutionContext.findOffsetHolder(textLayoutHolder, 1);
                            commandExecutionContext.setSelection(findOffsetHolder4, findOffsetHolder4);
                        }
                        break;
                    case 32:
                        selectionState.pending = null;
                        if (text.text.length() > 0) {
                            commandExecutionContext.setSelection(0, 0);
                        }
                        break;
                    case 33:
                        commandExecutionContext.selectAll();
                        break;
                    case 34:
                        commandExecutionContext.moveRight();
                        break;
                    case 35:
                        commandExecutionContext.moveLeft();
                        break;
                    case 36:
                        commandExecutionContext.moveUp();
                        break;
                    case 37:
                        commandExecutionContext.moveDown();
                        break;
                    case 38:
                        commandExecutionContext.moveLineStart();
                        break;
                    case 39:
                        commandExecutionContext.moveLineEnd();
                        break;
                    case 40:
                        commandExecutionContext.moveDocStart();
                        break;
                    case 41:
                        commandExecutionContext.moveDocEnd();
                        break;
                    case 42:
                        selectionState.pending = null;
                        if (text.text.length() > 0) {
                            // Collapses the selection to its end component. Pending is cleared
                            // first, and empty text leaves the selection alone.
                            int end = TextRange.getEnd(commandExecutionContext.selection);
                            commandExecutionContext.setSelection(end, end);
                        }
                        return Unit.INSTANCE;
                    case 43: {
                        // Enter inserts a newline only when the session is not single-line. In a
                        // single-line session the CancelFlag in extra2 is set to false instead and
                        // the text is untouched.
                        TextInputSession textInputSession = (TextInputSession) this.extra1;
                        if (!textInputSession.singleLine) {
                            TextInsert newLine = new TextInsert("\n", 1);
                            textInputSession.apply(UiUtilsKt.singletonListOf(newLine));
                        } else {
                            ((CancelFlag) this.extra2).value = false;
                        }
                        return Unit.INSTANCE;
                    }
                    case 44: {
                        // Tab follows the same rule with a tab character.
                        TextInputSession textInputSession2 = (TextInputSession) this.extra1;
                        if (!textInputSession2.singleLine) {
                            TextInsert tab = new TextInsert("\t", 1);
                            textInputSession2.apply(UiUtilsKt.singletonListOf(tab));
                        } else {
                            ((CancelFlag) this.extra2).value = false;
                        }
                        return Unit.INSTANCE;
                    }
                    // Undo. The current text and selection are first pushed onto the undo stack.
                    // Undo then needs at least two entries: that top and one beneath it. The top
                    // moves to the redo stack and the entry beneath is sent to onChange. With B
                    // over A, B goes to redo and A is restored. If only one entry exists, nothing
                    // is restored.
                    case 45: {
                        TextInputSession textInputSession3 = (TextInputSession) this.extra1;
                        UndoBuffer undoBuffer = textInputSession3.undoBuffer;
                        boolean undone = false;
                        if (undoBuffer != null) {
                            long selection3 = commandExecutionContext.selection;
                            undoBuffer.push(TextFieldValue.copy$default(commandExecutionContext.originalValue, text, selection3, 4));
                        }
                        UndoBuffer undoBuffer2 = textInputSession3.undoBuffer;
                        if (undoBuffer2 != null) {
                            LinkedNode undoTop = undoBuffer2.undoStack;
                            TextFieldValue prev = null;
                            if (undoTop != null && undoTop.next != null) {
                                LinkedNode undoNext = (LinkedNode) undoTop.next;
                                undoBuffer2.undoStack = undoNext;
                                // storedCharacters drops by the popped entry's text length here.
                                // Redo adds the same length back when it moves an entry the other
                                // way.
                                undoBuffer2.storedCharacters -= ((TextFieldValue) undoTop.value).annotatedString.text.length();
                                undoBuffer2.redoStack = new LinkedNode(undoBuffer2.redoStack, (TextFieldValue) undoTop.value);
                                prev = (TextFieldValue) undoNext.value;
                            }
                            if (prev != null) {
                                undone = true;
                            }
                            if (undone) {
                                textInputSession3.onChange.invoke(prev);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    // Redo pops the redo top, pushes it onto the undo stack, adds its length to
                    // storedCharacters and sends it to onChange. An empty redo stack or a missing
                    // buffer leaves everything as it was.
                    case 46: {
                        TextInputSession textInputSession4 = (TextInputSession) this.extra1;
                        UndoBuffer undoBuffer3 = textInputSession4.undoBuffer;
                        boolean redone = false;
                        if (undoBuffer3 != null) {
                            LinkedNode redoTop = undoBuffer3.redoStack;
                            TextFieldValue next = null;
                            if (redoTop != null) {
                                undoBuffer3.redoStack = (LinkedNode) redoTop.next;
                                undoBuffer3.undoStack = new LinkedNode(undoBuffer3.undoStack, (TextFieldValue) redoTop.value);
                                undoBuffer3.storedCharacters = ((TextFieldValue) redoTop.value).annotatedString.text.length() + undoBuffer3.storedCharacters;
                                next = (TextFieldValue) redoTop.value;
                            }
                            if (next != null) {
                                redone = true;
                            }
                            if (redone) {
                                textInputSession4.onChange.invoke(next);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    default:
                        return Unit.INSTANCE;
                }
                // Selection commands keep the original start and take the new end.
                if (text.text.length() > 0) {
                    // The start comes from the high 32 bits of originalSelection and the end from
                    // the moved selection. If the original selection began at 4 and a move right
                    // left the end at 6, the result is 4 to 6. Empty text skips this step.
                    int zero = TextRange.zero;
                    commandExecutionContext.selection = RangePacking.pack((int) (commandExecutionContext.originalSelection >> 32), TextRange.getEnd(commandExecutionContext.selection));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Semantics setup. The string in state becomes the pane title. A dismiss
                // accessibility action, built on the object in extra1 and the scope in extra2, is
                // added only when that object's current value equals Open.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                String hint = (String) this.state;
                Property[] properties = SemanticsProperties.keys;
                Intrinsics.checkNotNullParameter(hint, "<set-?>");
                PropertySetter.paneTitle.setValue(semantics, SemanticsProperties.keys[2], hint);
                y.w0_2 drawerState = (y.w0_2) this.extra1;
                if (((y.x0_2) drawerState.a.d()) == y.x0_2.Open) {
                    CoroutineScope scope = (CoroutineScope) this.extra2;
                    FlowActionLambda dismissAction = new FlowActionLambda(drawerState, 4, scope);
                    SemanticsPropertyKey dismissKey = SemanticsActions.DISMISS;
                    AccessibilityAction accessibilityAction = new AccessibilityAction(null, dismissAction);
                    ((SemanticsConfiguration) semantics).set(dismissKey, accessibilityAction);
                }
                return Unit.INSTANCE;
            }
            case 10:
                applyLayer((GraphicsLayerScope) obj);
                return Unit.INSTANCE;
            case 12: {
                // Attach step. The view is registered only when the owner converts to a compose
                // view. Otherwise registration is skipped, but a held view is still re-added
                // below.
                Owner owner = (Owner) obj;
                Intrinsics.checkNotNullParameter(owner, "owner");
                Owner androidComposeView = AndroidViews.asComposeView(owner);
                if (androidComposeView != null) {
                    AndroidViewHolder view = (AndroidViewHolder) this.state;
                    LayoutNode layoutNode = (LayoutNode) this.extra1;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
                    // The holder is recorded in both directions and added as a child of the
                    // handler, and is always reported to accessibility services.
                    AndroidViews.addAndroidView(androidComposeView, view, layoutNode);
                }
                // The view that the detach lambda removed goes back into the holder.
                Object value2 = ((BitmapInfoHolder) this.extra2).x;
                // A null holder value means no view is held, so nothing is added back.
                if (value2 != null) {
                    ((AndroidViewHolder) this.state).addView((View) value2);
                }
                return Unit.INSTANCE;
            }
            case 13:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 14: {
                // Resolves a back-stack entry through the lookup in state. If the resolved
                // destination equals the entry's own, the entry is returned unchanged. A different
                // one yields a new entry from the lookup's state, whose arguments are the entry's
                // arguments with the destination's defaults added. A destination that is missing
                // or does not resolve gives null.
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                NavDestination navDestination = backStackEntry.getDestination();
                NavDestination navDestination2 = navDestination instanceof NavDestination ? navDestination : null;
                if (navDestination2 != null) {
                    NavigatorLookup navigatorLookup = (NavigatorLookup) this.state;
                    backStackEntry.getArguments();
                    SyntheticOutline.use(this.extra1);
                    NavDestination resolve = navigatorLookup.resolve(navDestination2);
                    if (resolve != null) {
                        if (Intrinsics.areEqual(resolve, navDestination2)) {
                            return backStackEntry;
                        }
                        return navigatorLookup.getState().createBackStackEntry(resolve, resolve.addInDefaultArgs(backStackEntry.getArguments()));
                    }
                }
                return null;
            }
            case 15:
                return createEffect((DisposableEffectScope) obj);
            case 16: {
                // Colour pick. The export coroutine, given the binding, the colour and the view
                // model, is launched on the default dispatcher in the scope from state. invoke
                // returns without waiting for it.
                colors.ColorValue col = (colors.ColorValue) obj;
                Intrinsics.checkNotNullParameter(col, "col");
                ColorFilters.launch$default((CoroutineScope) this.state, DispatcherDefaults.DEFAULT, 0, new ExportCoroutine((PropertyBinding) this.extra1, col, (EditorViewModel) this.extra2, null), 2);
                return Unit.INSTANCE;
            }
            case 17:
                rename((String) obj);
                return Unit.INSTANCE;
            case 18: {
                // Image selection. An index from 0 to size minus 1 sends that image's expression
                // to the callback in extra1. The selected-index flag is set afterwards in every
                // case. With 3 images, index 3 skips the callback but still stores 3.
                int index2 = ((Number) obj).intValue();
                if (index2 >= 0 && index2 < ((List) this.state).size()) {
                    ((Evaluator) this.extra1).invoke(((SourceImage) ((List) this.state).get(index2)).expr);
                }
                Flag selectedIndex = (Flag) this.extra2;
                AppLogger.INSTANCE.d("ImageModelSelector", new StateLambda(selectedIndex, 5));
                float cellSize = MediaGridKt.DefaultSize;
                selectedIndex.setValue(index2);
                return Unit.INSTANCE;
            }
            case 19: {
                // Configures a traversal. A matcher over the nodes in state and extra1 becomes the
                // call visitor. A callback holding the holder from extra2 becomes the error
                // visitor. Nothing is traversed here.
                ExprTraverser traverse = (ExprTraverser) obj;
                Intrinsics.checkNotNullParameter(traverse, "$this$traverse");
                traverse.callVisitor = new ExprMatcher((ExprNode) this.state, 0, (ExprNode) this.extra1);
                traverse.errorVisitor = new EffectCallbacks(22, (BitmapInfoHolder) this.extra2);
                return Unit.INSTANCE;
            }
            case 20: {
                // The NodeChange argument is only null-checked. Every change launches the deletion
                // job, with the holder and callback, on the default dispatcher in the engine's own
                // scope.
                Intrinsics.checkNotNullParameter((NodeChange) obj, "<anonymous parameter 0>");
                ShaderEngine shaderEngine = (ShaderEngine) this.state;
                ColorFilters.launch$default(shaderEngine.getScope(), DispatcherDefaults.DEFAULT, 0, new BookmarkDeletionJob(shaderEngine, (NodeHolder2) this.extra1, (Evaluator) this.extra2, null), 2);
                return Unit.INSTANCE;
            }
            case 21: {
                // Video frame. A debug entry is logged from the frame time and bitmap. The Android
                // bitmap form is stored in the holder before the compose bitmap becomes the view
                // model's current frame.
                ImageBitmap bitmap = (ImageBitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Double frameTime = (Double) this.extra2;
                AppLogger.INSTANCE.debugLazy("Video", new Task(frameTime, 28, bitmap));
                ((BitmapInfoHolder) this.state).x = AndroidGraphicsKt.asAndroidBitmap(bitmap);
                ((EditorViewModel2) this.extra1).getViewModel().currentFrame.setValue(bitmap);
                return Unit.INSTANCE;
            }
            // Media pick. A new handler wrapping the function in extra2 is installed on the view
            // model first. Then two intents, GET_CONTENT and PICK, each limited to image and video
            // MIME types, go to startActivitySafely with the host activity's launcher. A context
            // that is not the host activity class, or one without a launcher, launches nothing,
            // but the handler stays installed.
            case 22: {
                ((Boolean) obj).booleanValue();
                ((EditorViewModel2) this.state).getViewModel().uriHandler = new ComposeLambda(12, (kotlin.jvm.functions.Function1) this.extra2);
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
                Intent intent2 = new Intent("android.intent.action.PICK");
                intent2.setType("*/*");
                intent2.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
                Context context = (Context) this.extra1;
                MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
                if (activity != null) {
                    ActivityResultLauncher launcher = activity.getIntentLauncher();
                    if (launcher != null) {
                        ComposeHelpersKt.startActivitySafely(context, launcher, intent, intent2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Type change for a numeric parameter. The expression is the value's current node,
                // else extra1 if it is an ExprNode, else a non-null extra1 wrapped as a constant,
                // else null. Conversion runs only when the argument is a DataType and an
                // expression exists. A null conversion result leaves the node untouched.
                NumericValue numericValue = (NumericValue) this.state;
                ExprNode exprNode = numericValue.get();
                if (exprNode == null) {
                    if (this.extra1 instanceof ExprNode) {
                        exprNode = (ExprNode) this.extra1;
                    } else {
                        exprNode = null;
                    }
                    if (exprNode == null) {
                        Object obj2 = this.extra1;
                        exprNode = obj2 != null ? new ConstantExpr(obj2) : null;
                    }
                }
                if ((obj instanceof DataType) && exprNode != null) {
                    DataType newType = (DataType) obj;
                    Environment2 environment2 = (Environment2) this.extra2;
                    HashMap frames = numericValue.param.attributes.values;
                    ExprNode convert = Conversions.convert(exprNode, newType, environment2, (Map) q6.e_2.m0(ParameterProperties.PROPERTIES[13].l(), frames));
                    AppLogger.INSTANCE.d("setterType", new DescribedNode(convert, 17));
                    if (convert != null) {
                        numericValue.setNode(convert);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24:
                return createEffect((DisposableEffectScope) obj);
            case 25:
                rename((String) obj);
                return Unit.INSTANCE;
            case 26: {
                // Screen bounds update. The state held in the flag is rebuilt with the new
                // available screen. It keeps the density, both transforms, the target bounds and
                // the dimensions, and gets new copies of the rotation and scaling handlers. The
                // new state therefore does not share those objects and their assignable fields
                // with the old one.
                Bounds2D s = (Bounds2D) obj;
                Intrinsics.checkNotNullParameter(s, "s");
                Flag flag3 = (Flag) this.state;
                WorldViewState v3 = (WorldViewState) flag3.getValue();
                v3.getClass();
                v3.availableScreen = s;
                AppLogger.INSTANCE.d("WorldView", new BoundsSupplier(s, 15));
                unit.Density density = v3.density;
                Mat3 worldToScreen = v3.transformInScreen;
                Mat3 screenToWorld = v3.transformInWorld;
                Bounds2D fullScreen = v3.targetWorldBounds;
                Dimension center = v3.dimensions;
                IntervalTickGenerator rotation = v3.rotationHandler;
                IntervalTickGenerator rotationCopy = new IntervalTickGenerator(0.0, rotation.interval, rotation.threshold);
                rotationCopy.position = rotation.position;
                rotationCopy.transition = rotation.transition;
                rotationCopy.low = rotation.low;
                rotationCopy.high = rotation.high;
                SingleTickGenerator scale = v3.scalingHandler;
                SingleTickGenerator scaleCopy = new SingleTickGenerator(scale.position2, scale.threshold);
                scaleCopy.position = scale.position;
                scaleCopy.transition = scale.transition;
                scaleCopy.low = scale.low;
                scaleCopy.high = scale.high;
                flag3.setValue(new WorldViewState(density, worldToScreen, screenToWorld, fullScreen, center, s, rotationCopy, scaleCopy));
                // With the new state stored, the layer's transform is set from that state's
                // projection, then the texture view is invalidated. A null layer skips the
                // transform. A null view makes the branch return null instead of Unit.
                CompositeLayer layer = (CompositeLayer) ((Flag) this.extra1).getValue();
                if (layer != null) {
                    layer.setTransform(((WorldViewState) flag3.getValue()).computeProjection());
                }
                LayerTextureView object = (LayerTextureView) ((Flag) this.extra2).getValue();
                if (object != null) {
                    object.invalidate();
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 27: {
                // Passes each colour channel through its own function, red through state, green
                // through extra1 and blue through extra2, and keeps alpha. For 0x80C86432, the
                // functions receive 200, 100 and 50, and their results are packed with alpha 128.
                int color2 = ((Number) obj).intValue();
                int alpha2 = Color.alpha(color2);
                return Integer.valueOf(Color.argb(alpha2, ((Number) ((Evaluator) this.state).invoke(Integer.valueOf(Color.red(color2)))).intValue(), ((Number) ((Evaluator) this.extra1).invoke(Integer.valueOf(Color.green(color2)))).intValue(), ((Number) ((Evaluator) this.extra2).invoke(Integer.valueOf(Color.blue(color2)))).intValue()));
            }
            // Index 11 and any index above 27 land here and take onError's default path.
            default:
                onError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the disposable-effect result for indices 1, 2, 15 and 24, where 24 uses the default
     * branch. The effect scope is only null-checked.
     */
    public final DisposableEffectResult createEffect(DisposableEffectScope effectScope) {
        switch (this.caseIndex) {
            // Returns a PageEvictor built from the flag, map and channel, with no setup done here.
            case 1:
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                return new PageEvictor((Flag) this.state, (Map) this.extra1, (FlowChannel) this.extra2, 0);
            case 2:
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                // The container is pinned, and its handle stored, only while the flag in extra1 is
                // set. A null container stores null. The cleanup task is returned either way.
                if ((Boolean) ((Flag) this.extra1).getValue()) {
                    Flag flag = (Flag) this.extra2;
                    AnimationController animationController = (AnimationController) this.state;
                    Object pinnedHandle;
                    if (animationController != null) {
                        pinnedHandle = animationController.release();
                    } else {
                        pinnedHandle = null;
                    }
                    flag.setValue(pinnedHandle);
                }
                // The cleanup task receives the same flag that may have been given a handle above.
                return new CleanupTask(0, (Flag) this.extra2);
            case 15: {
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                // Navigation transitions. When the pending flag in extra1 is true, every entry in
                // the back-stack list gets onTransitionComplete and the flag is reset to false. A
                // later run with the flag still false completes nothing. The returned handle gets
                // the back-stack state and the navigator.
                Flag pending = (Flag) this.extra1;
                if ((Boolean) pending.getValue()) {
                    Iterable entries = (List) ((ReadableState) this.state).getValue();
                    ComposeNavigator composeNavigator = (ComposeNavigator) this.extra2;
                    for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) entries) {
                        composeNavigator.getClass();
                        Intrinsics.checkNotNullParameter(entry, "entry");
                        composeNavigator.onTransitionComplete(entry);
                    }
                    pending.setValue(Boolean.FALSE);
                }
                return new DisposableEffectHandle((ReadableState) this.state, 8, (ComposeNavigator) this.extra2);
            }
            default: {
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                // Default branch, index 24. A switch callback bound to the node in extra1 and the
                // flag in extra2 is added to the group's observable. The same instance goes into
                // the returned handle along with the group.
                SwitchLambda switchLambda = new SwitchLambda((ExprNode) this.extra1, 20, (Flag) this.extra2);
                EffectGroup effectGroup = (EffectGroup) this.state;
                effectGroup.getClass();
                effectGroup.observable.add2(switchLambda);
                return new DisposableEffectHandle(effectGroup, 10, switchLambda);
            }
        }
    }

    /**
     * Applies a new base name to a pending export request. The extension for the request's format
     * is appended to the name, and the file is placed under the directory in extra2. A copy of the
     * request with that file is then published to a flow on the view model. Index 17 updates an
     * image save request; other indices, such as 25, take the video branch.
     */
    public final void rename(String newName) {
        switch (this.caseIndex) {
            case 17: {
                Intrinsics.checkNotNullParameter(newName, "newName");
                MutableStateFlow mutableFlow = ((EditorViewModel) this.state).touchPoint;
                SaveImageRequest saveImageRequest = (SaveImageRequest) this.extra1;
                File file = (File) this.extra2;
                List formats = ImageFormats.FORMATS;
                String appendExtension = ExpressionParser.appendExtension(newName, ImageFormats.extensionFor(saveImageRequest.format));
                mutableFlow.setValue(SaveImageRequest.copy(saveImageRequest, new File(file, appendExtension), null, 0, 61));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(newName, "newName");
                MutableStateFlow mutableFlow2 = ((EditorViewModel) this.state).gestureState;
                CreateVideoRequest videoRequest = (CreateVideoRequest) this.extra1;
                File file2 = (File) this.extra2;
                List formats2 = ImageFormats.FORMATS;
                String appendExtension2 = ExpressionParser.appendExtension(newName, ImageFormats.extensionFor(videoRequest.format));
                // The video copy goes to gestureState rather than touchPoint, so the two request
                // kinds are published on separate flows.
                mutableFlow2.setValue(CreateVideoRequest.copy(videoRequest, null, new File(file2, appendExtension2), 0, 0.0f, false, 0.0f, 0.0f, 1021));
                return;
            }
        }
    }

    /**
     * Failure handling. Index 13 reports the cause to the callback in state, closes the channel
     * with it and drains what remains. Every other index passes the element in extra1 to the
     * undelivered-element callback in state.
     */
    public final void onError(Throwable cause) {
        switch (this.caseIndex) {
            case 13: {
                ((Evaluator) this.state).invoke(cause);
                // The channel is closed before it is drained, so no new element can be sent while
                // the loop empties the buffer.
                ChannelHolder channelHolder = (ChannelHolder) this.extra1;
                ((Channel) channelHolder.channel).close(cause);
                Unit delivered;
                // Hand every element still buffered in the closed channel to the callback.
                do {
                    // A Closed result ends the loop just as an empty one does. Each real element
                    // is passed, together with the cause, to the function in extra2.
                    Object element = ChannelHolder.tryReceive((Channel) channelHolder.channel);
                    if (element instanceof Closed) {
                        element = null;
                    }
                    if (element == null) {
                        delivered = null;
                    } else {
                        ((SuspendFunction2) this.extra2).invoke(element, cause);
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                return;
            }
            default: {
                Evaluator onUndeliveredElement = (Evaluator) this.state;
                CoroutineContext context = (CoroutineContext) this.extra2;
                // A non-null exception from this call is passed, with the context in extra2, to
                // handleCoroutineException. A null result reports nothing.
                UndeliveredElementException exception = ColorFilters.callUndeliveredElement(onUndeliveredElement, this.extra1, null);
                if (exception != null) {
                    ChartUtils.handleCoroutineException(context, exception);
                }
                return;
            }
        }
    }

    /**
     * Sets alpha, uniform scale and transform origin on a graphics layer from state holders,
     * reading them each time it runs. Index 0 reads alpha from state, scale from extra1 and the
     * origin from a ReadableState in extra2. The default branch, used by index 10, reads scale
     * from state, alpha from extra1 and the origin from a Flag in extra2.
     */
    public final void applyLayer(GraphicsLayerScope graphicsLayer) {
        switch (this.caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.alpha = ((Number) ((ReadableState) this.state).getValue()).floatValue();
                ReadableState scale = (ReadableState) this.extra1;
                // Scale is read twice and set on both axes, so X and Y stay equal.
                graphicsLayer.scaleX = ((Number) scale.getValue()).floatValue();
                graphicsLayer.scaleY = ((Number) scale.getValue()).floatValue();
                graphicsLayer.transformOrigin = ((ShapeHolder) ((ReadableState) this.extra2).getValue()).packedValue;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                ReadableState scale2 = (ReadableState) this.state;
                float elevation = Defaults.elevation;
                // Same single scale on both axes as in index 0, but taken from state here because
                // index 10 stores scale there.
                graphicsLayer.scaleX = ((Number) scale2.getValue()).floatValue();
                graphicsLayer.scaleY = ((Number) scale2.getValue()).floatValue();
                graphicsLayer.alpha = ((Number) ((ReadableState) this.extra1).getValue()).floatValue();
                graphicsLayer.transformOrigin = ((ShapeHolder) ((Flag) this.extra2).getValue()).packedValue;
                return;
            }
        }
    }
}
