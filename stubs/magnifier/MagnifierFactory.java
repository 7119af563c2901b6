package magnifier;

/**
 * Stand-in (stubs/) for the platformMagnifier block of Compose foundation's text-field magnifier under a
 * made-up name (kind 1): center -> Modifier.magnifier(sourceCenter = center, onSizeChanged writes the
 * size in px into sizeState). The stand-in runtime shows no platform magnifier, so the size is never reported.
 */
public final class MagnifierFactory implements functions.Evaluator {
    public final Object density;
    public final compose.runtime.internal.Flag sizeState;
    public final int kind;

    public MagnifierFactory(Object density, compose.runtime.internal.Flag sizeState, int kind) {
        this.density = density;
        this.sizeState = sizeState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object center) {
        return ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "magnifier", center, sizeState);
    }
}
