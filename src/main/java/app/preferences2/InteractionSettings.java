/*
 * Gathers the interaction settings: dark mode, global scaling, flinging, fling threshold,
 * two-finger gestures, the initial parameter group and a nested LevelVisibilitySettings. Each
 * value is bound as a MappedFlow over the settings store, and most are also wrapped in a
 * FlowPreference with the same default for direct reads. Dark mode and global scaling have only
 * flows, and global scaling is read in a composable through rememberGlobalScaling.
 */
package app.preferences2;

import animation.AnimationHelpers;
import androidx.datastore.preferences.core.Preferences;
import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;
import composehelpers.ComposeRuntime;
import expr.ColorPalette;
import intrinsics.Intrinsics;
import java.util.Map;
import reflect.Property;
import androidx.datastore.core.DataStore;

public final class InteractionSettings {

    /**
     * The handle order is fixed: index 0 parametersCanBeFlung, 1 canvasCanBeFlung, 2
     * flingTreshold, 3 and 4 the canvas gestures, 5 and 6 the parameter gestures, 7
     * paramGroupInit; getters index into it by position, so reordering breaks them.
     */
    public static final Property[] $$delegatedProperties = {AnimationHelpers.createFunctionProxy(InteractionSettings.class, "parametersCanBeFlung", "getParametersCanBeFlung()Z", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "canvasCanBeFlung", "getCanvasCanBeFlung()Z", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "flingTreshold", "getFlingTreshold()F", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "canvas2FingerRotation", "getCanvas2FingerRotation()Z", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "canvas2FingerTranslation", "getCanvas2FingerTranslation()Z", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "parameter2FingerRotation", "getParameter2FingerRotation()Z", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "parameter2FingerTranslation", "getParameter2FingerTranslation()Z", 0), AnimationHelpers.createFunctionProxy(InteractionSettings.class, "paramGroupInit", "getParamGroupInit()Ljava/lang/String;", 0)};
    public final FlowPreference canvas2FingerRotation;
    public final MappedFlow canvas2FingerRotationFlow;
    public final FlowPreference canvas2FingerTranslation;
    public final MappedFlow canvas2FingerTranslationFlow;
    public final FlowPreference canvasCanBeFlung;
    public final MappedFlow canvasCanBeFlungFlow;
    public final MappedFlow darkModeFlow;
    public final FlowPreference flingThreshold;
    public final MappedFlow flingThresholdFlow;
    public final MappedFlow globalScalingFlow;
    public final LevelVisibilitySettings levelVisibility;
    public final FlowPreference parameter2FingerRotation;
    public final MappedFlow parameter2FingerRotationFlow;
    public final FlowPreference parameter2FingerTranslation;
    public final MappedFlow parameter2FingerTranslationFlow;
    public final FlowPreference parametersCanBeFlung;
    public final MappedFlow parametersCanBeFlungFlow;
    public final FlowPreference paramGroupInit;
    public final MappedFlow paramGroupInitFlow;

    public InteractionSettings(DataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");

        // Dark mode and global scaling get no FlowPreference, so their current values are only
        // reachable by collecting these flows.
        this.darkModeFlow = PrefKeys.bindPreference(dataStore, PrefKeys.darkMode, Boolean.FALSE);
        this.globalScalingFlow = PrefKeys.bindPreference(dataStore, PrefKeys.globalScaling, Float.valueOf(1.0f));
        // Every default is given twice, to the flow and to its FlowPreference, and each pair must
        // match; all gestures default to true except two-finger parameter translation, which is
        // false.
        this.parametersCanBeFlungFlow = PrefKeys.bindPreference(dataStore, PrefKeys.parametersCanBeFlung, Boolean.TRUE);
        this.parametersCanBeFlung = new FlowPreference(this.parametersCanBeFlungFlow, Boolean.TRUE);
        this.canvasCanBeFlungFlow = PrefKeys.bindPreference(dataStore, PrefKeys.canvasCanBeFlung, Boolean.TRUE);
        this.canvasCanBeFlung = new FlowPreference(this.canvasCanBeFlungFlow, Boolean.TRUE);
        // The fling threshold defaults to 0.03.
        this.flingThresholdFlow = PrefKeys.bindPreference(dataStore, PrefKeys.flingThreshold, Float.valueOf(0.03f));
        this.flingThreshold = new FlowPreference(this.flingThresholdFlow, Float.valueOf(0.03f));
        this.canvas2FingerRotationFlow = PrefKeys.bindPreference(dataStore, PrefKeys.twoFingerCanvasRotation, Boolean.TRUE);
        this.canvas2FingerRotation = new FlowPreference(this.canvas2FingerRotationFlow, Boolean.TRUE);
        this.canvas2FingerTranslationFlow = PrefKeys.bindPreference(dataStore, PrefKeys.twoFingerCanvasTranslation, Boolean.TRUE);
        this.canvas2FingerTranslation = new FlowPreference(this.canvas2FingerTranslationFlow, Boolean.TRUE);
        this.parameter2FingerRotationFlow = PrefKeys.bindPreference(dataStore, PrefKeys.twoFingerParameterRotation, Boolean.TRUE);
        this.parameter2FingerRotation = new FlowPreference(this.parameter2FingerRotationFlow, Boolean.TRUE);
        this.parameter2FingerTranslationFlow = PrefKeys.bindPreference(dataStore, PrefKeys.twoFingerParameterTranslation, Boolean.FALSE);
        this.parameter2FingerTranslation = new FlowPreference(this.parameter2FingerTranslationFlow, Boolean.FALSE);
        Preferences.Key paramGroupInit = PrefKeys.paramGroupInit;
        Map map = ColorPalette.colorsByName;
        // The initial parameter group defaults to the string "main".
        this.paramGroupInitFlow = PrefKeys.bindPreference(dataStore, paramGroupInit, "main");
        this.paramGroupInit = new FlowPreference(this.paramGroupInitFlow, "main");
        // The nested level settings bind to the same store, so both objects read one set of saved
        // preferences.
        this.levelVisibility = new LevelVisibilitySettings(dataStore);
    }

    public final float getFlingThreshold() {
        // Uses handle 2, the fling threshold entry in the handle array.
        return ((Number) this.flingThreshold.getValue($$delegatedProperties[2])).floatValue();
    }

    /**
     * Reads global scaling inside a composable: the group is opened, the flow is collected as
     * state starting at 1.0 until the store emits, and the group is closed. The start and end
     * calls must stay paired, or the composer's group structure breaks.
     */
    public final float rememberGlobalScaling(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(831379707);
        float floatValue = ((Number) ComposeRuntime.collectAsState(this.globalScalingFlow, Float.valueOf(1.0f), null, composerImpl, 2).getValue()).floatValue();
        composerImpl.end(false);
        return floatValue;
    }
}
