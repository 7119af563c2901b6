/*
 * Holds five switches, each defaulting to true, that decide which levels are shown: effect tree,
 * all parameters, bookmarks, modifiers and parameter mapping. Each switch is bound as a MappedFlow
 * over the settings store. The first four are also kept as FlowPreference fields, and two have
 * getters that read them through the delegated-property handles.
 */
package app.preferences2;

import animation.AnimationHelpers;
import androidx.datastore.preferences.core.Preferences;
import intrinsics.Intrinsics;
import reflect.Property;
import androidx.datastore.core.DataStore;

public final class LevelVisibilitySettings {

    /**
     * Index 0 showEffectTree, 1 showAllParameters, 2 showBookmarks, 3 showModifiers, 4
     * showParameterMapping; the getters below depend on these positions.
     */
    public static final Property[] $$delegatedProperties = {AnimationHelpers.createFunctionProxy(LevelVisibilitySettings.class, "showEffectTree", "getShowEffectTree()Z", 0), AnimationHelpers.createFunctionProxy(LevelVisibilitySettings.class, "showAllParameters", "getShowAllParameters()Z", 0), AnimationHelpers.createFunctionProxy(LevelVisibilitySettings.class, "showBookmarks", "getShowBookmarks()Z", 0), AnimationHelpers.createFunctionProxy(LevelVisibilitySettings.class, "showModifiers", "getShowModifiers()Z", 0), AnimationHelpers.createFunctionProxy(LevelVisibilitySettings.class, "showParameterMapping", "getShowParameterMapping()Z", 0)};
    public final FlowPreference showAllParameters;
    public final FlowPreference showBookmarks;
    public final FlowPreference showEffectTree;
    public final FlowPreference showModifiers;
    public final MappedFlow showAllParametersFlow;
    public final MappedFlow showBookmarksFlow;
    public final MappedFlow showEffectTreeFlow;
    public final MappedFlow showModifiersFlow;
    public final MappedFlow showParameterMappingFlow;

    public LevelVisibilitySettings(DataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Preferences.Key key = PrefKeys.showEffectTree;
        // One shared true default, so levels whose key was never saved are shown.
        Boolean bool = Boolean.TRUE;
        this.showEffectTreeFlow = PrefKeys.bindPreference(dataStore, key, bool);
        this.showEffectTree = new FlowPreference(this.showEffectTreeFlow, bool);
        this.showAllParametersFlow = PrefKeys.bindPreference(dataStore, PrefKeys.showAllParameters, bool);
        this.showAllParameters = new FlowPreference(this.showAllParametersFlow, bool);
        this.showBookmarksFlow = PrefKeys.bindPreference(dataStore, PrefKeys.showBookmarks, bool);
        this.showBookmarks = new FlowPreference(this.showBookmarksFlow, bool);
        this.showModifiersFlow = PrefKeys.bindPreference(dataStore, PrefKeys.showModifiers, bool);
        this.showModifiers = new FlowPreference(this.showModifiersFlow, bool);
        this.showParameterMappingFlow = PrefKeys.bindPreference(dataStore, PrefKeys.showParameterMapping, bool);
        new FlowPreference(this.showParameterMappingFlow, bool);
    }

    public final boolean getShowAllParameters() {
        // Handle 1 belongs to showAllParameters.
        return ((Boolean) this.showAllParameters.getValue($$delegatedProperties[1])).booleanValue();
    }

    public final boolean getShowModifiers() {
        // Handle 3 belongs to showModifiers.
        return ((Boolean) this.showModifiers.getValue($$delegatedProperties[3])).booleanValue();
    }
}
