/*
 * Serves two callbacks, chosen by kind. Kind 0 reacts to a newly selected effect together with the
 * current manipulator. When that manipulator belongs to another effect, it detaches the pending
 * manipulator, resets the pending state to idle and clears the effect layer of the overlay through
 * ManipulatorSetter. Any other kind builds the hold-menu list for an item in a panel mode: a
 * Canvas entry, plus entries for the item's type-1 parameters when not in menu mode. Each call
 * runs on a fresh instance whose first and second fields carry the arguments from B into l.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.crop.manipulator.IdleManipulator;
import app.crop.manipulator.ManipulatorAdapter;
import app.crop.manipulator.ManipulatorBase;
import app.effect4.DebugStateLambda;
import app.expr.ui.DebugMessage;
import app.effect4.StatusMessageLambda;
import app.effects4.LogMessage;
import app.selector.HoldMenuItem;
import java.util.ArrayList;
import java.util.List;
import overlay.EmptyOverlay;

public final class ManipulatorCoroutine extends ha.h_2 implements ma.o_2 {
    /**
     * Holds the effect for kind 0, or the ItemBase for other kinds; B sets it before l runs.
     */
    public Object first;
    public Object second;
    /**
     * 0 selects the effect and manipulator path; every other value selects the menu path, in both
     * B and l.
     */
    public final int kind;
    public final EditorViewModel viewModel;

    public ManipulatorCoroutine(int kind, EditorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Returns whatever l returns, so kind 0 callers get Unit while other kinds get the built menu
     * list.
     */
    @Override
    public final Object B(Object firstArg, Object secondArg, Object continuationArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    Effect effect = (Effect) firstArg;
                    ManipulatorAdapter manipulator = (ManipulatorAdapter) secondArg;
                    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
                    ManipulatorCoroutine coroutine = new ManipulatorCoroutine(0, viewModel, continuation);
                    coroutine.first = effect;
                    coroutine.second = manipulator;
                    return coroutine.l(unit);
                }
            default:
                {
                    ItemBase itemBase = (ItemBase) firstArg;
                    PanelMode panelMode = (PanelMode) secondArg;
                    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
                    ManipulatorCoroutine coroutine = new ManipulatorCoroutine(1, viewModel, continuation);
                    coroutine.first = itemBase;
                    coroutine.second = panelMode;
                    return coroutine.l(unit);
                }
        }
    }

    @Override
    public final Object l(Object state) {
        int kind = this.kind;
        EditorViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    n6.b_2.L0(state);
                    Effect effect = (Effect) first;
                    ManipulatorAdapter manipulator = (ManipulatorAdapter) second;
                    AppLogger logger = AppLogger.INSTANCE;
                    logger.debugLazy("VModel", new DebugMessage(5, effect));
                    IdleManipulator idle = IdleManipulator.INSTANCE;
                    // Everything below runs only when this check against IdleManipulator.INSTANCE
                    // fails for the given manipulator.
                    if (!n6.b_2.u(manipulator, idle)) {
                        boolean isBase = manipulator instanceof ManipulatorBase;
                        ManipulatorBase previous = null;
                        ManipulatorBase active;
                        if (isBase) {
                            active = (ManipulatorBase) manipulator;
                        } else {
                            active = null;
                        }
                        // Manipulators that are not ManipulatorBase carry no id, so id stays null
                        // for them.
                        String id;
                        if (active != null) {
                            id = active.manipulatorId;
                        } else {
                            id = null;
                        }
                        logger.debugLazy("VModel", new StatusMessageLambda(id, 11));
                        // Drop the manipulator when it no longer belongs to the selected effect
                        if (!n6.b_2.u(id, effect != null ? effect.getEffectName() : null)) {
                            logger.debugLazy("VModel", new ActionTask(id, 6, effect));
                            viewModel.getClass();
                            logger.debugLazy("VModel", new ActionWrapper(viewModel, 1));
                            kotlinx.coroutines.flow.e1_2 pendingEffectState = viewModel.pendingEffectState;
                            // The old pending value is read before it is overwritten with idle;
                            // otherwise the previous manipulator could no longer be found to
                            // detach it.
                            Object value = pendingEffectState.getValue();
                            if (value instanceof ManipulatorBase) {
                                previous = (ManipulatorBase) value;
                            }
                            if (previous != null) {
                                previous.detach(viewModel);
                            }
                            pendingEffectState.j(idle);
                            // Kind 0 of ManipulatorSetter replaces only the effectManipulator
                            // layer, so the parameterManipulator layer survives this reset.
                            new ManipulatorSetter(viewModel, 0).setManipulator(EmptyOverlay.INSTANCE);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    n6.b_2.L0(state);
                    ItemBase itemBase = (ItemBase) first;
                    PanelMode panelMode = (PanelMode) second;
                    // The menu always starts from a single Canvas entry whose action is a
                    // DebugStateLambda on the view model; in Menu mode this is all that is
                    // returned.
                    List list = h6.a_2.E0(new HoldMenuItem("canvas", "Canvas", app.colorpicker.ChartUtils.shapeIcon("Canvas", 0), new DebugStateLambda(viewModel, 20)));
                    if (panelMode != PanelMode.Menu) {
                        Iterable items = itemBase.getAllItems();
                        ArrayList selectedItems = new ArrayList<>();
                        for (Object item : items) {
                            // Only parameter items with type 1 become menu entries: the first loop
                            // filters them, and the second maps each kept item to a HoldMenuItem
                            // with its id, transformed text, value and provider.
                            if (((ParamItem) item).type == 1) {
                                selectedItems.add(item);
                            }
                        }
                        ArrayList menuItems = new ArrayList<>(da.q_2.k1(selectedItems));
                        for (ParamItem paramItem : (ArrayList<ParamItem>) selectedItems) {
                            menuItems.add(new HoldMenuItem(paramItem.itemId, bd.m_2.l1(paramItem.text), paramItem.value, paramItem.provider));
                        }
                        list = da.t_2.W1(menuItems, list);
                        AppLogger.INSTANCE.debugLazy("VModel", new LogMessage(9, list));
                    }
                    return list;
                }
        }
    }
}
