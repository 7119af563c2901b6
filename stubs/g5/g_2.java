package g5;

import compose.runtime.internal.Flag;
import runtime.ComposeRuntime;

/**
 * Stands in for Compose runtime helpers (Updater.set, updateChangedFlags, mutableStateOf,
 * collectAsState, staticCompositionLocalOf, rememberUpdatedState) that the shrinker merged into this
 * class; each hands on to the stand-in runtime's runtime.ComposeRuntime.
 */
public final class g_2 {
    private g_2() {
    }

    /** Updater.set(composer, value, block). */
    public static void Z0(e0.i_2 composer, Object value, Object setter) {
        ComposeRuntime.set(composer, value, setter);
    }

    /** updateChangedFlags(flags). */
    public static int n1(int flags) {
        return ComposeRuntime.updateChangedFlags(flags);
    }

    /** The applier-type check that fails. */
    public static void s0() {
        ComposeRuntime.invalidApplier();
    }

    /** mutableStateOf(value). */
    public static Flag N0(Object value) {
        return ComposeRuntime.mutableStateOf(value);
    }

    /** collectAsState(stateFlow, context). */
    public static Flag C(Object stateFlow, Object context, e0.i_2 composer, int changed) {
        return ComposeRuntime.collectAsState(stateFlow, context, composer, changed);
    }

    /** collectAsState(flow, initial, context). */
    public static Flag B(Object flow, Object initial, Object context, e0.i_2 composer, int changed) {
        return ComposeRuntime.collectAsState(flow, initial, context, composer, changed);
    }

    /** staticCompositionLocalOf(defaultFactory). */
    public static e0.q0_2 E(Object defaultFactory) {
        return ComposeRuntime.staticCompositionLocalOf(defaultFactory);
    }

    /** rememberUpdatedState(value). */
    public static Flag W0(Object value, e0.i_2 composer) {
        return ComposeRuntime.rememberUpdatedState(value, composer);
    }

    /** currentBackStackEntryAsState(): the controller's current entry, collected as state (null until the flow's first value). */
    public static Flag M(androidx.navigation.NavController navController, e0.i_2 composer) {
        return ComposeRuntime.collectAsState(navController.getCurrentBackStackEntryFlow(), null, null, composer, 0);
    }

    /** CompositionLocalProvider(values, content): hands on to the stand-in runtime (C). */
    public static void a(compose.runtime.internal.m1_2[] values, Object content, e0.i_2 composer, int changed) {
        runtime.ComposeRuntime.provideValues(values, content, composer, changed);
    }

    /** SlotTable's isNode(groups, address): flag bit 30 of the group's info word (five words a group). */
    public static boolean f(int[] groups, int address) {
        return (groups[address * 5 + 1] & 0x40000000) != 0;
    }

    /** SlotTable's nodeCount(groups, address): the low 26 bits of the group's info word. */
    public static int h(int[] groups, int address) {
        return groups[address * 5 + 1] & 0x3FFFFFF;
    }

    /** Updater's constructor (a value class over the composer): the composer itself. */
    public static e0.i_2 F(e0.i_2 composer) {
        return composer;
    }

    /** derivedStateOf(calculation): a State whose value is the calculation's result, computed when read. */
    public static e0.r2_2 P(kotlin.jvm.functions.Function0 calculation) {
        return new DerivedState(calculation);
    }

    private static final class DerivedState implements e0.r2_2 {
        private final kotlin.jvm.functions.Function0 calculation;

        DerivedState(kotlin.jvm.functions.Function0 calculation) {
            this.calculation = calculation;
        }

        @Override
        public Object getValue() {
            return calculation.invoke();
        }
    }
}
