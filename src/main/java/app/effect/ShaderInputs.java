/*
 * Base class for image procedures whose parameter list always contains aspectRatio and
 * viewTransform. The varargs constructor first turns Strings and FilterConfigs into configs. The
 * list constructor then adds whichever of the two standard parameters the list does not already
 * name, and passes the result to GLImageProcedure.
 */
package app.effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import expr.AnyType;
import expr.EffectParameters;
import expr.FilterConfig;

public abstract class ShaderInputs extends GLImageProcedure {
    public ShaderInputs(List list, int i) {
        super(withDefaults(list));
    }

    // Prepends the aspectRatio and viewTransform parameters unless the list already declares them.
    private static List withDefaults(List list) {
        ArrayList defaults = new ArrayList<>();
        Iterator iterator = list.iterator();
        Object aspectRatio = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Names are matched with bd.m_2.M1 against "aspectRatio". Every element is cast to
            // FilterConfig, so any other element type throws ClassCastException.
            if (bd.m_2.M1(((FilterConfig) next).name, "aspectRatio")) {
                aspectRatio = next;
                break;
            }
        }
        if (aspectRatio == null) {
            defaults.add(EffectParameters.aspectRatioParam);
        }
        Iterator iterator1 = list.iterator();
        Object viewTransform = null;
        while (iterator1.hasNext()) {
            Object next = iterator1.next();
            // The same search for "viewTransform"; it walks the list a second time and is
            // independent of the first.
            if (bd.m_2.M1(((FilterConfig) next).name, "viewTransform")) {
                viewTransform = next;
                break;
            }
        }
        if (viewTransform == null) {
            defaults.add(EffectParameters.viewTransformParam);
        }
        // defaults holds at most aspectRatioParam and then viewTransformParam, in that order,
        // before being combined with the list by da.t_2.W1. Example: a list that names only
        // viewTransform leaves defaults as [aspectRatioParam].
        return da.t_2.W1(defaults, list);
    }

    public ShaderInputs(Object... objArr) {
        this(toConfigs(objArr), 6);
    }

    /**
     * Each argument must be a FilterConfig or a String, and their order is kept. A String becomes
     * a FilterConfig of AnyType with that name. Any other value throws an IllegalArgumentException.
     */
    private static List<FilterConfig> toConfigs(Object[] objArr) {
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            FilterConfig config;
            if (obj instanceof FilterConfig) {
                config = (FilterConfig) obj;
            } else {
                if (!(obj instanceof String)) {
                    // A null argument also ends here, since it is neither a FilterConfig nor a
                    // String.
                    throw new IllegalArgumentException();
                }
                // Example: the argument "radius" becomes a config named radius of AnyType, with
                // every other constructor argument null.
                config = new FilterConfig((String) obj, AnyType.INSTANCE, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, 1073741816);
            }
            arrayList.add(config);
        }
        return arrayList;
    }
}
