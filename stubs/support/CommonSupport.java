package support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in (stubs/) for library helpers under a made-up holder: emptyPersistentHashMap (Compose's
 * empty composition-local map), launch (BuildersKt.launch, through launching.ColorFilters), semantics
 * (Modifier.semantics: an element holding its properties block).
 */
public final class CommonSupport {
    private CommonSupport() {
    }

    public static locals.LocalValueMap emptyPersistentHashMap() {
        return locals.LocalValueMap.EMPTY;
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launching.ColorFilters.launch(scope, context, start, block, mask);
    }

    public static ui.AbstractModifier semantics(ui.Modifier modifier, boolean mergeDescendants, Object properties) {
        return ui.ModifierElement.on(modifier, "semantics", mergeDescendants, properties);
    }
}
