package e0;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import compose.runtime.internal.Applier;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.NodeFactory;
import compose.runtime.internal.ProvidedValue;
import compose.runtime.internal.RememberObserver;
import markers.Sentinel;

/**
 * Stand-in (stubs/) for Jetpack Compose's ComposerImpl under its obfuscated name, and the one
 * implementation of every composer name (compose.runtime.internal.Composer2, ComposerImpl, x_2 extend
 * it; the stand-in runtime composes with compose.runtime.internal.x_2, the most derived). The files
 * call it
 * under its made-up member names and, for the fully obfuscated files, the short ones (X = start a
 * replaceable group, r = end, k = consume, B/k0 = remembered value, l/m0 = create/use a node, ...).
 *
 * It is the plain runtime of PLAN rule 3: it runs composable bodies in order, keeps a tree of
 * groups, each with its own slots in call order (so a second pass over the same bodies finds what the
 * first one stored in each group; a group is found by its key among its parent's children from its place
 * on, as Compose moves a keyed group, else made new; a group that a pass does not reach has its remembered
 * values forgotten and its nodes removed), builds a tree of nodes through its applier (the stand-in node that holds a
 * real node of a Kotlin composable keeps the real modifier set on it), and answers composition locals. A remembered
 * value that observes remembering (the stand-in's or the real RememberObserver, e.g. the real effects and saveable
 * holders) is told when it enters and leaves (a group's leaving once the composer is back at its root, as Compose tells
 * it after a pass). It never skips a body and draws nothing. A stand-in state (Flag) that changes
 * outside a pass composes again, on their own, the restart scopes that read it (recomposeScope, by the update block that
 * each body registered), as Compose recomposes only the scopes that a change made invalid; one that a pass read outside
 * them has the host compose the whole content again.
 */
public class x_2 implements Composer, runtime.ComposerHandle {
    /** The marker that a slot not yet written holds (Compose's Composer.Empty). */
    public static final Object EMPTY = Sentinel.INSTANCE;

    public c_2 applier;
    /** True while the slot at the cursor has never been written, as on a first composition. */
    public boolean inserting = true;
    public boolean reusing;
    public boolean nodeExpected;
    public x_2 parent;
    public Object parentContext;

    // Obfuscated aliases of the fields above, kept in step with them (a = applier, L = inserting,
    // x = reusing).
    public c_2 a;
    public boolean L = true;
    public boolean x;

    /** A group: its key, the node that it made (a node group), its slots and its child groups, in call order. */
    private static final class Group {
        final Object key;
        Object node;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        o1_2 scope;

        Group(Object key) {
            this.key = key;
        }
    }

    /** A group being composed, with how many of its slots and children this pass has reached. */
    private static final class Frame {
        final Group group;
        int slot;
        int child;

        Frame(Group group) {
            this.group = group;
        }
    }

    private final Group root = new Group(0);
    /** True from a slot read until the slot is written or the composer moves to another group or node. */
    private boolean read;
    private final ArrayList<Frame> groups = new ArrayList<>(java.util.List.of(new Frame(root)));
    private final ArrayList<HashMap<Object, Object>> provided = new ArrayList<>();
    private final ArrayList<o1_2> scopes = new ArrayList<>();

    /** The composition that this composer composes (Compose's ComposerImpl.composition). */
    public final g0_2 g = new c0_2();

    public x_2(c_2 applier) {
        this.applier = applier;
        this.a = applier;
    }

    public x_2() {
        this(new ApplierImpl());
    }

    /**
     * The context that the composition's effects run in: the parent context that the host gave,
     * else a supervised one on the main thread.
     */
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        if (!(parentContext instanceof kotlin.coroutines.CoroutineContext)) {
            parentContext = kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                    .plus(kotlinx.coroutines.Dispatchers.getMain());
        }
        return (kotlin.coroutines.CoroutineContext) parentContext;
    }

    /** Starts a new pass over the same bodies: the groups that the last pass did not reach are dropped. */
    public void reset() {
        active = this;
        groups.subList(1, groups.size()).clear();
        trim(groups.get(0));
        groups.set(0, new Frame(root));
        sync();
    }

    private Frame top() {
        return groups.get(groups.size() - 1);
    }

    private void sync() {
        while (groups.size() == 1 && !leaving.isEmpty()) {
            forgetValue(leaving.remove(leaving.size() - 1));
        }
        inserting = top().slot >= top().group.slots.size();
        read = false;
        L = inserting;
        a = applier;
    }

    // ---- groups

    public void startGroup(int key) {
        startGroup((Object) key);
    }

    /** Enters the group of the key at the next place among the current group's children, found further on or new. */
    private void startGroup(Object key) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        Group group = parent.child < children.size() ? children.get(parent.child) : null;
        if (group == null || !group.key.equals(key)) {
            // A group of this key further on has moved here (a keyed group among its siblings); else a new one. The
            // group passed over stays for a later call and leaves when its parent ends unreached.
            group = null;
            for (int i = parent.child + 1; i < children.size() && group == null; i++) {
                if (children.get(i).key.equals(key)) {
                    group = children.remove(i);
                }
            }
            children.add(parent.child, group == null ? new Group(key) : group);
            group = children.get(parent.child);
        }
        parent.child++;
        groups.add(new Frame(group));
        sync();
    }

    /** Drops the slots and children of the group that this pass did not reach. */
    private void trim(Frame frame) {
        ArrayList<Group> children = frame.group.children;
        while (children.size() > frame.child) {
            forget(children.remove(children.size() - 1));
        }
        ArrayList<Object> slots = frame.group.slots;
        while (slots.size() > frame.slot) {
            leaving.add(slots.remove(slots.size() - 1));
        }
    }

    /** Forgets a group that leaves the composition: its remembered values and the nodes that it made. */
    private void forget(Group group) {
        group.scope = null;
        for (Group child : group.children) {
            forget(child);
        }
        leaving.addAll(group.slots);
        if (group.node != null && applier instanceof ApplierImpl) {
            ((ApplierImpl) applier).removeNode(group.node);
        }
    }

    /**
     * A remembered value that observes its remembering, of the stand-in's or the real interface, as its slot holds it
     * (Compose's RememberObserverHolder): only a remembered value is told when it enters and leaves the composition, not
     * the same object stored as a key by changed().
     */
    private static final class Remembered {
        final Object value;

        Remembered(Object value) {
            this.value = value;
        }
    }

    /**
     * The slots of the groups that left in the groups being composed, told last to first once the composer is back at its
     * root (the outermost group ended, or a scope composed again): a body goes on over the state that it read
     * (AnimatedContent's list of the contents it shows, which a content's leaving takes its state out of).
     */
    private final ArrayList<Object> leaving = new ArrayList<>();

    private static void forgetValue(Object slot) {
        Object value = slot instanceof Remembered ? ((Remembered) slot).value : null;
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onForgotten();
        } else if (value instanceof androidx.compose.runtime.RememberObserver) {
            ((androidx.compose.runtime.RememberObserver) value).onForgotten();
        }
    }

    private static void rememberValue(Object value) {
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onRemembered();
        } else if (value instanceof androidx.compose.runtime.RememberObserver) {
            ((androidx.compose.runtime.RememberObserver) value).onRemembered();
        }
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(dataKey == null ? (Object) key : java.util.Arrays.asList(key, dataKey));
    }

    public void X(int key) {
        startGroup(key);
    }

    public void end(boolean isNode) {
        if (isNode) {
            applier.up();
        }
        if (groups.size() > 1) {
            trim(groups.remove(groups.size() - 1));
        }
        sync();
    }

    public void r(boolean isNode) {
        end(isNode);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void startReusableGroup(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    public void endReusableGroup() {
        end(false);
    }

    /** Passes over the next child group, keeping it as it is. */
    public void skipCurrentGroup() {
        Frame frame = top();
        frame.child = Math.min(frame.child + 1, frame.group.children.size());
    }

    public void deactivateToEndGroup(boolean changed) {
    }

    public int getCurrentMarker() {
        return groups.size() - 1;
    }

    /** Ends the groups opened since the marker was taken. */
    public void endToMarker(int marker) {
        while (groups.size() - 1 > marker) {
            end(false);
        }
    }

    public void endReplaceableGroup() {
        end(false);
    }

    public void endGroup() {
        end(false);
    }

    public void endMovableGroup() {
        end(false);
    }

    public x_2 startRestartGroup(int key) {
        startGroup(key);
        o1_2 scope = new o1_2(this);
        scope.place = new Object[] {groups.stream().map(frame -> frame.group).toList(),
                applier instanceof ApplierImpl ? ((ApplierImpl) applier).path() : null, new ArrayList<>(provided)};
        top().group.scope = scope;
        scopes.add(scope);
        return this;
    }

    /** The composer of the last pass begun (reset): a state that a pass reads tells it by its innermost restart scope. */
    public static x_2 active;
    /** True while a scope composes again on its own (recomposeScope), as a pass of the host's composition. */
    public static boolean recomposing;

    public o1_2 readingScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    /**
     * Whether the scope, with its update block (or still composing: its body sets the block at its end), is still the one
     * of its group and the group still in the composition.
     */
    @SuppressWarnings("unchecked")
    public static boolean live(o1_2 scope) {
        java.util.List<Group> path = (java.util.List<Group>) scope.place[0];
        boolean live = scope.place[1] != null && (scope.d != null || scope.block != null || scope.composer.scopes.contains(scope))
                && path.get(path.size() - 1).scope == scope;
        for (int i = 1; live && i < path.size(); i++) {
            live = path.get(i - 1).children.contains(path.get(i));
        }
        return live;
    }

    /**
     * Composes the scope's group again on its own, where it stands (its parent groups, nodes and provided values as they
     * were when it began), through the update block that its body registered: as Compose recomposes an invalid scope, the
     * block hands the body the arguments that it had, and the rest of the composition stays as it is.
     */
    @SuppressWarnings("unchecked")
    public void recomposeScope(o1_2 scope) {
        java.util.List<Group> path = (java.util.List<Group>) scope.place[0];
        ArrayList<Frame> pass = new ArrayList<>(groups);
        java.util.List<Object> nodes = ((ApplierImpl) applier).path();
        groups.clear();
        for (int i = 0; i < path.size() - 1; i++) {
            Frame frame = new Frame(path.get(i));
            frame.slot = frame.group.slots.size();
            frame.child = frame.group.children.indexOf(path.get(i + 1));
            groups.add(frame);
        }
        provided.addAll((java.util.List<HashMap<Object, Object>>) scope.place[2]);
        ((ApplierImpl) applier).setPath((java.util.List<Object>) scope.place[1]);
        active = this;
        recomposing = true;
        sync();
        try {
            scope.recompose(this);
        } finally {
            recomposing = false;
            groups.clear();
            groups.addAll(pass);
            provided.clear();
            scopes.clear();
            ((ApplierImpl) applier).setPath(nodes);
            sync();
        }
    }

    public x_2 Y(int key) {
        return startRestartGroup(key);
    }

    /** Ends the restart group and hands back its scope, whose update block a caller may set. */
    public o1_2 endRestartGroup() {
        end(false);
        return scopes.isEmpty() ? null : scopes.remove(scopes.size() - 1);
    }

    /**
     * For Kotlin code, the real Composer's recomposeScope: the scope of the restart group that the composer is in (read
     * by ComposableLambdaImpl's trackRead). The decompiled Java calls it where a restart group ends (endRestartGroup).
     */
    public o1_2 getRecomposeScope() {
        Class<?> caller = WALKER.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                .filter(type -> !x_2.class.isAssignableFrom(type)).findFirst().orElse(x_2.class));
        if (caller.isAnnotationPresent(kotlin.Metadata.class)) {
            return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
        }
        return endRestartGroup();
    }

    public o1_2 t() {
        return endRestartGroup();
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        end(false);
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    /** Never skips: every body runs on every pass. */
    public boolean getSkipping() {
        return false;
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    public boolean skipping() {
        return getSkipping();
    }

    public boolean y() {
        return getSkipping();
    }

    /** Keeps the rest of the current group as it is. */
    public void skipToGroupEnd() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    public void S() {
        skipToGroupEnd();
    }

    // ---- slots

    public Object nextSlot() {
        Frame frame = top();
        Object value = frame.slot < frame.group.slots.size() ? frame.group.slots.get(frame.slot) : EMPTY;
        frame.slot++;
        read = true;
        return value instanceof Remembered ? ((Remembered) value).value : value;
    }

    /**
     * The next slot. Kotlin code (the plugin's and the library's inline remember) compares an unwritten
     * slot with Compose's own Composer.Empty, the decompiled Java with the stand-in's marker: each caller
     * gets the marker that it compares with.
     */
    public Object rememberedValue() {
        Object value = nextSlot();
        if (value == EMPTY && WALKER.getCallerClass().isAnnotationPresent(kotlin.Metadata.class)) {
            return androidx.compose.runtime.Composer.Companion.getEmpty();
        }
        return value;
    }

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    public Object B() {
        return nextSlot();
    }

    /**
     * Writes the slot that the last rememberedValue/nextSlot read; with no read before it (a real Updater while
     * inserting), the next slot.
     */
    public void updateValue(Object value) {
        store(value, true);
    }

    /** Writes the slot; a remembered value that observes remembering is told when it replaces another. */
    private void store(Object value, boolean remembered) {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        int index = read ? frame.slot - 1 : frame.slot++;
        read = false;
        while (slots.size() <= index) {
            slots.add(EMPTY);
        }
        boolean observer = value instanceof RememberObserver || value instanceof androidx.compose.runtime.RememberObserver;
        Object old = slots.get(index);
        if (old instanceof Remembered && ((Remembered) old).value == value) {
            return;
        }
        slots.set(index, remembered && observer ? new Remembered(value) : value);
        forgetValue(old);
        if (remembered) {
            rememberValue(value);
        }
    }

    public void updateRememberedValue(Object value) {
        updateValue(value);
    }

    public void k0(Object value) {
        updateValue(value);
    }

    /** Stores the value in the next slot and tells whether it differs from what the slot held. */
    public boolean changed(Object value) {
        Object old = nextSlot();
        if (old == EMPTY || !java.util.Objects.equals(old, value)) {
            store(value, false);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = nextSlot();
        if (old != value) {
            store(value, false);
            return true;
        }
        return false;
    }

    public boolean e(Object value) {
        return changed(value);
    }

    public boolean c(int value) {
        return changed(value);
    }

    public boolean f(boolean value) {
        return changed(value);
    }

    public boolean g(Object value) {
        return changedInstance(value);
    }

    // ---- nodes

    public void startNode() {
        nodeExpected = true;
        startGroup(125);
    }

    public void startReusableNode() {
        startNode();
    }

    public void beginNode() {
        startNode();
    }

    public void beginNodeCreation() {
        startNode();
    }

    public void a0() {
        startNode();
    }

    /** Makes a node with the factory, adds it under the current node and descends into it. */
    public void createNode(Object factory) {
        Object node = make(factory);
        nextSlot();
        store(node, false);
        top().group.node = node;
        applier.insertTopDown(applier.childCount(), node);
        applier.down(node);
        nodeExpected = false;
        sync();
    }

    public void insertNode(Object factory) {
        createNode(factory);
    }

    public void l(Object factory) {
        createNode(factory);
    }

    /** Descends into the node that an earlier pass made at this position. */
    public void useNode() {
        Object node = nextSlot();
        applier.down(node);
        nodeExpected = false;
        sync();
    }

    public void useExistingNode() {
        useNode();
    }

    public void m0() {
        useNode();
    }

    public void endNode() {
        end(true);
    }

    public <T> void createNode(Function0<? extends T> factory) {
        createNode((Object) factory);
    }

    /** Runs an updater's block on the node the composer is in (Updater.set and its kin). */
    @SuppressWarnings("unchecked")
    public <V, T> void apply(V value, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> block) {
        Object node = applier.getCurrent();
        block.invoke((T) node, value);
        if (value instanceof androidx.compose.ui.Modifier && applier instanceof ApplierImpl) {
            // The real modifier that a Kotlin composable sets on a real node (clickable, pointerInput, ...) stays on the
            // stand-in node that holds it in the tree, where its handlers can be reached.
            ((ApplierImpl) applier).layoutOf(node).modifier = value;
        }
    }

    public c_2 getApplier() {
        return applier;
    }

    public boolean getInserting() {
        return inserting;
    }

    public void enableReusing() {
        reusing = true;
        x = true;
    }

    public void q() {
        enableReusing();
    }

    public void disableReusing() {
        reusing = false;
        x = false;
    }

    /** The node that the composer is in, for an updater that sets its properties. */
    public Object getCurrentNode() {
        return applier.getCurrent();
    }

    static Object make(Object factory) {
        if (factory instanceof Function0) {
            return ((Function0<?>) factory).invoke();
        }
        if (factory instanceof NodeFactory) {
            return ((NodeFactory) factory).create();
        }
        throw new IllegalArgumentException("not a node factory: " + factory);
    }

    // ---- composition locals

    public Object consume(Object local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            HashMap<Object, Object> values = provided.get(i);
            if (values.containsKey(local)) {
                return values.get(local);
            }
        }
        if (hostLocals != null) {
            // A UI local that the host's real composition holds: its value, in the stand-in's types.
            for (java.util.Map.Entry<Object, Object> twin : twins().entrySet()) {
                if (twin.getValue() == local && twin.getKey() != androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration()) {
                    Object value;
                    try {
                        value = hostLocals.get((androidx.compose.runtime.CompositionLocal<?>) twin.getKey());
                    } catch (IllegalStateException notInHost) {
                        break;
                    }
                    if (value instanceof androidx.compose.ui.unit.LayoutDirection) {
                        return value == androidx.compose.ui.unit.LayoutDirection.Rtl ? unit.Direction.Rtl : unit.Direction.Ltr;
                    }
                    if (value instanceof androidx.compose.ui.unit.Density && !(value instanceof unit.DensityValue)) {
                        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) value;
                        return new unit.DensityValue(density.getDensity(), density.getFontScale());
                    }
                    return value;
                }
            }
        }
        return ((CompositionLocal) local).getDefaultValue();
    }

    /**
     * The real locals of the composition that hosts this stand-in one (a real composable that runs Java content on
     * it hands its own currentCompositionLocalMap), so that the context, configuration, view, density, layout
     * direction and font resolver read there.
     */
    public androidx.compose.runtime.CompositionLocalMap hostLocals;

    /** The context of the composition that hosts this one, for the library composables that subcompose (Slider). */
    public androidx.compose.runtime.CompositionContext hostContext;

    public Object k(Object local) {
        return consume(local);
    }

    public void startProviders(compose.runtime.internal.m1_2[] values) {
        HashMap<Object, Object> map = new HashMap<>();
        for (compose.runtime.internal.m1_2 value : values) {
            map.put(((ProvidedValue) value).local, ((ProvidedValue) value).value);
        }
        provided.add(map);
        startGroup(201);
    }

    public void endProviders() {
        end(false);
        provided.remove(provided.size() - 1);
    }

    // ---- the real Composer's members, for the Kotlin composables that get this composer

    /**
     * A real local: a value provided for it, else the value of its stand-in twin (the density, layout
     * direction, view configuration and Android locals that a host provides under the stand-in names),
     * else the library's own default.
     */
    @SuppressWarnings("unchecked")
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            if (provided.get(i).containsKey(local)) {
                return (T) provided.get(i).get(local);
            }
        }
        if (hostLocals != null && !twins().containsKey(local)) {
            return hostLocals.get(local);
        }
        Object twin = twins().get(local);
        if (twin != null) {
            Object value = consume(twin);
            return (T) (value instanceof unit.Direction
                    ? (value == unit.Direction.Rtl ? androidx.compose.ui.unit.LayoutDirection.Rtl : androidx.compose.ui.unit.LayoutDirection.Ltr)
                    : value);
        }
        return local.getDefaultValueHolder$runtime_release().readValue(
                (androidx.compose.runtime.PersistentCompositionLocalMap) androidx.compose.runtime.CompositionLocalMap.Companion.getEmpty());
    }

    private static HashMap<Object, Object> twins;

    /** The real UI locals and the stand-in locals that stand for them. */
    private static HashMap<Object, Object> twins() {
        if (twins == null) {
            HashMap<Object, Object> map = new HashMap<>();
            map.put(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity(), androidx.compose.ui.platform.g1_2.e);
            map.put(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection(), androidx.compose.ui.platform.g1_2.k);
            map.put(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration(), androidx.compose.ui.platform.g1_2.p);
            map.put(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver(), androidx.compose.ui.platform.g1_2.h);
            map.put(androidx.compose.ui.platform.CompositionLocalsKt.getLocalUriHandler(), androidx.compose.ui.platform.g1_2.uriHandler);
            map.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration(), androidx.compose.ui.platform.m0_2.a);
            map.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext(), androidx.compose.ui.platform.m0_2.b);
            map.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView(), androidx.compose.ui.platform.m0_2.f);
            twins = map;
        }
        return twins;
    }

    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] values) {
        HashMap<Object, Object> map = new HashMap<>();
        for (androidx.compose.runtime.ProvidedValue<?> value : values) {
            map.put(value.getCompositionLocal(), value.getValue());
        }
        provided.add(map);
        startGroup(201);
    }

    public void startProvider(androidx.compose.runtime.ProvidedValue<?> value) {
        startProviders(new androidx.compose.runtime.ProvidedValue<?>[] {value});
    }

    public void endProvider() {
        endProviders();
    }

    /**
     * The real locals as a layout node reads them: the provided real values and the stand-in twins that
     * resolve (a twin that the host did not provide and that has no default is left out).
     */
    @SuppressWarnings("unchecked")
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        androidx.compose.runtime.PersistentCompositionLocalMap map =
                (androidx.compose.runtime.PersistentCompositionLocalMap) androidx.compose.runtime.CompositionLocalMap.Companion.getEmpty();
        for (Object local : twins().keySet()) {
            try {
                map = map.putValue((androidx.compose.runtime.CompositionLocal<Object>) local,
                        new androidx.compose.runtime.StaticValueHolder<>(consume((androidx.compose.runtime.CompositionLocal<Object>) local)));
            } catch (IllegalStateException notProvided) {
                // left to the library's default
            }
        }
        for (HashMap<Object, Object> values : provided) {
            for (java.util.Map.Entry<Object, Object> entry : values.entrySet()) {
                if (entry.getKey() instanceof androidx.compose.runtime.CompositionLocal) {
                    map = map.putValue((androidx.compose.runtime.CompositionLocal<Object>) entry.getKey(),
                            new androidx.compose.runtime.StaticValueHolder<>(entry.getValue()));
                }
            }
        }
        return map;
    }

    public Object getRecomposeScopeIdentity() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    public int getCompoundKeyHash() {
        int hash = 0;
        for (Frame frame : groups) {
            hash = 31 * hash + frame.group.key.hashCode();
        }
        return hash;
    }

    public Object joinKey(Object left, Object right) {
        return java.util.Arrays.asList(left, right);
    }

    public void recordUsed(androidx.compose.runtime.RecomposeScope scope) {
    }

    /** Runs the side effect at once: the stand-in applies every change as it composes. */
    public void recordSideEffect(Function0<kotlin.Unit> effect) {
        effect.invoke();
    }

    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> value, Object parameter) {
        throw new UnsupportedOperationException("movable content is not in the stand-in runtime");
    }

    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> references) {
        throw new UnsupportedOperationException("movable content is not in the stand-in runtime");
    }

    public void sourceInformation(String sourceInformation) {
    }

    public void sourceInformationMarkerStart(int key, String sourceInformation) {
    }

    public void sourceInformationMarkerEnd() {
    }

    public void disableSourceInformation() {
    }

    public void collectParameterInformation() {
    }

    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        throw new UnsupportedOperationException("the stand-in runtime keeps no composition data");
    }

    public androidx.compose.runtime.CompositionContext buildContext() {
        if (hostContext == null) {
            throw new UnsupportedOperationException("the stand-in runtime has no subcompositions");
        }
        return hostContext;
    }

    public androidx.compose.runtime.ControlledComposition getComposition() {
        throw new UnsupportedOperationException("the stand-in runtime has no controlled composition");
    }

    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return getCoroutineContext();
    }

    // ---- the skip and deactivation paths of the shrunk lambdas (ComposerImpl's reader-side members)

    /** The reader of the group table (D); the stand-in keeps no table, so it reads an empty one. */
    public compose.runtime.internal.SlotReader D = new compose.runtime.internal.SlotReader();
    /** Scopes invalidated and waiting to recompose (r); the stand-in never skips a body, so none wait. */
    public final ArrayList<Object> invalidations = new ArrayList<>();
    public final ArrayList<Object> r = invalidations;
    /** Changes recorded for the applier by the deactivation path (none run here). */
    public java.util.List<Object> changes = new ArrayList<>();
    /** nodeCountOverrides (n_3): the stand-in counts no nodes, so none are set. */
    public int[] n_3;
    /** groupNodeCount: nodes of the groups skipped in the current group. */
    public int l;
    /** forciblyRecompose. */
    public boolean v;
    public int reusingGroup = -1;

    public compose.runtime.internal.SlotReader getReader() {
        return D;
    }

    public int getGroupNodeCount() {
        return l;
    }

    /** startGroup(key, dataKey). */
    public void V(int key, Object dataKey) {
        startGroup(key);
    }

    /** startReusableGroup(dataKey) of ReusableContentHost. */
    public void Z(Object dataKey) {
        startGroup(207);
    }

    /** startReaderGroup(data, isNode): the reader's group is entered; the stand-in keeps its slots in its own groups. */
    public void W(Object data, boolean isNode) {
    }

    /** recomposeToGroupEnd: nothing waits to recompose here. */
    public void H() {
    }

    /** updateCompoundKeyWhenWeEnterGroup / ...ExitGroup: the stand-in keeps no compound key. */
    public void d0(Object dataKey, int key, Object aux) {
    }

    public void f0(Object dataKey, int key, Object aux) {
    }

    public void skipReaderToGroupEnd() {
        D.skipToGroupEnd();
    }

    /**
     * positionToParentOf(slots, applier, index): leaves the groups the writer is in until index lies in the current
     * parent. The stand-in's reader table is empty, so every index lies in the root and there is nothing to leave.
     */
    public static void A(compose.runtime.internal.g2 slots, c_2 applier, int index) {
    }

    public void record(Object change) {
        changes.add(change);
    }

    public void recordSlotTableOperation(boolean forParent, Object change) {
        changes.add(change);
    }
}
