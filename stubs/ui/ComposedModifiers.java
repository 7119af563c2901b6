package ui;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in (stubs/) for Compose's Modifier.composed and Composer.materialize: composed adds an
 * element that holds its factory; materialize swaps each such element for the modifier that the
 * factory builds with the given composer (Modifier, composer, 0), the rest kept in order.
 */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static AbstractModifier composed(Modifier modifier, Object inspectorInfo,
            Function3<Object, Object, Object, Object> factory) {
        return ModifierElement.on(modifier, "composed", inspectorInfo, factory);
    }

    @SuppressWarnings("unchecked")
    public static AbstractModifier materialize(e0.i_2 composer, Modifier modifier) {
        AbstractModifier result = ModifierCompanion.INSTANCE;
        for (ModifierElement element : ((AbstractModifier) modifier).elements()) {
            if (element.kind.equals("composed")) {
                Function3<Object, Object, Object, Object> factory = (Function3<Object, Object, Object, Object>) element.values[1];
                Modifier built = (Modifier) factory.invoke(ModifierCompanion.INSTANCE, composer, 0);
                result = result.then(materialize(composer, built));
            } else {
                result = result.then(element);
            }
        }
        return result;
    }
}
