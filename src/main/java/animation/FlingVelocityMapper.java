/*
 * One-argument function that wraps mapper, with kind choosing how the argument is adapted around
 * the call to mapper. The argument can be a packed long in b2.i_2, a plain long, an m_2 handled
 * under the n_2.b lock, a float, or a string. Any other kind expects an sc.x_2 and returns its
 * mapped result as a string.
 */
package animation;

import app.state.g_2;
import app.state.i_2;
import app.state.m_2;
import app.state.n_2;

public final class FlingVelocityMapper extends na.j_2 implements ma.k_2 {
    /**
     * Kinds 0, 1, 2, 5, 6 and 10 to 13 have their own branches. Every other kind falls to the
     * sc.x_2 default in G.
     */
    public final int kind;
    public final ma.k_2 mapper;

    public FlingVelocityMapper(int kind, ma.k_2 mapper) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object G(Object obj) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 unwrap the long field a, remap it through mapLong, and rewrap it
                // in a new b2.i_2.
                return new b2.i_2(mapLong(((b2.i_2) obj).a));
            case 1:
                return new b2.i_2(mapLong(((b2.i_2) obj).a));
            case 2:
                // Dividing by 1 leaves the long unchanged before it is boxed for mapper.
                return mapper.G(((Number) obj).longValue() / 1);
            case 5: {
                m_2 invalid = (m_2) obj;
                n6.b_2.B(invalid, "invalid");
                int i2;
                // Reads and increments the shared counter n_2.d under the n_2.b lock, so two calls
                // through this branch never read the same value at once.
                synchronized (n_2.b) {
                    i2 = n_2.d;
                    n_2.d = i2 + 1;
                }
                return new g_2(i2, invalid, mapper);
            }
            case 6: {
                m_2 invalid = (m_2) obj;
                n6.b_2.B(invalid, "invalid");
                // mapper must return an i_2. Its d() is merged into n_2.c through n() under the
                // same lock before the result is returned.
                i_2 result = (i_2) mapper.G(invalid);
                synchronized (n_2.b) {
                    n_2.c = n_2.c.n(result.d());
                }
                return result;
            }
            case 10:
                applyFloat(((Number) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            case 11: {
                String text = (String) obj;
                n6.b_2.B(text, "text");
                mapper.G(text);
                return kotlin.Unit.INSTANCE;
            }
            case 12:
                applyFloat(((Number) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            case 13:
                applyFloat(((Number) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            // The argument is checked with n6.b_2.A, and mapper's result is converted with
            // toString().
            default: {
                sc.x_2 it = (sc.x_2) obj;
                n6.b_2.A(it, "it");
                return mapper.G(it).toString();
            }
        }
    }

    /**
     * Kind 12 rescales before forwarding: 0.85·f + 0.15, so 0 becomes 0.15 and 1 becomes about
     * 1.0. The other kinds pass f unchanged.
     */
    public final void applyFloat(float f) {
        switch (kind) {
            case 10:
                mapper.G(Float.valueOf(f));
                return;
            case 12:
                mapper.G(Float.valueOf((0.85f * f) + 0.15f));
                return;
            default:
                mapper.G(Float.valueOf(f));
                return;
        }
    }

    /**
     * Takes the high 32 bits of j as an int and maps it. The result is packed with b2.i_2.b(j)
     * through p7.g0_2.d; for example, j = (5L << 32) | 9 sends 5 to mapper.
     */
    public final long mapLong(long j) {
        switch (kind) {
            case 0: {
                Object obj = mapper.G(Integer.valueOf((int) (j >> 32)));
                return p7.g0_2.d(((Number) obj).intValue(), b2.i_2.b(j));
            }
            default: {
                Object obj = mapper.G(Integer.valueOf((int) (j >> 32)));
                return p7.g0_2.d(((Number) obj).intValue(), b2.i_2.b(j));
            }
        }
    }
}
