/*
 * Gives thirty shared two-argument function objects, SAVER_0 to SAVER_29, that differ only in
 * kind, and C routes each call by that kind. Several kinds turn a UI state into a value to keep:
 * the ScrollState value, two ints from a list state, a non-empty map, a pager's b() with an
 * orientation flag, or a dismiss or drawer value. Most of the other kinds pass a measurable and an
 * int to intrinsicSize, which picks one of four measurable methods. Three kinds run the same
 * composer check in emptyContent, and kind 29 returns a new y.g1_2.
 */
package app.ui;

import java.util.Map;

import app.cymevia.ui.r5_2;

/**
 * Holds no state apart from kind, so the shared SAVER_ instances can be reused by every caller.
 */
public final class StateSaver extends na.j_2 implements ma.n_2 {
    public static final StateSaver SAVER_0;
    public static final StateSaver SAVER_1;
    public static final StateSaver SAVER_10;
    public static final StateSaver SAVER_11;
    public static final StateSaver SAVER_12;
    public static final StateSaver SAVER_13;
    public static final StateSaver SAVER_14;
    public static final StateSaver SAVER_15;
    public static final StateSaver SAVER_16;
    public static final StateSaver SAVER_17;
    public static final StateSaver SAVER_18;
    public static final StateSaver SAVER_19;
    public static final StateSaver SAVER_2;
    public static final StateSaver SAVER_20;
    public static final StateSaver SAVER_21;
    public static final StateSaver SAVER_22;
    public static final StateSaver SAVER_23;
    public static final StateSaver SAVER_24;
    public static final StateSaver SAVER_25;
    public static final StateSaver SAVER_26;
    public static final StateSaver SAVER_27;
    public static final StateSaver SAVER_28;
    public static final StateSaver SAVER_29;
    public static final StateSaver SAVER_3;
    public static final StateSaver SAVER_4;
    public static final StateSaver SAVER_5;
    public static final StateSaver SAVER_6;
    public static final StateSaver SAVER_7;
    public static final StateSaver SAVER_8;
    public static final StateSaver SAVER_9;
    /**
     * Chooses the branch in C, intrinsicSize and emptyContent, and matches the number in the
     * SAVER_ field name.
     */
    public final int kind;

    /**
     * Callers normally use the static instances. A new instance with a kind outside 0 to 28 takes
     * C's default branch.
     */
    public StateSaver(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object C(Object first, Object second) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    m0.b_2 saverScope = (m0.b_2) first;
                    androidx.compose.foundation.ScrollState scrollState = (androidx.compose.foundation.ScrollState) second;
                    n6.b_2.B(saverScope, "$this$Saver");
                    n6.b_2.B(scrollState, "it");
                    return scrollState.getValue();
                }
            // Kinds 1 to 16 and 25 to 28 all delegate here, and intrinsicSize chooses the
            // measurable method from the same kind.
            case 1:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 2:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 3:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 4:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 5:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 6:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 7:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 8:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 9:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 10:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 11:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 12:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 13:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 14:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 15:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 16:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 17:
                {
                    m0.b_2 saverScope = (m0.b_2) first;
                    r.o0_2 listState = (r.o0_2) second;
                    n6.b_2.B(saverScope, "$this$listSaver");
                    n6.b_2.B(listState, "it");
                    // Kind 17 keeps two ints: first the a field of scrollPosition.d's value, then
                    // scrollPosition.e's value. Anything reading this list depends on that order.
                    Integer[] values = new Integer[2];
                    r.k0_2 scrollPosition = listState.a;
                    values[0] = ((r.c_2) ((e0.b1_2) scrollPosition.d).getValue()).a;
                    values[1] = ((Number) ((e0.b1_2) scrollPosition.e).getValue()).intValue();
                    return h6.a_2.F0(values);
                }
            case 18:
                {
                    m0.b_2 saverScope = (m0.b_2) first;
                    s.h0_2 stateHolder = (s.h0_2) second;
                    n6.b_2.B(saverScope, "$this$Saver");
                    n6.b_2.B(stateHolder, "it");
                    Map map = stateHolder.c();
                    // An empty map is kept as null rather than as an empty map.
                    if (map.isEmpty()) {
                        return null;
                    }
                    return map;
                }
            case 19:
                {
                    m0.b_2 saverScope = (m0.b_2) first;
                    w.r1_2 pagerState = (w.r1_2) second;
                    n6.b_2.B(saverScope, "$this$listSaver");
                    n6.b_2.B(pagerState, "it");
                    // Kind 19 pairs pagerState.b() with a flag that is true only when e holds
                    // o.f1_2.Vertical; any other orientation gives false.
                    return h6.a_2.F0(pagerState.b(), Boolean.valueOf((o.f1_2) pagerState.e.getValue() == o.f1_2.Vertical));
                }
            case 20:
                // Kinds 20 to 22 run the same composer check and return Unit.
                emptyContent((e0.i_2) first, ((Number) second).intValue());
                return unit;
            case 21:
                emptyContent((e0.i_2) first, ((Number) second).intValue());
                return unit;
            case 22:
                emptyContent((e0.i_2) first, ((Number) second).intValue());
                return unit;
            case 23:
                {
                    m0.b_2 saverScope = (m0.b_2) first;
                    r5_2 dismissState = (y.h0_2) second;
                    n6.b_2.B(saverScope, "$this$Saver");
                    n6.b_2.B(dismissState, "it");
                    // Saves the value that d() returns, so a restorer receives a material.DismissValue.
                    return (material.DismissValue) dismissState.d();
                }
            case 24:
                {
                    m0.b_2 saverScope = (m0.b_2) first;
                    y.w0_2 drawerState = (y.w0_2) second;
                    n6.b_2.B(saverScope, "$this$Saver");
                    n6.b_2.B(drawerState, "it");
                    // Kind 24 keeps drawerState.a.d(), cast to y.x0_2.
                    return (y.x0_2) drawerState.a.d();
                }
            case 25:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 26:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 27:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            case 28:
                return intrinsicSize((h1.o_2) first, ((Number) second).intValue());
            // Kind 29, and any kind not listed above, builds a fresh y.g1_2 with 56 on each call.
            default:
                return new y.g1_2(56);
        }
    }

    /**
     * Each kind calls one measurable method with i: e for 1, 4, 8, 9, 12, 16 and 25; j0 for 2, 3,
     * 6, 10, 11, 14 and 26; n0 for 5, 13 and 27; and d0 for 7, 15 and any other kind, 28 included.
     */
    public final Integer intrinsicSize(h1.o_2 measurable, int i) {
        switch (this.kind) {
            case 1:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.e(i));
            case 2:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.j0(i));
            case 3:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.j0(i));
            case 4:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.e(i));
            case 5:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.n0(i));
            case 6:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.j0(i));
            case 7:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.d0(i));
            case 8:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.e(i));
            case 9:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.e(i));
            case 10:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.j0(i));
            case 11:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.j0(i));
            case 12:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.e(i));
            case 13:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.n0(i));
            case 14:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.j0(i));
            case 15:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.d0(i));
            case 16:
                n6.b_2.B(measurable, "$this$intrinsicSize");
                return Integer.valueOf(measurable.e(i));
            case 25:
                // Kinds 25 to 28 label the argument intrinsicMeasurable instead of
                // $this$intrinsicSize, but otherwise follow the same pattern.
                n6.b_2.B(measurable, "intrinsicMeasurable");
                return Integer.valueOf(measurable.e(i));
            case 26:
                n6.b_2.B(measurable, "intrinsicMeasurable");
                return Integer.valueOf(measurable.j0(i));
            case 27:
                n6.b_2.B(measurable, "intrinsicMeasurable");
                return Integer.valueOf(measurable.n0(i));
            default:
                n6.b_2.B(measurable, "intrinsicMeasurable");
                return Integer.valueOf(measurable.d0(i));
        }
    }

    /**
     * All three kinds behave the same way: S() is called only when (i & 11) == 2 and the
     * composer's y() is true. For example, i = 6 gives 6 & 11 = 2, so y() is checked, while i = 3
     * gives 3 and the method returns at once.
     */
    public final void emptyContent(e0.i_2 composer, int i) {
        switch (this.kind) {
            case 20:
                if ((i & 11) == 2) {
                    // The cast to e0.x_2 happens only inside the bit check, so when the bits don't
                    // match, the composer's type is never checked.
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                    return;
                }
                return;
            case 21:
                if ((i & 11) == 2) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                    return;
                }
                return;
            default:
                if ((i & 11) == 2) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    static {
        SAVER_0 = new StateSaver(0);
        SAVER_1 = new StateSaver(1);
        SAVER_2 = new StateSaver(2);
        SAVER_3 = new StateSaver(3);
        SAVER_4 = new StateSaver(4);
        SAVER_5 = new StateSaver(5);
        SAVER_6 = new StateSaver(6);
        SAVER_7 = new StateSaver(7);
        SAVER_8 = new StateSaver(8);
        SAVER_9 = new StateSaver(9);
        SAVER_10 = new StateSaver(10);
        SAVER_11 = new StateSaver(11);
        SAVER_12 = new StateSaver(12);
        SAVER_13 = new StateSaver(13);
        SAVER_14 = new StateSaver(14);
        SAVER_15 = new StateSaver(15);
        SAVER_16 = new StateSaver(16);
        SAVER_17 = new StateSaver(17);
        SAVER_18 = new StateSaver(18);
        SAVER_19 = new StateSaver(19);
        SAVER_20 = new StateSaver(20);
        SAVER_21 = new StateSaver(21);
        SAVER_22 = new StateSaver(22);
        SAVER_23 = new StateSaver(23);
        SAVER_24 = new StateSaver(24);
        SAVER_25 = new StateSaver(25);
        SAVER_26 = new StateSaver(26);
        SAVER_27 = new StateSaver(27);
        SAVER_28 = new StateSaver(28);
        SAVER_29 = new StateSaver(29);
    }
}
