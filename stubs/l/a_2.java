package l;

import compose.runtime.internal.Composer2;
import compose.runtime.internal.SkippableUpdater;
import layout.LayoutPolicies;

/**
 * Stand-in (stubs/) for an obfuscated holder of outlined helpers that the compiled composables
 * share: ending a run of groups (z, f), writing node properties and handing back the updater (h, g,
 * i), running a materializer and opening the content group (x, w), opening groups before a
 * remembered value (k) or a box policy (j), and a few string, check and hash steps (q, n, p, v, c).
 */
public final class a_2 {
    private a_2() {
    }

    /** Ends four groups; each flag says whether that group is a node. */
    public static void z(e0.i_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        Composer2 c = (Composer2) composer;
        c.end(first);
        c.end(second);
        c.end(third);
        c.end(fourth);
    }

    /** Ends four groups as z does, then the restart group, whose scope it returns. */
    public static e0.o1_2 f(e0.i_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        z(composer, first, second, third, fourth);
        return ((Composer2) composer).endRestartGroup();
    }

    /** Writes one property of the current node and returns the updater for its materializer. */
    public static SkippableUpdater h(e0.i_2 composer, Object value, Object setter, e0.i_2 updaterComposer) {
        runtime.ComposeRuntime.set(composer, value, setter);
        return new SkippableUpdater(updaterComposer);
    }

    public static SkippableUpdater g(e0.i_2 composer, Object value, Object setter, e0.i_2 setterComposer,
            e0.i_2 updaterComposer) {
        return h(composer, value, setter, updaterComposer);
    }

    /** Writes the four layout properties of the current node and returns the updater. */
    public static SkippableUpdater i(e0.i_2 c1, Object measurePolicy, Object setMeasurePolicy, e0.i_2 c2, Object density,
            Object setDensity, e0.i_2 c3, Object layoutDirection, Object setLayoutDirection, e0.i_2 c4,
            Object viewConfiguration, Object setViewConfiguration, e0.i_2 updaterComposer) {
        runtime.ComposeRuntime.set(c1, measurePolicy, setMeasurePolicy);
        runtime.ComposeRuntime.set(c2, density, setDensity);
        runtime.ComposeRuntime.set(c3, layoutDirection, setLayoutDirection);
        return h(c4, viewConfiguration, setViewConfiguration, updaterComposer);
    }

    /** Runs the materializer with the updater, then opens the content group. */
    public static void x(int changed, Object materializer, Object updater, e0.i_2 composer, int contentKey) {
        ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) materializer).invoke(updater, composer, changed);
        ((Composer2) composer).startReplaceableGroup(contentKey);
    }

    public static void w(int changed, Object materializer, Object updater, e0.i_2 composer, e0.i_2 contentComposer,
            int contentKey) {
        x(changed, materializer, updater, composer, contentKey);
    }

    /** rememberCoroutineScope's outlined step: remembers the holder of the new scope in the slot just read. */
    public static e0.f0_2 e(kotlinx.coroutines.CoroutineScope scope, e0.i_2 composer) {
        return runtime.ComposeRuntime.rememberScope(scope, composer);
    }

    /** A property reference (owner, name, JVM signature, flags), as the compiler builds for a delegated top-level property. */
    public static ua.n_2 t(Class<?> owner, String name, String signature, int flags) {
        return new PropertyRef(owner, name, signature, flags);
    }

    private static final class PropertyRef extends kotlin.jvm.internal.PropertyReference1Impl implements ua.n_2 {
        PropertyRef(Class<?> owner, String name, String signature, int flags) {
            super(owner, name, signature, flags);
        }
    }

    /** Opens two groups and reads the remembered value at the start of the second. */
    public static Object k(e0.i_2 composer, int key, int rememberKey) {
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(key);
        c.startReplaceableGroup(rememberKey);
        return c.rememberedValue();
    }

    /** Opens the box group, makes its policy, and opens the node's group. */
    public static LayoutPolicies.Policy j(e0.i_2 composer, int boxKey, Object alignment, boolean propagateMinConstraints,
            e0.i_2 policyComposer, int nodeKey) {
        ((Composer2) composer).startReplaceableGroup(boxKey);
        LayoutPolicies.Policy policy = LayoutPolicies.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, policyComposer);
        ((Composer2) composer).startReplaceableGroup(nodeKey);
        return policy;
    }

    public static StringBuilder q(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String n(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String p(StringBuilder sb, Object value, char end) {
        return n(sb, value, end);
    }

    public static void v(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static int c(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }
}
