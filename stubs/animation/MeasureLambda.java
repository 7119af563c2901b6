package animation;

/**
 * Stand-in (stubs/) for a placement block of Compose's layout modifiers under a made-up name (the kind
 * says which): kind 5 places the measured child at (0, 0).
 */
public final class MeasureLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    private final layout.Placeable placeable;
    private final int kind;

    public MeasureLambda(layout.Placeable placeable, int kind) {
        super(1);
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        layout.PlacementScope.place(placeable, 0, 0, 0f);
        return kotlin.Unit.INSTANCE;
    }
}
