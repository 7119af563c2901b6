package l;

import java.util.List;

/**
 * Stand-in (stubs/) for a shrunk class of layout lambdas under its obfuscated name; the kind that the code
 * makes: 16 places the measured children one under another, each at x 0 and its y of the positions given,
 * as app.selector.CustomMeasurePolicy stacks them.
 */
public final class n_2 extends na.j_2 implements ma.k_2 {
    public final List placeables;
    public final int kind;
    public final Integer[] positions;

    public n_2(List placeables, int kind, Integer[] positions) {
        super(1);
        this.placeables = placeables;
        this.kind = kind;
        this.positions = positions;
    }

    @Override
    public Object G(Object scope) {
        for (int i = 0; i < placeables.size(); i++) {
            h1.u0_2.b((h1.v0_2) placeables.get(i), 0, positions[i], 0.0f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
