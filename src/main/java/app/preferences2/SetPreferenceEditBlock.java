/*
 * Suspending edit block that writes one value under one preference key. create makes a fresh
 * instance bound to the MutablePreferences receiver, and invokeSuspend stores the value there and
 * returns Unit without suspending.
 */
package app.preferences2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPreferenceEditBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public final Object value;

    public SetPreferenceEditBlock(Preferences.Key key, Object value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // A new instance is created for each call, so the receiver is stored on that instance and
        // not on this one.
        SetPreferenceEditBlock edit = (SetPreferenceEditBlock) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result is ignored because invokeSuspend always returns Unit here.
        edit.invokeSuspend(unit);
        return unit;
    }

    /**
     * Set only by create, and holds the MutablePreferences receiver.
     */
    public Object collector;

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Copies key and value so that the new instance writes the same pair.
        SetPreferenceEditBlock edit = new SetPreferenceEditBlock(key, value, completion);
        edit.collector = receiver;
        return edit;
    }

    @Override
    public final Object invokeSuspend(Object completedValue) {
        n6.b_2.L0(completedValue);
        // collector is null unless this instance came from create, and the set below would then
        // throw NullPointerException.
        final MutablePreferences p = (MutablePreferences) collector;
        Preferences.Key key = this.key;
        Object value = this.value;
        n6.b_2.B(key, "key");
        // Overwrites any value already stored under the key.
        p.set(key, value);
        return Unit.INSTANCE;
    }
}
