/*
 * Holds two four-argument suspend bodies, selected by phase, that react to editor state for the
 * view model. Phase 0 clears the active effect when a live manipulator belongs to neither the
 * current node operation nor the named effect. Phase 1 builds the parameter item list for the
 * panel and re-runs the provider of the item matching the active selection. invoke copies its
 * three inputs into the shared slots of a new instance and runs invokeSuspend directly, returning
 * whatever it returns.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.crop.manipulator.IdleManipulator;
import app.crop.manipulator.ManipulatorAdapter;
import app.crop.manipulator.ManipulatorBase;
import app.effect4.StatusMessageLambda;
import app.ui.MultiTask;
import kotlin.Unit;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import expr.FunCall;
import expr.NumericValue;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function0;
import functions.QuadFunction;
import lang.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModelRefreshCoroutine extends SuspendLambda implements QuadFunction {
    /**
     * mapState, paramValue and viewKey are untyped slots whose meaning depends on phase:
     * operation, effect and manipulator for 0; parameter map, pair of call and values, and panel
     * mode for 1.
     */
    public Object mapState;
    public Object paramValue;
    /**
     * Fixed at construction and copied to every instance invoke creates, so a body never switches
     * phase.
     */
    public final int phase;
    public final EditorViewModel model;
    public Object viewKey;

    public ModelRefreshCoroutine(int i, EditorViewModel editorViewModel, Continuation continuation) {
        super(4, continuation);
        this.phase = i;
        this.model = editorViewModel;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.phase;
        EditorViewModel editorViewModel = this.model;
        switch (i2) {
            case 0:
                // The fourth argument is the continuation; a new instance per call gives each call
                // its own slots.
                ModelRefreshCoroutine modelRefreshCoroutine = new ModelRefreshCoroutine(0, editorViewModel, (Continuation) obj4);
                modelRefreshCoroutine.mapState = (NodeOperation) obj;
                modelRefreshCoroutine.paramValue = (NamedEffect) obj2;
                modelRefreshCoroutine.viewKey = (ManipulatorAdapter) obj3;
                return modelRefreshCoroutine.invokeSuspend(unit);
            default:
                ModelRefreshCoroutine modelRefreshCoroutine2 = new ModelRefreshCoroutine(1, editorViewModel, (Continuation) obj4);
                modelRefreshCoroutine2.mapState = (Map) obj;
                modelRefreshCoroutine2.paramValue = (kotlin.Pair) obj2;
                modelRefreshCoroutine2.viewKey = (PanelMode) obj3;
                return modelRefreshCoroutine2.invokeSuspend(unit);
        }
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.phase) {
            case 0: {
                Intrinsics.throwOnFailure(obj);
                NodeOperation nodeOperation = (NodeOperation) this.mapState;
                NamedEffect namedEffect = (NamedEffect) this.paramValue;
                ManipulatorAdapter manipulatorAdapter = (ManipulatorAdapter) this.viewKey;
                // An idle manipulator never clears anything.
                if (!Intrinsics.areEqual(manipulatorAdapter, IdleManipulator.INSTANCE)) {
                    ManipulatorBase manipulatorBase;
                    // A manipulator that is not a ManipulatorBase has no id, so str stays null.
                    if (manipulatorAdapter instanceof ManipulatorBase) {
                        manipulatorBase = (ManipulatorBase) manipulatorAdapter;
                    } else {
                        manipulatorBase = null;
                    }
                    String str;
                    if (manipulatorBase != null) {
                        str = manipulatorBase.manipulatorId;
                    } else {
                        str = null;
                    }
                    AppLogger appLogger = AppLogger.INSTANCE;
                    appLogger.debugLazy("VModel", new StatusMessageLambda(str, 9));
                    // Clears only when the id matches neither owner. Example: manipulator "a",
                    // operation "b", effect "c" clears; manipulator "b" or "c" keeps it. With a
                    // null id and a null operation the first check sees null equal to null, so
                    // nothing is cleared. namedEffect is dereferenced here, so it must not be
                    // null.
                    if (!Intrinsics.areEqual(str, nodeOperation != null ? nodeOperation.id : null) && !Intrinsics.areEqual(str, namedEffect.id)) {
                        appLogger.debugLazy("VModel", new StatusMessageLambda(str, 10));
                        this.model.clearActiveEffect();
                    }
                }
                return unit;
            }
            default: {
                Intrinsics.throwOnFailure(obj);
                Map map = (Map) this.mapState;
                kotlin.Pair flow = (kotlin.Pair) this.paramValue;
                PanelMode panelMode = (PanelMode) this.viewKey;
                int containsKey;
                if (map != null) {
                    Set keys = map.keySet();
                    if (keys != null) {
                        boolean contains = CollectionUtils2.contains(keys, flow != null ? (FunCall) flow.getFirst() : null);
                        containsKey = 1;
                        if (!contains) {
                            containsKey = 0;
                        }
                    } else {
                        containsKey = 0;
                    }
                } else {
                    containsKey = 0;
                }
                if (containsKey == 0) {
                    RootItemList emptyItems = RootItemList.INSTANCE;
                }
                AppLogger.INSTANCE.debugLazy("VModel", new MultiTask(map, flow, panelMode, 29));
                EditorViewModel editorViewModel = this.model;
                ItemList specialItems;
                // Menu mode or a missing map yields the root list without building any picker
                // entries.
                if (panelMode != PanelMode.Menu && map != null) {
                    Iterable iterable;
                    // Both the pair and its second element, the list of values, must be present;
                    // otherwise the root list is used.
                    if (flow != null && (iterable = (List) flow.getSecond()) != null) {
                        ArrayList arrayList = new ArrayList(CollectionUtils.toList(iterable));
                        // Each value becomes one entry from buildPickerData, resolved against the
                        // same parameter map.
                        for (NumericValue numericValue : (Iterable<NumericValue>) iterable) {
                            arrayList.add(EditorViewModel.buildPickerData(editorViewModel, numericValue, map, null, null, null, null, null, null, 508));
                        }
                        specialItems = new ItemList(arrayList, da.x_2.x, null, "top", 4);
                    } else {
                        specialItems = RootItemList.INSTANCE;
                    }
                    AppLogger.INSTANCE.debugLazy("VModel", new ActionTask(editorViewModel, 13, specialItems));
                } else {
                    specialItems = RootItemList.INSTANCE;
                }
                // The lookup runs on whichever list was chosen above, including the root list.
                NodeOperation nodeOperation2 = (NodeOperation) editorViewModel.activeSelection.getValue();
                AppLogger appLogger2;
                MessageKind messageKind;
                if (nodeOperation2 != null) {
                    // Linear search for the first item whose itemId equals the selection id; found
                    // ends null when none matches.
                    Iterator it2 = specialItems.getAllItems().iterator();
                    Object found;
                    do {
                        if (!it2.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it2.next();
                    } while (!Intrinsics.areEqual(((ParamItem) found).itemId, nodeOperation2.id));
                    ParamItem paramItem = (ParamItem) found;
                    Function0 actionCallback;
                    // Only an item that has a provider is acted on; an item without one counts as
                    // not found.
                    if (paramItem != null && (actionCallback = paramItem.provider) != null) {
                        actionCallback.invoke();
                    } else {
                        // unit is reused as a found flag. It is null when no matching item with a
                        // provider exists, which leads to the MAIN_PICKER_OBSOLETE log below.
                        unit = null;
                    }
                    // Returns the list without logging when the provider ran.
                    if (unit != null) {
                        return specialItems;
                    }
                    appLogger2 = AppLogger.INSTANCE;
                    messageKind = MessageKind.MAIN_PICKER_OBSOLETE;
                } else {
                    appLogger2 = AppLogger.INSTANCE;
                    messageKind = MessageKind.MAIN_PICKER_NULL;
                }
                // Both the stale-selection and no-selection paths log and still return the built
                // list, so the caller receives specialItems on every path.
                appLogger2.debugLazy("VModel", messageKind);
                return specialItems;
            }
        }
    }
}
