package app.animation;

import app.delayed.ComposableSlot;
import kotlin.jvm.functions.Function2;

/**
 * The update block that a slot's recompose scope keeps: composing the scope again renders the slot
 * (kind 8 an InfoBanner, 9 a LabelButton) with the change flags it was first given, marked forced.
 */
public final class AnimationUpdate extends kotlin.jvm.internal.Lambda<Object> implements Function2<Object, Object, Object> {
    public final ComposableSlot slot;
    public final int changed;
    public final int kind;

    public AnimationUpdate(ComposableSlot slot, int changed, int kind) {
        super(2);
        this.slot = slot;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        slot.render((e0.i_2) composer, g5.g_2.n1(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
