/*
 * Suspending edit block that stores one value under one preference key. create binds a new
 * instance to the MutablePreferences receiver, invoke runs that instance, and invokeSuspend
 * performs the write and returns Unit.
 */
package app.preferences2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPreferenceEditBlockCopy extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public final Object value;

    public SetPreferenceEditBlockCopy(Preferences.Key prefKey, Object obj, Continuation continuation) {
        super(2, continuation);
        this.key = prefKey;
        this.value = obj;
    }

    /**
     * The receiver, which is assigned only in create.
     */
    public Object collector;


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries the same key and value and its own receiver.
        SetPreferenceEditBlockCopy edit = new SetPreferenceEditBlockCopy(key, value, continuation);
        edit.collector = obj;
        return edit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's result directly, and that result is always Unit because the
        // write never suspends.
        return ((SetPreferenceEditBlockCopy) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        n6.b_2.L0(obj);
        // Only instances made by create have a receiver, so a directly constructed one would fail
        // at the set below.
        final MutablePreferences p = (MutablePreferences) this.collector;
        Preferences.Key key = this.key;
        Object value = this.value;
        n6.b_2.B(key, "key");
        // Replaces any existing value for the key in the receiver.
        p.set(key, value);
        return Unit.INSTANCE;
    }


}
