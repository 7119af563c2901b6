/*
 * Touch handling for a number selector. onPositionUpdate gives haptic feedback, turns editing on
 * and clears the inherited enabled flag. onTransform turns the gesture's translation and
 * horizontal scaling into a new value and a new drag span. The value is clamped to range and the
 * span to [minDragValue, maxDragValue]. Both go to onChangeFinished when either one differs from
 * the stored fields. The mapping fields are public and mutable. The constructor gives them
 * defaults: range ta.a_2(0.0, 1.0), mapper functions and a no-op onChangeFinished.
 */
package app.selector;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import app.cache2.AppLogger;
import app.crop.manipulator.LogEvent;
import app.effects2.ValueMapper;
import app.gesture.MultiTouchHandler;
import app.imagefx.ui.UiUtilsKt;
import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.LinearTransform2D;

public final class NumberSelectorDragHandler extends MultiTouchHandler {
    public final e0.b1_2 editing;
    public final float size;
    public final Context context;
    public ma.k_2 fromValue;
    public ma.k_2 toValue;
    public ta.d_2 range;
    /**
     * sliderRange is passed to both mapToPixel and mapToValue, so it must match between the two
     * mappings.
     */
    public float sliderRange;
    public double minDragValue;
    public double maxDragValue;
    /**
     * dragValue is the span that horizontal scaling divides. dragStart is the value that
     * translation moves away from.
     */
    public double dragValue;
    public double dragStart;
    public kotlin.jvm.functions.Function2 onChangeFinished;
    /** Set when a drag gesture on the selector ends (SwitchLambda kinds 22 and 23). */
    public boolean consumed;

    public NumberSelectorDragHandler(e0.b1_2 editing, float size, Context context, kotlinx.coroutines.CoroutineScope scope) {
        super(LogEvent.TRUE_FLAG, 0.95f, scope);
        n6.b_2.B(editing, "editing");
        n6.b_2.B(context, "context");
        n6.b_2.B(scope, "scope");
        this.editing = editing;
        this.size = size;
        this.context = context;
        this.range = new ta.a_2(0.0, 1.0);
        this.toValue = ValueMapper.Mapper19;
        this.fromValue = ValueMapper.Mapper18;
        this.onChangeFinished = IconLambda.DoubleNoOp;
    }

    @Override
    public final float getFlingScale$export_appRelease() {
        // The fling scale is the size given at construction.
        return this.size;
    }

    @Override
    public final void onDown(Vector2 vector2) {

    }

    @Override
    public final void onPositionUpdate(Vector2 position) {
        Vibrator vibrator;
        Object systemService;
        n6.b_2.B(position, "position");
        // On API 29 and above the vibration is the predefined click effect. Older versions
        // vibrate for 200 ms. With no Vibrator service nothing vibrates, but editing is still
        // turned on.
        if (Build.VERSION.SDK_INT >= 29) {
            Context context = this.context;
            if (context != null) {
                systemService = context.getSystemService("vibrator");
            } else {
                systemService = null;
            }
            if (systemService instanceof Vibrator) {
                vibrator = (Vibrator) systemService;
            } else {
                vibrator = null;
            }
            if (vibrator != null) {
                vibrator.vibrate(android.os.VibrationEffect.createPredefined(android.os.VibrationEffect.EFFECT_CLICK));
            }
        } else {
            Context context2 = this.context;
            if (context2 != null) {
                systemService = context2.getSystemService("vibrator");
            } else {
                systemService = null;
            }
            if (systemService instanceof Vibrator) {
                vibrator = (Vibrator) systemService;
            } else {
                vibrator = null;
            }
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        // Nothing in this class sets enabled back to true.
        this.editing.setValue(Boolean.TRUE);
        this.enabled = false;
        AppLogger.INSTANCE.debugLazy("NumberSelector", LogEvent.LONG_PRESS);
    }

    @Override
    public final void onTap(Vector2 vector2) {

    }

    @Override
    public final void onTransform(Vector2 position, Mat3 mat3) {
        n6.b_2.B(position, "position");
        LinearTransform2D transform = UiUtilsKt.decomposeAffine2d(mat3);
        // The stored start value is converted to a pixel position, and the gesture's horizontal
        // translation is subtracted from it before mapping back.
        double x = app.chart.ColorFilters.mapToPixel(this.dragStart, this.dragStart, this.dragValue, this.sliderRange, this.fromValue) - transform.translation.x;
        double dragStart = this.dragStart;
        ma.k_2 evaluator = this.toValue;
        ma.k_2 eval = this.fromValue;
        double rawUpdatedValue = app.chart.ColorFilters.mapToValue(x, dragStart, this.dragValue, this.sliderRange, evaluator, eval);
        // The value is clamped between range.j() and range.m(). With bounds 0 and 1, a raw 1.3
        // becomes 1.0.
        double updatedValue = Math.max(((Number) this.range.j()).doubleValue(), Math.min(rawUpdatedValue, ((Number) this.range.m()).doubleValue()));
        // Dividing by the square of the x scaling means a scaling of 2 turns a dragValue of 0.8
        // into 0.2, before the clamp on the next line.
        double rawUpdatedDragValue = this.dragValue / Math.pow(transform.scaling.x, 2.0d);
        double updatedDragValue = Math.max(this.minDragValue, Math.min(rawUpdatedDragValue, this.maxDragValue));
        AppLogger.INSTANCE.debugLazy("NumberSelector", new NumberSelectorAction(this, transform, position, updatedValue));
        // This class never assigns dragStart or dragValue, so every call measures from the values
        // held in those fields. The test uses exact double equality and skips the callback only
        // when neither value changed.
        if (updatedValue != this.dragStart || updatedDragValue != this.dragValue) {
            this.onChangeFinished.invoke(updatedValue, updatedDragValue);
        }
    }

    @Override
    public final void onUp(Vector2 vector2) {

    }
}
