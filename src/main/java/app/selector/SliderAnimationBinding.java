/*
 * Links a number selector model to getters and setters for its start, end and target values, and
 * drives a smoothing animation when a requested value gets snapped. The constructor picks a tick
 * generator from the model's ticks field. setTarget writes the raw value through the end setter
 * and the snapped value through the start setter, then starts a ChangeableNumberSmoother job if
 * none is stored.
 */
package app.selector;

import app.actions.StateLambda;
import app.colorpicker.CoroutineScopes;
import app.smoothing.ChangeableNumberSmoother;
import app.ui.StateSetterLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import concurrency.DispatcherDefaults;
import kotlinx.coroutines.Job;
import helpers.ColorFilters;
import java.util.List;
import plot.geometry.IntervalTickGenerator;
import plot.geometry.ListTickGenerator;
import plot.geometry.TickGenerator;

public final class SliderAnimationBinding {
    public Job animationJob;
    public boolean animating;
    public double velocity;
    public final NumberSelectorModel spec;
    public final Function0 startValue;
    public final Function1 startSetter;
    public final Function0 endValue;
    public final Function1 endSetter;
    public final Function0 targetValue;
    public final Function1 targetSetter;
    public final TickGenerator interpolator;

    public SliderAnimationBinding(NumberSelectorModel numberSelectorModel, StateLambda startValue, SliderValueCallback startSetter, StateLambda endValue, StateSetterLambda endSetter, StateLambda targetValue, SliderValueCallback targetSetter) {
        this.spec = numberSelectorModel;
        this.startValue = startValue;
        this.startSetter = startSetter;
        this.endValue = endValue;
        this.endSetter = endSetter;
        this.targetValue = targetValue;
        this.targetSetter = targetSetter;
        double d2 = ((Number) startValue.invoke()).doubleValue();
        Object objChoice = numberSelectorModel.ticks;
        // A Double builds an IntervalTickGenerator from the current start value and that number; a
        // List builds a ListTickGenerator over it. Any other value, null included, leaves
        // interpolator null.
        if (objChoice instanceof Double) {
            this.interpolator = new IntervalTickGenerator(d2, ((Number) objChoice).doubleValue(), 0.05d);
        } else if (objChoice instanceof List) {
            this.interpolator = new ListTickGenerator(d2, (List) objChoice);
        } else {
            this.interpolator = null;
        }
    }

    public final double getEndValue() {
        return ((Number) this.endValue.invoke()).doubleValue();
    }

    public final double getStartValue() {
        return ((Number) this.startValue.invoke()).doubleValue();
    }

    public final void setTarget(double d2) {
        this.endSetter.invoke(Double.valueOf(d2));
        Function1 closest = this.spec.closestTrueValue;
        // Without closestTrueValue the value is used as is. If it maps 2.4 to 2.0, the end setter
        // receives 2.4, the start setter receives 2.0, and the animation starts.
        double dDoubleValue = closest != null ? ((Number) closest.invoke(Double.valueOf(d2))).doubleValue() : d2;
        this.startSetter.invoke(Double.valueOf(dDoubleValue));
        // Animate toward the target only when it was snapped to a different value
        if (d2 != dDoubleValue) {
            this.velocity = 0.0d;
            this.animating = true;
            // velocity is reset and animating is raised on every snap, but a job is launched only
            // while animationJob is null, so repeated calls do not start a second one.
            if (this.animationJob == null) {
                this.animationJob = ColorFilters.launchTask(CoroutineScopes.scopeOf(DispatcherDefaults.shared), null, 0, new ChangeableNumberSmoother(this, null), 3);
            }
        }
    }
}
