package app.menu;

/**
 * The item of a parameter's font menu (menuEntry, the project's own). Under this made-up name the files also
 * call foundation-layout's modifier functions (padding, ...), so it extends their stand-in holder ui.Modifiers.
 */
public class DropdownMenuField extends ui.Modifiers {
    protected DropdownMenuField() {
    }

    /**
     * A menu item of the font parameter (ContentLambda2 kind 2): the label in the item's font family (null for
     * the default font). A click sets the parameter to the item's key through setter and then calls onSelect.
     */
    public static void menuEntry(ma.a_2 getter, ma.k_2 setter, Object value, Object key, String label,
            t1.u_2 fontFamily, ma.a_2 onSelect, e0.i_2 composer, int changed, int defaults) {
        kotlin.jvm.functions.Function0<Object> onClick = () -> {
            setter.invoke(key);
            return onSelect.invoke();
        };
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> content = (scope, c, flags) -> {
            material.TextComponent.Text(label, null, 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, (e0.i_2) c, 0, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        w.v0_2.h(onClick, null, true, null, null, content, composer, 0, 0);
    }
}
