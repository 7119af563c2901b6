/*
 * Reacts to emitted values for the editor, with kind deciding what each value means. Kind 0 takes
 * a selected effect, kind 1 a boolean flag for the menu state, kind 2 an Availability that decides
 * how the effect groups are ordered, and kinds 3 and above a list of offered resolutions. For
 * resolutions, a saved video resolution (kind 3) or save resolution (other kinds) that is missing
 * from the list is replaced in preferences by the closest offered value. Every path works through
 * the view model's model, inner view model or repository and returns Unit.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.dispatch.StateLabelLambda;
import app.expr.ui.DebugMessage;
import billing.Availability;
import app.preferences2.ExportPreferences;
import app.preferences2.PrefKeys;
import expr.SortMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class NearestValueCollector implements kotlinx.coroutines.flow.f_2 {
    /**
     * Read by both b and onResolutionsAvailable; the latter treats only 3 specially, so any other
     * value there means the save resolution.
     */
    public final int kind;
    public final EditorViewModel2 viewModel;

    public NearestValueCollector(EditorViewModel2 editorController, int kind) {
        this.kind = kind;
        this.viewModel = editorController;
    }

    /** Stores the offered resolution closest to the saved one when the saved one is no longer offered. */
    public final Object onResolutionsAvailable(List list) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel2 viewModel = this.viewModel;
        switch (kind) {
            case 3:
                {
                    ExportPreferences preferences = viewModel.repository.exportPrefs;
                    preferences.getClass();
                    int current = preferences.getCurrentVideoResolution();
                    // Nothing is written when the saved value is still offered, so a choice that
                    // is still valid is left as it is.
                    if (!list.contains(Integer.valueOf(current))) {
                        androidx.datastore.core.DataStore dataStore = viewModel.repository.exportPrefs.dataStore;
                        androidx.datastore.preferences.core.Preferences.Key key = PrefKeys.preferredVideoResolution;
                        Iterator iterator = list.iterator();
                        // An empty list always fails the contains check and then throws
                        // NoSuchElementException here, so callers must offer at least one
                        // resolution.
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Object nearest = iterator.next();
                        if (iterator.hasNext()) {
                            int bestDistance = Math.abs(((Number) nearest).intValue() - current);
                            do {
                                Object candidate = iterator.next();
                                int distance = Math.abs(((Number) candidate).intValue() - current);
                                // The strict comparison keeps the earlier of two equal distances.
                                // For example, saved 1440 with [720, 1080, 2160] gives distances
                                // 720, 360 and 720 and picks 1080; saved 1500 with [1000, 2000]
                                // ties at 500 and keeps 1000.
                                if (bestDistance > distance) {
                                    nearest = candidate;
                                    bestDistance = distance;
                                }
                            } while (iterator.hasNext());
                        }
                        util.ExpressionParser.writePreference(dataStore, key, nearest);
                    }
                    return unit;
                }
            default:
                {
                    // Same nearest-value search as above, but using the save resolution and the
                    // preferredResolution key.
                    int current = viewModel.repository.exportPrefs.getCurrentSaveResolution();
                    if (!list.contains(Integer.valueOf(current))) {
                        androidx.datastore.core.DataStore dataStore = viewModel.repository.exportPrefs.dataStore;
                        androidx.datastore.preferences.core.Preferences.Key key = PrefKeys.preferredResolution;
                        Iterator iterator = list.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Object nearest = iterator.next();
                        if (iterator.hasNext()) {
                            int bestDistance = Math.abs(((Number) nearest).intValue() - current);
                            do {
                                Object candidate = iterator.next();
                                int distance = Math.abs(((Number) candidate).intValue() - current);
                                if (bestDistance > distance) {
                                    nearest = candidate;
                                    bestDistance = distance;
                                }
                            } while (iterator.hasNext());
                        }
                        util.ExpressionParser.writePreference(dataStore, key, nearest);
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object b(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel2 viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    Effect effect = (Effect) value;
                    AppLogger.INSTANCE.debugLazy("VModel", new DebugMessage(4, effect));
                    viewModel.getViewModel().clearActiveEffect();
                    // The visibility flag is true only for a non-null, deprecated effect; the
                    // active effect is cleared first in every case.
                    viewModel.getViewModel().effectCache.isVisible.j(effect != null && effect.isDeprecated());
                    return unit;
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) value;
                    AppLogger.INSTANCE.debugLazy("RetainedModel", new StateLabelLambda(1, booleanValue));
                    EditorViewModel editorViewModel = viewModel.getViewModel();
                    Object currentScreen = ((MenuState) viewModel.getViewModel().drawingTool.getValue()).currentScreen;
                    n6.b_2.B(currentScreen, "currentScreen");
                    // The new MenuState keeps the current screen and pairs it with the incoming
                    // flag, replacing the whole state object.
                    MenuState menuState = new MenuState(currentScreen, booleanValue);
                    editorViewModel.drawingTool.setValue(menuState);
                    return unit;
                }
            case 2:
                {
                    Availability availability = (Availability) value;
                    EditSession model = viewModel.getModel();
                    // The ordinal depends on the declaration order of Availability: 0 and anything
                    // above 2 keep model.groups as is, 1 sorts with PRIMARY and 2 with SECONDARY.
                    // Reordering the enum constants changes which sort applies.
                    int ordinal = availability.ordinal();
                    EffectGroupList groups;
                    select: {
                        if (ordinal != 0) {
                            EditSession source;
                            SortMode sortMode;
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    groups = viewModel.getModel().groups;
                                    break select;
                                }
                                source = viewModel.getModel();
                                sortMode = SortMode.SECONDARY;
                            } else {
                                source = viewModel.getModel();
                                sortMode = SortMode.PRIMARY;
                            }
                            VoidItemList defaults = EffectDefaults.DEFAULT;
                            EffectGroupList effectGroups = source.groups;
                            n6.b_2.B(effectGroups, "effectGroups");
                            ArrayList sortedGroups = new ArrayList<>(da.q_2.k1(effectGroups));
                            // Rebuild every group with its effects reordered by the chosen sort mode
                            for (EffectGroup group : (Iterable<EffectGroup>) effectGroups) {
                                // Each group is rebuilt as a new EffectGroup rather than changed
                                // in place. Its effects are sorted with comparator kind 0, its
                                // child effects are sorted with kind 1 and added one by one, and
                                // its state is copied over.
                                ArrayList effects = da.t_2.k2(da.t_2.e2(group.getEffects(), new EffectSortComparator(0, sortMode)));
                                EffectGroup copy;
                                copy = new EffectGroup(group.key, group.icon, group.visible, group.nested, null, effects, 80);
                                for (Effect child : (ArrayList<Effect>) da.t_2.k2(da.t_2.e2(da.t_2.j2(group.childEffects), new EffectSortComparator(1, sortMode)))) {
                                    copy.addEffect(child);
                                }
                                copy.state = group.state;
                                sortedGroups.add(copy);
                            }
                            ArrayList groupItems = da.t_2.k2(sortedGroups);
                            groups = new EffectGroupList(groupItems, 2);
                        } else {
                            groups = viewModel.getModel().groups;
                        }
                    }
                    // The chosen list is published first, and the index below is then rebuilt from
                    // that same published value.
                    model.groupListFlow.setValue(groups);
                    EditSession session = viewModel.getModel();
                    LinkedHashMap groupsByEffect = session.groupsByEffect;
                    // The index is cleared and refilled on every call: each group is added to the
                    // Set that h6.a_2.t0 returns for each of its effects, with LinkedHashSet::new
                    // passed as the factory, so one group is stored once per effect.
                    groupsByEffect.clear();
                    for (EffectGroup group : (Iterable<EffectGroup>) session.groupListFlow.getValue()) {
                        for (Effect effect : (ArrayList<Effect>) group.getEffects()) {
                            ((Set) h6.a_2.t0(groupsByEffect, effect, java.util.LinkedHashSet::new)).add(group);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Kinds 3 and above both land in onResolutionsAvailable, which checks for 3
                    // again to choose between video and save resolution.
                    onResolutionsAvailable((List) value);
                    return unit;
                }
            default:
                {
                    onResolutionsAvailable((List) value);
                    return unit;
                }
        }
    }
}
