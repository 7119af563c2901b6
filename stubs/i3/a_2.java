package i3;

import android.content.Context;
import kotlin.properties.ReadOnlyProperty;

/**
 * Stands in for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate under its shrunk
 * name: hands on to the delegate that preferencesDataStore(name) makes; a is the store's name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    public final String a;
    private final ReadOnlyProperty delegate;

    public a_2(String name) {
        this.a = name;
        this.delegate = androidx.datastore.preferences.PreferenceDataStoreDelegateKt.preferencesDataStore(name, null,
                context -> kotlin.collections.CollectionsKt.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()
                        .plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));
    }

    /** The one DataStore of preferences for this name in the application. */
    public Object a(Context context, kotlin.reflect.KProperty property) {
        return delegate.getValue(context, property);
    }
}
