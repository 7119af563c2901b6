/*
 * Callback that, when run, builds the touch client for one parameter picker and installs it on the
 * editor view model. Kind 0 wraps the captured value as a transform matrix and, when the
 * parameter's defaults name a DefaultEffect, also makes a fade manipulator the active effect. Any
 * other kind builds a stroke tool, taking its width and colour from the stroke tool already being
 * edited, then from the parameter defaults, then from fixed fallbacks. invoke runs apply for every
 * kind and returns Unit.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.cache2.RootNode;
import app.cache2.TimestampedHeadList;
import app.effect4.DebugTag;
import app.effect2.DefaultEffect;
import app.effect2.BaseEffect;
import expr.Color2;
import expr.NumericValue;
import expr.ParameterProperties;
import linalg.Mat3;
import app.crop.manipulator.FadeManipulator;
import parsing.ExpressionParser;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Installs a touch client for one parameter. Kind 0 installs a transform tracker, possibly with a
 * fade manipulator; other kinds install a StrokeTool with a stroke width and a color.
 */
public final class PickerModelUpdater extends Lambda<Object> implements functions.ActionCallback {
    /**
     * 0 selects the transform path, and every other value selects the stroke path.
     */
    public final int kind;
    /**
     * Read with no null check on the kind-0 path, so it must be non-null there; the stroke path
     * accepts null.
     */
    public final ParameterProperties defaults;
    /**
     * Used only by the transform tracker on the kind-0 path.
     */
    public final Boolean enabled;
    public final String id;
    /**
     * Reference to the parameter's node, handed to whichever client is built.
     */
    public final NumericValue nodeRef;
    public final EditorViewModel viewModel;
    /**
     * Expected to be a Mat3 for kind 0 and a TimestampedHeadList otherwise. Other types fall back
     * to a null matrix or a new RootNode.
     */
    public final Object value;

    public PickerModelUpdater(EditorViewModel editorViewModel, String str, NumericValue numericValue, Object obj, Boolean bool, ParameterProperties parameterProperties, int i) {
        super(0);
        this.kind = i;
        this.viewModel = editorViewModel;
        this.id = str;
        this.nodeRef = numericValue;
        this.value = obj;
        this.enabled = bool;
        this.defaults = parameterProperties;
    }

    public final void apply() {
        StrokeTool pickerData;
        switch (this.kind) {
            case 0:
                // A value that is not a matrix gives the tracker a null matrix instead of failing.
                Mat3 mat3 = this.value instanceof Mat3 ? (Mat3) this.value : null;
                ParameterProperties parameterProperties = this.defaults;
                KProperty[] properties = ParameterProperties.PROPERTIES;
                Intrinsics.areEqual(ExpressionParser.getProperty(properties[14].getName(), parameterProperties.values), Boolean.TRUE);
                NodeTransformTracker nodeTransformTracker = new NodeTransformTracker(this.id, this.nodeRef, mat3, this.enabled);
                EditorViewModel editorViewModel = this.viewModel;
                // The tracker is installed before the fade check, so it becomes the touch client
                // whether or not a fade manipulator follows.
                editorViewModel.setTouchClient(nodeTransformTracker);
                // The property at index 19 of the defaults holds an effect. When it is absent,
                // only the tracker is set.
                BaseEffect effectBase = (BaseEffect) ExpressionParser.getProperty(properties[19].getName(), parameterProperties.values);
                if (effectBase != null) {
                    String str = this.id;
                    Intrinsics.checkNotNullParameter(str, "id");
                    NumericValue numericValue = this.nodeRef;
                    Intrinsics.checkNotNullParameter(numericValue, "nodeRef");
                    // Any previous active effect is cleared first. For a base that is not a
                    // DefaultEffect, nothing new is set, so the active effect stays cleared.
                    editorViewModel.clearActiveEffect();
                    AppLogger.INSTANCE.debugLazy("VModel", new DebugTag(27, effectBase));
                    if (effectBase instanceof DefaultEffect) {
                        FadeManipulator fadeManipulator = new FadeManipulator(numericValue, editorViewModel, str);
                        // The manipulator is attached to the view model before it is published as
                        // the active effect.
                        fadeManipulator.attach(editorViewModel);
                        editorViewModel.activeEffect.j(fadeManipulator);
                    }
                }
                return;
            default:
                // Settings are reused only when the editing target currently holds a StrokeTool.
                Object value = this.viewModel.editingTarget.getValue();
                if (value instanceof StrokeTool) {
                    pickerData = (StrokeTool) value;
                } else {
                    pickerData = null;
                }
                String str2 = this.id;
                NumericValue numericValue2 = this.nodeRef;
                Object obj = this.value;
                // A value that is not a TimestampedHeadList is replaced by a new RootNode.
                TimestampedHeadList stringSetTracker = obj instanceof TimestampedHeadList ? (TimestampedHeadList) obj : null;
                if (stringSetTracker == null) {
                    stringSetTracker = new RootNode();
                }
                // Ratio comes from the current StrokeTool, then the property-17 default, and
                // otherwise 0.15.
                double d = 0.15d;
                if (pickerData != null) {
                    d = pickerData.strokeWidth;
                } else {
                    ParameterProperties parameterProperties2 = this.defaults;
                    if (parameterProperties2 != null) {
                        HashMap hashMap = parameterProperties2.values;
                        KProperty[] propertyArr = ParameterProperties.PROPERTIES;
                        Double d2 = (Double) ExpressionParser.getProperty(propertyArr[17].getName(), hashMap);
                        if (d2 != null) {
                            d = d2.doubleValue();
                        }
                    }
                }
                // Color comes from the current StrokeTool, then the property-16 default, and
                // otherwise DEFAULT_COLOR.
                Color2 color2 = DefaultShape.DEFAULT_COLOR;
                // The assignment inside the condition reads the brush. A stroke tool with a null
                // brush falls through to the defaults, just as a missing tool does.
                if (pickerData == null || (color2 = pickerData.brush) == null) {
                    ParameterProperties parameterProperties3 = this.defaults;
                    if (parameterProperties3 != null) {
                        // Defaults without property 16 give null here, and the check below
                        // replaces that null.
                        color2 = (Color2) ExpressionParser.getProperty(ParameterProperties.PROPERTIES[16].getName(), parameterProperties3.values);
                    } else {
                        color2 = null;
                    }
                    if (color2 == null) {
                        color2 = DefaultShape.DEFAULT_COLOR;
                    }
                }
                // Example: with no current tool, and defaults holding 0.3 in property 17 but no
                // colour, the new tool gets width 0.3 and DEFAULT_COLOR.
                StrokeTool pickerData2 = new StrokeTool(str2, numericValue2, stringSetTracker, d, color2);
                AppLogger.INSTANCE.debugLazy("getPickerData", new DebugTag(26, pickerData2));
                this.viewModel.setTouchClient(pickerData2);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both cases call apply; the kind switch inside apply makes the real choice.
        switch (this.kind) {
            case 0:
                apply();
                return Unit.INSTANCE;
            default:
                apply();
                return Unit.INSTANCE;
        }
    }
}
