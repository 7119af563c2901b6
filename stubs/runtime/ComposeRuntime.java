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

    /** A state that holds the flow's current value when it has one, else the initial value. */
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
        if (flow instanceof StateFlow) {
            state.setValue(((StateFlow<?>) flow).getValue());
        }
        c.end(false);
        return state;
    }

    /** CompositionLocalProvider: runs content with the values provided to the composer. */
    public static void provideValues(ProvidedValue[] values, Object content, e0.i_2 composer, int changed) {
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
}
