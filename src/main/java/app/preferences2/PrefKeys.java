/*
 * Declares the typed keys under which settings and usage counters are saved in the preferences
 * store, named by path prefixes: ui/, ui/levels/, export/, engine/, dev/ and usage/. It also holds
 * the license check used by SettingsLicenseState and bindPreference, the factory that every
 * settings class in this package uses to turn a key into a MappedFlow. Field initializers and the
 * static block run in textual order, so all keys are set before any other class can use them.
 */
package app.preferences2;

import app.imagefx.ui.UiUtilsKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import composehelpers.ComposeRuntime;
import intrinsics.Intrinsics;
import java.util.List;
import billing.Availability;
import androidx.datastore.core.DataStore;

public abstract class PrefKeys {

    /**
     * The strings are the names saved on the device; renaming one makes the old saved value
     * unreachable, so the key reads as its default again.
     */
    public static final Preferences.Key darkMode = ComposeRuntime.booleanKey("ui/dark_mode");
    public static final Preferences.Key parametersCanBeFlung = ComposeRuntime.booleanKey("ui/parameters_can_be_flung");
    public static final Preferences.Key canvasCanBeFlung = ComposeRuntime.booleanKey("ui/canvas_can_be_flung");
    public static final Preferences.Key globalScaling = ComposeRuntime.floatKey("ui/global_scaling");
    public static final Preferences.Key flingThreshold = ComposeRuntime.floatKey("ui/fling_threshold");
    public static final Preferences.Key twoFingerParameterRotation = ComposeRuntime.booleanKey("ui/two_finger_parameter_rotation");
    public static final Preferences.Key twoFingerParameterTranslation = ComposeRuntime.booleanKey("ui/two_finger_parameter_translation");
    public static final Preferences.Key twoFingerCanvasRotation = ComposeRuntime.booleanKey("ui/two_finger_canvas_rotation");
    public static final Preferences.Key twoFingerCanvasTranslation = ComposeRuntime.booleanKey("ui/two_finger_canvas_translation");
    public static final Preferences.Key paramGroupInit = ComposeRuntime.stringKey("ui/parm_group_init");
    public static final Preferences.Key showEffectTree = ComposeRuntime.booleanKey("ui/levels/show_effect_tree");
    public static final Preferences.Key showAllParameters = ComposeRuntime.booleanKey("ui/levels/show_all_parameters");
    public static final Preferences.Key showBookmarks = ComposeRuntime.booleanKey("ui/levels/show_bookmarks");
    public static final Preferences.Key showModifiers = ComposeRuntime.booleanKey("ui/levels/show_modifiers");
    public static final Preferences.Key showParameterMapping = ComposeRuntime.booleanKey("ui/levels/show_parameter_mapping");
    /**
     * These eight keys have no initializer here and are assigned in the static block below.
     */
    public static final Preferences.Key imageFormat;
    public static final Preferences.Key videoFormat;
    public static final Preferences.Key preferredResolution;
    public static final Preferences.Key preferredVideoResolution;
    public static final Preferences.Key preferredQuality;
    public static final Preferences.Key targetPreviewFrameComputeTime;
    public static final Preferences.Key logMode;
    public static final Preferences.Key debugMode;
    /** The usage session's id and counters, stored by SessionStore, SessionCounters, RenderStats and SavedImageStats. */
    public static final Preferences.Key sessionIdKey = ComposeRuntime.stringKey("usage/session_id");
    public static final Preferences.Key countKey = ComposeRuntime.intKey("usage/session_count");
    /**
     * A long key, the only one made through PreferencesKeys directly.
     */
    public static final Preferences.Key firstSessionTimestampKey = PreferencesKeys.longKey("usage/first_session_timestamp");
    public static final Preferences.Key confirmedCountKey = ComposeRuntime.intKey("usage/confirmed_count");
    public static final Preferences.Key cancelledCountKey = ComposeRuntime.intKey("usage/cancelled_count");
    public static final Preferences.Key renderedCountKey = ComposeRuntime.intKey("usage/rendered_count");
    public static final Preferences.Key savedImageCountKey = ComposeRuntime.intKey("usage/saved_image_count");

    static {
        ComposeRuntime.booleanKey("ui/show_interaction_mode");
        ComposeRuntime.booleanKey("ui/show_toggle_viewed_effect");
        imageFormat = ComposeRuntime.stringKey("export/image_format");
        videoFormat = ComposeRuntime.stringKey("export/video_format");
        preferredResolution = ComposeRuntime.intKey("export/preferred_resolution");
        preferredVideoResolution = ComposeRuntime.intKey("export/preferred_video_resolution");
        preferredQuality = ComposeRuntime.floatKey("export/preferred_quality");
        targetPreviewFrameComputeTime = ComposeRuntime.floatKey("engine/target_preview_frame_compute_time");
        logMode = ComposeRuntime.booleanKey("dev/log_mode");
        debugMode = ComposeRuntime.booleanKey("dev/debug_mode");
    }

    /**
     * Returns whether the license satisfies the requirement, branching on the requirement's
     * ordinal. For ordinal 2, the license must be one of Dev, Pro, Plus, Alpha or Any. For ordinal
     * 3, it must be one of Dev, Pro, Alpha or Any. Every other ordinal passes. For example, a Plus
     * license meets an ordinal 2 requirement but fails an ordinal 3 one.
     */
    public static final boolean meetsLicense(Availability requirement, Availability withLicense) {
        Intrinsics.checkNotNullParameter(requirement, "requirement");
        Intrinsics.checkNotNullParameter(withLicense, "withLicense");
        int ordinal = requirement.ordinal();
        boolean meets = true;
        // The four-entry list without Plus is the default, used for the ordinal 3 case.
        List allowed = UiUtilsKt.listOf(new Availability[]{Availability.Dev, Availability.Pro, Availability.Alpha, Availability.Any});
        if (ordinal != 2) {
            if (ordinal == 3 && !allowed.contains(withLicense)) {
                meets = false;
            }
        } else {
            // Ordinal 2 swaps in the wider list that also accepts Plus.
            allowed = UiUtilsKt.listOf(new Availability[]{Availability.Dev, Availability.Pro, Availability.Plus, Availability.Alpha, Availability.Any});
            if (!allowed.contains(withLicense)) {
                meets = false;
            }
        }
        return meets;
    }

    /**
     * Each call builds a new MappedFlow from the store's data flow, the key, the default and the
     * store itself, so binding one key twice gives two independent objects.
     */
    public static final MappedFlow bindPreference(DataStore dataStore, Preferences.Key key, Object defaultValue) {
        Intrinsics.checkNotNullParameter(dataStore, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return new MappedFlow(dataStore.getData(), key, defaultValue, dataStore);
    }
}
