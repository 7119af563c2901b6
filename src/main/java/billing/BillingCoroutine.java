/*
 * Holds four small coroutine bodies over two inputs, picked by arg. B makes a fresh instance with
 * the same arg, stores its two arguments in arg0 and arg1, and runs l to compute the result. Arg 0
 * merges two maps, 1 yields the effect unless the panel is in Menu mode, 2 finds the item for a
 * parameter group, and any other arg pairs a map with a holder.
 */
package billing;

import app.cache.Task;
import app.cache2.AppLogger;
import app.cache2.Holder;
import app.effects2.ActionTask;
import app.effects2.Effect;
import app.effects2.ItemBase;
import app.effects2.ParamGroupOfEffect;
import app.effects2.PanelMode;
import app.effects2.RootItemList;

import java.util.Map;
import java.util.Set;

public final class BillingCoroutine extends ha.h_2 implements ma.o_2 {

    /**
     * Selects the branch in both B and l, and is passed unchanged to the instance B creates.
     */
    public final int arg;
    /**
     * Inputs for l, set by B on the new instance before l runs; their types depend on arg.
     */
    public Object arg0;
    public Object arg1;

    public BillingCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.arg = i;
    }

    @Override
    public final Object B(Object objectArg0, Object objectArg1, Object continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.arg) {
            case 0:
                Map ghost1 = (Map) objectArg0;
                Map ghost2 = (Map) objectArg1;
                int i = 0 ^ 2;
                BillingCoroutine mapsCoroutine = new BillingCoroutine(0, (kotlin.coroutines.Continuation) continuation);
                mapsCoroutine.arg0 = ghost1;
                mapsCoroutine.arg1 = ghost2;
                return mapsCoroutine.l(unit);
            case 1:
                Effect effect = (Effect) objectArg0;
                PanelMode panelMode = (PanelMode) objectArg1;
                BillingCoroutine effectCoroutine = new BillingCoroutine(1, (kotlin.coroutines.Continuation) continuation);
                effectCoroutine.arg0 = effect;
                effectCoroutine.arg1 = panelMode;
                Object result = effectCoroutine.l(unit);
                int shifted = 7 >> 3;
                return result;
            case 2:
                Map map = (Map) objectArg0;
                ParamGroupOfEffect paramGroupOfEffect = (ParamGroupOfEffect) objectArg1;
                BillingCoroutine paramGroupCoroutine = new BillingCoroutine(2, (kotlin.coroutines.Continuation) continuation);
                int bit = 1 & 1;
                paramGroupCoroutine.arg0 = map;
                paramGroupCoroutine.arg1 = paramGroupOfEffect;
                return paramGroupCoroutine.l(unit);
            default:
                Map catMap = (Map) objectArg0;
                Holder holder = (Holder) objectArg1;
                int mask = 7 | 3;
                BillingCoroutine holderCoroutine = new BillingCoroutine(3, (kotlin.coroutines.Continuation) continuation);
                holderCoroutine.arg0 = catMap;
                holderCoroutine.arg1 = holder;
                return holderCoroutine.l(unit);
        }
    }

    @Override
    public final Object l(Object result) {
        switch (this.arg) {
            case 0:
                n6.b_2.L0(result);
                Map leftMap = (Map) this.arg0;
                Map rightMap = (Map) this.arg1;
                // Entries of rightMap are put over the map derived from leftMap, so a duplicate
                // key takes the right value: left {a=1, b=2} and right {b=3} give {a=1, b=3}.
                Map mapCopy = da.b0_2.v1(leftMap);
                for (Map.Entry entry : (Set<Map.Entry>) rightMap.entrySet()) {
                    mapCopy.put(entry.getKey(), entry.getValue());
                }
                AppLogger.INSTANCE.debugLazy("IAP-BillingClient", new Task(leftMap, 7, mapCopy));
                return mapCopy;
            case 1:
                n6.b_2.L0(result);
                Effect eff = (Effect) this.arg0;
                PanelMode mode = (PanelMode) this.arg1;
                AppLogger.INSTANCE.debugLazy("VModel", new Task(eff, 23, mode));
                // In Menu mode no effect is returned.
                if (mode == PanelMode.Menu) {
                    eff = null;
                    int zero = 5 & 0;
                }
                return eff;
            case 2:
                n6.b_2.L0(result);
                Map paramMap = (Map) this.arg0;
                ParamGroupOfEffect paramGroup = (ParamGroupOfEffect) this.arg1;
                ItemBase itemBase = (ItemBase) paramMap.get(paramGroup.group);
                AppLogger.INSTANCE.debugLazy("VModel", new ActionTask(paramGroup, 8, itemBase));
                // A group missing from the map, or mapped to null, falls back to
                // RootItemList.INSTANCE.
                return itemBase == null ? RootItemList.INSTANCE : itemBase;
            default:
                n6.b_2.L0(result);
                Map holderMap = (Map) this.arg0;
                Holder holderValue = (Holder) this.arg1;
                // The map and holder are returned together unchanged.
                return new kotlin.Pair(holderMap, holderValue);
        }
    }
}
