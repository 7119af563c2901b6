/*
 * Exposes the target preview frame period as a stored float that defaults to 10.0. A
 * FlowPreference wraps the stored flow and reads it through a delegated-property handle, and a
 * fixed frame period limit sits beside it.
 */
package app.preferences2;

import animation.AnimationHelpers;
import intrinsics.Intrinsics;
import reflect.Property;
import androidx.datastore.core.DataStore;

public final class FramePeriodSettings {

    /**
     * Entry 0 is the handle that getTargetFramePeriod passes to the FlowPreference.
     */
    public static final Property[] $$delegatedProperties = {AnimationHelpers.createFunctionProxy(FramePeriodSettings.class, "targetFramePeriod", "getTargetFramePeriod()F", 0)};
    public final int framePeriodLimit;
    public final FlowPreference targetFramePeriod;
    public final MappedFlow targetFramePeriodFlow;

    public FramePeriodSettings(DataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        // The flow default and the FlowPreference fallback on the next line are both 10.0f, and
        // must stay equal or a fresh install reads differently by path.
        this.targetFramePeriodFlow = PrefKeys.bindPreference(dataStore, PrefKeys.targetPreviewFrameComputeTime, Float.valueOf(10.0f));
        this.targetFramePeriod = new FlowPreference(this.targetFramePeriodFlow, Float.valueOf(10.0f));
        this.framePeriodLimit = 3000000;
    }

    public final float getTargetFramePeriod() {
        // Unboxes through Number, so any numeric value the preference yields becomes a float.
        return ((Number) this.targetFramePeriod.getValue($$delegatedProperties[0])).floatValue();
    }
}
