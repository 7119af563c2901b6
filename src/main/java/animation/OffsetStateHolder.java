/*
 * Holds one state object that g_2.N0 creates from b2.i_2 of 0L.
 */
package animation;

import compose.runtime.internal.e1_2;

import g5.g_2;

import m.f1_2;

public final class OffsetStateHolder {

    public final e1_2 offsetState = g_2.N0(new b2.i_2(0L));

    public OffsetStateHolder(f1_2 transition) {}
}
