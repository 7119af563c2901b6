package material;

/**
 * A number as the secondary text of a labelled slider row (IconContentLambda mode 0): the slider's value. kind
 * is the merged lambda's case; the row uses 2.
 */
public final class FloatTextLambda extends na.j_2 implements ma.n_2 {
    public final int kind;
    public final float value;

    public FloatTextLambda(int kind, float value) {
        super(2);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object C(Object composer, Object changed) {
        TextComponent.Text(String.valueOf(this.value), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, (e0.i_2) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
