package ui;

import java.util.Objects;

/**
 * Stand-in (stubs/) for the common modifier functions of Compose foundation (padding, size,
 * fillMax*, offset, background, pointerInput, weight, ...) under the names the files use; the holder
 * names they call them through extend it. Each adds one named element to the chain.
 */
public class Modifiers {
    protected Modifiers() {
    }

    public static AbstractModifier padding(Modifier modifier, float all) {
        return ModifierElement.on(modifier, "padding", all);
    }

    public static AbstractModifier width(Modifier modifier, float width) {
        return ModifierElement.on(modifier, "width", width);
    }

    public static AbstractModifier widthModifier(Modifier modifier, float width) {
        return width(modifier, width);
    }

    public static AbstractModifier height(Modifier modifier, float height) {
        return ModifierElement.on(modifier, "height", height);
    }

    public static AbstractModifier withHeight(Modifier modifier, float height) {
        return height(modifier, height);
    }

    public static AbstractModifier size(Modifier modifier, float size) {
        return ModifierElement.on(modifier, "size", size);
    }

    public static AbstractModifier size(Modifier modifier, float width, float height) {
        return ModifierElement.on(modifier, "size", width, height);
    }

    public static AbstractModifier badgeModifier(Modifier modifier, Object size) {
        return ModifierElement.on(modifier, "size", size);
    }

    public static AbstractModifier fillMaxWidth(Modifier modifier) {
        return ModifierElement.on(modifier, "fillMaxWidth", 1f);
    }

    /** fillMaxWidth on the empty modifier, keyed by the state it follows. */
    public static AbstractModifier fillMaxWidth(Object state) {
        return ModifierElement.on(ModifierCompanion.INSTANCE, "fillMaxWidth", 1f, state);
    }

    public static AbstractModifier fillWidth(Modifier modifier) {
        return fillMaxWidth(modifier);
    }

    public static AbstractModifier fillWidth() {
        return fillMaxWidth(ModifierCompanion.INSTANCE);
    }

    public static AbstractModifier fillMaxSize(Modifier modifier) {
        return ModifierElement.on(modifier, "fillMaxSize", 1f);
    }

    public static AbstractModifier fillSize(Modifier modifier) {
        return fillMaxSize(modifier);
    }

    public static AbstractModifier wrapHeight(Modifier modifier) {
        return ModifierElement.on(modifier, "wrapContentHeight");
    }

    public static AbstractModifier wrap(Modifier modifier) {
        return ModifierElement.on(modifier, "wrapContentSize");
    }

    public static AbstractModifier matchParentSize(Modifier modifier) {
        return ModifierElement.on(modifier, "matchParentSize");
    }

    public static AbstractModifier offsetBy(Modifier modifier, Object offset) {
        return ModifierElement.on(modifier, "offset", offset);
    }

    public static AbstractModifier background(Modifier modifier, Object brushOrColor) {
        return ModifierElement.on(modifier, "background", brushOrColor);
    }

    /** clickable(onClick): the element holds the callback that a click on the node calls. */
    public static AbstractModifier clickable(Modifier modifier, Object onClick) {
        return ModifierElement.on(modifier, "clickable", onClick);
    }

    public static AbstractModifier pointerInput(Modifier modifier, Object handler) {
        return ModifierElement.on(modifier, "pointerInput", handler);
    }

    /** pointerInput(key, block): the block restarts when the key changes. */
    public static AbstractModifier pointerInput(Modifier modifier, Object key, Object handler) {
        return ModifierElement.on(modifier, "pointerInput", key, handler);
    }

    public static AbstractModifier defaultModifier(Modifier modifier) {
        return (AbstractModifier) modifier;
    }

    /** RowScope/ColumnScope.weight: the child's share of the space left along the layout. */
    public static AbstractModifier weight(Object scope, Modifier modifier, float weight) {
        return ModifierElement.on(modifier, "weight", weight, true);
    }

    public static AbstractModifier applyTo(Object scope, Modifier modifier, float weight) {
        return weight(scope, modifier, weight);
    }

    /** PaddingValues(all) with Kotlin's default mask. */
    public static foundation.PaddingValues paddingValues(float all, int mask) {
        return new foundation.PaddingValues(all, all, all, all);
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }
}
