/*
 * Fixed fallback values for a draw scope, held in static constants. CacheDrawScope starts from the
 * shared instance, so its density and size queries have an answer before a real scope is assigned.
 */
package drawcache;

import b2.c_2;

/**
 * Default DrawScopeInfo: unit density, left-to-right layout and unspecified size.
 */
public final class DefaultDrawScope implements DrawScopeInfo {

    public static final DefaultDrawScope instance = new DefaultDrawScope();

    public static final long unspecifiedSize = t0.f_2.c;
    public static final b2.j_2 layoutDirectionLtr = b2.j_2.Ltr;
    public static final c_2 defaultDensity = new c_2(1.0f, 1.0f);

    @Override
    public b2.b_2 getDensity() {
        return defaultDensity;
    }

    @Override
    public b2.j_2 getLayoutDirection() {
        return layoutDirectionLtr;
    }

    @Override
    public long getSize() {
        return unspecifiedSize;
    }
}
