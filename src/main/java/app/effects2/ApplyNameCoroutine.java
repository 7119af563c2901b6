/*
 * A three-argument coroutine step that takes a scope and a title and passes both, with its stored
 * key and edit session, into a new BookmarkLoaderCoroutine that is handed to c1.c_2.a0.
 */
package app.effects2;

public final class ApplyNameCoroutine extends ha.h_2 implements ma.o_2 {
    public kotlinx.coroutines.CoroutineScope scope;
    public String title;
    public final String key;
    public final EditSession model;

    public ApplyNameCoroutine(String key, EditSession model, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.key = key;
        this.model = model;
    }

    /**
     * Builds a fresh instance for each call and stores scope and title in it before running l,
     * because l reads them back from those fields; the caller always gets Unit.
     */
    @Override
    public final Object B(Object scopeObject, Object titleObject, Object continuationObject) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeObject;
        String name = (String) titleObject;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationObject;
        ApplyNameCoroutine coroutine = new ApplyNameCoroutine(key, model, continuation);
        coroutine.scope = coroutineScope;
        coroutine.title = name;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object state) {
        n6.b_2.L0(state);
        kotlinx.coroutines.CoroutineScope coroutineScope = scope;
        String name = title;
        c1.c_2.a0(coroutineScope, dd.h0_2.a, 0, new BookmarkLoaderCoroutine(name, key, model, null), 2);
        return kotlin.Unit.INSTANCE;
    }
}
