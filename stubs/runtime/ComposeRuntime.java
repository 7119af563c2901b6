package runtime;


import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.EqualityPolicy;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ProvidedValue;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Stand-in (stubs/) for the static helpers of the Compose runtime that the decompiled Java
 * composables call (Updater.set, mutableStateOf, CompositionLocalProvider, the applier checks,
 * updateChangedFlags, ...). The same helpers stand under other package names as subclasses.
 */
public class ComposeRuntime {
    protected ComposeRuntime() {
    }

    /** Updater.set: writes the value into the composer's current node through the setter. */
    public static void set(e0.i_2 composer, Object value, Object setter) {
        Object node = ((Composer2) composer).getCurrentNode();
        ((Function2<Object, Object, Object>) setter).invoke(node, value);
    }

    public static void setNodeValue(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void updateProperty(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void updateSet(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void setValue(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void update(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void updateNode(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void setProperty(e0.i_2 composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    /** The stand-in runtime never skips, so the changed flags pass through as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static int changedFlags(int flags) {
        return flags;
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public static void throwInvalidApplier() {
        invalidApplier();
    }

    public static void unsupportedApplier() {
        invalidApplier();
    }

    public static void checkApplier() {
        invalidApplier();
    }

    public static void composeError() {
        throw new IllegalStateException("Compose runtime internal error");
    }

    public static void composeRuntimeError() {
        composeError();
    }

    public static Flag mutableStateOf(Object value) {
        return new Flag(value);
    }

    public static Flag mutableStateOf(Object value, EqualityPolicy policy) {
        return new Flag(value, policy);
    }

    public static Flag createState(Object value) {
        return new Flag(value);
    }

    public static Flag mutableLongStateOf(long value) {
        return new Flag(value);
    }

    /**
     * A state that holds the flow's current value when it has one, else the last value collected (at first the initial
     * value); either way a new value of the flow composes the host again.
     */
    public static Flag collectAsState(Object flow, Object initial, Object context, e0.i_2 composer, int changed) {
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(-1439883919);
        Object remembered = c.rememberedValue();
        Flag state;
        if (remembered == Composer2.EMPTY) {
            state = new Flag(initial);
            c.updateRememberedValue(state);
        } else {
            state = (Flag) remembered;
        }
        followFlow((kotlinx.coroutines.flow.Flow<?>) flow, state, c);
        if (flow instanceof StateFlow) {
            state.setValue(((StateFlow<?>) flow).getValue());
        }
        c.end(false);
        return state;
    }

    /**
     * A plain Flow's values reach the state through a collection that runs while the state is in the composition. Each
     * pass reads the newest value from a snapshot state, so that a new value composes the host again.
     */
    @SuppressWarnings("unchecked")
    private static void followFlow(kotlinx.coroutines.flow.Flow<?> flow, Flag state, Composer2 c) {
        Object remembered = c.rememberedValue();
        androidx.compose.runtime.MutableState<Object> latest;
        if (remembered == Composer2.EMPTY) {
            latest = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(state.getValue(),
                    androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(latest);
        } else {
            latest = (androidx.compose.runtime.MutableState<Object>) remembered;
        }
        Function2<Object, Object, Object> collect = (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.launchIn(
                kotlinx.coroutines.flow.FlowKt.onEach(flow, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (value, next) -> {
                    latest.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }), (kotlinx.coroutines.CoroutineScope) scope);
        launchedEffect(new Object[] {flow}, collect, c);
        state.setValue(latest.getValue());
    }

    /** CompositionLocalProvider: runs content with the values provided to the composer. */
    public static void provideValues(compose.runtime.internal.m1_2[] values, Object content, e0.i_2 composer, int changed) {
        Composer2 c = (Composer2) composer;
        c.startProviders(values);
        ((Function2<Object, Object, Object>) content).invoke(composer, (changed >> 3) & 14);
        c.endProviders();
    }

    public static Mutex createMutex() {
        return MutexKt.Mutex(false);
    }

    public static Preferences.Key<Boolean> booleanKey(String name) {
        return PreferencesKeys.booleanKey(name);
    }

    public static Preferences.Key<Float> floatKey(String name) {
        return PreferencesKeys.floatKey(name);
    }

    public static Preferences.Key<Integer> intKey(String name) {
        return PreferencesKeys.intKey(name);
    }

    public static Preferences.Key<String> stringKey(String name) {
        return PreferencesKeys.stringKey(name);
    }


    /** StateFlow.collectAsState(context): a state that holds the flow's current value. */
    public static Flag collectAsState(Object stateFlow, Object context, e0.i_2 composer, int changed) {
        return collectAsState(stateFlow, ((StateFlow<?>) stateFlow).getValue(), context, composer, changed);
    }

    /** rememberUpdatedState: the remembered state, set to the newest value on every pass. */
    public static Flag rememberUpdatedState(Object value, e0.i_2 composer) {
        Composer2 c = (Composer2) composer;
        Object remembered = c.rememberedValue();
        Flag state;
        if (remembered == Composer2.EMPTY) {
            state = new Flag(value);
            c.updateRememberedValue(state);
        } else {
            state = (Flag) remembered;
        }
        state.setValue(value);
        return state;
    }

    /** staticCompositionLocalOf(defaultFactory). */
    public static e0.q0_2 staticCompositionLocalOf(Object defaultFactory) {
        return new e0.q0_2(defaultFactory);
    }

    /** composableLambda(composer, key, block): the block as a ComposableLambda. */
    public static compose.runtime.internal.ComposableLambda composableLambda(e0.i_2 composer, int key, Object block) {
        return new compose.runtime.internal.ComposableLambda(key, block);
    }

    /** remember { factory() }: the value in the next slot, made on the first pass. */
    public static Object remember(e0.i_2 composer, kotlin.jvm.functions.Function0<?> factory) {
        Composer2 c = (Composer2) composer;
        Object value = c.rememberedValue();
        if (value == Composer2.EMPTY) {
            value = factory.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    /** remember(key) { factory() }: made again when the key changes. */
    public static Object remember(e0.i_2 composer, Object key, kotlin.jvm.functions.Function0<?> factory) {
        Composer2 c = (Composer2) composer;
        boolean changed = c.changed(key);
        Object value = c.rememberedValue();
        if (changed || value == Composer2.EMPTY) {
            value = factory.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    /** The scope of rememberCoroutineScope: a child of the composition's effect context. */
    public static kotlinx.coroutines.CoroutineScope compositionScope(e0.i_2 composer) {
        kotlin.coroutines.CoroutineContext context = ((e0.x_2) composer).getCoroutineContext();
        kotlinx.coroutines.Job parent = (kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key);
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(kotlinx.coroutines.JobKt.Job(parent)));
    }

    /** rememberCoroutineScope's remembered holder of that scope, stored in the slot just read. */
    public static e0.f0_2 rememberScope(kotlinx.coroutines.CoroutineScope scope, e0.i_2 composer) {
        e0.f0_2 holder = new e0.f0_2(scope);
        ((Composer2) composer).updateRememberedValue(holder);
        return holder;
    }

    /**
     * LaunchedEffect(keys, block): when a key changes (or on the first pass) the block runs in a new
     * coroutine of the composition's context; the one before is cancelled, as it is when forgotten.
     */
    public static void launchedEffect(Object[] keys, Object block, e0.i_2 composer) {
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(-1288466761);
        boolean changed = false;
        for (Object key : keys) {
            changed |= c.changed(key);
        }
        if (changed || c.rememberedValue() == Composer2.EMPTY) {
            c.updateRememberedValue(new LaunchedEffect(c.getCoroutineContext(), block));
        }
        c.end(false);
    }

    /** DisposableEffect(key, effect): the effect runs when the key changes, and its result disposes when it goes. */
    public static void disposableEffect(Object key, Object effect, e0.i_2 composer) {
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(-1371986847);
        boolean changed = c.changed(key);
        if (changed || c.rememberedValue() == Composer2.EMPTY) {
            c.updateRememberedValue(new DisposableEffect(effect));
        }
        c.end(false);
    }

    private static final class LaunchedEffect implements compose.runtime.internal.RememberObserver {
        private final kotlinx.coroutines.CoroutineScope scope;
        private final Object block;
        private kotlinx.coroutines.Job job;

        LaunchedEffect(kotlin.coroutines.CoroutineContext context, Object block) {
            this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    private static final class DisposableEffect implements compose.runtime.internal.RememberObserver,
            compose.runtime.internal.DisposableEffectScope {
        private final Object effect;
        private e0.o0_2 result;

        DisposableEffect(Object effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = (e0.o0_2) ((kotlin.jvm.functions.Function1<Object, Object>) effect).invoke(this);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.a();
            }
            result = null;
        }

        @Override
        public void onAbandoned() {
        }
    }
}
